// Stand-in for Google's ad-consent library, which no registry here serves: the consent service
// can't be reached, no consent is stored, so every update reports the status UNKNOWN.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // UNKNOWN here; Google's queries servers.
        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
    }
}
