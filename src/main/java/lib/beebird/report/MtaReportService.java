/*
 * Sends events to Tencent MTA through its static StatService calls. init stores the context, turns
 * off SDK debug output and starts the service, logging the result or the exception. The three
 * report methods pass the event id and properties to the SDK unchanged, along with the stored
 * context.
 */
package lib.beebird.report;

import android.app.Application;
import android.content.Context;

import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.util.Properties;

import lib.beebird.util.log.LogSvr;

/**
 *  腾讯MTA统计工具
 */
public class MtaReportService implements IReport {

    private static final String TAG = "ReportService";

    /**
     * Set only by init, so init must run before any report call.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
        StatConfig.setDebugEnable(false);
        // Lifecycle callbacks can only be registered on an Application; any other context skips
        // this step but still starts the service.
        if (context instanceof Application) {
            StatService.registerActivityLifecycleCallbacks((Application) context);
        }

        try {
            boolean succeed = StatService.startStatService(context, null, "3.4.7");
            LogSvr.d(TAG, "mta init result : " + succeed);
        } catch (MtaSDkException e) {
            e.printStackTrace();
            LogSvr.e(TAG, "mta init failed: " + e.getMessage());
        }
    }

    @Override
    public void report(String eventId, Properties properties) {
        StatService.trackCustomKVEvent(mContext, eventId, properties);
    }

    @Override
    public void reportEventStart(String eventId, Properties properties) {
        StatService.trackCustomBeginKVEvent(mContext, eventId, properties);
    }

    @Override
    public void reportEventEnd(String eventId, Properties properties) {
        StatService.trackCustomEndKVEvent(mContext, eventId, properties);
    }
}
