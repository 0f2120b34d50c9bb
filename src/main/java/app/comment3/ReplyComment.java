/*
 * Abstract PageElement subtype that adds a required commentId, with a preset builder entry point
 * and a Gson adapter hook.
 */
package app.comment3;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import app.target.PageElement;
import app.target.PageFlag;
import app.atom.Universe;
import app.flag.Flag;
import app.flag.Flags;

import java.util.ArrayList;
import java.util.List;

public abstract class ReplyComment extends PageElement{

    public static final int REPLY_COMMENT = 1011;

    public static Builder builder(){
        // The builder comes preset with the MedalReply atom and the OVERLAY and NO_TOOLBAR flags;
        // callers must still set commentId or building throws IllegalStateException.
        List<Flag> flags = new ArrayList<>();
        flags.add(PageFlag.OVERLAY);
        flags.add(PageFlag.NO_TOOLBAR);
        return new ReplyCommentValue.ValueBuilder()
                .atom(Universe.atom("MedalReply"))
                .flags(Flags.create(flags));
    }

    public abstract String commentId();

    @Override
    public abstract Builder toBuilder();

    public static TypeAdapter<ReplyComment> adapter(Gson gson){
        // Wraps the hand-written ReplyCommentTypeAdapter with PageElement.adapter.
        return PageElement.adapter(new ReplyCommentBase.ReplyCommentTypeAdapter(gson));
    }



    public abstract static class Builder extends PageElement.ElementBuilder<Builder,ReplyComment>{
        public abstract Builder commentId(String id);
    }
}
