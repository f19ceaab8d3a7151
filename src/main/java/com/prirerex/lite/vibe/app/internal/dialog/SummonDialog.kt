/*
 * Shows a dialog fragment whose body is drawn with Compose by handing the fragment and its context
 * to SummonContent. Its optional Params argument carries uid, isBack and iconUrl, with a custom
 * text form.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.fI
import androidx.compose.ui.platform.ComposeView
import app.dispatch4.FieldAppender
import app.fragment2.FragmentArgumentNullable
import app.livecall.TextBuilders
import StringDecoder.StringDecoder
import app.ui14.BaseDialogFragment
import kotlinx.parcelize.Parcelize

class SummonDialog : BaseDialogFragment() {
    @Parcelize
    data class Params(
        val uid: String,
        val isBack: Boolean,
        val iconUrl: String,

    ) : Parcelable {
        /**
         * Builds the text in field order uid, isBack, iconUrl, ending with ')'.
         */
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("Pi(su=ardma"))
            FieldAppender.appendString(builder, uid, ",= scaikB")
            fI.appendFlagAndLabel(builder, isBack, ",lr=ino Uc")
            return TextBuilders.appendLastString(builder, iconUrl, ')')
        }
    }


    companion object {
    }

    /**
     * Typed as Params with a default of null, so code reading it must handle absence.
     */
    var params by FragmentArgumentNullable<Params>(Params::class.java, null)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Without an attached context no view is created and null is returned.
        val c =context ?: return null
        return ComposeView(c).also { it->
            it.setContent {  SummonContent(this, c)}
        }
    }
}
