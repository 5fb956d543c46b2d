/*
 * Keeps the default issue handling and then forwards every reported issue to ApmReport. It takes
 * its context from AppTools, not the one passed to the constructor.
 */
package lib.beebird.apm.matrix;

import android.content.Context;

import com.tencent.matrix.plugin.DefaultPluginListener;
import com.tencent.matrix.report.Issue;

import lib.beebird.apm.matrix.report.ApmReport;
import lib.beebird.util.AppTools;

public class MatrixListener extends DefaultPluginListener {

    public static final String TAG = "MatrixService";

    public MatrixListener(Context context) {
        super(context);
    }

    @Override
    public void onReportIssue(Issue issue) {
        super.onReportIssue(issue);
        ApmReport.INSTANCE.report(AppTools.getInstance().getContext(), issue);
    }
}
