/*
 * Static entry point that picks one backend and adds shared properties to every event. The three
 * report methods drop the call when no backend exists and otherwise forward the event with the
 * defaults merged in by joinProps.
 */
package lib.beebird.report;

import android.content.Context;

import java.util.Properties;
import java.util.Set;

/**
 * 统计工具入口类
 */
public class ReportUtil {

    private static final String TAG = "ReportUtil";
    public static final int MTA = 1;
    public static final int UMENG = 2;

    private static IReport mReporter;
    private static Properties mDefProps;

    public static void init(Context context, int reportType) {
        // An unknown type code leaves mReporter as it was: a backend chosen earlier is initialized
        // again with this context, and if there is none, later reports are silently dropped.
        switch (reportType) {
            case MTA:
                mReporter = new MtaReportService();
                break;
            case UMENG:
                mReporter = new UmengReportService();
                break;
        }

        if (mReporter != null) {
            mReporter.init(context);
        }
    }

    /**  设置事件的公共参数 */
    public static void setDefaultProps(Properties props) {
        // A null argument becomes an empty set, so joinProps still returns a non-null object even
        // when the event properties are null.
        if (props == null) {
            mDefProps = new Properties();
        } else {
            mDefProps = props;
        }
    }

    public static void report(String eventId, Properties properties) {
        if (!isValid()) {
            return;
        }
        mReporter.report(eventId, joinProps(properties));
    }

    public static void reportEventStart(String eventId, Properties properties) {
        if (!isValid()) {
            return;
        }
        mReporter.reportEventStart(eventId, joinProps(properties));
    }

    public static void reportEventEnd(String eventId, Properties properties) {
        if (!isValid()) {
            return;
        }
        mReporter.reportEventEnd(eventId, joinProps(properties));
    }


    private static boolean isValid() {
        return mReporter != null;
    }

    /**
     * Writes the defaults into the caller's own object, so that object is changed in place and
     * defaults win on shared keys; {page=home} with defaults {page=main, ch=a} returns {page=main,
     * ch=a}.
     */
    private static Properties joinProps(Properties props) {
        if (mDefProps == null) {
            return props;
        }
        if (props == null) {
            props = new Properties();
        }
        Set<Object> keys = mDefProps.keySet();
        for (Object key : keys) {

            props.put(key, mDefProps.get(key));
        }
        return props;
    }
}
