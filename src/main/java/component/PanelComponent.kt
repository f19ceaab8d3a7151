package component

/** A part of the chat input panel that follows the panel's screen: resumed, paused and destroyed with it. */
interface PanelComponent {
    fun onResume()

    fun onPause()

    fun onDestroy()
}
