/*
 * Loads the city data asset when the app starts and shows one card per city. readCities parses
 * each line once and adds it both to a model for the adapter and to the seven static world lists,
 * so index i in any list matches card position i. isDateIdentified is set only after the whole
 * file has been read.
 */
package com.belronia.worldcityinfo;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: reads the city data asset into the world lists and into the cards' models, in the
 * same order, and shows the cards.
 */
public class FirstSplashLayout extends AppCompatActivity {

    /**
     * These lists are static, so they outlive this activity. readCities clears each one first,
     * which keeps them from gaining another copy of the data each time the activity is created
     * again.
     */
    public static ArrayList<String> cityListWorld = new ArrayList<>();
    public static ArrayList<String> countryListWorld = new ArrayList<>();
    public static ArrayList<String> provinceListWorld = new ArrayList<>();
    public static ArrayList<String> isoListWorld = new ArrayList<>();
    public static ArrayList<Integer> populationListWorld = new ArrayList<>();
    public static ArrayList<Double> latitudeListWorld = new ArrayList<>();
    public static ArrayList<Double> longitudeListWorld = new ArrayList<>();
    /** Set once the city data has loaded; the time screen shows its ads only then. */
    public static boolean isDateIdentified = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_splash_layout);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CustomDivider(getResources().getDrawable(R.drawable.divider)));
        recyclerView.setAdapter(new CountryCityAdapter(this, readCities(), this));
    }

    //Reads cities.csv: a header line, then city,country,province,iso,population,latitude,longitude,timezone,flag url
    private List<CountryCityModel> readCities() {
        List<CountryCityModel> cities = new ArrayList<>();
        cityListWorld.clear();
        countryListWorld.clear();
        provinceListWorld.clear();
        isoListWorld.clear();
        populationListWorld.clear();
        latitudeListWorld.clear();
        longitudeListWorld.clear();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(getAssets().open("cities.csv"), StandardCharsets.UTF_8))) {
            // Drops the header line. A file holding only the header yields no cards and empty
            // lists, yet still sets the flag.
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                // Columns are taken by position, so each line needs nine comma-separated fields
                // and no field may contain a comma.
                String[] f = line.split(",");
                // The three numbers are parsed before any list is touched, so a line with a bad
                // number adds nothing before it throws NumberFormatException, which the catch
                // below does not handle.
                int population = Integer.parseInt(f[4]);
                double latitude = Double.parseDouble(f[5]);
                double longitude = Double.parseDouble(f[6]);
                cityListWorld.add(f[0]);
                countryListWorld.add(f[1]);
                provinceListWorld.add(f[2]);
                isoListWorld.add(f[3]);
                populationListWorld.add(population);
                latitudeListWorld.add(latitude);
                longitudeListWorld.add(longitude);
                cities.add(new CountryCityModel(f[0], f[1], f[2], f[3], population, latitude, longitude, f[7], f[8]));
            }
            isDateIdentified = true;
        } catch (IOException e) {
            // Only IOException is caught here. The cards and lists keep the lines read before the
            // failure, and the flag is left unset.
            Log.e("FirstSplashLayout", "City data could not be read", e);
        }
        return cities;
    }
}
