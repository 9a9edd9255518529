/*
 * Drives LocationFilter with synthetic fixes against filtration settings stored in shared
 * preferences, checking which fixes pass the accuracy, distance, time, course and speed limits.
 * Each filter is reset first, so its first fix is the baseline, and a rejected fix leaves the
 * baseline on the last accepted one.
 */
package com.jalberix.wiatag.location

import android.content.Context
import android.location.Location
import com.jalberix.wiatag.data.prefs.Preferences
import com.jalberix.wiatag.utils.WiaTagLogger
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LocationFilterTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * With filtration given, writes a config in operation mode 2 with that custom filtration under
     * key_config before the filter is built; with null nothing is written, so the default mode
     * applies.
     */
    private fun filter(filtration: String? = null): LocationFilter {
        if (filtration != null) {
            app.getSharedPreferences("main_preferences", Context.MODE_PRIVATE).edit()
                .putString("key_config", """{"operationMode":{"mode":2,"custom":{"filtration":$filtration}}}""")
                .commit()
        }
        return LocationFilter(Preferences(), app, WiaTagLogger()).apply { reset() }
    }

    /** A fix [north] metres north of the origin. */
    private fun fix(north: Double = 0.0, seconds: Long = 0, accuracy: Float = 5F, speed: Float = 0F, bearing: Float = 0F) =
        Location("gps").apply {
            // One degree of latitude is taken as 111,195 m, so north = 120.0 gives about 0.00108°;
            // seconds become milliseconds.
            latitude = north / 111_195.0; longitude = 0.0; time = seconds * 1000
            this.accuracy = accuracy; this.speed = speed; this.bearing = bearing
        }

    @Test
    fun defaultModeKeepsFixesWithin50MetresAndLogsTheRest() {
        val filter = filter()
        // The first fix after reset passes even at 500 m accuracy; after it the default limit is
        // 50 m, so 30 passes and 80 fails.
        assertTrue(filter.isNextLocationMatchesFilter(fix(accuracy = 500F)))
        assertTrue(filter.isNextLocationMatchesFilter(fix(accuracy = 30F)))
        assertFalse(filter.isNextLocationMatchesFilter(fix(accuracy = 80F)))
        assertTrue(ShadowLog.getLogsForTag("WiaTagLogger").any { it.msg.contains("acc=80.0(50.0)") })
    }

    @Test
    fun distanceAndTimeThresholds() {
        val byDistance = filter("""{"minDistance":100,"minDistanceEnable":true,"maxAccuracy":50,"maxAccuracyEnable":true}""")
        byDistance.isNextLocationMatchesFilter(fix())
        // From the baseline at 0, 60 m is under the 100 m minimum; 120 m passes; 300 m is far
        // enough, but its 60 m accuracy is above 50.
        assertFalse(byDistance.isNextLocationMatchesFilter(fix(north = 60.0)))
        assertTrue(byDistance.isNextLocationMatchesFilter(fix(north = 120.0)))
        assertFalse(byDistance.isNextLocationMatchesFilter(fix(north = 300.0, accuracy = 60F)))

        val byTime = filter("""{"minTime":30,"minTimeEnable":true}""")
        byTime.isNextLocationMatchesFilter(fix())
        assertFalse(byTime.isNextLocationMatchesFilter(fix(seconds = 20)))
        assertTrue(byTime.isNextLocationMatchesFilter(fix(seconds = 30)))
    }

    @Test
    fun courseCountsOnlyAboveTwoMetresPerSecondAndSpeedIsInKmPerHour() {
        val byCourse = filter("""{"changeInCourse":30,"changeInCourseEnable":true}""")
        byCourse.isNextLocationMatchesFilter(fix(speed = 1F, bearing = 350F))
        // The speed-1 fix is below 2 m/s, so no course change is measured from its 350° bearing,
        // and neither later fix passes.
        assertFalse(byCourse.isNextLocationMatchesFilter(fix(speed = 5F, bearing = 40F)))
        assertFalse(byCourse.isNextLocationMatchesFilter(fix(speed = 5F, bearing = 50F)))
        byCourse.reset()
        byCourse.isNextLocationMatchesFilter(fix(speed = 5F, bearing = 350F))
        // Measured across north, 350° to 10° is 20°, under 30, while 350° to 30° is 40° and
        // passes.
        assertFalse(byCourse.isNextLocationMatchesFilter(fix(speed = 5F, bearing = 10F)))
        assertTrue(byCourse.isNextLocationMatchesFilter(fix(speed = 5F, bearing = 30F)))

        val bySpeed = filter("""{"changeInSpeed":36,"changeInSpeedEnable":true}""")
        bySpeed.isNextLocationMatchesFilter(fix(speed = 1F))
        // 36 km/h is 10 m/s: from the 1 m/s baseline, 10 m/s is a 9 m/s change and fails, and 11
        // m/s is exactly 10 and passes.
        assertFalse(bySpeed.isNextLocationMatchesFilter(fix(speed = 10F)))
        assertTrue(bySpeed.isNextLocationMatchesFilter(fix(speed = 11F)))
    }

    @Test
    fun accuracyCheckThatIsOffPasses() {
        // maxAccuracy without maxAccuracyEnable leaves the accuracy check off, so a 500 m fix 150
        // m away passes on distance alone.
        val filter = filter("""{"minDistance":100,"minDistanceEnable":true,"maxAccuracy":50}""")
        filter.isNextLocationMatchesFilter(fix())
        assertTrue(filter.isNextLocationMatchesFilter(fix(north = 150.0, accuracy = 500F)))
    }

    @Test
    fun resetMakesTheNextFixTheBaseline() {
        val filter = filter("""{"minDistance":100,"minDistanceEnable":true}""")
        filter.isNextLocationMatchesFilter(fix())
        filter.reset()
        assertTrue(filter.isNextLocationMatchesFilter(fix(north = 1000.0)))
        assertFalse(filter.isNextLocationMatchesFilter(fix(north = 1050.0)))
    }
}
