/*
 * Holds the nine values of one city line. The constructor sets them and the class offers only
 * getters, so a model does not change after FirstSplashLayout builds it and hands the list to the
 * card adapter.
 */
package com.belronia.worldcityinfo;

/**
 * One city as a card shows it, read from the city data file.
 */
public class CountryCityModel {

    private String city, country, province, isoCode, timezone, url;
    private int population;
    private double latitude, longitude;

    /**
     * The parameters follow the data file's column order, which differs from the field order:
     * population comes before the coordinates, and time zone and url come last. Positional calls
     * must keep this order.
     */
    public CountryCityModel(String city, String country, String province, String isoCode, int population,
                            double latitude, double longitude, String timezone, String url) {
        this.city = city;
        this.country = country;
        this.province = province;
        this.isoCode = isoCode;
        this.population = population;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timezone = timezone;
        this.url = url;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public int getPopulation() {
        return population;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUrl() {
        return url;
    }
}
