/*
 * Shows a scrolling row of images from a list of drawable resource ids, one item per id.
 * onCreateViewHolder inflates the item layout and wraps it in an ImageViewHolder, which looks up
 * the image view once. onBindViewHolder then sets the id at the bound position on that view.
 */
package app.cards2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.res.AppResources;

import java.util.ArrayList;

public final class CardImageAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up after the
     * adapter is notified.
     */
    private ArrayList<Integer> images;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        // Each element is used directly as a drawable resource id.
        Number image = this.images.get(position);

        viewHolder.bankImage.setImageResource(image.intValue());
    }

    public CardImageAdapter(ArrayList<Integer> images) {
        this.images = images;
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layouts.ctc_banklist_item, parent, false);
        return new ImageViewHolder(itemView);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView bankImage;

        public ImageViewHolder(View itemView) {
            super(itemView);
            bankImage = (ImageView) itemView.findViewById(AppResources.ViewIds.bankImg);
        }
    }
}
