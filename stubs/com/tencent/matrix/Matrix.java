// Stand-in for Tencent Matrix (com.tencent.matrix): the served 0.6.0 lacks members the app calls
// (Matrix.Builder.pluginListener), so the called part is written here; its one plugin is TracePlugin.
package com.tencent.matrix;

import android.app.Application;

import com.tencent.matrix.plugin.DefaultPluginListener;
import com.tencent.matrix.trace.TracePlugin;
import com.tencent.matrix.util.MatrixLog;

import java.util.ArrayList;
import java.util.List;

public class Matrix {
    private static volatile Matrix sInstance;

    private final Application application;
    private final DefaultPluginListener listener;
    private final List<TracePlugin> plugins;

    /**
     * Unlike the library, plugins are not initialised here; they get the application and listener
     * only when started.
     */
    private Matrix(Application application, DefaultPluginListener listener, List<TracePlugin> plugins) {
        this.application = application;
        this.listener = listener;
        this.plugins = plugins;
    }

    public static void setLogIml(MatrixLog.MatrixLogImp imp) {
        MatrixLog.setMatrixLogImp(imp);
    }

    /**
     * Replaces any earlier instance and accepts null, whereas the library keeps the first instance
     * and throws on null.
     */
    public static Matrix init(Matrix matrix) {
        sInstance = matrix;
        return matrix;
    }

    public static Matrix with() {
        if (sInstance == null) {
            throw new IllegalStateException("Matrix is not initialised: call Matrix.init first");
        }
        return sInstance;
    }

    /** Starts every plugin; their issues go to the plugin listener. */
    public void startAllPlugins() {
        for (TracePlugin plugin : plugins) {
            plugin.start(application, listener);
        }
    }

    public static class Builder {
        private final Application application;
        private DefaultPluginListener listener;
        private final List<TracePlugin> plugins = new ArrayList<>();

        public Builder(Application application) {
            this.application = application;
        }

        public Builder pluginListener(DefaultPluginListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder plugin(TracePlugin plugin) {
            plugins.add(plugin);
            return this;
        }

        public Matrix build() {
            return new Matrix(application, listener != null ? listener : new DefaultPluginListener(application), plugins);
        }
    }
}
