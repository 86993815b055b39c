/*
 * Immutable pair of fetch settings, a timeout and a minimum interval between fetches, that can
 * only be created through the nested builder. The builder starts from defaults and each setter
 * refuses negative values with IllegalArgumentException, returning the builder for chaining. build
 * copies the builder's current values into a new instance, so setter calls made afterwards do not
 * change settings already built.
 */
package config;

public class FetchConfigSettings {
    private final long fetchTimeout;
    private final long minimumFetchInterval;

    public long getFetchTimeout() {
        return fetchTimeout;
    }

    public long getMinimumFetchInterval() {
        return minimumFetchInterval;
    }

    /**
     * Private, so instances come only from FetchConfigSettingsBuilder.build; the builder's fields
     * are read once here.
     */
    private FetchConfigSettings(FetchConfigSettingsBuilder fetchConfigSettingsBuilder) {
        this.fetchTimeout = fetchConfigSettingsBuilder.fetchTimeout;
        this.minimumFetchInterval = fetchConfigSettingsBuilder.minimumFetchInterval;
    }


    public static class FetchConfigSettingsBuilder {

        /**
         * Kept when setFetchTimeout is never called.
         */
        private long fetchTimeout = 60;

        /**
         * Used when setMinimumFetchInterval is never called; the default comes from ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS.
         */
        private long minimumFetchInterval = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;

        public FetchConfigSettings build(){
            return new FetchConfigSettings(this);
        }


        public FetchConfigSettingsBuilder setFetchTimeout(long fetchTimeout) {
            // Zero passes and only negative values are refused; for example -1 throws and leaves
            // the earlier value in place.
            if (fetchTimeout < 0){
                throw new IllegalArgumentException(
                        String.format("Fetch connection timeout has to be a non-negative number." +
                                " %d is an invalid argument", fetchTimeout));            }

            this.fetchTimeout = fetchTimeout;
            return  this;
        }

        public FetchConfigSettingsBuilder setMinimumFetchInterval(long minimumFetchInterval){
            if (minimumFetchInterval < 0){
                throw new IllegalArgumentException("Minimum interval between fetches has to " +
                        "be a non-negative number. " + minimumFetchInterval + " is an invalid argument");
            }

            this.minimumFetchInterval = minimumFetchInterval;
            return this;
        }

    }
}
