/*
 * Relays each game event to every GameActions added through addImplementation, in the order they
 * were added. The list only grows, so registering the same object twice makes it receive each
 * event twice, and with no registrations every call does nothing. Each event method first checks
 * its String arguments for null, so a null throws before any implementation sees the event. An
 * exception from one implementation ends the loop, and the implementations after it miss that
 * event.
 */
package analytics.fanout;

import java.util.ArrayList;
import java.util.Iterator;

import ui.actions.GameActions;
import kotlin.jvm.internal.Intrinsics;

public final class GameDispatcher implements GameActions {
    /**
     * Registered receivers in insertion order. Nothing removes entries, so an implementation stays
     * for the life of the dispatcher.
     */
    private final ArrayList<GameActions> implementations = new ArrayList<>();

    /**
     * Null is rejected here so the dispatch loops never meet a null entry.
     */
    public final void addImplementation(GameActions gameActions) {
        Intrinsics.checkParameterIsNotNull(gameActions, "obviNexGameAnalytics");
        implementations.add(gameActions);
    }

    @Override
    public void gameStart(String packageId, String type) {
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(type, "type");
        // ArrayList's iterator is fail-fast: if an implementation calls addImplementation during
        // this loop, the following call to next() throws ConcurrentModificationException.
        Iterator<GameActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().gameStart(packageId, type);
        }
    }

    @Override
    public void gameAnswer(String packageId, String questionId, String type, String answerIndex, String answerSecond) {
        // All five arguments are checked before dispatch. A null answerSecond still throws after
        // packageId has passed, and by then nothing has been sent.
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(answerIndex, "answerIndex");
        Intrinsics.checkParameterIsNotNull(answerSecond, "answerSecond");
        Iterator<GameActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().gameAnswer(packageId, questionId, type, answerIndex, answerSecond);
        }
    }

    @Override
    public void gameFinish(String packageId, String type) {
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Iterator<GameActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().gameFinish(packageId, type);
        }
    }

    @Override
    public void gameExit(String packageId, String type) {
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Iterator<GameActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().gameExit(packageId, type);
        }
    }

    @Override
    public void gameResultUserScore(String packageId) {
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Iterator<GameActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().gameResultUserScore(packageId);
        }
    }

    @Override
    public void gameResultShare(String packageId) {
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Iterator<GameActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().gameResultShare(packageId);
        }
    }

    @Override
    public void gameResultShareSkip(String packageId) {
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Iterator<GameActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().gameResultShareSkip(packageId);
        }
    }

    @Override
    public void skipQuestionTapped(String packageId, String questionId, String questionNumber, String answerSecond) {
        // Arguments pass through unchanged. questionNumber and answerSecond stay Strings, so any
        // parsing is left to each implementation.
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(questionNumber, "questionNumber");
        Intrinsics.checkParameterIsNotNull(answerSecond, "answerSecond");
        Iterator<GameActions> iterator = implementations.iterator();
        while (iterator.hasNext()) {
            iterator.next().skipQuestionTapped(packageId, questionId, questionNumber, answerSecond);
        }
    }
}
