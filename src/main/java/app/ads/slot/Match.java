/*
 * Abstract cup row element whose builder() yields a BasicCupRowImpl builder and whose Gson adapter
 * wraps AdSlot's type adapter inside PageElement.adapter.
 */
package app.ads.slot;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.target.PageElement;

public abstract class Match extends CupRowBase {

    @Override
    public abstract Builder toBuilder();

    public static Builder builder() {
        return new BasicCupRowImpl.BasicCupRowBuilderImpl();
    }

    public static TypeAdapter<Match> adapter(final Gson gson) {
        return PageElement.adapter(new AdSlot.AdSlotTypeAdapter(gson));
    }

    public abstract static class Builder extends CupRowBase.Builder<Builder, Match> {

    }
}
