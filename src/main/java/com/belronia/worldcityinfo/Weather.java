package com.belronia.worldcityinfo;

import android.net.Uri;
import android.os.Bundle;

/**
 * The weather of the city named by the extras "city" and "country", as a web page.
 */
public class Weather extends WebPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String city = getIntent().getStringExtra("city");
        String country = getIntent().getStringExtra("country");
        showPage(getString(R.string.weather_url, Uri.encode(city), Uri.encode(country)));
        setTitle(city + ", " + country);
    }
}
