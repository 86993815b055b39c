/*
 * Static pass-throughs to Timber, grouped by level: d, debug and log go to debug; i, info,
 * logMessage and logHeader go to info; warn goes to warning; e, error, logError,
 * logErrorWithMessage and logException go to error. Instance forwards to the static methods for
 * callers that need an object, and no other state is kept.
 */
package logging;

import timber.log.Timber;

/**
 * The app's one logger.
 * Every call goes to Timber, so the trees the application plants (CrashReportingTree) see it.
 */
public final class Logger {

    /** For Kotlin callers that log through an object: Logger.instance.d(e). */
    public static final Instance instance = new Instance();

    private Logger() {
    }

    public static void d(Throwable t) {
        Timber.d(t);
    }

    /**
     * args are handed to Timber as format arguments, so when any are given a literal percent sign
     * in message must be escaped.
     */
    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    /**
     * Timber applies the tag to this one call only, so later calls go out untagged.
     */
    public static void e(String tag, String message, Throwable t) {
        Timber.tag(tag).e(t, message);
    }

    public static void e(String tag, String message) {
        Timber.tag(tag).e(message);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void logError(Throwable t) {
        Timber.e(t);
    }

    public static void logError(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void logErrorWithMessage(Throwable t, String message) {
        Timber.e(t, message);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }

    public static void logMessage(String message, Object... args) {
        Timber.i(message, args);
    }

    /**
     * Wraps the header in dashes, so Checkout is logged as ---- Checkout ----.
     */
    public static void logHeader(String header) {
        Timber.i("---- %s ----", header);
    }

    public static void log(Throwable t) {
        Timber.d(t);
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    /**
     * Its constructor is private, so the static instance field holds the only one created here.
     */
    public static final class Instance {
        private Instance() {
        }

        public void d(Throwable t) {
            Logger.d(t);
        }

        public void log(String message, Object... args) {
            Logger.log(message, args);
        }
    }
}
