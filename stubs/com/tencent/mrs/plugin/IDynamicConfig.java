// Stand-in for Tencent Matrix's dynamic config hook (com.tencent.mrs.plugin): the served Matrix 0.6.0
// lacks members the app calls, so the called part of Matrix is written here.
package com.tencent.mrs.plugin;

public interface IDynamicConfig {

    /** Switch names the trace plugin asks for. */
    enum ExptEnum {
        clicfg_matrix_trace_fps_enable,
        clicfg_matrix_trace_evil_method_enable
    }

    String get(String key, String defStr);

    int get(String key, int defInt);

    long get(String key, long defLong);

    boolean get(String key, boolean defBool);

    float get(String key, float defFloat);
}
