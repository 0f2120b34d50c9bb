/*
 * Loading controller for PlayerStatDetail content, built from a ContentElement or restored from a
 * Bundle; its bind override only passes the binder and data on to the superclass.
 */
package app.player.statdetail;

import android.os.Bundle;

import app.basic.ContentElement;
import app.basic.LoadingContentController;
import app.binder.Binder2;

public class PlayerStatDetailHolder extends LoadingContentController<PlayerStatDetail> {
    public PlayerStatDetailHolder(ContentElement element) {
        super(element);
    }

    public PlayerStatDetailHolder(Bundle bundle) {
        super(bundle);
    }

    @Override
    protected void bind(Binder2<PlayerStatDetail> binder, PlayerStatDetail data) {
        super.bind(binder, data);
    }
}
