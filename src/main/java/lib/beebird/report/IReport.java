/*
 * Contract for analytics backends: set up once, then report single events or start/end pairs of
 * timed events.
 */
package lib.beebird.report;

import android.content.Context;

import java.util.Properties;

public interface IReport {
    void init(Context context);
    void report(String eventId, Properties properties);
    void reportEventStart(String eventId, Properties properties);
    void reportEventEnd(String eventId, Properties properties);
}
