/*
 * Bottom-anchored dialog that lists an owner's tasks along with a cover image and two text lines,
 * all fed by TicketObserverViewModel. initViews looks up the views and attaches ClueAdapter, and
 * bindData wires the two click handlers. onContentReady observes roomTaskInfo, title and subtitle,
 * then starts a FlowRequest that writes the user task response into roomTaskInfo. The one string
 * argument serves as both the request parameter and the value the title click passes on.
 */
package app.dialog5

import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.api.liveApi
import app.binding.bind
import app.util.dpToPxFloat
import app.util.isActivityInvalid as isActivityFinishing
import app.core4.setDebouncedClick
import app.image5.ImageLoader
import app.net.FlowRequest
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder as StringCodec
import app.service.ServiceManager
import app.ticket.observer.OwnerTaskSuccessHandler
import app.ticket.observer.TicketObserverViewModel
import app.ui14.BaseDialogFragment
import app.ui9.ClueAdapter
import web.WebRouter
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.FANS_CLUE_RULE_URL

class FansClueFragment : BaseDialogFragment() {

    companion object {
        const val NO_FLAG = 0
    }

    lateinit var titleView: TextView
    lateinit var avatarView: ImageView
    lateinit var listView: RecyclerView
    lateinit var coverView: ImageView
    lateinit var subtitleView: TextView

    /**
     * Scoped to this dialog fragment, so the task request's viewModelScope ends with it.
     */
    private val viewModel: TicketObserverViewModel by viewModels()

    private val adapterLazy: ClueAdapter by lazy { ClueAdapter() }

    /**
     * A missing argument becomes a decoded default. This single value feeds both the title click
     * and the task request.
     */
    private val argumentLazy by lazy { arguments?.getString(StringCodec.decode("k_vied_yile")) ?: StringCodec.decode("") }

    
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getDimAmount(): Float = 0f

    override fun getLayoutResId(): Int = R.layout.s_q

    override fun initViews() {
        // If rootView is null, the lateinit views stay unset and the adapter assignment below
        // throws.
        rootView?.let { v->
            listView = v.findViewById(R.id.dv9)
            titleView = v.findViewById(R.id.dqu)
            avatarView = v.findViewById(R.id.dv4)
            coverView = v.findViewById(R.id.dva)
            subtitleView = v.findViewById(R.id.dv6)
        }
        listView.adapter = adapterLazy
    }

    override fun bindData() {
        titleView.setDebouncedClick {
            MapTabsFragment.Navigator.show(requireActivity(), argumentLazy)
        }
        avatarView.setDebouncedClick {
            // Only open the rules page while the activity is still usable
            if (!isActivityFinishing(activity)) {
                ServiceManager.get(WebRouter::class.java).open(requireActivity(), FANS_CLUE_RULE_URL)
            }
        }
    }

    override fun onContentReady() {
        // Each update replaces the whole task list and reloads the cover from the profile.
        viewModel.roomTaskInfo.observe(this) {
            adapterLazy.setItems(it.taskList)
            ImageLoader.loadImageWithDefaults(coverView.context, coverView, url = it.profile?.cover, notAnimationRequestId = R.mipmap.st5)
        }
        viewModel.title.observe(this) { subtitleView.text = it }
        viewModel.subtitle.observe(this) { titleView.text = it }
        // Load the owner's tasks into roomTaskInfo within the view model's scope
        val taskRequest = FlowRequest(liveApi().userTaskApi(argumentLazy), viewModel.roomTaskInfo)
        // Registered with no owner and handed the view model itself, in addition to the request
        // writing roomTaskInfo.
        taskRequest.successEvents.observe(null, OwnerTaskSuccessHandler(viewModel))
        taskRequest.launchIn(viewModel.viewModelScope, CoroutineStart.DEFAULT)
        taskRequest.bind()
    }
    /**
     * The width is 438 dp converted to pixels and truncated to an Int.
     */
    override fun getWidth(): Int = dpToPxFloat(438).toInt()
    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
}
