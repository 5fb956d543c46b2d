/*
 * Sends an evil-method or io issue as the "apmEvilMethod" event: its key and type come first, then
 * the entries from its content.
 */
package lib.beebird.apm.matrix.report

import android.content.Context

import com.tencent.matrix.report.Issue
import com.tencent.sirius.apm.report.IApmReport

import java.util.Properties

import lib.beebird.report.ReportUtil
import lib.beebird.util.data.DataUtil

class EvilMethodApmReport : IApmReport {
    override fun report(context: Context, issue: Issue) {
        val map = Properties()
        // Properties rejects null values, hence the empty-string fallback; content entries named
        // key or type overwrite these.
        map["key"] = issue.key ?: ""
        map["type"] = issue.type.toString()
        map.putAll(DataUtil.json2Map(issue.content))
        ReportUtil.report("apmEvilMethod", map)
    }
}
