/*
 * Shows a list of image resource ids as a seemingly endless row. It reports Integer.MAX_VALUE
 * items and maps each position back into the list with modulo. Views are created and held the same
 * way as in a plain image adapter.
 */
package app.cards2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.res.AppResources;

import java.util.ArrayList;

public final class LoopingImageAdapter extends RecyclerView.Adapter {
    private ArrayList<Integer> images;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LoopingViewHolder viewHolder = (LoopingViewHolder) holder;
        // wrap the endless position back into the image list
        int index = position % this.images.size();
        Number image = this.images.get(index);

        viewHolder.bankImage.setImageResource(image.intValue());
    }

    public LoopingImageAdapter(ArrayList<Integer> images) {
        this.images = images;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layouts.ctc_banklist_item, parent, false);
        return new LoopingViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        // The count does not depend on the list size.
        return Integer.MAX_VALUE;
    }

    public final class LoopingViewHolder extends RecyclerView.ViewHolder {
        public ImageView bankImage;

        public LoopingViewHolder(View itemView) {
            super(itemView);
            bankImage = (ImageView) itemView.findViewById(AppResources.ViewIds.bankImg);
        }
    }
}
