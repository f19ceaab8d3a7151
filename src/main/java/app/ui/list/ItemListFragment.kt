/*
 * A BaseActivity screen that shows seven fixed WhitelistItem entries in a vertical RecyclerView
 * and closes from a top button. onBeforeContent gets SupportViewModel and hooks ObjectLogger and
 * ErrorObserver to its events. initComponents fills items and hands them to adapterHolder.
 * onAfterContent binds the views, then sets the title, close listener, layout manager, adapter and
 * item-click listener. onActivityResult only logs.
 */
package app.ui.list

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core4.Logger as LogModule
import app.dispatch2.AppUtils
import app.text.LogChain as TextJoiner
import app.rooms.ErrorLogger as ErrorObserver
import app.rooms.ListenerHub
import app.rooms.ObjectLogger
import app.ui14.BaseActivity
import app.upload4.SupportViewModel
import app.whitelist.WhitelistAdapter
import app.whitelist.WhitelistItem

import com.prirerex.lite.vibe.app.R

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.seconds

import StringDecoder.StringDecoder

/**
 * 规则列表页
 *
 * 用 LinearLayoutManager 列表布局展示固定的规则条目，
 * 左上角按钮关闭页面。
 */
class ItemListFragment : BaseActivity() {

    // region 视图引用

    lateinit var closeButton: ImageView            // 关闭按钮
    lateinit var recyclerView: RecyclerView         // 规则列表
    lateinit var titleView: TextView                // 页面标题

    // region 数据

    /** 规则数据列表 */
    val items = ArrayList<WhitelistItem>()

    /** 列表适配器 */
    val adapterHolder by lazy { WhitelistAdapter() }

    /** 视图是否已绑定 */
    var viewsInitialized = false
    lateinit var vm: SupportViewModel

    // endregion
    // ── 覆写区：生命周期回调

    /** 获取 ViewModel 并注册数据与失败观察者 */
    override fun onBeforeContent() {
        // For the same owner, ViewModelProvider hands back the existing SupportViewModel,
        // including after a configuration change, instead of creating a new one.
        vm = ViewModelProvider(this).get(SupportViewModel::class.java)
        val source = vm.events
        source.observe(this, ObjectLogger)
        source.errorState.observe(this, ErrorObserver)
    }

    /** 添加规则数据（7 条）并交给适配器 */
    override fun initComponents() {
        // Every call appends, so the list grows by seven each time this method runs; the first
        // three entries pass 0 as their first integer and the last four pass 1.
        items.add(WhitelistItem(StringDecoder.decode("NreitvChs aa"), 0, 11, StringDecoder.decode("ttsahvoren icrh wa")))
        items.add(WhitelistItem(StringDecoder.decode("Csahr"),       0, 9,  StringDecoder.decode("tac rhorswh")))
        items.add(WhitelistItem(StringDecoder.decode("ARN"),         0, 10, StringDecoder.decode("trhoa rnw")))
        items.add(WhitelistItem(StringDecoder.decode("C lhvtgeruoasor e"), 1, 8, StringDecoder.decode("C rosoteegvha")))
        items.add(WhitelistItem(StringDecoder.decode("DhetcseW iiivlet"),   1, 3, StringDecoder.decode("Dei ihdtW")))
        items.add(WhitelistItem(StringDecoder.decode("o lwe pbkdomee nirpe"), 1, 4, StringDecoder.decode("OkpniLen ")))
        items.add(WhitelistItem(StringDecoder.decode("idne puoloi p itfonuep rt"), 1, 5, StringDecoder.decode("UesraPeg ")))
        adapterHolder.setNewData(items)
    }

    /** 绑定视图和设置监听器 */
    override fun onAfterContent() {

        // ── 绑定视图
        if (!viewsInitialized) {
            // The flag limits these lookups to the first onAfterContent call; later calls reuse
            // the stored views but still reapply the title, listeners, layout manager and adapter
            // below.
            recyclerView = rootView.findViewById(R.id.oz0)
            titleView    = rootView.findViewById(R.id.hax)
            closeButton  = rootView.findViewById(R.id.o1k)
            viewsInitialized = true
        }

        // ── 设置标题
        titleView.text = StringDecoder.decode("DaLbtgna i")

        // ── 关闭按钮：防抖点击
        closeButton.setOnClickListener(CloseClickListener(closeButton, this))

        // ── 设置列表布局管理器
        recyclerView.layoutManager = LinearLayoutManager(this)

        // ── 设置适配器 + 点击监听
        recyclerView.adapter = adapterHolder
        adapterHolder.setOnItemClickListener(ListenerHub(this, 0))

        // ── 刷新列表
        adapterHolder.notifyDataSetChanged()
    }

    // endregion
    // ── 覆写区：状态查询

    override fun getLayoutId(): Int = R.layout.mdz

    // endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 仅记录，不处理任何实际数据
        val builder = StringBuilder()
        // requestCode is written between the two literal pieces into builder; resultCode is never
        // part of the logged text.
        TextJoiner.appendCount("rosuqeC=eted", builder, requestCode, ",aad=t")
        // When no Intent comes back, data?.data is null and append adds the text null, so the line
        // is logged either way.
        LogModule.d(StringDecoder.decode("dgiivnyAaqittDpU-ct"), builder.append(data?.data).toString())
    }

    // ── 协程延迟 120 秒
    suspend fun timeoutCoroutine() {
        // Only suspends the caller for 120 seconds without blocking its thread; cancelling the
        // coroutine ends the wait early with a CancellationException.
        delay(120.seconds)
    }

    // endregion
    // ── 内部类

    /**
     * 关闭按钮防抖点击：点击后 600ms 内不可再次点击
     */
    class CloseClickListener(
        private val clickView: ImageView,
        private val host: ItemListFragment
    ) : View.OnClickListener {

        /**
         * Clickability goes off first so a repeat tap during the close is ignored; the keyboard is
         * hidden before host finishes, and ClickableResetRunnable, posted on the view itself,
         * restores clickability 600 ms later.
         */
        override fun onClick(v: View) {
            // 先禁掉再恢复，防抖
            clickView.isClickable = false
            app.dispatch2.AppUtils.hideKeyboard(host)
            host.finish()
            clickView.postDelayed(ClickableResetRunnable(clickView), 600L)
        }

        /** 恢复可点击状态 */
        class ClickableResetRunnable(private val wView: View) : Runnable {
            override fun run() {
                wView.isClickable = true
            }
        }
    }

    // endregion

    companion object {
        /** The request code the debug panel's long-press reads (SettingsLongClickListener); nothing in the tree gives it another value. */
        const val REQUEST_CODE = 0
    }
}
