/*
 * Opens a web page of photos near a city: reads the coordinates and names from the starting
 * intent's extras, formats them into photo_url for WebPageActivity.showPage, then titles the
 * screen "city, country".
 */
package com.belronia.worldcityinfo;

import android.os.Bundle;

/**
 * Photos taken near the city. The adapter sends the coordinates as strings.
 */
public class CityPhotoActivity extends WebPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String latitude = extras.getString("EXTRA_LATITUDE");
        String longitude = extras.getString("EXTRA_LONGITUDE");
        showPage(getString(R.string.photo_url, latitude, longitude));
        setTitle(extras.getString("EXTRA_CITY_NAME") + ", " + extras.getString("EXTRA_COUNTRY_NAME"));
    }
}
