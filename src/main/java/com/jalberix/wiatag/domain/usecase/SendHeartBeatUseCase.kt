/*
 * Maps an optional platform Location onto MessageEntity's columns and stores the result through
 * LocationsDao as a single-row batch.
 */
package com.jalberix.wiatag.domain.usecase

import android.location.Location
import com.jalberix.wiatag.data.db.LocationsDao
import com.jalberix.wiatag.data.db.MESSAGE_TYPE_HEARTBEAT
import com.jalberix.wiatag.data.db.MessageEntity
import javax.inject.Inject

/** Queues one heartbeat message. Blocking: call it off the main thread. */
class SendHeartBeatUseCase @Inject constructor(private val locationsDao: LocationsDao) {

    /** With no fix, the message holds only the current time. */
    operator fun invoke(location: Location?) {
        val message = if (location == null) {
            MessageEntity(type = MESSAGE_TYPE_HEARTBEAT, time = System.currentTimeMillis())
        } else {
            // The fix's own timestamp is used, not the current time. The float bearing is
            // truncated toward zero before narrowing to Short, so 359.9 becomes 359.
            MessageEntity(
                type = MESSAGE_TYPE_HEARTBEAT,
                latitude = location.latitude,
                longitude = location.longitude,
                altitude = location.altitude,
                speed = location.speed,
                time = location.time,
                horizontalAccuracy = location.accuracy,
                bearing = location.bearing.toInt().toShort()
            )
        }
        // A failed insert, such as a constraint error, throws to the caller; nothing is retried
        // here.
        locationsDao.insertMessages(listOf(message))
    }
}
