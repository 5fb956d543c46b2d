// Stand-in for Tencent Matrix's log (com.tencent.matrix.util): goes to android.util.Log until an
// implementation is set through Matrix.setLogIml.
package com.tencent.matrix.util;

import android.util.Log;

public class MatrixLog {

    /**
     * Only i and d are offered below, while Matrix's MatrixLog also has static v, w and e.
     */
    public interface MatrixLogImp {
        void v(String tag, String msg, Object... obj);

        void i(String tag, String msg, Object... obj);

        void w(String tag, String msg, Object... obj);

        void d(String tag, String msg, Object... obj);

        void e(String tag, String msg, Object... obj);

        void printErrStackTrace(String tag, Throwable tr, String format, Object... obj);
    }

    private static volatile MatrixLogImp imp;

    public static void setMatrixLogImp(MatrixLogImp logImp) {
        imp = logImp;
    }

    public static void i(String tag, String msg, Object... obj) {
        if (imp != null) {
            imp.i(tag, msg, obj);
        } else {
            Log.i(tag, obj.length == 0 ? msg : String.format(msg, obj));
        }
    }

    public static void d(String tag, String msg, Object... obj) {
        if (imp != null) {
            imp.d(tag, msg, obj);
        } else {
            Log.d(tag, obj.length == 0 ? msg : String.format(msg, obj));
        }
    }
}
