/*
 * Callbacks a screen implements so that loading, errors, empty state and data can be shown.
 */
package app.base;

public interface DataLoadingView<T> extends ViewInitializer {

    void startLoadingData();

    void showError(Exception e, String message);

    void stopLoadingData();

    void showEmptyView();

    void hideEmptyView();

    void setData(T data);
}
