/*
 * Screen base that asks its presenter for data once the view is ready, then shows either the data
 * or an empty view.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.target.PageElement;
import app.presenter.DataPresenter;

public abstract class PresentedDataView<T, P extends DataPresenter> extends BaseScreen implements DataLoadingView<T> {

    private T data;

    public PresentedDataView(Bundle args) {
        super(args);
    }

    public PresentedDataView(PageElement pageElement) {
        super(pageElement);
    }

    @Override
    public void setData(T data) {
        // A null clears nothing: the last stored data stays, and only the empty view is shown.
        if (data != null) {
            this.data = data;
            hideEmptyView();
            applyDataToView(data);
        } else {
            showEmptyView();
        }
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        // Runs after BaseScreen has called createPresenter, so presenter() must return the created
        // presenter by now.
        presenter().fetchData();
    }

    public final T getData() {
        return data;
    }

    public final void updateData(T data) {
        this.data = data;
    }

    public abstract P presenter();

    public abstract void applyDataToView(T data);

}
