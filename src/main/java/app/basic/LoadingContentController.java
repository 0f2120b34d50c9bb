/*
 * Shows a page fetched over the network. A loading view covers the content while a request to the
 * element's URL runs, and the parsed PageElement is rendered through a binder chosen from the
 * element's network atom. Failures become a retry message. The parent ContentController decides
 * when to fetch and calls onResponse or onFailure; this class supplies the request and the views.
 */
package app.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.loading.LoadingMessage;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.medal.R;
import com.lanravia.universe.core.atom.Atom;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.navigation.Routing;
import app.net.ApiClient;
import app.net.NetworkUtils;
import app.sword.listener.Callback;
import app.target.PageElement;
import app.operation.OperationTask;

public class LoadingContentController<E extends PageElement>
        extends ContentController<E> {
    private DefaultLoadingView loadingView;
    private Binder2<E> binder;

    public LoadingContentController(ContentElement element) {
        super(R.layout.uv_element_operation_controller, element);
    }

    public LoadingContentController(Bundle args) {
        super(args);
    }

    @Override
    protected void onViewCreated(View view) {
        // The loading view is created stopped, so it spins only once provideOperation starts a
        // fetch; padding it by the toolbar height keeps it below the toolbar.
        loadingView = new DefaultLoadingView(ViewUtils.findRequired(view, R.id.loading));
        loadingView.stop();
        binder = provideBinder(
                view.<ViewGroup>findViewById(R.id.v_content),
                getElement().networkAtom()
        );
        applyBinder(binder);

        // Push the loading view below the toolbar, if there is one.
        ToolbarHost toolbarProvider = getToolbarProvider();
        if (toolbarProvider != null) {
            loadingView.view().setPadding(0, toolbarProvider.getTotalHeight(), 0, 0);
        }

    }

    @Override
    protected OperationTask<E> provideOperation(ContentElement element, Callback<E> callback) {
        // Creates the loading view from view() if onViewCreated has not set it yet, then shows it
        // while the request runs.
        notifyTargetController();
        loadingView.start();
        // The response is parsed as PageElement and delivered to the parent's callback; the task
        // is keyed by this controller's instance id.
        final Sword sword = Sword.builder(ApiClient.getRequest(element.url()), PageElement.class, callback).build();
        return new OperationTask<>(getInstanceId(), sword);
    }

    private void notifyTargetController() {
        if (loadingView != null)
            return;
        loadingView = new DefaultLoadingView(ViewUtils.findRequired(view(), R.id.loading));
        loadingView.stop();
        // Push the loading view below the toolbar, if there is one.
        ToolbarHost toolbarProvider = getToolbarProvider();
        if (toolbarProvider != null) {
            loadingView.view().setPadding(0, toolbarProvider.getTotalHeight(), 0, 0);
        }
    }

    @Override
    public void onResponse(E result) {
        // A null result is turned into a failure so that the retry message is shown.
        if (result == null) {
            postFailure(new Exception("null response"));
            return;
        }

        bind(binder, result);

        // Stopping the loader is posted to the view's message queue, so it runs after the current
        // UI work.
        view().post(new Runnable() {
            @Override
            public void run() {
                if (loadingView != null) {
                    loadingView.stop();
                }
            }
        });

        // This also runs for values served from the cache, so each display restarts the 30-minute
        // expiry.
        setCache(result);
    }

    protected Binder2<E> provideBinder(ViewGroup parent, Atom content) {
        InflationParam inflationParam = InflationParam.attached(LayoutInflater.from(parent.getContext()), parent);
        return Routing.binder(this, content, inflationParam);
    }

    protected void bind(Binder2<E> binder2, E result) {
        binder2.bind(result);
    }

    @Override
    public void onFailure(Exception exception) {

        if (getActivity() == null) {
            return;
        }
        LoadingMessage.LoadingMessageBuilder message = getMessage(exception);

        // Without a default mapper, the builder starts with only the connectivity-based error
        // image.
        if (message == null) {
            message = LoadingMessage.builder().image(getImage(view().getContext(), exception));
        }
        message.button(getActivity().getString(R.string.retry));
        message.message(NetworkUtils.getMessage(view().getContext(), exception));
        message.buttonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // operation is null after a failure and the handled failure is not replayed, so
                // this bind starts a new fetch unless a fresh cache is served.
                bind(getElement());
            }
        });
        loadingView.message(message.build());
    }

    public Binder2<E> getBinder() {
        return binder;
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // Both are dropped with the view; onViewCreated builds new ones for the next view.
        binder = null;
        loadingView = null;
    }
}
