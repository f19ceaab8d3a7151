package app.live.model

/** An activity notice (subtype 4002), parsed from the message extension; shown when its config version is supported. */
class ActivityNotice {
    var config: Config? = null

    fun config(): Config? = config

    class Config {
        var version: Int? = null

        fun version(): Int? = version
    }
}
