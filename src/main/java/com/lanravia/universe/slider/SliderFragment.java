/*
 * Loads a Slider through the BaseOperation flow and, once a response arrives, hands it to
 * SliderActivity.
 */
package com.lanravia.universe.slider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.element4.BasicElement;
import app.basic.ContentElement;
import app.atom.Universe;
import com.lanravia.universe.operation.BaseOperation;
import com.lanravia.universe.operation.WebserviceElement;
import launch.LaunchManager;

public class SliderFragment extends BaseOperation<Slider> {


    public SliderFragment(int actionId, WebserviceElement element) {
        super(actionId, element);
    }

    public SliderFragment(Bundle args) {
        super(args);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
    }


    @Override
    protected Class<?> getModel(ContentElement element) {
        // Fixes the response type to Slider whatever the content element is, and that is the type
        // onResponse then receives.
        return Slider.class;
    }

    @Override
    protected void onResponse(Slider slider) {
        // Assumes the current launch context is an Activity; the cast throws otherwise.
        Activity current = (Activity) LaunchManager.getCurrent();
        // The navigation built from the Close atom runs before the new activity starts, and the
        // slider travels in the intent under the Slider key.
        Universe.navigator(BasicElement.create(Universe.atom("Close"))).navigate();
        Intent intent = new Intent(current, SliderActivity.class);
        intent.putExtra("Slider", slider);
        current.startActivity(intent);
    }

    @Override
    protected void onFailure(Exception e) {
        super.onFailure(e);
    }
}
