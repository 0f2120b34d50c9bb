/*
 * Binds one news search result into a recycled list row and turns a tap on that row into analytics
 * plus navigation. The constructor looks up the six child views once and keeps the listener it is
 * given. bind then fills those views from a NewsItem, falling back to placeholders where data is
 * missing. It resets visibility that an earlier bind may have changed and installs a click
 * listener tied to that item. The click listener records the selection when the item has an id and
 * hands the item to the stored listener's onNavigate when it has a target.
 */
package app.favorite.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.search.SearchKind;
import com.lanravia.medal.universe.search.SearchRequest;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.news.binder.NewsItemType;
import app.net.ApiClient;
import app.search.SearchActionListener;
import app.time.DateHelper;

import kotlin.jvm.internal.Intrinsics;

import app.model3.Author;
import app.model3.NewsItem;

public final class NewsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Receives navigation requests from row clicks; set only in the constructor and read by the
     * inner click listener.
     */
    @NotNull
    private SearchActionListener refreshAdapterListener;
    @NotNull
    private ImageView image;
    @NotNull
    private RtlTextView title;
    @NotNull
    private RtlTextView tvSource;
    @NotNull
    private ImageView ivSource;
    @NotNull
    private RtlTextView tvTime;
    @NotNull
    private ImageView ivTime;

    @NotNull
    public final ImageView getImage() {
        return this.image;
    }

    /**
     * Each setter rejects null by throwing and replaces the view that later bind calls write into.
     */
    public final void setImage(@NotNull ImageView view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.image = view;
    }

    @NotNull
    public final RtlTextView getTitle() {
        return this.title;
    }

    public final void setTitle(@NotNull RtlTextView view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.title = view;
    }

    @NotNull
    public final RtlTextView getTvSource() {
        return this.tvSource;
    }

    public final void setTvSource(@NotNull RtlTextView view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.tvSource = view;
    }

    @NotNull
    public final ImageView getIvSource() {
        return this.ivSource;
    }

    public final void setIvSource(@NotNull ImageView view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.ivSource = view;
    }

    @NotNull
    public final RtlTextView getTvTime() {
        return this.tvTime;
    }

    public final void setTvTime(@NotNull RtlTextView view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.tvTime = view;
    }

    @NotNull
    public final ImageView getIvTime() {
        return this.ivTime;
    }

    public final void setIvTime(@NotNull ImageView view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.ivTime = view;
    }

    /**
     * Every call overwrites text, image, icons, visibility and the click listener, so nothing from
     * the item this row showed before carries over.
     */
    public final void bind(@NotNull NewsItem smNews, @NotNull SearchKind searchItemAction) {
        Intrinsics.checkParameterIsNotNull(smNews, "smNews");
        Intrinsics.checkParameterIsNotNull(searchItemAction, "searchItemAction");
        this.title.setText(smNews.title());
        RtlTextView sourceView = this.tvSource;
        Author source = smNews.newsSource();
        String sourceName;
        // Both a missing source and a source without a name show "-".
        if (source == null || (sourceName = source.name()) == null) {
            sourceName = "-";
        }
        sourceView.setText(sourceName);
        RtlTextView timeView = this.tvTime;
        Long time = smNews.time();
        // The stored time is multiplied by 1000 before DateHelper gets it, so 90 becomes 90000. A
        // missing time passes 0. The text is built in the currently selected language.
        timeView.setText(DateHelper.getDiffDate(time != null ? Long.valueOf(time.longValue() * 1000) : Long.valueOf(0L),
                App.environment().language().getSelectedLanguage().languageCode()));
        // Clearing the drawable when there is no image keeps a reused row from still showing the
        // previous item's picture.
        if (smNews.image() != null) {
            AppUtils.setImageRounded(ApiClient.getUrl(smNews.image()), this.itemView, this.image, 20, AppServices.Placeholders.getDefault_4_3());
        } else {
            this.image.setImageDrawable(null);
        }

        ImageView timeIcon = this.ivTime;
        String alarmIcon = "res://m_ic_alarm";
        View root = this.itemView;

        // The alarm icon is a fixed resource reference and is applied on every bind.
        AppUtils.setImageBinder(alarmIcon, root, timeIcon);
        Author iconSource = smNews.newsSource();
        ImageView sourceIcon = this.ivSource;
        String iconUrl;
        // The team placeholder URL is used when there is no source or the source has no icon.
        if (iconSource == null || (iconUrl = iconSource.icon()) == null) {
            iconUrl = AppServices.Placeholders.getTeamUrl();
        }
        AppUtils.setImageBinderWithColorAccentPlaceHolder(iconUrl, this.itemView, sourceIcon);
        // Visibility is reset before the check below, because an earlier item in this row may have
        // hidden these views. A null source keeps both visible, showing "-" and the placeholder
        // icon. A source missing either its icon or its name hides both.
        this.ivSource.setVisibility(View.VISIBLE);
        this.tvSource.setVisibility(View.VISIBLE);
        Author shownSource = smNews.newsSource();
        if (shownSource != null) {
            if (shownSource.icon() == null || shownSource.name() == null) {
                this.ivSource.setVisibility(View.GONE);
                this.tvSource.setVisibility(View.GONE);
            }
        }

        // A new listener is made per bind, so a reused row acts on the item it now shows.
        this.itemView.setOnClickListener((View.OnClickListener) (new NewsViewHolder.NewsClickListener(smNews)));
    }

    /**
     * The layout must contain all six ids with these view types, or the casts throw.
     */
    public NewsViewHolder(@NotNull View view, @NotNull SearchActionListener refreshAdapterListener) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(refreshAdapterListener, "refreshAdapterListener");
        this.refreshAdapterListener = refreshAdapterListener;
        View found = this.itemView.findViewById(R.id.iv_news_image);

        this.image = (ImageView) found;

        found = this.itemView.findViewById(R.id.tv_news_title);

        this.title = (RtlTextView) found;

        found = this.itemView.findViewById(R.id.tv_news_source);

        this.tvSource = (RtlTextView) found;

        found = this.itemView.findViewById(R.id.iv_news_source);

        this.ivSource = (ImageView) found;

        found = this.itemView.findViewById(R.id.tv_news_time);

        this.tvTime = (RtlTextView) found;

        found = this.itemView.findViewById(R.id.iv_news_time);

        this.ivTime = (ImageView) found;

    }

    /**
     * Declared non-static so that onClick can reach the outer holder's listener.
     */
    private final class NewsClickListener implements View.OnClickListener {
        @NotNull
        private final NewsItem smNews;

        @NotNull
        public final NewsItem getSmNews() {
            return this.smNews;
        }

        @Override
        public void onClick(@Nullable View it) {
            // The selection is logged only when the item has an id, always reported with the SMALL
            // item type.
            String newsId = this.smNews.id();
            if (newsId != null) {
                App.environment().analytics().genericSearch()
                        .genericSearchNewsItemSelect(newsId, NewsItemType.Companion.getAnalyticsValue(NewsItemType.SMALL));
            }

            // Navigation happens only when the item has a target, and the item itself is passed as
            // the request.
            if (this.smNews.target() != null) {
                SearchActionListener listener = NewsViewHolder.this.refreshAdapterListener;
                listener.onNavigate((SearchRequest) this.smNews);
            }
        }

        public NewsClickListener(@NotNull NewsItem smNews) {
            Intrinsics.checkParameterIsNotNull(smNews, "smNews");
            this.smNews = smNews;
        }
    }
}
