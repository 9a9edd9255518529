/*
 * Starts HeartBeatService under Robolectric and checks the heartbeat message it writes through the
 * app component's locations DAO. Each test sets a last known GPS location on the shadow
 * LocationManager, runs the service until it stops itself, then reads all stored messages. With
 * fine-location permission the fix's fields are copied into the row; without it only the time is
 * set.
 */
package com.jalberix.wiatag.services

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.jalberix.wiatag.App
import com.jalberix.wiatag.AppComponent
import com.jalberix.wiatag.NotificationsHelper
import com.jalberix.wiatag.data.db.MESSAGE_TYPE_HEARTBEAT
import com.jalberix.wiatag.data.db.MessageEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HeartBeatServiceTest {

    private val app = RuntimeEnvironment.getApplication() as App
    private val dao = (app.generatedComponent() as AppComponent).locationsDao

    private fun runService(): HeartBeatService {
        // Calling create() then startCommand(0, 1) delivers the intent with no flags and start id
        // 1.
        val controller = Robolectric.buildService(HeartBeatService::class.java,
            Intent(app, HeartBeatService::class.java)).create().startCommand(0, 1)
        val service = controller.get()
        // The loop idles the main looper and sleeps 10 ms between checks, giving the service up to
        // 300 rounds, about three seconds plus looper work, to stop itself.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(service).isStoppedBySelf) return service
            Thread.sleep(10)
        }
        // fail throws, so the return only satisfies the declared type.
        fail("service did not stop itself")
        return service
    }

    private fun messages(): List<MessageEntity> {
        var rows = emptyList<MessageEntity>()
        // The query runs on a new thread, and join waits for it, so rows holds the result when it
        // is returned.
        Thread { rows = dao.getAllMessages() }.apply { start(); join() }
        return rows
    }

    private fun setLastGpsFix() {
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.5; longitude = 13.4; altitude = 34.0; speed = 3F; time = 1_700_000_000_000
            accuracy = 8F; bearing = 90F
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    @Test
    fun queuesTheLastGpsFixInTheForeground() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        setLastGpsFix()

        val service = runService()

        assertNotNull(service.sendHeartBeatUseCase)
        assertEquals(NotificationsHelper.ACTION_NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // single() also asserts that exactly one message was queued.
        val row = messages().single()
        assertEquals(MESSAGE_TYPE_HEARTBEAT, row.type)
        assertEquals(52.5, row.latitude!!, 0.0)
        assertEquals(13.4, row.longitude!!, 0.0)
        assertEquals(1_700_000_000_000, row.time)
        assertEquals(8F, row.horizontalAccuracy!!, 0F)
        // The 90° bearing is stored as a Short.
        assertEquals(90.toShort(), row.bearing)
    }

    @Test
    fun withoutPermissionQueuesOnlyTheTime() {
        setLastGpsFix()
        runService()
        val row = messages().single()
        assertNull(row.latitude)
        assertNotNull(row.time)
    }
}
