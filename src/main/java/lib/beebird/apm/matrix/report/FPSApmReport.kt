/*
 * Sends an FPS issue as the "apmFps" event, built from the map that DataUtil.json2Map returns for
 * its content.
 */
package lib.beebird.apm.matrix.report

import android.content.Context

import com.tencent.matrix.report.Issue
import com.tencent.sirius.apm.report.IApmReport

import java.util.Properties

import lib.beebird.report.ReportUtil
import lib.beebird.util.data.DataUtil

class FPSApmReport : IApmReport {

    override fun report(context: Context, issue: Issue) {
        // An issue without content is dropped without any report.
        val content = issue.content ?: return
        val map = Properties()
        map.putAll(DataUtil.json2Map(content))
        ReportUtil.report("apmFps", map)
    }

}
