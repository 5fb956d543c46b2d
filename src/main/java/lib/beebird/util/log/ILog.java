/*
 * Logging backend contract used by LogSvr, with tagged and untagged calls at five levels plus init
 * and flush hooks.
 */
package lib.beebird.util.log;

import android.content.Context;

public interface ILog {

	void init(Context context);

	void v(String msg);

	void v(String tag, String msg);

	void d(String msg);

	void d(String tag, String msg);

	void i(String msg);

	void i(String tag, String msg);

	void w(String msg);

	void w(String tag, String msg);

	void e(String msg);

	void e(String tag, String msg);

	void flush();
}
