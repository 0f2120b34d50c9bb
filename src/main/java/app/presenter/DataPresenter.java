package app.presenter;

/**
 * Presenter of a screen that loads its data: PresentedDataView calls fetchData once its views and
 * presenter exist; clearCache drops what a caching presenter kept, so the next fetch reloads.
 */
public interface DataPresenter {

    void fetchData();

    void clearCache();
}
