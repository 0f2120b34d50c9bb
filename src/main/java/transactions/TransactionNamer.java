/*
 * Binder factory that turns a PageElement into a Conductor RouterTransaction under the fixed name
 * "conductor-transaction"; subclasses supply create.
 */
package transactions;

import app.factory.BinderFactory;
import app.target.PageElement;

import com.bluelinelabs.conductor.RouterTransaction;

public abstract class TransactionNamer implements BinderFactory<RouterTransaction, PageElement> {

    public static final String NAME = "conductor-transaction";

    @Override
    public String getName() {
        return NAME;
    }

}
