package com.belronia.worldcityinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeEritrea extends AppCompatActivity {

    Typeface font;
    Typeface font2;
    TextView titleTime;
    TextView time1;
    TextView time2;
    TextView time3;
    TextView time4;
    TextView time5;
    TextView time6;
    /**
     * Created when the activity is constructed on the main thread, so runnables posted here run on
     * the UI thread.
     */
    Handler mHandler=new Handler();
    String cityName;
    String timeZone="";
    String timeZoneOnResume="";
    public Thread thread = null;
    public Runnable r;
    /**
     * Set to true in onPause and onKeyDown and back to false in onResume. Runnables check it
     * before redrawing.
     */
    boolean disContinueThread=false;
    String countryName="";


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //Getting passed parameters
        if(getIntent()!=null&&getIntent().hasExtra("timezone"))
        {
            // The extras "timezone", "city" and "country" fill the time zone ID and the title.
            // Without "timezone", timeZone stays empty and the city and country stay as their field
            // defaults.
            Intent intent=getIntent();
            timeZoneOnResume=timeZone=intent.getStringExtra("timezone");
            cityName=intent.getStringExtra("city");
            countryName=intent.getStringExtra("country");
        }

        //Customizing font
        font = Typeface.createFromAsset( getAssets(), "Lobster_1.3.otf" );
        //Loading layout
        setContentView(R.layout.time);


        //Google Admob Interstitial ad
        if(FirstSplashLayout.isDateIdentified)
        {
            MobileAds.initialize(this, new OnInitializationCompleteListener()
            {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus)
                {
                }

            });

            //Load Banner Ad
            adContainerView = findViewById(R.id.ad_view_container);
            // Since we're loading the banner based on the adContainerView size, we need
            // to wait until this view is laid out before we can get the width.
            adContainerView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    loadBanner();
                }
            });

            //Load Admob Interstitial
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this,getString(R.string.google_interstitial), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd)
                        {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError)
                        {
                            // Handle the error
                            mInterstitialAd = null;
                        }
                    });

        }//end if

        //Ading toolbar
        Toolbar toolbar=findViewById(R.id.toolbar);
        //Setting toolbar as the ActionBar with setSupportActionBar() call
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();

        //Setting custom title for the toolbar and adjusting ActionBar for back button
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            ab.setDisplayShowHomeEnabled(true); // show or hide the default home button
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowCustomEnabled(true); // enable overriding the default toolbar layout
            ab.setDisplayShowTitleEnabled(false); // disable the default title element here (for centered title)


            LayoutInflater inflator = (LayoutInflater) this .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent and then installed as the action bar's custom view, which
            // replaces the default title hidden above.
            View v = inflator.inflate(R.layout.titleview, null);

            ((TextView) v.findViewById(R.id.title)).setText(getTitle());
            ((TextView) v.findViewById(R.id.title)).setTextSize(24);
            ((TextView) v.findViewById(R.id.title)).setTypeface(font);
            ((TextView) v.findViewById(R.id.title)).setTextColor(Color.WHITE);
            ab.setCustomView(v);
        }

        titleTime= findViewById(R.id.titleTime);
        time1= findViewById(R.id.time1);
        time2= findViewById(R.id.time2);
        time3= findViewById(R.id.time3);
        time4= findViewById(R.id.time4);
        time5= findViewById(R.id.time5);
        time6= findViewById(R.id.time6);

        font = Typeface.createFromAsset( getAssets(), "Lobster_1.3.otf" );
        font2 = Typeface.createFromAsset( getAssets(), "PTN57F.ttf" );

        titleTime.setTypeface(font);
        time1.setTypeface(font2);
        time2.setTypeface(font2);
        time3.setTypeface(font2);
        time4.setTypeface(font2);
        time5.setTypeface(font2);
        time6.setTypeface(font2);


        Shader myShader = new LinearGradient(5f, 0f, 5f, 100f, new int[]{Color.BLACK, Color.WHITE,Color.BLACK},
                new float[]{1f, 1f, 0f}, Shader.TileMode.CLAMP);

        Shader myShader2 = new LinearGradient(5f, 0f, 5f, 100f,
                new int[]{Color.YELLOW, Color.WHITE, Color.MAGENTA,Color.WHITE},
                new float[]{0f, 1f, 2f,3f}, Shader.TileMode.CLAMP);

        Shader myShader3 = new LinearGradient(5f, 0f, 5f, 100f,
                new int[]{Color.RED, Color.rgb(229, 32, 32), Color.MAGENTA,Color.WHITE},
                new float[]{0f, 1f, 2f,3f}, Shader.TileMode.MIRROR);

        // Setting the shader on each view's Paint colours the text itself with the gradient.
        titleTime.getPaint().setShader(myShader);
        time1.getPaint().setShader(myShader2);
        time2.getPaint().setShader(myShader3);
        time3.getPaint().setShader(myShader3);
        time4.getPaint().setShader(myShader3);
        time5.getPaint().setShader(myShader3);
        time6.getPaint().setShader(myShader2);

        titleTime.setText(cityName+" "+countryName);

        //Fetching the time and applying to the layout
        try
        {
            getLocalTime(timeZone);
            // A background thread wakes every second and posts a redraw to the main thread. It
            // ends when interrupted or when a posted runnable finds the zone changed or updates
            // disabled.
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!Thread.currentThread().isInterrupted())
                    {
                        try
                        {
                            Thread.sleep(1000);
                            r=new Runnable() {
                                @Override
                                public void run()
                                {
                                    // This runs on the main thread through mHandler, so the
                                    // TextViews are only touched there. onPause clears timeZone and
                                    // sets disContinueThread, so a runnable that was already
                                    // queued draws nothing and stops the thread instead.
                                    if(timeZone.equals(timeZoneOnResume)&&!disContinueThread)
                                        getLocalTime(timeZone);
                                    else
                                    {
                                        if(thread!=null)
                                        {
                                            thread.interrupt();
                                        }
                                    }
                                }
                            };
                            mHandler.post(r);

                        } catch (Exception e) {
                            // Thread.sleep clears the interrupt flag when it throws
                            // InterruptedException, so the flag is set again here. Without this,
                            // the while condition would stay true and the loop would keep posting
                            // updates after onPause.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            });
            thread.start();

        }
        catch(Exception e)
        {
            // Reached only if an exception is thrown while starting the update loop.
            time2.setText("error");
        }



    }//end onCreate()

    //Method that gets the time based on time zone of each country and it also includes theirs day, month, date, year, GMT etc.
    public void getLocalTime(String myTimeZone)
    {
        //Getting country time zone
        TimeZone currentTimeZone=TimeZone.getTimeZone(myTimeZone);

        //Date constructor which takes currentTimeZone as parameter
        Calendar calendar=new GregorianCalendar(currentTimeZone);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the final else covers 7.
        int currentDay= calendar.get(Calendar.DAY_OF_WEEK);

        String whichDay;

        if(currentDay == 1)
        {
            whichDay = "Sunday";
        }
        else if (currentDay == 2)
        {
            whichDay = "Monday";
        }
        else if (currentDay == 3)
        {
            whichDay = "Tuesday";
        }
        else if (currentDay == 4)
        {
            whichDay = "Wednesday";
        }
        else if (currentDay == 5)
        {
            whichDay = "Thursday";
        }
        else if (currentDay == 6)
        {
            whichDay = "Friday";
        }
        else
        {
            whichDay = "Saturday";
        }

        //Getting an index of current month
        int currentMonth=calendar.get(Calendar.MONTH);
        String whichMonth;
        if(currentMonth == 0)
        {
            whichMonth="January";
        }
        else if(currentMonth==1)
        {
            whichMonth="February";
        }
        else if(currentMonth==2)
        {
            whichMonth="March";
        }
        else if(currentMonth==3)
        {
            whichMonth="April";
        }
        else if(currentMonth==4)
        {
            whichMonth="May";
        }
        else if(currentMonth==5)
        {
            whichMonth="June";
        }
        else if(currentMonth==6)
        {
            whichMonth="July";
        }
        else if(currentMonth==7)
        {
            whichMonth="August";
        }
        else if(currentMonth==8)
        {
            whichMonth="September";
        }
        else if(currentMonth==9)
        {
            whichMonth="October";
        }
        else if(currentMonth==10)
        {
            whichMonth="November";
        }
        else
        {
            whichMonth="December";
        }


        int currentDate=calendar.get(Calendar.DATE);
        String whichDate=Integer.toString(currentDate);
        String dateEnding;
        // 1, 21 and 31 take "st"; 2 and 22 take "nd"; 3 and 23 take "rd". Every other day,
        // including 11, 12 and 13, takes "th".
        if(currentDate == 1 ||currentDate == 21 || currentDate == 31)
        {
            dateEnding="st";
        }
        else if(currentDate==2)
        {
            dateEnding="nd";
        }
        else if(currentDate==3)
        {
            dateEnding="rd";
        }
        else if(currentDate==22)
        {
            dateEnding="nd";
        }
        else if(currentDate==23)
        {
            dateEnding="rd";
        }
        else
        {
            dateEnding="th";
        }


        //Getting current year
        int currentYear=calendar.get(Calendar.YEAR);
        String whichYear= Integer.toString(currentYear);





        //Getting current time in hr:min:sec digital(hh:mm:ss) format
        int currentHr=calendar.get(Calendar.HOUR_OF_DAY);
        String hour="";
        // Converts the 24-hour field to a 12-hour clock: 0 shows as 12, 1 to 12 stay as they are,
        // and 13 to 23 drop by 12. For example, 13 shows as 1 and 0 shows as 12; AM_PM below
        // supplies the suffix.
        if(currentHr>=13)
            hour=Integer.toString(currentHr-12);
        else if(currentHr>=1)
            hour=Integer.toString(currentHr);
        else
            hour=Integer.toString(12);
        int currentMin=calendar.get(Calendar.MINUTE);
        String minute="";
        if(currentMin<10)
            minute="0"+Integer.toString(currentMin);
        else
            minute=Integer.toString(currentMin);
        int currentSec=calendar.get(Calendar.SECOND);
        String second="";
        if(currentSec<10)
            second="0"+Integer.toString(currentSec);
        else
            second=Integer.toString(currentSec);
        //AM or PM
        int amPmIndex=calendar.get(Calendar.AM_PM);
        String am_pm;
        if (amPmIndex ==0)
        {
            am_pm="AM";
        }
        else
        {
            am_pm="PM";
        }


        //Displaying parameter values
        time1.setText("\n"+cityName+" Current time\n");
        time2.setText(hour+":");
        time3.setText(minute+":");
        time4.setText(second+" ");
        time5.setText(am_pm);

        String currentDate2=whichDay+", "+whichMonth+" "+whichDate +dateEnding+", "+whichYear ;




        //Getting GMT
        long hours = TimeUnit.MILLISECONDS.toHours(currentTimeZone.getRawOffset());
        long minutes = TimeUnit.MILLISECONDS.toMinutes(currentTimeZone.getRawOffset())- TimeUnit.HOURS.toMinutes(hours);
        //Minutes are shown without sign; the sign is carried by the hours
        minutes = Math.abs(minutes);

        String gmt = "";

        // A negative hour already prints its own minus sign, so only positive hours need an
        // explicit plus. A zero offset prints "(GMT0:00)".
        if (hours > 0) {
            gmt+=String.format("(GMT+%d:%02d)", hours, minutes);
        } else {
            gmt+=String.format("(GMT%d:%02d)", hours, minutes);
        }

        // fromHtml lets the GMT part take its own colour below the date line.
        time6.setText( Html.fromHtml(currentDate2+"<br><br>" + "<font color=\"#ffcc99\">" + gmt+"</font>"));


        String log=currentHr+":"+currentMin+":"+currentSec;
        Log.v("log_tag", "Log is here Time is now: "+log);






    }//end getlocalTime()

    //When user returns to this screen onResume() is called and the time updates are restarted;
    // the boolean field disContinueThread is set to true in onPause()
    // so the update thread stops while the screen is not visible
    @Override
    public void onResume()
    {
        super.onResume();

        // adView stays null when ads are not loaded or the banner has not been built yet, so every
        // lifecycle call checks it first.
        if (adView != null)
        {
            adView.resume();
        }

        //Stopping the update thread that onCreate started, then fetching the time and applying to the layout
        if(thread!=null)
            thread.interrupt();
        thread=null;
        // Restores the zone that onPause cleared, so the runnables posted from now on pass the
        // equality check again.
        timeZone=timeZoneOnResume;

        try
        {
            disContinueThread=false;
            getLocalTime(timeZone);
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!Thread.currentThread().isInterrupted())
                    {
                        try {
                            Thread.sleep(1000);
                            r=new Runnable() {
                                @Override
                                public void run()
                                {
                                    // Same check as in onCreate: after onPause has cleared
                                    // timeZone, a queued runnable stops the thread instead of
                                    // redrawing.
                                    if(timeZone.equals(timeZoneOnResume)&&!disContinueThread)
                                        getLocalTime(timeZone);

                                    else
                                    {
                                        if(thread!=null)
                                        {
                                            thread.interrupt();
                                        }
                                    }
                                }
                            };
                            mHandler.post(r);

                        } catch (Exception e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            });
            thread.start();

        }
        catch(Exception e)
        {

            time2.setText("error");
        }


    }

    @Override
    protected void onPause()
    {
        if (adView != null) {
            adView.pause();
        }
        // Clearing timeZone makes the equality check in any runnable already queued on mHandler
        // fail. The interrupt wakes the sleeping thread so its loop ends.
        timeZone="";
        if(thread!=null)
            thread.interrupt();
        disContinueThread=true;
        super.onPause();
    }

    //This method handles pressing back key
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode==KeyEvent.KEYCODE_BACK)
        {
            onBackPressed();
            overridePendingTransition(R.anim.right_push_in,R.anim.right_push_out);
            // Returning true consumes the back key, so the transition set here is the one that
            // applies.
            return true;
        }

        // Any key other than back stops the per-second updates until the next onResume.
        disContinueThread=true;
        return super.onKeyDown(keyCode, event);
    }

    //Method that is executed when user press android phone hardware back button
    @Override
    public void onBackPressed()
    {
        //Displaying interstitial ad when there is ready ad
        randomGenerator = new Random();
        randomInt = randomGenerator.nextInt(100);
        // nextInt(100) returns 0 to 99, so values 0 to 90 show the ad: 91 out of 100 back presses.
        // The ad is shown only if a load has already finished.
        if(randomInt<=90)
        {
            if (mInterstitialAd!=null)
            {
                mInterstitialAd.show(this);
            }
            else
            {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        if (adView != null) {
            adView.destroy();
        }
        randomGenerator = null;
        super.onDestroy();
    }

    private FrameLayout adContainerView;
    private AdView adView;

    //Member variable in Activity class.
    private InterstitialAd mInterstitialAd;
    int randomInt;
    Random randomGenerator;


    //Method to load adaptive banner ad
    private void loadBanner() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.google_banner));

        // Replace ad container with new ad view.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Calculate the adaptive ad size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        adView.loadAd(adRequest);
    }
    // Determine the screen width (less decorations) to use for the ad width.
    // If the ad hasn't been laid out, default to the full screen width.
    private AdSize getAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp, which the adaptive size expects. For example, 1080 px at density
        // 2.625 is 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //Create our own menu for settings,share, and other options
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        //Inflate menu using Android menu inflator
        super.onCreateOptionsMenu(menu);
        MenuInflater blowUp=getMenuInflater();
        //MenuInflater class is defined to inflate menu for a context
        //getMenuInflater() is used to get menu for the context we want to inflate menu
        blowUp.inflate(R.menu.map_menu, menu);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        // Home runs the back handling and then falls through to the switch, where no case matches
        // it.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            overridePendingTransition(R.anim.right_push_in, R.anim.right_push_out);
        }

        switch(item.getItemId())
        {
            case R.id.about:
                startActivity(new Intent("com.belronia.worldcityinfo.ABOUTUS"));
                break;
            case R.id.exit:
                finish();
                overridePendingTransition(R.anim.left_push_in,R.anim.left_push_out);
                break;
            case R.id.share:
                //Share this App to social media(email, facebook,whatsapp, and other social media)
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String applicationName="Download the app from the link below";
                String shareBody="https://play.google.com/store/apps/details?id=com.belronia.worldcityinfo";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, applicationName);
                sharingIntent.putExtra(Intent.EXTRA_TEXT,  shareBody);
                // Request code 1 is passed, but this class does not override onActivityResult.
                startActivityForResult(Intent.createChooser(sharingIntent, "Select one of the following Applications to share this App"), 1);
                break;
            case R.id.yosidroid_app_list:
                startActivity(new Intent("com.belronia.worldcityinfo.YOSIDROIDAPPLIST"));
                //to push current layout to left side and pop out next intent to this layout on right side,
                overridePendingTransition(R.anim.left_push_in,R.anim.left_push_out);
                break;
        }

        // Always returns false, including for the items handled above.
        return false;
    }


}//end class
