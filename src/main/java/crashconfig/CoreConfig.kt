package crashconfig

/**
 * The crash reporter's core configuration, which plugins check in enabled(config).
 */
typealias CoreConfig = org.acra.config.CoreConfiguration
