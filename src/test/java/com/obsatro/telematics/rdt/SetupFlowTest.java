package com.obsatro.telematics.rdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetupFlowTest {

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void acceptingTheEulaReturnsToLoginWithFieldsRefilledAndBoxTicked() {
        Activity activity = AppHost.start();
        type(activity, R.id.login_account, "acme");
        type(activity, R.id.login_username, "anna");
        assertFalse(activity.findViewById(R.id.login_button).isEnabled());

        activity.findViewById(R.id.login_eula_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.termsConditionsWebview).isShown());

        activity.findViewById(R.id.terms_conditions_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("acme", ((TextView) activity.findViewById(R.id.login_account)).getText().toString());
        assertEquals("anna", ((TextView) activity.findViewById(R.id.login_username)).getText().toString());
        assertTrue(((CheckBox) activity.findViewById(R.id.login_eula_cb)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.login_eula_layout).getVisibility());

        type(activity, R.id.login_password, "secret");
        assertTrue(activity.findViewById(R.id.login_button).isEnabled());
    }
}
