package app.analytics3;

import java.util.ArrayList;

import app.analytics5.PurchaseListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each purchase event to every registered tracker, in registration order.
 */
public final class FinanceAnalyticsDispatcher implements PurchaseListener {

    private final ArrayList<PurchaseListener> implementations = new ArrayList<>();

    @Override public void purchaseDone() {
        for (PurchaseListener impl : implementations) {
            impl.purchaseDone();
        }
    }

    public final void addImplementation(PurchaseListener implementation) {
        Intrinsics.checkParameterIsNotNull(implementation, "implementation");
        implementations.add(implementation);
    }
}
