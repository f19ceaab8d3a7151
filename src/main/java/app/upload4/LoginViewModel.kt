package app.upload4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import java.io.File

/**
 * The feedback screen's view model (WebLoginActivity). A picked file goes through UploadCheckJob
 * (upload_tmp, then the PUT in FileUploadJob); the form is sent by submitFeedback.
 */
class LoginViewModel : ViewModel() {

    /** False once an upload has ended without a result (rejected, failed or errored). */
    @JvmField
    val loading = MutableLiveData<Boolean>()

    /** The message of a failed upload. */
    @JvmField
    val errorMessage = MutableLiveData<String>()

    /** One uploaded attachment, posted from the IO thread. */
    @JvmField
    val uploadedContent = MutableLiveData<ContentData>()

    /** Whether the last feedback submission succeeded. */
    @JvmField
    val submitResult = SubmitResult()

    /** A result that may be published from any thread. */
    class SubmitResult : MutableLiveData<Boolean>() {
        fun publish(success: Boolean) {
            postValue(success)
        }
    }

    companion object {
        /** The name upload_tmp is asked for: the picked file's name. */
        @JvmStatic
        fun encodeFile(viewModel: LoginViewModel, file: File): String = file.name
    }
}
