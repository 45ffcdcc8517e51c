package com.obsatro.telematics.rdt.common;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.WindowManager;

import com.obsatro.telematics.rdt.R;

/**
 * Abstract activity class, all other activities in this app should extend from this class.
 */
public abstract class AbstractActivity extends ActionBarActivity {
    /**
     * Returns resource id of the view to host for this activity.
     * 
     * @return resource id.
     */
    protected abstract int getLayoutResId();

    /**
     * Performs additional initialization as needed on own activity class.
     * @param savedInstance saved instance
     */
    protected abstract void initScreen(Bundle savedInstance);

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(final Bundle savedInstance) {
        // setContentView runs before initScreen so that subclasses can look up their views there.
        // The soft keyboard is hidden only after initScreen has returned.
        super.onCreate(savedInstance);
        setContentView(getLayoutResId());

        initScreen(savedInstance);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Sets the action bar title and customizes the action bar.
     * 
     * @param resId
     *            res id with title
     */
    public final void setActionBarTitle(final Integer resId) {
        // When there is no action bar, the title is silently left unset.
        ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
            actionBar.setCustomView(resId);

            actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.ab_background));
        }
    }

}
