package com.belronia.worldcityinfo;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that shows one web page, for the city screens and the app list.
 */
public class WebPageActivity extends AppCompatActivity {

    //Shows the page with its scripts on, and keeps the links it follows in this screen
    protected void showPage(String url) {
        setContentView(R.layout.web_page);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
