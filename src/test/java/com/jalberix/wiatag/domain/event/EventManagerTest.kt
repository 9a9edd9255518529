/*
 * Checks that EventManager runs a callback only for the event it subscribed to, once per notify,
 * and stops after unsubscribe. The counters are read only after the main looper has run its
 * pending work, both after subscribing and inside send.
 */
package com.jalberix.wiatag.domain.event

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventManagerTest {

    private val manager = EventManager()

    private fun send(event: Event) {
        manager.notify(event)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun subscribersRunForTheirEventUntilUnsubscribed() {
        var first = 0
        var second = 0
        val id = manager.subscribe(Event.STATUS_CHANGED) { first++ }
        manager.subscribe(Event.STATUS_CHANGED) { second++ }
        shadowOf(Looper.getMainLooper()).idle()

        send(Event.STATUS_CHANGED)
        assertEquals(1, first)
        assertEquals(1, second)

        send(Event.MESSAGES_COUNT_CHANGED)
        assertEquals(1, first)

        manager.unsubscribe(id)
        send(Event.STATUS_CHANGED)
        assertEquals(1, first)
        assertEquals(2, second)
    }
}
