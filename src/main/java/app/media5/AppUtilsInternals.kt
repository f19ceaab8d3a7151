package app.media5

import app.gesture.EventContext
import app.gesture.TouchEvent
import app.vector.GameRewardBulletChat

/**
 * Members moved unchanged out of [AppUtils]: copies of library internals (a touch-event
 * replacement rule over app.gesture.TouchEvent/EventContext, and Compose animation-core's internal
 * AnimationVector copy) that nothing in the tree calls and that cannot compile against any public API.
 * This file stays out of the build.
 */
object AppUtilsInternals {

    fun shouldReplaceEvent(event: TouchEvent, lastEvent: TouchEvent?, context: EventContext): Boolean {
        return when {
            lastEvent == null -> {
                // No previous event, we should set.
                true
            }
            // A Start followed by an End always replaces, whatever the positions or priorities.
            lastEvent is TouchEvent.Start && event is TouchEvent.End -> {
                true
            }
            // lastEvent is non-null here because of the first branch. The only pair that reaches
            // else is a new Start after an End, and it never replaces. Equal position and equal
            // priority keep the last event.
            event !is TouchEvent.Start || lastEvent !is TouchEvent.End -> {
                // Replace when the position changed or the previous event has a higher priority.
                (event.x != lastEvent.x || event.y != lastEvent.y) ||
                        lastEvent.priority(context) > event.priority(context) }
            else -> {
                false
            }
        }
    }

    fun cloneVector(vector: GameRewardBulletChat): GameRewardBulletChat {
        return vector.copy().also{
            // Each element of vector is written at the same index of the copy, and the loop is
            // bounded by the copy's size.
            for(i in 0 until it.size()) it.put(vector.get(i), i)
        }
    }
}
