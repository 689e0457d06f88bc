/*
 * Tests each way a card opens another screen. A test clicks a card view or a popup menu item and
 * takes the intent the list activity started. It then builds the target screen with that intent
 * and reads the URL its WebView loaded.
 */
package com.belronia.worldcityinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a card's buttons and its overflow menu open, for that card's city. */
@RunWith(RobolectricTestRunner.class)
public class CityScreensTest {

    private Activity list;

    /**
     * Each test launches a fresh list, so the started-activity queue holds only that test's
     * intents.
     */
    @Before
    public void startApp() throws Exception {
        list = StartApp.launch();
    }

    private Intent press(int position, int button) {
        StartApp.card(list, position).findViewById(button).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private Intent chooseFromMenu(int position, int item) {
        // Clicking the overflow view shows the popup, and Robolectric keeps it as the latest popup
        // menu. Its listener is then called directly with the item found by id, instead of tapping
        // the item.
        StartApp.card(list, position).findViewById(R.id.overflow).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem menuItem = popup.getMenu().findItem(item);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menuItem);
        return shadowOf(list).getNextStartedActivity();
    }

    private static String pageOf(Class<? extends Activity> screen, Intent intent) {
        // setup takes the screen through create, start and resume, so onCreate has already called
        // showPage.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void weatherButtonOpensTheCityWeather() {
        // The names on card 3 pass through Uri.encode, which writes each space as %20; the comma
        // between them comes from the URL template.
        assertEquals("https://wttr.in/New%20York,United%20States",
                pageOf(Weather.class, press(3, R.id.city_weather)));
    }

    @Test
    public void mapButtonOpensTheCityOnTheMap() {
        String page = pageOf(MapSelectedCity.class, press(1, R.id.city_map));
        // The map extras are doubles turned into text by String.valueOf, so the page shows them
        // without padding zeros.
        assertTrue(page, page.contains("mlat=19.076&mlon=72.8777"));
    }

    @Test
    public void photoButtonOpensPhotosNearTheCity() {
        String page = pageOf(CityPhotoActivity.class, press(2, R.id.city_view));
        assertTrue(page, page.endsWith("/coord/5.6037,-0.187"));
    }

    @Test
    public void overflowMenuOpensEachScreenForTheCity() {
        assertEquals("Africa/Nairobi", chooseFromMenu(10, R.id.mtime).getStringExtra("timezone"));
        assertTrue(pageOf(MapSelectedCity.class, chooseFromMenu(10, R.id.mCityMap)).contains("mlat=-1.2921"));
        assertTrue(pageOf(CityPhotoActivity.class, chooseFromMenu(10, R.id.mCityPhoto)).endsWith("-1.2921,36.8219"));
        assertEquals("https://wttr.in/Nairobi,Kenya", pageOf(Weather.class, chooseFromMenu(10, R.id.mWeather)));
    }

    @Test
    public void shareSendsTheCityFacts() {
        Intent chooser = chooseFromMenu(5, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent under EXTRA_INTENT, and that intent's text holds one
        // labelled fact per line.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("City: Tokyo\nCountry: Japan"));
        assertTrue(text, text.contains("\nPopulation: 13960000\n"));
        assertTrue(text, text.contains("\nTime zone: Asia/Tokyo\n"));
    }
}
