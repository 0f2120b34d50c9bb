package com.lanravia.universe.slider;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.binder.Binder2;
import app.factory2.AtomViews;
import app.inflate.InflationParam;

/**
 * Shows on its own screen the Slider that SliderFragment received from the web service. The
 * slider comes as a Parcelable extra under the key "Slider"; it is inflated and bound through its
 * atom's binder, like any element, on a black full-screen background.
 */
public class SliderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        Slider slider = getIntent().getParcelableExtra("Slider");
        if (slider == null) {
            finish();
            return;
        }
        Binder2<Slider> binder = AtomViews.binder(slider.atom(),
                InflationParam.attached(LayoutInflater.from(this), root));
        binder.bind(slider);
    }
}
