// Stand-in for com.tencent.sirius.apm.report.IApmReport (Tencent APM report hook), not served: one reporter per Matrix issue tag.
package com.tencent.sirius.apm.report;

import android.content.Context;

import com.tencent.matrix.report.Issue;

public interface IApmReport {

    void report(Context context, Issue issue);
}
