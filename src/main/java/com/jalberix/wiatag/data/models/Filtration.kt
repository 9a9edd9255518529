package com.jalberix.wiatag.data.models

/**
 * Location filter thresholds of the custom operation mode: seconds, metres, degrees, km/h and
 * metres of accuracy, each with its own switch.
 */
data class Filtration(
    val minTime: Int = 0,
    val minDistance: Int = 0,
    val changeInCourse: Int = 0,
    val changeInSpeed: Int = 0,
    val maxAccuracy: Float = 0F,
    val minTimeEnable: Boolean = false,
    val minDistanceEnable: Boolean = false,
    val changeInCourseEnable: Boolean = false,
    val changeInSpeedEnable: Boolean = false,
    val maxAccuracyEnable: Boolean = false
)
