/*
 * Pins the default time zone to Tokyo and the locale to US English around each test, so that
 * TimeFormatter's day boundaries and English wording are fixed. It then checks the relative
 * "Updated …" text, the calendar-day comparison and the date format.
 */
package com.jalrovex.filevault.util

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class TimeFormatterTest {
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    // Asia/Tokyo (UTC+9): the first three pairs below would give the other answer in UTC.
    @Before fun setZone() { TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo")); Locale.setDefault(Locale.US) }
    @After fun restore() { TimeZone.setDefault(zone); Locale.setDefault(locale) }

    @Test fun lastUpdatedTextInEachBucket() {
        val context = RuntimeEnvironment.getApplication()
        val expected = mapOf(
            -1000L to "Updated just now", 10L to "Updated just now",
            90L to "Updated 1 minute ago", 330L to "Updated 5 minutes ago",
            5400L to "Updated 1 hour ago", 19800L to "Updated 5 hours ago",
            129600L to "Updated 1 day ago", 302400L to "Updated 3 days ago",
            3944700L to "Updated 1 month ago", 14463900L to "Updated 5 months ago",
            47336400L to "Updated 1 year ago", 110451600L to "Updated 3 years ago")
        for ((ago, text) in expected) {
            // Each offset is subtracted from the current time in seconds. An offset of 330 is 5.5
            // minutes and must round down to 5, while -1000 lies in the future and still reads as
            // just now.
            val lastUpdated = System.currentTimeMillis() / 1000 - ago
            assertEquals("$ago s ago", text, TimeFormatter.getLastUpdated(context, lastUpdated))
        }
    }

    @Test fun isDayBeforeComparesCalendarDays() {
        assertEquals(true, TimeFormatter.isDayBefore(1773151200L, 1773156600L)) // Mar 10 23:00, Mar 11 00:30
        assertEquals(true, TimeFormatter.isDayBefore(1767191400L, 1767195000L)) // Dec 31, Jan 1
        assertEquals(false, TimeFormatter.isDayBefore(1773072000L, 1773151200L)) // Mar 10 01:00, 23:00
        assertEquals(false, TimeFormatter.isDayBefore(1773156600L, 1773151200L)) // later day
    }

    @Test fun formatDateGivesWeekdayMonthAndDay() {
        // 01:00 in Tokyo is 16:00 UTC on the day before, so the expected weekday only holds in the
        // pinned zone.
        assertEquals("Thursday, March 05", TimeFormatter.formatDate(1772640000L)) // 01:00 in Tokyo
    }
}
