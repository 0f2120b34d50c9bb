/*
 * Shows a package's rewards as cards in a RecyclerView. Each card comes from one layout; the view
 * holder finds its subviews once, gives the title and subtitle area their backgrounds, and sizes
 * the card from the screen width. Binding a position passes that Reward to setData, which sets the
 * card's colours, image and texts. A null list shows no cards.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.card.Reward;

import app.theme.AndroidUtils;

import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.MainActivity;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import launch.LaunchManager;

import java.util.List;

public class RewardPackageAdapter extends RecyclerView.Adapter<RewardPackageAdapter.RewardItemViewHolder> {
    /**
     * Read on every bind and count call; the adapter does not copy it, so changes to the list show
     * only after the RecyclerView is notified.
     */
    private List<Reward> items;

    public RewardPackageAdapter(List<Reward> items) {
        this.items = items;
    }

    @Override
    public RewardPackageAdapter.RewardItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated against the parent without attaching, so it gets layout params
        // that adjustWidth can change, and RecyclerView attaches it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_reward_package_reward_item, parent, false);
        return new RewardItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RewardPackageAdapter.RewardItemViewHolder holder, int position) {
        holder.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not called with it.
        return items != null ? items.size() : 0;
    }

    /**
     * An inner class so each holder belongs to its adapter; it looks up its views once here and
     * reuses them across binds.
     */
    class RewardItemViewHolder extends RecyclerView.ViewHolder {

        private RtlTextView titleView;
        private SMImageView rewardImageView;
        private RtlTextView rewardTitleView;
        private RtlTextView rewardSubTitleView;
        private LinearLayout subtitleContainer;
        private RtlTextView subtitleView;
        private SMImageView subtitleLogoView;

        public RewardItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            rewardImageView = itemView.findViewById(R.id.rewardImage);
            rewardTitleView = itemView.findViewById(R.id.rewardTitle);
            rewardSubTitleView = itemView.findViewById(R.id.rewardSubTitle);
            subtitleContainer = itemView.findViewById(R.id.subtitleContainer);
            subtitleView = itemView.findViewById(R.id.subtitle);
            subtitleLogoView = itemView.findViewById(R.id.subtitleLogo);

            // the title's rounded corners sit on the side facing the reading direction
            Drawable border;
            if (RtlUtils.isRtl()) {
                border = AppUtils.DrawableBuilder.builder(
                        1,
                        new float[] { 0, 0, 16, 16, 0, 0, 16, 16 },
                        AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorBackgroundFloating),
                        AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorBackgroundFloating));
            } else {
                border = AppUtils.DrawableBuilder.builder(
                        1,
                        new float[] { 16, 16, 0, 0, 16, 16, 0, 0 },
                        AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorBackgroundFloating),
                        AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorBackgroundFloating));
            }

            titleView.setBackground(border);
            // The subtitle strip gets a translucent black fill, with the same colour passed twice,
            // so it darkens whatever lies under it.
            subtitleContainer.setBackground(AppUtils.DrawableBuilder.builder(1, 8, Color.parseColor("#55000000"), Color.parseColor("#55000000")));
            // Width is fixed once when the holder is made, so cards already created keep their
            // width until new holders are made.
            adjustWidth();
        }

        // each reward card takes 80% of the screen width
        private void adjustWidth() {
            // The current launch object must be a MainActivity here; any other type makes the cast
            // throw when a holder is created.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((MainActivity) LaunchManager.getCurrent()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Multiplying before dividing keeps integer precision, e.g. 1080 px gives 1080*8/10 =
            // 864 px.
            int width = (displayMetrics.widthPixels * 8) / 10;
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = width;
            itemView.setLayoutParams(lp);
        }

        public void setData(Reward data) {
            // Holders are reused, so every bind resets the background and all texts; the card's
            // background colour comes from the reward itself.
            itemView.setBackground(AppUtils.DrawableBuilder.builder(null, 16, AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorBackground), data.backgroundColor().color()));
            titleView.setText(data.name());
            ImageViewBinder.builder().view(itemView).ivImage(rewardImageView).build().bind(AppUtils.getImageByUrl(data.imageUrl(), null));
            TextBinder2.builder().view(itemView).tvText(rewardTitleView).build().bind(data.title());
            TextBinder2.builder().view(itemView).tvText(rewardSubTitleView).build().bind(data.subtitle());
            // The type text is set directly, while title and subtitle go through TextBinder2.
            subtitleView.setText(data.typeText());
        }
    }

}
