/*
 * Names the two kinds of change that code can publish and subscribe to.
 */
package com.jalberix.wiatag.domain.event

enum class Event {
    STATUS_CHANGED,
    MESSAGES_COUNT_CHANGED
}
