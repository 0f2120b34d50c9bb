package app.model3;

import app.target.PageElement;

/**
 * Value base of NewsItem: its fields, equality over all of them, and the builder NewsItem.builder() hands out.
 */
abstract class SmNewsBase extends NewsItem {
    private final double order;
    private final String image;
    private final String id;
    private final String title;
    private final String subtitle;
    private final Long time;
    private final Integer readTime;
    private final Long viewCount;
    private final PageElement target;
    private final Boolean hasVideo;
    private final Boolean premiumContent;
    private final Boolean autoPlay;
    private final String videoUrl;
    private final Boolean recommended;
    private final Boolean viral;
    private final Author newsSource;

    SmNewsBase(double order, String image, String id, String title, String subtitle, Long time, Integer readTime, Long viewCount, PageElement target, Boolean hasVideo, Boolean premiumContent, Boolean autoPlay, String videoUrl, Boolean recommended, Boolean viral, Author newsSource) {
        this.order = order;
        this.image = image;
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.time = time;
        this.readTime = readTime;
        this.viewCount = viewCount;
        this.target = target;
        this.hasVideo = hasVideo;
        this.premiumContent = premiumContent;
        this.autoPlay = autoPlay;
        this.videoUrl = videoUrl;
        this.recommended = recommended;
        this.viral = viral;
        this.newsSource = newsSource;
    }

    @Override
    public double order() {
        return order;
    }

    @Override
    public String image() {
        return image;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String subtitle() {
        return subtitle;
    }

    @Override
    public Long time() {
        return time;
    }

    @Override
    public Integer readTime() {
        return readTime;
    }

    @Override
    public Long viewCount() {
        return viewCount;
    }

    @Override
    public PageElement target() {
        return target;
    }

    @Override
    public Boolean hasVideo() {
        return hasVideo;
    }

    @Override
    public Boolean premiumContent() {
        return premiumContent;
    }

    @Override
    public Boolean autoPlay() {
        return autoPlay;
    }

    @Override
    public String videoUrl() {
        return videoUrl;
    }

    @Override
    public Boolean recommended() {
        return recommended;
    }

    @Override
    public Boolean viral() {
        return viral;
    }

    @Override
    public Author newsSource() {
        return newsSource;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NewsItem)) {
            return false;
        }
        NewsItem that = (NewsItem) o;
        return Double.doubleToLongBits(order) == Double.doubleToLongBits(that.order())
                && (image == null ? that.image() == null : image.equals(that.image()))
                && (id == null ? that.id() == null : id.equals(that.id()))
                && (title == null ? that.title() == null : title.equals(that.title()))
                && (subtitle == null ? that.subtitle() == null : subtitle.equals(that.subtitle()))
                && (time == null ? that.time() == null : time.equals(that.time()))
                && (readTime == null ? that.readTime() == null : readTime.equals(that.readTime()))
                && (viewCount == null ? that.viewCount() == null : viewCount.equals(that.viewCount()))
                && (target == null ? that.target() == null : target.equals(that.target()))
                && (hasVideo == null ? that.hasVideo() == null : hasVideo.equals(that.hasVideo()))
                && (premiumContent == null ? that.premiumContent() == null : premiumContent.equals(that.premiumContent()))
                && (autoPlay == null ? that.autoPlay() == null : autoPlay.equals(that.autoPlay()))
                && (videoUrl == null ? that.videoUrl() == null : videoUrl.equals(that.videoUrl()))
                && (recommended == null ? that.recommended() == null : recommended.equals(that.recommended()))
                && (viral == null ? that.viral() == null : viral.equals(that.viral()))
                && (newsSource == null ? that.newsSource() == null : newsSource.equals(that.newsSource()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(order) >>> 32) ^ Double.doubleToLongBits(order));
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (time == null) ? 0 : time.hashCode();
        h *= 1000003;
        h ^= (readTime == null) ? 0 : readTime.hashCode();
        h *= 1000003;
        h ^= (viewCount == null) ? 0 : viewCount.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= (hasVideo == null) ? 0 : hasVideo.hashCode();
        h *= 1000003;
        h ^= (premiumContent == null) ? 0 : premiumContent.hashCode();
        h *= 1000003;
        h ^= (autoPlay == null) ? 0 : autoPlay.hashCode();
        h *= 1000003;
        h ^= (videoUrl == null) ? 0 : videoUrl.hashCode();
        h *= 1000003;
        h ^= (recommended == null) ? 0 : recommended.hashCode();
        h *= 1000003;
        h ^= (viral == null) ? 0 : viral.hashCode();
        h *= 1000003;
        h ^= (newsSource == null) ? 0 : newsSource.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "NewsItem{"
                + "order=" + order
                + ", image=" + image
                + ", id=" + id
                + ", title=" + title
                + ", subtitle=" + subtitle
                + ", time=" + time
                + ", readTime=" + readTime
                + ", viewCount=" + viewCount
                + ", target=" + target
                + ", hasVideo=" + hasVideo
                + ", premiumContent=" + premiumContent
                + ", autoPlay=" + autoPlay
                + ", videoUrl=" + videoUrl
                + ", recommended=" + recommended
                + ", viral=" + viral
                + ", newsSource=" + newsSource
                + "}";
    }

    @Override
    public NewsItem.Builder toBuilder() {
        return new SmNewsBuilderBase(this);
    }

    static final class SmNewsBuilderBase extends NewsItem.Builder {
        private Double order;
        private String image;
        private String id;
        private String title;
        private String subtitle;
        private Long time;
        private Integer readTime;
        private Long viewCount;
        private PageElement target;
        private Boolean hasVideo;
        private Boolean premiumContent;
        private Boolean autoPlay;
        private String videoUrl;
        private Boolean recommended;
        private Boolean viral;
        private Author newsSource;

        SmNewsBuilderBase() {
        }

        SmNewsBuilderBase(NewsItem source) {
            this.order = source.order();
            this.image = source.image();
            this.id = source.id();
            this.title = source.title();
            this.subtitle = source.subtitle();
            this.time = source.time();
            this.readTime = source.readTime();
            this.viewCount = source.viewCount();
            this.target = source.target();
            this.hasVideo = source.hasVideo();
            this.premiumContent = source.premiumContent();
            this.autoPlay = source.autoPlay();
            this.videoUrl = source.videoUrl();
            this.recommended = source.recommended();
            this.viral = source.viral();
            this.newsSource = source.newsSource();
        }

        @Override
        public NewsItem.Builder order(double order) {
            this.order = order;
            return this;
        }

        @Override
        public NewsItem.Builder image(String image) {
            this.image = image;
            return this;
        }

        @Override
        public NewsItem.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public NewsItem.Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public NewsItem.Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public NewsItem.Builder time(Long time) {
            this.time = time;
            return this;
        }

        @Override
        public NewsItem.Builder readTime(Integer readTime) {
            this.readTime = readTime;
            return this;
        }

        @Override
        public NewsItem.Builder viewCount(Long viewCount) {
            this.viewCount = viewCount;
            return this;
        }

        @Override
        public NewsItem.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public NewsItem.Builder hasVideo(Boolean hasVideo) {
            this.hasVideo = hasVideo;
            return this;
        }

        @Override
        public NewsItem.Builder premiumContent(Boolean premiumContent) {
            this.premiumContent = premiumContent;
            return this;
        }

        @Override
        public NewsItem.Builder autoPlay(Boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        @Override
        public NewsItem.Builder videoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        @Override
        public NewsItem.Builder recommended(Boolean recommended) {
            this.recommended = recommended;
            return this;
        }

        @Override
        public NewsItem.Builder viral(Boolean viral) {
            this.viral = viral;
            return this;
        }

        @Override
        public NewsItem.Builder newsSource(Author newsSource) {
            this.newsSource = newsSource;
            return this;
        }

        @Override
        public NewsItem build() {
            String missing = "";
            if (this.order == null) {
                missing += " order";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new NewsItemImpl(this.order, this.image, this.id, this.title, this.subtitle, this.time, this.readTime, this.viewCount, this.target, this.hasVideo, this.premiumContent, this.autoPlay, this.videoUrl, this.recommended, this.viral, this.newsSource);
        }
    }
}
