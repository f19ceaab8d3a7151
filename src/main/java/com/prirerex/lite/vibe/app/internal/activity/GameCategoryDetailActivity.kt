/*
 * Shows one game category as a two-column grid that loads more games as the user scrolls. The
 * category id and title arrive as intent extras, which Launcher writes under the same keys that
 * the lazy properties read. Each loadPage call fetches one page from the shell service on the IO
 * dispatcher, then switches to the main thread to update pageOffset and the adapter. pageOffset is
 * the shared cursor: zero means the next result replaces the list, and any other value means it is
 * appended.
 */
package com.prirerex.lite.vibe.app.internal.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.TaggedListener
import loadmore.ListRequest
import app.ui14.BaseActivity
import app.banner3.RankViewModel
import gamelist.GameCategoryAdapter
import app.core3.Failure
import app.core3.Success
import app.locator.shell.ShellServiceHolder
import util.getAppString
import app.core4.setDebouncedClick
import app.dispatch2.AppUtils.showToast
import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder
import com.prirerex.lib.scommon.Page
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Game category detail activity.
 */
class GameCategoryDetailActivity : BaseActivity() {

    /**
     * Read lazily on first use; if the extra is missing this is null, and loadPage then sends an
     * empty string as the id.
     */
    private val categoryId: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(StringDecoder.decode("grui_odp"))
    }

    private val categoryTitle: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(StringDecoder.decode("gtt_ieuolpr"))
    }

    val adapter: GameCategoryAdapter by lazy(LazyThreadSafetyMode.NONE) {
        GameCategoryAdapter()
    }

    lateinit var viewModel: RankViewModel

    private lateinit var titleView: TextView

    private lateinit var backButton: ImageView

    private lateinit var recyclerView: RecyclerView

    /**
     * Offset sent with the next request, replaced by the offset each successful response returns;
     * a response without a page resets it to 0, so the following load replaces the list instead of
     * appending.
     */
    var pageOffset = 0L

    override fun getLayoutId(): Int = com.prirerex.lite.vibe.app.R.layout.m7_
    override fun isSpecialScreen() = true

    override fun onViewReady() {
        loadPage()
    }

    fun loadPage() {
        val page = Page(offset = pageOffset)
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            val response = ShellServiceHolder.service.fetchCategoryGames(categoryId ?: "", page)
            if (response is Success) {
                val data = response.data
                withContext(Dispatchers.Main) {
                    // Captured before pageOffset is overwritten, so the append-or-replace choice
                    // depends on the offset this request was sent with. Example: the first call
                    // sends 0 and replaces the list; if that response carries offset 20, the next
                    // call sends 20 and its games are appended.
                    val previousOffset = pageOffset
                    pageOffset = data.page?.offset ?: 0L
                    if (previousOffset != 0L) {
                        // Appends the next page to the loaded items
                        data.list?.gameInfo?.let {
                            adapter.addData(java.util.ArrayList(it))
                            adapter.loadMoreComplete()
                        } ?: run {
                            adapter.loadMoreEnd(false)
                        }
                    } else {
                        adapter.setNewData(
                            data.list?.gameInfo?.let { java.util.ArrayList(it) },
                        )
                        adapter.loadMoreComplete()
                    }
                }
            }
            // A failure whose error is a cancellation shows no toast; any other failure does, and
            // pageOffset and the adapter stay unchanged.
            if (response is Failure<*> && response.error !is CancellationException) {
                showToast(getAppString(R.string.qxy))
            }
        }
    }

    override fun initComponents() {
        viewModel = ViewModelProvider(this).get(RankViewModel::class.java)
    }

    override fun onAfterContent() {
        titleView = findViewById(com.prirerex.lite.vibe.app.R.id.hax)
        backButton = findViewById(com.prirerex.lite.vibe.app.R.id.o1k)
        titleView.text = categoryTitle

        recyclerView = findViewById(com.prirerex.lite.vibe.app.R.id.oze)
        // Two items per row.
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.setAdapter(adapter)
        adapter.setOnLoadMoreListener(ListRequest(this, 1), recyclerView)
        backButton.setDebouncedClick { finish() }
        adapter
            .setOnItemClick(TaggedListener(this, 2))
    }

    companion object {
        /** Read (and ignored) by the grid's click listener (TaggedListener). */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Category detail page.
     */
    object Launcher {
        /**
         * The extra keys must stay identical to the ones categoryId and categoryTitle read, or the
         * opened screen sees a null id and title.
         */
        fun start(context: Context, categoryId: String?, categoryTitle: String?) {
            context.startActivity(
                Intent(context, GameCategoryDetailActivity::class.java)
                    .putExtra(StringDecoder.decode("grui_odp"), categoryId)
                    .putExtra(StringDecoder.decode("gtt_ieuolpr"), categoryTitle),
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // A null title is logged as the text "null", since toString on a null String? returns
        // that.
        AnalyticsTracker.logEvent(StringDecoder.decode("shwo"), categoryTitle.toString())
    }
}
