package app.model2;

/**
 * One saved bank card of a CardData group: the full card number (its first six digits pick the
 * bank logo, and it is what a delete request sends) and the masked form that is shown.
 */
public final class CardEntry {
    private String cardNumber;
    private String maskedNumber;

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * The full card number; the older card list reads it under this name.
     */
    public final String getNumber() {
        return this.cardNumber;
    }

    /**
     * The number as shown, e.g. 603799******1234; falls back to the full number when none is set.
     */
    public final String getMaskedNumber() {
        return this.maskedNumber != null ? this.maskedNumber : this.cardNumber;
    }

    public final void setMaskedNumber(String maskedNumber) {
        this.maskedNumber = maskedNumber;
    }
}
