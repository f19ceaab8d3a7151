package app.events

/**
 * Posted on the EventBus when the screen-capture switch changes (true: capture allowed). Nothing in the tree
 * subscribes to it yet.
 */
class CaptureSettingEvent(val enabled: Boolean)
