/*
 * Handles the end of an avatar animation on a BlurFrameLayout. It restores the holder image, sets
 * loading, and hides the animated view. It then tells the layout's scrollAction which of three
 * cases applies, chosen by type and the layout's shouldFresh and shouldLoad flags. In the plain
 * case it also preloads the next item's avatar into ivNext.
 */
package app.banner4

import android.animation.Animator
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.view.BlurFrameLayout
import app.dispatch2.AppUtils
import app.image5.ImageLoader
import app.core4.Logger
import app.dialog.internal.ViewUtils

class AvatarAnimEndListener(val animateEnabled:Boolean, val layout: BlurFrameLayout,val type:String) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // When animateEnabled is true the listener does nothing at all, so the layout stays as the
        // animation left it.
        if (animateEnabled) return
        layout.ivHolder.alpha = 1f
        // An empty type loads the current model's low-resolution avatar URL, while any other type
        // shows only the placeholder resource.
        if (type.isEmpty()){
            ImageLoader.loadUrl(
                layout.ivHolder,
                layout.currentModel?.avatarUrlLow ?: StringDecoder.StringDecoder.decode(""),
                R.mipmap.sm7,
                true
            )
        }else{
            ImageLoader.loadRes(layout.ivHolder.context, layout.ivHolder, R.mipmap.sm7)
        }
        layout.setLoading(true,type.isEmpty())


        ViewUtils.makeInvisible(layout.iv)

        // Each flag is cleared after use, so a later animation end with the same type falls
        // through to the plain branch.
        if (layout.shouldFresh && type == "fresh") {
            layout.scrollAction?.invoke(StringDecoder.StringDecoder.decode("fsehr"))
            layout.shouldFresh = false
            Logger.d(StringDecoder.StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.StringDecoder.decode("flhrso:seseP,") + layout.curPos)
        } else if (layout.shouldLoad && type == "load") {
            layout.scrollAction?.invoke(StringDecoder.StringDecoder.decode("leodomar_"))
            layout.shouldLoad = false
            Logger.d(StringDecoder.StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.StringDecoder.decode("le:,alodsoomes Pr") + layout.curPos)
        } else {
            layout.scrollAction?.invoke(StringDecoder.StringDecoder.decode("slcete"))
            if (layout.curPos == layout.data.size - 2) {
                // 到达倒数第二个
                layout.scrollAction?.invoke(StringDecoder.StringDecoder.decode("ador_olaotum_e"))
            }
            Logger.d(StringDecoder.StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.StringDecoder.decode("seesl,tsolePc:") + layout.curPos)
            // getItem is given currentIndex + 1, and the let body runs only when it returns an
            // item.
            AppUtils.getItem(layout.currentIndex + 1,layout.data)?.let {
                ImageLoader.loadUrl(
                    layout.ivNext,
                    it.avatarUrlLow,
                    R.mipmap.sm7,
                    true
                )
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
