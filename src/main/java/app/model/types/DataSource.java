package app.model.types;

// CachedData reads the local cache; OriginalData fetches fresh data from the service.
public enum DataSource { CachedData, OriginalData }
