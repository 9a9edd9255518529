/*
 * Declares the one call by which code publishes an Event.
 */
package com.jalberix.wiatag.domain.event

interface EventObservable {
    fun notify(event: Event)
}
