/*
 * Activity base that reports each resume and pause to LaunchManager, after the framework callback,
 * passing itself as the LaunchHost.
 */
package com.lanravia.universe.conductor.base;

import android.support.v7.app.AppCompatActivity;

import launch.LaunchHost;
import launch.LaunchManager;

public class BaseActivity extends AppCompatActivity implements LaunchHost {

    @Override
    protected void onResume() {
        super.onResume();
        LaunchManager.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LaunchManager.onPause(this);
    }
}
