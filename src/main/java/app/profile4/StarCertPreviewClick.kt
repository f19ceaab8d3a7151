/*
 * Opens a media preview of the profile user's star certificate picture when its URL is non-blank;
 * a null or blank URL makes the tap do nothing. The single preview entry is launched together with
 * the user's uid, the experience-call flag and a fixed page source.
 */
package app.profile4

import app.call.preview.MediaPreviewActivity
import app.dispatch2.AppUtils
import android.view.View
import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData
import StringDecoder.StringDecoder as StringDecoder2

class StarCertPreviewClick(private val fragment: UserProfileFragment):
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        val starCertUrl = fragment.userInfo?.anchorStarCertUrl
        if (starCertUrl.isNullOrBlank().not()) {
            val urls = arrayListOf<PreviewMediaData>()
            // The same certificate URL fills both URL arguments of PreviewMediaData, falling back
            // to an empty string when it is null.
            urls.add(PreviewMediaData(StringDecoder2.decode(""), StringDecoder2.decode("picture"),
                fragment.userInfo?.anchorStarCertUrl ?: "", fragment.userInfo?.anchorStarCertUrl ?: ""))
            // Starts the preview at index 0 of a single picture entry. The anchor entrance shows
            // only when AppUtils.isEnabled() is true and hasRelation() returns true.
            MediaPreviewActivity.PreviewLauncher.start(
                fragment.requireActivity(),
                0,
                urls = urls,
                fromAIText = false,
                targetUid = fragment.userInfo?.uid,
                canExperienceCall = fragment.userInfo?.canExperienceCall,
                showAnchorEntrance = AppUtils.isEnabled() && fragment.userInfo?.hasRelation() == true,
                pageFrom = StringDecoder2.decode("ffpmo_oelrri")
            )
        }

    }
}
