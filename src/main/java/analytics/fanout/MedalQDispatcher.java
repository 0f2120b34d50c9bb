/*
 * Relays MedalQ screen events to each registered MedalQActions in registration order, with the
 * same shape as MedalPlusDispatcher minus viewAllQuestions. String arguments are null-checked
 * before dispatch, so a bad call reaches no implementation. A failure inside one implementation
 * stops delivery to the ones registered after it.
 */
package analytics.fanout;

import java.util.ArrayList;
import java.util.Iterator;

import ui.actions.MedalQActions;
import kotlin.jvm.internal.Intrinsics;

public final class MedalQDispatcher implements MedalQActions {
    /**
     * Receivers are only ever appended, so registration order is delivery order and a repeated
     * registration means repeated delivery.
     */
    private final ArrayList<MedalQActions> implementations = new ArrayList<>();

    /**
     * Null is rejected at registration, which keeps every list entry callable by the loops.
     */
    public final void addImplementation(MedalQActions medalQActions) {
        Intrinsics.checkParameterIsNotNull(medalQActions, "obviNexQAnalytics");
        implementations.add(medalQActions);
    }

    @Override
    public void view() {
        // The loop iterates the live list. An addImplementation call from within a callback makes
        // the following next() throw ConcurrentModificationException.
        Iterator<MedalQActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().view();
        }
    }

    @Override
    public void startGame(String questionId, String category) {
        // Both checks run before the loop, so a null category throws even after questionId has
        // passed, and there is no partial delivery.
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(category, "category");
        Iterator<MedalQActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().startGame(questionId, category);
        }
    }

    @Override
    public void shareGame(String questionId, String category) {
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(category, "category");
        Iterator<MedalQActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().shareGame(questionId, category);
        }
    }

    @Override
    public void help(String questionId, String category) {
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(category, "category");
        Iterator<MedalQActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().help(questionId, category);
        }
    }

    @Override
    public void helpArchive(String questionId, String category) {
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(category, "category");
        Iterator<MedalQActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().helpArchive(questionId, category);
        }
    }

    @Override
    public void archive() {
        Iterator<MedalQActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().archive();
        }
    }

    @Override
    public void subscription(boolean subscribed) {
        Iterator<MedalQActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().subscription(subscribed);
        }
    }
}
