package app.model2;

/**
 * Request to remove a saved card: the full card number, the token of the session it belongs to,
 * the title shown with it, and the row position the answer is matched back to.
 */
public final class CardDeleteRequest {
    private String cardNumber;
    private String token;
    private String title;
    private int position;

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
