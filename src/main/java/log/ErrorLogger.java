/*
 * Sends each logging call to every sink in the static sinks array through one composite sink. The
 * static debug, info, log and logThrowable methods all forward to that composite. With the initial
 * empty array, every call does nothing until sinks is assigned.
 */
package log;

import java.util.ArrayList;
import java.util.List;

public final class ErrorLogger {
    /**
     * Volatile so that a newly assigned array is seen by logging threads. Each composite loop
     * iterates over the array reference it reads when the loop starts.
     */
    public static volatile LogSink[] sinks = new LogSink[0];
    private static final List<LogSink> uprootedSinks = new ArrayList();
    public static final LogSink composite = new LogSink() {
        public void debug(String tag, Object... args) {
            for (LogSink sink : ErrorLogger.sinks) {
                sink.debug(tag, args);
            }
        }

        public void info(String tag, Object... args) {
            for (LogSink sink : ErrorLogger.sinks) {
                sink.info(tag, args);
            }
        }

        public void logThrowable(Throwable throwable) {
            for (LogSink sink : ErrorLogger.sinks) {
                sink.logThrowable(throwable);
            }
        }
    };

    public static abstract class LogSink {
        final ThreadLocal<String> localTag = new ThreadLocal();

        public abstract void debug(String message, Object... args);

        public abstract void info(String message, Object... args);

        public abstract void logThrowable(Throwable throwable);
    }

    public static void debug(String message, Object... variations) {
        composite.debug(message, variations);
    }

    public static void info(String message, Object... variations) {
        composite.info(message, variations);
    }

    /**
     * Sends the message at info level with no format arguments.
     */
    public static void log(String message) {
        composite.info(message);
    }

    public static void logThrowable(Throwable throwable) {
        composite.logThrowable(throwable);
    }
}
