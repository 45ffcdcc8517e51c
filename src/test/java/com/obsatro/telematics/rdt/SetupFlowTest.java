/*
 * Tests the sign-in flow: accepting the EULA, logging in with right and wrong passwords, and
 * choosing a driver until the home screen opens. The logIn helper starts the server and the app,
 * passes the EULA, fills the three fields and clicks login. Each login ends asynchronously, so
 * tests wait through AppHost.await. The home helper builds on logIn to filter the driver list down
 * to one driver, confirm it and accept the disclaimer. Restarts through AppHost.start() check what
 * the app keeps between starts.
 */
package com.obsatro.telematics.rdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.obsatro.business.commons.model.Driver;
import com.obsatro.telematics.rdt.ui.DriverListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetupFlowTest {

    /**
     * setText notifies the view's TextWatchers, which the driver search relies on to narrow the
     * list.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Fills the login screen, accepts the EULA and presses the login button. */
    static Activity logIn(String account, String password) throws Exception {
        // The server must be running before the login request is sent.
        AppHost.server();
        Activity activity = AppHost.start();
        // The EULA comes first because the login button stays disabled until its box is ticked and
        // every field is filled, as the last test shows.
        activity.findViewById(R.id.login_eula_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.terms_conditions_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.login_account, account);
        type(activity, R.id.login_username, "driver");
        type(activity, R.id.login_password, password);
        // The login finishes asynchronously, so callers wait for its outcome.
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    @Test
    public void wrongPasswordShowsLoginFailed() throws Exception {
        Activity activity = logIn("demo", "wrong");
        // Failure shows as a toast, and the login screen stays.
        AppHost.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.login_button).isShown());
    }

    @Test
    public void rightPasswordOpensDriverSelection() throws Exception {
        Activity activity = logIn("demo", "secret");
        AppHost.await(() -> activity.findViewById(R.id.driver_identity_driver_name) != null);
        assertTrue(activity.findViewById(R.id.driver_identity_driver_name).isShown());

        // A second start goes straight to driver selection, so the sign-in outlives the activity.
        Activity again = AppHost.start();
        assertTrue(again.findViewById(R.id.driver_identity_driver_name).isShown());
    }

    @Test
    public void anAccountWithoutDriversShowsTheNoDriverDialog() throws Exception {
        // This account has no drivers, so a dialog appears instead of driver selection.
        Activity activity = logIn("solo", "secret");
        AppHost.await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.findViewById(R.id.login_button).isShown());
    }

    /**
     * Signs in, narrows the driver list by the prefix, taps the one driver left, confirms it and
     * accepts the disclaimer; returns the home screen that opens.
     */
    static Activity home(String prefix, String name) throws Exception {
        Activity activity = logIn("demo", "secret");
        AppHost.await(() -> activity.findViewById(R.id.driver_identity_list_button) != null);
        activity.findViewById(R.id.driver_identity_list_button).performClick();
        AppHost.await(() -> activity.findViewById(R.id.driver_list_list) != null);
        ListView list = activity.findViewById(R.id.driver_list_list);
        // The demo account offers three drivers before any filter.
        assertEquals(3, list.getAdapter().getCount());

        // The prefix narrows the adapter; once exactly one driver is left, row 0 is that driver,
        // e.g. "br" leaves Bruno Keller.
        type(activity, R.id.driver_list_search, prefix);
        AppHost.await(() -> list.getAdapter().getCount() == 1);
        AppHost.tap(activity, R.id.driver_list_list, 0);
        assertEquals(name, ((TextView) activity.findViewById(R.id.driver_identity_driver_name)).getText().toString());

        activity.findViewById(R.id.driver_identity_ok_button).performClick();
        AppHost.await(() -> activity.findViewById(R.id.disclaimer_accept_button) != null);
        activity.findViewById(R.id.disclaimer_accept_button).performClick();
        // Returns the activity that accepting the disclaimer starts.
        return AppHost.next(activity);
    }

    @Test
    public void theDriverListRefilledWithTheListItWasGivenKeepsItsDrivers() {
        List<Driver> drivers = new ArrayList<Driver>(Arrays.asList(new Driver(), new Driver()));
        DriverListAdapter adapter = new DriverListAdapter(Robolectric.buildActivity(Activity.class).setup().get(), drivers);
        // The adapter is refilled with the very list it was built with; the count must stay 2
        // rather than drop to none.
        adapter.setItems(drivers);
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void driverChosenFromTheNarrowedListLeadsHomeAndARestartGoesStraightThere() throws Exception {
        // Choosing a driver leads to HomeScreenActivity, and a later start opens it directly.
        assertEquals(HomeScreenActivity.class, home("br", "Bruno Keller").getClass());
        assertEquals(HomeScreenActivity.class, AppHost.start().getClass());
    }

    @Test
    public void acceptingTheEulaReturnsToLoginWithFieldsRefilledAndBoxTicked() {
        Activity activity = AppHost.start();
        type(activity, R.id.login_account, "acme");
        type(activity, R.id.login_username, "anna");
        // Account and username alone don't enable login.
        assertFalse(activity.findViewById(R.id.login_button).isEnabled());

        activity.findViewById(R.id.login_eula_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The EULA row opens the terms web view.
        assertTrue(activity.findViewById(R.id.termsConditionsWebview).isShown());

        activity.findViewById(R.id.terms_conditions_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the terms returns to login with the typed fields kept, the box ticked and the
        // EULA row gone.
        assertEquals("acme", ((TextView) activity.findViewById(R.id.login_account)).getText().toString());
        assertEquals("anna", ((TextView) activity.findViewById(R.id.login_username)).getText().toString());
        assertTrue(((CheckBox) activity.findViewById(R.id.login_eula_cb)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.login_eula_layout).getVisibility());

        type(activity, R.id.login_password, "secret");
        // The password completes what enables the login button.
        assertTrue(activity.findViewById(R.id.login_button).isEnabled());
    }
}
