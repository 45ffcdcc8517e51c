/*
 * Drives the home screen through the drawer into the guide, the about pages, feedback and logout
 * under Robolectric. Each test builds its home activity through HomeTest.home and idles the main
 * looper after actions, so work they post has run before asserting. Feedback and logout go through
 * the background service, so those tests poll with AppHost.await.
 */
package com.obsatro.telematics.rdt;

import static com.obsatro.telematics.rdt.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The guide, the about pages, feedback and logout. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Idling after the back press lets what it posts run before the caller looks up views again.
     */
    static void back(Activity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachGuideTopicOpensScrolledToItsTitle() throws Exception {
        Activity home = HomeTest.home();
        DrawerTest.open(home, 5);
        // titles[i] belongs to topics[i]. For example, tapping index row 3 must leave the scroll Y
        // equal to the top of the exception title.
        int[] titles = {R.id.guide_rdt_definition_title, R.id.guide_exception_title, R.id.guide_extended_driving_time_title};
        int[] topics = {0, 3, 8};
        for (int i = 0; i < topics.length; i++) {
            AppHost.tap(home, R.id.guide_index_List, topics[i]);
            ScrollView guide = home.findViewById(R.id.content);
            assertEquals(guide.findViewById(titles[i]).getTop(), guide.getScrollY());
            back(home);
            // After going back, the index list must be shown again, so the next tap in the loop
            // finds it.
            assertNotNull(home.findViewById(R.id.guide_index_List));
        }
    }

    @Test
    public void aboutPagesAndLicenceDialogsOpenAndClose() throws Exception {
        Activity home = HomeTest.home();
        DrawerTest.open(home, 6);
        // Rows 0 to 2 are the disclaimer, the licence page loaded from the assets, and the font
        // page whose licence opens in a dialog.
        AppHost.tap(home, R.id.terms_index_List, 0);
        assertEquals(home.getString(R.string.aboutDisclaimerTitle).toUpperCase(), text(home, R.id.actionBarTitle));
        back(home);
        AppHost.tap(home, R.id.terms_index_List, 1);
        assertEquals("file:///android_asset/eula.html",
                shadowOf((android.webkit.WebView) home.findViewById(R.id.termsConditionsWebview)).getLastLoadedUrl());
        back(home);
        AppHost.tap(home, R.id.terms_index_List, 2);
        home.findViewById(R.id.terms_third_istok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.open_font_license_title), text(dialog.getWindow().getDecorView(), R.id.license_dlg_title));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        back(home);

        // The slogan fires a VIEW intent, which is only read back with getNextStartedActivity and
        // not launched.
        home.findViewById(R.id.about_slogan).performClick();
        Intent site = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.example.com", site.getDataString());
    }

    @Test
    public void feedbackIsRefusedWhenEmptyArrivesAtTheServerAndWaitsAMinute() throws Exception {
        Activity home = HomeTest.home();
        DrawerTest.open(home, 6);
        AppHost.tap(home, R.id.terms_index_List, 3);
        assertEquals(home.getString(R.string.aboutFeedbackTitle).toUpperCase(), text(home, R.id.actionBarTitle));
        assertEquals("1.0", text(home, R.id.about_version));
        home.findViewById(R.id.about_button).performClick();
        // An empty box is refused with the empty-message toast.
        assertEquals(home.getString(R.string.feedbackErrorMessageEmpty), ShadowToast.getTextOfLatestToast());

        // nanoTime makes the message unique. Finding it in the server's feedback file therefore
        // proves that this run's post arrived.
        String message = "Feedback " + System.nanoTime();
        ((TextView) home.findViewById(R.id.about_feedback)).setText(message);
        home.findViewById(R.id.about_button).performClick();
        // await gives up silently after 200 rounds of 50 ms, so the assert that follows is what
        // fails when the toast never came.
        AppHost.await(() -> home.getString(R.string.feedbackSent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(home.getString(R.string.feedbackSent), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(home, R.id.about_feedback));
        assertTrue(new String(Files.readAllBytes(Paths.get("target/fleet/feedback.txt")), "UTF-8").contains(message));

        ((TextView) home.findViewById(R.id.about_feedback)).setText("again");
        home.findViewById(R.id.about_button).performClick();
        assertEquals(home.getString(R.string.feedbackWait), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmedLogoutEndsTheSessionAndARestartShowsTheLogin() throws Exception {
        Activity home = HomeTest.home();
        // Choosing row 1 first checks that picking logout keeps row 1 checked instead of moving
        // the check to logout.
        DrawerTest.open(home, 1);
        DrawerTest.open(home, 7);
        assertEquals(1, ((ListView) home.findViewById(R.id.left_drawer)).getCheckedItemPosition());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.await(home::isFinishing);
        assertTrue(home.isFinishing());

        // A fresh start must land on the login screen once the session has been ended.
        Activity login = AppHost.start();
        assertTrue(login.findViewById(R.id.login_button).isShown());
    }
}
