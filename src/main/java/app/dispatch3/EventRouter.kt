/*
 * Routes three callbacks through one class whose untyped delegate is cast to a different receiver
 * in each method. The resume hook pushes a running job back into its delayed running state. A
 * pull-to-refresh on the live wall logs an event and then forces a reload. A child click on a game
 * item opens that item's category detail screen.
 */
package app.dispatch3

import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.GameCategoryDetailActivity
import app.adapter.ContentAdapterBase as QuickAdapter
import StringDecoder.StringDecoder as StringCodec
import app.game.model.GameLobbyResponse as GameItem
import app.ixbenia.IxbeNiaFragment2
import app.task2.Executable as ResumeHook
import job.task.DefaultTaskResult
import job.task.JobTask
import job.task.WorkerMode
import job.task.WorkerState
import app.live4.LiveWallFragment
import app.message2.AnalyticsTracker

class EventRouter(@JvmField val delegate: Any?) :
    QuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener,
    ResumeHook {
    override fun run() {
        val job = delegate as JobTask<*, *>
        // Only a job that is still running is redispatched with the resume-delay result; otherwise
        // the hook does nothing.
        if (job.isRunning) {
            job.dispatch(DefaultTaskResult<Void>(WorkerMode.ResumeDelay, null, -1L), WorkerState.RunningDelay)
        }
    }

    override fun onRefresh() {
        val fragment = delegate as LiveWallFragment
        AnalyticsTracker.trackEvent(
            StringCodec.decode("fsehr"), null, null, null, null, null, null, null, null, null,
            fragment.getSourcePage(), null, null, 28670
        )
        // The refresh event is logged before requestLoad(true) starts the reload.
        fragment.requestLoad(true)
    }

    override fun onItemChildClick(adapter: QuickAdapter, view: View, i: Int) {
        val fragment: Fragment = delegate as IxbeNiaFragment2
        // Only clicks on the view with id hqe react; items that are not game entries are ignored,
        // and a missing group uses fallback values for both id and name.
        if (view.id == R.id.hqe) {
            val item = adapter.items[i] as? GameItem
            if (item != null) {
                val activity = fragment.requireActivity()
                val groupId = item.group?.group_id ?: StringCodec.decode("")
                val groupName = item.group?.groupName ?: StringCodec.decode("")
                GameCategoryDetailActivity.Launcher.start(activity, groupId, groupName)
            }
        }
    }
}
