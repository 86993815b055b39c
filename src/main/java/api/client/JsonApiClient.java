/*
 * Sends HTTP requests through OkHttp and turns each reply into a JSONObject or an exception. The
 * verb helpers fill the endpoint's path with String.format and add the base URL. They then pass
 * down through requestWithClient, executeJson and executeWithBody to execute. execute builds the
 * OkHttp request for the method, lets subclasses adjust it in onBeforeRequest, adds the auth
 * interceptor when asked, and runs the call through the Firebase Performance OkHttp wrapper.
 * parseResponse maps the status code and the server's error "num" field to a result or an
 * exception. init must run first, since the request path reads the context, base URL and client it
 * sets.
 */
package api.client;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Cache;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public abstract class JsonApiClient {
    /**
     * Added only for requests whose endpoint is in getAuthRequiredEndpoints, or for postBody calls
     * with isAuth true; while it is null, requestWithClient never asks for auth.
     */
    private Interceptor authProvider;
    protected String baseUrl;
    protected Context context;
    protected OkHttpClient httpClient;
    protected boolean loggingEnabled;
    private int timeoutSeconds = 60;
    /**
     * Used by executeJson, so every endpoint request, even one with an empty body, is sent as
     * UTF-8 JSON.
     */
    protected static final MediaType JSON_MEDIA_TYPE;

    /**
     * requestWithClient checks membership with contains, so ApiEndpoint equality decides which
     * calls get auth; a null list means no endpoint uses auth.
     */
    protected abstract ArrayList<ApiEndpoint> getAuthRequiredEndpoints();

    static {
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    }

    /**
     * Sets the HttpClient sending requests for this client
     *
     * @param httpClient The client to be used for communication
     */
    private void setHttpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Flags this client to send requests with the given authentication interceptor
     *
     * @param authProvider The authentication interceptor to be used for requests
     */
    private void setAuthProvider(Interceptor authProvider) {
        this.authProvider = authProvider;
    }

    /**
     * A hook that will be called prior to making any request. This provides an opportunity to perform
     * additional customization prior to making the request.
     *
     * @param method         The method the request is going to use
     * @param url            The url the request is about to make
     * @param requestBuilder The request builder to customize. Pre-configured for the current request.
     */
    protected void onBeforeRequest(String method, String url, Request.Builder requestBuilder) {
    }

    /**
     * Ignores endPoint and joins base URL and path as they are, with no slash added: a base ending
     * "/v1" and path "/items/7" give ".../v1/items/7". Subclasses may override to route by
     * endpoint.
     */
    protected String buildUrl(ApiEndpoint endPoint, String path) {
        return getBaseUrl() + path;
    }

    protected String getBaseUrl() {
        return this.baseUrl;
    }

    @SneakyThrows
    protected JSONObject parseResponse(Response response) {
        int code = response.code();
        // string() consumes the body, so it is read exactly once here and logged and parsed from
        // this copy.
        String responseMessage = response.body().string();

        if (this.loggingEnabled) {
            timber.log.Timber.tag("Response");
            timber.log.Timber.i("" + responseMessage);
        }

        // Only 200 and 201 count as success; any other code, including other 2xx such as 204,
        // takes the error path.
        switch (code) {
            case HttpURLConnection.HTTP_OK: // success
            case HttpURLConnection.HTTP_CREATED: // created
                try {
                    return new JSONObject(responseMessage);
                } catch (JSONException e) {
                    // A success reply whose body is not a JSON object, such as an empty 201,
                    // yields null, so callers must handle a null result.
                    return null;
                }
            default: {
                if (responseMessage.length() > 0) {
                    // An error body must be a JSON object with "message" and "num"; if either is
                    // missing, getString or getInt throws JSONException instead of the
                    // server-message exception.
                    JSONObject json = new JSONObject(responseMessage);
                    String msg = json.getString("message");
                    timber.log.Timber.tag(this.getClass().getSimpleName() + " Error");
                    timber.log.Timber.i(msg);
                    int num = json.getInt("num");

                    // A "num" of 100 or 101 counts as an invalid token. An "AuthFailure" Intent is
                    // handed to LocalBroadcastManager before the exception is thrown, and every other num throws
                    // with the server's message.
                    switch (num) {
                        case 100:
                        case 101:
                            Intent intent = new Intent("AuthFailure");
                            // Needs the context stored by init; listeners registered for
                            // "AuthFailure" hear about it before the caller gets the exception.
                            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                            throw new DrabeLioException("Invalid Auth Token");

                        default:
                            if (num >= 200 && num < 300) {
                                throw new DrabeLioException(msg);
                            }

                            // Error for other codes not starting with 2__
                            throw new DrabeLioException(msg);
                    }
                }
            }
        }
        // Reached only for a non-200/201 status with an empty body, e.g. a 204 or a bare 500.
        throw new DrabeLioException("Unexpected Http Error");
    }

    /**
     * An existing client, such as one given to configureClient earlier, is kept. Only when none
     * exists is the default built, and context is assigned first because that build reads the
     * cache directory from it.
     */
    public void init(Context context, String apiUrl, boolean applyLogging) {
        this.context = context;
        this.baseUrl = apiUrl;
        this.loggingEnabled = applyLogging;
        if (this.httpClient == null) {
            this.configureClient(null, null);
        }
    }

    /**
     * The third argument is forwarded as the JSON request body, not as a URL format.
     */
    public JSONObject delete(ApiEndpoint endPoint, String endPointFormat, Object... parameter) {
        return request("DELETE", endPoint, endPointFormat, parameter);
    }

    /**
     * Passes a null body; executeWithBody turns it into an empty body, which execute drops for
     * GET.
     */
    public JSONObject get(ApiEndpoint endPoint, Object... parameter) {
        return request("GET", endPoint, null, parameter);
    }

    public JSONObject patch(ApiEndpoint endPoint, String endPointFormat, Object... parameter) {
        return request("PATCH", endPoint, endPointFormat, parameter);
    }

    public JSONObject post(ApiEndpoint endPoint, String jsonBody, Object... parameter) {
        return request("POST", endPoint, jsonBody, parameter);
    }

    /**
     * Skips URL building and the endpoint auth lookup: the url must already be absolute and the
     * caller decides on auth.
     */
    public JSONObject postBody(String url, RequestBody body, MediaType mediaType, boolean isAuth) {
        return this.execute(this.httpClient, "POST", url, body, mediaType, isAuth);
    }

    public JSONObject put(ApiEndpoint endPoint, String endPointFormat, Object... parameter) {
        return request("PUT", endPoint, endPointFormat, parameter);
    }

    /**
     * endPointFormat becomes the JSON body; the URL's format string is the endpoint's own value,
     * filled from parameter.
     */
    public JSONObject request(String requestMethod, ApiEndpoint endPoint, String endPointFormat, Object... parameter) {
        return requestWithClient(this.httpClient, requestMethod, endPoint, endPointFormat, parameter);
    }

    /**
     * Example: an endpoint value "/orders/%s" with parameter 42 gives "/orders/42". A literal % in
     * the value must be written %%, and too few parameters throw MissingFormatArgumentException.
     * Auth applies only when an interceptor is set, the list is non-null and it contains the
     * endpoint.
     */
    public JSONObject requestWithClient(OkHttpClient httpClient, String requestMethod, ApiEndpoint endPoint, String endPointFormat, Object... parameter) {
        return executeJson(
                httpClient,
                requestMethod,
                this.buildUrl(
                        endPoint,
                        String.format(endPoint.getValue(), parameter)
                ),
                endPointFormat,
                this.authProvider != null && this.getAuthRequiredEndpoints() != null && getAuthRequiredEndpoints().contains(endPoint)
        );
    }

    /**
     * A null or empty string becomes an empty body of mediaType, so execute never gets a null body
     * by this path; its null branches serve direct callers.
     */
    public JSONObject executeWithBody(OkHttpClient httpClient, String requestMethod, String urlString, String body, MediaType mediaType, boolean isAuth) {
        return execute(
                httpClient,
                requestMethod,
                urlString,
                !TextUtils.isEmpty(body) ? RequestBody.create(mediaType, body) : RequestBody.create(mediaType, ""),
                mediaType,
                isAuth
        );
    }

    public JSONObject executeJson(OkHttpClient httpClient, String requestMethod, String urlString, String body, boolean isAuth) {
        return this.executeWithBody(httpClient, requestMethod, urlString, body, JSON_MEDIA_TYPE, isAuth);
    }

    /**
     * Executes any HTTP request.
     *
     * @param httpClient    The HttpClient to utilize in executing the request
     * @param requestMethod The requestMethod to use. (GET, POST, PUT, DELETE, PATCH)
     * @param urlString     The absolute URL associated with the request
     * @param body          The body to send with the request
     * @param mediaType     The media type to flag with the request
     * @param isAuth        Indicates to apply the client's configured authentication provider
     * @return The JSONObject representing the response.
     */
    @SneakyThrows
    public JSONObject execute(OkHttpClient httpClient, String requestMethod, String urlString, RequestBody body, MediaType mediaType, boolean isAuth) {
        // requestMethod must be one of the five upper-case names matched below; any other value
        // leaves the builder null, and build() then throws NullPointerException.
        Request.Builder requestBuilder = null;

        // GET sends no body, so body and mediaType are ignored.
        if ("GET".equals(requestMethod)) {
            requestBuilder =
                    new Request.Builder()
                            .url(urlString)
            ;
        } else if ("POST".equals(requestMethod)) {
            if (body != null) {
                requestBuilder =
                        new Request.Builder()
                                .url(urlString)
                                .post(body)
                ;
            } else {
                requestBuilder =
                        new Request.Builder()
                                .url(urlString)
                                .post(RequestBody.create(mediaType, ""))
                ;
            }

        } else if ("PUT".equals(requestMethod)) {
            if (body != null) {
                requestBuilder =
                        new Request.Builder()
                                .url(urlString)
                                .put(body);
            } else {
                requestBuilder =
                        new Request.Builder()
                                .url(urlString)
                                .put(RequestBody.create(mediaType, ""));
            }
        } else if ("DELETE".equals(requestMethod)) {
            if (body != null) {
                requestBuilder =
                        new Request.Builder()
                                .url(urlString)
                                .delete(body)
                ;
            } else {
                // DELETE may go out with no body, while OkHttp requires one for POST, PUT and
                // PATCH, so those fall back to an empty body of mediaType.
                requestBuilder =
                        new Request.Builder()
                                .url(urlString)
                                .delete()
                ;
            }
        } else if ("PATCH".equals(requestMethod)) {
            if (body != null) {
                requestBuilder =
                        new Request.Builder()
                                .url(urlString)
                                .patch(body)
                ;
            } else {
                requestBuilder =
                        new Request.Builder()
                                .url(urlString)
                                .patch(RequestBody.create(mediaType, ""))
                ;
            }
        }

        // Runs after method, URL and body are set and before auth is added, so subclasses can add
        // headers or replace parts of the request.
        this.onBeforeRequest(requestMethod, urlString, requestBuilder);
        OkHttpClient client = httpClient;
        if (isAuth) {
            // newBuilder shares the connection pool and cache with the given client. The
            // interceptor goes only on this per-call copy, so the shared client stays without
            // auth.
            OkHttpClient.Builder clientBuilder = httpClient.newBuilder();
            clientBuilder.addInterceptor(authProvider);
            client = clientBuilder.build();
        }
        // Runs synchronously on the calling thread, so Android callers must stay off the main
        // thread; the wrapper records the call for performance monitoring.
        return this.parseResponse(FirebasePerfOkHttpClient.execute(client.newCall(requestBuilder.build())));
    }

    /**
     * A null client gets the default: an "okhttpCache" folder in the app cache dir and 20-second
     * connect, write and read timeouts. That path reads context, so init must have set it.
     * authProvider is replaced on every call, so passing null removes auth.
     */
    public void configureClient(OkHttpClient httpClient, Interceptor authProvider) {
        if (httpClient == null) {
            File cacheDirectory = new File(context.getCacheDir(), "okhttpCache");
            // 10 * 1024 * 1024 = 10,485,760 bytes of response cache.
            Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);
            this.setHttpClient(
                    new OkHttpClient.Builder()
                            .cache(cache)
                            .connectTimeout(20L, TimeUnit.SECONDS)
                            .writeTimeout(20L, TimeUnit.SECONDS)
                            .readTimeout(20L, TimeUnit.SECONDS)
                            .build()
            );
        } else {
            this.setHttpClient(httpClient);
        }

        this.setAuthProvider(authProvider);
    }
}
