package app.location3;

/**
 * Stand-in for the Radar SDK's event (see LocationSdk): a geofence transition the SDK reports.
 * The app only passes the reported events on, and the stand-in reports none.
 */
public class Event {
}
