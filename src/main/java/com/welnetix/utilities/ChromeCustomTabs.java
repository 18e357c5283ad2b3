/*
 * Opens the URL passed in the intent extra KEY_URL inside an in-app WebView with JavaScript
 * enabled; installing a plain WebViewClient keeps link navigation inside this view instead of
 * handing it to an outside browser.
 */
package com.welnetix.utilities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pttdigital.fitauto.R;

public class ChromeCustomTabs extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_webview);

        webView = (WebView) findViewById(R.id.webview);
        String url = getIntent().getStringExtra("KEY_URL");
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}
