package api.client;

/**
 * One endpoint of a JSON API: its path template, filled with String.format by JsonApiClient.
 */
public interface ApiEndpoint {

    String getValue();
}
