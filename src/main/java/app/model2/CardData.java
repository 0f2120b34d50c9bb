/*
 * Holds one card's data: number, position, title, owner, active flag, bank name and expiry date.
 * It also holds an untyped list of items and a typed list of CardEntry. Fields are read and
 * written through plain getters and setters, and the card list starts empty and grows only through
 * addCard.
 */
package app.model2;

import java.util.ArrayList;

public final class CardData {
    private String cardNumber;
    private int position;
    private String title;
    private String ownerName;
    /**
     * Boxed, so it stays null until set.
     */
    private Boolean active;
    private String bankName;
    private String expiryDate;
    private ArrayList items;

    public final void setItems(ArrayList items) {
        this.items = items;
    }

    public final ArrayList getItems() {
        return this.items;
    }

    /**
     * Created with the object, so getCards never returns null. It returns the live list itself, so
     * changes made through it change this object.
     */
    private ArrayList<CardEntry> cards = new ArrayList();

    public final Boolean getActive() {
        return this.active;
    }

    public final void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * The title can be set, but no getter for it is shown.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public final ArrayList<CardEntry> getCards() {
        return this.cards;
    }

    public final void addCard(CardEntry card) {
        this.cards.add(card);
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    public final void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public final String getOwnerName() {
        return this.ownerName;
    }
}
