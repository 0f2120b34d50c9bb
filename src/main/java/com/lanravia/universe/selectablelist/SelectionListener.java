/*
 * Callback that receives the page element of a clicked list row.
 */
package com.lanravia.universe.selectablelist;

import app.target.PageElement;

public interface SelectionListener {
    void onListItemClicked(PageElement element);
}
