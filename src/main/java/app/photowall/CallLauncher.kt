/*
 * Implements a no-argument function that, when invoked, starts a photo-wall video call to the
 * callee. It first sets the shared AppConstants.BASE_URL to one of two decoded values depending on
 * the caller's living status. It then copies the callee's experience-call flag onto the owning
 * fragment and passes the activity, the callee's uid and the owner's source fields to placeCall.
 */
package app.photowall

import StringDecoder.StringDecoder
import androidx.fragment.app.FragmentActivity
import calling.placeCall
import app.config14.AppConstants
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

class CallLauncher(
    val user: UserInfo,
    val owner: PhotoWallFragment3,
    val callee: UserInfo,
    val activity: FragmentActivity
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        val scene = EventScene.PhotoWallVideo
        // BASE_URL is global state, so the value set here also applies to every later request that
        // reads it.
        if (user.isLivingStatus) {
            AppConstants.BASE_URL = StringDecoder.decode("PlhtaWolo")
        } else {
            AppConstants.BASE_URL = StringDecoder.decode("")
        }
        val canExperienceCall = callee.canExperienceCall
        owner.canExperienceCall = canExperienceCall
        // imageReceptionRebate is true only for a positive callRebateMinute, so 0 or a negative
        // value gives false.
        placeCall(
            activity,
            callee.uid,
            scene = scene,
            isEncoder = callee.canExperienceCall,
            imageReceptionRebate = (0 < callee.callRebateMinute),
            tabSource = owner.tabSource,
            tabId = owner.tabSource,
            callSource = owner.callSource,
    )
    }
}
