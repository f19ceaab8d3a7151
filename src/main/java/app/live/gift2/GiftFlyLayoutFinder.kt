/*
 * Looks up the host activity's gift fly layout by view id each time it is invoked.
 */
package app.live.gift2

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.widget.GiftFlyLayout

class GiftFlyLayoutFinder(val viewModel: GiftSendHost) : () -> GiftFlyLayout? {

    override fun invoke(): GiftFlyLayout? {
        return viewModel.activity!!.findViewById(R.id.dwm)
    }

}
