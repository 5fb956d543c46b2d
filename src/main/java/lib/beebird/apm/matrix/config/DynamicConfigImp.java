package lib.beebird.apm.matrix.config;

import com.tencent.mrs.plugin.IDynamicConfig;

import lib.beebird.util.Config;

/**
 * Matrix dynamic config. Switches (boolean keys, e.g. the IDynamicConfig.ExptEnum names) are
 * read from the app's Config store, so they can be turned off at runtime; numbers and strings
 * keep Matrix's own defaults.
 */
public class DynamicConfigImp implements IDynamicConfig {

    public boolean isFPSEnable() {
        return get(ExptEnum.clicfg_matrix_trace_fps_enable.name(), true);
    }

    public boolean isTraceEnable() {
        return get(ExptEnum.clicfg_matrix_trace_evil_method_enable.name(), true);
    }

    @Override
    public String get(String key, String defStr) {
        return defStr;
    }

    @Override
    public int get(String key, int defInt) {
        return defInt;
    }

    @Override
    public long get(String key, long defLong) {
        return defLong;
    }

    @Override
    public boolean get(String key, boolean defBool) {
        return Config.getInstance().getBoolean(key, defBool);
    }

    @Override
    public float get(String key, float defFloat) {
        return defFloat;
    }
}
