package app.config3

/**
 * The payment SDK's settings, handed to Sdk.init: the payment config address read from the app's
 * configuration, when it has one (null otherwise).
 */
class Settings2 private constructor(val secondaryUrl: String?) {

    class Builder {
        var secondaryUrl: String? = null

        fun build(): Settings2 = Settings2(secondaryUrl)
    }
}
