/*
 * Static logging front end that forwards to one installed ILog backend. When none has been
 * installed, it creates a SysLog on first use. Each level method drops null messages, then logs
 * only while LOG_ENABLE is true. The stack-trace helpers render a Throwable to text and send it at
 * error level, and flush passes straight through to the backend.
 */
package lib.beebird.util.log;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class LogSvr {

    /**
     * Public and mutable, so it can be changed directly as well as through enableLog;
     * printStackTrace and flush never consult it.
     */
    public static boolean LOG_ENABLE = true;
    private static ILog sLog;

    /**
     * Passing null clears the backend, so the next log call installs a SysLog. init is called only
     * on a non-null backend.
     */
    public static void initLog(Context context, ILog log) {
        sLog = log;
        if (log!= null) {
            log.init(context);
        }
    }

    public static void enableLog(boolean enable) {
        LOG_ENABLE = enable;
    }

    public static void v(String message) {
        if (message == null) return;
        if (LOG_ENABLE) {
            getLog().v(message);
        }
    }

    public static void v(String tag, String message) {
        if (message == null) return;
        if (LOG_ENABLE) {
            getLog().v(tag, message);
        }
    }

    public static void d(String message) {
        if (message == null) return;
        if (LOG_ENABLE) {
            getLog().d(message);
        }
    }

    public static void d(String tag, String message) {
        if (message == null) return;
        if (LOG_ENABLE) {
            getLog().d(tag, message);
        }
    }

    public static void i(String message) {
        if (message == null) return;
        if (LOG_ENABLE) {
            getLog().i(message);
        }
    }

    public static void i(String tag, String message) {
        if (message == null) return;
        if (LOG_ENABLE) {
            getLog().i(tag, message);
        }
    }

    public static void w(String message) {
        if (message == null) return;
        if (LOG_ENABLE) {
            getLog().w(message);
        }
    }

    public static void w(String tag, String message) {
        if (message == null) return;
        if (LOG_ENABLE) {
            getLog().w(tag, message);
        }
    }

    public static void e(String message) {
        if (message == null) return;
        if (LOG_ENABLE) {
            getLog().e(message);
        }
    }

    public static void e(String tag, String message) {
        if (message == null) return;
        if (LOG_ENABLE) {
            getLog().e(tag, message);
        }
    }

    /**
     * Creates the SysLog fallback lazily and keeps it, so a later initLog call still replaces it.
     */
    private static ILog getLog() {
        if (sLog != null) return sLog;
        sLog = new SysLog();
        return sLog;
    }

    public static String getStackTraceString(Throwable t) {
        if(t == null){
            return "";
        }

        // Traces caused by an UnknownHostException are suppressed
        Throwable desiredInstance = t;
        // Walks the whole cause chain. For example, an IOException caused by an
        // UnknownHostException yields an empty string.
        while(desiredInstance != null){
            if(desiredInstance instanceof UnknownHostException){
                return "";
            }
            desiredInstance = desiredInstance.getCause();
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Logs under the tag exception even when LOG_ENABLE is false. A null or suppressed throwable
     * produces an empty message.
     */
    public static void printStackTrace(Throwable tr) {
        getLog().e("exception", getStackTraceString(tr));
    }

    public static void flush() {
        getLog().flush();
    }
}
