/*
 * Result hook for a TeamFollowItem request: the parsed item, or a failure with no details.
 */
package app.bottomsheet;

public interface ResponseCallback {
    void onResponse(TeamFollowItem response);

    void onFailure();
}
