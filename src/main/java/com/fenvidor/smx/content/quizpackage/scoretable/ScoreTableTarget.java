/*
 * Content element that adds a winnersTarget string to ContentElement; builder() returns
 * ScoreTableTargetValue's builder as the concrete implementation, and its abstract Builder adds a
 * matching winnersTarget setter.
 */
package com.fenvidor.smx.content.quizpackage.scoretable;

import app.basic.ContentElement;

public abstract class ScoreTableTarget extends ContentElement {

    public abstract String winnersTarget();

    public static Builder builder() {
        return new ScoreTableTargetValue.ScoreTableTargetValueBuilder();
    }

    @Override
    public abstract Builder toBuilder();

    public static abstract class Builder extends ContentElementBuilder<Builder, ScoreTableTarget> {

        public abstract Builder winnersTarget(String input);
    }

}
