/*
 * Hosts the Coffin flow. onCreate reads a CoffinConfiguration from the "Coffin" extra and starts
 * Coffin with a CoffinConfigurator in the current language; onActivityResult then receives the
 * outcome. A cancel is passed straight back. Otherwise the "ExtraAppResponse" JSON is parsed as a
 * PageElement, and if it has an "Authorization" text attribute, that attribute's events go to
 * Adjust and its text is stored as the access token. The activity then finishes, returning the
 * data only when that extra exists.
 */
package com.lanravia.universe.register_sms.coffin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import app.network.SwordSystem;
import app.session.AccessTokenManager;
import app.target.PageElement;
import language.LanguageManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.lanravia.coffin.Coffin;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.nargeel.analytics.core.Param;
import com.lanravia.universe.register_sms.RegisterSmsMapping;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

public class UniverseCoffinActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setStatusBarColor exists only from API 21; the fullscreen layout flag lets content draw
        // under the transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //To set Status Bar color as transparent
            (getWindow().getDecorView()).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // On recreation the flow was already started, so only a first launch reads the intent and
        // starts Coffin.
        if (savedInstanceState != null) return;
        Intent intent = getIntent();
        final CoffinConfiguration configuration = intent.getParcelableExtra("Coffin");
        startCoffin(configuration);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("create", false);
    }

    private void startCoffin(CoffinConfiguration configuration) {
        new Coffin.Builder().configuration(new CoffinConfigurator(configuration, this)).activity(this).build().start(LanguageManager.get().getCurrentLanguage());
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled flow returns its code unchanged and skips response handling and the token
        // update.
        if (resultCode == Activity.RESULT_CANCELED) {
            setResult(resultCode);
            finish();
            return;
        }
        // The response is handled before finishing, so the token is stored before the caller
        // receives the result.
        handleResponse(data);
        finishWithResult(data);
    }

    private void handleResponse(Intent data) {
         // Any exception here, such as malformed JSON or an attribute that isn't a TextEntity, is
         // ignored so the activity still finishes with a result.
         try {
             // Missing data, extras or response string leave nothing to store; finishWithResult
             // still decides the result.
             if(data == null || data.getExtras() == null || data.getExtras().getString("ExtraAppResponse") == null) return;
             String response = data.getExtras().getString("ExtraAppResponse");
             PageElement restorable = SwordSystem.get().gson().fromJson(response, PageElement.class);
             if (restorable.attributes().get("Authorization") != null) {
                 TextEntity authorizationEntity = (TextEntity) restorable.attributes().get("Authorization");
                 trackAdjustEvents(authorizationEntity);
                 AccessTokenManager.get(this).setAccessToken(authorizationEntity.text());
             }

         } catch (Exception ignored) {}
    }

    /**
     * Each event name is looked up in RegisterSmsMapping. Mapped events get their params as
     * callback parameters and are tracked; unmapped ones are only logged.
     */
    private void trackAdjustEvents(TextEntity authorizationEntity) {
        List<Event> events = authorizationEntity.events();
        for(Event event : events) {
            AdjustEvent adjustEvent = RegisterSmsMapping.getMapping(event.name());
            if(adjustEvent != null) {
                List<Param> params = event.params();
                if(params != null) {
                    for(Param param : params) {
                        adjustEvent.addCallbackParameter(param.key(), param.value());
                    }
                }
                Log.d("AdjustEvent", "tracking adjust event: " + event.name());
                Adjust.trackEvent(adjustEvent);
            } else {
                Log.d("AdjustEvent", "no mapping for event with name: " + event.name());

            }
        }
    }

    /**
     * RESULT_OK with the data is returned only when the extras contain "ExtraAppResponse"; every
     * other case gives RESULT_CANCELED. finish runs in the finally block, so it happens even if
     * setResult throws.
     */
    private void finishWithResult(Intent returnIntent) {
        try {
            if (returnIntent == null) {
                setResult(RESULT_CANCELED);
            } else if (returnIntent.getExtras() == null) {
                setResult(RESULT_CANCELED);
            } else {
                if (!returnIntent.getExtras().containsKey("ExtraAppResponse")) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, returnIntent);
                }
            }
        } finally {
            finish();
        }
    }

}
