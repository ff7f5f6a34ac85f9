/*
 * Sets up the main activity: it shows the main layout and asks the consent SDK for the user's
 * ad-consent status. If that status is still unknown, it loads and shows a consent form with
 * personalized, non-personalized and ad-free choices. The consent check runs asynchronously
 * through listeners, while the first grid_layout fragment is added to the frame container right
 * away. Pressing back asks for confirmation before finishing.
 */
package com.brivotra.s8;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends AppCompatActivity {

    private ConsentForm form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ConsentInformation consentInformation = ConsentInformation.getInstance(MainActivity.this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // Only ask for consent when the user's status is still unknown
                if(consentStatus == ConsentStatus.UNKNOWN) {
                    URL privacyUrl = null;
                    try {
                        privacyUrl = new URL("https://privacy-policy.example/policy");

                    } catch (MalformedURLException e) {
                        e.printStackTrace();

                    }

                    // The form is kept in a field so that the loaded callback below can reach it.
                    form = new ConsentForm.Builder(MainActivity.this, privacyUrl)
                            .withListener(new ConsentFormListener() {

                                @Override
                                public void onConsentFormLoaded() {
                                    // Consent form is loaded, now show it
                                    form.show();
                                }

                                @Override
                                public void onConsentFormOpened() {
                                }

                                @Override
                                public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                }

                                @Override
                                public void onConsentFormError(String errorDescription) {
           
                                }
                            })
                            .withPersonalizedAdsOption()
                            .withNonPersonalizedAdsOption()
                            .withAdFreeOption()
                            .build();

                    // load() is asynchronous, and show() is only called from onConsentFormLoaded.
                    // build() has already assigned form by this point, so that callback sees the
                    // field set.
                    form.load();
                }
            }

            // On failure no form is shown, and startup goes on with the fragment below.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
            }
        });



        // This runs on every onCreate, whether or not the consent request above has answered yet.
        grid_layout first_fragment = new grid_layout();
        getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame, first_fragment)
                    .commit();

    }


    /**
     * super.onBackPressed is not called, so the back key alone never leaves the activity; only the
     * dialog's Yes button finishes it, and No just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setMessage("Do you want to exit application?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.this.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }
}
