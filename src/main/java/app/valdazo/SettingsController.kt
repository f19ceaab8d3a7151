package app.valdazo

import StringDecoder.StringDecoder
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.gson.ServiceFactory
import app.api3.MeetMatchApi
import app.chat.filter.BaseFragment
import app.contacts.list.MatchTipAdapter
import app.core4.Logger
import app.support.ChatPanelMode
import app.svga.TextLayoutCache
import app.util7.ChildFragmentLoader
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAImageView
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.MeetMatchData
import com.prirerex.lite.vibe.app.lib_commons.model.MeetMatchTipData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import kotlinx.coroutines.launch
import okhttp3.FormBody
import request.GlideLoadListener
import java.util.concurrent.CancellationException

/**
 * The meet-match page of the home tabs (TabHostFragment picks it for some markets): the card
 * shows the picked choice's avatars and text, the list below offers the server's choices
 * (ChatPanelMode copies a tapped one in), and a tap on the card opens the match panel
 * (MatchCallFragment, in [toggleView]) for the picked choice once [loadSetting] allows it.
 */
class SettingsController : BaseFragment() {

    /** The match panel's container; ChildFragmentLoader puts MatchCallFragment into it. */
    var toggleView: FrameLayout? = null

    private var cardView: SVGAImageView? = null
    private var descView: TextView? = null
    private var tipList: RecyclerView? = null

    /** What the card draws: the avatars under their numbered keys (GlideBitmapListener fills them). */
    @JvmField
    val dynamicEntity = TextLayoutCache()

    /** The card's drawing cache, as the avatar loader names it. */
    val textCache: TextLayoutCache
        get() = dynamicEntity

    /** The server's choices; null until loaded. */
    @JvmField
    var matchData: MeetMatchData? = null

    /** The picked choice's name: the tag the match panel asks the server for. */
    @JvmField
    var matchName: String = StringDecoder.decode("")

    @JvmField
    val tipAdapterLazy: Lazy<MatchTipAdapter> = lazy(CreateInstanceFunction)

    /** Where a match started from, as the match click reports it: the picked choice. */
    val eventTarget: String
        get() = matchName

    /** Turned on once the match may start: the match panel opens for the picked choice. */
    var settingEnabled: Boolean = false
        set(value) {
            field = value
            if (value) {
                val fragment = childFragmentManager.findFragmentByTag(ChildFragmentLoader.FRAGMENT_TAG)
                val args = Bundle().apply {
                    putString(StringDecoder.decode("agnhTrcao"), eventTarget)
                    putSerializable(StringDecoder.decode("paSneyec"), EventScene.RandomMatch)
                }
                // setArguments throws once the child's state is saved; the old arguments then stay.
                try {
                    fragment?.arguments = args
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            setToggleVisible(value)
        }

    override fun getLayoutId(): Int = R.layout.fragment_meet_match

    override fun bindViews() {
        toggleView = rootView?.findViewById(R.id.dsk)
        cardView = rootView?.findViewById(R.id.meet_match_card)
        descView = rootView?.findViewById(R.id.meet_match_desc)
        tipList = rootView?.findViewById(R.id.meet_match_tips)
        tipList?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tipList?.adapter = tipAdapterLazy.value
        // Added hidden, as the other match hosts do; the card's tap shows it.
        ChildFragmentLoader.showChildFragment(this, eventTarget, EventScene.RandomMatch)
    }

    override fun setListeners() {
        toggleView?.setOnClickListener(EmptyClickListener())
        cardView?.let { it.setOnClickListener(ClickDelayListener(it, this)) }
        tipAdapterLazy.value.setOnItemClickListener(ChatPanelMode(this))
    }

    override fun loadData() {
        lifecycleScope.launch {
            try {
                val api = ServiceFactory.getService(MeetMatchApi::class.java, true, true)
                val response: api.ApiResponse<MeetMatchData>? = api.getMeetMatchInfo(FormBody.Builder().build())
                val data = response?.data
                if (response != null && response.isSuccess && data != null) {
                    showMatchData(data)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.ErrorLogger.e(TAG, e.toString())
            }
        }
    }

    /** Lists the choices and puts the picked one (the first when none is marked) on the card. */
    private fun showMatchData(data: MeetMatchData) {
        matchData = data
        val tips = data.list ?: emptyList()
        val picked: MeetMatchTipData? = tips.firstOrNull { it.isCheck } ?: tips.firstOrNull()
        picked?.isCheck = true
        tipAdapterLazy.value.setNewData(tips)
        setAvatars(picked?.avatars)
        matchName = picked?.name ?: StringDecoder.decode("")
        setDescription(picked?.desc ?: StringDecoder.decode(""))
    }

    /** Loads each avatar into the card's cache (GlideBitmapListener stores it under its number). */
    fun setAvatars(avatars: List<String>?) {
        avatars ?: return
        for (index in avatars.indices) {
            Glide.with(this)
                .asBitmap()
                .load(avatars[index])
                .listener(GlideLoadListener<Bitmap>(GlideBitmapListener(avatars, index, this)))
                .preload()
        }
        cardView?.invalidate()
    }

    fun setDescription(desc: String) {
        descView?.text = desc
    }

    /**
     * Whether the match may start now. Nothing in the tree says what this checks; it
     * answers yes, so a tap opens the panel (the match itself still goes through the call checks).
     */
    suspend fun loadSetting(): Boolean = true

    /** Shows or hides the match panel, starting or stopping its jobs (as PhotoWallFragment.switchResultView). */
    fun setToggleVisible(visible: Boolean) {
        val fragment = childFragmentManager.findFragmentByTag(ChildFragmentLoader.FRAGMENT_TAG) as? MatchCallFragment
        if (visible && isFragmentAlive) {
            toggleView?.visibility = View.VISIBLE
            fragment?.show()
        } else {
            toggleView?.visibility = View.GONE
            fragment?.cancelJobs()
        }
    }

    companion object {
        private const val TAG = "SettingsController"
    }
}
