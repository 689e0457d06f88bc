package com.belronia.worldcityinfo;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The weather of the city named by the extras "city" and "country", as a web page.
 */
public class Weather extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_page);
        String city = getIntent().getStringExtra("city");
        String country = getIntent().getStringExtra("country");
        setTitle(city + ", " + country);

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.weather_url, Uri.encode(city), Uri.encode(country)));
    }
}
