/*
 * An abstract list-settings model for a knockout bracket. It holds one list of ties per round,
 * plus a line colour and an image, each mapped to a JSON key. adapter() and builder() both start
 * from a pagination created with two nulls and a fresh empty element list, so parsed and built
 * brackets share the same defaults. The Builder declares a setter for each round and for the two
 * extra fields.
 */
package app.ads.slot;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.list.ListSettings;
import app.target.PageElement;
import java.util.ArrayList;
import java.util.List;

public abstract class KnockoutBracket extends ListSettings {

    public static final String ATOM = "WorldCupKnockout";

    @SerializedName("round_1_8")
    public abstract List<KnockoutTie> oneEighth();

    @SerializedName("round_1_4")
    public abstract List<KnockoutTie> oneQuarter();

    @SerializedName("round_1_2")
    public abstract List<KnockoutTie> oneHalf();

    @SerializedName("semi_final")
    public abstract List<KnockoutTie> semiFinal();

    @SerializedName("final")
    public abstract List<KnockoutTie> finale();

    @SerializedName("color_line")
    public abstract String colorLine();

    @SerializedName("image")
    public abstract ImageSpec image();

    public static TypeAdapter<KnockoutBracket> adapter(final Gson gson) {
        // These are the same pagination and empty-list defaults that builder() applies, handed
        // here to the content block adapter.
        return PageElement.adapter(new ContentBlock.ContentBlockAdapter(gson)
                .setDefaultPagination(Pagination.create(null, null))
                .setDefaultElements(new ArrayList<>()));
    }

    public static Builder builder() {
        // Each call creates a new ArrayList, so builders never share one element list.
        return new WorldCupKnockout.WorldCupKnockoutBuilder()
                .pagination(Pagination.create(null, null))
                .elements(new ArrayList<>());
    }

    @Override
    public abstract Builder toBuilder();

    /**
     * Parameterised with itself and KnockoutBracket, matching the type arguments
     * ListSettings.Builder is declared with here.
     */
    public static abstract class Builder extends ListSettings.Builder<Builder, KnockoutBracket> {

        public abstract Builder oneEighth(List<KnockoutTie> list);

        public abstract Builder oneQuarter(List<KnockoutTie> list);

        public abstract Builder oneHalf(List<KnockoutTie> list);

        public abstract Builder semiFinal(List<KnockoutTie> list);

        public abstract Builder finale(List<KnockoutTie> list);

        public abstract Builder colorLine(String s);

        public abstract Builder image(ImageSpec s);

    }
}
