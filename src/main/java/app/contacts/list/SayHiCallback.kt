package app.contacts.list

import android.view.View
import android.widget.ImageView
import api.ApiResponse
import com.opensource.svgaplayer.SVGAImageView
import com.prirerex.lite.vibe.app.lib_commons.model.SayHiData
import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity

/**
 * The result of a greeting sent from the video feed's message button: on success the author counts
 * as greeted ([RecoVideoEntity.greetingStatus] 1, so the next tap opens the chat) and the button
 * gives way to its animation, which brings the button back with the chat icon when it ends (the
 * adapter's animation callback). A failed send leaves everything as it was.
 */
class SayHiCallback(
    private val entity: RecoVideoEntity,
    private val msg: ImageView,
    private val animator: SVGAImageView,
) : (ApiResponse<SayHiData>) -> Unit {
    override fun invoke(response: ApiResponse<SayHiData>) {
        if (!response.isSuccess) return
        entity.greetingStatus = 1
        msg.visibility = View.GONE
        animator.visibility = View.VISIBLE
        animator.startAnimation()
    }
}
