package app.anchor

import com.prirerex.lite.vibe.app.lib_commons.model.AnchorConfigData

/**
 * The anchor configuration as the server last sent it (the config fetch sets it on every
 * successful anchor request); null until then.
 */
object AnchorConfigHolder {

    @Volatile
    private var config: AnchorConfigData? = null

    @JvmStatic
    fun setConfig(config: AnchorConfigData?) {
        this.config = config
    }

    @JvmStatic
    fun getConfig(): AnchorConfigData? = config
}
