/*
 * Starts a login when the login button is tapped. It reads the account, username and password
 * fields, builds a LoginTask for a fixed server address and submits it to the service executor.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.task.LoginTask;
import com.obsatro.telematics.rdt.task.RDTService;

final class LoginButtonClickListener implements View.OnClickListener
{
    private final LoginFragment fragment;

    LoginButtonClickListener(final LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v)
    {
        final LoginFragment loginFragment = fragment;
        final String account = loginFragment.viewHelper.getText(R.id.login_account);
        final String username = loginFragment.viewHelper.getText(R.id.login_username);
        final String password = loginFragment.viewHelper.getText(R.id.login_password);
        // The fragment is passed as owner; its createTaskRequest binds LoginTask to LoginCallback.
        final LoginTask task =
                new LoginTask(account, username, password, "https://api.fleet.example");
        ((RDTService) loginFragment.service).executor.execute(task, loginFragment);
    }
}
