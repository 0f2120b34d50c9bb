/*
 * Click handler, shared through one static instance, that builds a page element for the user's
 * score detail endpoint and navigates to it.
 */
package com.fenvidor.smx.content.quizpackage.scoretable;

import android.view.View;

import app.atom.Universe;
import app.basic.ContentElement;
import app.navigation2.Navigator;
import app.target.PageElement;

final class ScoreDetailClickListener implements View.OnClickListener {

    public static final ScoreDetailClickListener INSTANCE = new ScoreDetailClickListener();

    @Override
    public final void onClick(View v) {
        Navigator navigator = Universe.navigator((PageElement) ContentElement.ContentElementValue.builder().url("https://ws.quizapp.example/v8_2_0/questions_package/scores/user").atom(Universe.atom("ScoreDetail")).build());
        // Universe.navigator may return null, and in that case the click does nothing.
        if (navigator != null) {
            navigator.navigate();
        }
    }


}
