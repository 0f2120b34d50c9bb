/*
 * Shows a maintenance screen whose image follows the app's current theme.
 */
package com.lanravia.medal.misc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;

public class UnderConstructionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // uses it.
        getTheme().applyStyle(AppServices.ThemeManager.get().themeResource(), true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.under_maintenance);
        ImageView maintenanceImage = findViewById(R.id.iv_image);
        maintenanceImage.setImageResource(getMaintenanceImage());
    }
    int getMaintenanceImage() {
        // A light theme selects the light image, and any other theme falls back to the dark image.
        if (AppServices.ThemeManager.isLight())
            return R.drawable.maintenance_error_light;
        return R.drawable.maintenance_error_dark;
    }
}
