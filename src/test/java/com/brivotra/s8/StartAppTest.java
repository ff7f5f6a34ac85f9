/*
 * Starts MainActivity as Android would and checks the first screen: the custom application class
 * is in use, the grid fragment fills the frame with 60 skins, and an Audience Network banner is
 * the parent layout's last child.
 */
package com.brivotra.s8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

// The app's start: Robolectric creates `application` and MainActivity, as Android would.
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startShowsTheGridOf60Skins() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling one second of main-looper time lets posted startup work run, including the
        // banner's load callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(RuntimeEnvironment.getApplication() instanceof application);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof grid_layout);
        GridView grid = activity.findViewById(R.id.gridview);
        assertEquals(60, grid.getAdapter().getCount());
        FrameLayout parent = activity.findViewById(R.id.parent);
        assertTrue(parent.getChildAt(parent.getChildCount() - 1) instanceof com.facebook.ads.AdView);
        // no ad server is reachable here: the Audience Network banner's load ends in grid_layout's error toast
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        // Only prints the title, grid count and last toast to the test output; it asserts nothing.
        System.out.println("Started " + activity.getTitle() + ": " + grid.getAdapter().getCount()
                + " skins in the grid; last toast: " + ShadowToast.getTextOfLatestToast());
    }
}
