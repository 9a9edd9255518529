package com.jalberix.wiatag.utils

import kotlin.math.abs

/**
 * The smaller angle between two courses in whole degrees, 0 to 180. For example, 350 and 10 give
 * 20.
 */
fun courseDiff(course1: Int, course2: Int): Int {
    val diff = abs(course1 - course2) % 360
    return if (diff > 180) 360 - diff else diff
}
