// Stand-in for the hosted analytics service, which no registry reached here serves: it only
// writes each event, with its parameters, to Android's log under the tag "FirebaseAnalytics".
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

object FirebaseAnalytics {
    const val TAG = "FirebaseAnalytics"

    fun logEvent(name: String, params: Bundle?) {
        // Only writes to the Android log. The real FirebaseAnalytics instance method instead
        // queues the event for upload to the service.
        Log.i(TAG, if (params == null) name else "$name $params")
    }
}
