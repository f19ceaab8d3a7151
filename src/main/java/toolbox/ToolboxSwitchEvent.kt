package toolbox

import app.live2.LiveToolboxSwitchType

/** A room toolbox switch turned on or off (ToolboxChannels.switchChanged carries it to the live menu). */
class ToolboxSwitchEvent(private val type: LiveToolboxSwitchType, private val on: Boolean) {
    fun getType(): LiveToolboxSwitchType = type

    fun isOn(): Boolean = on
}
