/*
 * Registers the video feature with the app. It adds Gson adapters for the video models and
 * supplies five atoms. Each atom pairs an id with a parsed model class and, for four of them, view
 * and binder creators; one also has its own navigator. A navigator for the download id is
 * registered when the class loads. The module is a lazily created singleton. The style handed to
 * get(StyledItem) is kept in a static field and read when the match-height player opens
 * VideoActivity.
 */
package app.video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.video.StyledItem;
import com.lanravia.universe.video.Video;
import com.lanravia.universe.video.VideoActivity;
import com.lanravia.universe.video.VideoResourceIds;
import com.lanravia.universe.video.VideoWidget;

import app.atom.Universe;
import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.binder.creator.BinderCreator;
import app.inflate.LayoutViewFactory;
import app.navigation2.Navigator;
import app.navigation2.NavigatorFactory;
import app.target.PageElement;
import app.video.player.VideoDetailBinder;
import app.video.player.VideoItem;
import atoms2.AtomWithCreators;
import launch.LaunchManager;
import module.Module;
import parsable.ParsableAtom;
import video.VideoDetail;
import video.VideoDetailViewBinder;
import video.download.Downloader;
import video.download.VideoDownload;

public class VideoModule extends Module {


    /**
     * Atom ids used in atoms(); VIDEO_DOWNLOAD is also the key for the navigator registered in the
     * static block.
     */
    public static final String INFO_VIDEO = "infoVideo";
    public static final String EXO_PLAYER = "exoPlayer";
    public static final String MATCH_HEIGHT_PLAYER = "MatchHeightPlayer";
    public static final String LIMIT_HEIGHT_PLAYER = "limitHeightPlayer";
    public static final String VIDEO_DOWNLOAD = "VideoDownload";
    /**
     * Created by the first get() call and returned by every later one.
     */
    private static VideoModule instance;
    /**
     * Static, so it is shared by all callers. It is set only while still null, so the first
     * non-null style passed in stays for the life of the class.
     */
    private static StyledItem style;


    static {
        // Runs once when VideoModule is first loaded, so download navigation works before any
        // get() call.
        Navigator.addNavigator(VIDEO_DOWNLOAD, new VideoNavigatorProvider());
    }

    /**
     * Handles navigation for download elements by starting a Downloader.
     */
    private static class VideoNavigatorProvider extends Universe.NavigatorProvider {
        @Override
        protected Navigator provideNavigator(PageElement element) {
            return new Navigator(element) {
                @Override
                protected boolean navigate(PageElement element) {
                    // A null element is reported as not handled.
                    if (element == null) {
                        return false;
                    }

                    // Starts the download from the current activity
                    if (element instanceof VideoDownload) {
                        // The cast requires LaunchManager.getCurrent() to be an Activity; anything
                        // else throws ClassCastException. The Downloader is created here and no
                        // reference to it is kept.
                        new Downloader((Activity) LaunchManager.getCurrent(), (VideoDownload) element);
                    }

                    // Any non-null element counts as handled, even one that is not a VideoDownload
                    // and so starts nothing.
                    return true;
                }
            };
        }
    }

    private VideoModule() {
    }

    public static VideoModule get() {
        if (instance == null) {
            instance = new VideoModule();
        }
        return instance;
    }

    /**
     * Stores the style only if none is stored yet, then returns the singleton. For example, get(a)
     * then get(b) keeps a, while get(null) then get(b) keeps b.
     */
    public static VideoModule get(StyledItem styleItem) {
        if (style == null) {
            style = styleItem;
        }
        return get();
    }

    @Override
    public void build(GsonBuilder builder) {
        // Lets Gson parse Video, VideoDetail, VideoItem, VideoDownload and
        // ViewCountTracker.Response with their own adapters.
        builder.registerTypeAdapterFactory(BaseTypeAdapterFactory.create());
    }

    @Override
    public Atom[] atoms() {

        // The five atoms this module contributes, each built by one of the helpers below.
        return new Atom[]{createExoPlayerAtom(), createInfoVideoAtom(), createMatchHeightPlayerAtom(),
                createLimitHeightPlayerAtom(), createVideoDownloadAtom()};
    }

    /**
     * Inflates the video_player layout, binds it through BinderCreator as a VideoWidget and parses
     * its data as Video.
     */
    private Atom createExoPlayerAtom() {
        return ParsableAtom
                .create(AtomWithCreators.builder().id(EXO_PLAYER)
                                .creator(new LayoutViewFactory(
                                        VideoResourceIds.LayoutIds.video_player)
                                )
                                .creator(BinderCreator.create(VideoResourceIds.LayoutIds
                                        .video_player, VideoWidget.class))
                                .build(),
                        Video.class);
    }

    /**
     * Inflates video_detail, binds it with VideoDetailViewBinder and parses its data as
     * VideoDetail.
     */
    private Atom createInfoVideoAtom() {
        return ParsableAtom
                .create(AtomWithCreators
                                .builder()
                                .id(INFO_VIDEO)
                                .creator(new LayoutViewFactory(
                                        VideoResourceIds.LayoutIds.video_detail)
                                )
                                .creator(new AbstractLayoutBinderCreator(VideoResourceIds.LayoutIds
                                        .video_detail) {
                                    @Override
                                    protected Binder2 create(View view) {
                                        return VideoDetailViewBinder
                                                .create(view);
                                    }
                                })
                                .build(),
                        VideoDetail.class);
    }

    /**
     * Uses the same binder as the limit-height player, on the video_match_height layout. It also
     * adds a navigator that opens the item full screen in VideoActivity.
     */
    private Atom createMatchHeightPlayerAtom() {
        return ParsableAtom
                .create(AtomWithCreators
                                .builder()
                                .id(MATCH_HEIGHT_PLAYER)
                                .creator(new LayoutViewFactory(
                                        VideoResourceIds.LayoutIds.video_match_height)
                                )
                                .creator(new AbstractLayoutBinderCreator(VideoResourceIds.LayoutIds
                                        .video_match_height) {
                                    @Override
                                    protected Binder2 create(View view) {
                                        return VideoDetailBinder
                                                .create(view);
                                    }
                                })
                                .creator(new NavigatorFactory() {
                                    @Override
                                    public Navigator create(PageElement element) {
                                        return new Navigator(element) {
                                            @Override
                                            protected boolean navigate(PageElement element) {

                                                if (element == null) {
                                                    return false;
                                                }

                                                // The element goes in the extra "element". The style
                                                // id goes in "styleId" only when a style was stored
                                                // through get(StyledItem).
                                                Intent intent = new Intent(Universe.get()
                                                        .context(), VideoActivity.class);
                                                intent.putExtra("element", element);
                                                if (style != null) {
                                                    intent.putExtra("styleId", style.getStyleId());
                                                }
                                                // The intent is started from the Universe context
                                                // rather than from an activity, and Android requires
                                                // NEW_TASK in that case.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                Universe.get().context().startActivity(intent);

                                                return true;
                                            }
                                        };
                                    }
                                })
                                .build(),
                        VideoItem.class);
    }

    /**
     * Same binder and model as the match-height player, on the video_limit_height layout. It has
     * no navigator creator, so it does not open VideoActivity itself.
     */
    private Atom createLimitHeightPlayerAtom() {
        return ParsableAtom
                .create(AtomWithCreators
                                .builder()
                                .id(LIMIT_HEIGHT_PLAYER)
                                .creator(new LayoutViewFactory(
                                        VideoResourceIds.LayoutIds.video_limit_height)
                                )
                                .creator(new AbstractLayoutBinderCreator(VideoResourceIds.LayoutIds
                                        .video_limit_height) {
                                    @Override
                                    protected Binder2 create(View view) {
                                        return VideoDetailBinder
                                                .create(view);
                                    }
                                })
                                .build(),
                        VideoItem.class);
    }

    /**
     * Has only an id and a model class, with no view or binder creators. Its elements are acted on
     * by the VIDEO_DOWNLOAD navigator registered in the static block.
     */
    private Atom createVideoDownloadAtom() {
        return ParsableAtom.create(AtomWithCreators
                .builder()
                .id(VIDEO_DOWNLOAD)
                .build(), VideoDownload.class);
    }

}
