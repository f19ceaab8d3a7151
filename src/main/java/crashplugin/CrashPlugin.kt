package crashplugin

/**
 * The crash reporter's plugin type: sender factories and the plugin loader are keyed by it.
 */
typealias CrashPlugin = org.acra.plugins.Plugin
