package panel

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.room4.LiveRoomFragment
import app.live.room4.RoomModeOption
import com.prirerex.lite.vibe.app.R
import setup.RoomSetupViewModel

/**
 * The setup card of the room setup screen (room4's LiveRoomFragment): the room's title and cover,
 * the mode tag, the chat hint and the game list with its label, built into the screen's card
 * container. RoomStateCollector fills it from the current mode; the screen reads the title and the
 * covers chosen per mode kind (0, 1, 2) when it submits the room.
 */
class RoomSetupPresenter(rootView: View, private val fragment: LiveRoomFragment) {

    val context: Context = rootView.context

    /** The screen's shared setup choices. */
    val viewModel: RoomSetupViewModel get() = fragment.roomViewModel8

    /** While true the chat hint stays hidden (the screen is loading). */
    var loading: Boolean = false

    /** The mode the card shows. */
    var currentMode: RoomModeOption? = null

    /** Covers the user picked, by mode kind; a kind without one shows the mode's own cover. */
    val coverUrls: MutableMap<Int, String> = HashMap()

    private val card = ConstraintLayout(context)

    val coverView: ImageView = ImageView(context).apply {
        id = View.generateViewId()
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    val titleView: TextView = TextView(context).apply {
        id = View.generateViewId()
        maxLines = 1
    }

    val tagView: TextView = TextView(context).apply { id = View.generateViewId() }

    val chatHint: TextView? = TextView(context).apply {
        id = View.generateViewId()
        visibility = View.GONE
    }

    val gameListLabel: TextView? = TextView(context).apply { id = View.generateViewId() }

    val gameList: RecyclerView? = RecyclerView(context).apply {
        id = View.generateViewId()
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    /** The cover option of a normal room (shown while no cover of kind 0 is picked). */
    private val optionView: View = ImageView(context).apply {
        id = View.generateViewId()
        setImageResource(R.mipmap.st5)
        visibility = View.GONE
    }

    init {
        val size = (72 * context.resources.displayMetrics.density).toInt()
        card.addView(coverView, ConstraintLayout.LayoutParams(size, size).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        })
        card.addView(optionView, ConstraintLayout.LayoutParams(size, size).apply {
            startToStart = coverView.id
            topToTop = coverView.id
        })
        card.addView(titleView, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToEnd = coverView.id
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })
        card.addView(tagView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToEnd = coverView.id
            topToBottom = titleView.id
        })
        card.addView(gameListLabel, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToEnd = coverView.id
            topToBottom = tagView.id
        })
        card.addView(gameList, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToEnd = coverView.id
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })
        card.addView(chatHint, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = coverView.id
        })
        rootView.findViewById<FrameLayout>(R.id.dsn)?.addView(
            card,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
    }

    /** Shows or hides the cover option of a normal room. */
    fun setOptionVisible(visible: Boolean) {
        optionView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
