/*
 * Lists the skins the user saved as favourites: it reads their indices from a SQLite table and
 * maps each one to a name and a drawable. onCreateView calls show(), which fills fav_array and
 * sets updated to the row count; it then copies that many names and images into new arrays for
 * CustomListView. Tapping a row passes the stored index, not the row position, to
 * view_skin_fragment. Back restores the grid after starting an interstitial that shows itself once
 * loaded.
 */
package com.brivotra.s8;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class view_favourite extends Fragment {

    private static final int START_LEVEL = 1;
    private InterstitialAd mInterstitialAd;
    private TextView mLevelTextView;
    private Button mNextLevelButton;
    private int mLevel;

    /**
     * Opened by show() and closed before show() returns; it is not kept open between calls.
     */
    SQLiteDatabase db;

    /**
     * Holds the skin indices read from the favourites table, in cursor order; only the first
     * updated entries are valid. The table must hold no more than 60 rows, the array's length, or
     * the write in show() runs past the end.
     */
    int fav_array[] = new int[60];
    /**
     * Number of valid entries in fav_array, set by show(); it is 0 when no rows were read.
     */
    int updated=0;
    /**
     * Index i names the skin whose drawable is imageId[i] and whose grid position in grid_layout
     * is i, so both arrays must keep that order and their 60 entries.
     */
    final String skinNames[] = {
            "Prison Guard",
            "Convict",
            "Purple Hoodie",
            "Autumn Girl",
            "Golden Hoodie",
            "Genvieve",
            "Blue Guy",
            "Benny (Spaceman)",
            "Altima",
            "Deadspace",
            "Teresa",
            "Female Adventurer",
            "Katniss Everdeen",
            "Punk Rocker",
            "BMO Humanized",
            "Goofy",
            "Mr Awesome",
            "Ash Ketchum",
            "Brendan",
            "Pokémon Trainer",
            "Flowery",
            "Yellow Hoodie",
            "Blue Shirt",
            "Cartoon Zombie",
            "EckoSoldier",
            "DanTDM",
            "Blue Hair",
            "Auburn Hair",
            "Dark Knight",
            "Lumberjack Girl",
            "Herobrine Gamer",
            "Blue Overalls",
            "Cool Pumpkin",
            "Cool Boy",
            "Casual Dude",
            "Red Bird",
            "Dr. Trayaurus",
            "Summer Boy",
            "Guard",
            "Happy Dude",
            "Suit Hoodie",
            "Native American Chief",
            "The Joker",
            "Orange Gamer",
            "Tony Montana",
            "Simple Sweater",
            "Fading Blue",
            "Dark Hoodie",
            "Neo-Enforcer",
            "Steve",
            "Environmental Suit",
            "Isaac Clarke",
            "Double Braid",
            "Rainbow Taste",
            "Medieval Maiden",
            "Neon Blue",
            "Turtle Boy",
            "Leiah",
            "Donald Suit",
            "Mech Suit"
    };
    final int imageId[] = {
            R.drawable.s1prisonguard,
            R.drawable.s2convict,
            R.drawable.s3purplehoodie,
            R.drawable.s4autumngirl,
            R.drawable.s5goldenhoodie,
            R.drawable.s6genvieve,
            R.drawable.s7blueguy,
            R.drawable.s8bennyspaceman,
            R.drawable.s9altima,
            R.drawable.s10deadspace,
            R.drawable.s11teresa,
            R.drawable.s12femaleadventurer,
            R.drawable.s13katnisseverdeen,
            R.drawable.s14punkrocker,
            R.drawable.s15bmohumanized,
            R.drawable.s16goofy,
            R.drawable.s17mrawesome,
            R.drawable.s18ashketchum,
            R.drawable.s19brendan,
            R.drawable.s20pokemontrainer,
            R.drawable.s21flowery,
            R.drawable.s22yellowhoodie,
            R.drawable.s23blueshirt,
            R.drawable.s24cartoonzombie,
            R.drawable.s25eckosoldier,
            R.drawable.s26dantdm,
            R.drawable.s27bluehair,
            R.drawable.s28auburnhair,
            R.drawable.s29darkknight,
            R.drawable.s30lumberjackgirl,
            R.drawable.s31herobrinegamer,
            R.drawable.s32blueoveralls,
            R.drawable.s33coolpumpkin,
            R.drawable.s34coolboy,
            R.drawable.s35casualdude,
            R.drawable.s36redbird,
            R.drawable.s37drtrayaurus,
            R.drawable.s38summerboy,
            R.drawable.s39guard,
            R.drawable.s40happydude,
            R.drawable.s41suithoodie,
            R.drawable.s42nativeamericanchief,
            R.drawable.s43thejoker,
            R.drawable.s44orangegamer,
            R.drawable.s45tonymontana,
            R.drawable.s46simplesweater,
            R.drawable.s47fadingblue,
            R.drawable.s48darkhoodie,
            R.drawable.s49neoenforcer,
            R.drawable.s503dsteve,
            R.drawable.s51environmentasuit,
            R.drawable.s52isaacclarke,
            R.drawable.s53doublebraid,
            R.drawable.s54rainbowtaste,
            R.drawable.s55medievalmaiden,
            R.drawable.s56neonblue,
            R.drawable.s57turtleboy,
            R.drawable.s58leiah,
            R.drawable.s59donaldsuit,
            R.drawable.s60mechsuit
    }; // array of images

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_favourite, container,
                false);

        AdView mAdView = view.findViewById(R.id.adView_fv);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        Log.e("a","1");
        // Must run before the arrays below are sized, because it sets updated and fills fav_array.
        show();
        Log.e("a","2");

        // Sized to exactly updated so the list shows only favourites; with zero rows both arrays
        // are empty and the list is blank.
        String skinNames1[] = new String[updated];
        int imageIds[] = new int[updated];

        // Turns stored indices into display data. If fav_array starts {4, 1}, row 0 becomes
        // "Golden Hoodie" with s5goldenhoodie and row 1 becomes "Convict" with s2convict.
        for (int i = 0;i < updated;i++)
        {
            Log.e("a","3");
            skinNames1[i] = skinNames[fav_array[i]];
            imageIds[i] = imageId[fav_array[i]];
        }
        Log.e("a","4");

        CustomListView customListView = new CustomListView(getActivity(), skinNames1,imageIds);
        ListView skinsList1 = view.findViewById(R.id.fav_list);
        skinsList1.setAdapter(customListView);

        skinsList1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Bundle bundle = new Bundle();
                // Sends the stored skin index rather than the row position; in the example above,
                // tapping row 0 sends imageIndex 4, the same value a tap on the fifth grid cell
                // sends.
                bundle.putInt("imageIndex", fav_array[position]);

                Fragment fragment = new view_skin_fragment();
                fragment.setArguments(bundle);

                getFragmentManager().beginTransaction().
                        replace(R.id.frame, fragment).commit();
            }
        });


        Button vf_share = view.findViewById(R.id.share_vf);
        vf_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent t = new Intent(android.content.Intent.ACTION_SEND);
                t.setType("text/plain");
                t.putExtra(android.content.Intent.EXTRA_TEXT, "Battle Skins Minecraft PE");
                startActivity(Intent.createChooser(t, "Share"));

            }
        });

        Button vf_back = view.findViewById(R.id.vf_back);
        vf_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same interstitial flow as the how-to screen: a new ad is assigned before
                // loadInterstitial reads the field, and the grid replaces this fragment without
                // waiting for the ad.
                mInterstitialAd = newInterstitialAd();
                loadInterstitial();
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame, new grid_layout()).commit();
            }
        });

        return view;
    }

    /**
     * Bound to the hosting activity; returns an ad with its listener set but no request started.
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
     * Reached from onAdLoaded. It shows the ad when it is loaded, and otherwise puts a new ad in
     * the field and requests it again.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            goToNextLevel();
        }

    }

    /**
     * Loads whatever ad mInterstitialAd holds at call time, so the field must be assigned first.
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

    public void show() {
        // Opens a readable database through the helper and queries only the image-index column of
        // every row, with no filter and no ordering, so rows come back in whatever order SQLite
        // returns them.
        SQLiteOpenHelper dbHelper = new MySQLiteOpenHelper(getActivity());
        db = dbHelper.getReadableDatabase();
        Cursor cursor= db.query(
                SQLDemoContract.tables.StudentEntry.TABLE_NAME,
                new String[]{SQLDemoContract.tables.StudentEntry.COLUMN_NAME_IMAGE_INDEX},
                null,
                //Select all rows
                null,
                null, null,
                null
        );

        // count is both the next free slot in fav_array and, after the loop, the number of rows
        // read.
        int count=0;
        if (cursor != null) {
            // moveToFirst returns false for an empty result; that path shows the "Nothing Added"
            // toast and leaves count at 0.
            if (cursor.moveToFirst()) {
                do{
                    // Column 0 is the only column requested: the stored image index.
                    fav_array[count]=cursor.getInt(0);
                    count++;
                } while (cursor.moveToNext());
            }
            else
            {
                Toast.makeText(getActivity(),"Nothing Added",Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(),"Nothing Added",Toast.LENGTH_SHORT).show();
        }
        // Passes the row count to onCreateView; three favourite rows give updated = 3.
        updated=count;

        // The cursor and database are closed once fav_array is filled, so later code works only
        // from the copied indices.
        cursor.close();
        db.close();
    }



}
