/*
 * Writes app messages to Logcat at info level under one fixed tag.
 */
package com.jalberix.wiatag.utils

import android.util.Log
import javax.inject.Inject

class WiaTagLogger @Inject constructor() {

    fun log(message: String) {
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "WiaTagLogger"
    }
}
