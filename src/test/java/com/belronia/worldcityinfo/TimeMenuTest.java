/*
 * Tests the toolbar menu and the Home item on the time screen opened from the first card. Each
 * item is handed to onOptionsItemSelected directly. The test then checks either the intent that
 * was started or that the screen is finishing.
 */
package com.belronia.worldcityinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The time screen's options menu, its Home and its Back key. */
@RunWith(RobolectricTestRunner.class)
public class TimeMenuTest {

    private TimeEritrea time;

    @Before
    public void openTimeScreen() throws Exception {
        Activity list = StartApp.launch();
        StartApp.card(list, 0).findViewById(R.id.city_time).performClick();
        time = Robolectric.buildActivity(TimeEritrea.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private Intent choose(int item) {
        Toolbar toolbar = time.findViewById(R.id.toolbar);
        time.onOptionsItemSelected(toolbar.getMenu().findItem(item));
        return shadowOf(time).getNextStartedActivity();
    }

    private Activity open(Intent intent) throws Exception {
        // About and the app list are started by action, so the class to build is the one the
        // manifest matches to the intent.
        String screen = time.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void menuOpensAboutAppListAndShares() throws Exception {
        Activity about = open(choose(R.id.about));
        // AboutUs makes a single TextView its content view, so that view is the first child of
        // android.R.id.content.
        TextView aboutText = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        // The text starts with the app name, so only its end is compared with about_text.
        assertTrue(aboutText.getText().toString().endsWith(about.getString(R.string.about_text)));
        Activity appList = open(choose(R.id.yosidroid_app_list));
        assertEquals(appList.getString(R.string.app_list_url),
                shadowOf((WebView) appList.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Share starts a chooser, and the link to the app's store page is in the intent the
        // chooser wraps.
        Intent share = choose(R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.belronia.worldcityinfo",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitLeavesTheScreen() {
        choose(R.id.exit);
        assertTrue(time.isFinishing());
    }

    @Test
    public void homeLeavesTheScreen() {
        // Home comes from the action bar's up button rather than the toolbar menu, so the item is
        // built from its id with RoboMenuItem.
        time.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(time.isFinishing());
    }
}
