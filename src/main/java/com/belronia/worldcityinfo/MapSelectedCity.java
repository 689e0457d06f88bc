package com.belronia.worldcityinfo;

import android.os.Bundle;

/**
 * The city on OpenStreetMap, with a marker at the coordinates that the extras carry as doubles.
 */
public class MapSelectedCity extends WebPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        double latitude = extras.getDouble("EXTRA_LATITUDE");
        double longitude = extras.getDouble("EXTRA_LONGITUDE");
        showPage(getString(R.string.map_url, String.valueOf(latitude), String.valueOf(longitude)));
        setTitle(extras.getString("EXTRA_CITY_NAME"));
    }
}
