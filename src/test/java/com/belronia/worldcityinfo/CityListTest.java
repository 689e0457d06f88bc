/*
 * Checks that the launcher's cards follow the city data file: the number of cards and, for the
 * first two cards, the labelled texts of several fields.
 */
package com.belronia.worldcityinfo;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CityListTest {

    /**
     * StartApp.card lays the list out at full height first, so a card's text views exist even for
     * positions that would be off screen.
     */
    private static String text(Activity list, int position, int id) {
        return ((TextView) StartApp.card(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void cardsShowTheDataFileCitiesInOrder() throws Exception {
        Activity list = StartApp.launch();

        assertEquals(12, StartApp.cards(list).getAdapter().getItemCount());
        assertEquals("City: Asmara", text(list, 0, R.id.city));
        assertEquals("Country: Eritrea", text(list, 0, R.id.country));
        assertEquals("City: Mumbai", text(list, 1, R.id.city));
        assertEquals("Population: 12442373", text(list, 1, R.id.population));
        assertEquals("Time zone: Asia/Kolkata", text(list, 1, R.id.timeZone));
    }
}
