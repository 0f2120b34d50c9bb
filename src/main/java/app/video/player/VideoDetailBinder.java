/*
 * Binds a VideoItem to a view by passing its video to a VideoWidget and inflating its optional
 * detail element into a FrameLayout container. Instances come from builder(), which returns a
 * PlayerBinder.PlayerBinderBuilder. create() wires the root view, a new VideoWidget over that
 * view, and the container found by its resource id. The detailView field is the only state carried
 * between bind calls, and it lets each bind replace the detail child that the previous bind added.
 */
package app.video.player;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.binder.Binder2;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;

import com.lanravia.universe.video.VideoResourceIds;
import com.lanravia.universe.video.VideoWidget;

public abstract class VideoDetailBinder implements Binder2<VideoItem> {

    /**
     * The child this binder last added to flDetail, kept so the next bind removes exactly that
     * view; null when no detail child is present.
     */
    private View detailView;

    public static VideoDetailBinder create(View view) {
        FrameLayout framelayout = (FrameLayout) ViewUtils.find(view, VideoResourceIds.ViewIds.video_container);
        return builder()
                .view(view)
                .video(new VideoWidget(view))
                .flDetail(framelayout)
                .build();
    }

    public static VideoDetailBinder.Builder builder() {
        return new PlayerBinder.PlayerBinderBuilder();
    }

    @Override
    public void bind(VideoItem videoItem) {
        // When ViewUtils.gone returns true for this view and item, nothing else runs and any
        // earlier detail child stays in the container.
        if (ViewUtils.gone(view(), videoItem)) return;
        video().bind(videoItem.video());
        // Without a container, any detail element on the item is ignored.
        if (flDetail() != null) {
            if (detailView != null) {
                flDetail().removeView(detailView);
                detailView = null;
            }
            if (videoItem.detail() != null) {
                // The inflater comes from the root view's context and flDetail is passed as the
                // parent; the resulting view joins flDetail only through the addView call below.
                InflationParam inflationParam = InflationParam.noAttach(LayoutInflater.from(view().getContext()), flDetail());
                // The binder is chosen from the detail element's atom, so any element type that
                // AtomViews supports can appear as a detail.
                final Binder2 detailBinder = AtomViews.binder(videoItem.detail().atom(), inflationParam);
                detailBinder.bind(videoItem.detail());
                // The detail view added by the previous bind call was removed above, so flDetail
                // holds at most one detail child.
                detailView = detailBinder.view();
                flDetail().addView(detailView);
            }
        }
    }

    public abstract FrameLayout flDetail();
    public abstract VideoWidget video();

    public abstract static class Builder extends Binder2.BinderBuilder<Builder, VideoDetailBinder> {
        public abstract Builder flDetail(FrameLayout flDetail);
        public abstract Builder video(VideoWidget video);
    }
}
