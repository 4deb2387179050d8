/*
 * Tab page built in code: a WebView with JavaScript on that keeps link navigation inside itself
 * and loads the "url" argument.
 */
package com.zalderen.cqsb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A tab page that loads the address in its "url" argument.
 */
public class ZbWebviewFrament extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Arguments carrying "url" must be set before the fragment is shown. Each guide tab gets
        // its own address this way.
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
