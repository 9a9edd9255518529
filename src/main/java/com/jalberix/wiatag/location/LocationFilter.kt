/*
 * Decides whether a new location fix is kept by comparing it with the last accepted fix. reset
 * clears that fix and loads thresholds from the stored config. Outside custom mode, only the
 * 50-unit accuracy limit is active; in custom mode, every threshold and flag comes from the
 * filtration settings. isNextLocationMatchesFilter accepts the first fix after reset outright.
 * After that, a fix must pass accuracy and at least one enabled distance, time, course or speed
 * check, unless none of those is enabled. Rejected fixes are logged with the failing checks and
 * leave the reference fix unchanged.
 */
package com.jalberix.wiatag.location

import android.content.Context
import android.location.Location
import com.jalberix.wiatag.data.models.Filtration
import com.jalberix.wiatag.data.prefs.Preferences
import com.jalberix.wiatag.utils.WiaTagLogger
import com.jalberix.wiatag.utils.courseDiff
import kotlin.math.abs

open class LocationFilter(
    val preferences: Preferences,
    val context: Context,
    val wiaTagLogger: WiaTagLogger
) {

    /**
     * The last accepted fix; rejected fixes never replace it, so each new fix is measured from it
     * until one passes.
     */
    open var previousLocation: Location? = null

    private var minTimeInterval: Long = 0
    private var minDistance: Float = 0F
    private var minCourseChange: Float = 0F
    private var minSpeedChange: Float = 0F
    private var maxAccuracy: Float = 0F

    private var minTimeIntervalEnabled: Boolean = false
    private var minDistanceEnabled: Boolean = false
    private var minCourseChangeEnabled: Boolean = false
    private var minSpeedChangeEnabled: Boolean = false
    private var maxAccuracyEnabled: Boolean = false

    fun reset() {

        previousLocation = null

        // Outside custom mode, the other thresholds keep whatever values they held before, but
        // their flags are off, so they are never read.
        if (preferences.getConfig(context).operationMode?.mode != CUSTOM) {
            minTimeIntervalEnabled = false
            minDistanceEnabled = false
            minCourseChangeEnabled = false
            minSpeedChangeEnabled = false
            maxAccuracy = 50F
            maxAccuracyEnabled = true
        } else {
            // In custom mode, a missing custom filtration config makes the non-null assertion
            // throw NullPointerException here.
            val config: Filtration =
                preferences.getConfig(context).operationMode?.custom?.filtration!!

            // Seconds to milliseconds, the unit of Location.time; for example, 30 becomes 30000.
            minTimeInterval = config.minTime.toLong() * 1000
            minTimeIntervalEnabled = config.minTimeEnable
            minDistance = config.minDistance.toFloat()
            minDistanceEnabled = config.minDistanceEnable
            minCourseChange = config.changeInCourse.toFloat()
            minCourseChangeEnabled = config.changeInCourseEnable
            // The factor 1000/3600 turns km/h into m/s, the unit of Location.speed; for example,
            // 36 gives 36 * 1000 / 60 / 60 = 10.
            minSpeedChange = config.changeInSpeed.toFloat() * 1000 / 60 / 60
            minSpeedChangeEnabled = config.changeInSpeedEnable
            maxAccuracy = config.maxAccuracy
            maxAccuracyEnabled = config.maxAccuracyEnable
        }
    }

    fun isNextLocationMatchesFilter(currentLocation: Location): Boolean {
        // if location filter is not set or no previous location -> accept current location
        // without any checks
        val prevLoc: Location
        // The first fix after reset, or ever, is stored and accepted with no checks.
        if (previousLocation == null) {
            previousLocation = currentLocation
            return true
        } else {
            prevLoc = previousLocation as Location
        }
        // With no check enabled, as when reset has never run, every fix is accepted and
        // previousLocation stays at the first one.
        if (!(minDistanceEnabled || minTimeIntervalEnabled || minCourseChangeEnabled ||
                minSpeedChangeEnabled || maxAccuracyEnabled)
        ) {
            return true
        }

        // Both accepting branches below require accuracyPassed, which an accuracy check that is
        // off always gives.
        val accuracyPassed = !maxAccuracyEnabled || currentLocation.accuracy <= maxAccuracy
        // count how many of the remaining parameters exceed thresholds
        var checkPassCount = 0
        if (minDistanceEnabled && currentLocation.distanceTo(prevLoc) >= minDistance) {
            checkPassCount += 1
        }
        if (minTimeIntervalEnabled && currentLocation.time - prevLoc.time >= minTimeInterval) {
            checkPassCount += 1
        }
        // A course change counts only when both fixes are faster than MIN_SPEED_VALID; the
        // bearings are truncated to whole numbers before courseDiff compares them.
        if (minCourseChangeEnabled &&
            currentLocation.speed > MIN_SPEED_VALID && prevLoc.speed > MIN_SPEED_VALID &&
                    courseDiff(
                        currentLocation.bearing.toInt(),
                        prevLoc.bearing.toInt()
                    ) >= minCourseChange
        ) {
            checkPassCount += 1
        }
        if (minSpeedChangeEnabled && abs(currentLocation.speed - prevLoc.speed) >= minSpeedChange) {
            checkPassCount += 1
        }

        // accuracy passed and either another check passed or no other check is enabled -> accept
        return if (accuracyPassed && checkPassCount > 0) {
            previousLocation = currentLocation
            true
        } else if (accuracyPassed && !minDistanceEnabled && !minTimeIntervalEnabled &&
            !minCourseChangeEnabled && !minSpeedChangeEnabled
        ) {
            previousLocation = currentLocation
            true
        } else {
            // The rejection path lists each enabled check that failed, then logs the list;
            // previousLocation is kept.
            var curState = ""
            if (maxAccuracyEnabled && currentLocation.accuracy > maxAccuracy) {
                curState += "acc=" + currentLocation.accuracy + "(" + maxAccuracy + ") "
            }
            if (minDistanceEnabled && currentLocation.distanceTo(prevLoc) < minDistance) {
                curState += "minDistance=" + currentLocation.distanceTo(prevLoc) + "(" +
                        minDistance + ") "
            }
            if (minTimeIntervalEnabled && currentLocation.time - prevLoc.time < minTimeInterval
            ) {
                curState += ("minTime="
                        + (currentLocation.time - prevLoc.time)
                        + "("
                        + minTimeInterval
                        + ") ")
            }
            // This negates the same condition as the course check above, so it also reports a
            // course that failed only because a speed was at or below MIN_SPEED_VALID.
            if (minCourseChangeEnabled &&
                !(currentLocation.speed > MIN_SPEED_VALID && prevLoc.speed > MIN_SPEED_VALID &&
                        courseDiff(
                            currentLocation.bearing.toInt(),
                            prevLoc.bearing.toInt()
                        ) >= minCourseChange)
            ) {
                curState += ("minCourseChange="
                        + (courseDiff(
                    currentLocation.bearing.toInt(),
                    prevLoc.bearing.toInt()
                ))
                        + "("
                        + minCourseChange
                        + "), curLocSpeed="
                        + currentLocation.speed
                        + "($MIN_SPEED_VALID), prevLocSpeed="
                        + prevLoc.speed
                        + "($MIN_SPEED_VALID) ")
            }
            if (minSpeedChangeEnabled && abs(
                    currentLocation.speed - prevLoc.speed
                ) < minSpeedChange
            ) {
                curState += ("speedChange="
                        + (abs(currentLocation.speed - prevLoc.speed))
                        + "("
                        + minSpeedChange
                        + ") ")
            }
            wiaTagLogger.log("location filtered by: $curState")
            false
        }
    }

    companion object {
        private const val MIN_SPEED_VALID = 2
        private const val CUSTOM = 2
    }
}
