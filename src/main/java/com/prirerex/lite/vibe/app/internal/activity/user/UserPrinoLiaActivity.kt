/*
 * Shows a user's gift wall as a grid with an SVGA header animation. onAfterContent binds the
 * views, picks the title and animation asset from the wall-mode extra, and attaches the adapter.
 * initComponents requests the gifts for the key extra in the view model's scope. Successful
 * results go through ListSubmitLambda into the view model, and PrinoLiaListBinder observes the
 * view model's giftList. Both that binder and the SVGA callback receive this activity, whose
 * giftAnimView and adapter are public.
 */
package com.prirerex.lite.vibe.app.internal.activity.user

import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder as StringDecoder2

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import app.contacts.list.GiftItemBinder
import app.core4.AppResources
import app.dialog.internal.DialogPresenter
import app.prinolia.PrinoLiaListBinder
import app.prinolia.PrinoLiaSvgCallback
import app.media5.AppUtils
import app.ui14.BaseActivity
import app.upload4.ListSubmitLambda
import app.upload4.UserGiftViewModel
import app.util.dpToPxFloat
import app.view.setTopMargin
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.prirerex.lite.vibe.app.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import live.service.ServiceHub

/**
 * 礼物墙页面
 */
class UserPrinoLiaActivity : BaseActivity() {

    // ---- Views ----

    private lateinit var backButton: ImageView
    private lateinit var giftList: RecyclerView
    /**
     * Public and assigned only in onAfterContent.
     */
    lateinit var giftAnimView: SVGAImageView
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var titleText: TextView

    // ---- ViewModels ----

    private val userGiftViewModel by lazy {
        // Created on first access and scoped to this activity, so the same instance survives
        // configuration changes.
        ViewModelProvider(this).get(UserGiftViewModel::class.java)
    }

    // ---- Data Properties ----

    private val wallMode by lazy { intent?.getStringExtra(StringDecoder2.decode("tyep")) }
    /**
     * Both extras are read lazily from the launching intent and are null when absent.
     */
    private val requestKey by lazy { intent?.getStringExtra(StringDecoder2.decode("tiudrtea_g")) }

    val adapter by lazy {
        GiftItemBinder()
    }

    // ---- Lifecycle ----

    override fun onBeforeContent() {
        // backButton is lateinit and is assigned in onAfterContent, so that method must already
        // have run or this access throws.
        backButton.setOnClickListener { finish() }
    }

    override fun initComponents() {
        val vm = userGiftViewModel

        vm.giftList.observeNonNull(this, PrinoLiaListBinder(this))

        // A missing request key falls back to a decoded constant rather than skipping the request.
        val id = requestKey ?: StringDecoder2.decode("")

        val flow = AppUtils.wrapFlowWithBuffer(
            ServiceHub.liveService().getPrinoLia(id)
        )

        // Each success event goes to ListSubmitLambda, which holds the view model. observe is
        // called with null as its first argument.
        flow.successEvents.observe(
            null,
            ListSubmitLambda(vm)
        )

        // The load runs in viewModelScope, so it is cancelled when the view model is cleared, not
        // when the activity is recreated.
        flow.loadOn(
            vm.viewModelScope,
            CoroutineStart.DEFAULT
        )

        DialogPresenter.completeFlow(flow)
    }

    override fun onAfterContent() {
        backButton = rootView.findViewById(R.id.o1k)
        giftList = rootView.findViewById(R.id.d0_)
        giftAnimView = rootView.findViewById(R.id.d05)
        rootLayout = rootView.findViewById(R.id.hdq)
        titleText = rootView.findViewById(R.id.hax)
        val extraIcon = rootView.findViewById<ImageView>(R.id.dbo)

        setTopMargin(rootLayout, getDimension())

        // Any other mode, including a missing extra, gets the jrb title.
        if (wallMode == "gifts_sent") {
            titleText.text = AppResources.getString(
                R.string.jr6
            )
        } else {
            titleText.text = AppResources.getString(
                R.string.jrb
            )
        }

        // Four columns with 14 dp spacing; the true flag also applies the spacing at the outer
        // edges.
        giftList.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                14.dpToPxFloat().toInt(),
                true
            )
        )

        giftList.adapter = adapter

        // The same mode test picks which SVGA asset to parse, and PrinoLiaSvgCallback receives the
        // activity to handle the result.
        SVGAParser(this).h1(
            if (wallMode == "gifts_sent")
                StringDecoder2.decode("ami_nu_snf.iwargsbegtaillv/g_ma_")
            else
                StringDecoder2.decode("am_lgig_icwanamr.ab_gon_inahtvsf/l"),
            PrinoLiaSvgCallback(this)
        )
    }

    // ---- Layout ----

    override fun getLayoutId(): Int {
        return R.layout.m7z
    }

    /**
     * Always returns false, whatever the actual connection state.
     */
    override fun isConnected(): Boolean =
        false

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
