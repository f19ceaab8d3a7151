/*
 * Routes clicks from several screens through a single View.OnClickListener, choosing the behaviour
 * by clickType. Each branch casts target to the type it expects, so a clickType paired with the
 * wrong target throws ClassCastException. The email branch reports the entered name and email,
 * caches them and stores them on the pending order, then hands the order to the router. The
 * check-limit branch tallies flags over the adapter items and opens a confirmation dialog whose
 * action receives the counters. The remaining branches close a dialog or panel.
 */
package app.payment.click

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import app.core.Holder
import app.core.Logger
import app.core.FileCache
import app.lifecycle.PaySdkContext as ContextProvider
import app.lifecycle.PayRequest as PayManager
import app.lifecycle.PayRouter
import app.pay.img.email.EmailInputActivity
import app.crypto.PayReporter.EventReporter
import app.live.room3.HighlightsPresenter
import app.calendar.MomentDialogs
import floatwindow.FloatWindowManager as DialogManager
import app.ui.dialog.AlertDialogs
import app.ui12.ViewAndNetUtil
import app.util7.UiHelper
import app.message2.AnalyticsTracker
import app.splash2.VideoGridFragment
import app.splash2.VideoGridFragment.CheckLimitAction
import app.core4.Logger as LogModule
import zentaria.LiveRoomPanel
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import com.luck.picture.lib.camera.CustomCameraView
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * 点击事件处理器
 * 用于统一处理多个控件的点击事件
 */
class ClickHandler(val target: Any, val clickType: Int) : View.OnClickListener {

    /**
     * A clickType that matches none of the constants does nothing.
     */
    override fun onClick(view: View) {
        when (clickType) {

            TYPE_EMAIL_VERIFY_BTN -> {
                val activity = target as EmailInputActivity
                val name = activity.nameLayout?.editText?.text
                val email = activity.emailLayout?.editText?.text
                Logger.logDebug(EmailInputActivity.logger, "name is $name and email is $email")
                // toString on a null Editable gives the text "null", so a missing field yields
                // "null" here rather than an empty string.
                val s = activity.nameLayout?.editText?.text.toString().trim()
                val s1 = activity.emailLayout?.editText?.text.toString().trim()
                val request = Holder.INSTANCE.adapter
                if (request != null) {
                    val manager = request as PayManager
                    Logger.logDebug(PayRouter.TAG, StringDecoder.decode("fYi suiK Cpinnht"))
                    val hostActivity = manager.activityRef.get() as android.app.Activity?
                    val router = manager.manager
                    // If activityRef returns no activity, the router shows an error and nothing is
                    // cached or dispatched.
                    if (hostActivity == null) {
                        router.showError(StringDecoder.decode("au snl tlic"))
                    } else {
                        val applicationContext = ContextProvider.get().applicationContext
                        val order = manager.order
                        // The event is reported only when both the order and the application
                        // context exist.
                        if (order != null && applicationContext != null) {
                            val extra = order.phoneNumber
                            val extraValue = if (TextUtils.isEmpty(extra)) StringDecoder.decode("") else extra
                            EventReporter.getInstance().report(
                                applicationContext,
                                StringDecoder.decode("ksihcifyn_"), order.uid,
                                StringDecoder.decode("g_pem_ydiaam"), order.mid,
                                StringDecoder.decode("mi_doed_rr"), order.orderId,
                                StringDecoder.decode("udi"), order.uid,
                                StringDecoder.decode("aonmtu"), order.payAmount,
                                StringDecoder.decode("unti"), order.unit,
                                StringDecoder.decode("pnoeh"), extraValue,
                                StringDecoder.decode("c_allbklrcau"), order.callbackUrl,
                                StringDecoder.decode("pnahnl_yeca"), manager.callerTag,
                                StringDecoder.decode("ci_daenhln"), order.channelId,
                                StringDecoder.decode("omaed_rrne"), order.orderName,
                                StringDecoder.decode("pakd_m_ynsa"), StringDecoder.decode("pay_sdk"),
                                StringDecoder.decode("uesranem_"), s,
                                StringDecoder.decode("eialm"), s1
                            )
                        }
                        // Name and email are written to FileCache under keys built from the order
                        // and two decoded suffixes.
                        FileCache.getInstance(ContextProvider.get())
                            .write(PayRouter.buildKey(order, StringDecoder.decode("k_a_cneyemyk")), s)
                        FileCache.getInstance(ContextProvider.get())
                            .write(PayRouter.buildKey(order, StringDecoder.decode("kleyeky_iac_m")), s1)
                        // The order is updated before dispatch so that the router receives the
                        // values just entered.
                        order.userName = s
                        order.email = s1
                        router.dispatch(manager.channel, hostActivity, order, manager.requestCode)
                    }
                }
                // Runs in every path of this branch, including when there is no request or host
                // activity.
                activity.finish()
            }

            TYPE_CLICK_CHECK_LIMIT -> {
                val fragment = target as VideoGridFragment
                val list = ArrayList<String>()
                val ads = fragment.adapter.items
                // 计数在回调中按引用共享
                val countPopular = Ref.IntRef()
                // The counters cover every item: popularCount counts isPopularVideo, countPopular
                // counts reviewStatus "1", selectedPopular counts selected popular items and
                // countPopular2 counts selected reviewed items. For example, with 5 items, 2
                // popular and 3 reviewed, and one selected item that is popular and reviewed, the
                // values are 2, 3, 1 and 1.
                val popularCount = Ref.IntRef()
                val selectedPopular = Ref.IntRef()
                val countPopular2 = Ref.IntRef()
                // Unchecked cast, so an item of another type fails only when it is read.
                for (video in ads as List<ContentData>) {
                    val isPopular = video.isPopularVideo
                    if (isPopular) {
                        popularCount.element++
                    }
                    val isReviewed = video.reviewStatus == "1"
                    if (isReviewed) {
                        countPopular.element++
                    }
                    if (video.isSelect) {
                        if (isReviewed) {
                            countPopular2.element++
                        }
                        if (isPopular) {
                            selectedPopular.element++
                        }
                        val id = video.itemId
                        if (id != null) {
                            // Selected items without an itemId are still counted but are left out
                            // of list.
                            list.add(id)
                        }
                    }
                }
                LogModule.instance.d(
                    StringDecoder.decode("dUnqlodoVCirprldateoelo-"),
                    StringDecoder.decode("Pddssei=oVae") + countPopular.element + ",=ppaloru" + popularCount.element
                )
                // The dialog opens only if at least one selected item has an id.
                if (list.isNotEmpty()) {
                    val color = fragment.context.getColor(R.color.fmb)
                    // CheckLimitAction receives the IntRef objects themselves, so any change it
                    // makes is seen through the same references.
                    AlertDialogs.createAlertDialog(
                        fragment.activity,
                        UiHelper.getString4(R.string.q7t), null,
                        CheckLimitAction(fragment, ads, list, selectedPopular, popularCount, countPopular2, countPopular),
                        color,
                    )
                }
            }

            TYPE_SPLASH_DIALOG_CLOSE -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }

            TYPE_PANEL_CLOSE -> {
                // 处理面板关闭逻辑
                (target as LiveRoomPanel).hidePanel(true)
            }

            // If a float window with the decoded tag exists, its R.id.m2g view is hidden.
            // MomentDialogs is then shown for the room and a click event is sent.
            TYPE_HL_DIALOG_CLOSE -> {
                val presenter = target as HighlightsPresenter
                val dialog = DialogManager.find(StringDecoder.decode("t_lagih_evghi"))
                val itemView = dialog?.getView()?.findViewById<View>(R.id.m2g)
                if (itemView != null) {
                    ViewAndNetUtil.setVisibleOrGone(itemView, false)
                }

                MomentDialogs.show(
                    presenter.host,
                    presenter.roomViewModel.roomName, false
                )

                AnalyticsTracker.sendPairTwentyFour(StringDecoder.decode("ccikl"), StringDecoder.decode("aconrh"))
            }

        }
    }

    /**
     * Each value selects one branch of onClick and must be paired with the target type that branch
     * casts to.
     */
    companion object {
        const val TYPE_EMAIL_VERIFY_BTN: Int = 0 // 姓名邮箱提交
        const val TYPE_CLICK_CHECK_LIMIT: Int = 1 //审核弹框
        const val TYPE_SPLASH_DIALOG_CLOSE: Int = 2 // 弹窗关闭
        const val TYPE_PANEL_CLOSE: Int = 3 // 面板关闭
        const val TYPE_HL_DIALOG_CLOSE: Int = 4 // 隐藏弹窗视图
    }


}
