package app.ui.comments

import android.content.Context
import android.view.ViewGroup
import app.animation.AnimationSession
import app.animation.TypedAnimationSpec
import app.animation.ViewHolder
import app.core4.ClickUtils
import app.image5.ImageLoader
import app.ui12.ViewAndNetUtil
import app.view3.OnTouchClickListener
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Single comment row item. [topMarginDp] is added to the default top margin. */
internal class CommentListItem(
    private val topMarginDp: Int,
    private val comment: CommentViewHolder.CommentData,
    private val onClick: () -> Unit,
) : TypedAnimationSpec<ViewHolder>(5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds) {

    /*
     * The animation spec runs for five seconds in total (handed to the base constructor above).
     */

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            // Top margin is the caller's dp offset plus 8 dp, both converted to px, e.g. 12 + 24 = 36
            // when 1 dp is 3 px and the offset is 4 dp.
            topMargin = ViewAndNetUtil.dpToPxInt(topMarginDp) + ViewAndNetUtil.dpToPxInt(8)
            marginStart = ViewAndNetUtil.dpToPxInt(12)
            marginEnd = ViewAndNetUtil.dpToPxInt(12)
        }
    }

    override fun buildView(parent: Context): ViewHolder {
        // Inflated with no parent, so the XML root's layout params are dropped and
        // createLayoutParams supplies them.
        val itemView = LayoutInflaterProvider.from(parent)
            .inflate(R.layout.sl2, null, false)
        return CommentViewHolder(itemView)
    }

    override fun play(v: ViewHolder, callback: AnimationSession) {
        val holder = v as CommentViewHolder
        val ctx = holder.avatarView.context
        val d = comment

        // Fields are not matched by name: subtitle fills the avatar, body the badge, and height
        // the level image.
        ImageLoader.loadWithPlaceholder(ctx, holder.avatarView, d.subtitle)
        ImageLoader.load(ctx, holder.badgeView, d.body)
        ImageLoader.load(ctx, holder.levelView, d.height)

        // Only an exact "M" selects k9b; null or any other tag falls back to k96.
        val isMale = d.tagLine == "M"
        holder.nameView.apply {
            setBackgroundResource(if (isMale) R.drawable.k9b else R.drawable.k96)
            // nameView shows age, and ageView below shows title.
            text = d.age.toString()
        }

        ClickUtils.setDebouncedClick(holder.statusView, ClickCallbackAction(callback))

        holder.ageView.text = d.title
        holder.bioView.text = d.location
        holder.confirmView.text = d.photoUrl

        // The root touch listener gets both the animation callback and onClick.
        holder.rootView.setOnTouchListener(OnTouchClickListener(callback, onClick))
    }
}
