package app.upload4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.gson.ServiceFactory
import app.api3.MeetMatchApi
import app.core4.Logger
import com.prirerex.lite.vibe.app.lib_commons.model.MeetMatchAnchorData
import java.util.concurrent.CancellationException
import StringDecoder.StringDecoder

/**
 * The meet-match screen's view model (MatchCallFragment): asks the server for an anchor by tag and
 * hands the match to [matchData], or the failure text to [toastLiveData] (the screen closes on
 * every toast emission, an empty text included).
 */
class ContactsRepository : ViewModel() {

    /** The matched anchor; every emission starts a call. */
    val matchData = MutableLiveData<MeetMatchAnchorData>()

    /** The failure text of a request that found no anchor (empty when the server gave none). */
    val toastLiveData = MutableLiveData<String>()

    /** The tag of the last request, which [refresh] asks for again. */
    @Volatile
    var lastTag: String? = null

    companion object {
        private const val TAG = "ContactsRepository"

        /**
         * Asks for an anchor of [tag] (the last request's tag when null): a match goes to
         * [matchData], anything else to [toastLiveData].
         */
        @JvmStatic
        suspend fun sendRequest(repository: ContactsRepository, tag: String?): Any? {
            val requestTag = tag ?: repository.lastTag ?: StringDecoder.decode("")
            repository.lastTag = requestTag
            try {
                val api = ServiceFactory.getService(MeetMatchApi::class.java, true, true)
                // MeetMatchApi's Java method takes a continuation last, so Kotlin calls it as a
                // suspend function.
                val response: api.ApiResponse<MeetMatchAnchorData>? = api.getAnchorByTag(requestTag)
                val data = response?.data
                if (response != null && response.isSuccess && data != null) {
                    repository.matchData.postValue(data)
                } else {
                    repository.toastLiveData.postValue(response?.msg ?: StringDecoder.decode(""))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.ErrorLogger.e(TAG, e.toString())
                repository.toastLiveData.postValue(StringDecoder.decode(""))
            }
            return kotlin.Unit
        }

        /** Asks again for the last request's tag. */
        @JvmStatic
        suspend fun refresh(repository: ContactsRepository): Any? = sendRequest(repository, null)
    }
}
