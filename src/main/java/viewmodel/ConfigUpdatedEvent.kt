package viewmodel

/**
 * The user settings were loaded: config is the new value, fromCache whether it came from the local copy rather than the server.
 */
class ConfigUpdatedEvent(val config: com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData?, val fromCache: Boolean)
