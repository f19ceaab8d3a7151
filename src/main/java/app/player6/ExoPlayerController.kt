/*
 * Wraps one ExoPlayer behind PlayerController. init() stores the Application and builds the
 * player, play() picks a media source from the URL's prefix or suffix and prepares it, and
 * setPlayerView()/attachPlayerView() bind the player to a StyledPlayerView. The player, the bound
 * view and a data source factory held in the companion object (shared by every instance) are the
 * shared state. playerListener forwards ExoPlayer callbacks to every registered PlayerListener,
 * and progressUpdater is posted to the main-thread handler while playback runs. init() must come
 * before the first play(): without an application, createPlayer() only logs the failure and play()
 * does nothing.
 */
package app.player6

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import app.call5.CallTask
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSource
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.util.Locale
import StringDecoder.StringDecoder

class ExoPlayerController : PlayerController {
    /**
     * Null until createPlayer() succeeds and again after setMuted(true) releases it; play()
     * recreates it when needed.
     */
    var player: ExoPlayer? = null
    var playerView: StyledPlayerView? = null
    var application: Application? = null
    /**
     * Wall-clock millis set when play() starts loading and when playback ends;
     * onRenderedFirstFrame measures from it.
     */
    var lastReadyTime = 0L
    /**
     * currentUrl is set only after prepare() returns and is reset on a player error, while
     * requestedUrl is set as soon as a source is built, so the error log can still name it.
     */
    var currentUrl: String = StringDecoder.decode("")
    var requestedUrl: String = StringDecoder.decode("")

    companion object {
        // Built lazily from the application on the first non-RTMP play() and reused afterwards by
        // every controller.
        var dataSourceFactory: CacheDataSourceFactory? = null
    }

    /**
     * Insertion-ordered, so listeners are notified in registration order and a listener added
     * twice is stored once.
     */
    val listeners = LinkedHashSet<PlayerListener>()
    var progressIntervalMs = 1000L
    /**
     * Last requested volume, kept so release() can reapply it to a player created later.
     */
    @JvmField var volume: Float = 1.0f
    /**
     * Main-looper handler used for progress updates and to move listener registration and view
     * clearing onto the main thread.
     */
    val mainHandler = Handler(android.os.Looper.getMainLooper())

    override fun init(application: Application?, useExtension: Boolean?) {
        clearPlayerView()
        this.application = application
        val useExt = useExtension ?: false
        createPlayer()
    }

    /**
     * Turns on play-when-ready, disables repeat, stores the given view and binds the player to it.
     */
    override fun detachPlayerView(playerView: StyledPlayerView?) {
        player?.playWhenReady = true
        player?.repeatMode = ExoPlayer.REPEAT_MODE_OFF
        this.playerView = playerView
        attachPlayerView()
    }

    /**
     * Reapplies the stored volume, starts playback and restarts progress updates; removing pending
     * callbacks first leaves only one delayed post queued.
     */
    override fun release() {
        setVolume(volume)
        player?.play()
        mainHandler.removeCallbacks(progressUpdater)
        mainHandler.postDelayed(progressUpdater, progressIntervalMs)
    }

    /**
     * Pauses and cancels progress updates; player and view stay bound, so release() can resume.
     */
    override fun pause() {
        Log.d(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("psuea"))
        player?.pause()
        mainHandler.removeCallbacks(progressUpdater)
    }

    /**
     * Both getters return 0 when no player exists.
     */
    override fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0L
    }

    override fun getDuration(): Long {
        return player?.duration ?: 0L
    }

    /**
     * Binds the player to the stored view and hides the built-in controls; an Activity context
     * that is finishing or destroyed skips binding, and a non-Activity context is treated as
     * alive.
     */
    fun attachPlayerView() {

        if (playerView != null) {
            val isActivityFinishing =
                (playerView!!.context as? Activity)?.let { it.isFinishing || it.isDestroyed }
                    ?: false
            if (isActivityFinishing) {
                Log.i(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("cinettlaoxlleg "))
                return
            }

            playerView!!.player = player
            Log.i(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("beyrnlPiad"))
            playerView!!.useController = false
        }
    }

    /**
     * With releaseOnly, the stored view is cleared entirely, while a different view only loses its
     * player and the stored view is kept. Otherwise it rebinds when the view differs, the view
     * shows another player, or no player exists yet; an unchanged binding is only logged.
     */
    override fun setPlayerView(playerView: StyledPlayerView, releaseOnly: Boolean) {
        if (releaseOnly) {
            if (this.playerView == playerView) {
                clearPlayerView()
            } else {
                playerView.player = null
                Log.i(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("pol eaen tuyaqrl"))
                return
            }
        } else if (this.playerView != playerView || this.playerView?.player != player || player == null) {
            // Unbind the old view first so it no longer references the player.
            if (this.playerView != playerView) {
                clearPlayerView()
            }
            this.playerView = playerView
            attachPlayerView()
        } else {
            // Already attached to this view with the current player
            Log.i(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("un penewaetgddoiVieeRrrd"))
        }
    }

    /**
     * Stores the value even without a player so release() can apply it later.
     */
    override fun setVolume(volume: Float) {
        player?.volume = volume
        this.volume = volume
    }

    /**
     * With true, stops playback, drops all listeners and releases the player so the next play()
     * builds a new one; in both cases the view is unbound and progress updates stop.
     */
    override fun setMuted(isMuted: Boolean) {
        if (isMuted) {
            stopPlayer()
            listeners.clear()
            player?.release()
            player?.removeListener(playerListener)

            player = null;
        }
        Log.i(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("pn =Dsyresctaioerol yorFe") + isMuted)
        playerView?.player = null;
        playerView = null
        mainHandler.removeCallbacks(progressUpdater)
    }

    /**
     * Empty URLs return early; a missing player is created and bound first. The prefix check uses
     * the lowercased URL, while the looping check below compares the original URL
     * case-sensitively.
     */
    override fun play(url: String, loop: Boolean) {

        if (TextUtils.isEmpty(url)) {
            Log.d(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("syda1irrglP oatnte"))
            return
        }

        if (playerView != null) {
            if ((playerView!!.context as? Activity)?.let { it.isFinishing || it.isDestroyed } == true) {
                Log.d(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("syda2irrglP oatnte"))

            }
        }

        if (this.player == null) {
            createPlayer()
            attachPlayerView()
        }
        player?.let {
            lastReadyTime = System.currentTimeMillis()
            // Source construction and the shared factory assignment run under this instance's
            // lock, although the factory itself is shared by all instances.
            val mediaSource: BaseMediaSource = synchronized(this) {
                val lowerUrl = url.lowercase(Locale.getDefault())
                val isRtmp = lowerUrl.startsWith(StringDecoder.decode("rtmp://"))

                requestedUrl = url
                Log.d(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("cdeeSreyMUarcoetir:luaB") + url)

                when {
                    isRtmp -> {
                        // RTMP streaming support via RtmpDataSource
                        val dataSourceFactory = RtmpDataSource.Factory()
                        ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(url))
                    }

                    // This decoded suffix selects HlsMediaSource; any other URL falls to the
                    // progressive branch.
                    lowerUrl.endsWith(StringDecoder.decode(".u38m")) -> {

                        dataSourceFactory =
                            if (dataSourceFactory == null) CacheDataSourceFactory(application) else dataSourceFactory
                        HlsMediaSource.Factory(dataSourceFactory!!)
                            .createMediaSource(MediaItem.fromUri(url))
                    }

                    else -> {

                        dataSourceFactory =
                            if (dataSourceFactory == null) CacheDataSourceFactory(application) else dataSourceFactory
                        ProgressiveMediaSource.Factory(dataSourceFactory!!)
                            .createMediaSource(MediaItem.fromUri(url))
                    }
                }
            }
            // Replaces any previous source; prepare() below starts loading it.
            it.setMediaSource(mediaSource)


            // Only these two decoded suffixes honour loop and start the progress updater, and they
            // keep whatever playWhenReady the player already had; every other URL never repeats
            // and is set to play when ready.
            if (url.endsWith(StringDecoder.decode(".m4p")) || url.endsWith(StringDecoder.decode(".u38m"))) {
                it.repeatMode = if (loop) ExoPlayer.REPEAT_MODE_ALL else ExoPlayer.REPEAT_MODE_OFF

                mainHandler.removeCallbacks(progressUpdater)
                mainHandler.postDelayed(progressUpdater, progressIntervalMs)
            } else {
                it.repeatMode = ExoPlayer.REPEAT_MODE_OFF
                it.playWhenReady = true
            }

            it.prepare()
            currentUrl = url
            Log.d(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("sya aPttlr") + currentUrl)


        }

    }

    /**
     * Stops playback but keeps the player and view for reuse by play(), and cancels progress
     * updates.
     */
    fun stopPlayer() {
        Log.d(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("stpo"))
        player?.stop()
        mainHandler.removeCallbacks(progressUpdater)
    }

    /**
     * Posted on mainHandler by release() and play(), and cancelled by pause(), stopPlayer() and
     * setMuted().
     */
    val progressUpdater = CallTask(this, 8)

    /**
     * True only when ExoPlayer reports playing in the ready or buffering state; a missing player
     * gives false.
     */
    fun isActivelyPlaying(): Boolean {
        return player?.isPlaying == true &&
                (player?.playbackState == Player.STATE_READY || player?.playbackState == Player.STATE_BUFFERING)
    }

    /**
     * Null is ignored and a duplicate keeps its first position.
     */
    override fun addListener(listener: PlayerListener?) {
        listener?.let {
            if (!listeners.contains(it)) {
                listeners.add(it)
            }
        }
    }

    override fun removeListener(listener: PlayerListener?) {
        listener?.let {
            listeners.remove(it)
        }
    }

    /**
     * Builds a player only when none exists; any exception, including a null application, is
     * logged and leaves player null.
     */
    fun createPlayer() {
        try {
            if (this.player == null) {
                this.player = ExoPlayer.Builder(application!!).build()
                Log.i(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("syNr wraeryeaeataltletPPc"))

                // The listener is added on the main thread
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    mainHandler.post {
                        player?.addListener(playerListener)
                    }
                } else {
                    player?.addListener(playerListener)
                }
            }
        } catch (e: Exception) {
            Log.d(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("ie riratronle Pry") + e)
        }
    }

    // Clears the player view on the main thread
    fun clearPlayerView() {
        // From another thread it re-posts itself and returns at once, so the view is still bound
        // when the call returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { clearPlayerView() }
        } else {
            Log.i(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("clwaermaeil eyrVP"))
            playerView?.player = null
            playerView = null
        }
    }

    // ExoPlayer Listener
    val playerListener = object : Player.Listener {
        // Each callback iterates a snapshot, so listeners may add or remove themselves while being
        // notified.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            Log.d(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("oieagy=CPnnadsgnIhl") + isPlaying)
            listeners.toList().forEach { it.onIsPlayingChanged(isPlaying) }

        }

        // Maps the state to a decoded status string for listeners; the ended state also resets
        // lastReadyTime.
        override fun onPlaybackStateChanged(state: Int) {
            Log.d(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("ochPteanbgSnCayake=dtla") + state)
            super.onPlaybackStateChanged(state)
            if (state == Player.STATE_ENDED) {
                lastReadyTime = System.currentTimeMillis()
            }
            // Any value outside the four known states maps to the last, fallback string.
            val status = when (state) {
                Player.STATE_BUFFERING -> StringDecoder.decode("SFARBTGNT_EFEIU")
                Player.STATE_ENDED -> StringDecoder.decode("SDE_NDTAEET")
                Player.STATE_IDLE -> StringDecoder.decode("SLDEA_ETIT")
                Player.STATE_READY -> StringDecoder.decode("SAR_EYTADET")
                else -> StringDecoder.decode("SRE_RRTAOET")
            }
            listeners.toList().forEach { it.onStatus(status) }
        }

        // Clears currentUrl but keeps requestedUrl for the log line.
        override fun onPlayerError(error: PlaybackException) {
            Log.e(
                StringDecoder.decode("deypalrviqlPeSiL-em"),
                StringDecoder.decode("oElrreyroPnra=") + error + StringDecoder.decode(",lr=RlamUe") + requestedUrl
            )
            currentUrl = StringDecoder.decode("")
            super.onPlayerError(error)
            listeners.toList().forEach { it.onError(error) }
        }

        // Notifies listeners, logs the gap when the first frame arrives within 5000 ms of
        // lastReadyTime, then resets it. Example: play() at 1000 ms and a first frame at 3200 ms
        // give 2200, which is logged.
        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            listeners.toList().forEach { it.onRenderedFirstFrame() }
            val timeSinceLastReady =
                System.currentTimeMillis() - lastReadyTime;
            if (timeSinceLastReady < 5000) {
                Log.d(StringDecoder.decode("deypalrviqlPeSiL-em"), StringDecoder.decode("oeraerdniunFoFtditR,arese=nmdr") + timeSinceLastReady)
            }
            lastReadyTime = System.currentTimeMillis();

        }
    }
}
