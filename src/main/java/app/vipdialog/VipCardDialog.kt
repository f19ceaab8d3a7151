/*
 * Shows a centered promotion dialog built from a VipCardPromotion that is read lazily from the
 * fragment arguments. initViews looks up the views, fills the reward texts, and switches title,
 * icons, colors and backgrounds between two styles based on cardType. It then fills a two-column
 * grid with the non-coin items and formats the coin item's amount. bindData wires the get button
 * to log an event, open VipCardActivity and dismiss, and wires the close icon to dismiss only.
 * bindData uses btnGet and ivClose, which are assigned only in initViews, so initViews must run
 * first.
 */
package app.vipdialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contacts.list.ItemListAdapter
import app.core4.AppResources
import app.core4.ClickUtils
import app.dialog.internal.ViewUtils
import app.image5.ImageLoader
import app.message2.AnalyticsTracker
import app.image5.SpacingItemDecoration
import app.ui14.BaseDialogFragment
import app.ui12.ActivityHelper
import app.ui12.KvStore
import app.util.dpToPxFloat
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity
import com.prirerex.lite.vibe.app.lib_commons.model.ItemList
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardPromotion
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import java.text.DecimalFormat
import java.util.NoSuchElementException
import StringDecoder.StringDecoder

class VipCardDialog : BaseDialogFragment() {
    companion object {}

    lateinit var tvExtraReward: TextView
    lateinit var tvInstantReward: TextView
    lateinit var tvCoinAmount: TextView
    lateinit var tvTitle: TextView
    lateinit var ivLeftIcon: ImageView
    lateinit var ivRightIcon: ImageView
    lateinit var ivCenterIcon: ImageView
    lateinit var bgView: View
    lateinit var btnGet: TextView
    lateinit var tvDesc: TextView
    lateinit var clBlock: ConstraintLayout
    lateinit var rvItems: RecyclerView
    lateinit var ivClose: ImageView

    /**
     * Read once on first access and then cached. It is null when the arguments are missing or hold
     * no parcelable under the key; then the reward texts stay unset, the else style is used and
     * the item block is hidden.
     */
    val promotion by lazy {
        arguments?.getParcelable<VipCardPromotion>(StringDecoder.decode("daat"))
    }

    /**
     * The dialog wraps its content, sits centered and dims what lies behind it by 0.6.
     */
    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.CENTER

    override fun getDimAmount(): Float = 0.6f

    override fun getLayoutResId(): Int = R.layout.mlo

    override fun initViews() {
        // With a null rootView nothing is bound and every lateinit view stays unassigned.
        val view = rootView ?: return

        tvExtraReward = view.findViewById(R.id.hfp)
        tvInstantReward = view.findViewById(R.id.hjg)
        tvCoinAmount = view.findViewById(R.id.hfq)
        tvTitle = view.findViewById(R.id.hfm)
        ivLeftIcon = view.findViewById(R.id.hut)
        ivRightIcon = view.findViewById(R.id.hu9)
        ivCenterIcon = view.findViewById(R.id.obu)
        bgView = view.findViewById(R.id.hzk)
        btnGet = view.findViewById(R.id.hau)
        tvDesc = view.findViewById(R.id.hkw)
        clBlock = view.findViewById(R.id.ow4)
        rvItems = view.findViewById(R.id.olv)
        ivClose = view.findViewById(R.id.o1c)

        // Bind data
        promotion?.let {
            tvExtraReward.text = it.extraRewardAmount.toString()
            tvInstantReward.text = it.instantRewardAmount.toString()
        }
        val context = rootView?.context ?: requireContext()
        
        // Only this exact cardType string selects the first style; a null promotion, a null
        // cardType or any other value takes the else branch.
        val isWeekly = promotion?.cardType == "new_user_weekly_card"
        
        if(isWeekly){
            tvCoinAmount.setTextColor(resources.getColor(R.color.csp, null))
            tvTitle.text = AppResources.getString(R.string.j7s)
            ImageLoader.loadResourceScaled(context,ivLeftIcon, R.mipmap.som,0,52)
            ImageLoader.loadResourceScaled(context,ivRightIcon, R.mipmap.som,0,52)
            ImageLoader.loadResourceScaled(context,ivCenterIcon, R.mipmap.led,0,52)
            bgView.setBackgroundResource(R.mipmap.sov)
            btnGet.setBackgroundResource(R.drawable.bzn)
            btnGet.setTextColor(resources.getColor(R.color.cw_, null))
            tvDesc.setTextColor(resources.getColor(R.color.cxs, null))
            tvTitle.setTextColor(resources.getColor(R.color.cuk, null))

        }else {
            tvTitle.text = AppResources.getString(R.string.jkd)
            ImageLoader.loadResourceScaled(context,ivLeftIcon, R.mipmap.sot,0,52)
            ImageLoader.loadResourceScaled(context,ivRightIcon, R.mipmap.sot,0,52)
            ImageLoader.loadResourceScaled(context,ivCenterIcon, R.mipmap.le6,0,52)
            bgView.setBackgroundResource(R.mipmap.sou)
            btnGet.setBackgroundResource(R.drawable.bzm)
            btnGet.setTextColor(resources.getColor(R.color.cx8, null))
            tvDesc.setTextColor(resources.getColor(R.color.cu7, null))
            tvTitle.setTextColor(resources.getColor(R.color.f25, null))
        }

        val list = promotion?.totalList
        // The item block is shown only when totalList has at least one entry; a null or empty list
        // hides it.
        if (!list.isNullOrEmpty()) {
            ViewUtils.show(clBlock)
            promotion?.let {
                // A decoration is added each time this block runs, spacing 4dp converted to pixels
                // and truncated to Int.
                rvItems.addItemDecoration(SpacingItemDecoration(4.dpToPxFloat().toInt()))

                // This shadows the outer list: the grid gets every item whose itemType is not
                // exactly "coin", in their original order.
                val list = arrayListOf<ItemList>()
                promotion?.totalList?.forEach {
                    if (it.itemType != "coin")
                        list.add(it)
                }
                val adapter = ItemListAdapter(context, list, it.cardType ?: StringDecoder.decode(""))
                rvItems.adapter = adapter
                // The grid has two columns and uses requireContext rather than the local context.
                rvItems.layoutManager = GridLayoutManager(requireContext(), 2)
            }
            // Throws NoSuchElementException when totalList is non-empty but no item returns true
            // from isCoin(), which ends initViews before the coin text is set.
            val coinItem = promotion?.totalList?.let { items ->
                items.firstOrNull { it.isCoin() }
                    ?: throw NoSuchElementException(StringDecoder.decode("Coilatiloo  ccamieennheceg.tmrnep ttn se ationhdte lcn"))
            }

            // Amounts up to 999 print as they are, so 500 gives "500"; larger amounts are passed
            // through DecimalFormat with a decoded pattern, and any exception falls back to
            // toString. A null coinItem or itemAmount puts the text "null" before the decoded
            // suffix.
            tvCoinAmount.text = "${coinItem?.itemAmount?.let { 
                if (it <= 999) it.toString()
                else try {
                    DecimalFormat(StringDecoder.decode("####,")).format(it) ?: it.toString()
                } catch (e: Exception) {
                    it.toString()
                }
            }}${StringDecoder.decode(" tis tu+fO")}"
        } else {
            ViewUtils.hide(clBlock)
        }
    }

    override fun bindData() {
        // The handler logs the card type, or a decoded default, then starts VipCardActivity with a
        // decoded value and EventScene.VipPROMOTION, and dismisses last. The start call receives
        // the fragment's nullable context.
        ClickUtils.setDebouncedClick(btnGet) {
            // 记录点击埋点
            val cardType =promotion?.cardType ?: StringDecoder.decode("")
            AnalyticsTracker.trackEvent(StringDecoder.decode("ccikl"), cardType)
            // 跳转 vip
            VipCardActivity.Launcher.start(context, StringDecoder.decode("7"), EventScene.VipPROMOTION)
            dismiss()
        }

        ClickUtils.setDebouncedClick(ivClose) {
            dismiss()
        }
    }

    /**
     * False is written under a decoded key only when ActivityHelper does not report the activity
     * as invalid; otherwise nothing is stored.
     */
    override fun onPrepare() {
        if (!ActivityHelper.isInvalid(activity)) {
            KvStore.putBoolean(StringDecoder.decode("vopioin_moptr"), false)
        }
    }

}
