/*
 * Checks that the first start lands on SetupScreenActivity, showing the account, username and
 * password fields and the EULA row, with the login button disabled.
 */
package com.obsatro.telematics.rdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallGoesFromSplashToLoginWithButtonDisabled() {
        Activity activity = AppHost.start();
        assertEquals(SetupScreenActivity.class, activity.getClass());
        for (int id : new int[] {R.id.login_account, R.id.login_username, R.id.login_password}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertTrue(activity.findViewById(R.id.login_eula_layout).isShown());
        View login = activity.findViewById(R.id.login_button);
        // Nothing has been typed and the EULA has not been accepted, so login must stay off.
        assertFalse(login.isEnabled());
    }
}
