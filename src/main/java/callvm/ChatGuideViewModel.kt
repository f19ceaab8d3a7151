package callvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.gson.ServiceFactory
import app.api3.ContentApi
import com.prirerex.lite.vibe.app.lib_commons.model.chat.GuideSentenceInfo
import okhttp3.FormBody

/** The guide sentences (calling prompts) the call chat offers; loaded from the content API. */
class ChatGuideViewModel : ViewModel() {

    val guideSentence = MutableLiveData<GuideSentenceInfo>()

    /** Loads the guide sentences; a failed request leaves the last value. */
    suspend fun loadGuideSentence() {
        val res = ServiceFactory.getService(ContentApi::class.java, true, true)
            .getGuideSentence(FormBody.Builder().build())
        val info = res.data
        if (res.isSuccess && info != null) {
            guideSentence.postValue(info)
        }
    }
}
