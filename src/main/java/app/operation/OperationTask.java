package app.operation;

import com.lanravia.nargeel.operation.KeyedOperation;
import com.lanravia.nargeel.sword.Sword;

/**
 * A network request (a Sword) run as a keyed operation: start() registers it under the key (a
 * controller's or repository's instance id), replacing the one before, and sends the request;
 * cancel() cancels the call, so its callback is not delivered, and unregisters it.
 */
public class OperationTask<T> extends KeyedOperation {

    private final Sword<T> sword;

    public OperationTask(String instanceId, Sword<T> sword) {
        super(instanceId);
        this.sword = sword;
    }

    @Override
    protected void operate() {
        if (sword != null)
            sword.start();
    }

    @Override
    public void cancel() {
        super.cancel();
        if (sword != null)
            sword.cancel();
    }
}
