/*
 * Shows recommended videos in a vertical ViewPager2, filled first from a list passed in the intent
 * and then by pages that RecoVideoViewModel fetches. initComponents shows the loading dialog,
 * requests the first page and reads the start data. onAfterContent builds the adapter over that
 * list and jumps to the start index. onViewReady then appends each fetched page, trims the list,
 * finds the default video again and refreshes the pager. ServerError events from the event bus
 * remove matching videos and request another page. All of these steps share videoList,
 * currentIndex and pageNum.
 */
package app.video.recommend

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.cache4.StringCache
import app.call5.DispatchTask
import app.call5.ValueFormatter
import app.call5.VideoPageListener
import app.ui12.KvStore
import app.util.ViewUtil.setVisibleOrGone
import app.contacts.list.RecoVideoPagerAdapter
import widget.DialogHelper
import app.event2.BindEventBus
import app.event2.EventBus
import app.live.ctrl.ValueBox
import app.model.data.ServerError
import StringDecoder.StringDecoder
import app.core4.Logger as LogUtil
import app.core4.ToastHelper
import app.ui14.BaseActivity
import app.upload4.RecoVideoViewModel
import app.user3.UserManager
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity
import com.opensource.svgaplayer.SVGAImageView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class RecoVideoActivity : BaseActivity() {

    /**
     * 分页控件
     */
    lateinit var viewPager: ViewPager2

    /**
     * 缺省布局
     */
    private lateinit var emptyView: TextView

    /**
     * 适配器
     */
    lateinit var adapter: RecoVideoPagerAdapter

    /**
     * 当前位置
     */
    @JvmField var currentIndex = INITIAL_INDEX

    /**
     * 是否为加载更多
     */
    @JvmField var isLoadMore = false

    @JvmField var isStop = false

    /**
     * 需要默认展示的视频
     */
    @JvmField var defaultVideo: RecoVideoEntity? = null

    /**
     * Set when a fetched page arrives while the pager is scrolling or the RecyclerView is laying
     * out, which marks that the adapter refresh was skipped.
     */
    @JvmField var isNeedUpdate = false

    /**
     * 数据源
     */
    @JvmField var videoList: ArrayList<RecoVideoEntity> = arrayListOf()

    /**
     * 分页码数
     */
    private var pageNum = 1

    /**
     * 当前用户id
     */
    @JvmField var currentId: String = StringDecoder.decode("")

    /**
     * 是否还有分页数据
     */
    @JvmField var hasNext = true

    override fun getLayoutId(): Int
        = R.layout.mbd

    override fun isStatusWhite(): Boolean {
        return false
    }

    /**
     * Posted on mainHandler by scheduleAutoPlay and removed again in onDestroy.
     */
    private val autoPlayRunnable = ValueFormatter(this, 0)

    /**
     * Posted 300 ms after each onResume and removed in onPause, so it never stays queued while the
     * screen is paused.
     */
    private val scrollExecute  = DispatchTask(0)

    lateinit var loadingLayout: RelativeLayout
    lateinit var svgaImage: SVGAImageView

    /**
     * May be null if the id is not found; the update check below treats a null view as busy.
     */
    private val rv: RecyclerView? by lazy(mode = LazyThreadSafetyMode.NONE) {
        rootView.findViewById(R.id.oso)
    }

    private val callViewModel: RecoVideoViewModel by lazy {
        ViewModelProvider(this@RecoVideoActivity).get(RecoVideoViewModel::class.java)
    }


    override fun initComponents() {
        loadingDialog.show()
        loadMoreVideos()
        // When the extra is missing, a fixed decoded default is used, so currentId is never null.
        currentId = intent.getStringExtra(StringDecoder.decode("key_uid")) ?: StringDecoder.decode("")
        LogUtil.d(StringDecoder.decode("dFc-wioievoqAidilgytnVt"), StringDecoder.decode("mUerurt=dnCi")   + currentId)
        // Only an ArrayList extra is taken; its first entry becomes defaultVideo, which is later
        // matched by videoUrl to find currentIndex again.
        val serializableExtra = intent.getSerializableExtra(StringDecoder.decode("vsitd_oile"))
        if (serializableExtra != null && serializableExtra is ArrayList<*>) {
            videoList = serializableExtra as ArrayList<RecoVideoEntity>//强转类型
            defaultVideo = videoList[0]
        }
    }

    override fun onAfterContent() {
        emptyView = rootView.findViewById(R.id.hio)
        viewPager = rootView.findViewById(R.id.m12)
        loadingLayout = rootView.findViewById(R.id.m46)
        svgaImage = rootView.findViewById(R.id.h86)


        val  tv = rootView.findViewById<TextView>(R.id.hj2)

        val tempList = videoList
        // The start index comes from the intent and falls back to currentIndex, which starts at
        // INITIAL_INDEX (0).
        val tempIndex = intent.getIntExtra(StringDecoder.decode("vdi_nxedeoi"), currentIndex)

        adapter = RecoVideoPagerAdapter(this).apply {
            items = tempList
        }

        viewPager.let {
            it.adapter = adapter
            it.orientation = ViewPager2.ORIENTATION_VERTICAL
            scrollToPosition(tempIndex)//先定位到初始位置，再监听滑动
            it.registerOnPageChangeCallback(VideoPageListener(this))
        }
        scheduleAutoPlay()
    }


    override fun onViewReady() {
        // When a fetch finds no data, a toast is shown if videos are already on screen; if none
        // are, the screen closes.
        callViewModel.emptyFlag.observe(this) {
            if (videoList.isNotEmpty()) {
                ToastHelper.show(StringDecoder.decode("Nvmoier e odos"))
            } else {
                finish()
            }
            loadingDialog.dismiss()
        }

        callViewModel.videoList.observe(this) {
            loadingDialog.dismiss()
            // A null or empty page keeps pageNum unchanged and shows the empty view instead.
            if (it != null && it.isNotEmpty()) {
                hasNext = true
                setVisibleOrGone(emptyView, false)
                //更新数据
                videoList = ArrayList(videoList).apply { addAll(it) }

                LogUtil.e(
                    StringDecoder.decode("dFc-wioievoqAidilgytnVt"),
                    StringDecoder.decode("msV.eesiLtzdiio=") + videoList.size + StringDecoder.decode(",tuePerngCmar=") + pageNum
                )

                // The list is capped by dropping the oldest 80 entries. With distinct entries, 110
                // becomes 30.
                if (videoList.size > 100) {
                    val removeList = videoList.subList(0, 80)
                    // 先复制再删除，subList 只是原列表的视图
                    videoList.removeAll(removeList.toSet())
                }

                if (videoList.size == 0) {
                    finish()
                }

                // Only the first entry whose videoUrl equals defaultVideo's sets currentIndex; if
                // none matches, the old index stays.
                for (index in videoList.indices) {
                    if (defaultVideo?.videoUrl == videoList[index].videoUrl) {
                        currentIndex = index
                        break
                    }
                }

                //记录下一个视频的url
                reportNextVideo(currentIndex)

                try {
                    // The condition is also true when rv is null, because null != false; in that
                    // case the refresh is skipped as well.
                    if (viewPager.scrollState != ViewPager2.SCROLL_STATE_IDLE //说明不是停住的,(正在拖动，或者正在滚动)
                        || rv?.isComputingLayout != false
                    ) { //如果正在计算layout
                        isNeedUpdate = true
                    } else {
                        //刷新适配器
                        adapter.let { adapter ->
                            adapter.items = videoList
                            adapter.notifyDataSetChanged()
                            scrollToPosition(currentIndex)
                        }
                    }
                } catch (e: Exception) {
                }
                // Any exception from the refresh is caught and dropped, and pageNum still
                // advances, so the next request asks for the next page.
                pageNum++
            } else {
                setVisibleOrGone(emptyView, true)
            }
        }

    }


    /**
     * Created on first use; the first use is in initComponents, which calls show().
     */
    private val loadingDialog: Dialog by lazy {
        DialogHelper.createLoadingDialog(this, true, 58)
    }




    fun hideLoadingAnimation() {
        setVisibleOrGone(loadingLayout, false)
        svgaImage.vz()

    }

    private fun scrollToPosition(index: Int) {
        // An index past the end falls back to 0. With 3 items, index 5 shows item 0.
        if (adapter.items.size > index) {
            viewPager.setCurrentItem(index, false)
        } else {
            viewPager.setCurrentItem(0, false)
        }
    }

    fun scheduleAutoPlay() {
        val enabled = isAutoPlayEnabled()
        LogUtil.e(StringDecoder.decode("dFc-wioievoqAidilgytnVt"), StringDecoder.decode("hieV=eSiowodusaGhd") + enabled)
        if (!enabled) {
            mainHandler.removeCallbacks(autoPlayRunnable)
            // Runs only when the stored flag is false; any pending post is removed first, so at
            // most one is queued, 5000 ms ahead.
            mainHandler.postDelayed(autoPlayRunnable, 5000)
        }
    }


    private fun removeMatchingVideos(
        uid: Any?,
        isCurrentUser: Boolean,
        videoUrl: String?
    ) {
        // For the current user, only the first entry matching both videoUrl and currentId is
        // taken, and the uid argument is not used. Otherwise every entry matching either the url
        // or uid is taken.
        val toRemove = mutableListOf<RecoVideoEntity>().apply {
            for (video in videoList) {
                if (isCurrentUser) {
                    if (videoUrl == video.videoUrl && currentId == video.uid) {
                        add(video)
                        break
                    }
                } else {
                    if (videoUrl == video.videoUrl || uid == video.uid) {
                        add(video)
                    }
                }
            }
        }
        LogUtil.e(StringDecoder.decode("dFc-wioievoqAidilgytnVt"), StringDecoder.decode("dueelto=tCen") + toRemove.size)
        // Counts the removed entries at or before the current position. For example, with
        // currentIndex 5 and removals at indices 2 and 7 the count is 1, so the new index is 5 + 1
        // - 1 = 5, the entry that was at 6.
        val removedUpTo = videoList.take(currentIndex + 1).count { it in toRemove }
        if (toRemove.isNotEmpty()) {
            videoList.removeAll(toRemove.toSet())
        }
        // currentIndex moves to the entry that followed the current one, kept within the list,
        // and another page is then requested.
        currentIndex = (currentIndex + 1 - removedUpTo).coerceAtMost(videoList.lastIndex).coerceAtLeast(0)
        adapter.let { adapter ->
            adapter.items = videoList
            adapter.notifyDataSetChanged()
            scrollToPosition(currentIndex)
        }

        loadMoreVideos()
    }

    fun loadMoreVideos() {
        // Keeps the requested page at 1 or more; pageNum itself grows only when a non-empty page
        // arrives.
        if (pageNum < 1) {
            pageNum = 1
        }
        callViewModel.getVideoList(pageNum, UserManager.uid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is added before super.onCreate, so it is in place before the base class builds
        // the content.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)// 保持屏幕常亮
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacks(autoPlayRunnable)
        val cache = StringCache.cache
        // Every value in the shared StringCache is overwritten with the same decoded string; the
        // keys stay.
        for (entry in cache.entries) {
            cache[entry.key] = StringDecoder.decode("pueads")
        }
    }

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(scrollExecute)
        // Posts a sticky ValueBox with id 4153, false here and true in onResume, so a later
        // subscriber still gets the latest value.
        EventBus.postSticky(ValueBox(4153, false))

    }

    override fun onResume() {
        super.onResume()
        EventBus.postSticky(ValueBox(4153, true))
        mainHandler.postDelayed(scrollExecute,300)
    }


    /**
     * 记录下一个视频的url
     */
    fun reportNextVideo(index: Int) {
        // Logs the next entry's url only when one exists. With 4 videos and index 3 nothing is
        // logged.
        if (index + 1 <= videoList.size - 1) {
            val videoUrl = videoList[index + 1].videoUrl
            if (!TextUtils.isEmpty(videoUrl)) {

                LogUtil.e(StringDecoder.decode("dFc-wioievoqAidilgytnVt"),StringDecoder.decode("dVld=dnueaoi,woolr")  + videoUrl!!)
            }
        }
    }

    /**
     * Runs on the main thread, and uses currentIndex as it stands when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(loadError: ServerError) {
        // Code 12290 removes just the current video if it belongs to currentId; code 12291 removes
        // all videos sharing its url or the event's userId.
        if (loadError.code == 12290) {
            removeMatchingVideos(currentId, true, videoList[currentIndex].videoUrl)
        } else if (loadError.code == 12291) {
            val videoUrl = videoList[currentIndex].videoUrl
            removeMatchingVideos(loadError.userId, false, videoUrl)
        }
    }


    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun isAutoPlayEnabled(): Boolean {
            // Reads a stored boolean and returns false when no value has been saved.
            return KvStore.getBoolean(StringDecoder.decode("h_uh_sgweev_soddiiao"), false)
        }
    }
}
