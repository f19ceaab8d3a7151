/*
 * Keeps a grid of picked videos with a footer entry (isFooter set), four per row with 8 dp
 * spacing, on top of VideoUploadPresenter. onViewBound builds the list with one footer entry, and
 * observeViewModel rebuilds the items whenever stateHolder's refresh data changes, shows a toast
 * when the next page is -1 and removes items whose ids arrive on tagsLiveData. Items are also
 * removed on StringListHolder bus events and added one at a time through bindAttachment, with 8 as
 * the size bound in each path. CheckLimitAction checks interviewee and count limits before
 * launching a save of the selected ids in the view model's scope.
 */
package app.splash2

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.EventBuilder
import app.contacts.list.ChatViewModel as VideoPickAdapter
import app.core4.DensityUtils
import app.core4.Logger
import app.core4.ToastHelper
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import app.dispatch3.CameraErrorLogger
import app.event2.BindEventBus
import app.event2.EventBus
import app.selnorel.VideoUploadPresenter
import app.model.data.EmptyMarker
import app.model.data.ServerError
import app.model.data.StringListHolder
import app.payment.click.ClickHandler
import log.api.Analytics as EventReporter
import app.lifecycle.ViewModelScopes
import StringDecoder.StringDecoder
import app.ui12.ViewAndNetUtil
import app.upload4.JoinedTagsSaver
import app.dispatch2.AppUtils
import app.util7.UiHelper
import app.util3.AppUtils as ViewUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.net.MediaUtils

@BindEventBus
class VideoGridFragment(
    view: View,
    owner: LifecycleOwner,
) : VideoUploadPresenter(view, owner) {

    /**
     * Assigned in onViewBound; the observers, bus handlers and CheckLimitAction all read it, so it
     * must be set before any of them runs.
     */
    lateinit var adapter: VideoPickAdapter

    /**
     * Stays 0 unless set from outside; with 0 the interviewee check in CheckLimitAction passes
     * only when more ids are selected than there are items.
     */
    var maxCount: Int = 0

    override fun onViewBound(view: View) {
        ViewAndNetUtil.setVisibleOrGone(view, true)
        val ivClose = view.findViewById<ImageView>(R.id.o6m)
        val listView = view.findViewById<RecyclerView>(R.id.oui)
        adapter = VideoPickAdapter()
        listView.layoutManager = GridLayoutManager(context, 4)
        listView.addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dpToPx(context, 8f), false))
        listView.adapter = adapter
        // The grid starts with exactly one footer entry, so it is never empty before data arrives.
        val addItem = ContentData()
        addItem.isFooter = true
        adapter.addData(addItem)
        adapter.onItemClickListener = MultiListener(this, 0)
        ViewUtils.postToParent(ivClose)
        ivClose.setOnClickListener(ClickHandler(this, 1))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        stateHolder!!.refreshLiveData.observe(owner) {
            if (it != null && it.isNotEmpty()) {
                // at most 8 distinct videos are shown
                val videoList: MutableList<ContentData> = ArrayList()
                // Only entries whose attachmentType is "video" are kept, with duplicates found by
                // equals; e.g. [v1, image, v1, v2] gives [v1, v2].
                for (data in it) {
                    if (data.attachmentType == "video" && !videoList.contains(data)) {
                        if (videoList.size >= 8) {
                            break
                        }
                        videoList.add(data)
                    }
                }
                // After clearing, one footer entry is added back, so items.size is 1 at the check
                // below; 1 + n > 8 holds only for n = 8, and then the footer at index 0 is
                // removed, leaving 8 videos without a footer. With 1 to 7 videos, addFooter runs
                // and the videos are inserted from index 1, after the footer.
                adapter.items.clear()
                val addItem = ContentData()
                addItem.isFooter = true
                adapter.addData(addItem)
                if (videoList.isEmpty()) {
                    adapter.addFooter()
                } else if (adapter.items.size + videoList.size > 8) {
                    if (adapter.hasFooter()) {
                        adapter.remove(0)
                    }
                    adapter.addData(0, videoList)
                } else {
                    adapter.addFooter()
                    adapter.addData(1, videoList)
                }
                Logger.log(
                    StringDecoder.decode("dUnqlodoVCirprldateoelo-"),
                    StringDecoder.decode("vzs i=edeoi") + videoList.size
                )
            }
        }
        stateHolder!!.nextPage.observe(owner) {
            // Any other next-page value, or null, is ignored.
            if (it != null && it == -1) {
                ToastHelper.showRes(R.string.qxy)
            }
        }
        stateHolder!!.tagsLiveData.observe(owner) {
            // Reports the event before removing the items whose ids were emitted.
            val event = EventBuilder(StringDecoder.decode("uidolavoe_pd"))
            event.putParam(StringDecoder.decode("tyep"), StringDecoder.decode("duesc_eselects"))
            EventReporter.report(event)
            removeItemsById(it)
        }
    }

    /**
     * At 8 or more items the new entry only replaces the footer, and only if one exists, so a full
     * grid without a footer drops it; below 8 it goes in at index 1, after the footer. EmptyMarker
     * is posted in every case.
     */
    override fun bindAttachment(it: ContentData) {
        val event = EventBuilder(StringDecoder.decode("uidolavoe_pd"))
        event.putParam(StringDecoder.decode("tyep"), StringDecoder.decode("uuosc_dselpcas"))
        EventReporter.report(event)
        if (adapter.items.size >= 8) {
            if (adapter.hasFooter()) {
                adapter.replaceAddItem(it)
            }
        } else {
            adapter.addFooter()
            adapter.addData(1, it)
        }
        EventBus.post(EmptyMarker())
    }

    /**
     * Removes every item whose itemId matches any given id, one full pass per id, so 3 ids over 9
     * items cost 27 checks; ids with no match are ignored. addFooter runs when fewer than 8
     * remain, and the whole list is redrawn because several positions may have changed.
     */
    fun removeItemsById(items: List<String>) {
        for (id in items) {
            val iterator = adapter.items.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().itemId == id) {
                    iterator.remove()
                }
            }
        }
        if (adapter.items.size < 8) {
            adapter.addFooter()
        }
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun delUpdate(event: StringListHolder) {
        removeItemsById(event.items)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(event: ServerError) {
        // Only this error code starts compression; every other code is ignored.
        if (event.code == 12289) {
            startCompression()
        }
    }

    /**
     * Holds state for a check run later: contents is counted against maxCount, ids are the
     * selected item ids, and the four Ref.IntRef holders are shared counters, so invoke reads
     * their values at call time, not when the action is built.
     */
    class CheckLimitAction(
        private val fragment: VideoGridFragment,
        private val contents: List<ContentData>,
        private val ids: ArrayList<String>,
        private val videoCount: Ref.IntRef,
        private val videoLimit: Ref.IntRef,
        private val imageCount: Ref.IntRef,
        private val imageLimit: Ref.IntRef,
    ) : () -> Unit {
        override fun invoke() {
            if (AppUtils.isCurrentUserInterviewee()) {
                // current leaves out the footer entry: 5 contents with a footer give 4, and with 1
                // id selected 4 - 1 = 3; with maxCount 5 that is below the limit, so the dialog
                // shows and nothing is saved.
                val current =
                    if (fragment.adapter.hasFooter()) contents.size - 1 else contents.size
                if (current - ids.size < fragment.maxCount) {
                    // The dialog callback clears isSelect on every item and redraws; an exception
                    // while clearing is logged, and the redraw still runs.
                    MediaUtils.showCountDialog(fragment.context, true, fragment.maxCount) {
                        try {
                            for (data in fragment.adapter.items) {
                                if (data.isSelect) {
                                    data.isSelect = false
                                }
                            }
                        } catch (e: Exception) {
                            CameraErrorLogger.logError(
                                "dic t srrFoo-hrerrquaEcey",
                                StringBuilder(),
                                e,
                                Logger,
                                StringDecoder.decode("xhs-log")
                            )
                        }
                        fragment.adapter.notifyDataSetChanged()
                    }
                    return
                }
            }
            // A limit is checked only when its count is above zero: videoCount 3 with videoLimit 3
            // leaves 0 < 1 and shows the video toast. The video check comes first, so at most one
            // toast appears.
            if (videoCount.element > 0 && videoLimit.element - videoCount.element < 1) {
                ToastHelper.show(UiHelper.getString(R.string.jcs))
            } else if (imageCount.element > 0 && imageLimit.element - imageCount.element < 1) {
                ToastHelper.show(UiHelper.getString(R.string.je0))
            } else {
                // stateHolder!! throws if it is null; the save is launched in the scope that
                // ViewModelScopes returns for this view model.
                val viewModel = fragment.stateHolder!!
                ViewModelScopes.scopeOf(viewModel).launch(
                    block = JoinedTagsSaver(ids, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            }
        }
    }
}
