/*
 * Holds one contact card as four plain strings: account number, card number, owner name and pan,
 * each with a getter and setter. In CardOwnerListAdapter the card number is displayed, the pan
 * picks the bank logo and the account number is sent in delete requests.
 */
package app.model2;

public final class CardItem {
    private String accountNumber;
    private String cardNumber;
    private String ownerName;
    private String pan;

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public final String getOwnerName() {
        return this.ownerName;
    }

    public final void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public final String getPan() {
        return this.pan;
    }

    public final void setPan(String pan) {
        this.pan = pan;
    }
}
