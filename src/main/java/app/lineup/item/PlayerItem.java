package app.lineup.item;

import app.lineup.HasEventType;
import app.target.PageElement;

import sports.model.Incident2;

import java.util.List;

/**
 * One player row of the lineup list (shown by PlayerViewHolder): name, subtitle, shirt number,
 * image, the player's incidents and the target a tap opens (null when the row is not tappable).
 */
public class PlayerItem implements HasEventType {

    private final String id;
    private final String image;
    private final String number;
    private final String title;
    private final String subtitle;
    private final List<Incident2> incidentList;
    private final PageElement target;

    public PlayerItem(String id, String image, String number, String title, String subtitle,
                      List<Incident2> incidentList, PageElement target) {
        this.id = id;
        this.image = image;
        this.number = number;
        this.title = title;
        this.subtitle = subtitle;
        this.incidentList = incidentList;
        this.target = target;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<Incident2> getIncidentList() {
        return incidentList;
    }

    public PageElement getTarget() {
        return target;
    }

    @Override
    public EventType type() {
        return EventType.REGULAR_ITEM;
    }
}
