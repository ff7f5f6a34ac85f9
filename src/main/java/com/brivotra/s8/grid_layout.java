/*
 * Builds the home screen: a grid of 60 skin thumbnails, plus buttons that swap the fragment in the
 * activity's R.id.frame container for the help, favourites or single-skin screen. onCreateView
 * inflates the layout, requests a Google banner, adds a Facebook banner in code and wires every
 * click listener. The Facebook banner is kept in a field so that onDestroy can release it.
 * onViewCreated then reads the advertising ID on a background thread. A tapped cell's position is
 * passed on as the "imageIndex" argument, so the order of imgid defines the index the other
 * screens use for a skin.
 */
package com.brivotra.s8;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class grid_layout extends Fragment {

    /**
     * Created in onCreateView and destroyed in onDestroy; it is null until the first view is
     * built, which is why onDestroy checks it.
     */
    private com.facebook.ads.AdView fbAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing container still lets the root's layout params resolve.
        View view = inflater.inflate(R.layout.fragment_grid_layout, container,
                false);

        // The banner declared in the XML layout is loaded on every view creation, so each
        // recreation of the view issues a fresh request.
        com.google.android.gms.ads.AdView mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        // Index i here must match index i in view_favourite's imageId and skinNames arrays, which
        // turn a stored favourite index back into a name and image. Reordering or inserting
        // entries changes which skin a given index means.
        int imgid[] = {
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
        };


        // The adapter gets the same array that the click handler below indexes by position.
        CustomGrid cg = new CustomGrid(getActivity(), imgid);
        GridView gv = view.findViewById(R.id.gridview);
        gv.setAdapter(cg);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Bundle bundle = new Bundle();
                // position is the 0-based cell index; tapping the fifth cell sends 4, which is
                // R.drawable.s5goldenhoodie in imgid.
                bundle.putInt("imageIndex", position);

                Fragment fragment = new view_skin_fragment();
                fragment.setArguments(bundle);

                // replace removes whatever fragment is in R.id.frame, this one included. Because
                // addToBackStack is never called, Back does not return here through the fragment
                // stack.
                getFragmentManager().beginTransaction().
                        replace(R.id.frame, fragment).commit();
            }
        });

        // Both buttons and the how-to RelativeLayout below open the same screen, and each click
        // creates a new howtouse_frag instance.
        Button howto1 = view.findViewById(R.id.button1);
        Button howto2 = view.findViewById(R.id.button2);

        howto1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().beginTransaction().
                        replace(R.id.frame, new howtouse_frag()).commit();
            }
        });

        howto2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().beginTransaction().
                        replace(R.id.frame, new howtouse_frag()).commit();
            }
        });

        RelativeLayout howto_gl = view.findViewById(R.id.howtouse);
        howto_gl.setOnClickListener(new View.OnClickListener() {
                                                    public void onClick(View v) {
                                                        getFragmentManager().beginTransaction()
                                                                .replace(R.id.frame, new howtouse_frag()).commit();
                                                    }
                                                });

        Button share_gl = view.findViewById(R.id.share_gl);
        share_gl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_SEND with text/plain lets any app that accepts shared text receive it;
                // createChooser shows the picker even when the user has a default app set.
                Intent t = new Intent(android.content.Intent.ACTION_SEND);
                t.setType("text/plain");
                t.putExtra(android.content.Intent.EXTRA_TEXT, "Battle Skins Minecraft PE");
                startActivity(Intent.createChooser(t, "Share"));

            }
        });

        Button favourite = view.findViewById(R.id.favouriteskin);
        favourite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                getFragmentManager().beginTransaction()
                        .replace(R.id.frame, new view_favourite()).commit();
            }
        });

        // Built in code with a 50dp-high banner size and tied to getContext(), so it must be
        // destroyed along with the fragment.
        fbAdView = new com.facebook.ads.AdView
                (getContext(),"YOUR_PLACEMENT_ID", com.facebook.ads
                .AdSize.BANNER_HEIGHT_50);

        FrameLayout rLayout = view.findViewById(R.id.parent);
        FrameLayout.LayoutParams rParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Gravity.BOTTOM on a FrameLayout child pins the banner to the bottom edge of R.id.parent,
        // drawn over the other children there.
        rParams.gravity = Gravity.BOTTOM;
        rLayout.addView(fbAdView, rParams);

        // Load results are reported as long toasts: the error message on failure, or the placement
        // id on success. Clicks and impressions do nothing.
        com.facebook.ads.AdListener listener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                Toast.makeText(
                        getContext(),
                        "Error: " + error.getErrorMessage(),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                Toast.makeText(
                        getContext(),
                        "Success: " + ad.getPlacementId(),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {}

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {}
        };

        // The listener takes effect only through this load config, which is built once and passed
        // to loadAd.
        com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig = fbAdView.buildLoadAdConfig()
                .withAdListener(listener)
                .build();
        fbAdView.loadAd(loadAdConfig);

        return view;
    }

    /**
     * Releases the Facebook banner when the fragment itself is destroyed; the null check covers a
     * fragment destroyed before onCreateView ran.
     */
    @Override
    public void onDestroy() {
        if (fbAdView != null) {
            fbAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getAdvertisingIdInfo blocks while it talks to Google Play services and must not run on
        // the main thread, so the lookup runs in doInBackground.
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Each of the three checked failures is only printed, which leaves info null.
                AdvertisingIdClient.Info info = null;
                try {
                    info = AdvertisingIdClient.getAdvertisingIdInfo(getContext());
                } catch (GooglePlayServicesNotAvailableException e)
                {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
                String id = null;
                // When info is null, info.getId() throws NullPointerException; catching it makes
                // the task return null instead of crashing whenever Play services are missing,
                // need repair or fail to connect.
                try {
                    id = info.getId();
                }catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return id;
            }
            @Override
            protected void onPostExecute(String s) {}
        };
        // execute runs once per onViewCreated, so the lookup repeats every time the grid's view is
        // created again.
        task.execute();
    }
}
