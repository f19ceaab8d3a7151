/*
 * Bottom sheet dialog that shows a paged list of messages for one user in a room. The launcher
 * companion puts the user name, room id and avatar URL into the fragment arguments, and the sheet
 * reads them lazily. View setup binds the adapter and the avatar, and a coroutine collects paged
 * data from the view model into the adapter. The adapter's load state switches the display between
 * the list and an error or empty text.
 */
package app.live.ui

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TimelineAdapter
import app.banner3.EventHolderViewModel
import StringDecoder.StringDecoder
import app.image5.ImageLoader
import app.ui12.FeatureFlags
import app.ui14.BaseDialogFragment
import app.core4.setDebouncedClick
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LiveMicSheet : BaseDialogFragment() {
    /**
     * Holds the running paging collection so that a repeated call can cancel it before starting
     * another.
     */
    private var loadJob: Job? = null
    private lateinit var micList: RecyclerView
    private lateinit var emptyText: TextView
    private lateinit var emptyContainer: FrameLayout
    private lateinit var avatarView: ImageView
    private lateinit var closeButton: ImageView
    /**
     * Each argument is read once on first access and falls back to a decoded default when the
     * arguments or the key are missing.
     */
    private val userName: String by lazy { arguments?.getString(StringDecoder.decode("kuci_d_yime")) ?: StringDecoder.decode("") }
    private val roomId: String by lazy { arguments?.getString(StringDecoder.decode("k_vied_yile")) ?: StringDecoder.decode("") }
    private val avatarUrl: String by lazy { arguments?.getString(StringDecoder.decode("ka_avci_tyeamr")) ?: StringDecoder.decode("") }
    private val adapter: TimelineAdapter by lazy { TimelineAdapter() }

    val viewModel: EventHolderViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.s_o

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    /**
     * Fixed width of 498 dp converted to pixels, regardless of screen width.
     */
    override fun getWidth(): Int {
        return FeatureFlags.ViewAndNetUtil.dpToPxFloat(498).toInt()
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun initViews() {
        micList = requireView().findViewById(R.id.ozi)
        emptyText = requireView().findViewById(R.id.h9j)
        emptyContainer = requireView().findViewById(R.id.dy4)
        avatarView = requireView().findViewById(R.id.ivAvatar)
        closeButton = requireView().findViewById(R.id.o83)
        val tvUsername = requireView().findViewById<TextView>(R.id.hkw)

        adapter.addLoadStateListener { loadType ->
            val state: LoadState = loadType.refresh
            // True only when the refresh has finished, no more pages can be appended and the
            // adapter holds zero items, which is an empty result.
            val paging = state is LoadState.NotLoading && loadType.append.endOfPaginationReached && adapter.itemCount == 0
            // For example, a refresh error gives false, as does an empty finished list, while a
            // loaded non-empty list gives true.
            val getData = state !is LoadState.Error && !paging

            // The text is shown on error or when the list is empty; the list container otherwise.
            FeatureFlags.ViewAndNetUtil.setVisibilityOrGone(emptyText, !getData)
            FeatureFlags.ViewAndNetUtil.setVisibilityOrGone(emptyContainer, getData)

            // The same text view serves both cases, showing the error string on a refresh error
            // and the empty-list string otherwise.
            emptyText.setText(
                if (state is LoadState.Error) {
                    R.string.qxy
                } else {
                    R.string.jxs
                }
            )
        }
        micList.adapter = adapter

        ImageLoader.loadWithPlaceholder(
            avatarView.context,
            avatarView,
            avatarUrl,
            placeholderRes = R.mipmap.st_,
        )
    }

    override fun bindData() {
        closeButton.setDebouncedClick {
            dismiss()
        }
    }

    override fun setupListeners() {
        // collectLatest drops an unfinished submit when newer paging data arrives, and the job is
        // tied to the view lifecycle.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getMessages(roomId, userName).collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    companion object {
        const val ZERO_INDEX = 0

        object Launcher {
            fun show(
                activity: FragmentActivity,
                roomId: String,
                userInfo: LiveMicUserInfo
            ) {
                val uid = userInfo.getUid()
                // No sheet is shown for a null or blank uid.
                if (uid.isNullOrBlank()) return

                // The user name argument is filled from the uid as well.
                val userName = userInfo.getUid() ?: StringDecoder.decode("")
                val userAvatar = userInfo.micSeatUserInfo?.getAvatarUrl() ?: StringDecoder.decode("")

                if (FeatureFlags.ActivityHelper.isActivityInvalid(activity)) return
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                val tag = StringDecoder.decode("GogrmiseolaiDyHat")
                // An existing fragment under the tag is shown again instead of adding a second
                // one, and a found fragment keeps its old arguments.
                var dialogFragment = fragmentManager.findFragmentByTag(tag)
                if (dialogFragment != null) {
                    transaction.show(dialogFragment)
                } else {
                    dialogFragment = LiveMicSheet().apply {
                        val args = Bundle()
                        args.putString(StringDecoder.decode("kuci_d_yime"), userName)
                        args.putString(StringDecoder.decode("k_vied_yile"), roomId)
                        args.putString(StringDecoder.decode("ka_avci_tyeamr"), userAvatar)
                        arguments = args
                    }
                    // Container id 0 adds the fragment without placing it in a view container.
                    transaction.add(ZERO_INDEX, dialogFragment, tag)
                }
                // Allows the commit even after the activity has saved its state, at the cost of
                // possibly losing it on restore.
                transaction.commitAllowingStateLoss()
                val currentDialog = dialogFragment as? LiveMicSheet
            }
        }
    }
}
