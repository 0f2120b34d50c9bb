/*
 * Checked exception that pairs the OkHttp response with a SwordError body; error() returns that
 * body cast to whichever SwordError subtype the caller asks for.
 */
package com.lanravia.nargeel.sword.error;

import okhttp3.Response;

public class SwordException extends Exception {

    private Response response;
    private SwordError errorDetail;

    public SwordException(Response response, SwordError error) {
        this.response = response;
        this.errorDetail = error;
    }

    public SwordException(Response response, SwordError errorDetail, Throwable cause) {
        super(cause);
        this.response = response;
        this.errorDetail = errorDetail;
    }

    public Response response() {
        return response;
    }

    @SuppressWarnings("unchecked")
    public <T extends SwordError> T error() {
        // The cast is unchecked, so a wrong type argument fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) errorDetail;
    }

    public SwordError errorRaw() {
        return errorDetail;
    }
}
