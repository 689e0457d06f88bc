/*
 * Checks the time screen opened from the first card. It also checks that the thread started by the
 * screen's onCreate has ended once the screen has resumed.
 */
package com.belronia.worldcityinfo;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityTimeTest {

    @Test
    public void timeButtonShowsTheCityLocalTime() throws Exception {
        Activity list = StartApp.launch();
        StartApp.card(list, 0).findViewById(R.id.city_time).performClick();
        Intent sent = shadowOf(list).getNextStartedActivity();
        // The first card sends its city's zone id as the timezone extra.
        assertEquals("Africa/Asmara", sent.getStringExtra("timezone"));

        TimeEritrea time = Robolectric.buildActivity(TimeEritrea.class, sent).setup().get();
        assertEquals("Asmara Eritrea", ((TextView) time.findViewById(R.id.titleTime)).getText().toString());
        // time2 holds only the hour and its colon, with one or two digits.
        assertTrue(((TextView) time.findViewById(R.id.time2)).getText().toString().matches("\\d{1,2}:"));
        assertTrue(((TextView) time.findViewById(R.id.time6)).getText().toString().endsWith("(GMT+3:00)"));
    }

    @Test
    public void openingTheScreenLeavesOneUpdateThread() throws Exception {
        ActivityController<TimeEritrea> screen = Robolectric.buildActivity(TimeEritrea.class,
                new Intent().putExtra("timezone", "Africa/Asmara")).create();
        // The thread is read straight after create, before start and resume run.
        Thread fromCreate = screen.get().thread;
        screen.start().resume();
        // Waits at most three seconds; the assertion then requires that thread to have ended.
        fromCreate.join(3000);
        assertFalse(fromCreate.isAlive());
        screen.pause();
    }
}
