/*
 * Converts Comment values to and from JSON through a Gson TypeAdapter nested in an abstract
 * Comment type whose constructor only forwards its fifteen values to MedalCommentBase. write puts
 * every property under a short key such as e_a, au or lc and writes an explicit null for absent
 * ones. read accepts that short key or a long alias for each property except ads, then builds a
 * FullComment. Delegate adapters are fetched from the shared Gson on first use and cached in
 * volatile fields that both directions reuse. Defaults from the chained setDefault methods seed
 * each field before parsing, so they affect only read calls made after they are set.
 */
package app.comment2;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Abstract Comment subclass whose constructor passes its fifteen values unchanged to
 * MedalCommentBase, in the same order the adapter's read uses for FullComment.
 */
abstract class AutoValueComment extends MedalCommentBase {
    AutoValueComment(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String avatarUrl, String name, String comment, Long date, Integer likeCount, Integer dislikeCount, Boolean userStatus, CommentList2 commentReply, String commentUrl) {
        super(ads, atom, id, target, flags, options, avatarUrl, name, comment, date, likeCount, dislikeCount, userStatus, commentReply, commentUrl);
    }

    /**
     * One instance holds a Gson reference, lazily filled delegate adapters and per-property
     * defaults used by read.
     */
    public static final class GsonAdapter extends TypeAdapter<Comment> {
        private final Gson gson;
        /**
         * Delegate adapters start null and are filled on first use by whichever of write or read
         * needs them. volatile makes a stored adapter visible to other threads, and a race at
         * worst fetches the same type's adapter twice from gson.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<CommentList2> commentReplyAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Long> longAdapter;
        /**
         * Built from a parameterized List<PageElement> token so that elements go through
         * PageElement's adapter rather than Gson's untyped handling of a raw List.
         */
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Starting values for read. A property missing from the JSON, or present as null, keeps
         * its default, which stays null unless a setDefault method changed it.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultAvatar = null;
        private String defaultName = null;
        private String defaultComment = null;
        private Long defaultDate = null;
        private Integer defaultLikeCount = null;
        private Integer defaultDislikeCount = null;
        private Boolean defaultUserStatus = null;
        private CommentList2 defaultCommentReply = null;
        private String defaultCommentUrl = null;


        /**
         * Every delegate adapter comes from this Gson, so both directions follow whatever that
         * instance was configured with.
         */
        public GsonAdapter(Gson gson) {
            this.gson = gson;
        }


        /**
         * Writes one JSON object with all fifteen keys in a fixed order, so every key is present
         * even when its value is null. A null Comment becomes a JSON null instead of an object.
         */
        @Override
        public void write(JsonWriter jsonWriter, Comment object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // ads is the one property whose written key is also its only accepted key on the read
            // side.
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local so that the null check and the
                // write use the same adapter.
                TypeAdapter<AdLoader> typeAdapter = this.adsAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> typeAdapter = this.atomAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                // id, avatar, name, comment and commentUrl share one String adapter, and whichever
                // of them is written first fills the cache.
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> typeAdapter = this.targetAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> typeAdapter = this.flagsAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> typeAdapter = this.optionsAdapter;
                if (typeAdapter == null) {
                    // Unchecked cast: getAdapter with a token from getParameterized is typed as a
                    // wildcard adapter, but the token describes exactly List<PageElement>.
                    typeAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.options());
            }
            // The avatar is written under au, and read also accepts avatar_url for it.
            jsonWriter.name("au");
            if (object.avatar() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.avatar());
            }
            jsonWriter.name("n");
            if (object.name() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.name());
            }
            jsonWriter.name("c");
            if (object.comment() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.comment());
            }
            jsonWriter.name("d");
            if (object.date() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Long> typeAdapter = this.longAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(Long.class);
                    this.longAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.date());
            }
            // Both counts share the integerAdapter cache with read.
            jsonWriter.name("lc");
            if (object.likeCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> typeAdapter = this.integerAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.likeCount());
            }
            jsonWriter.name("dc");
            if (object.dislikeCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> typeAdapter = this.integerAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.dislikeCount());
            }
            jsonWriter.name("us");
            if (object.userStatus() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> typeAdapter = this.booleanAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(Boolean.class);
                    this.booleanAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.userStatus());
            }
            // Replies are written through whatever adapter gson resolves for CommentList2, which
            // gives a nested value under cr.
            jsonWriter.name("cr");
            if (object.commentReply() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<CommentList2> typeAdapter = this.commentReplyAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(CommentList2.class);
                    this.commentReplyAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.commentReply());
            }
            jsonWriter.name("cu");
            if (object.commentUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.commentUrl());
            }
            // A new property must be added here, in read's switch and in the FullComment call, or
            // it round-trips as its default.
            jsonWriter.endObject();
        }


        /**
         * Reads an object whose keys may come in any order, each under its short key or a long
         * alias (n or name, lc or like_count, and so on). A top-level JSON null returns null
         * rather than a Comment.
         */
        @Override
        public Comment read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from the adapter's default, so a key absent from the input leaves
            // that default in the result.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            String avatar = this.defaultAvatar;
            String name = this.defaultName;
            String comment = this.defaultComment;
            Long date = this.defaultDate;
            Integer likeCount = this.defaultLikeCount;
            Integer dislikeCount =this.defaultDislikeCount ;
            Boolean userStatus = this.defaultUserStatus;
            CommentList2 commentReply = this.defaultCommentReply;
            String commentUrl = this.defaultCommentUrl;
            // If a key repeats, the later value wins, because each case just overwrites its local.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped instead of stored, so an explicit null
                // keeps the default. For example, after setDefaultLikeCount(0), {"lc":null} reads
                // back as 0, not null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // The match is case-sensitive, so keys such as "Name" or "LC" fall to default and
                // are skipped.
                switch (_name) {
                    case "n":
                    case "name":
                        // Declared in this case but reused by the au, c and cu cases. Java scope
                        // covers the whole switch body but definite assignment does not carry
                        // over, so each of those cases assigns it before use.
                        TypeAdapter<String> stringAdapter;
                        stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        name = stringAdapter.read(jsonReader);
                        break;
                    case "au":
                    case "avatar_url":
                        stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        avatar = stringAdapter.read(jsonReader);
                        break;
                    case "c":
                    case "comment":
                        stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        comment = stringAdapter.read(jsonReader);
                        break;
                    case "d":
                    case "date":
                        TypeAdapter<Long> longAdapter;
                        longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = this.gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }
                        date = longAdapter.read(jsonReader);
                        break;
                    case "e_a":
                    case "atom":
                        TypeAdapter<Atom> atomAdapter;
                        atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = this.gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(jsonReader);
                        break;
                    // ads has only this one key, and no long alias is accepted.
                    case "ads":
                        TypeAdapter<AdLoader> adLoaderTypeAdapter;
                        adLoaderTypeAdapter = this.adsAdapter;
                        if (adLoaderTypeAdapter == null) {
                            adLoaderTypeAdapter = this.gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adLoaderTypeAdapter;
                        }
                        ads = adLoaderTypeAdapter.read(jsonReader);
                        break;
                    case "e_i":
                    case "id":
                        TypeAdapter<String> stringTypeAdapter;
                        stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        id = stringTypeAdapter.read(jsonReader);
                        break;
                    case "e_t":
                    case "target":
                        TypeAdapter<PageElement> pageElementTypeAdapter;
                        pageElementTypeAdapter = this.targetAdapter;
                        if (pageElementTypeAdapter == null) {
                            pageElementTypeAdapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = pageElementTypeAdapter;
                        }
                        target = pageElementTypeAdapter.read(jsonReader);
                        break;
                    case "e_f":
                    case "flags":
                        TypeAdapter<Flags> flagsTypeAdapter;
                        flagsTypeAdapter = this.flagsAdapter;
                        if (flagsTypeAdapter == null) {
                            flagsTypeAdapter = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsTypeAdapter;
                        }
                        flags = flagsTypeAdapter.read(jsonReader);
                        break;
                    case "e_o":
                    case "options":
                        TypeAdapter<List<PageElement>> listTypeAdapter;
                        listTypeAdapter = this.optionsAdapter;
                        if (listTypeAdapter == null) {
                            // Same cast as in write, and both directions store the result in the
                            // one optionsAdapter field.
                            listTypeAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = listTypeAdapter;
                        }
                        options = listTypeAdapter.read(jsonReader);
                        break;
                    case "lc":
                    case "like_count":
                        TypeAdapter<Integer> integerTypeAdapter;
                        integerTypeAdapter = this.integerAdapter;
                        if (integerTypeAdapter == null) {
                            integerTypeAdapter = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = integerTypeAdapter;
                        }
                        likeCount = integerTypeAdapter.read(jsonReader);
                        break;
                    case "dc":
                    case "dislike_count":
                        // Reuses integerTypeAdapter declared under lc, assigning it first for the
                        // same scoping reason as the String cases.
                        integerTypeAdapter = this.integerAdapter;
                        if (integerTypeAdapter == null) {
                            integerTypeAdapter = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = integerTypeAdapter;
                        }
                        dislikeCount = integerTypeAdapter.read(jsonReader);
                        break;
                    case "us":
                    case "user_status":
                        TypeAdapter<Boolean> booleanTypeAdapter;
                        booleanTypeAdapter = this.booleanAdapter;
                        if (booleanTypeAdapter == null) {
                            booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanTypeAdapter;
                        }
                        userStatus = booleanTypeAdapter.read(jsonReader);
                        break;
                    case "cr":
                    case "comment_reply":
                        TypeAdapter<CommentList2> commentListTypeAdapter;
                        commentListTypeAdapter = this.commentReplyAdapter;
                        if (commentListTypeAdapter == null) {
                            commentListTypeAdapter = this.gson.getAdapter(CommentList2.class);
                            this.commentReplyAdapter = commentListTypeAdapter;
                        }
                        commentReply = commentListTypeAdapter.read(jsonReader);
                        break;
                    case "cu":
                    case "comment_url":
                        stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        commentUrl = stringAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped whole, nested objects and arrays included, so extra
                    // fields do not break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            // endObject needs every value in the object consumed, and the loop ensures this by
            // reading, skipping or consuming the null of each one.
            jsonReader.endObject();
            // Order matters here: avatar, name and comment are adjacent Strings, and likeCount and
            // dislikeCount are adjacent Integers, so a swap would still compile and mix up the
            // values.
            return new FullComment(ads, atom, id, target, flags, options, avatar, name, comment, date, likeCount, dislikeCount, userStatus, commentReply, commentUrl);
        }


        /**
         * Each setter returns this for chaining, e.g. new
         * GsonAdapter(gson).setDefaultLikeCount(0).setDefaultDislikeCount(0). The stored object
         * itself is passed to every Comment that read builds without that key.
         */
        public GsonAdapter setDefaultAds(AdLoader adLoader) {
            defaultAds = adLoader;
            return this;
        }


        public GsonAdapter setDefaultAtom(Atom atom) {
            defaultAtom = atom;
            return this;
        }


        public GsonAdapter setDefaultId(String atom) {
            defaultId = atom;
            return this;
        }


        public GsonAdapter setDefaultTarget(PageElement pageElement) {
            defaultTarget = pageElement;
            return this;
        }


        public GsonAdapter setDefaultFlags(Flags flags) {
            defaultFlags = flags;
            return this;
        }


        /**
         * The list is stored as given and passed to FullComment as the same instance on each read
         * that lacks e_o and options.
         */
        public GsonAdapter setDefaultOptions(List<PageElement> pageElementList) {
            defaultOptions = pageElementList;
            return this;
        }


        public GsonAdapter setDefaultAvatar(String avatarUrl) {
            defaultAvatar = avatarUrl;
            return this;
        }


        public GsonAdapter setDefaultName(String name) {
            defaultName = name;
            return this;
        }


        public GsonAdapter setDefaultComment(String comment) {
            defaultComment = comment;
            return this;
        }


        public GsonAdapter setDefaultDate(Long date) {
            defaultDate = date;
            return this;
        }


        public GsonAdapter setDefaultLikeCount(Integer likeCount) {
            defaultLikeCount = likeCount;
            return this;
        }


        public GsonAdapter setDefaultDislikeCount(Integer disLikeCount) {
            defaultDislikeCount = disLikeCount;
            return this;
        }


        public GsonAdapter setDefaultUserStatus(Boolean userStatus) {
            defaultUserStatus = userStatus;
            return this;
        }


        /**
         * Used for reads whose object has neither cr nor comment_reply, or has them only as null.
         */
        public GsonAdapter setDefaultCommentReply(CommentList2 replay) {
            defaultCommentReply = replay;
            return this;
        }


        public GsonAdapter setDefaultCommentUrl(String commentUrl) {
            defaultCommentUrl = commentUrl;
            return this;
        }
    }
}
