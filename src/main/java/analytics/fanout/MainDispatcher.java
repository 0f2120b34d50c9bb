/*
 * Forwards each main-screen event to every registered MainActions in the order of registration. An
 * empty list makes each call a no-op, and a duplicate registration receives each event twice. Most
 * events carry no data and need no checks; only the two referral code events check their argument
 * for null before any implementation runs.
 */
package analytics.fanout;

import java.util.ArrayList;
import java.util.Iterator;

import ui.actions.MainActions;
import kotlin.jvm.internal.Intrinsics;

public final class MainDispatcher implements MainActions {
    /**
     * Grows only through addImplementation; nothing removes entries.
     */
    private final ArrayList<MainActions> implementations = new ArrayList<>();

    /**
     * Null is refused at registration so the loops below can call every entry without checking.
     */
    public final void addImplementation(MainActions mainActions) {
        Intrinsics.checkParameterIsNotNull(mainActions, "obviNexMainAnalytics");
        implementations.add(mainActions);
    }

    @Override
    public void mainView() {
        // An exception thrown by one implementation leaves the loop, so implementations registered
        // after it do not receive mainView. The same holds for every method here.
        Iterator<MainActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().mainView();
        }
    }

    @Override
    public void selectMedalPlus() {
        Iterator<MainActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().selectMedalPlus();
        }
    }

    @Override
    public void selectMedalQ() {
        Iterator<MainActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().selectMedalQ();
        }
    }

    @Override
    public void selectWinners() {
        Iterator<MainActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().selectWinners();
        }
    }

    @Override
    public void selectLeaderBoard() {
        Iterator<MainActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().selectLeaderBoard();
        }
    }

    @Override
    public void selectReferral() {
        Iterator<MainActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().selectReferral();
        }
    }

    @Override
    public void selectReferralRegister(String code) {
        // Checked before the loop, so a null code reaches no implementation at all rather than
        // only some of them.
        Intrinsics.checkParameterIsNotNull(code, "code");
        Iterator<MainActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().selectReferralRegister(code);
        }
    }

    @Override
    public void selectReferralCopy(String code) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        Iterator<MainActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().selectReferralCopy(code);
        }
    }

    @Override
    public void selectReferralShare() {
        Iterator<MainActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().selectReferralShare();
        }
    }

    @Override
    public void selectHelp() {
        Iterator<MainActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().selectHelp();
        }
    }
}
