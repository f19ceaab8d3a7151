/*
 * Shows a horizontal strip of banners above a web view that loads the selected banner's page. The
 * builder setters write the opened banner into the arguments, and initViews reads them back, marks
 * the matching banner selected and wires the strip. reloadBanner then puts a fresh web view in the
 * container and loads the page. A tap in the adapter changes the selection and loads that page;
 * loadedPositions is shared with BannerScrollListener.
 */
package app.live.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BannerAdapter
import app.callback6.OfflineWebViewClient
import app.core4.Logger
import app.core4.OverlayPermission
import app.core4.setDebouncedClick
import live.audit.WebViewDialog
import app.service.ServiceLocator
import StringDecoder.StringDecoder as StringCodec
import app.text.BuildString as StringBuilders
import app.event3.RequestTimer
import app.ui12.ViewAndNetUtil
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView
import com.prirerex.lite.vibe.app.lib_commons.model.CmsBannerInfo
import com.prirerex.lite.vibe.app.lib_commons.web.JsHelper
import com.prirerex.lite.vibe.app.live.dialog.CmsWebViewWithBannerDialogParams
import java.lang.ref.WeakReference

class CmsBannerDialog :
    BaseDialogFragment() {
    companion object {
        const val INIT_VALUE = 0
    }

    /**
     * Read once on first use, so setter calls after that do not change what is seen here; null
     * when there are no arguments, which leaves the banner list empty.
     */
    private val paramsLazy = lazy {
        arguments?.getParcelable<CmsWebViewWithBannerDialogParams>(StringCodec.decode("CenomWrrVnaiDshPigtmebslaaeaBWiw"))
    }
    /**
     * Public because BannerScrollListener reads the visible range from it; lazy so requireContext
     * is not called before the fragment is attached.
     */
    val layoutManagerLazy = lazy {
        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }
    private val adapterLazy = lazy {
        // Takes banners at first use, so it must first be read after initViews has assigned
        // banners.
        BannerAdapter(R.layout.s7s, banners).apply {
            // On a tap the index becomes the selection and all select flags are redone. Every row
            // is then rebound so the change shows, and the banner's real URL is loaded, or an
            // empty string when it has none.
            selectedChange = { index, item ->
                selectedIndex = index
                updateSelection()
                notifyItemRangeChanged(INIT_VALUE, itemCount)
                loadBannerUrl(item.findRealUrl().orEmpty())
            }
        }
    }

    private lateinit var emptyView: View
    private lateinit var bannerList: RecyclerView
    private lateinit var bannerContainer: CardView

    @JvmField
    var banners = emptyList<CmsBannerInfo>()
    @JvmField var selectedIndex = 0

    private var webView: BaseWebView? = null

    /**
     * Maps a position to whether its show event was already logged in the current visible stretch;
     * only BannerScrollListener writes it.
     */
    val loadedPositions = mutableMapOf<Int, Boolean>()

    @JvmField val mainFactory = lazy { RequestTimer() }

    private var openedBannerId = 0
    private var openedUrl: String? = null

    /*
     * The builder form the room's banner strip opens it with (LiveBannerFragment, click action 1):
     * the tapped banner's id and address become the dialog's one banner, written to the arguments
     * the dialog reads in initViews; setDismiss is onDismissCallback.
     */
    fun setBannerId(bannerId: Int): CmsBannerDialog = apply {
        // Call before showing, since Fragment.setArguments throws once the fragment is added and
        // its state saved.
        openedBannerId = bannerId
        putOpenedBanner()
    }

    fun setUrl(url: String?): CmsBannerDialog = apply {
        openedUrl = url
        putOpenedBanner()
    }

    fun setDismiss(callback: () -> Unit): CmsBannerDialog = apply { onDismissCallback = callback }

    /**
     * Both values are kept in fields and the whole Bundle is rebuilt, so the setters chain in
     * either order. Example: setBannerId(7).setUrl(u) gives one banner with id 7 and address u,
     * and initViews selects index 0.
     */
    private fun putOpenedBanner() {
        val banner = CmsBannerInfo(bannerId = openedBannerId, clickUrl = openedUrl)
        arguments = Bundle().apply {
            putParcelable(
                StringCodec.decode("CenomWrrVnaiDshPigtmebslaaeaBWiw"),
                CmsWebViewWithBannerDialogParams(openedBannerId, listOf(banner), StringCodec.decode(""))
            )
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.mhy
    }

    override fun initViews() {
        rootView?.apply {
            emptyView = findViewById(R.id.dk4)
            bannerList = findViewById(R.id.d6d)
            bannerContainer = findViewById(R.id.m_e)
        }
        banners = paramsLazy.value?.items.orEmpty()
        // indexOfFirst gives -1 when no banner has the params' bannerId, so no item is marked
        // selected and reloadBanner falls back to the default URL.
        selectedIndex = banners.indexOfFirst {
            val params = paramsLazy.value
            params != null && it.bannerId == params.bannerId
        }
        updateSelection()

        bannerList.apply {
            layoutManager = layoutManagerLazy.value
            adapter = adapterLazy.value
            addOnScrollListener(BannerScrollListener(this@CmsBannerDialog))
        }
        emptyView.setDebouncedClick(action = CmsDismissListener(this))

        reloadBanner()
    }

    fun loadBannerUrl(url: String) {
        // Adds the bannerFrom parameter, or a fallback when there are no params; Uri.Builder
        // encodes the value.
        val finalUrl = Uri.parse(url).buildUpon()
            .appendQueryParameter(StringCodec.decode("br_rfmnnoea"), paramsLazy.value?.bannerFrom ?: StringCodec.decode(""))
            .build()
            .toString()
        Logger.d(
            StringCodec.decode("CenoinmiiVrbDWgateWwBlahse"),
            StringBuilders.concat("l)abn(:rWoigldo aie", StringBuilder(), url, " nwlre:U", finalUrl)
        )
        webView?.loadUrl(
            finalUrl, JsHelper.buildHeaders( )
        )
        val closestIndex = selectedIndex
        val itemWidth = ViewAndNetUtil.dpToPxInt(96)
        // Centres the selected item. Example: on a 1080 px screen at density 3, 96 dp is 288 px,
        // so the offset is (1080 - 288) / 2 = 396 and the item spans 396 to 684.
        val offset = (resources.displayMetrics.widthPixels - itemWidth) / 2
        val manager = (layoutManagerLazy.value as LinearLayoutManager)
        manager.scrollToPositionWithOffset(closestIndex, offset)
    }

    fun updateSelection() {
        // Only the item at selectedIndex is flagged, and none when the index is -1.
        banners.forEachIndexed { index, item ->
            item.select = selectedIndex == index
        }
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    fun createWebView(): BaseWebView {
        return BaseWebView(requireContext(), null).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            
            OverlayPermission.webDebugInit()

            this.webViewClient = OfflineWebViewClient(
                delegate = WebViewErrorClient(this@CmsBannerDialog)
            )
            
            val activity =
             getActivity() as? AppCompatActivity
            val parent = dialog
            // Attachment to WebViewDialog happens only when the host is an AppCompatActivity and
            // the Dialog exists, and it holds the activity weakly.
            if (activity != null && parent != null) {
                ServiceLocator.get(WebViewDialog::class.java).attach(
                    WeakReference(activity), this, parent
                )
            }
        }
    }

    fun reloadBanner() {
        try {
            // Clearing the container first keeps a single web view in it, and the new one becomes
            // webView.
            bannerContainer.removeAllViews()
            createWebView().also {
                webView = it
                bannerContainer.addView(it)
            }
            loadBannerUrl(
                url = banners.getOrNull(selectedIndex)?.findRealUrl() ?: StringCodec.decode("")
            )
        } catch (e: Throwable) {
            // Any failure, including bannerContainer not yet being set, is logged and not
            // rethrown.
            Logger.e(StringCodec.decode("CenoinmiiVrbDWgateWwBlahse"), StringCodec.decode("Fo arbddlaee wVolWet iei"), e)
        }
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        // Clearing the flags makes banners log their show events again when the view is rebuilt.
        loadedPositions.clear()
        super.onDestroyView()
    }

    /**
     * -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun getWidth(): Int = -1
    override fun getHeight(): Int = -1
}
