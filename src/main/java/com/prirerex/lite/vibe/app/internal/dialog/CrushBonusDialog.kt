/*
 * Shows a centered, wrap-content bonus dialog built from a Params object stored in the fragment's
 * arguments. onCreateView reads those params and dismisses at once when they are absent. Otherwise
 * it chooses between a classic content view and a Compose screen, based on a stored integer
 * preference. initViews reports an analytics click and updates a persisted show counter together
 * with a timestamp.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import stringutil.FieldFormatter
import app.fragment2.FragmentArgumentNullable
import app.lists.ListFieldAppender
import app.livecall.TextBuilders
import app.message2.AnalyticsTracker
import app.prefs3.AppPrefs
import app.settings4.RemoteConfig2
import StringDecoder.StringDecoder
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.internal.widget.CrushBonusDialogContentView
import kotlinx.parcelize.Parcelize
import StringDecoder.StringDecoder.decode

class CrushBonusDialog : BaseDialogFragment() {
    @Parcelize
    data class Params(
        val oriPrice: Int,
        val rebatePrice: Int,
        val rebateMinute: Int,
        val interestingTags: List<String>,
        val sceneValue: Int,
    ) : Parcelable {
        /**
         * Appends the five fields in declaration order, with the tag list added through
         * ListFieldAppender and sceneValue closing the text with ')'.
         */
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(decode("PraPmero(icaris="))
            FieldFormatter.appendInt(builder, oriPrice, ",Peertaecr ib=")
            FieldFormatter.appendInt(builder, rebatePrice, ",Mrute=e anibte")
            FieldFormatter.appendInt(builder, rebateMinute, ",sse=inanretTi gtg")
            ListFieldAppender.appendList(builder, interestingTags, ",ae eu=cVesln")
            return TextBuilders.appendLastInt(builder, sceneValue, ')')
        }
    }
    
    companion object {
        /** The delegated properties in declaration order (params 0), as the Java dialog shower reads them. */
        @JvmField
        val PROPERTY_REFS: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(CrushBonusDialog::params)
    }
    
    @JvmField val paramsDelegate = FragmentArgumentNullable<Params>(Params::class.java, null)
    val params by paramsDelegate
    
    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    
    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    
    override fun getGravity(): Int = Gravity.CENTER
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Without params there is nothing to render, so the dialog closes itself and returns no
        // view.
        val dialogParams = params
        if (dialogParams == null) {
            dismiss()
            return null
        }
        val serverPrefix = RemoteConfig2.serverPrefix
        // A stored value of 1 selects the classic view instead of the Compose content
        val useContentView = StringDecoder.getPreferences(
            decode("baes"),
            decode("f_nne_giuiocvfw")
        ).getInt(decode("khyou_suerb_cns"), 0) == 1
        // Both branches receive the fragment's dismiss as their close action, so closing works the
        // same whichever view is shown.
        return if (useContentView) {
            CrushBonusDialogContentView(requireContext(), null, 0).apply {
                setParams(dialogParams)
                setOnDismiss(::dismiss)
                setOnConfirm {
                }
            }
        } else {
            ComposeView(requireContext()).apply {
                setContent {
                    BonusDialogCompose(params = dialogParams, onDismiss = ::dismiss)
                }
            }
        }
    }
    
    override fun initViews() {
        AnalyticsTracker.reportClick(decode("shwo"))
        saveAnchorStatus()
    }
    
    /**
     * Read-increment-write on one key: an absent counter reads as 0, so the first show stores 1.
     * AppPrefs takes the value before the key here. The current time is stored as epoch
     * milliseconds under a second key.
     */
    private fun saveAnchorStatus() {
        val prefs = AppPrefs.prefs
        val count = prefs.getInt(decode("k_tnwieucoeh_ot_bs_deuolym"), 0) + 1
        prefs.putInt(count, decode("k_tnwieucoeh_ot_bs_deuolym"))
        prefs.putLong(System.currentTimeMillis(), decode("k_ue_wteoiloih_stdy_bts_eemlam"))
    }
}
