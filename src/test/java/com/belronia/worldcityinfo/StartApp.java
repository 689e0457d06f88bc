package com.belronia.worldcityinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;

/**
 * The app's start, with Robolectric as its host: launches the activity that the launcher intent
 * names, lays its screen out and prints a line per card. Run it with `mvn test -Dtest=StartApp`;
 * Surefire's default pattern leaves it out of the test run. The tests start the app through it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static final int[] CARD_TEXTS = {R.id.city, R.id.country, R.id.province, R.id.isoCode,
            R.id.population, R.id.latitude, R.id.longitude, R.id.timeZone};

    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(start, launcher).setup().get();
    }

    /** Lays the city list out tall enough that every card is bound. */
    static RecyclerView cards(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(40000, EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list;
    }

    static View card(Activity activity, int position) {
        return cards(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        RecyclerView list = cards(activity);
        System.out.println(activity.getTitle() + ": " + list.getAdapter().getItemCount() + " cities");
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            StringBuilder line = new StringBuilder();
            for (int id : CARD_TEXTS) {
                line.append(((TextView) card(activity, position).findViewById(id)).getText()).append(" | ");
            }
            System.out.println(line);
        }
    }
}
