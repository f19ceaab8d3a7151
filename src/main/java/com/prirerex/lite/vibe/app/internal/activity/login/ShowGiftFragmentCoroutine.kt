/*
 * Makes the activity's R.id.o9k container visible and passes GiftSendHelper.showFragmentOnce that
 * container id, a decoded tag and a builder lambda. The lambda supplies the fragment's arguments:
 * the uid as a plain string and again inside a MicGiftUserInfo, plus the content string.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.analytics3.GiftSendHelper
import app.dialog.internal.ViewUtils
import app.core4.Logger
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo
import StringDecoder.StringDecoder

internal fun showGiftFragment(
	activity: AppCompatActivity,
	uid: String,
	content: String,
) {
	val container = activity.findViewById<FrameLayout>(R.id.o9k)
	// The container is shown before the fragment call so the fragment is placed in a visible view.
	ViewUtils.show(container)
	val fm = activity.supportFragmentManager
	GiftSendHelper.showFragmentOnce(
		fm,
		R.id.o9k,
		StringDecoder.decode("ggitrffa_")
	) {
		// The builder logs each time it runs, and the Bundle built below is its return value.
		Logger.log(
			StringDecoder.decode("CsfImnJpmooI"),
			StringDecoder.decode("sPoetwhetfiifnwhlGwasiV oG")
		)
		Bundle().apply {
			putString(StringDecoder.decode("odweu_nir"), uid)
			putString(StringDecoder.decode("sneec"), content)
			putParcelable(
				StringDecoder.decode("tsri_gofatreenu"),
				MicGiftUserInfo().apply { this.uid = uid })
		}
	}
}
