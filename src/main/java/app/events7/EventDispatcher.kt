package app.events7

import app.proto2.AnchorUidMessage2
import app.proto2.ReportEvent
import channels.ChannelRelay

/**
 * The summon pushes SummonManager observes: each [AnchorUidMessage2] published on [dialogEvents]
 * (an anchor summoning the user) opens the summon dialog, each [ReportEvent] published on
 * [reportEvents] is reported as the event it names. Nothing in the app publishes on them yet.
 */
object EventDispatcher {
    @JvmField
    val dialogEvents: ChannelRelay<AnchorUidMessage2> = ChannelRelay()

    @JvmField
    val reportEvents: ChannelRelay<ReportEvent> = ChannelRelay()
}
