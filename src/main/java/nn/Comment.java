package nn;

/**
 * Callback of the card-to-card payment dialog for saving a destination card: status 0 means the
 * card was saved under destinationCardId; any other status is a failure.
 */
public interface Comment {

    void onDestCardSaved(int status, int destinationCardId);
}
