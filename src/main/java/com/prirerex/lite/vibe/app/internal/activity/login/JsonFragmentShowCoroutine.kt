/*
 * Reads a scene key from a JSON string and passes it, with the activity's fragment manager, to
 * DeepLinkDialogFragment.showIntroduceIfEligible.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import androidx.appcompat.app.AppCompatActivity
import app.popup2.DeepLinkDialogFragment
import org.json.JSONObject
import StringDecoder.StringDecoder

private suspend fun showJsonFragment(json: String, activity: AppCompatActivity) {
	// JSONObject throws JSONException on malformed input; a missing key yields the decoded
	// default.
	val sceneKey = JSONObject(json).optString(StringDecoder.decode("sneec"), StringDecoder.decode(""))
	val fm = activity.supportFragmentManager
	DeepLinkDialogFragment.showIntroduceIfEligible(fm, sceneKey)
}
