package app.splash2

import albumquery.OnQueryAllAlbumResultListener
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.exoplayer2.util.ListenerSet
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMediaFolder
import executors.TaskExecutor
import mediatasks.LoadAllMediaTask
import medialoader.LoadPageTask
import medialoader.MediaPageLoader
import pagecallback.MediaPageCallback
import pager.PagerFragment
import app.ui14.BaseDialogFragment
import rewards.RewardDialog
import search.SearchPanel
import textutil.TextNormalizer
import urlresolve.UrlResolver
import urltemplate.TemplateLog
import urltemplate.UrlTemplate
import sdkconfig.SdkConfig
import android.view.View
import com.prirerex.lite.vibe.app.R
import app.core4.ClickUtils as Views
import StringDecoder.StringDecoder
import helpers.AppUtils
import app.adapter.ContentAdapterBase as QuickAdapter
import app.tabs2.TabViews as TabStyler
import com.google.android.material.tabs.TabLayout

/**
 * MultiListener's roles that nothing in the tree registers it for and that cannot compile against
 * the libraries' public API or name classes declared nowhere (decisions 15/22/24): the Gson object
 * constructor, the picture selector's album query result, the URL template resolver, the ExoPlayer
 * analytics event and download-requirements listener, the item-child click (reward dialog, search
 * panel), and onConfigureTab's branch for the kinds other than 2 (PagerFragment; only kind 2 is
 * constructed for tabs). Moved here unchanged, out of the build.
 */
class MultiListenerInternals(val target: Any, val kind: Int) : ListenerSet.Event<AnalyticsListener>,
    RequirementsWatcher.Listener, ObjectConstructor<Any?>, OnQueryAllAlbumResultListener,
    QuickAdapter.OnItemChildClickListener {

    /**
     * kind is not consulted here, and this role requires target to be a String.
     */
    override fun construct(): Any? {
        return ConstructorConstructor.jf(target as String)
    }

    /**
     * Target must be a PictureSelectorActivity. Nothing happens once it is finishing. A non-null
     * list loads the first page of the first folder, while null shows the empty state.
     */
    override fun onResult(list: List<*>?, isEmpty: Boolean) {
        val activity = target as PictureSelectorActivity
        if (!activity.isFinishing) {
            activity.GK = true
            if (list != null) {
                activity.asf.h1(list)
                // The value stored here is read back as the page passed to LoadPageTask, so this
                // first request always asks for page 1.
                activity.Kl = 1
                // The first folder can be absent. The tag then falls back to 0 and the bucket id
                // to -1.
                val folder: LocalMediaFolder? = activity.asf.cv(0)
                activity.Ui.setTag(R.id.m55, folder?.jh() ?: 0)
                activity.Ui.setTag(R.id.m58, 0)
                val bucketId: Long = folder?.h1() ?: -1L
                activity.aoC.setEnabledLoadMore(true)
                val loader = MediaPageLoader.getInstance(activity)
                val page = activity.Kl
                val callback = MediaPageCallback(activity)
                val pageSize = loader.config.pageSize
                TaskExecutor.execute(LoadPageTask(loader, bucketId, pageSize, page, pageSize, callback))
            } else {
                activity.bdD(R.drawable.k63, activity.getString(R.string.q0p))
                activity.avo()
            }
            // This runs whether or not a list arrived, as long as the activity is not finishing.
            if (activity.p3.chooseMode == 0) {
                TaskExecutor.execute(LoadAllMediaTask(activity))
            }
        }
    }

    /**
     * Returns null when the template fails validation against the settings. Otherwise it returns
     * the built URL as a string.
     */
    fun resolveUrl(url: String): String? {
        val resolver = target as UrlResolver
        val template = UrlTemplate.of(TextNormalizer.normalize(url, true))
        val config = resolver.source as SdkConfig
        val settings = config.settings
        // Binding comes before isValid, since validation reads the same settings the template was
        // bound with.
        template.bind(config.environment.context, settings)
        val result = if (!template.isValid(settings)) {
            TemplateLog.logger.warn(StringDecoder.decode("R   eegtoaoos vdlwynolomtlhlae airgdpi nna"))
            null
        } else {
            template
        }
        return result?.build()?.toString()
    }

    /**
     * This role requires target to be an AnalyticsListener.EventTime. Each listener is handed over
     * together with it.
     */
    override fun invoke(listener: AnalyticsListener) {
        DefaultAnalyticsCollector.bdD(target as AnalyticsListener.EventTime, listener)
    }

    override fun onRequirementsStateChanged(
        requirementsWatcher: RequirementsWatcher,
        stateChanges: Int
    ) {
        // This role requires target to be the DownloadManager. Every state change is forwarded
        // with the watcher that reported it.
        DownloadManager.h1(
            target as DownloadManager,
            requirementsWatcher,
            stateChanges
        )
    }

    override fun onItemChildClick(
        adapter: QuickAdapter,
        view: View,
        position: Int
    ) {
        // Kind 5 treats target as RewardDialog, and every other kind as SearchPanel.
        when (this.kind) {
            5 -> {
                val dialog: BaseDialogFragment = target as RewardDialog
                AppUtils.open(dialog.hostActivity)
            }
            else -> {
                val panel = target as SearchPanel
                // Debounced before searching. The clicked item must be a String, or the cast
                // fails.
                Views.disableClickBriefly(view)
                panel.search(adapter.getItem(position) as String, false)
            }
        }

    }

    /** onConfigureTab for the kinds other than 2. */
    fun configurePagerTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as PagerFragment
        val titles = fragment.titleResIds
        // Null titles, or a position past their end, leave the tab as created.
        if (titles != null) {
            val resId = titles.getOrNull(position)
            if (resId != null) {
                val style = TabStyler.tabTextColor(false)
                TabStyler.bindTabView(
                    fragment.layoutInflater,
                    tab,
                    resId,
                    false,
                    style,
                    0
                )
            }
        }
    }
}
