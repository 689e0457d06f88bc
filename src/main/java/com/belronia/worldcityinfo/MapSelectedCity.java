package com.belronia.worldcityinfo;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The city on OpenStreetMap, with a marker at the coordinates that the extras carry as doubles.
 */
public class MapSelectedCity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_page);
        Bundle extras = getIntent().getExtras();
        double latitude = extras.getDouble("EXTRA_LATITUDE");
        double longitude = extras.getDouble("EXTRA_LONGITUDE");
        setTitle(extras.getString("EXTRA_CITY_NAME"));

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.map_url, String.valueOf(latitude), String.valueOf(longitude)));
    }
}
