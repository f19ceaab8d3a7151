package app.ml

import app.download.FileFetcher
import com.facebook.appevents.ml.Utils
import java.io.File

/** The on-device models: each [Task] is one model version, its weights and its rule file. */
object ModelManager {
    class Task(val name: String, val version: Int, val uri: String) {
        var weights: ModelWeights? = null
        var ruleFile: File? = null

        companion object {
            /** Hands the file saved under [key] to [listener]; it is downloaded from [uri] first when missing. */
            fun fetch(uri: String, key: String, listener: FileFetcher.Listener) {
                val dir = Utils.getMlDir() ?: return
                val file = File(dir, key)
                if (file.exists()) {
                    listener.onFileReady(file)
                } else {
                    FileFetcher(uri, file, listener).start()
                }
            }
        }
    }
}
