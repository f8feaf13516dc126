package com.jalrovex.filevault.util

import android.os.Bundle

class AnalyticsLogger {

    companion object {

        // Nothing is recorded for plain events.
        @JvmStatic
        fun logEvent(eventName: String) {
        }

        @JvmStatic
        fun logLoginMethod(loginMethod: String) {
            Bundle().putString("login_method", loginMethod)
        }

        @JvmStatic
        fun logFileType(fileType: String) {
            Bundle().putString("file_type", fileType)
        }
    }
}
