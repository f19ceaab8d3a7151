/*
 * Feeds a banner carousel with one page per MonthlyCardList entry of a VipCardModel.
 * onCreateHolder inflates the sar layout into a CardHolder that looks up its views once, and
 * onBindView fills it. The card type picks the icon and a text color shared by five labels, and
 * the coin total comes from the card's totalGet rewards. The purchase flag switches between the
 * purchase layout with a running countdown and an expiry-date line. The page list is taken from
 * vipCard when the adapter is built, so reassigning vipCard later does not by itself change the
 * pages.
 */
package app.contacts.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util7.UiHelper
import app.ui12.ViewAndNetUtil
import StringDecoder.StringDecoder
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.VipCardCountDownView
import com.prirerex.lite.vibe.app.lib_commons.model.MonthlyCardList
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardModel
import com.prirerex.lite.vibe.app.lib_commons.widget.ShineTextView
import com.youth.banner.adapter.BannerAdapter
import java.text.SimpleDateFormat
import java.util.Date

class VipCardBannerAdapter(
    val context: Context,
    var vipCard: VipCardModel
) : BannerAdapter<MonthlyCardList, VipCardBannerAdapter.CardHolder>(vipCard.monthlyCardList) {
    
    /**
     * Looks each page view up once per created holder, so binding reuses these references.
     */
    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardIcon: ImageView = view.findViewById(R.id.o11)
        val labelText: TextView = view.findViewById(R.id.hh5)
        val subLabel: TextView = view.findViewById(R.id.hh2)
        val rewardText: TextView = view.findViewById(R.id.hh1)
        val expireText: TextView = view.findViewById(R.id.h6u)
        val coinCountText: ShineTextView = view.findViewById(R.id.hh_)
        val countDown: VipCardCountDownView = view.findViewById(R.id.da7)
        val cardLayout: ConstraintLayout = view.findViewById(R.id.dj2)
    }

    override fun onBindView(holder: CardHolder?, data: MonthlyCardList, position: Int, size: Int) {
        // A null holder is skipped entirely.
        holder?.let { cardHolder ->
            // expireAt 以秒为单位
            val expireTs = data.expireAt
            // expireAt is in seconds, so it is scaled by 1000 to the milliseconds Date expects,
            // e.g. 1,000 s becomes 1,000,000 ms. The decoded pattern formats in the default time
            // zone.
            val timeString = SimpleDateFormat(StringDecoder.decode("yd-dyM-yMy")).format(Date(expireTs * 1000))
            // super_weekly_card uses the jao string and every other type uses j8j. Both receive
            // the formatted date.
            val expireDesc =  UiHelper.getFormattedString(
                if (data.cardType == "super_weekly_card") {
                    R.string.jao
                } else {
                    R.string.j8j
                },
                timeString)
            // cwd is the default color for unmatched card types. The matching branches below
            // overwrite it while choosing the icon.
            var textColor = UiHelper.getColor(R.color.cwd)
            
            // Each of four decoded card types sets its own icon and color. Any other type gets the
            // lly icon with the default color.
            val iconRes = when(data.cardType) {
                StringDecoder.decode("snrodheclm_t_puyra") -> {
                    textColor = UiHelper.getColor(R.color.cyz)
                    R.mipmap.lly
                }
                StringDecoder.decode("loa_cmdhru_yrutnxly") -> {
                    textColor = UiHelper.getColor(R.color.cv2)
                    R.mipmap.llv
                }
                StringDecoder.decode("n_csyu_rdkw_weeraeel") -> {
                    textColor = UiHelper.getColor(R.color.c0l)
                    R.mipmap.llo
                }
                StringDecoder.decode("sedkp_werau_ylrce") -> {
                    textColor = UiHelper.getColor(R.color.cwd)
                    R.mipmap.llu
                }
                else -> {
                    R.mipmap.lly
                }
            }
            
            // Only the first coin entry in totalGet counts. With none, the total shows 0.
            val localCoinItem = data.totalGet.firstOrNull { it.itemType == "coin" }

            val rewardAmount = data.instantRewardAmount
            val totalCoinAmount = localCoinItem?.itemAmount?:0

            cardHolder.cardIcon.setImageResource(iconRes)
            cardHolder.rewardText.text = rewardAmount.toString() + StringDecoder.decode(" rcpei")
            cardHolder.coinCountText.text = totalCoinAmount.toString()
            cardHolder.subLabel.setTextColor(textColor)
            cardHolder.labelText.setTextColor(textColor)
            cardHolder.coinCountText.setTextColor(textColor)
            cardHolder.rewardText.setTextColor(textColor)
            cardHolder.expireText.setTextColor(textColor)

            // The expiry text is written only for purchased cards. For unpurchased cards it keeps
            // its earlier text but is hidden below.
            if(data.isPurchased){
                cardHolder.expireText.text = expireDesc
            }

            // The countdown runs only while the card is not purchased.
            cardHolder.countDown.setAutoCountDown(!data.isPurchased)

            // The purchase layout and the expiry line are driven by opposite flags, so exactly one
            // of them is visible for any card.
            ViewAndNetUtil.setVisibleOrGone(cardHolder.cardLayout, !data.isPurchased)
            ViewAndNetUtil.setVisibleOrGone(cardHolder.expireText, data.isPurchased)
        }
    }
    
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): CardHolder {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches holder views itself.
        return CardHolder(LayoutInflaterProvider.inflater(context).inflate(R.layout.sar, parent, false))
    }
}
