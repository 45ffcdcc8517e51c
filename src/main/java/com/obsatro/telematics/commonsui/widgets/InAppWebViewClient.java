package com.obsatro.telematics.commonsui.widgets;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * {@link android.webkit.WebViewClient WebViewClient} that makes every URL clicked within a
 * {@link android.webkit.WebView WebView} load in the WebView as well.
 *
 */
public final class InAppWebViewClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading keeps every link inside this WebView instead of handing it
        // to another app.
        view.loadUrl(url);
        return true;
    }
}
