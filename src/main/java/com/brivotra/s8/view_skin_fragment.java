/*
 * Shows one skin, chosen by the "imageIndex" argument, and acts on it through four buttons. The
 * index picks the name, preview drawable, description and full-size download drawable from four
 * parallel arrays. Share opens a plain-text chooser. Back builds and loads a
 * com.google.android.gms.ads interstitial, then swaps the "frame" container to grid_layout.
 * Download writes the full-size image as a PNG into a folder on external storage, asks the media
 * scanner to index it, then loads a com.facebook.ads interstitial that shows itself once loaded.
 * Favourite stores the index as a row in a SQLite table. Every handler reads imageindedx, which is
 * set once in onCreateView.
 */
package com.brivotra.s8;

import static android.content.ContentValues.TAG;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

public class view_skin_fragment extends Fragment {
    /**
     * Preview drawables shown on screen; a position here must match the same position in
     * dowloadimageId, skinNames and skinDescription.
     */
    final int[] imageId = new int[]{
            R.drawable.s1prisonguard, R.drawable.s2convict, R.drawable.s3purplehoodie, R.drawable.s4autumngirl, R.drawable.s5goldenhoodie, R.drawable.s6genvieve, R.drawable.s7blueguy, R.drawable.s8bennyspaceman, R.drawable.s9altima, R.drawable.s10deadspace, R.drawable.s11teresa, R.drawable.s12femaleadventurer, R.drawable.s13katnisseverdeen, R.drawable.s14punkrocker, R.drawable.s15bmohumanized, R.drawable.s16goofy, R.drawable.s17mrawesome, R.drawable.s18ashketchum, R.drawable.s19brendan, R.drawable.s20pokemontrainer, R.drawable.s21flowery, R.drawable.s22yellowhoodie, R.drawable.s23blueshirt, R.drawable.s24cartoonzombie, R.drawable.s25eckosoldier, R.drawable.s26dantdm, R.drawable.s27bluehair, R.drawable.s28auburnhair, R.drawable.s29darkknight, R.drawable.s30lumberjackgirl, R.drawable.s31herobrinegamer, R.drawable.s32blueoveralls, R.drawable.s33coolpumpkin, R.drawable.s34coolboy, R.drawable.s35casualdude, R.drawable.s36redbird, R.drawable.s37drtrayaurus, R.drawable.s38summerboy, R.drawable.s39guard, R.drawable.s40happydude, R.drawable.s41suithoodie, R.drawable.s42nativeamericanchief, R.drawable.s43thejoker, R.drawable.s44orangegamer, R.drawable.s45tonymontana, R.drawable.s46simplesweater, R.drawable.s47fadingblue, R.drawable.s48darkhoodie, R.drawable.s49neoenforcer, R.drawable.s503dsteve, R.drawable.s51environmentasuit, R.drawable.s52isaacclarke, R.drawable.s53doublebraid, R.drawable.s54rainbowtaste, R.drawable.s55medievalmaiden, R.drawable.s56neonblue, R.drawable.s57turtleboy, R.drawable.s58leiah, R.drawable.s59donaldsuit, R.drawable.s60mechsuit
    };
    /**
     * Full-size drawables decoded and saved on download; entry i is the saved form of the preview
     * at imageId[i].
     */
    final int[] dowloadimageId = new int[]{
            R.drawable.d1prisonguard, R.drawable.d2convict, R.drawable.d3purplehoodie, R.drawable.d4autumgirl, R.drawable.d5goldenhoodie, R.drawable.d6genvieve, R.drawable.d7blueguy, R.drawable.d8bennyspaceman, R.drawable.d9altima, R.drawable.d10deadspace, R.drawable.d11teresa, R.drawable.d12femaleadventurer, R.drawable.d13katnisseverdeen, R.drawable.d14punkrocker, R.drawable.d15bmohumanized, R.drawable.d16goofy, R.drawable.d17mrawesome, R.drawable.d18ashketchum, R.drawable.d19brendan, R.drawable.d20pokemontrainer, R.drawable.d21flowery, R.drawable.d22yellowhoodie, R.drawable.d23blueshirt, R.drawable.d24cartoonzombie, R.drawable.d25eckosoldier, R.drawable.d26dantdm, R.drawable.d27bluehair, R.drawable.d28auburnhair, R.drawable.d29darkknight, R.drawable.d30lumberjackgirl, R.drawable.d31herobrinegamer, R.drawable.d32blueoveralls, R.drawable.d33coolpumpkin, R.drawable.d34coolboy, R.drawable.d35casualdude, R.drawable.d36redbird, R.drawable.d37drtrayaurus, R.drawable.d38summerboy, R.drawable.d39guard, R.drawable.d40happydude, R.drawable.d41suithoodie, R.drawable.d42nativeamericanchief, R.drawable.d43thejoker, R.drawable.d44orangegamer, R.drawable.d45tonymontana, R.drawable.d46simplesweater, R.drawable.d47fadingblue, R.drawable.d48darkhoodie, R.drawable.d49neoenforcer, R.drawable.d503dsteve, R.drawable.d51environmentalsuit, R.drawable.d52isaacclarke, R.drawable.d53doublebraid, R.drawable.d54rainbowtaste, R.drawable.d55medievalmaiden, R.drawable.d56neonblue, R.drawable.d57turtleboy, R.drawable.d58leiah, R.drawable.d59donaldsuit, R.drawable.d60mechsuit
    };
    /**
     * Display names, also used as the start of the saved file name, so their spaces, dots and
     * other characters end up in the file name.
     */
    final String[] skinNames = new String[]{
            "Prison Guard", "Convict", "Purple Hoodie", "Autumn Girl", "Golden Hoodie", "Genvieve", "Blue Guy", "Benny (Spaceman)", "Altima", "Deadspace", "Teresa", "Female Adventurer", "Katniss Everdeen", "Punk Rocker", "BMO Humanized", "Goofy", "Mr Awesome", "Ash Ketchum", "Brendan", "Pokémon Trainer", "Flowery", "Yellow Hoodie", "Blue Shirt", "Cartoon Zombie", "EckoSoldier", "DanTDM", "Blue Hair", "Auburn Hair", "Dark Knight", "Lumberjack Girl", "Herobrine Gamer", "Blue Overalls", "Cool Pumpkin", "Cool Boy", "Casual Dude", "Red Bird", "Dr. Trayaurus", "Summer Boy", "Guard", "Happy Dude", "Suit Hoodie", "Native American Chief", "The Joker", "Orange Gamer", "Tony Montana", "Simple Sweater", "Fading Blue", "Dark Hoodie", "Neo-Enforcer", "Steve", "Environmental Suit", "Isaac Clarke", "Double Braid", "Rainbow Taste", "Medieval Maiden", "Neon Blue", "Turtle Boy", "Leiah", "Donald Suit", "Mech Suit"
    };
    /**
     * Text shown under the name, read at the same index as skinNames.
     */
    final String[] skinDescription = new String[]{
            "This is the guard that is working at the prison", "This is the bad guy who has been put in prison", "Nice guy wearing purple hoodi and grey pants with a red sneakers", "Beautiful girl wearing an autumn outfit", "Awesome guy wearing a dark golden hoodie", "This is a girl wearing a pink and white shirt", "Amazing guy wearing the blue shirt with a blue cap", "This is the character from the lego Movie", "this is a powerful deity from somewhere", "Wonderful robotic cyborg brown suit", "cute girl dressing light blue shirt with dark green pants", "A girl who loves adventures wearing a leather backpack", "This character belongs to the hunger games movies", "Cool guy with a punk rocker character", "This is a living video game cosnsole in the famous animated Adventure time", "This is the funny crazy animated TV character goofy", "Im simply awesome!", "This is the main character of the Pokemon cartoon", "The guy player character in the pokemon Emerald", "This is the best team Valor!", "Lovely girl with pink flowers on her hair", "Awesome guy with a yellow hoodie, jeans and a cool red sneakers", "Cool boy wearing a blue t-shirt with black pants", "Lovely zombie but with a hole in his head!", "The awesome youtuber guy who records videos about minecraft", "DanTDM is a famous minecraft youtuber", "A boy with blue hair and grey sweater and jeans", "Pink girl dressed pink color", "A dark knight dressed in a dark purple armor", "Lovely girl with dark plaid shirt and jeans in blue", "Herobrine is now dressed up as a gamer", "This girl with plaid shirt and blue overalls shorts", "This is a happy pumpkin character!", "A boy with headphones and creeper hoodie", "A cool dude with dark turquoise backpack and blue hoodie", "Belongs to the main characters of Angry Birds movie", "The amazing scientist in DanTDM´s", "Wonderful boy wearing red scarf and cap", "Great noble knight wearing a body iron armor", "Smile more with this happy dude", "Cool boy wearing a suit and a hoodie", "This is an old native american", "This is the famous villain in the Batman comics in dark night", "Lovely guy with headphones and orange creeper hoodie", "The mafioso in the scarface as tony montana", "Young boy with a blue sweater and brown pants", "Girl in blue sweater with jeans shorts", "Cool boy with dark hoodie and blue jeans", "Machine suit coming from the future", "Man in green pants and a 3D glasses", "A space suit for safety", "The character from the dead space", "Girl with summery clothes", "Lovely girl with rainbo colored hair", "Beautiful woman dressed in a medieval style", "Cool boy with deep blue colored creeper hoodie", "A boy in a custume turtle", "A brunette girl who wears a blue sweater with dark pants", "The cool donald character", "This is the mech suit wich batman wears"
    };
    /**
     * com.facebook.ads interstitial built in onCreateView; the download handler calls loadAd on
     * it, and its listener shows it once loaded.
     */
    private InterstitialAd interstitialAd;
    /**
     * Google interstitial that is rebuilt by each back press and by goToNextLevel;
     * showInterstitial reads this field, so it must be assigned before loadInterstitial runs.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private Button mNextLevelButton;
    private TextView mLevelTextView;
    private int mLevel;
    private static final int START_LEVEL = 1;
    /**
     * Holds the writable database opened by insert; insert closes it before returning.
     */
    SQLiteDatabase db;

    int id=0;
    /**
     * Position of the shown skin in all four arrays, read from the fragment arguments; the click
     * handlers read it later.
     */
    private int imageindedx;

    public view_skin_fragment() {
        // Required empty public constructor
    }


    /**
     * Inflates the layout and starts a banner request. It creates the com.facebook.ads
     * interstitial without loading it, reads the skin index, fills the name, image and description
     * views, and wires the four buttons.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View retview = inflater.inflate(R.layout.fragment_view_skin, container, false); //adding banner ad
        // The banner starts loading as soon as the view is created, separately from both
        // interstitials.
        AdView mAdView = retview.findViewById(R.id.adView_sv);
        AdRequest adRequest  = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();

        mAdView.loadAd(adRequest);

        // Only constructed here; nothing is fetched until the download handler calls loadAd.
        interstitialAd = new InterstitialAd(getContext(), "YOUR_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                // Load failures show the error text to the user as well as logging it.
                Toast.makeText(getContext(), "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();

            }

            // Shows the ad as soon as it arrives, so after a download the interstitial appears
            // with no further user action.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        final Button share = retview.findViewById(R.id.share_vs);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares a fixed line of text only; the skin image itself is not attached.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Battle Skins Minecraft PE");
                startActivity(Intent.createChooser(shareIntent, "Share"));

            }
        });

        // The caller must set arguments; getInt returns 0 when "imageIndex" is absent, so a
        // missing key shows the first skin.
        Bundle bundle = getArguments();
         // The index must be between 0 and the length of the shortest array minus one, or the
         // lookups below throw ArrayIndexOutOfBoundsException.
         imageindedx = bundle.getInt("imageIndex");

        ImageView image = retview.findViewById(R.id.imageView);
        TextView skinname = retview.findViewById(R.id.skinname);
        Button backbutton = retview.findViewById(R.id.back);

        Button download_image = retview.findViewById(R.id.download);
        // For example, index 2 gives "Purple Hoodie", the s3purplehoodie preview and that skin's
        // description.
        skinname.setText(skinNames[imageindedx]);
        image.setImageResource(imageId[imageindedx]);
        TextView skinDes = retview.findViewById(R.id.description);
        skinDes.setText(skinDescription[imageindedx]);

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is assigned first because the listener's onAdLoaded calls
                // showInterstitial, which reads mInterstitialAd.
                mInterstitialAd = newInterstitialAd();
                loadInterstitial();
                // The ad request is asynchronous, so the fragment is replaced right away; the ad
                // may appear after the grid is already on screen.
                getFragmentManager().beginTransaction().replace(R.id.frame, new grid_layout()).commit();
            }
        });


        download_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // Decodes the full-size drawable rather than the preview shown in the ImageView.
                Bitmap b = BitmapFactory.decodeResource(getResources(), dowloadimageId[imageindedx]);
                OutputStream out = null;
                String extstoragedir = Environment.getExternalStorageDirectory().toString();
                // The folder sits at the root of the external storage directory; mkdirs also
                // creates any missing parent directories.
                File folder = new File(extstoragedir + "/Minecraft PE"); //creating new folder called "Minecraft PE"

                if (!folder.exists()) {
                    folder.mkdirs();
                }
                Random rand = new Random();
                // nextInt(10000) yields 0 to 9999, so saving the same skin twice usually gives two
                // different files.
                int n = rand.nextInt(10000);

                // For index 2 and n = 472 the file is "Purple Hoodie472.png".
                String fname = skinNames[imageindedx] + n + ".png";
                File file = new File(folder, fname);// save it in folder with skinname and random number

                Log.i("Fileee", "" + file);

                // When the random name matches an existing file, that file is removed and replaced
                // by the new image.
                if (file.exists()) {
                    file.delete();
                }
                try {
                    out = new FileOutputStream(file);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    b.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning here skips the media scan, the success message and the
                    // interstitial load.
                    Toast.makeText(getActivity(), "Skin could not be saved", Toast.LENGTH_LONG).show();
                    return;
                }

                // The scan runs only after the stream is flushed and closed, so the scanner sees
                // the complete file.
                Log.e("path", file.getPath());

                //is used to notify the media scanner about the saved file
                MediaScannerConnection.scanFile(getActivity(), new String[]{file.getPath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            // The scan result is ignored; the success toast is shown without
                            // waiting for it.
                            @Override
                            public void onScanCompleted(String s, Uri uri) {

                            }
                        });
                Toast.makeText(getActivity(), "((Skin is saved in your Gallery. To use it, go to Minecraft PE>> Options>> Select the Skin section>> Tap Browse>> you are all set to explore your custom skin.))", Toast.LENGTH_LONG).show();
                // Loads the com.facebook.ads interstitial; its onAdLoaded callback then shows it.
                interstitialAd.loadAd();
            }


        });
        final Button fav = retview.findViewById(R.id.fav);
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap adds one row; nothing here checks whether the index is already stored.
                insert();//inserting the image index number in the database of user's favorites

            }
        });
        return retview;
    }

    /**
     * Builds a fresh Google interstitial whose load callback hands control to showInterstitial.
     * Load failures and closing are ignored, so nothing retries after an error.
     */
    private com.google.android.gms.ads.InterstitialAd newInterstitialAd() {
    com.google.android.gms.ads.InterstitialAd interstitialAd  = new com.google.android.gms.ads.InterstitialAd(getActivity());
    interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");
    interstitialAd.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
            // Goes through showInterstitial, which checks the field mInterstitialAd, not the local
            // ad that fired this callback.
            showInterstitial();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Do nothing
        }

        @Override
        public void onAdClosed() {
        }
    });
    return interstitialAd;
}

    /**
     * Called from onAdLoaded. It shows the field's ad when that ad reports it is loaded; otherwise
     * it replaces the ad and requests again.
     */
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise reload the ad.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // Builds another ad and starts another request, whose onAdLoaded leads back into
            // showInterstitial.
            goToNextLevel();

        }
    }
    /**
     * Requires mInterstitialAd to be non-null; both callers assign it first.
     */
    private void loadInterstitial() {
        // Make a request for a new ad.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();
        // Loading is asynchronous; the result arrives through the listener set in
        // newInterstitialAd.
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Replaces the current ad with a new instance before requesting, so the next onAdLoaded checks
     * the fresh ad.
     */
    private void goToNextLevel() {
        // Recreate and reload the ad.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();
    }

    /**
     * Saves the current skin index as a favourite. It opens a writable database through
     * MySQLiteOpenHelper, inserts one row holding only the index, closes the database and confirms
     * with a toast.
     */
    public void insert(){
        id++;
        // A new helper is built on each call from the hosting activity, so this runs only while
        // the fragment is attached.
        MySQLiteOpenHelper mySQLiteOpenHelper = new MySQLiteOpenHelper(getActivity());
        db=mySQLiteOpenHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(SQLDemoContract.tables.StudentEntry.COLUMN_NAME_IMAGE_INDEX, imageindedx);
        // A null nullColumnHack is allowed here because the values always contain the image index
        // column.
        db.insert(SQLDemoContract.tables.StudentEntry.TABLE_NAME, null, cv);
        // Closing right after the insert means every call opens and closes its own connection.
        db.close();
        Toast.makeText(getActivity(),"item added", Toast.LENGTH_SHORT).show();
    }
}
