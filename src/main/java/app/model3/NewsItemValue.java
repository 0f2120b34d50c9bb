/*
 * Holds a news item's sixteen fields by forwarding them to SmNewsBase, and provides a Gson
 * TypeAdapter that turns NewsItem values into JSON objects and back. write emits every key in one
 * fixed order and handles null fields itself. read starts each field from a configurable default,
 * overwrites it from matching keys in any order, and builds a NewsItemImpl. Delegate adapters for
 * each value type are fetched lazily from the shared Gson and cached in volatile fields. Defaults
 * are set through chained setters, and each read copies them once, at its start.
 */
package app.model3;

import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no state of its own; it only forwards its arguments.
 */
abstract class NewsItemValue extends SmNewsBase {
  NewsItemValue(
      double order,
      String image,
      String id,
      String title,
      String subtitle,
      Long time,
      Integer readTime,
      Long viewCount,
      PageElement target,
      Boolean hasVideo,
      Boolean premiumContent,
      Boolean autoPlay,
      String videoUrl,
      Boolean recommendedLinked,
      Boolean viral,
      Author source) {
    // Every argument is passed positionally in declaration order, so the two parameter lists must
    // stay aligned. Many neighbouring parameters share a type, such as the five Booleans, so a
    // swap would still compile.
    super(order, image, id, title, subtitle, time, readTime, viewCount, target,
        hasVideo, premiumContent, autoPlay, videoUrl, recommendedLinked, viral, source);
  }

  /**
   * Converts NewsItem values to and from JSON objects. One instance can be reused across calls,
   * and it keeps its cached delegates and its defaults between them.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<NewsItem> {
    /**
     * Each delegate stays null until a field of its type is first written or read, then is reused.
     * The fields are volatile so that another thread sees a stored adapter. Two threads may both
     * call gson.getAdapter, and whichever value is stored last is kept.
     */
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<Author> newsSourceAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<PageElement> targetAdapter;

    /**
     * These are the starting values for read. order starts at 0.0 and every other field starts
     * null, so a missing "order" key reads as 0.0 and any other missing key reads as null unless a
     * setter changes it.
     */
    private double defaultOrder = 0.0D;
    private String defaultImage = null;
    private String defaultId = null;
    private String defaultTitle = null;
    private String defaultSubtitle = null;
    private Long defaultTime = null;
    private Integer defaultReadTime = null;
    private Long defaultViewCount = null;
    private PageElement defaultTarget = null;
    private Boolean defaultHasVideo = null;
    private Boolean defaultPremiumContent = null;
    private Boolean defaultAutoPlay = null;
    private String defaultVideoUrl = null;
    private Boolean defaultRecommended = null;
    private Boolean defaultViral = null;
    private Author defaultNewsSource = null;
    /**
     * This is the source of every delegate, so any adapter registered on it for String, Long,
     * Author, PageElement and so on also governs these fields.
     */
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, NewsItem value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("order");

      // order is a primitive double and is never null, so it is written without a null check. The
      // Double delegate is looked up on first use and cached for later calls.
      TypeAdapter<Double> doubleTypeAdapter = doubleAdapter;
      if (doubleTypeAdapter == null) {
        doubleTypeAdapter = (doubleAdapter = gson.getAdapter(Double.class));
      }

      doubleTypeAdapter.write(out, value.order());
      out.name("image");

      // Each nullable field below follows the same steps: write null directly, or else take the
      // cached delegate for its type, fetching and storing it first if it is still null, and write
      // the value with it.
      if (value.image() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          stringTypeAdapter = stringAdapter;
        }

        stringTypeAdapter.write(out, value.image());
      }
      out.name("id");

      if (value.id() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter1 = stringAdapter;
        if (stringTypeAdapter1 == null) {
          stringAdapter = gson.getAdapter(String.class);
          stringTypeAdapter1 = stringAdapter;
        }

        stringTypeAdapter1.write(out, value.id());
      }
      out.name("title");

      if (value.title() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter2 = stringAdapter;
        if (stringTypeAdapter2 == null) {
          stringAdapter = gson.getAdapter(String.class);
          stringTypeAdapter2 = stringAdapter;
        }

        stringTypeAdapter2.write(out, value.title());
      }
      out.name("subtitle");

      if (value.subtitle() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter3 = stringAdapter;
        if (stringTypeAdapter3 == null) {
          stringAdapter = gson.getAdapter(String.class);
          stringTypeAdapter3 = stringAdapter;
        }

        stringTypeAdapter3.write(out, value.subtitle());
      }
      out.name("time");

      if (value.time() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Long> longTypeAdapter = longAdapter;
        if (longTypeAdapter == null) {
          longAdapter = gson.getAdapter(Long.class);
          longTypeAdapter = longAdapter;
        }

        // time and view_count share the one cached Long delegate, so whichever is written first
        // fetches it.
        longTypeAdapter.write(out, value.time());
      }
      out.name("read_time");

      if (value.readTime() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Integer> integerTypeAdapter = integerAdapter;
        if (integerTypeAdapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);
          integerTypeAdapter = integerAdapter;
        }

        integerTypeAdapter.write(out, value.readTime());
      }
      out.name("view_count");

      if (value.viewCount() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Long> longTypeAdapter1 = longAdapter;
        if (longTypeAdapter1 == null) {
          longAdapter = gson.getAdapter(Long.class);
          longTypeAdapter1 = longAdapter;
        }

        longTypeAdapter1.write(out, value.viewCount());
      }
      // The target is nested through whatever adapter gson returns for PageElement, so its JSON
      // shape comes entirely from that adapter.
      out.name("target");

      if (value.target() == null) {
        out.nullValue();
      } else {
        TypeAdapter<PageElement> pageElementTypeAdapter = targetAdapter;
        if (pageElementTypeAdapter == null) {
          targetAdapter = gson.getAdapter(PageElement.class);
          pageElementTypeAdapter = targetAdapter;
        }

        pageElementTypeAdapter.write(out, value.target());
      }
      out.name("has_video");

      if (value.hasVideo() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Boolean> booleanTypeAdapter = booleanAdapter;
        if (booleanTypeAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          booleanTypeAdapter = booleanAdapter;
        }

        booleanTypeAdapter.write(out, value.hasVideo());
      }
      out.name("premium_content");

      if (value.premiumContent() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Boolean> booleanTypeAdapter1 = booleanAdapter;
        if (booleanTypeAdapter1 == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          booleanTypeAdapter1 = booleanAdapter;
        }

        booleanTypeAdapter1.write(out, value.premiumContent());
      }
      out.name("auto_play");

      if (value.autoPlay() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Boolean> booleanTypeAdapter2 = booleanAdapter;
        if (booleanTypeAdapter2 == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          booleanTypeAdapter2 = booleanAdapter;
        }

        booleanTypeAdapter2.write(out, value.autoPlay());
      }
      out.name("video_url");

      if (value.videoUrl() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter4 = stringAdapter;
        if (stringTypeAdapter4 == null) {
          stringAdapter = gson.getAdapter(String.class);
          stringTypeAdapter4 = stringAdapter;
        }

        stringTypeAdapter4.write(out, value.videoUrl());
      }
      // The value comes from recommended() and goes under the key "recommended", which read maps
      // back to the same field.
      out.name("recommended");

      if (value.recommended() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Boolean> booleanTypeAdapter3 = booleanAdapter;
        if (booleanTypeAdapter3 == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          booleanTypeAdapter3 = booleanAdapter;
        }

        booleanTypeAdapter3.write(out, value.recommended());
      }
      out.name("viral");

      if (value.viral() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Boolean> booleanTypeAdapter4 = booleanAdapter;
        if (booleanTypeAdapter4 == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          booleanTypeAdapter4 = booleanAdapter;
        }

        booleanTypeAdapter4.write(out, value.viral());
      }
      // newsSource() is written under the key "source", and read maps "source" back into
      // newsSource.
      out.name("source");

      if (value.newsSource() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Author> authorTypeAdapter = newsSourceAdapter;
        if (authorTypeAdapter == null) {
          newsSourceAdapter = gson.getAdapter(Author.class);
          authorTypeAdapter = newsSourceAdapter;
        }

        authorTypeAdapter.write(out, value.newsSource());
      }
      out.endObject();
    }

    @Override
    public NewsItem read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // The locals start from the defaults, so a missing key keeps its default. The defaults are
      // copied once here, so a setter called while a read is running does not change that item.
      double order = defaultOrder;
      String image = defaultImage;
      String id = defaultId;
      String title = defaultTitle;
      String subtitle = defaultSubtitle;
      Long time = defaultTime;
      Integer readTime = defaultReadTime;
      Long viewCount = defaultViewCount;
      PageElement target = defaultTarget;
      Boolean hasVideo = defaultHasVideo;
      Boolean premiumContent = defaultPremiumContent;
      Boolean autoPlay = defaultAutoPlay;
      String videoUrl = defaultVideoUrl;
      Boolean recommended = defaultRecommended;
      Boolean viral = defaultViral;
      Author newsSource = defaultNewsSource;
      // Keys may arrive in any order. If a key repeats, each occurrence overwrites the last, so
      // for {"id":"a","id":"b"} the item's id is "b".
      while (in.hasNext()) {
        String str = in.nextName();
        // A JSON null is consumed and skipped, so the field keeps its default instead of becoming
        // null. For example, after setDefaultViral(true), {"viral":null} reads as viral = true.
        // This check runs before the switch, so no delegate ever reads a null.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          // str is never null, because nextName returns the property name or throws.
          switch (str) {
            case "has_video" : {
              TypeAdapter<Boolean> booleanTypeAdapter = booleanAdapter;
              if (booleanTypeAdapter == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                booleanTypeAdapter = booleanAdapter;
              }
              hasVideo = booleanTypeAdapter.read(in);
              break;
            }
            case "read_time" : {
              TypeAdapter<Integer> integerTypeAdapter = integerAdapter;
              if (integerTypeAdapter == null) {
                integerAdapter = gson.getAdapter(Integer.class);
                integerTypeAdapter = integerAdapter;
              }
              readTime = integerTypeAdapter.read(in);
              break;
            }
            case "image" : {
              TypeAdapter<String> stringTypeAdapter = stringAdapter;
              if (stringTypeAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
                stringTypeAdapter = stringAdapter;
              }
              image = stringTypeAdapter.read(in);
              break;
            }
            case "order" : {
              TypeAdapter<Double> doubleTypeAdapter = doubleAdapter;
              if (doubleTypeAdapter == null) {
                doubleAdapter = gson.getAdapter(Double.class);
                doubleTypeAdapter = doubleAdapter;
              }
              // Unboxing the Double cannot meet null here, because null values were consumed
              // above. A token that is not a number makes the Double delegate throw, and the whole
              // read fails.
              order = doubleTypeAdapter.read(in);
              break;
            }
            case "viral" : {
              TypeAdapter<Boolean> booleanTypeAdapter1 = booleanAdapter;
              if (booleanTypeAdapter1 == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                booleanTypeAdapter1 = booleanAdapter;
              }
              viral = booleanTypeAdapter1.read(in);
              break;
            }
            case "recommended" : {
              TypeAdapter<Boolean> booleanTypeAdapter2 = booleanAdapter;
              if (booleanTypeAdapter2 == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                booleanTypeAdapter2 = booleanAdapter;
              }
              recommended = booleanTypeAdapter2.read(in);
              break;
            }
            case "subtitle" : {
              TypeAdapter<String> stringTypeAdapter1 = stringAdapter;
              if (stringTypeAdapter1 == null) {
                stringAdapter = gson.getAdapter(String.class);
                stringTypeAdapter1 = stringAdapter;
              }
              subtitle = stringTypeAdapter1.read(in);
              break;
            }
            case "id" : {
              TypeAdapter<String> stringTypeAdapter2 = stringAdapter;
              if (stringTypeAdapter2 == null) {
                stringAdapter = gson.getAdapter(String.class);
                stringTypeAdapter2 = stringAdapter;
              }
              id = stringTypeAdapter2.read(in);
              break;
            }
            case "target" : {
              TypeAdapter<PageElement> pageElementTypeAdapter = targetAdapter;
              if (pageElementTypeAdapter == null) {
                targetAdapter = gson.getAdapter(PageElement.class);
                pageElementTypeAdapter = targetAdapter;
              }
              // A nested target is read by the same PageElement adapter that write uses, so the
              // two directions stay symmetric.
              target = pageElementTypeAdapter.read(in);
              break;
            }
            case "premium_content" : {
              TypeAdapter<Boolean> booleanTypeAdapter3 = booleanAdapter;
              if (booleanTypeAdapter3 == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                booleanTypeAdapter3 = booleanAdapter;
              }
              premiumContent = booleanTypeAdapter3.read(in);
              break;
            }
            case "auto_play" : {
              TypeAdapter<Boolean> booleanTypeAdapter4 = booleanAdapter;
              if (booleanTypeAdapter4 == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                booleanTypeAdapter4 = booleanAdapter;
              }
              autoPlay = booleanTypeAdapter4.read(in);
              break;
            }
            case "video_url" : {
              TypeAdapter<String> stringTypeAdapter3 = stringAdapter;
              if (stringTypeAdapter3 == null) {
                stringAdapter = gson.getAdapter(String.class);
                stringTypeAdapter3 = stringAdapter;
              }
              videoUrl = stringTypeAdapter3.read(in);
              break;
            }
            case "title" : {
              TypeAdapter<String> stringTypeAdapter4 = stringAdapter;
              if (stringTypeAdapter4 == null) {
                stringAdapter = gson.getAdapter(String.class);
                stringTypeAdapter4 = stringAdapter;
              }
              title = stringTypeAdapter4.read(in);
              break;
            }
            case "time" : {
              TypeAdapter<Long> longTypeAdapter = longAdapter;
              if (longTypeAdapter == null) {
                longAdapter = gson.getAdapter(Long.class);
                longTypeAdapter = longAdapter;
              }
              time = longTypeAdapter.read(in);
              break;
            }
            case "view_count" : {
              TypeAdapter<Long> longTypeAdapter1 = longAdapter;
              if (longTypeAdapter1 == null) {
                longAdapter = gson.getAdapter(Long.class);
                longTypeAdapter1 = longAdapter;
              }
              viewCount = longTypeAdapter1.read(in);
              break;
            }
            case "source" : {
              TypeAdapter<Author> authorTypeAdapter = newsSourceAdapter;
              if (authorTypeAdapter == null) {
                newsSourceAdapter = gson.getAdapter(Author.class);
                authorTypeAdapter = newsSourceAdapter;
              }
              newsSource = authorTypeAdapter.read(in);
              break;
            }
            // An unknown key has its whole value skipped, including any nested object or array.
            // The stream stays aligned for the next name, and extra fields in the JSON are
            // ignored.
            default : {
              in.skipValue();
            }
          }
        }
      }
      // endObject requires that every name in the object has been consumed. The loop guarantees
      // this, because every branch reads, skips or nulls exactly one value.
      in.endObject();
      // The values are passed positionally, so this order must match NewsItemImpl's constructor.
      // recommended fills the recommendedLinked position and newsSource fills the source position.
      return new NewsItemImpl(order, image, id, title, subtitle, time, readTime, viewCount, target,
          hasVideo, premiumContent, autoPlay, videoUrl, recommended, viral, newsSource);
    }

    /**
     * Each setter replaces the value read starts from for one field and returns this so that calls
     * can be chained. A default applies both when the key is missing and when its value is null.
     */
    public GsonTypeAdapter setDefaultOrder(double defaultOrder) {
      this.defaultOrder = defaultOrder;
      return this;
    }

    public GsonTypeAdapter setDefaultImage(String defaultImage) {
      this.defaultImage = defaultImage;
      return this;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultSubtitle(String defaultSubtitle) {
      this.defaultSubtitle = defaultSubtitle;
      return this;
    }

    public GsonTypeAdapter setDefaultTime(Long defaultTime) {
      this.defaultTime = defaultTime;
      return this;
    }

    public GsonTypeAdapter setDefaultReadTime(Integer defaultReadTime) {
      this.defaultReadTime = defaultReadTime;
      return this;
    }

    public GsonTypeAdapter setDefaultViewCount(Long defaultViewCount) {
      this.defaultViewCount = defaultViewCount;
      return this;
    }

    /**
     * The same PageElement instance is placed into every item that is read without a target.
     */
    public GsonTypeAdapter setDefaultTarget(PageElement defaultTarget) {
      this.defaultTarget = defaultTarget;
      return this;
    }

    public GsonTypeAdapter setDefaultHasVideo(Boolean defaultHasVideo) {
      this.defaultHasVideo = defaultHasVideo;
      return this;
    }

    public GsonTypeAdapter setDefaultPremiumContent(Boolean defaultPremiumContent) {
      this.defaultPremiumContent = defaultPremiumContent;
      return this;
    }

    public GsonTypeAdapter setDefaultAutoPlay(Boolean defaultAutoPlay) {
      this.defaultAutoPlay = defaultAutoPlay;
      return this;
    }

    public GsonTypeAdapter setDefaultVideoUrl(String defaultVideoUrl) {
      this.defaultVideoUrl = defaultVideoUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultRecommended(Boolean defaultRecommended) {
      this.defaultRecommended = defaultRecommended;
      return this;
    }

    public GsonTypeAdapter setDefaultViral(Boolean defaultViral) {
      this.defaultViral = defaultViral;
      return this;
    }

    /**
     * For example, setDefaultNewsSource(a) gives every item a as its source unless the JSON has a
     * non-null "source".
     */
    public GsonTypeAdapter setDefaultNewsSource(Author defaultNewsSource) {
      this.defaultNewsSource = defaultNewsSource;
      return this;
    }
  }
}
