package app.dispatch3

import android.text.TextUtils
import android.util.Pair
import androidx.camera.view.PreviewView
import androidx.camera.view.eu
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.tg
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.camera.CustomCameraView
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.util.f
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.session.j
import app.billing.PurchaseFlow
import app.debug.CaptureClickListener
import app.chat.list.HomeFragment
import collectionutils.ListUtils
import app.context2.Sdk
import app.core4.SelnorelAbNoch
import app.curves.ClampedCurve
import app.curves.DoubleOperator
import app.functions.Mapper
import app.gallery.MediaLoadListener
import app.media.PathChecks
import app.reporting.PurchaseReporter
import app.tabs2.TabViews
import app.util.RandomUtil
import app.util3.AppUtils
import android.view.View
import com.prirerex.lite.vibe.app.R
import StringDecoder.StringDecoder as StringCodec

/**
 * EventRouter's roles for kinds nothing constructs. EventRouter is built only with a
 * JobTask (JobTask's delayed resume, through ActionTask's Executable), a LiveWallFragment (refresh) and an
 * IxbeNiaFragment2 (the game groups' "more" child click). The roles below work on shrunk library types (NIM's `f.a`
 * transformer over `session.j`, the billing client's `tg` purchases listener, PictureSelector's activity fields,
 * gson's internal ObjectConstructor over `ConstructorConstructor.wN`, CameraX's PreviewView `eu` and the CameraX
 * singleton copy `AppContextHolder` with its INIT_LOCK/initFuture, whose one builder InitCallback nothing constructs)
 * or on types declared nowhere (`functions.Mapper`, `curves.DoubleOperator`/`ClampedCurve`, `gallery.MediaLoadListener`,
 * `tabs2.TabViews.styleFor`, `SelnorelAbNoch`, HomeFragment.TAB_RES_IDS; `debug.CaptureClickListener` is a final
 * class, not an interface). They are dropped from EventRouter's header and their members moved here unchanged.
 * `CallbackToFutureAdapter.Resolver` and `TabLayoutMediator.TabConfigurationStrategy`
 * are public types, moved because their members need the CameraX internals / the undeclared tab helpers and nothing
 * builds those kinds. This file stays out of the build.
 */
internal class EventRouterInternals(@JvmField val delegate: Any?) : CallbackToFutureAdapter.Resolver<Any?>, Mapper,
    DoubleOperator, TabLayoutMediator.TabConfigurationStrategy, ObjectConstructor<Any?>, MediaLoadListener,
    CaptureClickListener, f.a, tg {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = delegate as HomeFragment
        // If TAB_RES_IDS has no entry for this position, the tab is left unconfigured.
        val icon = ListUtils.getOrNull(position, HomeFragment.TAB_RES_IDS) as Int? ?: return
        TabViews.bindTab(fragment, tab, icon, TabViews.styleFor(SelnorelAbNoch.currentVariant()))
    }

    override fun invoke(amount: Double): Double {
        val curve = delegate as ClampedCurve
        // The transfer output is bounded by curve.min and curve.max before it is returned.
        return RandomUtil.clamp(curve.transfer.invoke(amount), curve.min, curve.max)
    }

    override fun transform(input: Any?): Any? = j.jf(delegate as Pair<String, Boolean>, input as IMMessage)

    override fun h1(target: BillingResult, list: MutableList<Purchase?>?) {
        val flow = delegate as PurchaseFlow
        // Only result code 0 is handled. A purchase is reported and passed to the builder only
        // when a product id matches the current order and fE() is 1, once per matching id.
        if (target.h1 == 0) {
            // On result 0 the list and its entries are required to be non-null, or a
            // NullPointerException is thrown.
            list!!.forEach { purchase ->
                purchase!!.cv().forEach { productId ->
                    if (productId == flow.order?.getProductId() && purchase.fE() == 1) {
                        // 成功
                        StringCodec.decode("it")
                        PurchaseReporter.Companion.report(
                            StringCodec.decode("glu_spe_lonomgyaoce"), Sdk.current, flow.order, flow.origin,
                            flow.params, purchase, "null"
                        )

                        val builder = com.android.billingclient.api.p1_2.L()
                        builder.h1 = purchase.oN()
                        builder.h1()
                    }
                }
            }
        }
    }

    override fun onMediaLoaded(result: MutableList<LocalMedia>?, isOnlyCamera: Boolean) {
        val activity = delegate as PictureSelectorActivity
        if (!activity.isFinishing) {
            activity.avo()
            if (activity.axL != null) {
                activity.GK = true
                // A camera-only load that returns nothing calls aZ7() and leaves the grid
                // untouched.
                if (isOnlyCamera && result!!.size == 0) {
                    activity.aZ7()
                } else {
                    val oldSize = activity.axL.getSize()
                    val resultSize = result!!.size
                    // aFN is increased by the old grid size before the checks below, so the sum of
                    // grid sizes across loads feeds the merge test.
                    activity.aFN += oldSize
                    // A result smaller than what is already shown leaves the grid data unchanged,
                    // and only the empty-state check below runs.
                    if (resultSize >= oldSize) {
                        // Items are merged only when the grid already has items, the result is
                        // larger, and the running total in aFN differs from the result size.
                        // Otherwise the whole grid is replaced.
                        if (oldSize > 0 && oldSize < resultSize && activity.aFN != resultSize) {
                            val first = result[0]
                            val gridAdapter = activity.axL
                            val shownFirst = if (gridAdapter.getSize() > 0) gridAdapter.mediaList[0] else null
                            // Same first item (by path, or by file name for content paths): replace; otherwise append.
                            if (shownFirst != null && first != null && (shownFirst.path.equals(first.path)
                                        || PathChecks.startsWithKnownScheme(first.path)
                                        && PathChecks.startsWithKnownScheme(shownFirst.path)
                                        && !TextUtils.isEmpty(first.path)
                                        && !TextUtils.isEmpty(shownFirst.path)
                                        && first.path.substring(first.path.lastIndexOf(StringCodec.decode("/")) + 1) ==
                                        shownFirst.path.substring(shownFirst.path.lastIndexOf(StringCodec.decode("/")) + 1))
                            ) {
                                activity.axL.bindData(result)
                            } else {
                                activity.axL.getData().addAll(result)
                            }
                        } else {
                            activity.axL.bindData(result)
                        }
                    }
                    // The empty-state view is checked after every load, including loads that left
                    // the data unchanged.
                    if (activity.axL.isDataEmpty()) {
                        activity.bdD(R.drawable.k66, activity.getString(R.string.q0t))
                    } else {
                        if (activity.XV.visibility == View.VISIBLE) {
                            activity.XV.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onClick() {
        // The click only requires the delegate to be the camera view; nothing else happens.
        delegate as CustomCameraView
    }

    override fun construct(): Any? = ConstructorConstructor.wN(delegate as String)

    override fun attachCompleter(l: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val holder = delegate as AppContextHolder
        // The listener is added while holding INIT_LOCK, so it is registered under the same lock
        // that guards initFuture.
        synchronized(AppContextHolder.INIT_LOCK) {
            AppContextHolder.initFuture.addListener(DispatchRunnable(0, holder, l), AppUtils.getDefaultInstance())
        }

        // CallbackToFutureAdapter uses this return value only as the future's debug label.
        return "CameraX shutdown"
    }

    override fun apply(input: Any?): Any? {
        (delegate as eu).h1(PreviewView.StreamState.STREAMING)
        return null
    }
}
