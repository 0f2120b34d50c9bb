package com.fenvidor.smx.content.quizpackage.dailyquestions;

import android.arch.lifecycle.LiveData;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.UserManager;

import app.atom.Universe;
import app.element4.UrlElement;
import app.target.PageElement;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton, and the private constructor leaves INSTANCE as its only instance.
 */
public final class QuestionOfDayShare {
    public static final QuestionOfDayShare INSTANCE = new QuestionOfDayShare();

    private QuestionOfDayShare() {
    }

    public final UrlElement share() {
        LiveData<AppUser> user = UserManager.get().getUser();
        AppUser value = user.getValue();
        // the referral code is left null when no user is loaded
        String msg = String.format(App.environment().constantsProvider().questionOfDayShareText(),
                Arrays.copyOf(new Object[]{value != null ? value.referralCode() : null}, 1) );

        PageElement element = UrlElement.builder()
                .atom(Universe.atom("Share"))
                .url(msg)
                .build();
        // Throws if build() returns null. The cast below assumes UrlElement.builder() produces a
        // UrlElement.
        Intrinsics.checkExpressionValueIsNotNull(element, "UrlElement.builder()\n   \u2026\n                .build()");
        return (UrlElement) element;
    }


    public final String getPlayerDetailCover() {
        return App.environment().constantsProvider().playerCoverUrl();
    }

    public final String getTeamDetailCover() {
        return App.environment().constantsProvider().teamCoverUrl();
    }

    public final String getMatchDetailCover() {
        return App.environment().constantsProvider().matchCoverUrl();
    }
}
