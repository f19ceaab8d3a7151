/*
 * Opens the shown user's profile web page when userInfo exists, isUser is set and isFirstReview()
 * is false.
 */
package app.profile4

import app.game.web.SuperWinActivity as GameWebActivity
import android.view.View
import app.text.LogChain as TextJoiner
import app.util8.AppUtils

/**
 * 个人中心-链接点击响应事件
 */
class ProfileLinkClick(private val fragment: UserProfileFragment) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val ui = fragment.userInfo

        if (ui != null && ui.isUser && !AppUtils.isFirstReview()) {
            val url = buildString {
                TextJoiner.appendWithLabel(this, GameWebActivity.profileUrl, "&uerag_=dtti")
                // The uid is read from userInfo again and appended after the labeled parameter
                // built from profileUrl.
                append(fragment.userInfo?.uid)
            }
            GameWebActivity.Launcher.start(fragment.requireActivity(), url, false)
        }
    }
}
