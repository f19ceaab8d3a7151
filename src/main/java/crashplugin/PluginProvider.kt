package crashplugin

/**
 * The crash reporter's plugin loader type: a loader finds the plugins of a given plugin class.
 */
typealias PluginProvider = org.acra.plugins.PluginLoader
