/*
 * Checks that each AnalyticsLogger call reaches the analytics log as one line, read back through
 * Robolectric's ShadowLog under the stub's tag.
 */
package com.jalrovex.filevault.util

import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsLoggerTest {
    @Test fun eachCallLogsItsEvent() {
        AnalyticsLogger.logEvent("vault_opened")
        AnalyticsLogger.logLoginMethod("pin")
        AnalyticsLogger.logFileType("pdf")
        // The list follows call order, and a bare event name means the call passed no parameter
        // bundle.
        assertEquals(
            listOf("vault_opened", "login_method Bundle[{login_method=pin}]", "file_type Bundle[{file_type=pdf}]"),
            ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).map { it.msg })
    }
}
