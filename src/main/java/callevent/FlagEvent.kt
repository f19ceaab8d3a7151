package callevent

/**
 * Posted when the private call state changes: [isCalling] is true while a private call runs and false
 * once it has ended (the live room then applies a kick it deferred during the call).
 */
class FlagEvent(val isCalling: Boolean)
