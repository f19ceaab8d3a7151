package app.config16

/**
 * The entry point ConfigHolder asks the application for: it hands out the common config service
 * (a [ConfigStoreClient] over the report RPC service).
 */
interface AfterCallActionData {
    fun getData(): ConfigStore
}
