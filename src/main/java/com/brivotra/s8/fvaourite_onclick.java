/*
 * Shows the detail page for one skin: its image, name and description, chosen by the imageIndex
 * argument from three parallel arrays. The view also wires a share button that sends a fixed text
 * through the system chooser, and loads a banner ad. Its back button swaps a new view_favourite
 * fragment into the frame container. In onCreateView it builds and starts loading an interstitial
 * ad, and its listener shows the ad as soon as it loads. Whenever showing is not possible,
 * showInterstitial, goToNextLevel and loadInterstitial between them replace the ad and load it
 * again.
 */
package com.brivotra.s8;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class fvaourite_onclick extends Fragment {

    private static final int START_LEVEL = 1;
    private InterstitialAd mInterstitialAd;
    private int mLevel;
    private Button mNextLevelButton;
    private TextView mLevelTextView;
    /**
     * Drawable ids for the 60 skins. Position n here, in skinNames and in skinDescription all
     * describe the same skin, so the three arrays must be edited together and kept in the same
     * order.
     */
    final int[] imageId =
            { R.drawable.s1prisonguard, R.drawable.s2convict, R.drawable.s3purplehoodie,
                    R.drawable.s4autumngirl, R.drawable.s5goldenhoodie,
                    R.drawable.s6genvieve,
                    R.drawable.s7blueguy, R.drawable.s8bennyspaceman,
                    R.drawable.s9altima, R.drawable.s10deadspace,
                    R.drawable.s11teresa,R.drawable.s12femaleadventurer,
                    R.drawable.s13katnisseverdeen, R.drawable.s14punkrocker,
                    R.drawable.s15bmohumanized, R.drawable.s16goofy,
                    R.drawable.s17mrawesome,R.drawable.s18ashketchum,
                    R.drawable.s19brendan, R.drawable.s20pokemontrainer,
                    R.drawable.s21flowery, R.drawable.s22yellowhoodie,
                    R.drawable.s23blueshirt,R.drawable.s24cartoonzombie,
                    R.drawable.s25eckosoldier, R.drawable.s26dantdm,
                    R.drawable.s27bluehair, R.drawable.s28auburnhair,
                    R.drawable.s29darkknight,R.drawable.s30lumberjackgirl,
                    R.drawable.s31herobrinegamer, R.drawable.s32blueoveralls,
                    R.drawable.s33coolpumpkin, R.drawable.s34coolboy,
                    R.drawable.s35casualdude,R.drawable.s36redbird,
                    R.drawable.s37drtrayaurus, R.drawable.s38summerboy,
                    R.drawable.s39guard, R.drawable.s40happydude,
                    R.drawable.s41suithoodie,R.drawable.s42nativeamericanchief,
                    R.drawable.s43thejoker, R.drawable.s44orangegamer,
                    R.drawable.s45tonymontana, R.drawable.s46simplesweater,
                    R.drawable.s47fadingblue, R.drawable.s48darkhoodie,
                    R.drawable.s49neoenforcer,R.drawable.s503dsteve,
                    R.drawable.s51environmentasuit, R.drawable.s52isaacclarke, R.drawable.s53doublebraid,
                    R.drawable.s54rainbowtaste, R.drawable.s55medievalmaiden, R.drawable.s56neonblue,
                    R.drawable.s57turtleboy, R.drawable.s58leiah, R.drawable.s59donaldsuit,
                    R.drawable.s60mechsuit
            };
    /**
     * Display names, 60 entries in the same order as imageId; for example, imageIndex 2 gives
     * "Purple Hoodie" and R.drawable.s3purplehoodie.
     */
    final String[] skinNames =
            { "Prison Guard", "Convict", "Purple Hoodie",
                    "Autumn Girl","Golden Hoodie" , "Genvieve" ,"Blue Guy" ,"Benny (Spaceman)",
                    "Altima","Deadspace", "Teresa",
                    "Female Adventurer" , "Katniss Everdeen", "Punk Rocker" , "BMO Humanized",
                    "Goofy", "Mr Awesome", "Ash Ketchum","Brendan",
                    "Pokémon Trainer", "Flowery" , "Yellow Hoodie"
                         ,  "Blue Shirt", "Cartoon Zombie",
                    "EckoSoldier", "DanTDM", "Blue Hair", "Auburn Hair" ,
                    "Dark Knight", "Lumberjack Girl", "Herobrine Gamer" ,"Blue Overalls",
                    "Cool Pumpkin", "Cool Boy", "Casual Dude" ,"Red Bird",
                    "Dr. Trayaurus", "Summer Boy", "Guard" ,"Happy Dude",
                    "Suit Hoodie", "Native American Chief" , "The Joker" ,"Orange Gamer",
                    "Tony Montana", "Simple Sweater", "Fading Blue", "Dark Hoodie",
                    "Neo-Enforcer", "Steve", "Environmental Suit", "Isaac Clarke", "Double Braid",
                    "Rainbow Taste", "Medieval Maiden", "Neon Blue", "Turtle Boy", "Leiah", "Donald Suit",
                    "Mech Suit"
            };

    /**
     * Descriptions, also 60 entries aligned with the two arrays above; a missing or extra entry
     * would shift every later description onto the wrong skin.
     */
    final String[] skinDescription =
            { "This is the guard that is working at the prison",
                    "This is the bad guy who has been put in prison",
                    "Nice guy wearing purple hoodi and grey pants with a red sneakers",
                    "Beautiful girl wearing an autumn outfit","Awesome guy wearing a dark golden hoodie" ,
                    "This is a girl wearing a pink and white shirt" ,"Amazing guy wearing the blue shirt with a blue cap" ,
                    "This is the character from the lego Movie",
                    "this is a powerful deity from somewhere", "Wonderful robotic cyborg brown suit",
                    "cute girl dressing light blue shirt with dark green pants" , "A girl who loves adventures wearing a leather backpack",
                    "This character belongs to the hunger games movies" , "Cool guy with a punk rocker character",
                    "This is a living video game cosnsole in the famous animated Adventure time" , "This is the funny crazy animated TV character goofy",
                    "Im simply awesome!", "This is the main character of the Pokemon cartoon",
                    "The guy player character in the pokemon Emerald" ,"This is the best team Valor!",
                    "Lovely girl with pink flowers on her hair", "Awesome guy with a yellow hoodie, jeans and a cool red sneakers" ,
                    "Cool boy wearing a blue t-shirt with black pants" , "Lovely zombie but with a hole in his head!" ,
                    "The awesome youtuber guy who records videos about minecraft" ,"DanTDM is a famous minecraft youtuber",
                    "A boy with blue hair and grey sweater and jeans" , "Pink girl dressed pink color",
                    "A dark knight dressed in a dark purple armor", "Lovely girl with dark plaid shirt and jeans in blue" ,
                    "Herobrine is now dressed up as a gamer", "This girl with plaid shirt and blue overalls shorts" ,
                    "This is a happy pumpkin character!", "A boy with headphones and creeper hoodie",
                    "A cool dude with dark turquoise backpack and blue hoodie" , "Belongs to the main characters of Angry Birds movie",
                    "The amazing scientist in DanTDM´s", "Wonderful boy wearing red scarf and cap",
                    "Great noble knight wearing a body iron armor","Smile more with this happy dude",
                    "Cool boy wearing a suit and a hoodie", "This is an old native american",
                    "This is the famous villain in the Batman comics in dark night" ,"Lovely guy with headphones and orange creeper hoodie",
                    "The mafioso in the scarface as tony montana", "Young boy with a blue sweater and brown pants",
                    "Girl in blue sweater with jeans shorts", "Cool boy with dark hoodie and blue jeans",
                    "Machine suit coming from the future","Man in green pants and a 3D glasses", "A space suit for safety"
                   ,"The character from the dead space", "Girl with summery clothes","Lovely girl with rainbo colored hair",
                    "Beautiful woman dressed in a medieval style","Cool boy with deep blue colored creeper hoodie",
                    "A boy in a custume turtle", "A brunette girl who wears a blue sweater with dark pants",
                    "The cool donald character", "This is the mech suit wich batman wears"
            };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle
                                     savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout. fragment_fvaourite_onclick , container, false);
        final Button fvaourite_onclick_back = view.findViewById(R.id.fav_onclick_back);
        // The interstitial is created and its load started before the rest of the view is wired.
        // It is displayed later from the listener's onAdLoaded, not here.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();

        Button share = view.findViewById(R.id.share_fav_on_click);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with text/plain carries a fixed message, and createChooser makes the
                // user pick the target app each time instead of using a saved default.
                Intent shareintent = new Intent(Intent.ACTION_SEND);
                shareintent.setType("text/plain");
                shareintent.putExtra(Intent.EXTRA_TEXT,"Battle Skins Minecraft PE");
                startActivity(Intent.createChooser(shareintent,"Share"));
            }
        });



        // The banner loads independently of the interstitial and needs an AdView with this id in
        // the inflated layout.
        AdView adView = view.findViewById(R.id.adView_sv);
        AdRequest request = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();

        // Load ads into Banner Ads
        adView.loadAd(request);

        // The fragment must be created with an arguments bundle. Bundle.getInt returns 0 when
        // imageIndex is absent, which shows the first skin, while values outside 0 to 59 make the
        // array reads below throw.
        int value = getArguments().getInt("imageIndex");

        final ImageView imageView = view.findViewById(R.id.imageView_fav);
        final TextView textView = view.findViewById (R.id.skinname_fav);
        textView.setText(skinNames[value]);
        imageView.setImageResource(imageId[value]);

        final TextView description = view.findViewById (R.id.description_ocf);
        description.setText(skinDescription[value]);

        fvaourite_onclick_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Replaces whatever is in R.id.frame, the same container MainActivity fills at
                // startup, with a fresh view_favourite. Without addToBackStack, this transaction
                // is not kept in the back history.
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frame,  new  view_favourite())
                        .commit();
            }
        });

        return view;
    }

    /**
     * Each call makes a new ad object bound to the hosting Activity and registers a listener. The
     * listener goes through showInterstitial, which reads the mInterstitialAd field rather than
     * this local, so it acts on whichever ad is current when the callback fires.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId( "ca-app-pub-0000000000000000/0000000000");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // When the field still holds the ad that just loaded, isLoaded is true and
                // showInterstitial takes the show branch.
                showInterstitial();
            }
            // A failed load ends the cycle here: this listener starts no new request, so no
            // interstitial appears for this view.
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
     * Falls back to goToNextLevel when the field is null or its ad has not finished loading. That
     * discards the current ad and starts loading a replacement, whose own onAdLoaded calls back
     * here.
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            goToNextLevel();
        }
    }
    /**
     * Requires mInterstitialAd to be set first, as both callers do right after newInterstitialAd.
     */
    private void loadInterstitial() {
        // Load the ad.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template" )
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * The field is replaced before loading, so if the old ad's listener still fires, it checks the
     * new ad's state instead.
     */
    private void goToNextLevel() {
        // Reload the ad with a fresh interstitial.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();
    }



}
