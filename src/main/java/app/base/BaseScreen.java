/*
 * Base screen that initializes its views once its view exists, and then creates the presenter.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.controller.ToolbarController;
import app.target.PageElement;

public abstract class BaseScreen extends ToolbarController<PageElement> implements ViewInitializer {

    public BaseScreen(Bundle args) {
        super(args);
    }

    public BaseScreen(PageElement pageElement) {
        super(pageElement);
    }

    public abstract void createPresenter();

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        // Views are set up before the presenter so that presenter creation can already rely on
        // them.
        initViews(view);
        createPresenter();
    }
}
