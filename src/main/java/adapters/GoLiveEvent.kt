package adapters

/**
 * Posted on the app's event bus when the user picks the "go live" entry of a pay method list: the
 * pay screen closes first, then whoever hosts the live entry takes the user there.
 */
class GoLiveEvent
