package config

/**
 * The messages the JS-bridge commands send back with code 20001 (bad input) when a parameter of
 * the page's call is missing, has the wrong value or cannot be read. Each names the parameter.
 */
object ConfigStore {

    /** A parameter the command needs is absent or empty. */
    @JvmStatic
    fun missingParam(name: String): String = "missing param: $name"

    /** The same as [missingParam]. */
    @JvmStatic
    fun missingParamMessage(name: String): String = missingParam(name)

    /** The same as [missingParam], for a field of the call's data. */
    @JvmStatic
    fun missingFieldMessage(name: String): String = missingParam(name)

    /** A parameter is present but its value is not one the command accepts. */
    @JvmStatic
    fun invalidParam(name: String): String = "invalid param: $name"

    /** The same as [invalidParam]. */
    @JvmStatic
    fun invalidParamMessage(name: String): String = invalidParam(name)

    /** A parameter could not be read as the type the command expects. */
    @JvmStatic
    fun parseErrorMessage(name: String): String = "failed to parse param: $name"

    /**
     * Prepares Glide's request-options factory before CustomGlideModule hands it to Glide. The tree
     * gives no setting to apply to it, so the factory keeps its own defaults.
     */
    @JvmStatic
    fun configure(factory: com.bumptech.glide.Glide.RequestOptionsFactory) {
    }
}
