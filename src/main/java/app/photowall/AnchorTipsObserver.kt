package app.photowall

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import app.image5.ImageLoader
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorPunishTip
import kotlinx.coroutines.launch

/**
 * The photo wall's anchor tips: rebuilds the flipper with one row per tip (avatar and message) on each change,
 * starts flipping, then asks for the tips again once each had its time (PhotoWallFragment.requestTipsAfterDelay).
 * The same body as the tree's PunishTipObserver, for this fragment.
 */
class AnchorTipsObserver(private val fragment: PhotoWallFragment) : Observer<ArrayList<AnchorPunishTip>?> {
    override fun onChanged(value: ArrayList<AnchorPunishTip>?) {
        // A null list leaves the flipper unchanged and asks for nothing.
        val tips = value ?: return
        val flipper = fragment.viewFlipper
        if (flipper != null) {
            flipper.removeAllViews()
            for (tip in tips) {
                val row = fragment.layoutInflater.inflate(R.layout.sdo, null as ViewGroup?)
                flipper.addView(row)
                flipper.isAutoStart = true
                val avatar = row.findViewById<ImageView>(R.id.ivAvatar)
                val text = row.findViewById<TextView>(R.id.hkk)
                if (avatar != null) {
                    ImageLoader.loadWithPlaceholder(flipper.context, avatar, tip.avatar)
                }
                text?.text = tip.msg
            }
            flipper.startFlipping()
        }
        // Runs even without a flipper; cancelled with the fragment's lifecycle.
        fragment.lifecycle.coroutineScope.launch { fragment.requestTipsAfterDelay(tips) }
    }
}
