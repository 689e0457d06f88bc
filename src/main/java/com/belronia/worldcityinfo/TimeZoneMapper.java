package com.belronia.worldcityinfo;

import net.iakovlev.timeshape.TimeZoneEngine;

import java.time.ZoneId;

/**
 * Finds the time zone id of a place from its coordinates, with timeshape's zone boundaries.
 */
public class TimeZoneMapper {

    /** Made on first use and kept: loading the boundaries takes a few seconds. */
    private static TimeZoneEngine engine;

    //Returns an id such as "Africa/Asmara", or "GMT" where no zone covers the point
    public static synchronized String latLngToTimezoneString(double latitude, double longitude) {
        if (engine == null) {
            engine = TimeZoneEngine.initialize();
        }
        return engine.query(latitude, longitude).map(ZoneId::getId).orElse("GMT");
    }
}
