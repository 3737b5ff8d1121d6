package com.che315.webviewlib.x5;

import android.os.Build;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

/**
 * Sets up the X5 WebView of a web page (JavaScript, DOM storage, file access, page fitted to the screen, UTF-8,
 * normal caching) and, when the page closes, turns JavaScript off again and lets the view go.
 */
public class X5WebSettingsManager {

    private static final X5WebSettingsManager INSTANCE = new X5WebSettingsManager();

    private WeakReference<WebView> mWebView;

    private X5WebSettingsManager() {
    }

    public static X5WebSettingsManager getInstance() {
        return INSTANCE;
    }

    public void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pages served over https load some of their pictures over http.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView = new WeakReference<>(webView);
    }

    public void clearSettings() {
        WebView webView = mWebView == null ? null : mWebView.get();
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(false);
        }
        mWebView = null;
    }
}
