package app.ui11

import android.view.Display
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.color.ValueMapper
import camera.CameraSession
import checks.Checks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.luck.picture.lib.PictureSelectorActivity
import media.ResultCallback
import transform.TransformSpec
import transform.TransformUtils

/**
 * EventDispatcher's member for ExoPlayer's `VideoFrameReleaseHelper.DisplayHelper.Listener`, which is not public
 * (a class header naming it can never compile; decision 32). The type is dropped from EventDispatcher's header and
 * the member that implements only it is moved here unchanged (a move, not a deletion). This file stays out of the
 * build.
 *
 * Decision 35 (00:10): the role interfaces for kinds nothing constructs (EventDispatcher is built only as kinds 1, 4
 * and 9: CoinPurchaseView, ListFragment, DateTimePicker), whose members work on shrunk or non-public library
 * internals (ExoPlayer's DefaultAnalyticsCollector, PictureSelector's activity fields, CameraX's capture session, a
 * colour transfer spec), are dropped from the header too and their members moved here unchanged.
 */
internal class EventDispatcherInternals(private val target: Any) : VideoFrameReleaseHelper.DisplayHelper.Listener,
    CallbackToFutureAdapter.Resolver<Void>,
    ValueMapper,
    ListenerSet.Event<AnalyticsListener>,
    ResultCallback {

    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.h1(target as VideoFrameReleaseHelper, display)
    }

    override fun map(d: Double): Double {
        val spec = target as TransformSpec
        return TransformUtils.apply(spec, d)
    }


    override fun invoke(listener: AnalyticsListener) {
        DefaultAnalyticsCollector.aeH(target as AnalyticsListener.EventTime, listener)
    }


    override fun onMediaLoaded(list: MutableList<Any?>, flag: Boolean) {
        val activity = target as PictureSelectorActivity
        // The flag is stored even when the activity is finishing. Everything after that is skipped
        // in that case.
        activity.GK = flag
        if (!activity.isFinishing) {
            // On an empty result, any images held by the adapter are cleared before binding.
            if (list.size == 0) {
                val adapter = activity.axL
                if (adapter.imageCount() > 0) {
                    adapter.images.clear()
                }
            }
            activity.axL.bindImages(list)
            // After binding, the list scroll is reset to the top.
            activity.aoC.onScrolled(0, 0)
            activity.aoC.smoothScrollToPosition(0)
            activity.avo()
        }
    }


    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val session = target as CameraSession
        // Runs under the session lock. checkState throws if a completer is already attached, so at
        // most one release can be pending. The returned string labels the future.
        return synchronized(session.lock) {
            Checks.checkState(session.releaseCompleter == null, "Release completer expected to be null")
            session.releaseCompleter = completer
            "Release[session=$session]"
        }
    }
}
