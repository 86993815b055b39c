package app.location2;

/**
 * How often the location SDK tracks the device, from the most to the least battery-hungry.
 */
public enum TrackingMode {
    CONTINUOUS,
    RESPONSIVE,
    EFFICIENT,
    PASSIVE
}
