package app.lineup.item;

import app.cards.MatchLineup;
import app.lineup.HasEventType;
import app.target.PageElement;

import sports.model.ChannelItem;
import sports.model.Incident2;

import java.util.List;

/**
 * One substitution row of the lineup list (shown by SubItemViewHolder): the incoming and outgoing
 * player, the minute, the incoming player's incidents, and what a tap opens (match player stats
 * when set, else the incoming player's target).
 */
public class PlayerSubItem implements HasEventType {

    private final PageElement inPlayerTarget;
    private final String image;
    private final String inPlayerNumber;
    private final String outPlayerNumber;
    private final String inPlayerName;
    private final String outPlayerName;
    private final String minute;
    private final List<Incident2> incidentList;
    private final MatchLineup matchPlayerStatTarget;
    private final ChannelItem inPlayerParticipant;

    public PlayerSubItem(PageElement inPlayerTarget, String image, String inPlayerNumber,
                         String outPlayerNumber, String inPlayerName, String outPlayerName,
                         String minute, List<Incident2> incidentList,
                         MatchLineup matchPlayerStatTarget, ChannelItem inPlayerParticipant) {
        this.inPlayerTarget = inPlayerTarget;
        this.image = image;
        this.inPlayerNumber = inPlayerNumber;
        this.outPlayerNumber = outPlayerNumber;
        this.inPlayerName = inPlayerName;
        this.outPlayerName = outPlayerName;
        this.minute = minute;
        this.incidentList = incidentList;
        this.matchPlayerStatTarget = matchPlayerStatTarget;
        this.inPlayerParticipant = inPlayerParticipant;
    }

    public PageElement getInPlayerTarget() {
        return inPlayerTarget;
    }

    public String getImage() {
        return image;
    }

    public String getInPlayerNumber() {
        return inPlayerNumber;
    }

    public String getOutPlayerNumber() {
        return outPlayerNumber;
    }

    public String getInPlayerName() {
        return inPlayerName;
    }

    public String getOutPlayerName() {
        return outPlayerName;
    }

    public String getMinute() {
        return minute;
    }

    public List<Incident2> getIncidentList() {
        return incidentList;
    }

    public MatchLineup getMatchPlayerStatTarget() {
        return matchPlayerStatTarget;
    }

    public ChannelItem getInPlayerParticipant() {
        return inPlayerParticipant;
    }

    @Override
    public EventType type() {
        return EventType.SUB_ITEM;
    }
}
