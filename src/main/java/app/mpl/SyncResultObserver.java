/*
 * Reports a FlowDescriptor to an MplSyncListener, treating an empty description as success and any
 * description text as the failure reason.
 */
package app.mpl;

import com.lanravia.coffin.services.Helpers.StringUtils;

import flow.model.FlowDescriptor;

import payment.sdk.MplClient.MplSyncListener;

import api2.ResponseHandler;

public class SyncResultObserver extends ResponseHandler<FlowDescriptor> {
    private final MplSyncListener callback;

    public SyncResultObserver(MplSyncListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onObject(FlowDescriptor flowDescriptor) {
        // E.g. description null with appResponse null gives onSyncComplete(""); description x
        // gives onSyncFailed with an IllegalStateException whose message is x.
        if (StringUtils.isNullOrEmpty(flowDescriptor.description()))
            callback.onSyncComplete(flowDescriptor.appResponse() == null ? "" : flowDescriptor.appResponse());
        else
            callback.onSyncFailed(new IllegalStateException(flowDescriptor.description()));
    }

    @Override
    protected void onError(Exception e) {
        callback.onSyncFailed(e);
    }
}
