/*
 * Immutable holder for the views of a video layout: the root view, the VideoWidget and an optional
 * detail FrameLayout. Instances come only from PlayerBinderBuilder. Its setters reject a null view
 * or video, and newInstance checks that both were set. equals and hashCode use the same three
 * parts, so equal binders hash alike.
 */
package app.video.player;

import android.view.View;
import android.widget.FrameLayout;

import com.lanravia.universe.video.VideoWidget;

final class PlayerBinder extends VideoDetailBinder {
    private final View view;
    private final VideoWidget video;
    private final FrameLayout detailLayout;

    private PlayerBinder(
            View view,
            VideoWidget video,
            FrameLayout flDetail) {
        this.view = view;
        this.video = video;
        this.detailLayout = flDetail;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public VideoWidget video() {
        return video;
    }

    @Override
    public FrameLayout flDetail() {
        return  detailLayout;
    }

    @Override
    public String toString() {
        return "PlayerBinder{"
                + "view=" + view + ", "
                + "video=" + video + ", "
                + "flDetail=" + detailLayout
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the VideoDetailBinder accessors, not fields, so a binder of another
        // subclass with the same parts counts as equal.
        if (o instanceof VideoDetailBinder) {
            VideoDetailBinder that = (VideoDetailBinder) o;
            return (this.view.equals(that.view()))
                    && (this.video.equals(that.video()))
                    && (this.detailLayout == null ? that.flDetail() == null : this.detailLayout.equals(that.flDetail()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each part; int overflow simply wraps. A null detail
        // layout adds 0, matching the null case in equals.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= video.hashCode();
        h *= 1000003;
        h ^= (detailLayout == null) ? 0 : detailLayout.hashCode();
        return h;
    }

    static final class PlayerBinderBuilder extends VideoDetailBinder.Builder {
        private View view;
        private VideoWidget video;
        private FrameLayout detailLayout;
        @Override
        public VideoDetailBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }
        @Override
        public VideoDetailBinder.Builder video(VideoWidget video) {
            if (video == null) {
                throw new NullPointerException("Null video");
            }
            this.video = video;
            return this;
        }
        @Override
        public VideoDetailBinder.Builder flDetail(FrameLayout flDetail) {
            // The detail layout is optional, so null is accepted here.
            this.detailLayout = flDetail;
            return this;
        }
        @Override
        protected VideoDetailBinder newInstance() {
            // Collects every missing name so one exception lists them all. If neither is set, the
            // message is "Missing required properties: view video".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.video == null) {
                missing += " video";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new PlayerBinder(
                    this.view,
                    this.video,
                    this.detailLayout
            );
        }
    }
}
