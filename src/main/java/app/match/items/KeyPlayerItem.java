/*
 * Bundles a parsed KeyPlayer with a team name string and a team logo string into one list row of
 * type KEY_PLAYER. All three fields are set only in the constructor and are read back through
 * getters.
 */
package app.match.items;

import app.match.json.KeyPlayer;

public class KeyPlayerItem implements ListItem {
    private KeyPlayer keyPlayer;
    private String teamName;
    private String teamLogo;

    public KeyPlayerItem(KeyPlayer keyPlayer, String teamName, String teamLogo) {
        this.keyPlayer = keyPlayer;
        this.teamName = teamName;
        this.teamLogo = teamLogo;
    }

    @Override
    public ItemType type() {
        return ItemType.KEY_PLAYER;
    }

    public KeyPlayer getKeyPlayer() {
        return keyPlayer;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }
}
