/*
 * Checks the device-state helpers against Robolectric's shadows. The shadows supply permissions
 * granted on the application, onboarding flags in the main_preferences store, provider switches on
 * the LocationManager and a ConnectivityManager reporting no network. Robolectric gives each test
 * a fresh application, so no grants or stored values carry over between tests.
 */
package com.jalberix.wiatag

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MonitoringUtilsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun permissionChecksFollowTheGrants() {
        // A fresh Robolectric application holds no runtime grants, so the camera check starts
        // false.
        assertFalse(isAccessQr(app))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(isAccessQr(app))
    }

    @Test
    fun onboardingNeedsEveryStepAndDefaultsToLocationEnabled() {
        // Same store name as Preferences.PREFERENCES_NAME, so the helpers read what this test
        // writes.
        val prefs = app.getSharedPreferences("main_preferences", Context.MODE_PRIVATE)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.ACTIVITY_RECOGNITION
        )
        // With the three permissions granted but the whitelist step not confirmed, only the
        // minimum onboarding counts as finished.
        assertFalse(isOnboardingFinished(app))
        assertTrue(isMinimumOnboardingFinished(app))

        // commit() writes synchronously, so the next check already sees the value.
        prefs.edit().putBoolean("key_white_list_done_clicked", true).commit()
        assertTrue(isOnboardingFinished(app))

        // The location-setting flag counts as true until it is stored as false, which is why the
        // earlier checks passed without writing it; false undoes both results.
        prefs.edit().putBoolean("key_location_setting_enabled", false).commit()
        assertFalse(isOnboardingFinished(app))
        assertFalse(isMinimumOnboardingFinished(app))
    }

    @Test
    fun gpsStatusIsABitMask() {
        val shadow = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // GPS alone gives 1 and adding network gives 3, so network contributes the bit worth 2.
        assertEquals(1, getGpsStatus(app))
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        assertEquals(3, getGpsStatus(app))
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        assertEquals(0, getGpsStatus(app))
    }

    @Test
    fun offlineCallsTheCallbackAndReturnsFalse() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both the default-network flag and the network info are cleared, so the offline branch is
        // taken whichever one the helper reads.
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        var called = 0
        assertFalse(isOnline(app) { called++ })
        // The callback runs exactly once and the result is false.
        assertEquals(1, called)
    }

    @Test
    fun noAutostartScreenOnAPlainDevice() {
        // On Robolectric's default device the helper finds no autostart screen and returns null.
        assertNull(getAutoStartupIntent(app))
    }
}
