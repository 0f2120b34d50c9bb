/*
 * Tells DiffUtil how two lists of stat rows differ: rows are matched by title, and matched rows
 * are then compared with full equality to decide whether they must be redrawn.
 */
package com.lanravia.medal.universe.playerdetail.playervs;

import android.support.v7.util.DiffUtil;

import app.model3.KeyValueInfo;

import java.util.List;

public class PlayerDiffCallback extends DiffUtil.Callback {
    private List<KeyValueInfo> oldList;
    private List<KeyValueInfo> newList;


    public PlayerDiffCallback(List<KeyValueInfo> oldList, List<KeyValueInfo> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }


    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Rows with equal titles count as the same row, duplicates included; equals is called on
        // the old row's title, so that title must be non-null.
        return oldList.get(oldItemPosition).title().equals(newList.get(newItemPosition).title());
    }

    /**
     * Compares the rows' contents (title, figures and type), so a row whose title is unchanged is
     * redrawn when its figures change.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));

    }
}
