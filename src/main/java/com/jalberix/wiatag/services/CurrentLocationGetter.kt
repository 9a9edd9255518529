/*
 * Reads the platform's cached fixes without requesting fresh ones. The result may therefore be
 * old, or null even with the permission granted.
 */
package com.jalberix.wiatag.services

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.jalberix.wiatag.isAccessFineLocation
import javax.inject.Inject

class CurrentLocationGetter @Inject constructor(private val context: Context) {

    /** The last known fix, GPS first then network; null without the fine location permission. */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(): Location? {
        // Returning here keeps the LocationManager calls below, whose lint warning is suppressed,
        // from running without the permission.
        if (!isAccessFineLocation(context)) return null
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    }
}
