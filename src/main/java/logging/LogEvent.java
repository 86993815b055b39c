/*
 * Mutable record of one logging call. Setters fill in the timestamp, level, logger, logger name,
 * message, arguments, thread name and throwable, and only the logger has a getter. The fields are
 * package-visible, so code in the logging package can read them directly. QueueingLogger creates
 * one event per call and fills it before adding it to its queue.
 */
package logging;

import logging.b_2;
import logging.c_2;
import we.g_2;

public class LogEvent implements c_2 {
    
    long timestamp;
    b_2 level;
    Object[] arguments;
    g_2 logger;
    String loggerName;
    String message;
    String threadName;
    Throwable throwable;

    public g_2 getLogger() {
        return logger;
    }
    
    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }
    
    public void setLevel(b_2 level) {
        this.level = level;
    }
    
    public void setLogger(g_2 logger) {
        this.logger = logger;
    }
    
    public void setLoggerName(String name) {
        loggerName = name;
    }
    
    public void setMarker(ue.d_2 marker) {
        // the marker is not stored
    }

    public void setMessage(String message) {
        this.message = message;
    }
    
    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }
    
    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
    
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
