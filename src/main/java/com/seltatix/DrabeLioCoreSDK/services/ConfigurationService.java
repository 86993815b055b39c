package com.seltatix.DrabeLioCoreSDK.services;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.model.types.DataSource;

/**
 * The app's remote configuration. CachedData hands back the instance already activated;
 * OriginalData activates the last fetched values first.
 */
public class ConfigurationService {
    private static ConfigurationService instance;

    private ConfigurationService() {
    }

    public static synchronized ConfigurationService getInstance() {
        if (instance == null) {
            instance = new ConfigurationService();
        }
        return instance;
    }

    public FirebaseRemoteConfig getConfiguration(DataSource dataSource) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        if (dataSource == DataSource.OriginalData) {
            config.activate();
        }
        return config;
    }
}
