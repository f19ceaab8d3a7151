package app.upload4

/**
 * The coin payment screen's mode: the tab it opens on. The user config's pay settings set it
 * (their default tab) whenever the config arrives; 0 until then.
 */
object CoinPayModules {

    @JvmStatic
    fun getMode(): Int = ModeHolder.getMode()

    object ModeHolder {
        @Volatile
        private var mode: Int = 0

        @JvmStatic
        fun getMode(): Int = mode

        @JvmStatic
        fun setMode(mode: Int) {
            this.mode = mode
        }
    }
}
