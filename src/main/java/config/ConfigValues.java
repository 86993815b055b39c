/*
 * Read-only accessors for a label, an on/off flag, retry count, sample rate and cache expiry.
 */
package config;

public interface ConfigValues {

    String getLabel();
    boolean isEnabled();
    int getMaxRetries();
    double getSampleRate();
    long getCacheExpiration();

}
