package com.prirerex.lite.vibe.app.thirdlib.nimsdk.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.settings4.UserStatus2

/**
 * The chat screen's title: the usual row (ChatTitleDefaultView) or, while the users have intimacy,
 * the intimacy title (ChatTitleIntimacyView) — setTitleType picks which one shows. The avatar, the
 * name and the report icon of the usual row call the chat's handlers.
 */
class ChatTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class TitleType { Default, Intimacy }

    @JvmField val defaultView: ChatTitleDefaultView? = ChatTitleDefaultView(context)
    @JvmField val intimacyView: ChatTitleIntimacyView? = ChatTitleIntimacyView(context).apply { visibility = View.GONE }

    var onAvatarClick: (() -> Unit)? = null
    var onTitleClick: (() -> Unit)? = null
    var onReportClick: (() -> Unit)? = null

    /** Hears the intimacy banner's items come and go. */
    var tipsListener: ChatTitleIntimacyListener?
        get() = intimacyView?.listener
        set(value) {
            intimacyView?.listener = value
        }

    /** Top padding of the usual row (the status bar's height on a full screen chat). */
    var defaultTitlePaddingTop: Int = 0
        set(value) {
            field = value
            defaultView?.let { it.setPadding(it.paddingLeft, value, it.paddingRight, it.paddingBottom) }
        }

    init {
        addView(defaultView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(intimacyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        defaultView?.avatar?.setOnClickListener { onAvatarClick?.invoke() }
        defaultView?.titleText?.setOnClickListener { onTitleClick?.invoke() }
        defaultView?.reportIcon?.setOnClickListener { onReportClick?.invoke() }
    }

    fun setTitleType(type: TitleType) {
        defaultView?.visibility = if (type == TitleType.Default) View.VISIBLE else View.GONE
        intimacyView?.visibility = if (type == TitleType.Intimacy) View.VISIBLE else View.GONE
    }

    fun setBanner(items: List<ChatTitleIntimacyView.BannerItem>) {
        intimacyView?.setBanner(items)
    }

    fun setOnlineStatus(status: UserStatus2?) {
        defaultView?.setOnlineStatus(status)
    }
}
