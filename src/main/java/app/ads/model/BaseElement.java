/*
 * Converts between JSON and a list-style prize model with a Gson TypeAdapter, next to an abstract
 * base class whose constructor passes the same nineteen values up to its superclass. On write, the
 * adapter emits one object with nineteen keys in a fixed order, using the short key names and the
 * JSON null for absent values. On read, it accepts either the short key or a longer snake_case
 * alias for every field except "ads". It starts each field from a configurable default and builds
 * a ParcelablePrizeList from the collected values. The nested adapters for each field type are
 * looked up from the shared Gson lazily, on first use, and cached in volatile fields that write
 * and read both fill and reuse.
 */
package app.ads.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings.Pagination;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Holds no state of its own: its only member is a constructor that forwards to LeaderBoardList, so
 * all field storage and accessors live in the superclass.
 */
abstract	class	BaseElement extends LeaderBoardList {
    /**
     * Passes all nineteen arguments to the superclass unchanged and in the same order, from ads
     * through scrollToPosition. That order must match the parameter order of the LeaderBoardList
     * constructor, since several neighbouring parameters share a type (Integer, Rect2,
     * PageElement, List) and a swap would still compile.
     */
    BaseElement(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List < PageElement > options, List < PageElement > elements, Pagination	pagination, ColorValue color, Integer height, Rect2 padding, Rect2 spaceDecoration, String layoutManager, Integer spanCount, Integer columnWidth, Integer startIndex, PageElement floatingElement, PrizeSection winnerPrizeCover, int scrollToPosition) {
        super(ads, atom, id, target, flags, options, elements, pagination, color, height, padding, spaceDecoration, layoutManager, spanCount, columnWidth, startIndex, floatingElement, winnerPrizeCover, scrollToPosition);
    }


    /**
     * Serializes any PrizeList, but always deserializes into a ParcelablePrizeList. A value read
     * back from JSON may therefore have a different runtime class than the one that was written.
     */
    public	static	final	class	ElementJsonAdapter	extends	TypeAdapter	< PrizeList	>
    {
        /**
         * Source of every nested adapter this class uses. Field values are delegated to whatever
         * adapters this Gson instance is configured with for AdLoader, Atom, PageElement and the
         * other types.
         */
        private	final	Gson	gson;
        /**
         * Each default field seeds the matching local in read() at the start of every call. A
         * field keeps its default when its key is absent, and also when the key is present with a
         * JSON null. All defaults start as null, except defaultScrollToPosition.
         */
        private	AdLoader	defaultAds	=	null;
        /**
         * Each adapter field starts null and is filled the first time write or read needs that
         * type. It is volatile so that a thread reading the field sees an adapter fully stored by
         * another thread. If two threads both find it null, each performs its own lookup and the
         * later store simply replaces the earlier one.
         */
        private	volatile	TypeAdapter	< AdLoader	>	adsAdapter;
        private	Atom	defaultAtom	=	null;
        private	volatile	TypeAdapter	< Atom	>	atomAdapter;
        private	String	defaultId	=	null;
        private	volatile	TypeAdapter	< String	>	stringAdapter;
        private	PageElement	defaultTarget	=	null;
        private	volatile	TypeAdapter	< PageElement	>	elementAdapter;
        private	Flags	defaultFlags	=	null;
        private	volatile	TypeAdapter	< Flags	>	flagsAdapter;
        private	List	<	PageElement	>	defaultOptions	=	null;
        private	List	<	PageElement	>	defaultElements	=	null;
        /**
         * One cached list adapter serves both "e_o"/options and "e"/elements, because both are
         * List<PageElement>. Whichever field is handled first fills it for the other.
         */
        private	volatile	TypeAdapter	< List	<	PageElement		>>	listAdapter;
        private	Pagination	defaultPagination	=	null;
        private	volatile	TypeAdapter	< Pagination	>	paginationAdapter;
        private	ColorValue	defaultColor	=	null;
        private	volatile	TypeAdapter	< ColorValue	>	colorAdapter;
        private	Integer	defaultHeight	=	null;
        /**
         * Shared by four fields: height, spanCount, columnWidth and startIndex. The scroll
         * position uses the separate scrollPositionAdapter field, even though it is looked up with
         * the same Integer.class.
         */
        private	volatile	TypeAdapter	< Integer	>	integerAdapter;
        private	Rect2	defaultPadding	=	null;
        /**
         * Shared by padding and spaceDecoration, since both are Rect2 values.
         */
        private	volatile	TypeAdapter	< Rect2	>	decorationAdapter;
        private	Rect2	defaultSpaceDecoration	=	null;
        private	String	defaultLayoutManager	=	null;
        private	Integer	defaultSpanCount	=	null;
        private	Integer	defaultColumnWidth	=	null;
        private	Integer	defaultStartIndex	=	null;
        private	PageElement	defaultFloatingElement	=	null;
        private	PrizeSection	defaultWinnerPrizeCover	=	null;
        private	volatile	TypeAdapter	< PrizeSection	>	winnerPrizeCoverAdapter;
        /**
         * A primitive int, so when "st" and "scroll_to_position" are both missing or null, read()
         * produces 0 unless setDefaultScrollToPosition has changed this.
         */
        private	int	defaultScrollToPosition	=	0;
        /**
         * Kept apart from integerAdapter and filled only by the scroll-position branches of write
         * and read. The first use of either field does not fill the other.
         */
        private	volatile	TypeAdapter	< Integer	>	scrollPositionAdapter;

        /**
         * Only stores the Gson reference. No adapter lookup happens here, so building this adapter
         * never triggers lookups for the nested types, and the first write or read performs them
         * instead.
         */
        public	ElementJsonAdapter(Gson	gson)
        {
            this.gson	=	gson;
        }

        /**
         * Writes a null PrizeList as a bare JSON null. Otherwise it writes one object in which
         * every one of the nineteen keys appears exactly once, in a fixed order, with short names
         * only. A field whose accessor returns null still gets its key, followed by a JSON null.
         * For example, a list with only id "x" set becomes
         * {"ads":null,"e_a":null,"e_i":"x",...,"st":0}, where st shows a scroll position of 0.
         */
        @Override
        public	void	write(JsonWriter	jsonWriter,	PrizeList	prizeList)	throws	IOException
        {
            // Handled before beginObject, so a null input produces no braces at all.
            if	(prizeList	==	null)
            {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The key is written before the null check, because JsonWriter requires a name before
            // any value inside an object, including a null value.
            jsonWriter.name("ads");
            if	(prizeList.ads()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                // Copies the volatile field into a local, then looks up and stores the adapter
                // only if it was still null. Every later use reads the cached adapter without
                // asking Gson again. The same read-check-store pattern repeats for every field in
                // write and read.
                TypeAdapter	< AdLoader	>	adsAdapter	=	this.adsAdapter;
                if	(adsAdapter	==	null)
                {
                    adsAdapter	=	this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter	=	adsAdapter;
                }
                adsAdapter.write(jsonWriter,	prizeList.ads());
            }
            jsonWriter.name("e_a");
            if	(prizeList.atom()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter	< Atom	>	atomAdapter	=	this.atomAdapter;
                if	(atomAdapter	==	null)
                {
                    atomAdapter	=	this.gson.getAdapter(Atom.class);
                    this.atomAdapter	=	atomAdapter;
                }
                atomAdapter.write(jsonWriter,	prizeList.atom());
            }
            jsonWriter.name("e_i");
            if	(prizeList.id()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter	< String	>	stringAdapter	=	this.stringAdapter;
                if	(stringAdapter	==	null)
                {
                    stringAdapter	=	this.gson.getAdapter(String.class);
                    this.stringAdapter	=	stringAdapter;
                }
                stringAdapter.write(jsonWriter,	prizeList.id());
            }
            jsonWriter.name("e_t");
            if	(prizeList.target()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter	< PageElement	>	elementAdapter	=	this.elementAdapter;
                if	(elementAdapter	==	null)
                {
                    elementAdapter	=	this.gson.getAdapter(PageElement.class);
                    this.elementAdapter	=	elementAdapter;
                }
                elementAdapter.write(jsonWriter,	prizeList.target());
            }
            jsonWriter.name("e_f");
            if	(prizeList.flags()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter	< Flags	>	flagsAdapter	=	this.flagsAdapter;
                if	(flagsAdapter	==	null)
                {
                    flagsAdapter	=	this.gson.getAdapter(Flags.class);
                    this.flagsAdapter	=	flagsAdapter;
                }
                flagsAdapter.write(jsonWriter,	prizeList.flags());
            }
            jsonWriter.name("e_o");
            if	(prizeList.options()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                // Reuses the same cached list adapter that "e" and the read branches for options
                // and elements use.
                TypeAdapter	< List	<	PageElement	>	>	listAdapter	=	this.listAdapter;
                if	(listAdapter	==	null)
                {
                    // TypeToken.getParameterized returns an untyped token, so the adapter Gson
                    // hands back has to be cast to the List<PageElement> form. The element type
                    // comes from the PageElement.class argument passed here.
                    listAdapter	=	(TypeAdapter	< List	<	PageElement	>	>)	this.gson.getAdapter(TypeToken.getParameterized(List.class,	PageElement.class));
                    this.listAdapter	=	listAdapter;
                }
                listAdapter.write(jsonWriter,	prizeList.options());
            }
            jsonWriter.name("e");
            if	(prizeList.elements()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                // If options was null, this is where the shared list adapter is first looked up.
                // Otherwise the one cached while writing "e_o" is reused.
                TypeAdapter	< List	<	PageElement	>	>	listAdapter	=	this.listAdapter;
                if	(listAdapter	==	null)
                {
                    listAdapter	=	(TypeAdapter	< List	<	PageElement	>	>)	this.gson.getAdapter(TypeToken.getParameterized(List.class,	PageElement.class));
                    this.listAdapter	=	listAdapter;
                }
                listAdapter.write(jsonWriter,	prizeList.elements());
            }
            jsonWriter.name("p");
            if	(prizeList.pagination()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter	< Pagination	>	paginationAdapter	=	this.paginationAdapter;
                if	(paginationAdapter	==	null)
                {
                    paginationAdapter	=	this.gson.getAdapter(Pagination.class);
                    this.paginationAdapter	=	paginationAdapter;
                }
                paginationAdapter.write(jsonWriter,	prizeList.pagination());
            }
            jsonWriter.name("c");
            if	(prizeList.color()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter	< ColorValue	>	colorAdapter	=	this.colorAdapter;
                if	(colorAdapter	==	null)
                {
                    colorAdapter	=	this.gson.getAdapter(ColorValue.class);
                    this.colorAdapter	=	colorAdapter;
                }
                colorAdapter.write(jsonWriter,	prizeList.color());
            }
            jsonWriter.name("h");
            if	(prizeList.height()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter	< Integer	>	integerAdapter	=	this.integerAdapter;
                if	(integerAdapter	==	null)
                {
                    integerAdapter	=	this.gson.getAdapter(Integer.class);
                    this.integerAdapter	=	integerAdapter;
                }
                integerAdapter.write(jsonWriter,	prizeList.height());
            }
            jsonWriter.name("pd");
            if	(prizeList.padding()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                // Padding and spaceDecoration share this Rect2 adapter, so either branch may be
                // the one that performs the lookup.
                TypeAdapter	< Rect2	>	decorationAdapter	=	this.decorationAdapter;
                if	(decorationAdapter	==	null)
                {
                    decorationAdapter	=	this.gson.getAdapter(Rect2.class);
                    this.decorationAdapter	=	decorationAdapter;
                }
                decorationAdapter.write(jsonWriter,	prizeList.padding());
            }
            jsonWriter.name("sd");
            if	(prizeList.spaceDecoration()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                // Same cached Rect2 adapter as padding. It is looked up here only when padding was
                // null and nothing earlier had filled it.
                TypeAdapter	< Rect2	>	decorationAdapter	=	this.decorationAdapter;
                if	(decorationAdapter	==	null)
                {
                    decorationAdapter	=	this.gson.getAdapter(Rect2.class);
                    this.decorationAdapter	=	decorationAdapter;
                }
                decorationAdapter.write(jsonWriter,	prizeList.spaceDecoration());
            }
            jsonWriter.name("lm");
            if	(prizeList.layoutManager()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter	< String	>	stringAdapter	=	this.stringAdapter;
                if	(stringAdapter	==	null)
                {
                    stringAdapter	=	this.gson.getAdapter(String.class);
                    this.stringAdapter	=	stringAdapter;
                }
                stringAdapter.write(jsonWriter,	prizeList.layoutManager());
            }
            jsonWriter.name("sc");
            if	(prizeList.spanCount()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                // spanCount, columnWidth and startIndex all go through the same cached Integer
                // adapter as height.
                TypeAdapter	< Integer	>	integerAdapter	=	this.integerAdapter;
                if	(integerAdapter	==	null)
                {
                    integerAdapter	=	this.gson.getAdapter(Integer.class);
                    this.integerAdapter	=	integerAdapter;
                }
                integerAdapter.write(jsonWriter,	prizeList.spanCount());
            }
            jsonWriter.name("cw");
            if	(prizeList.columnWidth()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter	< Integer	>	integerAdapter	=	this.integerAdapter;
                if	(integerAdapter	==	null)
                {
                    integerAdapter	=	this.gson.getAdapter(Integer.class);
                    this.integerAdapter	=	integerAdapter;
                }
                integerAdapter.write(jsonWriter,	prizeList.columnWidth());
            }
            jsonWriter.name("si");
            if	(prizeList.startIndex()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter	< Integer	>	integerAdapter	=	this.integerAdapter;
                if	(integerAdapter	==	null)
                {
                    integerAdapter	=	this.gson.getAdapter(Integer.class);
                    this.integerAdapter	=	integerAdapter;
                }
                integerAdapter.write(jsonWriter,	prizeList.startIndex());
            }
            jsonWriter.name("fe");
            if	(prizeList.floatingElement()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                // The floating element uses the PageElement adapter already cached for target,
                // when target was non-null.
                TypeAdapter	< PageElement	>	elementAdapter	=	this.elementAdapter;
                if	(elementAdapter	==	null)
                {
                    elementAdapter	=	this.gson.getAdapter(PageElement.class);
                    this.elementAdapter	=	elementAdapter;
                }
                elementAdapter.write(jsonWriter,	prizeList.floatingElement());
            }
            jsonWriter.name("wpc");
            if	(prizeList.winnerPrizeCover()	==	null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter	< PrizeSection	>	winnerPrizeCoverAdapter	=	this.winnerPrizeCoverAdapter;
                if	(winnerPrizeCoverAdapter	==	null)
                {
                    winnerPrizeCoverAdapter	=	this.gson.getAdapter(PrizeSection.class);
                    this.winnerPrizeCoverAdapter	=	winnerPrizeCoverAdapter;
                }
                winnerPrizeCoverAdapter.write(jsonWriter,	prizeList.winnerPrizeCover());
            }
            // Unlike every other field, there is no null branch here. The position is always
            // written through the Integer adapter, so "st" always carries a number in the output.
            jsonWriter.name("st");
            TypeAdapter	< Integer	>	scrollPositionAdapter	=	this.scrollPositionAdapter;
            if	(scrollPositionAdapter	==	null)
            {
                scrollPositionAdapter	=	this.gson.getAdapter(Integer.class);
                this.scrollPositionAdapter	=	scrollPositionAdapter;
            }
            scrollPositionAdapter.write(jsonWriter,	prizeList.scrollToPosition());
            // Closes the object after all nineteen keys, so a reader sees the same key order on
            // every call.
            jsonWriter.endObject();
        }

        /**
         * Consumes either a JSON null, returning null, or a whole object. It fills nineteen locals
         * from the defaults, overwrites them as recognised keys appear, skips anything else, and
         * builds the result only after endObject. Keys may come in any order. Short and long names
         * are interchangeable, and when the same field appears more than once the last non-null
         * value wins.
         */
        @Override
        public	PrizeList	read(JsonReader	jsonReader)	throws	IOException
        {
            // Peeks instead of reading, so a top-level null is consumed with nextNull and no
            // object is expected. Any other token that is not an object makes beginObject throw.
            if	(jsonReader.peek()	==	JsonToken.NULL)
            {
                jsonReader.nextNull();
                return	null;
            }
            jsonReader.beginObject();
            // Snapshots the defaults into locals at the start of the call. A setter called later
            // affects only later reads, and values parsed in one call never change the stored
            // defaults.
            AdLoader	ads	=	this.defaultAds;
            Atom	atom	=	this.defaultAtom;
            String	id	=	this.defaultId;
            PageElement	target	=	this.defaultTarget;
            Flags	flags	=	this.defaultFlags;
            List	<	PageElement	>	options	=	this.defaultOptions;
            List	<	PageElement	>	elements	=	this.defaultElements;
            Pagination	pagination	=	this.defaultPagination;
            ColorValue	color	=	this.defaultColor;
            Integer	height	=	this.defaultHeight;
            Rect2	padding	=	this.defaultPadding;
            Rect2	spaceDecoration	=	this.defaultSpaceDecoration;
            String	layoutManager	=	this.defaultLayoutManager;
            Integer	spanCount	=	this.defaultSpanCount;
            Integer	columnWidth	=	this.defaultColumnWidth;
            Integer	startIndex	=	this.defaultStartIndex;
            PageElement	floatingElement	=	this.defaultFloatingElement;
            PrizeSection	winnerPrizeCover	=	this.defaultWinnerPrizeCover;
            int	scrollToPosition	=	this.defaultScrollToPosition;
            // Runs until the closing brace, handling one name and its value on each pass. Each
            // branch must consume exactly one value, or the next nextName call would fail.
            while	(jsonReader.hasNext())
            {
                String	name	=	jsonReader.nextName();
                // An explicit null is consumed and ignored, so it never clears a field. With a
                // default id of "d", {"e_i":null} still yields id "d". Only an absent key and a
                // null key behave the same way here.
                if	(jsonReader.peek()	==	JsonToken.NULL)
                {
                    jsonReader.nextNull();
                }
                else
                {
                    // Each field matches two spellings, the short key that write emits and a
                    // longer one, and both assign the same local. For example,
                    // {"e_i":"x","id":"y","h":5,"height":null} yields id "y", because the later
                    // key overwrites the earlier one, and height 5, because the null is skipped.
                    switch	(name)
                    {
                        // The only field with a single accepted key, so a long-form name such as
                        // "ad_loader" would fall through to default and be skipped.
                        case "ads":
                            TypeAdapter	< AdLoader	>	adsAdapter	=	this.adsAdapter;
                            if	(adsAdapter	==	null)
                            {
                                adsAdapter	=	this.gson.getAdapter(AdLoader.class);
                                this.adsAdapter	=	adsAdapter;
                            }
                            ads	=	adsAdapter.read(jsonReader);
                            break;
                        case "e_a":
                        case	"atom":
                            TypeAdapter	< Atom	>	atomAdapter	=	this.atomAdapter;
                            if	(atomAdapter	==	null)
                            {
                                atomAdapter	=	this.gson.getAdapter(Atom.class);
                                this.atomAdapter	=	atomAdapter;
                            }
                            atom	=	atomAdapter.read(jsonReader);
                            break;
                        case "e_i":
                        case	"id":
                            TypeAdapter	< String	>	stringAdapter	=	this.stringAdapter;
                            if	(stringAdapter	==	null)
                            {
                                stringAdapter	=	this.gson.getAdapter(String.class);
                                this.stringAdapter	=	stringAdapter;
                            }
                            id	=	stringAdapter.read(jsonReader);
                            break;
                        case "e_t":
                        case	"target":
                            TypeAdapter	< PageElement	>	elementAdapter	=	this.elementAdapter;
                            if	(elementAdapter	==	null)
                            {
                                elementAdapter	=	this.gson.getAdapter(PageElement.class);
                                this.elementAdapter	=	elementAdapter;
                            }
                            target	=	elementAdapter.read(jsonReader);
                            break;
                        case "e_f":
                        case	"flags":
                            TypeAdapter	< Flags	>	flagsAdapter	=	this.flagsAdapter;
                            if	(flagsAdapter	==	null)
                            {
                                flagsAdapter	=	this.gson.getAdapter(Flags.class);
                                this.flagsAdapter	=	flagsAdapter;
                            }
                            flags	=	flagsAdapter.read(jsonReader);
                            break;
                        case "e_o":
                        case	"options":
                            TypeAdapter	< List	<	PageElement	>	>	listAdapter	=	this.listAdapter;
                            if	(listAdapter	==	null)
                            {
                                listAdapter	=	(TypeAdapter	< List	<	PageElement	>	>)	this.gson.getAdapter(TypeToken.getParameterized(List.class,	PageElement.class));
                                this.listAdapter	=	listAdapter;
                            }
                            options	=	listAdapter.read(jsonReader);
                            break;
                        case "e":
                        case	"elements":
                            // The local is named listAdapter2 because the listAdapter local from
                            // the options case shares the same switch scope in Java. It still
                            // reads and writes the one shared field.
                            TypeAdapter	< List	<	PageElement	>	>	listAdapter2	=	this.listAdapter;
                            if	(listAdapter2	==	null)
                            {
                                listAdapter2	=	(TypeAdapter	< List	<	PageElement	>	>)	this.gson.getAdapter(TypeToken.getParameterized(List.class,	PageElement.class));
                                this.listAdapter	=	listAdapter2;
                            }
                            elements	=	listAdapter2.read(jsonReader);
                            break;
                        case "p":
                        case	"pagination":
                            TypeAdapter	< Pagination	>	paginationAdapter	=	this.paginationAdapter;
                            if	(paginationAdapter	==	null)
                            {
                                paginationAdapter	=	this.gson.getAdapter(Pagination.class);
                                this.paginationAdapter	=	paginationAdapter;
                            }
                            pagination	=	paginationAdapter.read(jsonReader);
                            break;
                        case "c":
                        case	"color":
                            TypeAdapter	< ColorValue	>	colorAdapter	=	this.colorAdapter;
                            if	(colorAdapter	==	null)
                            {
                                colorAdapter	=	this.gson.getAdapter(ColorValue.class);
                                this.colorAdapter	=	colorAdapter;
                            }
                            color	=	colorAdapter.read(jsonReader);
                            break;
                        case "h":
                        case	"height":
                            TypeAdapter	< Integer	>	integerAdapter	=	this.integerAdapter;
                            if	(integerAdapter	==	null)
                            {
                                integerAdapter	=	this.gson.getAdapter(Integer.class);
                                this.integerAdapter	=	integerAdapter;
                            }
                            height	=	integerAdapter.read(jsonReader);
                            break;
                        case "pd":
                        case	"padding":
                            TypeAdapter	< Rect2	>	decorationAdapter	=	this.decorationAdapter;
                            if	(decorationAdapter	==	null)
                            {
                                decorationAdapter	=	this.gson.getAdapter	(Rect2.class	);
                                this.decorationAdapter	=	decorationAdapter;
                            }
                            padding	=	decorationAdapter.read(jsonReader);
                            break;
                        case "sd":
                        case	"space_decoration":
                            // A second local name is needed for the same scope reason; padding and
                            // spaceDecoration still share one Rect2 adapter field.
                            TypeAdapter	< Rect2	>	decorationAdapter2	=	this.decorationAdapter;
                            if	(decorationAdapter2	==	null)
                            {
                                decorationAdapter2	=	this.gson.getAdapter	(Rect2.class);
                                this.decorationAdapter	=	decorationAdapter2;
                            }
                            spaceDecoration	=	decorationAdapter2.read(jsonReader);
                            break;
                        case "lm":
                        case	"layout_manager":
                            TypeAdapter	< String	>	stringAdapter2	=	this.stringAdapter;
                            if	(stringAdapter2	==	null)
                            {
                                stringAdapter2	=	this.gson.getAdapter(String.class);
                                this.stringAdapter	=	stringAdapter2;
                            }
                            layoutManager	=	stringAdapter2.read(jsonReader);
                            break;
                        case "sc":
                        case	"span_count":
                            TypeAdapter	< Integer	>	integerAdapter2	=	this.integerAdapter;
                            if	(integerAdapter2	==	null)
                            {
                                integerAdapter2	=	this.gson.getAdapter(Integer.class);
                                this.integerAdapter	=	integerAdapter2;
                            }
                            spanCount	=	integerAdapter2.read(jsonReader);
                            break;
                        case "cw":
                        case	"column_width":
                            TypeAdapter	< Integer	>	integerAdapter3	=	this.integerAdapter;
                            if	(integerAdapter3	==	null)
                            {
                                integerAdapter3	=	this.gson.getAdapter(Integer.class);
                                this.integerAdapter	=	integerAdapter3;
                            }
                            columnWidth	=	integerAdapter3.read(jsonReader);
                            break;
                        case "si":
                        case	"start_index":
                            TypeAdapter	< Integer	>	integerAdapter4	=	this.integerAdapter;
                            if	(integerAdapter4	==	null)
                            {
                                integerAdapter4	=	this.gson.getAdapter(Integer.class);
                                this.integerAdapter	=	integerAdapter4;
                            }
                            startIndex	=	integerAdapter4.read(jsonReader);
                            break;
                        case "fe":
                        case	"floating_element":
                            TypeAdapter	< PageElement	>	elementAdapter2	=	this.elementAdapter;
                            if	(elementAdapter2	==	null)
                            {
                                elementAdapter2	=	this.gson.getAdapter(PageElement.class);
                                this.elementAdapter	=	elementAdapter2;
                            }
                            floatingElement	=	elementAdapter2.read(jsonReader);
                            break;
                        case "wpc":
                        case	"winner_prize_cover":
                            TypeAdapter	< PrizeSection	>	winnerPrizeCoverAdapter	=	this.winnerPrizeCoverAdapter;
                            if	(winnerPrizeCoverAdapter	==	null)
                            {
                                winnerPrizeCoverAdapter	=	this.gson.getAdapter(PrizeSection.class);
                                this.winnerPrizeCoverAdapter	=	winnerPrizeCoverAdapter;
                            }
                            winnerPrizeCover	=	winnerPrizeCoverAdapter.read(jsonReader);
                            break;
                        case "st":
                        case	"scroll_to_position":
                            TypeAdapter	< Integer	>	scrollPositionAdapter	=	this.scrollPositionAdapter;
                            if	(scrollPositionAdapter	==	null)
                            {
                                scrollPositionAdapter	=	this.gson.getAdapter(Integer.class);
                                this.scrollPositionAdapter	=	scrollPositionAdapter;
                            }
                            // Unboxing cannot meet a JSON null here, because nulls are filtered
                            // out before the switch. The value then goes into the primitive local
                            // that the result constructor receives.
                            scrollToPosition	=	scrollPositionAdapter.read(jsonReader).intValue();
                            break;
                        // Unrecognised keys have their whole value skipped, including nested
                        // objects or arrays, so extra fields in the JSON neither fail the read nor
                        // shift later keys.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // Consumes the closing brace only after every key has been handled, leaving the reader
            // positioned just after this object for the caller.
            jsonReader.endObject();
            // Builds the result from the nineteen locals in the same order the base constructor
            // takes them. Every field that was not supplied, or was supplied as null, carries its
            // default at this point.
            return	new	ParcelablePrizeList	(ads,	atom,	id,	target,	flags,	options,	elements,	pagination,	color,	height,	padding,	spaceDecoration,	layoutManager,	spanCount,	columnWidth,	startIndex,	floatingElement,	winnerPrizeCover,	scrollToPosition);
        }

        /**
         * Each setter stores one default and returns this, so several can be chained after
         * construction. Because read() copies the defaults at the start of each call, defaults
         * should be set before the adapter is used for the reads they are meant to affect.
         */
        public	ElementJsonAdapter	setDefaultAds(AdLoader	ads)
        {
            this.defaultAds	=	ads;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultAtom(Atom	atom)
        {
            this.defaultAtom	=	atom;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultId(String	id)
        {
            this.defaultId	=	id;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultTarget(PageElement	target)
        {
            this.defaultTarget	=	target;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultFlags(Flags	flags)
        {
            this.defaultFlags	=	flags;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultOptions(List	<	PageElement	>	options)
        {
            this.defaultOptions	=	options;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultElements(List	<	PageElement	>	elements)
        {
            this.defaultElements	=	elements;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultPagination(Pagination	pagination)
        {
            this.defaultPagination	=	pagination;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultColor(ColorValue	color)
        {
            this.defaultColor	=	color;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultHeight(Integer	height)
        {
            this.defaultHeight	=	height;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultPadding(Rect2	padding)
        {
            this.defaultPadding	=	padding;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultSpaceDecoration(Rect2	spaceDecoration)
        {
            this.defaultSpaceDecoration	=	spaceDecoration;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultLayoutManager(String	layoutManager)
        {
            this.defaultLayoutManager	=	layoutManager;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultSpanCount(Integer	spanCount)
        {
            this.defaultSpanCount	=	spanCount;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultColumnWidth(Integer	columnWidth)
        {
            this.defaultColumnWidth	=	columnWidth;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultStartIndex(Integer	startIndex)
        {
            this.defaultStartIndex	=	startIndex;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultFloatingElement(PageElement	floatingElement)
        {
            this.defaultFloatingElement	=	floatingElement;
            return	this;
        }

        public	ElementJsonAdapter	setDefaultWinnerPrizeCover(PrizeSection	winnerPrizeCover)
        {
            this.defaultWinnerPrizeCover	=	winnerPrizeCover;
            return	this;
        }

        /**
         * Takes a primitive int, matching defaultScrollToPosition, so no null default is possible
         * for the scroll position, unlike every other field.
         */
        public	ElementJsonAdapter	setDefaultScrollToPosition(int	scrollToPosition)
        {
            this.defaultScrollToPosition	=	scrollToPosition;
            return	this;
        }
    }
}
