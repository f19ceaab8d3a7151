package live

import com.prirerex.lite.vibe.app.lib_commons.model.LiveStatParamModel

/** Gives the live room's statistics parameters (room type, mode, live id); found through ServiceLocator. */
interface LiveStatProvider {
    fun statParams(): LiveStatParamModel
}
