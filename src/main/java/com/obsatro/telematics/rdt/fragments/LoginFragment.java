/*
 * Runs the login form of the setup screen. The fields and the EULA checkbox gate the login button:
 * updateLoginButton runs on every text change and on resume, and enables the button only when all
 * three fields have text and the box is ticked. A tap on the EULA row hands off to
 * EulaClickListener, and a tap on the button hands off to LoginButtonClickListener, whose
 * LoginTask result reaches LoginCallback through the binding made in createTaskRequest. Values
 * saved before opening the EULA come back through the arguments and refill the fields.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.business.commons.application.TaskBinding;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.SetupScreenActivity;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.task.LoginTask;

/**
 * Login fragment class which allows users to input their account ID, username and password.
 */
public final class LoginFragment extends BaseRdtFragment implements TextWatcher
{
    public static LoginFragment newInstance()
    {
        return new LoginFragment();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_login;
    }

    @Override
    public TaskRequest createTaskRequest()
    {
        // No task of its own is passed; the request only binds the LoginTask started later by the
        // button to LoginCallback.
        return new TaskRequest(this, null,
                new TaskBinding(LoginTask.class, new LoginCallback(this))
        );
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        final DriverPrefs prefs = new DriverPrefs(host.getActivity());

        ((SetupScreenActivity) host.getActivity()).setActionBarTitle(R.layout.action_bar);
        final TextView titleTextView =
                (TextView) ((SetupScreenActivity) host.getActivity()).findViewById(R.id.actionBarTitle);
        if (titleTextView != null)
        {
            titleTextView.setText(R.string.loginBarTitle);
        }

        // When the EULA is already accepted the row is hidden, and onResume ticks the checkbox
        // from the same preference so the button can still enable.
        if (prefs.eulaAccepted)
        {
            viewHelper.setGone(R.id.login_eula_layout);
        }
        else
        {
            final LinearLayout eulaLayout =
                    (LinearLayout) viewHelper.findView(R.id.login_eula_layout);
            eulaLayout.setOnClickListener(new EulaClickListener(this));
        }

        viewHelper.setOnClickListener(R.id.login_button, new LoginButtonClickListener(this));
        // Any one of the three keys is enough to trigger the refill; an absent key passes null to
        // setText for its field.
        if (getArguments() != null && (getArguments().containsKey("account") || getArguments().containsKey("username") || getArguments().containsKey("password")))
        {
            final String account = (String) getArguments().get("account");
            final String username = (String) getArguments().get("username");
            final String password = (String) getArguments().get("password");
            viewHelper.setText(R.id.login_account, account);
            viewHelper.setText(R.id.login_username, username);
            viewHelper.setText(R.id.login_password, password);

        }
        // Added after the refill, so filling the fields does not fire afterTextChanged; onResume
        // updates the button instead.
        viewHelper.addTextWatcher(this, R.id.login_account);
        viewHelper.addTextWatcher(this, R.id.login_username);
        viewHelper.addTextWatcher(this, R.id.login_password);

        viewHelper.setGone(R.id.login_endpoints);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        final DriverPrefs prefs = new DriverPrefs(host.getActivity());
        final CheckBox eulaCheckbox = (CheckBox) viewHelper.findView(R.id.login_eula_cb);
        if (eulaCheckbox != null)
        {
            // This overwrites any tick set by EulaClickListener with the stored preference, so
            // returning from the EULA screen shows the saved state.
            eulaCheckbox.setChecked(prefs.eulaAccepted);
        }
        updateLoginButton();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
    {
        /* Nothing */
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
    {
        /* Nothing */
    }

    @Override
    public void afterTextChanged(final Editable s)
    {
        updateLoginButton();
    }

    private void updateLoginButton()
    {
        // Example: with account and username filled but password empty, the result is false and
        // the button stays disabled even if the box is ticked.
        final boolean btnEnabled = viewHelper.getText(R.id.login_account).length() > 0 &&
                viewHelper.getText(R.id.login_username).length() > 0 &&
                viewHelper.getText(R.id.login_password).length() > 0 &&
                ((CheckBox) viewHelper.findView(R.id.login_eula_cb)).isChecked();
        if (btnEnabled)
        {
            viewHelper.findView(R.id.login_button).setEnabled(true);
        }
        else
        {
            viewHelper.findView(R.id.login_button).setEnabled(false);
        }
    }
}
