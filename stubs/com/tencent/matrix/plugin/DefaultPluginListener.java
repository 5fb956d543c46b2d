// Stand-in for Tencent Matrix's plugin listener (com.tencent.matrix.plugin): receives the issues
// the plugins find.
package com.tencent.matrix.plugin;

import android.content.Context;

import com.tencent.matrix.report.Issue;
import com.tencent.matrix.util.MatrixLog;

public class DefaultPluginListener {
    private static final String TAG = "Matrix.DefaultPluginListener";

    public DefaultPluginListener(Context context) {
    }

    public void onReportIssue(Issue issue) {
        MatrixLog.i(TAG, "report issue %s", issue);
    }
}
