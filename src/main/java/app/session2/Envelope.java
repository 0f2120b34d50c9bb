package app.session2;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import java.util.UUID;

/**
 * Ad-server reply that carries a list of suggestions of one zone type and the user id the server
 * assigned. SuggestionHelper filters the list in place, so it is kept as the mutable list parsed.
 */
public class Envelope<Z> implements Serializable {

    @SerializedName("suggestions")
    private List<Z> suggestions;

    @SerializedName("tapsellUserId")
    private UUID tapsellUserId;

    public List<Z> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<Z> suggestions) {
        this.suggestions = suggestions;
    }

    public UUID getTapsellUserId() {
        return tapsellUserId;
    }

    public void setTapsellUserId(UUID tapsellUserId) {
        this.tapsellUserId = tapsellUserId;
    }
}
