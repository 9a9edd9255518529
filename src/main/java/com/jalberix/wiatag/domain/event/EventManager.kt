/*
 * Delivers events to listeners through one shared flow. subscribe starts a collector job on the
 * Main-dispatcher scope and returns a random id. notify emits on that scope. unsubscribe cancels
 * the job stored under the id.
 */
package com.jalberix.wiatag.domain.event

import java.util.UUID
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter

class EventManager : EventObservable, EventSubscriber {

    private val log: Logger = Logger.getGlobal()
    private val events = MutableSharedFlow<Event>()
    /**
     * Maps each subscriber id to its subscription's flow and collector job; only the job is used,
     * to stop delivery on unsubscribe.
     */
    private val subscribers = mutableMapOf<String, Pair<Flow<Event>, Job>>()
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    override fun notify(event: Event) {
        log.info("EventManager: notify event = $event")
        // Emission runs in a launched coroutine, so notify returns before any listener runs; with
        // no active collector the event is dropped, since the flow keeps no replay.
        scope.launch {
            events.resetReplayCache()
            events.emit(event)
            log.info("EventManager: send event = $event")
        }
    }

    override fun subscribe(event: Event, listener: () -> Unit): String {
        log.info("EventManager: subscribe to event = $event")
        val channel = listenChannel(event, listener)

        val subscriberId = UUID.randomUUID().toString()
        log.info("EventManager: create id = $subscriberId")
        subscribers[subscriberId] = channel
        return subscriberId
    }

    /**
     * An id that is unknown or already removed is ignored.
     */
    override fun unsubscribe(subscriberId: String) {
        log.info("EventManager: start unsubscribe. id = $subscriberId")
        if (subscribers.containsKey(subscriberId)) {
            subscribers.remove(subscriberId)!!.second.cancel()
        }
    }

    private fun listenChannel(event: Event, listener: () -> Unit): Pair<Flow<Event>, Job> {
        val filteredEvents: Flow<Event> = events.filter { it == event }

        val job = scope.launch {
            log.info("EventManager: start listenChannel")
            // Each subscription collects the whole shared flow and compares with equals itself, so
            // a listener runs once for every emitted event equal to its own.
            events.collect { data ->
               if (data == event) {
                   listener()
               }
            }

        }
        return Pair(filteredEvents, job)
    }


}
