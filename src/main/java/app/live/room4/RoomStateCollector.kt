/*
 * Applies every emitted room mode to the setup screen. Privileged users get a status text chosen
 * by the mode. The presenter's current mode, title, cover, tag, chat hint, title constraints, game
 * list and option row then follow that mode. When the presenter is null, only the status text can
 * change.
 */
package app.live.room4

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.prirerex.lite.vibe.app.R

import kotlinx.coroutines.flow.FlowCollector

import app.core4.AppResources as Res
import views.gone
import views.visible
import app.image5.ImageLoader
import app.live.room4.RoomModeOption
import role.RoleState
import util.dp

class RoomStateCollector(private val fragment: LiveRoomFragment) : FlowCollector<RoomModeOption> {
    override suspend fun emit(value: RoomModeOption) {
        if (RoleState.isPrivileged()) {
            // Only modeType 2 with status 2 selects the first string. Every other combination
            // selects the second.
            if (value.modeType() == 2 && value.status() == 2) {
                fragment.statusText.text = Res.string(R.string.lz2)
            } else {
                fragment.statusText.text = Res.string(R.string.jqj)
            }
        }

        fragment.presenter?.let {
            it.currentMode = value
            it.titleView.text = value.title()
            ImageLoader.load(
                it.context,
                it.coverView,
                it.coverUrls[value.modeType()] ?: value.coverUrl(),
                8f,
                R.mipmap.st5
            )
            if (value.modeType() == 0 || value.modeType() == 2) {
                it.tagView.visible()
            } else {
                it.tagView.gone()
            }
            // The hint is shown only for modeType 2 while the presenter is not loading.
            val isChat = value.modeType() == 2 && !it.loading
            it.chatHint
                ?.apply {
                    visibility = if (isChat) View.VISIBLE else View.GONE
                }

            val isNormal = value.modeType() == 0
            // Mode 0 places the title above the game list; other modes center it and hide the list
            val gameList = it.gameList
            val gameListLabel = it.gameListLabel
            // The title is repositioned only when both the game list and its label exist.
            if (gameList != null && gameListLabel != null) {
                val param = it.titleView.layoutParams as ConstraintLayout.LayoutParams
                // All three vertical anchors are cleared first, so anchors left over from the
                // previous mode cannot combine with the new ones.
                param.topToTop = ConstraintLayout.LayoutParams.UNSET
                param.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                param.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                if (isNormal) {
                    param.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    param.bottomToTop = gameList.id
                    param.topMargin = dp(6)
                    gameList.visibility = View.VISIBLE
                    gameListLabel.visibility = View.VISIBLE
                } else {
                    param.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    param.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    param.topMargin = 0
                    param.bottomMargin = 0
                    gameList.visibility = View.GONE
                    gameListLabel.visibility = View.GONE
                }
                it.titleView.layoutParams = param
                it.titleView.requestLayout()
            }
            // The option row appears only in mode 0, with no cover chosen under key 0, and only
            // when the mode is enabled.
            it.setOptionVisible(isNormal && it.coverUrls[0] == null && value.isEnabled)
        }
    }
}
