/*
 * View callbacks for loading state, the language list, the no-language case and toc update success
 * or failure.
 */
package app.toc;

import app.base.ViewInitializer;

import chooselang.LangItem;

import java.util.ArrayList;

public interface TocView extends ViewInitializer
{

    void noLangExist();

    void setLanguages(ArrayList<LangItem> arraylist);

    void startLoading();

    void stopLoading();

    void tocUpdated();

    void tocUpdatedFailed();
}
