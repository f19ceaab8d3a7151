package app.live.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.core4.ClickUtils
import app.core4.DialogFactory
import app.ui14.RtlDialog
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.GameRankGuideInfo

/**
 * The room game's ranking prompt (GameRankGuideInfo marked to show): a centred dialog whose tap
 * opens the guide's deeplink (DeeplinkClickHandler reports the tap under [show]'s tag) and whose
 * close button or an outside tap closes it.
 */
object ProfileFragment {

    @JvmStatic
    fun show(activity: FragmentActivity, guide: GameRankGuideInfo, tag: String): RtlDialog {
        val dialogView = LayoutInflaterProvider.from(activity).inflate(R.layout.dialog_game_rank_guide, null as ViewGroup?)
        // Built and shown as RankDialogFactory shows its rank popup.
        val dialog = DialogFactory.showCenterDialog(activity, dialogView, false, false, false, false, false, false, 0.0f, 508)
        dialog.setCanceledOnTouchOutside(true)
        ClickUtils.setDebouncedClick(
            dialogView.findViewById<View>(R.id.game_rank_guide_go),
            DeeplinkClickHandler(tag, activity, guide, dialog)
        )
        ClickUtils.setDebouncedClick(dialogView.findViewById<View>(R.id.game_rank_guide_close), DismissOnTap(dialog))
        return dialog
    }
}
