/*
 * Maps one ClaimGemsResponse onto MeFragment's views. It shows either the banner with the claimed
 * and unclaimed amounts, or the tag and title shown when there are no gems. It then picks texts
 * and a background by card type and records that card type on the fragment and in KvStore. Each
 * view is read through its value and skipped when that is null.
 */
package app.me

import app.gems.ClaimGemsResponse
import app.ui12.KvStore
import app.ui12.ViewAndNetUtil
import app.util7.UiHelper
import com.prirerex.lite.vibe.app.R
import StringDecoder.StringDecoder

class CardStateUpdater(
    private val gems: ClaimGemsResponse,
    private val meFragment: MeFragment
) {
    fun update() {
        // hasGems is false only when both amounts are zero. For example, claimed 0 and unclaimed 3
        // gives true, which shows bannerLayout and hides tagText2 and noticeTitle.
        val hasGems = !(gems.claimedGemsAmount == 0L && gems.unclaimedGemsAmount == 0L)
        
        meFragment.tagText2.value?.let { ViewAndNetUtil.setVisibleOrGone(it, !hasGems) }
        meFragment.bannerLayout.value?.let { ViewAndNetUtil.setVisibleOrGone(it, hasGems) }

        meFragment.tagText3.value?.text = gems.claimedGemsAmount.toString()
        meFragment.noticeText.value?.text = gems.unclaimedGemsAmount.toString()

        meFragment.noticeTitle.value?.let { ViewAndNetUtil.setVisibleOrGone(it, !hasGems) }

        // This is an exact string match, so any other card type takes the else branch.
        val isNewUser = gems.defaultCardType == "new_user_weekly_card"
        if (isNewUser) {
            meFragment.noticeTitle.value?.text = UiHelper.getString4(R.string.j4v)
            meFragment.tagText2.value?.text = UiHelper.getString4(R.string.jaf)
            meFragment.noticeLayout.value?.setBackgroundResource(R.drawable.byr)
            // The no-gems text is the same resource in both branches; only the has-gems text
            // differs by card type.
            meFragment.tagText1.value?.text = if (!hasGems) 
                UiHelper.getString4(R.string.jhf) 
            else 
                UiHelper.getString4(R.string.j7w)
        } else {
            meFragment.noticeTitle.value?.text = UiHelper.getString4(R.string.q71)
            meFragment.tagText2.value?.text = UiHelper.getString4(R.string.jaa)
            meFragment.noticeLayout.value?.setBackgroundResource(R.drawable.by9)
            meFragment.tagText1.value?.text = if (!hasGems) 
                UiHelper.getString4(R.string.jhf) 
            else 
                UiHelper.getString4(R.string.jhc)
        }

        // The same card type is kept on the fragment and handed to KvStore together with a decoded
        // key.
        meFragment.lastPayCallback = gems.defaultCardType
        KvStore.putValue(gems.defaultCardType, StringDecoder.decode("v__alctdbad_prfateiu"))
    }
}
