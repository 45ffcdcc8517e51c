/*
 * Handles a tap on the EULA row of the login screen. It ticks the agreement checkbox, copies the
 * typed account, username and password into a Bundle and opens EulaFragment, leaving the bundle on
 * the activity as pendingArguments.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.SetupScreenActivity;

final class EulaClickListener implements View.OnClickListener
{
    private final LoginFragment fragment;

    EulaClickListener(final LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v)
    {
        final LoginFragment loginFragment = fragment;

        ((CheckBox) loginFragment.viewHelper.findView(R.id.login_eula_cb)).setChecked(true);
        // These keys match the ones LoginFragment.onViewCreated reads back from its arguments to
        // refill the fields.
        final Bundle bundle = new Bundle();
        bundle.putString("account", loginFragment.viewHelper.getText(R.id.login_account));
        bundle.putString("username", loginFragment.viewHelper.getText(R.id.login_username));
        bundle.putString("password", loginFragment.viewHelper.getText(R.id.login_password));

        final SetupScreenActivity activity = (SetupScreenActivity) loginFragment.host.getActivity();
        activity.pendingArguments = bundle;
        activity.showSetupFragment(new EulaFragment(), "ef");
    }
}
