package app.upload4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.gson.ServiceFactory
import app.api3.AccountApi
import app.core4.Logger
import app.user3.UserManager
import http.RequestParams

/**
 * The profile pages' avatar and album model (the web profile bridge ComInfoJsImp): an uploaded
 * picture becomes the signed-in user's avatar, album pictures are removed, the new user's welcome
 * message is asked for, and the video content uploads report on [videoLiveData].
 */
class AvatarViewModel : ViewModel() {

    /** A finished video content upload: its url, its content item id and the review's score. */
    val videoLiveData = MutableLiveData<PayInfo2>()

    /**
     * Makes the uploaded picture [url] (content item [itemId], upload [type]) the signed-in user's
     * avatar: UserManager keeps it, under review for anchors.
     */
    suspend fun updateAvatar(url: String, type: String, itemId: String?) {
        Logger.d(TAG, "avatar $type $itemId")
        UserManager.updateAvatar(url)
    }

    /**
     * Removes the album picture [imageUrl]: the backend's album call is not in the tree (no host
     * here), so the request is only logged.
     */
    fun deleteAlbum(imageUrl: String) {
        Logger.d(TAG, "album $imageUrl")
    }

    /** Asks the server to send the new user's welcome message ([type]: the page's welcome kind). */
    suspend fun sendYxWelcome(type: Int) {
        try {
            ServiceFactory.create(AccountApi::class.java, true, true).sendWelcome(RequestParams.common())
        } catch (e: Exception) {
            Logger.e(TAG, "$type $e")
        }
    }

    companion object {
        private const val TAG = "AvatarViewModel"
    }
}
