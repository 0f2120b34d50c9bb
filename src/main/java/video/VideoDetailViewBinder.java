/*
 * Binds a VideoDetail's title and description text into a layout. create looks up the two required
 * TextViews under the given root and wraps each in a TextBinder2. It then assembles the binder
 * through the builder with no view-count binder. bind pushes the detail's texts into those binders
 * unless ViewUtils.gone stops it first.
 */
package video;

import android.view.View;
import android.widget.TextView;

import app.factory2.ViewUtils;
import app.binder.Binder2;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.video.VideoResourceIds;

public abstract class VideoDetailViewBinder implements Binder2<VideoDetail> {

    public static VideoDetailViewBinder create(View view) {
        TextView titleView = (TextView) ViewUtils.findRequired(view, VideoResourceIds.ViewIds.tv_title);
        // The same TextView serves as both the binder's view and its text target; the description
        // binder below is built the same way.
        final TextBinder2 title = TextBinder2.builder()
                .view(titleView)
                .tvText(titleView)
                .build();
        TextView descriptionView = (TextView) ViewUtils.findRequired(view, VideoResourceIds.ViewIds.tv_description);
        final TextBinder2 description = TextBinder2.builder()
                .view(descriptionView)
                .tvText(descriptionView)
                .build();

        return VideoDetailViewBinder.builder()
                .view(view)
                .title(title)
                .description(description)
                .viewCount(null)
                .build();
    }

    public static Builder builder() {
        return new VideoDetailBinderImpl.BuilderImpl();
    }

    public abstract TextBinder2 title();

    public abstract TextBinder2 description();

    public abstract TextBinder2 viewCount();


    @Override
    public void bind(VideoDetail fragmentDetail) {
        // When ViewUtils.gone returns true for the root view and this detail, nothing is bound.
        // bind never reads viewCount(), so the null view-count binder set in create is never
        // dereferenced here.
        if (ViewUtils.gone(view(), fragmentDetail)) {
            return;
        }

        title().bind(fragmentDetail.title());
        description().bind(fragmentDetail.description());
    }

    public static abstract class Builder extends BinderBuilder<VideoDetailViewBinder.Builder, VideoDetailViewBinder> {
        public abstract VideoDetailViewBinder.Builder title(TextBinder2 title);

        public abstract VideoDetailViewBinder.Builder description(TextBinder2 description);

        public abstract VideoDetailViewBinder.Builder viewCount(TextBinder2 viewCount);


    }

}
