package app.user

import api.gson.ServiceFactory
import app.api3.AccountApi2
import app.upload4.UserProfileViewModel2
import app.user3.UserManager
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The avatar screen's upload of a picked picture (MediaSelectCallback launches it on the profile view model's
 * scope): the picture as base64 (UserProfileViewModel2.resolveMediaPath, which reports a picture that is too large)
 * goes through the tree's avatar request (AccountApi2.updateAvatar, as AvatarUploadCall sends it for the sign-up
 * screen). The new avatar's address is posted on infoMessage, which AvatarEditActivity's AvatarUpdateHandler takes as
 * the avatar (closing the loading dialog); a failure goes to postError (errorMessage closes the dialog and shows it).
 * The request's scene is left empty: the edit screen names none.
 */
class ProfileUidFetcherHolder(
    private val viewModel: UserProfileViewModel2?,
    private val media: LocalMedia?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel ?: return
        val base64 = UserProfileViewModel2.resolveMediaPath(vm, media) ?: return
        try {
            val response = ServiceFactory.getService(AccountApi2::class.java, true, false)
                .updateAvatar(UserManager.store.getToken(), base64, "")
            val avatarUrl = response.data?.avatarUrl
            if (response.isSuccess() && !avatarUrl.isNullOrEmpty()) {
                vm.infoMessage.postValue(avatarUrl)
            } else {
                vm.postError(response.msg)
            }
        } catch (e: Exception) {
            vm.postError(e.message)
        }
    }
}
