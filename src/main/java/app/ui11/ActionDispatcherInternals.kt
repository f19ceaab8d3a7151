package app.ui11

import android.net.Uri
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.netease.nimlib.abtest.model.b
import com.netease.nimlib.abtest.model.d
import com.netease.nimlib.abtest.c_2
import com.netease.nimlib.util.f
import functions.Mapper
import mapping.MappingDelegate
import app.color.ValueMapper
import mediainfo.MediaInfoLoader
import mediautil.LocalMediaFactory
import pager.PageListener
import requests.PendingRequest
import app.util.RandomUtil
import android.view.View
import app.adapter.ContentAdapterBase
import app.chat.GiftPanelFragment
import com.prirerex.lite.vibe.app.lib_commons.model.GiftCountGear

/**
 * ActionDispatcher's roles for kinds nothing constructs. ActionDispatcher is built only as
 * kinds 0 (AccountSwitchActivity), 1 (InterestsActivity), 4 (IxbeNiaFragment2), 5 (LiveWallFragment) and 8
 * (JobTask, via ActionTask). The roles below work on shrunk library types (NIM's `f.a` transformer over
 * `abtest.c_2`/`model.b`/`model.d`, datatransport's `SynchronizationGuard.CriticalSection` over `Uploader.vz`,
 * PictureSelector's activity fields) or on types declared nowhere (`pager.PageListener`, `functions.Mapper`,
 * `requests.PendingRequest`, `mapping.MappingDelegate`, `mediainfo.MediaInfoLoader`, `mediautil.LocalMediaFactory`);
 * they are dropped from ActionDispatcher's header and their members moved here unchanged.
 * `app.color.ValueMapper` is the tree's own interface, moved because its member needs the undeclared
 * MappingDelegate (as EventDispatcherInternals). This file stays out of the build.
 *
 * The `else` branch of ActionDispatcher.onItemClick (the gift panel's amount list; nothing
 * constructs ActionDispatcher with a GiftPanelFragment, whose amount list sets its own click lambda) reads
 * `amountAdapter.data/getItem/selectedIndex` over GiftCountGear rows, which the built GiftAmountAdapter (a list of
 * Int amounts with selectedPosition) does not have; moved unchanged into [onItemClick] below.
 */
internal class ActionDispatcherInternals(private val target: Any, private val kind: Int) :
    f.a,
    PageListener,
    ValueMapper,
    SynchronizationGuard.CriticalSection<Any?>,
    Mapper {

    override fun transform(arg1: Any?): Any? {
        return c_2.jf(
            target as b,
            arg1 as d?
        )
    }

    override fun apply(arg1: Any?): Any? {
        // The argument is ignored and the target itself is returned.
        return target as PendingRequest
    }

    override fun execute(): Any? {
        return Uploader.vz(target as Uploader)
    }

    override fun onResult(arg1: Any?) {
        (target as PictureSelectorActivity).apply {
            // A null or empty result counts as a cancel: the listener is told, then ayZ runs.
            val uriList = arg1 as List<Uri>?
            if (uriList != null && uriList.isNotEmpty()) {
                // New media is appended to aTj, so any existing selection is kept.
                val selectionMediaList = aTj
                for (uri in uriList) {
                    val media = LocalMediaFactory.fromUri(this, uri)
                    // Uris that LocalMediaFactory cannot resolve are skipped, yet a92 still runs
                    // with whatever the list holds.
                    if (media != null) {
                        MediaInfoLoader.loadSize(this, media, p3.isAndroidQChangeWH, p3.isAndroidQChangeVideoWH, null)
                        selectionMediaList.add(media)
                    }
                }
                a92(selectionMediaList, true)
            } else {
                PictureSelectionConfig.listener?.onCancel()
                ayZ()
            }
        }
    }


    override fun map(arg1: Double): Double {
        with(target as MappingDelegate) {
            // The input is clamped to [min, max] before mapping. With min 0.0, max 1.0 and an
            // input of 1.5, the delegate receives 1.0.
            return delegate.map(RandomUtil.clamp(arg1, min, max))
        }
    }

    fun onItemClick(e: ContentAdapterBase, view: View, position: Int) {
        when (kind) {
            else -> {
                (target as GiftPanelFragment).apply {
                    // Positions outside the data range are ignored.
                    if (amountAdapter.data.size > position && position >= 0) {
                        val item = amountAdapter.getItem(position) as GiftCountGear?
                        if (item != null && amountAdapter.selectedIndex != position) {
                            amountAdapter.selectedIndex = position
                            selectedAmount = item.amount
                            // A full rebind redraws both the old and the new selected row.
                            amountAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
