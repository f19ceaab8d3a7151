package channels

import toolbox.ToolboxSwitchEvent

/** The live room's toolbox streams: [switchChanged] carries each toolbox switch turned on or off. */
object ToolboxChannels {
    @JvmField
    val switchChanged = ChannelRelay<ToolboxSwitchEvent>()
}
