package com.obsatro.telematics.rdt.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.obsatro.telematics.rdt.ui.SlideOutAnimation;

/**
 * Slides the banner out to the left and stores false under the banner's preference key, so the
 * banner stays dismissed.
 */
final class DismissBannerListener implements View.OnClickListener {

    final BaseRdtFragment fragment;
    final int bannerId;
    final String prefKey;

    DismissBannerListener(BaseRdtFragment baseRdtFragment, int i, String s)
    {
        fragment = baseRdtFragment;
        bannerId = i;
        prefKey = s;
    }

    @Override
    public final void onClick(View view)
    {
        RelativeLayout relativelayout = (RelativeLayout)fragment.views.findView(bannerId);
        // The offset is the negative width, which moves the banner fully off the left edge.
        SlideOutAnimation slideoutanimation = new SlideOutAnimation(relativelayout, -relativelayout.getWidth());
        relativelayout.startAnimation(slideoutanimation);
        Context context = fragment.host.getHostActivity().getApplicationContext();
        String s = prefKey;
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
        android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(s, false);
        // apply writes asynchronously and does not block the UI thread.
        editor.apply();
    }
}
