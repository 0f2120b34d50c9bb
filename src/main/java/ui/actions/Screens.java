/*
 * Groups the action interfaces so that callers reach the callbacks of each screen through one
 * object.
 */
package ui.actions;

public interface Screens {
    MainActions main();

    GameActions game();

    MedalPlusActions medalPlus();

    MedalQActions medalQ();
}
