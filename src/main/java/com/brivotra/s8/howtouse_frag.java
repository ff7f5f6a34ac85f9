/*
 * Shows the how-to-use screen with a banner, a share button and a back button that restores the
 * grid. Pressing back first builds and loads a fresh interstitial, then replaces this fragment
 * with a new grid_layout. When the ad finishes loading, its listener calls showInterstitial, which
 * shows the ad if it is loaded or otherwise creates and requests another one.
 */
package com.brivotra.s8;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class howtouse_frag extends Fragment {

    private static final int START_LEVEL = 1;
    private InterstitialAd mInterstitialAd;
    private TextView mLevelTextView;
    private Button mNextLevelButton;
    private int mLevel;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_howtouse, container,
                false);

        AdView mAdView = view.findViewById(R.id.adView_htu);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        Button share_htu = view.findViewById(R.id.share_htu);

        share_htu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent t = new Intent(android.content.Intent.ACTION_SEND);
                t.setType("text/plain");
                t.putExtra(android.content.Intent.EXTRA_TEXT, "Battle Skins Minecraft PE");
                startActivity(Intent.createChooser(t, "Share"));

            }
        });
        Button back = view.findViewById(R.id.htu_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new interstitial is assigned to the field before loadInterstitial reads it.
                // The fragment replacement below does not wait for the ad.
                mInterstitialAd = newInterstitialAd();
                loadInterstitial();
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame, new grid_layout()).commit();
            }
        });

        return view;
    }

    /**
     * Bound to the hosting activity through getActivity(); the returned ad has its listener
     * attached but no request started yet.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {
            }
        });
        return interstitialAd;
    }

    /**
     * Reached from onAdLoaded, so isLoaded is normally true and the ad shows. If the field is null
     * or not loaded, goToNextLevel puts a new ad in the field and starts another load.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            goToNextLevel();
        }

    }

    /**
     * Loads whatever ad mInterstitialAd holds at call time, so the field must be set before this
     * is called.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void goToNextLevel() {
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();

    }
}
