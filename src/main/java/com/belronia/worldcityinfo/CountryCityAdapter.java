/*
 * Fills a RecyclerView of city cards and turns taps on them into screens for time, weather, map,
 * photos and sharing. onBindViewHolder writes each CountryCityModel into HTML-styled labels, loads
 * the flag image and stores the row position as the tag of every clickable view.
 * MyViewHolder.onClick and the popup menu later read that tag back and use it as an index into
 * FirstSplashLayout's static lists, not into the adapter's own list, to get the city, country and
 * coordinates. Every holder shares the adapter's context and activity, using them to resolve
 * drawables, inflate the menu and start activities.
 */
package com.belronia.worldcityinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import static android.text.Html.FROM_HTML_MODE_COMPACT;
import static com.belronia.worldcityinfo.FirstSplashLayout.cityListWorld;
import static com.belronia.worldcityinfo.FirstSplashLayout.countryListWorld;
import static com.belronia.worldcityinfo.FirstSplashLayout.isoListWorld;
import static com.belronia.worldcityinfo.FirstSplashLayout.latitudeListWorld;
import static com.belronia.worldcityinfo.FirstSplashLayout.longitudeListWorld;
import static com.belronia.worldcityinfo.FirstSplashLayout.populationListWorld;
import static com.belronia.worldcityinfo.FirstSplashLayout.provinceListWorld;

public class CountryCityAdapter extends RecyclerView.Adapter<CountryCityAdapter.MyViewHolder> {

    /**
     * Used for drawables, Picasso and the row animation; the holder constructor reads it, so the
     * adapter constructor sets it before any holder can exist.
     */
    private Context mContext;
    /**
     * Activity that starts every target screen and anchors the popup menu; the share chooser is
     * started for a result on it with request code 1.
     */
    private Activity activity;
    private List<CountryCityModel> countryCityList;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;


    /**
     * Non-static inner class so each holder can reach the adapter's mContext and activity; the
     * holder itself is the one listener for all six clickable views and tells them apart by
     * identity.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView vCity, vCountry, vProvince, vIsoCode, vPopulation, vLatitude,
                vLongitude, vTimezone;
        CardView cardview;
        ImageView country_flag, popUp_btn;
        Button city_time, city_weather, city_map, city_photo_view;


        public MyViewHolder(View view) {
            super(view);
            cardview = itemView.findViewById(R.id.card_view);
            vCity = view.findViewById(R.id.city);
            vCountry = view.findViewById(R.id.country);
            vProvince = view.findViewById(R.id.province);
            vIsoCode = view.findViewById(R.id.isoCode);
            vPopulation = view.findViewById(R.id.population);
            vLatitude = view.findViewById(R.id.latitude);
            vLongitude = view.findViewById(R.id.longitude);
            vTimezone = view.findViewById(R.id.timeZone);
            popUp_btn = view.findViewById(R.id.overflow);
            country_flag = view.findViewById(R.id.flagImageCity);
            city_time = view.findViewById(R.id.city_time);
            city_weather = view.findViewById(R.id.city_weather);
            city_map = view.findViewById(R.id.city_map);
            city_photo_view = view.findViewById(R.id.city_view);

            // Listeners are attached once per holder; the row a tap refers to is not fixed here
            // but read from each view's tag, which onBindViewHolder rewrites on every rebind.
            cardview.setOnClickListener(this);
            popUp_btn.setOnClickListener(this);
            city_time.setOnClickListener(this);
            city_weather.setOnClickListener(this);
            city_map.setOnClickListener(this);
            city_photo_view.setOnClickListener(this);

            // From API 21 on, each action button gets its icon drawn above its label; on older
            // versions the buttons keep what the layout gives them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawableTime = mContext.getResources().getDrawable(R.drawable.ic_time_icon);
                city_time.setCompoundDrawablesWithIntrinsicBounds(null, drawableTime, null, null);
                Drawable drawableWeather = mContext.getResources().getDrawable(R.drawable.ic_weather_icon);
                city_weather.setCompoundDrawablesWithIntrinsicBounds(null, drawableWeather, null, null);
                Drawable drawableMap = mContext.getResources().getDrawable(R.drawable.ic_map_icon);
                city_map.setCompoundDrawablesWithIntrinsicBounds(null, drawableMap, null, null);
                Drawable drawableCityPhoto = mContext.getResources().getDrawable(R.drawable.ic_photo_icon);
                city_photo_view.setCompoundDrawablesWithIntrinsicBounds(null, drawableCityPhoto, null, null);
            }
        }

        @Override
        public void onClick(View v) {
            if (v == cardview) {
                int pos = (int) v.getTag();
            } else if (v == popUp_btn) {
                // The tag is the Integer set in onBindViewHolder; the cast unboxes it into the
                // index used for every list lookup below.
                int pos = (int) v.getTag();
                showPopupMenu(activity, v, pos);
            } else if (v == city_time) {
                int pos = (int) v.getTag();
                // The time zone id is derived at tap time from the stored coordinates through
                // TimeZoneMapper, not taken from the model's getTimezone value shown on the card.
                String timezoneId = TimeZoneMapper.latLngToTimezoneString(latitudeListWorld.get(pos), longitudeListWorld.get(pos));
                Intent timeIntent = new Intent(mContext, TimeEritrea.class);
                timeIntent.putExtra("timezone", timezoneId);
                timeIntent.putExtra("city", cityListWorld.get(pos));
                timeIntent.putExtra("country", countryListWorld.get(pos));
                activity.startActivity(timeIntent);

            } else if (v == city_weather) {
                int pos = (int) v.getTag();

                // The weather screen receives only the city and country names, as plain string
                // extras.
                Intent weatherIntent = new Intent(mContext, Weather.class);
                weatherIntent.putExtra("city", cityListWorld.get(pos));
                weatherIntent.putExtra("country", countryListWorld.get(pos));
                activity.startActivity(weatherIntent);
            } else if (v == city_map) {
                int pos = (int) v.getTag();

                //coordinates of the city
                double lat = latitudeListWorld.get(pos);
                double lng = longitudeListWorld.get(pos);

                // The map screen gets the coordinates as double extras under EXTRA_LATITUDE and
                // EXTRA_LONGITUDE, while the photo screen gets the same keys as strings, so each
                // receiver has to read them with the matching getter.
                Intent mapIntent = new Intent(mContext, MapSelectedCity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("EXTRA_LATITUDE", lat);
                bundle.putDouble("EXTRA_LONGITUDE", lng);
                bundle.putString("EXTRA_CITY_NAME", cityListWorld.get(pos));
                mapIntent.putExtras(bundle);

                activity.startActivity(mapIntent);
            } else if (v == city_photo_view) {
                int pos = (int) v.getTag();

                //coordinates of the city
                double lat = latitudeListWorld.get(pos);
                double lng = longitudeListWorld.get(pos);
                // String.valueOf keeps the full double text, so 48.8566 becomes "48.8566" and 2.0
                // becomes "2.0".
                String latitude = String.valueOf(lat);
                String longitude = String.valueOf(lng);
                Intent photoIntent = new Intent(mContext, CityPhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_LATITUDE",latitude);
                bundle.putString("EXTRA_LONGITUDE", longitude);
                bundle.putString("EXTRA_CITY_NAME", cityListWorld.get(pos));
                bundle.putString("EXTRA_COUNTRY_NAME", countryListWorld.get(pos));
                photoIntent.putExtras(bundle);
                activity.startActivity(photoIntent);
            }
        }

        //the menu item
        private void showPopupMenu(final Activity activity, View view, final int pos) {

            // Computed once when the menu is opened and captured by the listener, so the time item
            // and the share text use the same id; every lookup in the listener uses pos, the tag
            // read in onClick.
            String timezoneId = TimeZoneMapper.latLngToTimezoneString(latitudeListWorld.get(pos), longitudeListWorld.get(pos));

            // inflate menu
            PopupMenu popup = new PopupMenu(activity, view);
            MenuInflater inflater = popup.getMenuInflater();
            // Items come from R.menu.menu_album; each case below matches one of its ids.
            inflater.inflate(R.menu.menu_album, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Each handled item starts its screen, then pops the activity's framework
                    // fragment back stack, and reports the click as consumed.
                    switch (menuItem.getItemId()) {
                        case R.id.mtime:
                            Intent timeIntent = new Intent(mContext, TimeEritrea.class);
                            timeIntent.putExtra("timezone", timezoneId);
                            timeIntent.putExtra("city", cityListWorld.get(pos));
                            timeIntent.putExtra("country", countryListWorld.get(pos));
                            activity.startActivity(timeIntent);
                            activity.getFragmentManager().popBackStack();
                            return true;
                        case R.id.mCityMap:

                            //coordinates of the city
                            double lat = latitudeListWorld.get(pos);
                            double lng = longitudeListWorld.get(pos);

                            Intent mapIntent = new Intent(mContext, MapSelectedCity.class);
                            Bundle bundle = new Bundle();
                            bundle.putDouble("EXTRA_LATITUDE", lat);
                            bundle.putDouble("EXTRA_LONGITUDE", lng);
                            bundle.putString("EXTRA_CITY_NAME", cityListWorld.get(pos));
                            mapIntent.putExtras(bundle);

                            activity.startActivity(mapIntent);

                            activity.getFragmentManager().popBackStack();
                            return true;

                        case R.id.mCityPhoto:
                            //get the gps coordinate
                            double latitude = latitudeListWorld.get(pos);
                            double longitude = longitudeListWorld.get(pos);
                            String lat_ = String.valueOf(latitude);
                            String lng_ = String.valueOf(longitude);
                            Intent photoIntent = new Intent(mContext, CityPhotoActivity.class);
                            Bundle photoExtras = new Bundle();
                            photoExtras.putString("EXTRA_LATITUDE", lat_);
                            photoExtras.putString("EXTRA_LONGITUDE", lng_);
                            photoExtras.putString("EXTRA_CITY_NAME", cityListWorld.get(pos));
                            photoExtras.putString("EXTRA_COUNTRY_NAME", countryListWorld.get(pos));
                            photoIntent.putExtras(photoExtras);
                            activity.startActivity(photoIntent);

                            activity.getFragmentManager().popBackStack();
                            return true;


                        case R.id.mWeather:
                            Intent weatherIntent = new Intent(mContext, Weather.class);
                            weatherIntent.putExtra("city", cityListWorld.get(pos));
                            weatherIntent.putExtra("country", countryListWorld.get(pos));
                            activity.startActivity(weatherIntent);

                            activity.getFragmentManager().popBackStack();
                            return true;
                        case R.id.share:
                            // getting the values of the city
                            String city = "City: " + cityListWorld.get(pos);
                            String country = "\nCountry: " + countryListWorld.get(pos);
                            String province = "\nProvince: " + provinceListWorld.get(pos);
                            // String.valueOf of the list element, so a population of 2148000
                            // appears as 2148000 with no grouping separators.
                            String population = "\nPopulation: " + String.valueOf(populationListWorld.get(pos));
                            String isoCode = "\nCountry IOS Code: " + isoListWorld.get(pos);
                            String latitudeText = "\nLatitude: " + String.valueOf(latitudeListWorld.get(pos));
                            String longitudeText = "\nLongitude: " + String.valueOf(longitudeListWorld.get(pos));
                            String timeZone = "\nTime zone: " + timezoneId + "\n";

                            // creating an intent to send the relevant information
                            String message = city + country + province + population + isoCode +
                                    latitudeText + longitudeText + timeZone;
                            // The message is one plain-text block with a line each for city,
                            // country, province, population, ISO code, latitude, longitude and
                            // time zone, ending in a newline; the chooser lets the user pick the
                            // receiving app, and any result comes back under request code 1.
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Brief info of the city!");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                            activity.startActivityForResult(Intent.createChooser(shareIntent,
                                    "Select a desired app to share this city's info"), 1);
                            activity.getFragmentManager().popBackStack();
                            return true;

                        // Unknown ids fall through to the return below, so every click is reported
                        // as handled.
                        default:
                    }
                    return true;
                }
            });
            popup.show();
        }
    }

    //implementation of the recycler view adapter
    public CountryCityAdapter(Context mContext, List<CountryCityModel> country_cities, Activity activity) {
        // The list reference is stored as passed; getItemCount and onBindViewHolder read it
        // directly, so changes made to it elsewhere show up here.
        this.countryCityList = country_cities;
        this.mContext = mContext;
        this.activity = activity;
    }

    @Override
    public CountryCityAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params while leaving the
        // attaching to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_city_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CountryCityAdapter.MyViewHolder holder, int position) {

        // Every clickable view is tagged with the current position on each bind, because holders
        // are recycled and the click handlers get the row index only from these tags.
        holder.cardview.setTag(position);
        holder.popUp_btn.setTag(position);
        holder.city_time.setTag(position);
        holder.city_weather.setTag(position);
        holder.city_map.setTag(position);
        holder.city_photo_view.setTag(position);

        CountryCityModel country_city = countryCityList.get(position);

        //the next piece of code is used for making text with different fonts in a text view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and up use the two-argument fromHtml with compact mode, older devices the
            // one-argument form; model values are concatenated into the markup as they are, with
            // the city name bold, enlarged and in its own color and the other values bold and
            // white.
            holder.vCity.setText(Html.fromHtml("City: "
                    + "<b><font color=\"#ffcc99\"><big>" + country_city.getCity() + "</big></font></b>", FROM_HTML_MODE_COMPACT));

            holder.vCountry.setText(Html.fromHtml("Country: "
                    + "<b><font color=\"#ffffff\">" + country_city.getCountry() + "</font></b>", FROM_HTML_MODE_COMPACT));

            holder.vProvince.setText(Html.fromHtml("Province: "
                    + "<b><font color=\"#ffffff\">" + country_city.getProvince() + "</font></b>", FROM_HTML_MODE_COMPACT));

            holder.vIsoCode.setText(Html.fromHtml("ISO Code: "
                    + "<b><font color=\"#ffffff\">" + country_city.getIsoCode() + "</font></b>", FROM_HTML_MODE_COMPACT));

            // getPopulation is turned into text with Integer.toString, so 2148000 shows as 2148000
            // without separators.
            holder.vPopulation.setText(Html.fromHtml("Population: "
                    + "<b><font color=\"#ffffff\">" + Integer.toString(country_city.getPopulation()) + "</font></b>", FROM_HTML_MODE_COMPACT));

            holder.vLatitude.setText(Html.fromHtml("Latitude: "
                    + "<b><font color=\"#ffffff\">" + country_city.getLatitude() + "</font></b>", FROM_HTML_MODE_COMPACT));

            holder.vLongitude.setText(Html.fromHtml("Longitude: "
                    + "<b><font color=\"#ffffff\">" + country_city.getLongitude() + "</font></b>", FROM_HTML_MODE_COMPACT));

            holder.vTimezone.setText(Html.fromHtml("Time zone: "
                    + "<b><font color=\"#ffffff\">" + country_city.getTimezone() + "</font></b>", FROM_HTML_MODE_COMPACT));
        } else {
            // or parse like this,
            holder.vCity.setText(Html.fromHtml("City: "
                    + "<b><font color=\"#ffcc99\"><big>" + country_city.getCity() + "</big></font></b>"));

            holder.vCountry.setText(Html.fromHtml("Country: "
                    + "<b><font color=\"#ffffff\">" + country_city.getCountry() + "</font></b>"));

            holder.vProvince.setText(Html.fromHtml("Province: "
                    + "<b><font color=\"#ffffff\">" + country_city.getProvince() + "</font></b>"));

            holder.vIsoCode.setText(Html.fromHtml("ISO Code: "
                    + "<b><font color=\"#ffffff\">" + country_city.getIsoCode() + "</font></b>"));

            holder.vPopulation.setText(Html.fromHtml("Population: "
                    + "<b><font color=\"#ffffff\">" + Integer.toString(country_city.getPopulation()) + "</font></b>"));

            holder.vLatitude.setText(Html.fromHtml("Latitude: "
                    + "<b><font color=\"#ffffff\">" + country_city.getLatitude() + "</font></b>"));

            holder.vLongitude.setText(Html.fromHtml("Longitude: "
                    + "<b><font color=\"#ffffff\">" + country_city.getLongitude() + "</font></b>"));

            holder.vTimezone.setText(Html.fromHtml("Time zone: "
                    + "<b><font color=\"#ffffff\">" + country_city.getTimezone() + "</font></b>"));
        }

        // loading country flag using Picasso library with no cache image
        String normalStr = country_city.getUrl();
        String lowerStr = normalStr.toLowerCase(Locale.ROOT);

        // Both cache policies are NO_CACHE, so every bind downloads the flag again instead of
        // reusing a stored copy; RoundedCornersTransformation(3, 3) rounds the corners with radius
        // 3 and margin 3 before the bitmap is shown.
        Picasso.with(mContext).
                load(lowerStr).
                networkPolicy(NetworkPolicy.NO_CACHE).
                memoryPolicy(MemoryPolicy.NO_CACHE).
                transform(new RoundedCornersTransformation(3, 3)).
                into(holder.country_flag, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });
        // Runs after the labels and the image request are set up, so the card animates with its
        // new content.
        setAnimation(holder.cardview, position);
    }


    @Override
    public int getItemCount() {
        // The row count comes from countryCityList alone; clicks then read the static lists at
        // indexes from 0 up to this count minus one.
        return countryCityList.size();
    }

    /**
     * Plays push_right_in only for positions beyond lastPosition, so rows animate the first time
     * they scroll into view and not again: after positions 0 to 5 are bound lastPosition is 5, a
     * rebind of position 3 skips the animation, and position 6 animates.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.push_right_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


}
