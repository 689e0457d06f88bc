/*
 * Drives TimeEritrea.getLocalTime with chosen zones on a screen started for GMT. It checks the
 * hour, AM/PM and GMT offset texts the method writes.
 */
package com.belronia.worldcityinfo;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules that TimeEritrea.getLocalTime rests on, read from the real clock. */
@RunWith(RobolectricTestRunner.class)
public class TimeRulesTest {

    private TimeEritrea time;

    @Before
    public void startTimeScreen() {
        Intent intent = new Intent().putExtra("timezone", "GMT").putExtra("city", "Test").putExtra("country", "Zone");
        time = Robolectric.buildActivity(TimeEritrea.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) time.findViewById(id)).getText().toString();
    }

    /** An Etc/GMT zone whose local hour is now the given one. */
    private static String zoneWithLocalHour(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks the offset in -12..11 that moves the current UTC hour to the wanted one. For
        // example, with hour 0 wanted at 15 UTC, floorMod(-3, 24) is 21, minus 12 gives 9, and 15
        // + 9 is 24, which is hour 0.
        int offset = Math.floorMod(hour - utcHour + 12, 24) - 12;
        // Etc/GMT names invert the sign, so UTC+9 is Etc/GMT-9, and an offset of 0 gives
        // Etc/GMT+0.
        return offset > 0 ? "Etc/GMT-" + offset : "Etc/GMT+" + -offset;
    }

    @Test
    public void twelveHourClock() {
        time.getLocalTime(zoneWithLocalHour(0));
        // Hour 0 shows as 12 with AM, and hour 15 shows as 3 with PM.
        assertEquals("12:", text(R.id.time2));
        assertEquals("AM", text(R.id.time5));

        time.getLocalTime(zoneWithLocalHour(15));
        assertEquals("3:", text(R.id.time2));
        assertEquals("PM", text(R.id.time5));
    }

    @Test
    public void gmtOffsetText() {
        time.getLocalTime("Asia/Tokyo");
        assertTrue(text(R.id.time6).endsWith("(GMT+9:00)"));
        time.getLocalTime("Asia/Kolkata");
        assertTrue(text(R.id.time6).endsWith("(GMT+5:30)"));
        time.getLocalTime("America/New_York");
        assertTrue(text(R.id.time6).endsWith("(GMT-5:00)"));
        time.getLocalTime("Africa/Accra");
        assertTrue(text(R.id.time6).endsWith("(GMT0:00)"));
    }
}
