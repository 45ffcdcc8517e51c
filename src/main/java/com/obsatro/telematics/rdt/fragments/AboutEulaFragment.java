/*
 * Shows the end-user licence agreement inside the home screen. It swaps the action bar to a layout
 * with a back button and titles it. It then loads the agreement address into a WebView and hooks
 * the back button to EulaBackListener. It runs no background task, so createTaskRequest returns
 * null.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.commonsui.widgets.InAppWebViewClient;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.util.AppUtils;

public final class AboutEulaFragment extends BaseRdtFragment
{
   public static AboutEulaFragment newInstance()
   {
      return new AboutEulaFragment();
   }

   @Override  public int getLayoutId()
   {
      return R.layout.fragment_about_eula;
   }

   @Override  public TaskRequest createTaskRequest()
   {
      return null;
   }

   @Override  public void onViewCreated(final View view, final Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);

      ((HomeScreenActivity)host.getActivity()).setActionBarTitle(R.layout.action_bar_with_back);
      final TextView titleTextView = (TextView)((HomeScreenActivity)host.getActivity()).findViewById(R.id.actionBarTitle);
      if (titleTextView != null)
      {
         titleTextView.setText(getString(R.string.aboutEULATitle).toUpperCase());
      }
      final WebView webView = (WebView)viewHelper.findView(R.id.termsConditionsWebview);
      final InAppWebViewClient webViewClient = new InAppWebViewClient();
      webView.setWebViewClient(webViewClient);
      // JavaScript stays off, so the agreement page renders as static content.
      webView.getSettings().setJavaScriptEnabled(false);
      webView.loadUrl(AppUtils.getAgreementUri().toString());

      final View backView = ((HomeScreenActivity)host.getActivity()).findViewById(R.id.actionBarBack);
      final ImageButton backImageButton = (ImageButton)backView;
      // If the back button view is not found, the cast of null still succeeds and the listener is
      // simply not attached.
      if(backImageButton != null)
      {
         backImageButton.setOnClickListener(new EulaBackListener(this));
      }
   }
}
