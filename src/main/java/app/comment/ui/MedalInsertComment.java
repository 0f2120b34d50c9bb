/*
 * An abstract page element that carries a required insert URL. It exposes a Gson adapter that
 * wraps the nested type adapter with PageElement.adapter. Its builder comes preset with an atom
 * and two page flags. Builders and JSON reads both produce the parcelable subclass.
 */
package app.comment.ui;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.atom.Universe;
import app.flag.Flag;
import app.flag.Flags;
import app.target.PageElement;
import app.target.PageFlag;

import java.util.ArrayList;
import java.util.List;

public abstract class MedalInsertComment extends PageElement {

    public static final int INSERT_COMMENT = 1010;

    public static TypeAdapter<MedalInsertComment> adapter(Gson gson) {
        return PageElement.adapter(new MedalInsertCommentBase.MedalInsertCommentTypeAdapter(gson));
    }

    public abstract String insertUrl();

    @Override
    public abstract MedalInsertCommentBuilder toBuilder();

    public static MedalInsertCommentBuilder builder() {
        // Every builder starts with the OVERLAY and NO_TOOLBAR flags and the MedalInsert atom.
        // That leaves insertUrl as the only required property still unset.
        List<Flag> flags = new ArrayList<>();
        flags.add(PageFlag.OVERLAY);
        flags.add(PageFlag.NO_TOOLBAR);
        return new MedalInsertCommentValue.MedalInsertCommentValueBuilder()
                .atom(Universe.atom("MedalInsert"))
                .flags(Flags.create(flags));
    }

    public static abstract class MedalInsertCommentBuilder extends PageElement.ElementBuilder<MedalInsertCommentBuilder, MedalInsertComment> {

        public abstract MedalInsertCommentBuilder insertUrl(String insertUrl);


    }
}
