/*
 * Dismisses a banner on click. It slides the banner out with SlideOutAnimation and stores false
 * under prefKey in the default shared preferences of the host activity's application.
 */
package com.obsatro.telematics.rdt.fragments;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.obsatro.telematics.rdt.ui.SlideOutAnimation;

final class DismissBannerListener implements View.OnClickListener {

    final BaseRdtFragment fragment;
    final int bannerId;
    final String prefKey;

    DismissBannerListener(BaseRdtFragment fragment, int bannerId, String prefKey)
    {
        this.fragment = fragment;
        this.bannerId = bannerId;
        this.prefKey = prefKey;
    }

    @Override
    public final void onClick(View view)
    {
        // The banner view must be a RelativeLayout for this cast.
        RelativeLayout banner = (RelativeLayout)fragment.views.findView(bannerId);
        // A negative width moves the banner left by its full width.
        banner.startAnimation(new SlideOutAnimation(banner, -banner.getWidth()));
        Context context = fragment.host.getHostActivity().getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(prefKey, false).apply();
    }
}
