package app.live4

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util7.UiHelper
import com.google.android.material.tabs.TabLayout
import com.prirerex.lite.vibe.app.R

/**
 * The live tab's theme tabs: the selected tab takes the highlighted style (the one the fragment gives
 * its default tab), a tab that loses the selection goes back to [LiveTabFragment.applyTabStyle].
 * Tabs without a custom view are left as they are.
 */
internal class TabSelectedListener(private val host: LiveTabFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val view: View = tab?.customView ?: return
        view.findViewById<TextView>(R.id.obh)?.setTextColor(UiHelper.getColor(R.color.fi8))
        view.findViewById<ConstraintLayout>(R.id.h_q)?.setBackgroundResource(R.drawable.bsk)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val view: View = tab?.customView ?: return
        LiveTabFragment.applyTabStyle(view.findViewById(R.id.h_q), view.findViewById(R.id.obh))
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
