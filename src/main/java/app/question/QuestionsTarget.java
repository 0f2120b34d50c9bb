/*
 * Defines the question target type on top of ContentElement, adding the dorteRoUserScore answer,
 * and supplies its entry points. builder() returns an AllQuestionsTarget.Builder whose newInstance
 * produces a ParcelableQuestionsTarget, and adapter() obtains a Gson TypeAdapter from
 * PageElement.adapter.
 */
package app.question;

import app.basic.ContentElement;
import app.quiz.Answer;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class QuestionsTarget extends ContentElement {

    public static QuestionsTarget.Builder builder() {
        return new AllQuestionsTarget.Builder();
    }

    public static TypeAdapter<QuestionsTarget> adapter(Gson gson) {
        return PageElement.adapter(new AbstractTile.TileTypeAdapter(gson));
    }

    public abstract Answer dorteRoUserScore();

    @Override
    public abstract QuestionsTarget.Builder toBuilder();

    public static abstract class Builder extends ContentElement.ContentElementBuilder<QuestionsTarget.Builder, QuestionsTarget> {
        public abstract QuestionsTarget.Builder dorteRoUserScore(Answer questionTargetUserScore);
    }
}
