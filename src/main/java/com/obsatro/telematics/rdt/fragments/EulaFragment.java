/*
 * Shows the license agreement in a web view under the plain action bar with its title, and wires
 * the accept button to EulaAcceptClickListener. No task request is built for this screen.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.commonsui.widgets.InAppWebViewClient;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.SetupScreenActivity;
import com.obsatro.telematics.rdt.util.AppUtils;

public final class EulaFragment extends BaseRdtFragment
{

    @Override
    public final TaskRequest createTaskRequest()
    {
        return null;
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.fragment_eula;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        ((SetupScreenActivity)host.getActivity()).setActionBarTitle(R.layout.action_bar);
        TextView title = (TextView)((SetupScreenActivity)host.getActivity()).findViewById(R.id.actionBarTitle);
        // The inflated bar may lack a title view, so the text is set only when one is found.
        if(title != null)
            title.setText(getString(R.string.eulaBarTitle));
        WebView webview = (WebView)views.findView(R.id.termsConditionsWebview);
        webview.setWebViewClient(new InAppWebViewClient());
        // Navigation goes through InAppWebViewClient, JavaScript is off, and the page loaded is
        // the address AppUtils.getAgreementUri returns.
        webview.getSettings().setJavaScriptEnabled(false);
        webview.loadUrl(AppUtils.getAgreementUri().toString());
        views.setOnClickListener(R.id.terms_conditions_button, new EulaAcceptClickListener(this));
    }
}
