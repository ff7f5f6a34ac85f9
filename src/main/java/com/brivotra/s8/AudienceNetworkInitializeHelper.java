package com.brivotra.s8;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

public class AudienceNetworkInitializeHelper {

    // Initializes the Audience Network SDK once, when the application starts
    public static void initialize(Context context) {
        // The check skips initialize when the SDK is already set up, so repeated calls are
        // harmless.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
