/*
 * Picks a reporter for each Matrix issue by its tag and passes the issue to it; io issues use the
 * evil-method reporter.
 */
package lib.beebird.apm.matrix.report

import android.content.Context

import com.tencent.matrix.report.Issue
import com.tencent.matrix.util.MatrixLog
import com.tencent.sirius.apm.report.IApmReport

object ApmReport {
    private const val TAG = "ApmReport"
    private val reportMap = linkedMapOf<String, IApmReport>(
        "Trace_FPS" to FPSApmReport(),
        "Trace_EvilMethod" to EvilMethodApmReport(),
        "Trace_StartUp" to StartUpApmReport(),
        "io" to EvilMethodApmReport()
    )

    fun report(context: Context, issue: Issue) {
        // An unknown tag is only logged at debug level and the issue is dropped.
        reportMap[issue.tag]?.report(context, issue) ?: MatrixLog.d(TAG, "not report issue type in current version: ${issue.tag}")
    }
}
