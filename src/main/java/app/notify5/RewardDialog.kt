/*
 * Shows a centred, wrap-content dialog listing the rewards from a parcelled SignRewardData, fires
 * a side effect for each reward type, and closes itself after three seconds. RewardDialogLauncher
 * is the entry point: it packs the data, source and reward type into the fragment arguments, which
 * the lazy properties read back later. initViews fills the list, applies the side effects,
 * schedules the dismissal and reports a "show" event. onDestroy reports the matching close event,
 * and both events go through reportEvent.
 */
package app.notify5

import StringDecoder.StringDecoder as StringDecoder2
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RewardListAdapter
import app.analytics4.EventBuilder
import app.event2.EventBus
import app.model.data.RewardUpdateEvent
import app.ui.decor.SpaceItemDecoration
import app.ui12.ViewAndNetUtil
import app.ui14.BaseDialogFragment
import app.user3.CoinManager
import app.util.text.MapPrinter
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignRewardData
import com.opensource.svgaplayer.SVGAImageView
import app.user3.UserManager
import log.api.Analytics
import app.model.data.VipManagerPlaceholder

class RewardDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var rewardList: RecyclerView

    /**
     * This is null when the arguments or the parcel are missing, and then initViews skips both the
     * list setup and the reward side effects.
     */
    private val rewardData by lazy {
        arguments?.getParcelable<SignRewardData>(StringDecoder2.decode("ra_ddaawtre"))
    }

    /**
     * Bundle.getString with a default returns that default for a missing key or a stored null, so
     * this is null only when arguments itself is null. reportEvent's fallback covers exactly that
     * case.
     */
    private val source by lazy {
        arguments?.getString(StringDecoder2.decode("rr_dfmawore"),
            StringDecoder2.decode("")
        )
    }

    private val rewardType by lazy {
        arguments?.getString(StringDecoder2.decode("ry_dteawpre"),
            StringDecoder2.decode("")
        )
    }

    private val rewardAdapter by lazy {
        RewardListAdapter()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutResId(): Int {
        return R.layout.m9g
    }

    override fun initViews() {
        rootView?.run {
            rewardList = findViewById(R.id.dwy)
            findViewById<SVGAImageView>(R.id.ow7)
        }
        // The adapter and the 6 dp spacing decoration are attached only when reward data exists,
        // so an empty dialog shows a list with no adapter.
        rewardData?.run {
            rewardAdapter.setItems(rewardData?.rewards)
            rewardList.addItemDecoration(
                SpaceItemDecoration(
                    ViewAndNetUtil.dpToPxInt(6), ViewAndNetUtil.dpToPxInt(6), 0, 0, 0, 1
                )
            )
            rewardList.adapter = rewardAdapter
        }


        // Applies the side effect of each granted reward type
        rewardData?.run {
            rewardData?.rewards?.forEach {
                when (it.type) {
                    StringDecoder2.decode("coni") -> {
                        CoinManager.CoinSyncStarter.startCoinSync()
                    }
                    StringDecoder2.decode("fdreacer_") -> {
                        EventBus.post(RewardUpdateEvent())
                    }
                    StringDecoder2.decode("vpi") -> {
                        EventBus.post(VipManagerPlaceholder())
                    }
                }
            }
        }

        // The 3000 ms timer is posted on the list view. dismissAllowingStateLoss lets it close
        // even if the host's state was already saved by then.
        rewardList.postDelayed({ dismissAllowingStateLoss() }, 3000)
        reportEvent(StringDecoder2.decode("shwo"))


    }

    override fun isCancelOnTouchOutside(): Boolean {
        return false
    }



    /**
     * This reports nothing when rewardType is the literal "task". Otherwise it sends the given
     * type, the source and the user level as one event. A dialog that reaches initViews reports
     * twice, once from there and once from onDestroy.
     */
    fun reportEvent(
        type: String) {
        if (rewardType == "task") return
        val sourceValue = source?:StringDecoder2.decode("olpc_oappiinetan")
        val level = UserManager.level.toString()

        val eb = EventBuilder(StringDecoder2.decode("srnreni_agiw_d"))
        MapPrinter.setTwoEncoded("et_netcnoavi", eb, type, "frmo", sourceValue)
        eb.putParam(StringDecoder2.decode("uevlel_ser"), level)

        Analytics.EventDispatcher.dispatch(eb, false, 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        reportEvent(StringDecoder2.decode("csoel"))
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    object RewardDialogLauncher {
        fun show(
            activity: FragmentActivity?,
            data: SignRewardData?,
            source: String?,
            rewardType: String?,
        ) {
            // A missing, finishing or destroyed activity makes the call a silent no-op.
            val validActivity = activity?.takeUnless { it.isFinishing || it.isDestroyed } ?: return

            val fm = validActivity.supportFragmentManager
            val tx = fm.beginTransaction()

            val existingFragment = fm.findFragmentByTag(StringDecoder2.decode("RagiwiCaoledDmral"))

            // When a fragment already holds the tag it is only re-shown, and the new data, source
            // and rewardType are not applied to it.
            existingFragment?.also { tx.show(it) } ?: RewardDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(StringDecoder2.decode("ra_ddaawtre"), data)
                    putString(StringDecoder2.decode("rr_dfmawore"), source)
                    putString(StringDecoder2.decode("ry_dteawpre"), rewardType)
                }
                tx.add(
                    this,
                    StringDecoder2.decode("RagiwiCaoledDmral")
                )
            }

            tx.commitAllowingStateLoss()
        }
    }



}
