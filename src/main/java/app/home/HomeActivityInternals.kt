package app.home

import android.animation.ObjectAnimator
import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.core.home.entry.guide.GuideActivity
import app.game.web.SuperWinActivity as WebActivity
import chatnav.ChatNavigator
import com.prirerex.lib.images.LayoutInflaters
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp
import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView
import com.prirerex.lite.vibe.app.lib_commons.web.JsHelper
import app.core4.ActivityTracker as ActivityStack
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import push.PushRoomEvent
import utils.Ext
import StringDecoder.StringDecoder

/**
 * A member moved unchanged out of [HomeActivity]: the event-bus subscriber for
 * push.PushRoomEvent, which nothing in the tree constructs or posts; it opens the tutorial page
 * `WebActivity.tutorialUrl`, a page address that SuperWinActivity does not declare and that only hidden strings
 * could settle. This file stays out of the build.
 */
object HomeActivityInternals {

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPushRoomEvent(event: PushRoomEvent) {
    if (event.code == 8204) {
      val top = ActivityStack.current
      if (top != null && top is GuideActivity) {
        val tutorialUrl = WebActivity.tutorialUrl
        val dialogView = LayoutInflaters.from(top).inflate(R.layout.mhe, null)
        val dialog = Dialog(top, R.style.w23)
        dialog.setContentView(dialogView)
        val tInfoWebView = dialogView.findViewById<BaseWebView>(R.id.m_c)
        val dialogRoot = dialogView.findViewById<View>(R.id.m5j)
        val inside = dialogView.findViewById<CardView>(R.id.dl2)
        val window = dialog.window
        if (window != null) {
          val animationHeight = Ext.roundPx(ChatNavigator.screenHeight(top) * 0.6858974f)
          dialogRoot.setOnClickListener { dialog.dismiss() }
          val settings = tInfoWebView?.settings
          settings?.javaScriptEnabled = true
          settings?.domStorageEnabled = true
          tInfoWebView?.addJavascriptInterface(
            ComInfoJsImp(top as AppCompatActivity, tInfoWebView, dialog),
            StringDecoder.decode("DaiJgtsn")
          )
          tInfoWebView?.loadUrl(tutorialUrl, JsHelper.headers())
          tInfoWebView?.isLongClickable = false
          tInfoWebView?.setOnLongClickListener { true }
          window.setGravity(80)
          window.setBackgroundDrawableResource(R.color.fta)
          val lp = window.attributes
          lp.width = -1
          lp.height = -1
          lp.flags = 32
          dialog.window?.attributes = lp
          dialog.setOnDismissListener { tInfoWebView?.destroy() }
          dialog.show()
          ObjectAnimator.ofFloat(inside, View.TRANSLATION_Y, animationHeight, 0f).setDuration(150L).start()
          (top as FragmentActivity).lifecycleScope.launch {
            delay(150L)
            inside.translationY = 0f
          }
        }
      }
    }
  }
}
