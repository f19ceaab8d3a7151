/*
 * Holds the eight child views of the comment row, each looked up once when the holder is built. It
 * also nests the CommentData record that CommentListItem binds into those views.
 */
package app.ui.comments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.animation.ViewHolder
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.design.component.text.DtTextView

/** ViewHolder for the comment row layout (sl2.xml). */
internal class CommentViewHolder(val rootView: View) : ViewHolder(rootView) {
    /**
     * Each lookup is stored in a non-null property, so a missing id throws NullPointerException
     * while the holder is being constructed.
     */
    val avatarView: ImageView = rootView.findViewById(R.id.ivAvatar)
    val badgeView: ImageView = rootView.findViewById(R.id.o64)
    val levelView: ImageView = rootView.findViewById(R.id.o1y)
    val nameView: TextView = rootView.findViewById(R.id.hbc)
    val statusView: ImageView = rootView.findViewById(R.id.o1c)
    val ageView: TextView = rootView.findViewById(R.id.tvName)
    val bioView: DtTextView = rootView.findViewById(R.id.haw)
    val confirmView: TextView = rootView.findViewById(R.id.tvConfirm)

    /**
     * subtitle, tagLine, height and body may be null; the other four fields are always present.
     */
    internal data class CommentData(
        val age: Int,
        val title: String,
        val subtitle: String?,
        val location: String,
        val photoUrl: String,
        val tagLine: String?,
        val height: String?,
        val body: String?,
    )
}
