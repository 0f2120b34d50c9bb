/*
 * Lists four penalty kinds, each paired with a fixed string code returned by getValue().
 */
package app.model3;

public enum PenaltyType {
  SUSPEND("suspend"),
  IMPROPER_CONDUCT("improper_conduct"),
  YELLOW_CARD("yellow_card_accumulation"),
  RED_CARD("red_card_suspension");

  private String value;

  PenaltyType(String v) {
    this.value = v;
  }

  public String getValue() {
    return value;
  }
}
