/*
 * Drives the app's screens through real view clicks and checks what each one shows, stores, writes
 * or starts. A fresh MainActivity is built before every test. Each helper that clicks, taps or
 * presses back then idles the main looper, so fragment changes, toasts and dialogs have settled
 * before the next assertion. The screen showing is told apart by the fragment class in the frame
 * container. Results are read from views, the Favourites table, external storage, Robolectric's
 * toast and media-scanner records, and the activity's started intents.
 */
package com.brivotra.s8;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;

// Each job of the app, started from MainActivity and clicked through as a person would.
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start, resume and visible; the pause after it
        // lets work posted during startup run, such as placing the first fragment.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pause();
    }

    /**
     * Runs every main-looper task due within the next second of fake time, not only those due now;
     * each click helper calls it so delayed UI work has finished.
     */
    private void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Returns the fragment now in R.id.frame, or null if there is none.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        pause();
    }

    /**
     * Builds the row's view from the adapter with no recycled view and hands it, the position and
     * an id of 0 to performItemClick, which calls the list's item-click listener as a tap would.
     */
    private void tapItem(int listId, int position) {
        AbsListView list = activity.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        pause();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * position is the skin's grid index from 0; the assertion fails a test early if the tap did
     * not open the skin page.
     */
    private void openSkin(int position) {
        tapItem(R.id.gridview, position);
        assertTrue(shown() instanceof view_skin_fragment);
    }

    @Test
    public void tappingASkinOpensItsPageAndBackReturnsToTheGrid() {
        // The image is checked through Robolectric's record of which drawable resource it was
        // created from.
        openSkin(3);
        assertEquals("Autumn Girl", text(R.id.skinname));
        assertEquals("Beautiful girl wearing an autumn outfit", text(R.id.description));
        assertEquals(R.drawable.s4autumngirl,
                shadowOf(((ImageView) activity.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());

        click(R.id.back);
        assertTrue(shown() instanceof grid_layout);
    }

    @Test
    public void favouriteStoresTheSkinsIndex() {
        // The last grid index, 59, must be stored as is, and the count of exactly 1 holds because
        // each Robolectric test starts with empty app storage.
        openSkin(59);
        click(R.id.fav);
        assertTrue(ShadowToast.showedToast("item added"));

        SQLiteDatabase db = new MySQLiteOpenHelper(activity).getReadableDatabase();
        Cursor cursor = db.query("Favourites", new String[]{"imageindex"}, null, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals(59, cursor.getInt(0));
        assertEquals(1, cursor.getCount());
        cursor.close();
        db.close();
    }

    @Test
    public void favouritesListsTheSavedSkinsInOrderAndOpensOne() {
        // Skin 5 is saved before skin 2, so rows follow saving order: row 0 is Genvieve (index 5),
        // row 1 Purple Hoodie (index 2), not ascending index.
        for (int skin : new int[]{5, 2}) {
            openSkin(skin);
            click(R.id.fav);
            click(R.id.back);
        }

        click(R.id.favouriteskin);
        assertTrue(shown() instanceof view_favourite);
        AbsListView list = activity.findViewById(R.id.fav_list);
        assertEquals(2, list.getAdapter().getCount());
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.list_content);
        TextView second = list.getAdapter().getView(1, null, list).findViewById(R.id.list_content);
        assertEquals("Genvieve", first.getText().toString());
        assertEquals("Purple Hoodie", second.getText().toString());

        // Tapping row 1 must open skin 2's page, not grid position 1.
        tapItem(R.id.fav_list, 1);
        assertEquals("Purple Hoodie", text(R.id.skinname));
    }

    @Test
    public void favouritesWithNothingSavedIsEmptyAndBackReturnsToTheGrid() {
        click(R.id.favouriteskin);
        assertTrue(ShadowToast.showedToast("Nothing Added"));
        assertEquals(0, ((AbsListView) activity.findViewById(R.id.fav_list)).getAdapter().getCount());

        click(R.id.vf_back);
        assertTrue(shown() instanceof grid_layout);
    }

    @Test
    public void downloadSavesTheSkinInTheMinecraftPeFolder() throws IOException {
        openSkin(3);
        click(R.id.download);

        // Exactly one file is expected, named by the skin name plus digits and .png.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Minecraft PE").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Autumn Girl\\d+\\.png"));
        // The first four bytes must match the start of the PNG signature, so the file holds an
        // encoded image, not just a name.
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(4, in.read(head));
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertTrue(ShadowToast.showedToast("((Skin is saved in your Gallery. To use it, go to Minecraft PE>> Options>> "
                + "Select the Skin section>> Tap Browse>> you are all set to explore your custom skin.))"));
    }

    @Test
    public void downloadThatCannotWriteSaysSoAndScansNothing() throws IOException {
        // a file standing where the "Minecraft PE" folder should be, so the skin can't be written
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Minecraft PE").createNewFile());
        // With the folder path taken by a plain file, no path may reach the media scanner and the
        // latest toast must be exactly the failure message.
        openSkin(3);
        click(R.id.download);

        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertEquals("Skin could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachHowToUseEntryOpensThePageAndBackReturnsToTheGrid() {
        // Three separate buttons lead to the same how-to-use page, each checked with a round trip
        // back to the grid.
        for (int entry : new int[]{R.id.button1, R.id.button2, R.id.howtouse}) {
            click(entry);
            assertTrue(shown() instanceof howtouse_frag);
            click(R.id.htu_back);
            assertTrue(shown() instanceof grid_layout);
        }
    }

    private void assertShared() {
        // getNextStartedActivity removes the intent it returns from Robolectric's queue, so each
        // call checks the share started after the previous one.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Battle Skins Minecraft PE", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void everyShareButtonStartsAShareChooser() {
        // One share button on each of four screens, with back clicks between them to reach the
        // next.
        click(R.id.share_gl);
        assertShared();
        openSkin(0);
        click(R.id.share_vs);
        assertShared();
        click(R.id.back);
        click(R.id.favouriteskin);
        click(R.id.share_vf);
        assertShared();
        click(R.id.vf_back);
        click(R.id.button1);
        click(R.id.share_htu);
        assertShared();
    }

    private AlertDialog backKeyDialog() {
        // Calls onBackPressed directly while the grid shows, then takes Robolectric's most recent
        // dialog.
        activity.onBackPressed();
        pause();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit application?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void exitDialogNoKeepsTheAppAndYesFinishesIt() {
        // The negative button must leave the activity running on the grid; a second dialog is then
        // opened so the positive button can be checked to finish it.
        backKeyDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pause();
        assertFalse(activity.isFinishing());
        assertTrue(shown() instanceof grid_layout);

        backKeyDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pause();
        assertTrue(activity.isFinishing());
    }
}
