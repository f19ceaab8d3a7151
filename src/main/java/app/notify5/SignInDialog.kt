/*
 * Shows a centered, dimmed, full-screen dialog with a four-column grid of sign-in rewards and
 * reports sign-in taps to analytics. initViews binds the views and sets up the list. bindData
 * attaches debounced click actions. onPrepare records a timestamp, observes the view model's page
 * index, items and title, and launches a coroutine in the view model's scope. onDestroy cancels
 * the view model's job if it is still active, and the nested launcher either reuses the fragment
 * already registered under its tag or adds a new one that carries the source type.
 */
package app.notify5

import StringDecoder.CoroutineLauncher
import StringDecoder.StringDecoder as StringDecoder2
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SignInIndexAdapter as ListAdapter
import app.analytics4.EventBuilder
import app.core4.ClickUtils
import app.core4.ErrorLogger
import app.dialog.internal.ViewUtils
import app.image5.ImageLoader
import app.lifecycle.ViewModelScopes
import app.ui12.ActivityHelper
import app.ui12.FeatureFlags
import app.ui12.ViewAndNetUtil
import app.ui14.BaseDialogFragment
import app.upload4.PrinoLiaData
import app.upload4.PrivateRoomPriceSetting2
import app.user3.UserManager
import app.util.text.MapPrinter
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.guide.SignInGuide
import log.api.Analytics

class SignInDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField var container: FrameLayout? = null
    var titleView: TextView? = null
    private lateinit var rewardList: RecyclerView
    private lateinit var background: ImageView
    private lateinit var closeButton: ImageView
    lateinit var messageView: TextView
    var signInButton: TextView? = null
    @JvmField
    var guide: SignInGuide? = null

    /**
     * Read on first access from the arguments the launcher puts in place. Bundle.getString returns
     * the given default when the key is missing or maps to null, so a null type from the launcher
     * yields the default.
     */
    val source by lazy {
        arguments?.getString(StringDecoder2.decode("rr_dfmawore"),
            StringDecoder2.decode("")
        )
    }

    val viewModel: PrinoLiaData by viewModels()

    /**
     * Read once, when the instance is constructed. onPrepare writes false under the same key, so
     * instances constructed later read false.
     */
    @JvmField val guideEnabled = FeatureFlags.getBoolean(
        StringDecoder2.decode("k_eiygg_diei_nsun"),
        true
    )

    /**
     * Built lazily when initViews first assigns it. The GuidePostAction listener holds both this
     * dialog and the adapter.
     */
    val adapter by lazy {
        ListAdapter().apply {
            this.guideEnabled = this@SignInDialog.guideEnabled
            listener =
                GuidePostAction(this@SignInDialog, this)
        }
    }

    /**
     * Uses four columns. Only position 6 spans two: positions 0–3 fill the first row, and 4, 5 and
     * 6 fill the second (1 + 1 + 2 = 4).
     */
    private val layoutManager =
        GridLayoutManager(context, 4, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (position == 6) 2 else 1
            }
        }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.6f
    }

    override fun getLayoutResId(): Int {
        return R.layout.s48
    }

    override fun initViews() {
        rootView?.run {
            container = findViewById(R.id.dgm)
            titleView = findViewById(R.id.h5s)
            rewardList = findViewById(R.id.h5t)
            this@SignInDialog.background = findViewById(R.id.h5c)
            closeButton = findViewById(R.id.h5n)
            messageView = findViewById(R.id.h5p)
            signInButton = findViewById(R.id.h5o)
        }
        // This check runs after the views are bound. On an invalid activity the dialog logs,
        // dismisses and returns before creating the guide or configuring the list.
        if (ActivityHelper.isInvalid(activity)) {
            ErrorLogger.log(
                StringDecoder2.decode("SanngIigoDil"),
                StringDecoder2.decode("i awlsteIeiilinlVg")
            )
            dismiss()
            return
        }
        context?.let { guide = SignInGuide(it) }
        ErrorLogger.log(StringDecoder2.decode("SanngIigoDil"), StringDecoder2.decode("i Vw=itngeisIinnVR") + rewardList)
        rewardList.adapter = adapter
        rewardList.layoutManager = layoutManager


        // The background is sized to 288×345 dp, converted to pixels.
        ViewUtils.setSize(background, ViewAndNetUtil.dpToPxFloat(288).toInt(),
            ViewAndNetUtil.dpToPxFloat(345).toInt()
        )
        ImageLoader.loadResourceScaled(
            background.context,
            background, R.mipmap.lx4,
            0,
            52
        )
        (rewardList.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            setMargins(ViewAndNetUtil.dpToPxFloat(19).toInt(),
                ViewAndNetUtil.dpToPxFloat(99).toInt(),
                ViewAndNetUtil.dpToPxFloat(19).toInt(),
                0
            )
            rewardList.layoutParams = this
        }
    }

    /**
     * Touches outside do not close the dialog, and onPrepare also clears isCancelable, so back
     * presses do not either.
     */
    override fun isCancelOnTouchOutside(): Boolean {
        return false
    }

    override fun bindData() {
        ClickUtils.setDebouncedClick(closeButton, CancelClickAction(this))
        // The sign-in action is attached to messageView, not to signInButton.
        ClickUtils.setDebouncedClick(messageView, SignInClickAction(this))
    }

    /**
     * Fires one event with the tap type, the source, a day index and the user level. The day is
     * the first item that canSignIn, minus one. For example, day 3 gives "2". A null list or no
     * signable item gives 0.
     */
    fun reportSignInClick(
        type: String) {
        val sourceValue = source ?: StringDecoder2.decode("olpc_oappiinetan")
        val day = viewModel.items.value
            ?.firstOrNull { it.canSignIn() }
            ?.let { it.day - 1 }
            ?:0
        // This local shadows the source property and holds the day; the property's value travels
        // as sourceValue.
        val source = day.toString()
        val level = UserManager.level.toString()
        val eb = EventBuilder(StringDecoder2.decode("spnuoni__gip_p"))
        MapPrinter.setTwoEncoded("et_netcnoavi", eb, type, "frmo", sourceValue)
        MapPrinter.setTwoEncoded("sdni_ynga_i", eb, source, "uevlel_ser", level)
        Analytics.EventDispatcher.dispatch(eb, false, 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a job that is neither cancelled nor completed is cancelled. The reference is then
        // cleared so later checks see null.
        viewModel.job?.takeUnless { it.isCancelled || it.isCompleted }?.let {
            it.cancel(null)
            viewModel.job = null
            ErrorLogger.d(
                StringDecoder2.decode("SegoVnleinMwIdi"),
                StringDecoder2.decode("cuoobtcnDClnwnaoeJ")
            )
        }
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onPrepare() {
        // With an invalid activity, no timestamp is stored, no observers are added and no load
        // starts.
        if (ActivityHelper.isInvalid(activity)) return
        val currentTimeMillis = System.currentTimeMillis()
        FeatureFlags.putLong(currentTimeMillis, StringDecoder2.decode("k__tnse__goiwnetls_isadayh"))
        isCancelable = false
        viewModel.run {
            // The observers are bound to this dialog's lifecycle, so they stop when it is
            // destroyed.
            pageIndex.observe(this@SignInDialog, PageIndexSetter(this@SignInDialog))
            items.observe(this@SignInDialog, ListUpdateHandler(this@SignInDialog))
            title.observe(this@SignInDialog, TitleUpdater(this@SignInDialog))
            // The coroutine runs in the view model's scope rather than the dialog's, which is why
            // onDestroy cancels viewModel.job itself.
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, PrivateRoomPriceSetting2(this, null), 3)
        }
        if (guideEnabled) {
            FeatureFlags.putBoolean(StringDecoder2.decode("k_eiygg_diei_nsun"), false)
        }
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    object SignInDialogLauncher{
        fun show(
            activity: FragmentActivity?,
            type: String?
        ): SignInDialog? {
            // Returns null when the activity is null, finishing or destroyed.
            val validActivity = activity?.takeUnless { it.isFinishing || it.isDestroyed } ?: return null
            val fm = validActivity.supportFragmentManager
            val tx = fm.beginTransaction()
            val existingFragment = fm.findFragmentByTag(StringDecoder2.decode("SanngIigoDil"))

            // A fragment already found under the tag is only shown. Its arguments are not
            // replaced, so a new type is not passed to it.
            val dialog = existingFragment?.also { tx.show(it) } ?: SignInDialog().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder2.decode("rr_dfmawore"), type)
                }
                tx.add(
                    this,
                    StringDecoder2.decode("SanngIigoDil")
                )
            }

            // Allowing state loss lets the commit go through after state is saved, but the
            // transaction may then be lost on restore.
            tx.commitAllowingStateLoss()
            // Returns null if the fragment under the tag is not a SignInDialog.
            return dialog as? SignInDialog
        }
    }
}
