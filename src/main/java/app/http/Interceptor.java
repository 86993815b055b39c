package app.http;

public interface Interceptor {

    interface Chain {

        HttpRequest request();

        /**
         * Forwards the given request, which need not equal request(), and returns its response.
         */
        HttpResponse proceed(HttpRequest request);

        Call call();

        HttpBody body();
    }

    HttpResponse intercept(Chain chain);
}
