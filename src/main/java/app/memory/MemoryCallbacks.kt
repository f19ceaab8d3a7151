/*
 * Receives the system's memory callbacks for the process and passes them on to ImageRecycler. A
 * low-memory signal sets the shared lowMemory flag and then recycles all pending images. A trim
 * request passes its level straight through. Exceptions on either path are logged, not thrown back
 * to the caller. The shared state is held in @JvmField fields, which Java code reads directly.
 */
package app.memory

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import app.image.config.ImageConfig
import app.image.recycle.ImageRecycler
import ComposeTypes.LazyValue
import StringDecoder.StringDecoder as StringDecoder2
import java.util.HashMap

object MemoryCallbacks : ComponentCallbacks2 {

    /** The object itself, under the name the watchers' Java reads it by. */
    @JvmField val instance: MemoryCallbacks = this

    @JvmField val mainHandler: LazyValue<Handler> = LazyValue { Handler(Looper.getMainLooper()) }
    @JvmField val fragmentCache: HashMap<FragmentActivity, FragmentManager.FragmentLifecycleCallbacks> = HashMap()
    @JvmField var appContext: Context? = null
    @JvmField var lowMemory: Boolean = false
    @JvmField var settings: ImageConfig? = null

    /**
     * True only when settings is non-null and its enabled flag is true, so null settings turn
     * debug logging off.
     */
    @JvmStatic
    val isDebugEnabled: Boolean
        get() = settings?.enabled == true

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
        try {
            if (isDebugEnabled) Log.d(ImageRecycler.logTag, StringDecoder2.decode("ooeMmyoLrwn"))
            // Set before recycling, so the flag stays true even if recycling throws; this object
            // never resets it.
            lowMemory = true
            ImageRecycler.recycleAllPending()
        } catch (e: Exception) {
            Log.e(StringDecoder2.decode("MtearenpOMgomayr"), "onLowMemory, e:${e.message}", e)
        }
    }

    override fun onTrimMemory(level: Int) {
        try {
            ImageRecycler.onTrimMemory(level)
        } catch (e: Exception) {
            Log.e(StringDecoder2.decode("MtearenpOMgomayr"), "onTrimMemory, e:${e.message}", e)
        }
    }
}
