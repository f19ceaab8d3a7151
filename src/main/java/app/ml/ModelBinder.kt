package app.ml

import app.download.FileFetcher
import java.io.File

/** Receives a task's rule file and binds it, with the weights, to the task. */
class ModelBinder(private val task: ModelManager.Task, private val weights: ModelWeights) : FileFetcher.Listener {
    override fun onFileReady(file: File?) {
        if (file == null) return
        task.weights = weights
        task.ruleFile = file
    }
}
