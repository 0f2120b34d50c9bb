/*
 * Converts GradientStyle values to and from JSON objects through a Gson TypeAdapter. write emits
 * the ten properties under their short keys in a fixed order. read accepts either the short or the
 * long key for each property, ignores unknown keys and explicit nulls, and starts each property
 * from an adapter-level default before it builds a StrokeForecast. The adapter for each property
 * type is fetched from the Gson instance on first use and cached in a volatile field. Stroke and
 * background colors share one cached adapter. The abstract class itself only forwards its
 * constructor arguments to its parent.
 */
package com.lanravia.medal.universe.forecast.drawableforecast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Model implementation for {@link GradientStyle}
 */
abstract class GradientDrawableModelGson extends AbstractGradientDrawableModel {



    /**
     * Forwards all ten values unchanged, so the parent constructor's null checks on atom and flags
     * apply here too.
     */
    GradientDrawableModelGson(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ColorValue strokeColor,
            ColorValue backColor,
            Float cornerRadius,
            Integer strokeWidth) {
        super(ads, atom, id, target, flags, options, strokeColor, backColor, cornerRadius, strokeWidth);
    }

    /**
     * The Gson instance is used only to look up delegate adapters for the property types. This
     * adapter never reads fields by reflection.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GradientStyle> {

        private final Gson gson;
        /**
         * These seed every read call. When a key is absent or null in the JSON, read keeps
         * whatever the default holds, which is null unless a setDefault method was called.
         * Defaults are copied into locals at the start of each read, so a change only affects
         * reads that start after it.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ColorValue defaultStrokeColor = null;
        private ColorValue defaultBackColor = null;
        private Float defaultCornerRadius = null;
        private Integer defaultStrokeWidth = null;
        /**
         * These start null and are filled on first use. Each use reads the field into a local
         * once. If two threads race on the first call, both fetch an adapter from Gson, and each
         * goes on with the one it fetched.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * A single cache serves both strokeColor and backColor, because both are ColorValue.
         */
        private volatile TypeAdapter<ColorValue> colorAdapter;
        private volatile TypeAdapter<Float> cornerRadiusAdapter;
        private volatile TypeAdapter<Integer> strokeWidthAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }



        /**
         * A null style becomes a JSON null. Otherwise all ten names are written in a fixed order,
         * with a JSON null for each absent value. Whether those null entries actually appear
         * depends on the writer's serializeNulls setting. ads is written under its long name, and
         * the rest use short keys such as e_a and sw.
         */
        @Override
        public void write(JsonWriter jsonWriter, GradientStyle object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.beginObject();
                jsonWriter.name("ads");
                if (object.ads() == null) jsonWriter.nullValue();
                else {
                    // The raw local type lets the accessor value be passed to write without a
                    // cast. If the field is still null, the adapter is looked up and cached before
                    // use.
                    TypeAdapter adsAdapter = this.adsAdapter;
                    if (adsAdapter == null) {
                        this.adsAdapter = adsAdapter = this.gson.getAdapter(AdLoader.class);
                    }
                    adsAdapter.write(jsonWriter, object.ads());
                }
                jsonWriter.name("e_a");
                if (object.atom() == null) jsonWriter.nullValue();
                else {
                    TypeAdapter atomAdapter = this.atomAdapter;
                    if (atomAdapter == null) {
                        this.atomAdapter = atomAdapter = this.gson.getAdapter(Atom.class);
                    }
                    atomAdapter.write(jsonWriter, object.atom());
                }
                jsonWriter.name("e_i");
                if (object.id() == null) jsonWriter.nullValue();
                else {
                    TypeAdapter idAdapter = this.idAdapter;
                    if (idAdapter == null) {
                        this.idAdapter = idAdapter = this.gson.getAdapter(String.class);
                    }
                    idAdapter.write(jsonWriter, object.id());
                }
                jsonWriter.name("e_t");
                if (object.target() == null) jsonWriter.nullValue();
                else {
                    TypeAdapter targetAdapter = this.targetAdapter;
                    if (targetAdapter == null) {
                        this.targetAdapter = targetAdapter = this.gson.getAdapter(PageElement.class);
                    }
                    targetAdapter.write(jsonWriter, object.target());
                }
                jsonWriter.name("e_f");
                if (object.flags() == null) jsonWriter.nullValue();
                else {
                    TypeAdapter flagsAdapter = this.flagsAdapter;
                    if (flagsAdapter == null) {
                        this.flagsAdapter = flagsAdapter = this.gson.getAdapter(Flags.class);
                    }
                    flagsAdapter.write(jsonWriter, object.flags());
                }
                jsonWriter.name("e_o");
                if (object.options() == null) jsonWriter.nullValue();
                else {
                    TypeAdapter optionsAdapter = this.optionsAdapter;
                    if (optionsAdapter == null) {
                        // A parameterized token makes Gson build a list adapter that handles each
                        // element with the PageElement adapter, rather than a raw-list adapter.
                        this.optionsAdapter = optionsAdapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    }
                    optionsAdapter.write(jsonWriter, object.options());
                }
                jsonWriter.name("st");
                if (object.strokeColor() == null) jsonWriter.nullValue();
                else {
                    TypeAdapter colorAdapter = this.colorAdapter;
                    if (colorAdapter == null) {
                        this.colorAdapter = colorAdapter = this.gson.getAdapter(ColorValue.class);
                    }
                    colorAdapter.write(jsonWriter, object.strokeColor());
                }
                // Reuses the color adapter cached for strokeColor. If strokeColor was null, so
                // nothing was cached yet, it fetches one here.
                jsonWriter.name("bc");
                if (object.backColor() == null) jsonWriter.nullValue();
                else {
                    TypeAdapter colorAdapter = this.colorAdapter;
                    if (colorAdapter == null) {
                        this.colorAdapter = colorAdapter = this.gson.getAdapter(ColorValue.class);
                    }
                    colorAdapter.write(jsonWriter, object.backColor());
                }
                jsonWriter.name("cr");
                if (object.cornerRadius() == null) jsonWriter.nullValue();
                else {
                    TypeAdapter cornerRadiusAdapter = this.cornerRadiusAdapter;
                    if (cornerRadiusAdapter == null) {
                        this.cornerRadiusAdapter = cornerRadiusAdapter = this.gson.getAdapter(Float.class);
                    }
                    cornerRadiusAdapter.write(jsonWriter, object.cornerRadius());
                }
                jsonWriter.name("sw");
                if (object.strokeWidth() == null) jsonWriter.nullValue();
                else {
                    TypeAdapter strokeWidthAdapter = this.strokeWidthAdapter;
                    if (strokeWidthAdapter == null) {
                        this.strokeWidthAdapter = strokeWidthAdapter = this.gson.getAdapter(Integer.class);
                    }
                    strokeWidthAdapter.write(jsonWriter, object.strokeWidth());
                }
                jsonWriter.endObject();
            }
        }

        /**
         * A top-level JSON null returns null. Otherwise the reader must be at an object, and
         * beginObject throws if it is not.
         */
        @Override
        public GradientStyle read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            } else {
                jsonReader.beginObject();
                AdLoader ads = this.defaultAds;
                Atom atom = this.defaultAtom;
                String id = this.defaultId;
                PageElement target = this.defaultTarget;
                Flags flags = this.defaultFlags;
                List<PageElement> options = this.defaultOptions;
                ColorValue strokeColor = this.defaultStrokeColor;
                ColorValue backColor = this.defaultBackColor;
                Float cornerRadius = this.defaultCornerRadius;
                Integer strokeWidth = this.defaultStrokeWidth;

                while (jsonReader.hasNext()) {
                    String _name = jsonReader.nextName();
                    // A key whose value is null is consumed and ignored, so the local keeps its
                    // default. For example, {"cr":null} with a default corner radius of 4f yields
                    // 4f, not null.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else {
                        // The short and long names share a case. When both appear, the later one
                        // wins: {"e_i":"a","id":"b"} gives id "b".
                        switch (_name) {
                            case "ads":
                                TypeAdapter adsAdapter = this.adsAdapter;
                                if (adsAdapter == null) {
                                    this.adsAdapter = adsAdapter = this.gson.getAdapter(AdLoader.class);
                                }

                                ads = (AdLoader) adsAdapter.read(jsonReader);
                                break;
                            case "e_a":
                            case "atom":
                                TypeAdapter atomAdapter = this.atomAdapter;
                                if (atomAdapter == null) {
                                    this.atomAdapter = atomAdapter = this.gson.getAdapter(Atom.class);
                                }

                                atom = (Atom) atomAdapter.read(jsonReader);
                                break;
                            case "e_i":
                            case "id":
                                TypeAdapter idAdapter = this.idAdapter;
                                if (idAdapter == null) {
                                    this.idAdapter = idAdapter = this.gson.getAdapter(String.class);
                                }

                                id = (String) idAdapter.read(jsonReader);
                                break;
                            case "e_t":
                            case "target":
                                TypeAdapter targetAdapter = this.targetAdapter;
                                if (targetAdapter == null) {
                                    this.targetAdapter = targetAdapter = this.gson.getAdapter(PageElement.class);
                                }

                                target = (PageElement) targetAdapter.read(jsonReader);
                                break;
                            case "e_f":
                            case "flags":
                                TypeAdapter flagsAdapter = this.flagsAdapter;
                                if (flagsAdapter == null) {
                                    this.flagsAdapter = flagsAdapter = this.gson.getAdapter(Flags.class);
                                }

                                flags = (Flags) flagsAdapter.read(jsonReader);
                                break;
                            case "e_o":
                            case "options":
                                TypeAdapter optionsAdapter = this.optionsAdapter;
                                if (optionsAdapter == null) {
                                    this.optionsAdapter = optionsAdapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                }

                                options = (List) optionsAdapter.read(jsonReader);
                                break;
                            case "st":
                            case "stroke_color":
                                TypeAdapter colorAdapter = this.colorAdapter;
                                if (colorAdapter == null) {
                                    this.colorAdapter = colorAdapter = this.gson.getAdapter(ColorValue.class);
                                }

                                strokeColor = (ColorValue) colorAdapter.read(jsonReader);
                                break;
                            case "bc":
                            case "back_color":
                                // This reuses the local declared under the stroke-color case,
                                // because all switch cases share one scope. The assignment here
                                // makes it definitely assigned when control jumps straight to this
                                // label.
                                colorAdapter = this.colorAdapter;
                                if (colorAdapter == null) {
                                    this.colorAdapter = colorAdapter = this.gson.getAdapter(ColorValue.class);
                                }

                                backColor = (ColorValue) colorAdapter.read(jsonReader);
                                break;
                            case "cr":
                            case "corner_radius":
                                TypeAdapter cornerRadiusAdapter = this.cornerRadiusAdapter;
                                if (cornerRadiusAdapter == null) {
                                    this.cornerRadiusAdapter = cornerRadiusAdapter = this.gson.getAdapter(Float.class);
                                }

                                cornerRadius = (Float) cornerRadiusAdapter.read(jsonReader);
                                break;
                            case "sw":
                            case "stroke_width":
                                TypeAdapter strokeWidthAdapter = this.strokeWidthAdapter;
                                if (strokeWidthAdapter == null) {
                                    this.strokeWidthAdapter = strokeWidthAdapter = this.gson.getAdapter(Integer.class);
                                }

                                strokeWidth = (Integer) strokeWidthAdapter.read(jsonReader);
                                break;
                            // skipValue discards the whole value of an unknown key, including a
                            // nested object or array, so the next nextName stays aligned.
                            default:
                                jsonReader.skipValue();
                        }
                    }
                }

                // No required-property check happens here. When atom or flags is absent from the
                // JSON, the constructor receives the adapter's default for it, which is null
                // unless a default was set.
                jsonReader.endObject();
                return new StrokeForecast(ads, atom, id, target, flags, options, strokeColor, backColor, cornerRadius, strokeWidth);
            }
        }

        /**
         * Each setter returns the adapter for chaining. The value is stored by reference and
         * handed to every later read that lacks the key. A default options list is therefore
         * shared by all styles built from it.
         */
        public GsonTypeAdapter setDefaultAds(AdLoader ads) {
            this.defaultAds = ads;
            return this;
        }

        public GsonTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public GsonTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public GsonTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public GsonTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public GsonTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public GsonTypeAdapter setDefaultStrokeColor(ColorValue strokeColor) {
            this.defaultStrokeColor = strokeColor;
            return this;
        }

        public GsonTypeAdapter setDefaultBackColor(ColorValue backColor) {
            this.defaultBackColor = backColor;
            return this;
        }

        public GsonTypeAdapter setDefaultCornerRadius(Float cornerRadius) {
            this.defaultCornerRadius = cornerRadius;
            return this;
        }

        public GsonTypeAdapter setDefaultStrokeWidth(Integer strokeWidth) {
            this.defaultStrokeWidth = strokeWidth;
            return this;
        }
    }
}
