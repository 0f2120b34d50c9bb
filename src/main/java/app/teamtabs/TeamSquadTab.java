package app.teamtabs;

/** Analytics callbacks of the team page's squad tab. */
public interface TeamSquadTab {
    void squadTabSelected(String url, String tabId);

    void teamSquadItemSelect(String itemId);
}
