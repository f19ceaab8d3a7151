package crashplugin

/**
 * The crash reporter's default plugin loader (plugins registered as services).
 */
typealias DefaultPluginProvider = org.acra.plugins.ServicePluginLoader
