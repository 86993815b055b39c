package app.location2;

/**
 * Stand-in for the Radar SDK's tracking options (see LocationSdk): how often it tracks the device,
 * from the more to the less battery-hungry.
 */
public enum TrackingMode {
    EFFICIENT,
    PASSIVE
}
