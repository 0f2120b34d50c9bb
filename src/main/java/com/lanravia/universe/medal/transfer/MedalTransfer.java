package com.lanravia.universe.medal.transfer;

import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.binder2.LogoTextModel;
import app.color2.ColorValue;
import app.image.ImageModel;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A transfer card: the player, his name, the team, a title (with an optional image), the transfer
 * line, a background colour and the like / neutral / dislike buttons with their counts. The value
 * class is ParcelableTransferLine; JSON goes through AbstractMedalTransfer.MedalTransferJsonAdapter.
 */
public abstract class MedalTransfer extends PageElement {

    public abstract ImageModel player();

    public abstract TextEntity playerName();

    public abstract LogoTextModel team();

    public abstract TextEntity title();

    public abstract ImageSpec titleImage();

    public abstract TransferLines line();

    public abstract ColorValue backgroundColor();

    public abstract ImageSpec like();

    public abstract ImageSpec neutral();

    public abstract ImageSpec dislike();

    public abstract TextEntity likeCount();

    public abstract TextEntity dislikeCount();

    public abstract TextEntity neutralCount();

    public static TypeAdapter<MedalTransfer> adapter(Gson gson) {
        return PageElement.adapter(new AbstractMedalTransfer.MedalTransferJsonAdapter(gson));
    }

    public abstract static class Builder extends ElementBuilder<Builder, MedalTransfer> {
        public abstract Builder player(ImageModel player);

        public abstract Builder playerName(TextEntity playerName);

        public abstract Builder team(LogoTextModel team);

        public abstract Builder title(TextEntity title);

        public abstract Builder titleImage(ImageSpec titleImage);

        public abstract Builder line(TransferLines line);

        public abstract Builder backgroundColor(ColorValue backgroundColor);

        public abstract Builder like(ImageSpec like);

        public abstract Builder neutral(ImageSpec neutral);

        public abstract Builder dislike(ImageSpec dislike);

        public abstract Builder likeCount(TextEntity likeCount);

        public abstract Builder dislikeCount(TextEntity dislikeCount);

        public abstract Builder neutralCount(TextEntity neutralCount);
    }
}
