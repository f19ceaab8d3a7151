package callvm

import app.core4.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The call chat's load of its guide sentences, run in the view model's scope. */
class ChatGuideLoadTask(
    private val viewModel: ChatGuideViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.loadGuideSentence()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e(e)
        }
    }
}
