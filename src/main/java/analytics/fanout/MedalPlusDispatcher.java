/*
 * Forwards each MedalPlus screen event to every MedalPlusActions added via addImplementation, in
 * registration order, passing arguments through unchanged. Events with a questionId and category
 * check both for null first, so a null throws before any implementation is called. view, archive
 * and subscription take no String and skip the checks. The method set matches MedalQDispatcher's
 * plus the extra viewAllQuestions event.
 */
package analytics.fanout;

import java.util.ArrayList;
import java.util.Iterator;

import ui.actions.MedalPlusActions;
import kotlin.jvm.internal.Intrinsics;

public final class MedalPlusDispatcher implements MedalPlusActions {
    /**
     * Insertion-ordered receivers. Duplicates are kept, so one object added twice is notified
     * twice per event.
     */
    private final ArrayList<MedalPlusActions> implementations = new ArrayList<>();

    public final void addImplementation(MedalPlusActions medalPlusActions) {
        Intrinsics.checkParameterIsNotNull(medalPlusActions, "obviNexPlusAnalytics");
        implementations.add(medalPlusActions);
    }

    @Override
    public void view() {
        // With no implementations registered the loop body never runs and the event is dropped
        // silently.
        Iterator<MedalPlusActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().view();
        }
    }

    @Override
    public void startGame(String questionId, String category) {
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(category, "category");
        // Modifying the list from inside a callback makes the following next() throw
        // ConcurrentModificationException, because ArrayList's iterator is fail-fast.
        Iterator<MedalPlusActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().startGame(questionId, category);
        }
    }

    @Override
    public void shareGame(String questionId, String category) {
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(category, "category");
        Iterator<MedalPlusActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().shareGame(questionId, category);
        }
    }

    @Override
    public void viewAllQuestions(String questionId, String category) {
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(category, "category");
        Iterator<MedalPlusActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().viewAllQuestions(questionId, category);
        }
    }

    @Override
    public void help(String questionId, String category) {
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(category, "category");
        Iterator<MedalPlusActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().help(questionId, category);
        }
    }

    @Override
    public void helpArchive(String questionId, String category) {
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(category, "category");
        Iterator<MedalPlusActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().helpArchive(questionId, category);
        }
    }

    @Override
    public void archive() {
        Iterator<MedalPlusActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().archive();
        }
    }

    /**
     * A primitive boolean cannot be null, so no check is needed before forwarding it.
     */
    @Override
    public void subscription(boolean subscribed) {
        Iterator<MedalPlusActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().subscription(subscribed);
        }
    }
}
