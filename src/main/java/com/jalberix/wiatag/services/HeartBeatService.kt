/*
 * Reads the last known fix on the main thread when a start arrives. It then writes the heartbeat
 * on the IO dispatcher and, back on the main thread, stops the service for that start id.
 */
package com.jalberix.wiatag.services

import android.content.Intent
import com.jalberix.wiatag.domain.usecase.SendHeartBeatUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Queues one heartbeat with the current location for each start, then stops itself. */
class HeartBeatService : Hilt_HeartBeatService() {

    @Inject
    lateinit var sendHeartBeatUseCase: SendHeartBeatUseCase

    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val location = currentLocationGetter.getCurrentLocation()
        scope.launch {
            withContext(Dispatchers.IO) { sendHeartBeatUseCase(location) }
            // stopSelf(startId) stops the service only if no later start has arrived, so
            // overlapping starts each get to finish their write.
            stopSelf(startId)
        }
        // Not restarted after the process is killed, so a heartbeat lost that way is not
        // redelivered.
        return START_NOT_STICKY
    }
}
