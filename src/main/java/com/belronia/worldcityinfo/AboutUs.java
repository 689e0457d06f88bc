package com.belronia.worldcityinfo;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's name and what it does. Started by the action com.belronia.worldcityinfo.ABOUTUS.
 */
public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView about = new TextView(this);
        about.setPadding(32, 32, 32, 32);
        about.setText(getString(R.string.app_name) + "\n\n" + getString(R.string.about_text));
        setContentView(about);
    }
}
