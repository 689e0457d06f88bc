package com.belronia.worldcityinfo;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Photos taken near the city. The adapter sends the coordinates as strings.
 */
public class CityPhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_page);
        Bundle extras = getIntent().getExtras();
        String latitude = extras.getString("EXTRA_LATITUDE");
        String longitude = extras.getString("EXTRA_LONGITUDE");
        setTitle(extras.getString("EXTRA_CITY_NAME") + ", " + extras.getString("EXTRA_COUNTRY_NAME"));

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.photo_url, latitude, longitude));
    }
}
