/*
 * Inflates a user card from a LevelDetail and returns it. The card shows an avatar through
 * ImageLoader with a placeholder and a level icon loaded by Glide into a target given the view and
 * detail. It also shows compact follow and fan counts and a horizontal tag strip shown only when
 * tags exist. Each call inflates a fresh view with no parent.
 */
package app.levelinfo

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context5.AppContextHolder2 as Analytics
import app.core4.LevelIcons
import app.game.AppUtils
import app.image5.ImageLoader
import app.ui.decor.SpaceItemDecoration as ItemSpacingDecoration
import app.ui12.FeatureFlags.ViewAndNetUtil
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.bumptech.glide.Glide
import country.ImageUrlAdapter
import kotlin.Function0

class LevelItemViewCreator(private val context: Context, private val levelInfo: LevelDetail) : Function0<View> {
    override operator fun invoke(): View {
        // With a null root, layout params from the XML root are not applied until the caller
        // attaches the view.
        val view = LayoutInflaterProvider.from(context).inflate(R.layout.sa0, null)

        view.findViewById<ImageView>(R.id.ivAvatar)?.let {
            ImageLoader.loadWithPlaceholder(
                context,
                it,
                levelInfo.avatarUrl,
                placeholderRes = R.mipmap.st_
            )
        }
        // Throws if the application context held by Analytics is null; the icon loads
        // asynchronously, so the target updates the view after this returns.
        Glide.with(Analytics.appContext!!)
            .`as`(Drawable::class.java)
            .load(LevelIcons.getLevelIconUrl(levelInfo.level, levelInfo.isVip))
            .into(NameDrawableTarget(view, levelInfo) as com.bumptech.glide.request.target.Target<Drawable>)

        view.findViewById<TextView>(R.id.hfs)?.text = AppUtils.formatCompactCount(levelInfo.followCount)
        view.findViewById<TextView>(R.id.h6c)?.text = AppUtils.formatCompactCount(levelInfo.fansCount)

        val rvLabels = view.findViewById<RecyclerView>(R.id.ose)
        val viewLineBelowLabels = view.findViewById<TextView>(R.id.hj8)
        val hasLabels = levelInfo.tags.isNotEmpty()
        // The divider and the list are hidden together when tags is empty, so neither takes layout
        // space.
        viewLineBelowLabels?.visibility = if (hasLabels) View.VISIBLE else View.GONE
        rvLabels?.visibility = if (hasLabels) View.VISIBLE else View.GONE

        if (hasLabels) {
            rvLabels.adapter = ImageUrlAdapter(levelInfo.tags)
            rvLabels.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val itemSpacing = ViewAndNetUtil.dpToPxInt(6)
            // The decoration is added once per call, and because each call inflates a new view,
            // decorations do not pile up.
            rvLabels.addItemDecoration(ItemSpacingDecoration(0, 0, 0, 0, itemSpacing, 0))
        }
        return view
    }
}
