package codec

import android.content.res.AssetManager
import java.io.InputStream

/** Asset access of the skin manager. */
object StringDecoder {
    /** Opens the named file of the app's assets for reading. */
    @JvmStatic fun openAsset(assets: AssetManager, name: String): InputStream = assets.open(name)
}
