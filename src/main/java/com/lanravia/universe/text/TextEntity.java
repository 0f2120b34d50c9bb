/*
 * Declares a text model over TextAttributes whose builder comes from TextValue.Builder and whose
 * Gson adapter is AutoTextModel's adapter passed through PageElement.adapter.
 */
package com.lanravia.universe.text;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.target.PageElement;

public abstract class TextEntity extends TextAttributes {

    public static TextEntity.Builder builder() {
        return new TextValue.Builder();
    }

    public static TypeAdapter<TextEntity> adapter(Gson gson) {
        return PageElement.adapter(new AutoTextModel.AutoTextModelTypeAdapter(gson));
    }

    /**
     * The covariant return lets callers use TextEntity.Builder without a cast.
     */
    @Override
    public abstract TextEntity.Builder toBuilder();

    public static abstract class Builder extends TextAttributes.TextAttributesBuilder<TextEntity.Builder, TextEntity> {

    }
}
