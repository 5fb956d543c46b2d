// Stand-in for Tencent Matrix's trace settings (com.tencent.matrix.trace.config): which traces run
// and which activities are splash screens.
package com.tencent.matrix.trace.config;

import com.tencent.mrs.plugin.IDynamicConfig;

public class TraceConfig {
    public IDynamicConfig dynamicConfig;
    public boolean fps;
    public boolean evilMethod;
    public boolean startup;
    /** Splash activity class names, separated by ';'. */
    public String splashActivities;

    public static class Builder {
        private final TraceConfig config = new TraceConfig();

        public Builder dynamicConfig(IDynamicConfig dynamicConfig) {
            config.dynamicConfig = dynamicConfig;
            return this;
        }

        public Builder enableFPS(boolean enable) {
            config.fps = enable;
            return this;
        }

        public Builder enableEvilMethodTrace(boolean enable) {
            config.evilMethod = enable;
            return this;
        }

        /** ANR tracing needs a watchdog on a real device; here it is not offered. */
        public Builder enableAnrTrace(boolean enable) {
            return this;
        }

        public Builder enableStartup(boolean enable) {
            config.startup = enable;
            return this;
        }

        public Builder splashActivities(String activities) {
            config.splashActivities = activities;
            return this;
        }

        public Builder isDebug(boolean debug) {
            return this;
        }

        public Builder isDevEnv(boolean devEnv) {
            return this;
        }

        public TraceConfig build() {
            return config;
        }
    }
}
