package app.upload.model

/**
 * Posted on the event bus when the room's game panel opens or closes. [isOpen]: the game is open
 * (readers also call it visible, isActive, playing, isGameOpen, gameActive, isShowing, value, or
 * isHidden for what the open game hides); [keepBanner] (read as flag): the game banner stays;
 * [showFreeGem]: the free-gem offer is shown with it.
 */
class GameStatusEvent(
    val isOpen: Boolean,
    val keepBanner: Boolean = false,
    val showFreeGem: Boolean = false,
) {
    /**
     * The constructor callers use with a defaults mask, as Kotlin's default arguments are spelled
     * from Java: bit 1 set leaves [keepBanner] false; [showFreeGem] keeps its default. The room
     * game bridge passes the same three values by name (isVisiable, isAudio, silentDuration).
     */
    constructor(isVisiable: Boolean, isAudio: Boolean, silentDuration: Int) :
        this(isVisiable, if (silentDuration and 2 != 0) false else isAudio, false)

    val visible: Boolean get() = isOpen
    val isActive: Boolean get() = isOpen
    val playing: Boolean get() = isOpen
    val isGameOpen: Boolean get() = isOpen
    val gameActive: Boolean get() = isOpen
    val isShowing: Boolean get() = isOpen
    val value: Boolean get() = isOpen
    val isHidden: Boolean get() = isOpen
    val flag: Boolean get() = keepBanner
    /** [keepBanner] as the game panel reads it: the current game stays on (posted when the same game starts again). */
    val hasGame: Boolean get() = keepBanner
    /** [keepBanner] as the live game panel reads it: false events are ignored (the minimize posts (false, true), which hides the panel). */
    val changed: Boolean get() = keepBanner

    override fun toString(): String = "GameStatusEvent(isOpen=$isOpen, keepBanner=$keepBanner, showFreeGem=$showFreeGem)"
}
