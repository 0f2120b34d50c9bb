/*
 * Display contract for a list of favorable controllers, with undo, empty-state and rate-app
 * prompts.
 */
package ads.favorites;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FavorableView<T, M extends FavorableController<T>> {
    void showData(@NotNull List<M> list);

    void showUndoView(@NotNull T dataModel);

    void showEmptyView();

    void hideEmptyView();

    void showRateToAppDialog();
}
