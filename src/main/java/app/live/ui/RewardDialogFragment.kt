/*
 * Wrap-content dialog that shows a rank label and a grid of rewards, taken from a view model
 * scoped to this fragment. The view model's loaded flag guards loadParams, which runs in its
 * viewModelScope. The label and reward grid are then filled from the view model's params, and the
 * confirm button dismisses the dialog.
 */
package app.live.ui

import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CampaignRewardAdapter
import app.core4.ClickUtils
import app.ui.decor.SpaceItemDecoration
import app.ui12.FeatureFlags.ViewAndNetUtil
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.R
import StringDecoder.StringDecoder
import kotlinx.coroutines.launch

class RewardDialogFragment : BaseDialogFragment() {
    private val layoutId = R.layout.dialog_campaign_reward
    /**
     * viewModels() scopes this to the fragment, so the loaded state and params survive recreation
     * of its view.
     */
    private val viewModel: CampaignRewardViewModel by viewModels()

    override fun getLayoutResId(): Int {
        return layoutId
    }

    override fun getWindowWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getWindowHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun initViews() {
        val coroutineScope = viewModel

        // Loading runs only once per view model; a recreated dialog reuses the params already
        // loaded.
        if (!coroutineScope.loaded) {
            coroutineScope.viewModelScope.launch {
                coroutineScope.loadParams()
            }
        }
        val ty= this.view?.findViewById<TextView>(R.id.tv_amount)
        // The label is a decoded prefix followed directly by the rank number.
        ty?.text = "${StringDecoder.decode("To p")}${coroutineScope.params.rank}"
        this.view?.findViewById<RecyclerView>(R.id.rv)?.run{
            val rewardList = coroutineScope.params.items
            val rewardsAdapter = CampaignRewardAdapter()
            rewardsAdapter.setNewData(rewardList)
            adapter = rewardsAdapter
            // between one and three columns, depending on the number of rewards
            layoutManager = GridLayoutManager(requireContext(), rewardList.size.coerceIn(1, 3))
            // The 8dp spacing is converted to pixels before being applied between reward cells.
            addItemDecoration(SpaceItemDecoration(ViewAndNetUtil.dpToPxInt(8)))
        }
        this.view?.findViewById<View>(R.id.tvConfirm)?.let {
            // Confirm closes the dialog through a debounced click handler.
            ClickUtils.setDebouncedClick (it){
                dismiss()
            }
        }

    }
}
