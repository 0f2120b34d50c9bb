package daily.question.layout;

/**
 * Layout resource ids for the user id, check and OTP screens.
 */

public interface LayoutIds {

    /**
     * Each method returns a layout resource id, which ParcelableLayoutIds carries as an int.
     */
    int userIdLayoutId();
    int checkLayoutId();
    int otpLayoutId();

}
