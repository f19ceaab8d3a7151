/*
 * Switches a chat page's title between an intimacy layout and the default one, driven by a
 * nullable purchase record and used as a suspending collector. A non-null record shows the page's
 * emptyView, fills the intimacy view's two icons, badge and level text, sizes its top spacer by
 * screen type and copies the view model's banners into the title. A null record hides emptyView
 * and restores the default title. Nothing runs once ActivityHelper judges the fragment's context
 * invalid.
 */
package app.chat

import android.view.View
import app.core4.Logger as LogModule
import app.gift4.PurchaseRecord
import app.image5.ImageLoader
import StringDecoder.StringDecoder
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil.dpToPxInt
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.prirerex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleIntimacyView
import com.prirerex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleView

class ChatIntimacyUpdater(
    private val chatFragment: ChatFragment2,
    private val mainIconUrl: String?
) : suspend (PurchaseRecord?) -> Unit {

    /** Each purchase record the page's flow emits updates the title. */
    override suspend fun invoke(record: PurchaseRecord?) = update(record)

    fun update(record: PurchaseRecord?) {
        if (ActivityHelper.isInvalid(chatFragment.context)) return
        LogModule.d(
            StringDecoder.decode("CenetFtmrrcngahaSe"),
            StringDecoder.decode("cliteidlna clmoate a lct ysit") + record
        )
        if (record != null) {
            val userName = record.product?.userInfo?.avatar
            // toInt drops any fraction, so a value of 12.9 would show as 12 after the text prefix.
            val discountAmount = record.discountAmount.toInt()
            val contactAvatar = record.contact ?: StringDecoder.decode("")
            chatFragment.emptyView?.visibility = View.VISIBLE
            chatFragment.titleView?.setTitleType(
                ChatTitleView.TitleType.Intimacy
            )
            chatFragment.titleView?.let { titleView ->
                val intimacyView = titleView.intimacyView
                if (intimacyView != null) {
                    val context = intimacyView.context
                    // The left icon comes from the constructor's URL and the right icon from the
                    // record's product user avatar. Both use the same placeholder, R.mipmap.st_.
                    ImageLoader.loadWithPlaceholder(context, intimacyView.leftIcon, mainIconUrl, 1.0f, R.mipmap.st_)
                    ImageLoader.loadWithPlaceholder(context, intimacyView.rightIcon, userName, 1.0f, R.mipmap.st_)
                    ImageLoader.loadWithDefaults(context, intimacyView.badgeIcon, contactAvatar)
                    intimacyView.intimacyText.text = StringDecoder.decode("L.V") + discountAmount
                }
            }
            chatFragment.titleView?.let { titleView ->
                val intimacyView = titleView.intimacyView
                val chatScreenType = chatFragment.getChatViewModel().type
                // Default screens take the fragment's top inset minus 8dp. For example, a 96px
                // inset at 3x density gives 96 − 24 = 72px. LiveDialog uses a fixed 6dp. Because
                // this when is an expression, a new screen type needs its own branch here.
                val topSpace = when (chatScreenType) {
                    is ChatScreenType.Default -> chatFragment.topInset() - dpToPxInt(8)
                    is ChatScreenType.LiveDialog -> dpToPxInt(6)
                }
                intimacyView?.setTopSpaceHeight(topSpace)
            }
            chatFragment.titleView?.let { titleView ->
                val labels = chatFragment.getChatViewModel().banners.value
                val bannerItems = labels.map { bannerItem ->
                    ChatTitleIntimacyView.BannerItem(bannerItem.label, bannerItem.description, bannerItem.kind)
                }
                titleView.setBanner(bannerItems)
            }
        } else {
            chatFragment.emptyView?.visibility = View.GONE
            chatFragment.titleView?.setTitleType(ChatTitleView.TitleType.Default)
        }
    }
}
