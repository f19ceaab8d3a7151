/*
 * Resolves drawables, colors, strings and string arrays through DatingApplication.instance and
 * applies gender, status and typeface styling to views. The object keeps no state, so the
 * application instance must exist before any call. The gender and status helpers load images
 * through loadDrawable, which turns a missing or zero id into null, so a view keeps its old image
 * instead of crashing. The text helpers rebuild the current text as a new SpannableString that
 * spans its full length, which drops any spans the text carried before.
 */
package app.util7

import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.dispatch2.AppUtils
import app.settings4.UserStatus2
import app.text.typeface.CustomTypefaceSpan
import app.text.typeface.TypefaceCache
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.textview.CustomImgAndTextView
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.google.android.material.tabs.TabLayout
import app.core4.DensityUtils
import app.text.StringUtils
import androidx.core.content.res.ResourcesCompat.getColor as getColorCompat
import androidx.core.content.res.ResourcesCompat.getDrawable
import StringDecoder.StringDecoder

/**
 * Centralized UI/resource/formatting helpers.
 */
object UiHelper {
    // Drawable by resource id, or null when the id is 0 or not found
    fun loadDrawable(@DrawableRes id: Int): Drawable? {
        // A zero id returns null without a lookup; only NotFoundException is turned into null, and
        // other exceptions propagate.
        return if (id != 0) {
            try {
                getDrawable(DatingApplication.instance.resources, id, null)
            } catch (_: Resources.NotFoundException) { null }
        } else null
    }

    // Color by resource id
    @JvmStatic
    fun getColor(@ColorRes id: Int): Int {
        // Passing a null theme means theme attributes are not resolved; an unknown id throws
        // NotFoundException.
        return getColorCompat(DatingApplication.instance.resources, id, null)
    }

    // String formatting delegates
    @JvmStatic
    fun getFormattedString(@StringRes id: Int, vararg args: Any?): String = DatingApplication.instance.getString(id, *args)
    @JvmStatic
    fun getStringArray2(@ArrayRes id: Int): Array<String> = DatingApplication.instance.resources.getStringArray(id)
    /** The language screen's name for [getStringArray2]. */
    fun getStringArray(@ArrayRes id: Int): Array<String> = getStringArray2(id)
    @JvmStatic
    fun getString4(@StringRes id: Int): String = DatingApplication.instance.getString(id)
    /**
     * Gives the same result as getString4.
     */
    @JvmStatic fun getString(@StringRes id: Int): String = DatingApplication.instance.getString(id)

    // Maps an entry of R.array.kl to the entry of R.array.k9 at the same index
    fun getLocalizedValue(value: String?): String {
        // The two arrays are read as parallel, and a matching index past the end of k9 throws. The
        // loop does not stop at the first match, so with duplicate keys the last one wins; a null
        // or unmatched value returns the decoded fallback. For example, a value equal to keys[2]
        // returns values[2] after the decoded replacement.
        val keys = getStringArray2(R.array.kl)
        val values = getStringArray2(R.array.k9)
        var localized: String? = null
        for (i in keys.indices) {
            if (value == keys[i]) localized = values[i].replace(StringDecoder.decode("`"), StringDecoder.decode("&"), false)
        }
        return localized ?: StringDecoder.decode("")
    }

    // Background by gender
    @JvmStatic
    fun setGenderBackground(view: TextView?, info: UserInfo) {
        if (view == null) return
        // Only isMale selects k9b; every other case, including female, gets k96.
        if (info.isMale) view.setBackgroundResource(R.drawable.k9b) else view.setBackgroundResource(R.drawable.k96)
    }

    @JvmStatic
    fun getStatusIconRes(status: UserStatus2?): Int {
        // Party, any other status and null all fall to klp.
        return when (status) {
            UserStatus2.Online -> R.drawable.kln
            UserStatus2.Busy -> R.drawable.k9d
            UserStatus2.Live -> R.mipmap.l4g
            else -> R.drawable.klp
        }
    }

    fun getStatusText(status: UserStatus2?): String {
        return when (status) {
            UserStatus2.Online -> getString4(R.string.jb3)
            UserStatus2.Busy -> getString4(R.string.j8h)
            UserStatus2.Live -> getString4(R.string.j71)
            else -> getString4(R.string.jb8)
        }
    }

    @JvmStatic
    fun applyStatusToView(view: TextView, status: UserStatus2?) {
        view.text = getStatusText(status)
        when (status) {
            // Live shares the Online icon here, while getStatusIconRes gives Live its own mipmap.
            // If loading returns null, the view keeps its previous drawable.
            UserStatus2.Online, UserStatus2.Live -> loadDrawable(R.drawable.kln)?.let { view.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null) }
            UserStatus2.Busy -> loadDrawable(R.drawable.k9d)?.let { view.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null) }
            else -> loadDrawable(R.drawable.klp)?.let { view.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null) }
        }
    }

    fun applyGenderIcon(view: TextView?, info: UserInfo) {
        if (view == null) return
        // The view is given 4dp of horizontal padding with vertical padding reset to zero, and it
        // must already have layout params, because their width is rewritten to wrap content.
        val padding = DensityUtils.dpToPx(DatingApplication.instance, 4f)
        view.setPadding(padding, 0, padding, 0)
        val params = view.layoutParams
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = params
        view.compoundDrawablePadding = DensityUtils.dpToPx(DatingApplication.instance, 2f)
        setGenderBackground(view, info)
        // A user who is neither male nor female loses all compound drawables but keeps the k96
        // background set above.
        when {
            info.isMale -> loadDrawable(R.mipmap.l7k)?.let { view.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null) }
            info.isFemale -> loadDrawable(R.mipmap.l7m)?.let { view.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null) }
            else -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Live and Party clear the content before showing loading or the icon; an anonymous user in
     * Party gets the Online image syv instead.
     */
    fun applyStatusIcon(view: CustomImgAndTextView, status: UserStatus2?) {
        when (status) {
            UserStatus2.Online -> loadDrawable(R.mipmap.syv)?.let { view.setContent(it, StringDecoder.decode("")) }
            UserStatus2.Busy -> loadDrawable(R.mipmap.syk)?.let { view.setContent(it, StringDecoder.decode("")) }
            UserStatus2.Live -> {
                view.setContent(null, StringDecoder.decode(""))
                view.showLoading()
            }
            UserStatus2.Party -> {
                view.setContent(null, StringDecoder.decode(""))
                if (AppUtils.isAnonymousUser()) {
                    loadDrawable(R.mipmap.syv)?.let { view.setContent(it, StringDecoder.decode("")) }
                } else view.showIcon()
            }
            else -> {
                loadDrawable(R.mipmap.syq)?.let { view.setContent(it, StringDecoder.decode("")) }
            }
        }
    }

    // ===== Bold-like Tab helper =====
    @JvmStatic
    fun applyTabBoldStyle(tab: TabLayout.Tab?, bold: Boolean) {
        // A tab with empty text is left untouched.
        if (tab == null || tab.text.toString().isEmpty()) return
        val titleSS = SpannableString(StringUtils.normalize(tab.text.toString()).toString())
        val span = if (bold) StyleSpan(Typeface.BOLD) else StyleSpan(Typeface.NORMAL)
        // The span covers index 0 to the end, so the whole title takes the chosen weight.
        titleSS.setSpan(span, 0, titleSS.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tab.text = titleSS
    }

    // ===== Font-style helpers =====
    @JvmStatic
    fun applyTabFont(tab: TabLayout.Tab?, bold: Boolean) {
        if (tab == null || tab.text.toString().isEmpty()) return
        val titleSS = SpannableString(StringUtils.normalize(tab.text.toString()).toString())
        val typefacePath = if (bold) StringDecoder.decode("fntf.ofbsodltt_tno/") else StringDecoder.decode("fnlsrnotaof.n_mtf/tto")
        // The two asset paths are chosen by bold and loaded through TypefaceCache.
        val typeface = TypefaceCache.loadTypeface(DatingApplication.instance.assets, typefacePath)
        val typefaceSpan = CustomTypefaceSpan(typeface)
        titleSS.setSpan(typefaceSpan, 0, titleSS.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tab.text = titleSS
    }

    fun applyTextStyle(view: TextView?, bold: Boolean) {
        if (view == null || view.text.toString().isEmpty()) return
        val titleSS = SpannableString(StringUtils.normalize(view.text.toString()).toString())
        val typefacePath = if (bold) StringDecoder.decode("fntf.ofbsodltt_tno/") else StringDecoder.decode("fnlsrnotaof.n_mtf/tto")
        val typeface = TypefaceCache.loadTypeface(DatingApplication.instance.assets, typefacePath)
        val typefaceSpan = CustomTypefaceSpan(typeface)
        titleSS.setSpan(typefaceSpan, 0, titleSS.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        view.text = titleSS
        // Bold text gets color f_f at 24sp; otherwise it gets f_9 at 18sp, since the float setter
        // takes scaled pixels.
        view.setTextColor(getColorCompat(view.resources, if (bold) R.color.f_f else R.color.f_9, null))
        view.textSize = if (bold) 24f else 18f
    }
}
