/*
 * Checks the time screen's ads from start to finish. It launches the app, opens the first card's
 * time screen and lets its main looper run. It then expects an AdView as the first child of the ad
 * container, and expects the Back key to finish the activity.
 */
package com.belronia.worldcityinfo;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void timeScreenBuildsTheBannerAndBackLeaves() throws Exception {
        Activity list = StartApp.launch();
        assertTrue(FirstSplashLayout.isDateIdentified);
        StartApp.card(list, 0).findViewById(R.id.city_time).performClick();
        TimeEritrea time = Robolectric.buildActivity(TimeEritrea.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Runs the tasks posted to the main looper during setup, so any ad work queued there has
        // happened before the container is checked.
        shadowOf(time.getMainLooper()).idle();

        FrameLayout container = time.findViewById(R.id.ad_view_container);
        assertTrue(container.getChildAt(0) instanceof AdView);

        time.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(time.isFinishing());
    }
}
