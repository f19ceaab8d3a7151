/*
 * Click listener for a mic user's reward entry that routes to the owner's win-gem or golden-beans
 * callback by matching micIncomeInfo.type; a null income info, another type or an unset callback
 * does nothing.
 */
package app.adapter

import android.view.View
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import app.live.model2.RewardType
import kotlin.jvm.internal.Lambda

class MicRewardClickAction(val owner: TabAdapterBase, val user: LiveMicUserInfo) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        when {
            (user.micIncomeInfo?.type) == RewardType.WIN_GEM.type -> {
                owner.onWinGemClick?.invoke(user)
            }

            (user.micIncomeInfo?.type) == RewardType.GOLDEN_BEANS.type -> {
                owner.onGoldenBeansClick?.invoke(user)
            }

            else -> null
        }
    }
}
