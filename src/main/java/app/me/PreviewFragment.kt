/*
 * Shows a single picture or video preview passed in through the fragment arguments. findViews
 * reads the arguments and must run before setupVideo, which dereferences mediaData with !!.
 * setupVideo loads the cover for non-local media and lays out the screen by media type. For videos
 * it also builds a PlayerManager and starts playback through loadAndPlay. playerListener then
 * drives the loading dialog, the cover's visibility, a one-second Timer, analytics events and
 * error retries, while the lifecycle callbacks pause, load or release the player.
 */
package app.me

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.analytics4.EventBuilder
import app.chat.filter.BaseFragment
import app.core4.Logger as LogModule
import app.core4.ToastHelper
import dialogs.DialogHelper
import app.image5.ImageLoader
import app.player5.PlayerManager
import app.player6.PlayerListener
import app.ui12.ViewAndNetUtil
import app.ui14.WindowInsetsUtils
import app.upload4.ContentViewModel
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.util.Timer
import log.api.Analytics
import StringDecoder.StringDecoder

class PreviewFragment : BaseFragment() {

    var playbackPosition: Long = 0
    private var currentPlayerView: StyledPlayerView? = null
    private var playerView: StyledPlayerView? = null
    private var coverImage: ImageView? = null
    private var playButton: ImageView? = null
    var playerController: PlayerManager? = null
    private lateinit var viewModel: ContentViewModel
    private var mediaData: PreviewMediaData? = null
    /**
     * This is non-null only while the player reports playing, so at most one Timer runs at a time.
     */
    private var positionTimer: Timer? = null

    private var mediaUrl: String = StringDecoder.decode("")
    private var isLocalFile: Boolean = false

    /**
     * Counts rendered first frames and gates analytics: the load-time event fires only at 0, and
     * the end and error events fire only at 0 or 1.
     */
    private var playCount: Int = 0
    private var loadStartTime: Long = 0
    private var isVideo: Boolean = false
    
    /**
     * This is set on the first rendered frame and cleared on error; onResume uses it to decide
     * whether to load again.
     */
    private var hasRenderedFrame:Boolean=false
    private var autoPlay = false

    private var errorCount = 0
    
    companion object {
        const val ZERO_INDEX: Int = 0
    }
    
    private var titleText: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.s_t
    }

    override fun findViews() {
        coverImage = view?.findViewById(R.id.o__)
        playButton = view?.findViewById(R.id.o1x)
        playerView=view?.findViewById(R.id.h_x)
        titleText=view?.findViewById(R.id.h95)
        viewModel = ViewModelProvider(this).get(ContentViewModel::class.java)
        
        // If the argument is absent, the cast yields null and the !! below throws.
        mediaData = arguments?.getSerializable(StringDecoder.decode("keetct_tnna_ydoa")) as PreviewMediaData?
        autoPlay=arguments?.getBoolean(StringDecoder.decode("k_ownp_teohoayersi"))?:false
        // Only a video whose URL does not start, ignoring case, with the decoded prefix counts as
        // local; pictures are never local.
        isLocalFile = if (mediaData!!.mediaType == "video") {
            val url = mediaData!!.mediaUrl
            url != null && !url.lowercase().startsWith(StringDecoder.decode("htpt"))
        } else {
            false
        }
        
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        if(autoPlay){
            playButton?.visibility=View.VISIBLE
        }else{
            playButton?.visibility=View.INVISIBLE
        }
    }

    override fun bindListeners() {
        coverImage?.let { it.setOnClickListener(CoverClickListener(it,this)) }
        playButton?.let { it.setOnClickListener(PlayClickListener(it,this)) }
    }

    override fun setupVideo() {

        currentPlayerView=playerView
            
        showLoading()
        val media = mediaData!!
        
            val url = media.mediaUrl
            LogModule.Logger.ErrorLogger.d(
                StringDecoder.decode("dnaCetInt-reoemqtFmngt"),
                StringDecoder.decode("iicsoe=oVlLda") + isLocalFile.toString() + StringDecoder.decode(",pclri=U") + media.coverUrl
            )

        // The cover is loaded only for non-local media. An empty or null coverUrl hides the dialog
        // at once, but the loader is still called with R.mipmap.st1 as the default.
        if (!isLocalFile) {
            if (media.coverUrl.isNullOrEmpty()) {

                hideLoading()
            }

            coverImage?.let {
                ImageLoader.loadImageWithDefaults(
                    requireContext(),
                    it,
                    media.coverUrl,
                    R.mipmap.st1,
                    listener = AvatarTag(this)
                )
            }

        }

        // Pictures hide the player and fit the cover; videos crop it. Any other media type matches
        // neither branch, so isVideo stays false.
        if (media.mediaType == "picture") {
            isVideo = false
            currentPlayerView?.visibility = View.GONE
            coverImage?.scaleType = ImageView.ScaleType.FIT_CENTER
        } else if (media.mediaType == "video") {
            coverImage?.scaleType = ImageView.ScaleType.CENTER_CROP
            isVideo = true
            val finalUrl = url ?: StringDecoder.decode("")

            // With an empty URL no PlayerManager is built. isVideo is still true, so later
            // loadAndPlay calls reach a null controller and do nothing.
            if (finalUrl.isEmpty()) {

                hideLoading()
                ToastHelper.showToast(getString(R.string.jtg))

            } else {
                // The URL is stored so that loadAndPlay can restart the same media on resume or on
                // a retry.
                this.mediaUrl = finalUrl
                LogModule.Logger.ErrorLogger.d(
                    StringDecoder.decode("dnaCetInt-reoemqtFmngt"),
                    StringDecoder.decode("p=lyrual ") + finalUrl
                )
                val playEvent = EventBuilder(StringDecoder.decode("u_rruwlebepo_ivsr_mpea"))
                playEvent.putParam(StringDecoder.decode("vas_teedtoi"), StringDecoder.decode("vas_ttedroi"))
                Analytics.log(playEvent)

                // The controller is created only when a player view exists. playerListener is
                // given both to the controller and to its player.
                currentPlayerView?.let { playerView ->
                    playerController = PlayerManager()
                    
                    playerController?.init()
                    
                    playerController?.playerView=playerView
                    
                    playerController?.player?.detachPlayerView(playerView)
                    val originalVolume = 1.0f
                    playerController?.player?.setVolume(originalVolume)
                    playerController?.listener=playerListener

                    playerController?.player?.addListener(playerListener)

                }
                showLoading()
                loadAndPlay()
            }
        }

        // The title is hidden for pictures and shown for every other type.
        if (mediaData!!.mediaType == "picture"){
            titleText?.visibility=View.GONE
        }else{
            titleText?.visibility=View.VISIBLE
        }
        // Each inset update sets the top margin of the title and play button. Reassigning
        // layoutParams applies the change, and the cast throws if the parent does not use
        // MarginLayoutParams.
        view?.let { insetsView ->
            WindowInsetsUtils.setInsetsListener(insetsView) { topInset ->
                titleText?.let { textView ->
                    val params = textView.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = topInset
                    textView.layoutParams = params
                }
                
                playButton?.let { button ->
                    val params = button.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = topInset
                    button.layoutParams = params
                }
            }
        }
    }

    override fun observeViewModels() {
        viewModel.mediaLiveData.observe(this) { urlPair ->

        }
    }

    /**
     * The dialog is created on the first show or hide call, and the !! throws if DialogHelper
     * returns null.
     */
    private val loadingDialog: Dialog by lazy {
        DialogHelper.createDialog(requireContext(),true,58)!!
    }

    /**
     * The isShowing guard makes repeated calls, such as from buffering, harmless.
     */
    private fun showLoading() {
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
        LogModule.Logger.ErrorLogger.d(StringDecoder.decode("dnaCetInt-reoemqtFmngt"), StringDecoder.decode("siaodgwonLh"))
    }
    
    fun hideLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        LogModule.Logger.ErrorLogger.d(StringDecoder.decode("dnaCetInt-reoemqtFmngt"), StringDecoder.decode("hiaodgednLi"))
    }
    
    /**
     * This runs only for videos. Passing a null token to removeCallbacksAndMessages clears every
     * pending callback and message on mainHandler.
     */
    private fun releasePlayer() {
        if (isVideo) {
            LogModule.Logger.ErrorLogger.d(
                StringDecoder.decode("dnaCetInt-reoemqtFmngt"),
                StringDecoder.decode("oDPtelyonysearr")
            )
            playerController?.release()
            mainHandler.removeCallbacksAndMessages(null)
            
            currentPlayerView?.player = null
            
        }
    }
    
    private val playerListener = object : PlayerListener {
        override fun onStatus(status: String) {
            // A completed play restarts the load timer and hides the dialog. The end event is
            // logged only while playCount is 0 or 1.
            if (status == "STATE_ENDED") {
                loadStartTime = System.currentTimeMillis()
                LogModule.Logger.ErrorLogger.d(
                    StringDecoder.decode("dnaCetInt-reoemqtFmngt"),
                    StringDecoder.decode("SDRcTmrT SEssDcEeaAeeNEHd=sn_u") + hasRenderedFrame
                )
                LogModule.Logger.ErrorLogger.d(
                    StringDecoder.decode("dnaCetInt-reoemqtFmngt"),
                    StringDecoder.decode("vaD_aie_,nlOm= ToyAu NoTdSeIrCPEIFyp lVt") +playCount
                )
                
                if (playCount <= 1) {
                    val analyticsEvent = EventBuilder(StringDecoder.decode("u_rruwlebepo_ivsr_mpea"))
                    analyticsEvent.putParam(StringDecoder.decode("vas_teedtoi"), StringDecoder.decode("vn_edoihsfii"))
                    Analytics.log(analyticsEvent)
                }
                
                hideLoading()
                
            } else if (status == "STATE_BUFFERING") {
                showLoading()
            }
        }

        // Clearing hasRenderedFrame makes the next onResume treat playback as not yet started and
        // reset errorCount.
        override fun onError(error: Exception?) {
            hasRenderedFrame=false
            if (playCount <= 1) {
                val analyticsEvent = EventBuilder(StringDecoder.decode("u_rruwlebepo_ivsr_mpea"))
                analyticsEvent.putParam(StringDecoder.decode("vas_teedtoi"), StringDecoder.decode("vre_rredooi"))
                Analytics.log(analyticsEvent)
            }
            hideLoading()

            // Retry playback at most twice
            if(errorCount<2){
                // errorCount is compared before it is incremented. Errors seen at counts 0 and 1
                // trigger loadAndPlay, but the third error does not, and the error lines below are
                // logged every time.
                LogModule.Logger.ErrorLogger.d(StringDecoder.decode("dnaCetInt-reoemqtFmngt"),StringDecoder.decode("r=eruNtmy")+errorCount)
                errorCount++
                loadAndPlay()
            }
            LogModule.Logger.ErrorLogger.e(
                StringDecoder.decode("dnaCetInt-reoemqtFmngt"),
                StringDecoder.decode("vaEEpDRySeIiVd_l_T rOT oAeR")
            )
            LogModule.Logger.ErrorLogger.e(
                StringDecoder.decode("dnaCetInt-reoemqtFmngt"),
                StringDecoder.decode("e=") + error?.message
            )
        }

        // When playing, the player view is shown and the task is scheduled at once and then every
        // 1000 ms.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if(isPlaying){
                currentPlayerView?.visibility = View.VISIBLE
                hideLoading()

                if (positionTimer == null) {
                    positionTimer = Timer().apply {
                        schedule(BaseLiveRoomPresenter(this@PreviewFragment), 0, 1000)
                    }
                }
            }else{
                // A cancelled java.util.Timer cannot be reused, so it is nulled and the next play
                // creates a new one.
                positionTimer?.cancel()
                positionTimer = null
                currentPlayerView?.player?.duration
                hideLoading()

            }
        }

        // The first frame replaces the cover with the video and reports how long loading took.
        override fun onRenderedFirstFrame() {

            hasRenderedFrame=true
            LogModule.Logger.ErrorLogger.d(
                StringDecoder.decode("dnaCetInt-reoemqtFmngt"),
                StringDecoder.decode("oerdtnFrerdeReimaFns")
            )

            hideLoading()
            coverImage?.let { ViewAndNetUtil.setVisibleOrGone(it, false) }

            // renderTime is measured from the last load or replay start. For example, a start at
            // 1000 ms and a frame at 1450 ms gives 450.
            val renderTime = System.currentTimeMillis() - loadStartTime
            LogModule.Logger.ErrorLogger.d(
                StringDecoder.decode("dnaCetInt-reoemqtFmngt"),
                StringDecoder.decode("vaae，=enrdrlooiipud ty") + renderTime + StringDecoder.decode(",uylPao=tCmn") + playCount
            )
            // Only the very first render is reported. playCount is incremented after this check,
            // so later renders are skipped.
            if (playCount < 1) {
                val playEvent = EventBuilder(StringDecoder.decode("u_rruwlebepo_ivsr_mpea"))
                playEvent.putParam(StringDecoder.decode("vas_teedtoi"), StringDecoder.decode("duaoirnt"))
                playEvent.putParam(StringDecoder.decode("vaoinigelpdy_"), renderTime.toString())
                Analytics.log(playEvent)

            }
            playCount++
            loadStartTime = System.currentTimeMillis()
        }


        override fun onPositionChanged(currentPosition: Long, playerDuration: Long) {

        }
    }

    /**
     * The timer is cancelled as well, since its task holds a reference to this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()

        releasePlayer()
        positionTimer?.cancel()
        positionTimer = null
        hideLoading()

    }
    
    /**
     * Because this is cleared after the first onResume, later resumes never call loadAndPlay here.
     */
    private var firstLoad=true
    override fun onResume() {
        super.onResume()

        if (!hasRenderedFrame) {
            errorCount=0
            if (firstLoad) {

                loadAndPlay()
            }
        }else{
            if(isVideo){
                playerController?.player?.release()

            }

        }
        firstLoad=false

    }
    
    /**
     * This does nothing for non-video media or when no controller was built. Otherwise it restarts
     * the load-time measurement and shows the dialog until a frame or a status arrives.
     */
    fun loadAndPlay() {
        if (isVideo) {

            loadStartTime = System.currentTimeMillis()
            showLoading()
            playerController?.startPlayback(mediaUrl)

        }
    }
    
    /**
     * Pausing hides the dialog so that it does not stay up while the fragment is not in front.
     */
    override fun onPause() {
        super.onPause()

        hideLoading()
        if(isVideo){
            playerController?.player?.pause()
        }

    }
}
