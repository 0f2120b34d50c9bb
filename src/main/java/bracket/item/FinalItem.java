/*
 * Bracket entry for the final, holding the final tie, a qualifier tie, an image string and a list
 * of teams, all stored as given. type() always returns FINAL_ITEM.
 */
package bracket.item;

import app.fixtures.TwoLeggedTie;

import sports.model.Team;

import java.util.List;

public class FinalItem implements BracketItem {

    private TwoLeggedTie finalMatch;
    private TwoLeggedTie qualifier;
    private String image;
    private List<Team> teams;


    public FinalItem(TwoLeggedTie finalMatch, TwoLeggedTie qualifier, String image, List<Team> teams) {
        this.finalMatch = finalMatch;
        this.qualifier = qualifier;
        this.image = image;
        this.teams = teams;
    }

    @Override
    public ItemType type() {
        return ItemType.FINAL_ITEM;
    }

    public TwoLeggedTie getFinalMatch() {
        return finalMatch;
    }

    public List<Team> getTeams() {
        return teams;
    }

    public TwoLeggedTie getQualifier() {
        return qualifier;
    }

    /**
     * Never returns null: a null or empty image becomes an empty string, and any other value is
     * returned unchanged.
     */
    public String getImage() {
        if (image != null && !image.equals("")) {
            return image;
        }
        return "";
    }
}
