/*
 * Converts InputText models to and from JSON with Gson, using one delegate adapter and one
 * configurable default per field. write always emits thirteen short keys, and read also accepts a
 * long name for each key. read starts every field at its default, overwrites it only from a
 * present, non-null value, skips unknown keys and builds an InputTextParcel. The setDefault
 * methods return the adapter for chaining and must be called before read so their values apply.
 */
package input;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state of its own; the constructor forwards all thirteen values unchanged to
 * InputTextValue.
 */
abstract class InputTextModelBase extends InputTextValue {


    InputTextModelBase(Atom a_ti, String i_ti, PageElement t_ti, Flags f_ti, List<PageElement> o_ti, ImageSpec i_ti_, TextEntity h, ColorValue tc, Boolean i_r, String v, Integer l, Integer m_l, Integer i_t) {

        super(a_ti, i_ti, t_ti, f_ti, o_ti, i_ti_, h, tc, i_r, v, l, m_l, i_t);
    }

    /**
     * Each field pairs a delegate adapter taken from Gson with a default that starts null and
     * changes only through the matching setDefault method.
     */
    public static final class InputTextModelTypeAdapter extends TypeAdapter<InputText> {

        private final TypeAdapter<Atom> a_ti_adapter;

        private Atom a_ti_default = null;

        private final TypeAdapter<String> i_ti_adapter;

        private String i_ti_default = null;

        private final TypeAdapter<PageElement> t_ti_adapter;

        private PageElement t_ti_default = null;

        private final TypeAdapter<Flags> f_ti_adapter;

        private Flags f_ti_default = null;

        private final TypeAdapter<List<PageElement>> o_ti_adapter;

        private List<PageElement> o_ti_default = null;

        private final TypeAdapter<ImageSpec> i_ti_adapter_;

        private ImageSpec i_ti_default_ = null;

        private final TypeAdapter<TextEntity> h_adapter;

        private TextEntity h_default = null;

        private final TypeAdapter<ColorValue> tc_adapter;

        private ColorValue tc_default = null;

        private final TypeAdapter<Boolean> i_r_adapter;

        private Boolean i_r_default = null;

        private final TypeAdapter<String> v_adapter;

        private String v_default = null;

        private final TypeAdapter<Integer> l_adapter;

        private Integer l_default = null;

        private final TypeAdapter<Integer> m_l_adapter;

        private Integer m_l_default = null;

        private final TypeAdapter<Integer> i_t_adapter;

        private Integer i_t_default = null;

        /**
         * The delegates are fetched once here, so they reflect the adapters registered on gson at
         * construction time.
         */
        @SuppressWarnings("unchecked")
        public InputTextModelTypeAdapter(Gson gson) {

            this.a_ti_adapter = gson.getAdapter(Atom.class);

            this.i_ti_adapter = gson.getAdapter(String.class);

            this.t_ti_adapter = gson.getAdapter(PageElement.class);

            this.f_ti_adapter = gson.getAdapter(Flags.class);

            // TypeToken.getParameterized returns a wildcard-typed token, hence the unchecked cast;
            // the token names List of PageElement, so list elements pass through the PageElement
            // adapter.
            this.o_ti_adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));

            this.i_ti_adapter_ = gson.getAdapter(ImageSpec.class);

            this.h_adapter = gson.getAdapter(TextEntity.class);

            this.tc_adapter = gson.getAdapter(ColorValue.class);

            this.i_r_adapter = gson.getAdapter(Boolean.class);

            this.v_adapter = gson.getAdapter(String.class);

            this.l_adapter = gson.getAdapter(Integer.class);

            this.m_l_adapter = gson.getAdapter(Integer.class);

            this.i_t_adapter = gson.getAdapter(Integer.class);


        }

        /**
         * A default is stored by reference and reused by every later read on this adapter
         * instance.
         */
        public InputTextModelTypeAdapter setDefaultAtom(Atom a_ti) {

            this.a_ti_default = a_ti;

            return this;
        }

        public InputTextModelTypeAdapter setDefaultId(String i_ti) {

            this.i_ti_default = i_ti;

            return this;
        }

        public InputTextModelTypeAdapter setDefaultTarget(PageElement t_ti) {

            this.t_ti_default = t_ti;

            return this;
        }

        public InputTextModelTypeAdapter setDefaultFlags(Flags f_ti) {

            this.f_ti_default = f_ti;

            return this;
        }

        /**
         * Every model read without an options key receives this same list reference.
         */
        public InputTextModelTypeAdapter setDefaultOptions(List<PageElement> o_ti) {

            this.o_ti_default = o_ti;

            return this;
        }

        public InputTextModelTypeAdapter setDefaultIcon(ImageSpec i_ti_) {

            this.i_ti_default_ = i_ti_;

            return this;
        }

        public InputTextModelTypeAdapter setDefaultHint(TextEntity h) {

            this.h_default = h;

            return this;
        }

        public InputTextModelTypeAdapter setDefaultTextColor(ColorValue tc) {

            this.tc_default = tc;

            return this;
        }

        public InputTextModelTypeAdapter setDefaultIsRequired(Boolean i_r) {

            this.i_r_default = i_r;

            return this;
        }

        public InputTextModelTypeAdapter setDefaultValue(String v) {

            this.v_default = v;

            return this;
        }

        public InputTextModelTypeAdapter setDefaultMaxLine(Integer l) {

            this.l_default = l;

            return this;
        }

        public InputTextModelTypeAdapter setDefaultMaxLength(Integer m_l) {

            this.m_l_default = m_l;

            return this;
        }

        public InputTextModelTypeAdapter setDefaultInputType(Integer i_t) {

            this.i_t_default = i_t;

            return this;
        }


        /**
         * Every key is written in its short form whatever its value, so output always holds
         * thirteen names and read handles it through the short-key cases.
         */
        @Override
        public void write(JsonWriter out, InputText model) throws IOException {

            // A null model becomes JSON null rather than an empty object, matching the null branch
            // in read.
            if (model == null) {

                out.nullValue();

                return;
            }

            out.beginObject();

            out.name("e_a");

            this.a_ti_adapter.write(out, model.atom());

            out.name("e_i");

            this.i_ti_adapter.write(out, model.id());

            out.name("e_t");

            this.t_ti_adapter.write(out, model.target());

            out.name("e_f");

            this.f_ti_adapter.write(out, model.flags());

            out.name("e_o");

            this.o_ti_adapter.write(out, model.options());

            out.name("i");

            this.i_ti_adapter_.write(out, model.icon());

            out.name("h");

            this.h_adapter.write(out, model.hint());

            out.name("tc");

            this.tc_adapter.write(out, model.textColor());

            out.name("i_r");

            this.i_r_adapter.write(out, model.isRequired());

            out.name("v");

            this.v_adapter.write(out, model.value());

            out.name("l");

            this.l_adapter.write(out, model.maxLine());

            out.name("m_l");

            this.m_l_adapter.write(out, model.maxLength());

            out.name("i_t");

            this.i_t_adapter.write(out, model.inputType());


            out.endObject();
        }

        @Override
        public InputText read(JsonReader in) throws IOException {

            // A top-level JSON null yields a null InputText instead of a model filled with
            // defaults.
            if (in.peek() == JsonToken.NULL) {

                in.nextNull();

                return null;
            }

            in.beginObject();

            // Locals start from the configured defaults, so an absent key keeps its default; for
            // example, after setDefaultMaxLine(3), JSON with neither "l" nor "max_line" produces
            // maxLine 3.
            Atom a_ti = this.a_ti_default;

            String i_ti = this.i_ti_default;

            PageElement t_ti = this.t_ti_default;

            Flags f_ti = this.f_ti_default;

            List<PageElement> o_ti = this.o_ti_default;

            ImageSpec i_ti_ = this.i_ti_default_;

            TextEntity h = this.h_default;

            ColorValue tc = this.tc_default;

            Boolean i_r = this.i_r_default;

            String v = this.v_default;

            Integer l = this.l_default;

            Integer m_l = this.m_l_default;

            Integer i_t = this.i_t_default;


            // Duplicate keys are accepted and the last one wins, even across aliases:
            // {"value":"a","v":"b"} yields value "b".
            while (in.hasNext()) {

                String _name_ = in.nextName();

                // An explicit null is consumed and skipped, so it leaves the default in place
                // rather than clearing the field.
                if (in.peek() == JsonToken.NULL) {

                    in.nextNull();

                    continue;
                }

                // Each field takes both its long name and the short key that write emits, so
                // either form of JSON reads the same.
                switch (_name_) {

                    case "atom":
                    case "e_a": {

                        a_ti = this.a_ti_adapter.read(in);
                        break;
                    }
                    case "id":
                    case "e_i": {

                        i_ti = this.i_ti_adapter.read(in);
                        break;
                    }
                    case "target":
                    case "e_t": {

                        t_ti = this.t_ti_adapter.read(in);
                        break;
                    }
                    case "flags":
                    case "e_f": {

                        f_ti = this.f_ti_adapter.read(in);
                        break;
                    }
                    case "options":
                    case "e_o": {

                        o_ti = this.o_ti_adapter.read(in);
                        break;
                    }
                    case "icon":
                    case "i": {

                        i_ti_ = this.i_ti_adapter_.read(in);
                        break;
                    }
                    case "hint":
                    case "h": {

                        h = this.h_adapter.read(in);
                        break;
                    }
                    case "text_color":
                    case "tc": {

                        tc = this.tc_adapter.read(in);
                        break;
                    }
                    case "is_required":
                    case "i_r": {

                        i_r = this.i_r_adapter.read(in);
                        break;
                    }
                    case "value":
                    case "v": {

                        v = this.v_adapter.read(in);
                        break;
                    }
                    case "max_line":
                    case "l": {

                        l = this.l_adapter.read(in);
                        break;
                    }
                    case "max_length":
                    case "m_l": {

                        m_l = this.m_l_adapter.read(in);
                        break;
                    }
                    case "input_type":
                    case "i_t": {

                        i_t = this.i_t_adapter.read(in);
                        break;
                    }

                    // An unknown key has its whole value skipped, nested objects and arrays
                    // included, so extra fields do not break parsing.
                    default: {

                        in.skipValue();
                    }
                }
            }

            in.endObject();

            // No field is checked for null here; whatever the JSON and the defaults left is passed
            // to InputTextParcel as is.
            return new InputTextParcel(a_ti, i_ti, t_ti, f_ti, o_ti, i_ti_, h, tc, i_r, v, l, m_l, i_t);
        }
    }
}
