/*
 * Sets up and starts the Matrix performance monitor. Dynamic flags decide which tracing runs,
 * issues go to MatrixListener, and Matrix's own logging is sent to LogSvr. Everything is
 * configured on the builder before Matrix.init, and the plugins are started only after init.
 */
package lib.beebird.apm.matrix;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.tencent.matrix.Matrix;
import com.tencent.matrix.trace.TracePlugin;
import com.tencent.matrix.trace.config.TraceConfig;
import com.tencent.matrix.util.MatrixLog;

import lib.beebird.apm.matrix.config.DynamicConfigImp;
import lib.beebird.util.log.LogSvr;

public class MatrixService implements IMatrixReport {

    private static final String TAG = "MatrixService";

    @Override
    public void init(Application app, Bundle bundle) {
        DynamicConfigImp dynamicConfig = new DynamicConfigImp();
        // The FPS flag enables frame-rate tracing alone, while the trace flag switches on
        // slow-method, ANR and startup tracing together.
        boolean fpsEnable = dynamicConfig.isFPSEnable();
        boolean traceEnable = dynamicConfig.isTraceEnable();

        MatrixLog.i(TAG, "MatrixApplication.onCreate");
        Matrix.Builder builder = new Matrix.Builder(app); // build matrix
        builder.pluginListener(new MatrixListener(app.getApplicationContext()));

        TraceConfig traceConfig = new TraceConfig.Builder()
            .dynamicConfig(dynamicConfig)
            .enableFPS(fpsEnable)
            .enableEvilMethodTrace(traceEnable)
            .enableAnrTrace(traceEnable)
            .enableStartup(traceEnable)
            .splashActivities(bundle != null ? bundle.getString("splash") : "")
            .isDebug(false)
            .isDevEnv(false)
            .build();

        builder.plugin(new TracePlugin(traceConfig));
        Matrix.setLogIml(new MatrixLog.MatrixLogImp() {
            @Override
            public void v(String tag, String msg, Object... obj) {
                LogSvr.v(tag, getLogMsg(msg, obj));
            }

            @Override
            public void i(String tag, String msg, Object... obj) {
                LogSvr.i(tag, getLogMsg(msg, obj));
            }

            @Override
            public void w(String tag, String msg, Object... obj) {
                LogSvr.w(tag, getLogMsg(msg, obj));
            }

            @Override
            public void d(String tag, String msg, Object... obj) {
                LogSvr.d(tag, getLogMsg(msg, obj));
            }

            @Override
            public void e(String tag, String msg, Object... obj) {
                LogSvr.e(tag, getLogMsg(msg, obj));
            }

            @Override
            public void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
                // Stack traces are logged at info level, with the trace text appended after a
                // newline.
                LogSvr.i(tag, getLogMsg(format, obj) + "\n" + Log.getStackTraceString(tr));
            }

            // Formats only when arguments are given, so a message containing a percent sign but no
            // arguments is logged as is. If formatting throws, the raw message is returned.
            private String getLogMsg(String msg, Object... obj) {
                try {
                    return obj == null || obj.length == 0 ? msg : String.format(msg, obj);
                } catch (Throwable e) {
                    // fall back to the unformatted message
                }
                return msg;
            }
        });
        Matrix.init(builder.build());
        Matrix.with().startAllPlugins();
    }
}
