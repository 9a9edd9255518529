/*
 * Top-level helpers that report whether runtime permissions are granted, whether location
 * providers and a network are available, and whether onboarding is complete. Onboarding flags are
 * read from the "main_preferences" store, which isLocationSettingEnabled and the onboarding checks
 * share. isOnboardingFinished combines the permission checks with getAutoStartupIntent, so an
 * autostart step is required only when that intent resolves to an installed activity.
 */
package com.jalberix.wiatag

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.core.content.ContextCompat

/**
 * Below API 23 permissions are granted at install time, so the check short-circuits to true there.
 */
fun isAccessFineLocation(context: Context) = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(
    context,
    Manifest.permission.ACCESS_FINE_LOCATION
) == PackageManager.PERMISSION_GRANTED

/**
 * Has no SDK guard; in this file it is called only on the API 29+ branches.
 */
fun isAccessBackgroundLocation(context: Context) = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED

fun isActivityRecognitionGranted(context: Context) = ContextCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED

fun isScheduleAlarmGranted(context: Context) = ContextCompat.checkSelfPermission(context, Manifest.permission.SCHEDULE_EXACT_ALARM) == PackageManager.PERMISSION_GRANTED

/**
 * Defaults to true, so the setting counts as enabled until the key is stored as false.
 */
fun isLocationSettingEnabled(context: Context) = context.getSharedPreferences("main_preferences", Context.MODE_PRIVATE).getBoolean("key_location_setting_enabled", true)

fun isAccessQr(context: Context) = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(
    context,
    Manifest.permission.CAMERA
) == PackageManager.PERMISSION_GRANTED

fun haveStoragePermission(context: Context) = ContextCompat.checkSelfPermission(
    context,
    Manifest.permission.READ_EXTERNAL_STORAGE
) == PackageManager.PERMISSION_GRANTED

fun isOnboardingSkipped(context: Context): Boolean {
    return context.getSharedPreferences("main_preferences", Context.MODE_PRIVATE).getBoolean(
        "key_onboarding_skip_clicked", false
    )
}

fun isOnboardingFinished(context: Context):Boolean{
    val sp = context.getSharedPreferences("main_preferences", Context.MODE_PRIVATE)
    val locationSettingEnabled = sp.getBoolean(
        "key_location_setting_enabled",
        true
    )
    // Both done flags default to false, so each step must be recorded before onboarding counts as
    // finished.
    val isBackgroundRestrictionSettingDone = sp.getBoolean("key_is_china_done_clicked",false)
    val isWhiteListSettingDone = sp.getBoolean("key_white_list_done_clicked", false)
    // Vendors whose firmware restricts background autostart
    val isRestricted = "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true) || ("oppo".equals(
        Build.MANUFACTURER,
        ignoreCase = true
    )) || ("vivo".equals(
        Build.MANUFACTURER,
        ignoreCase = true
    )) || "Letv".equals(Build.MANUFACTURER, ignoreCase = true) || "Honor".equals(
        Build.BRAND, ignoreCase = true
    )

    // Below API 23 the result is always true. On API 29+ background location and activity
    // recognition are also required. On a restricted device the background-restriction flag
    // matters only when getAutoStartupIntent returns an intent. Example: a restricted device on
    // API 30 with every permission and the white-list flag set, but the restriction flag unset,
    // counts as finished only if that call returns null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        locationSettingEnabled && isAccessFineLocation(context) && isAccessBackgroundLocation(context) && isActivityRecognitionGranted(context) && isWhiteListSettingDone &&
                (if (!isRestricted) true
                else if (getAutoStartupIntent(context) == null) true
                else isBackgroundRestrictionSettingDone)
    } else {
        (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (locationSettingEnabled && isAccessFineLocation(context) && isWhiteListSettingDone &&
                if (!isRestricted) true
                else if (getAutoStartupIntent(context) == null) true
                else isBackgroundRestrictionSettingDone))
    }
}

/**
 * Applies the same permission and setting rules per API range as isOnboardingFinished, but ignores
 * the white-list and background-restriction flags.
 */
fun isMinimumOnboardingFinished(context: Context): Boolean{
    val locationSettingEnabled =
        context.getSharedPreferences("main_preferences", Context.MODE_PRIVATE).getBoolean(
            "key_location_setting_enabled",
            true
        )
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        locationSettingEnabled && isAccessFineLocation(context) && isAccessBackgroundLocation(context) && isActivityRecognitionGranted(context)
    } else
        (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (locationSettingEnabled && isAccessFineLocation(context)))
}

/**
 * Encodes provider state as a bit mask: 1 for GPS, 2 for network. So 0 means both are off, 1 means
 * GPS only, 2 means network only and 3 means both.
 */
fun getGpsStatus(context:Context):Int{
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val isLocationOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val isNetworkOn = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    var i = if (isLocationOn) 1 else 0
    i += if (isNetworkOn) 2 else 0
    return i
}

/**
 * Returns true only for a Wi-Fi or cellular active network. func runs only when there is no
 * ConnectivityManager or no active network; a network with another transport returns false without
 * calling it.
 */
fun isOnline(context: Context, func:()->Unit = {}//сообщить об ошибке
):Boolean {
    try {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        if (cm != null) {
            // activeNetwork and getNetworkCapabilities need API 23, so older devices use
            // NetworkInfo instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val activeNetwork = cm.activeNetworkInfo
                if (activeNetwork != null) {
                    return activeNetwork.isConnected && (activeNetwork.type == ConnectivityManager.TYPE_WIFI ||
                            activeNetwork.type == ConnectivityManager.TYPE_MOBILE)
                }
            } else {
                val network = cm.activeNetwork
                if (network != null) {
                    val nc = cm.getNetworkCapabilities(network)
                    // A null capabilities result throws at !!, and the catch returns false without
                    // invoking func.
                    return nc!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                }
            }
        }
        func.invoke()
        return false
    } catch (e: NullPointerException) {
        e.printStackTrace()
        return false
    }
}

/**
 * Picks the autostart-settings component from Build.MANUFACTURER, or from Build.BRAND for the last
 * two branches, testing in this order; other devices keep an intent with no component.
 */
@SuppressLint("BatteryLife")
fun getAutoStartupIntent(context: Context):Intent?{
    return try {
        val intent = Intent()
        val manufacturer = Build.MANUFACTURER
        if ("xiaomi".equals(manufacturer, ignoreCase = true)) {
            intent.component = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )
        } else if ("oppo".equals(manufacturer, ignoreCase = true)) {
            intent.component = ComponentName(
                "com.coloros.safecenter",
                "com.coloros.safecenter.permission.startup.StartupAppListActivity"
            )
        } else if ("vivo".equals(manufacturer, ignoreCase = true)) {
            intent.component = ComponentName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
            )
        } else if ("Letv".equals(manufacturer, ignoreCase = true)) {
            intent.component = ComponentName(
                "com.letv.android.letvsafe",
                "com.letv.android.letvsafe.AutobootManageActivity"
            )
        } else if ("Honor".equals(Build.BRAND, ignoreCase = true)) {
            intent.setClassName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )
        } else if ("Huawei".equals(Build.BRAND, ignoreCase = true)) {
            intent.setClassName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )
        }
        // The intent is returned only if some activity matches it, so null means no usable
        // autostart screen; any exception also yields null.
        val list = context.packageManager?.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        if (list != null && list.isNotEmpty()) intent else null
    }catch (e:Exception){
        null
    }
}
