/*
 * Sends events to Umeng through static MobclickAgent calls. report turns the Properties into a
 * String map for the event. The start and end calls ignore the properties and use Umeng page
 * tracking, with the event id as the page name.
 */
package lib.beebird.report;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

class UmengReportService implements IReport {

    private static final String TAG = "UmengReportService";
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void report(String eventId, Properties properties) {

        Map<String,String> map = null;
        if (properties != null && properties.size()>0) {
            map = new HashMap<>();
            Set<Object> keys = properties.keySet();
            for (Object key:keys) {
                Object value = properties.get(key);
                // Entries whose key or value is not a String are dropped, so {a="x", b=5} sends
                // only a=x.
                if (key instanceof String && value instanceof String) {
                    map.put((String) key, (String) value);
                }
            }
        }

        // If no entry survives, the event is sent without attributes.
        if (map == null || map.size() == 0) {
            MobclickAgent.onEvent(mContext, eventId);
        } else {
            MobclickAgent.onEvent(mContext, eventId, map);
        }
    }

    @Override
    public void reportEventStart(String eventId, Properties properties) {
        // Umeng pairs this with onPageEnd by name, so reportEventEnd needs the same event id.
        MobclickAgent.onPageStart(eventId);
    }

    @Override
    public void reportEventEnd(String eventId, Properties properties) {
        MobclickAgent.onPageEnd(eventId);
    }
}
