/*
 * Runs the ad-network initialization helper each time the app process starts, before any activity
 * is created.
 */
package com.brivotra.s8;

import android.app.Application;

public class application extends Application {



    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkInitializeHelper.initialize(this);
    }
}
