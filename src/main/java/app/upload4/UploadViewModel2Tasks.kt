package app.upload4

import app.upload3.UploadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The recording screen's view model calls (IxreVioActivity and its row handlers) over the tree's
 * coroutine bodies, which nothing launched before: one item's upload ([FileUploadCoroutine]), the
 * recording list load ([IncomeLoadTask], publishes uploadItems) and the batch submit
 * ([PendingUploadTask], reports through resultLiveData).
 */
suspend fun UploadViewModel2.upload(task: UploadTask) = FileUploadCoroutine(task, this).run()

suspend fun UploadViewModel2.loadIncomeRecord() = coroutineScope {
    (IncomeLoadTask(this@loadIncomeRecord, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

suspend fun UploadViewModel2.commitToServer() = coroutineScope {
    (PendingUploadTask(this@commitToServer, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}
