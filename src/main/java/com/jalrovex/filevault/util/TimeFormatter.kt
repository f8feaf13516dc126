/*
 * Turns Unix timestamps in seconds into user-facing text: a relative "last updated" phrase from
 * localized plural resources, a calendar-day comparison, and a long date. Each method builds its
 * own Calendar in the device's default time zone and multiplies seconds by 1000 where Calendar
 * needs milliseconds. getLastUpdatedText picks the largest unit the elapsed time reaches, using
 * the fixed second counts at the end of the companion.
 */
package com.jalrovex.filevault.util

import android.content.Context
import com.jalrovex.filevault.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class TimeFormatter {

    companion object {

        @JvmStatic
        fun getLastUpdated(context: Context, lastUpdated: Long) =
            getLastUpdatedText(context, lastUpdated)

        fun getLastUpdatedText(
            context: Context,
            lastUpdated: Long
        ): String {
            // Get current date.
            val currentCalendar = Calendar.getInstance(TimeZone.getDefault())
            val currentTime = currentCalendar.timeInMillis / 1000 // convert to seconds

            // Calculate difference.
            val difference = currentTime - lastUpdated

            // Branches are checked in order, so the first bound the difference stays under wins. A
            // negative difference, from a timestamp in the future, falls into the first branch and
            // reads as now.
            return when {
                difference < DURATION_MINUTE -> context.getString(R.string.last_updated_now)

                difference < DURATION_HOUR -> {
                    val minutes = difference / DURATION_MINUTE
                    // Counts are floored, e.g. 119 seconds gives 1 minute.
                    context.resources.getQuantityString(
                        R.plurals.last_updated_minute,
                        minutes.toInt(),
                        minutes
                    )
                }

                difference < DURATION_DAY -> {
                    val hours = difference / DURATION_HOUR
                    context.resources.getQuantityString(
                        R.plurals.last_updated_hour,
                        hours.toInt(),
                        hours
                    )
                }

                // Example: 2,629,799 seconds is still under a month and gives 30 days, since
                // 2629799 / 86400 floors to 30.
                difference < DURATION_MONTH -> {
                    val days = difference / DURATION_DAY
                    context.resources.getQuantityString(
                        R.plurals.last_updated_day,
                        days.toInt(),
                        days
                    )
                }

                difference < DURATION_YEAR -> {
                    val months = difference / DURATION_MONTH
                    // The count goes in twice: as an Int to choose the plural form, and as a Long
                    // for the format argument.
                    context.resources.getQuantityString(
                        R.plurals.last_updated_month,
                        months.toInt(),
                        months
                    )
                }

                else -> {
                    // Years
                    val years = difference / DURATION_YEAR
                    context.resources.getQuantityString(
                        R.plurals.last_updated_year,
                        years.toInt(),
                        years
                    )
                }
            }
        }

        /**
         * Compares calendar days, not elapsed time. For example, 23:59 followed by 00:01 on the
         * next day counts as a day before, while two instants on the same local day never do,
         * whatever their order.
         */
        fun isDayBefore(timestamp: Long, otherTimestamp: Long): Boolean {
            // Convert timestamp into calendar object for easier queries.
            val timestampCalendar = Calendar.getInstance(TimeZone.getDefault()).apply {
                timeInMillis = timestamp * 1000
            }
            // Year is checked first because DAY_OF_YEAR restarts each January, so Dec 31 (day 365)
            // still comes before Jan 1 of the next year.
            val tsYear = timestampCalendar.get(Calendar.YEAR)
            val tsDay = timestampCalendar.get(Calendar.DAY_OF_YEAR)

            val otherCalendar = Calendar.getInstance(TimeZone.getDefault()).apply {
                timeInMillis = otherTimestamp * 1000
            }
            val otherYear = otherCalendar.get(Calendar.YEAR)
            val otherDay = otherCalendar.get(Calendar.DAY_OF_YEAR)

            // True when timestamp falls on an earlier calendar day than otherTimestamp.
            return tsYear < otherYear || (tsYear == otherYear && tsDay < otherDay)
        }

        fun formatDate(timestamp: Long): String {
            val calendar = Calendar.getInstance(TimeZone.getDefault()).apply {
                timeInMillis = timestamp * 1000
            }
            // The pattern gives the full weekday and month names in the default locale, a
            // two-digit day, and no year.
            val dateFormat = SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault())
            return dateFormat.format(calendar.time)
        }

        // Durations in seconds.
        private const val DURATION_MINUTE = 60L
        private const val DURATION_HOUR = 3600L
        private const val DURATION_DAY = 86400L
        /**
         * Twelve of these equal exactly one year here: 2629800 * 12 = 31557600.
         */
        private const val DURATION_MONTH = 2629800L // uses 30.4375 days (365.25 / 12).
        private const val DURATION_YEAR = 31557600L // uses 365.25 days.
    }
}
