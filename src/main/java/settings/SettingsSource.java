package settings;

/**
 * Where a SettingsProvider reads its values from. Providers only hand it out, so it declares no
 * members.
 */
public interface SettingsSource {
}
