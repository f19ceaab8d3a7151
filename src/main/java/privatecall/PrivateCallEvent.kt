package privatecall

/**
 * A private call started (calling true) or ended.
 */
class PrivateCallEvent(val calling: Boolean)
