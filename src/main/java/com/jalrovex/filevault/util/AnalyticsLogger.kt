/*
 * Sends named events to FirebaseAnalytics through static companion methods that Java can call; two
 * of them attach a Bundle with one string parameter keyed by the event's own name.
 */
package com.jalrovex.filevault.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsLogger {

    companion object {

        @JvmStatic
        fun logEvent(eventName: String) {
            // No parameter Bundle is attached, so the event carries only its name.
            FirebaseAnalytics.logEvent(eventName, null)
        }

        @JvmStatic
        fun logLoginMethod(loginMethod: String) {
            FirebaseAnalytics.logEvent("login_method", Bundle().apply { putString("login_method", loginMethod) })
        }

        @JvmStatic
        fun logFileType(fileType: String) {
            FirebaseAnalytics.logEvent("file_type", Bundle().apply { putString("file_type", fileType) })
        }
    }
}
