/*
 * Renders a chat message whose attachment is a profile-style card. The card shows a name,
 * thumbnail, address, a gender badge with age, a horizontal strip of media previews and an intro
 * text. inflateContentView must run before bindContentView: it caches the views, installs the list
 * layout manager and spacing, clips two panels to rounded corners and loads a fixed avatar.
 * bindContentView fills these views from the current message, and its listeners carry the
 * attachment into click handling. Clicks on the card and on each preview disable the clicked view
 * for 600 ms. While the live session flag is set, they only log instead of launching a task or the
 * media preview.
 */
package app.chat.message

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.EventBuilder
import app.call.preview.MediaPreviewActivity as PreviewHost
import app.calltask.ListType
import app.calltask.SessionManager
import attach.ProfileCardAttachment as PostAttachment
import StringDecoder.StringDecoder as StringDecoder2
import app.core4.Logger
import app.analytics4.EventChain as EventHelper
import app.image5.ImageLoader
import log.api.Analytics as EventReporter
import app.serialize.AppHelper
import app.ui.decor.SpaceItemDecoration
import app.ui12.ViewAndNetUtil
import app.ui14.ItemAdapter
import com.prirerex.lib.images.ImageSupport
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase

class PostMessageViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    /**
     * Every lookup is nullable, so a layout without one of these ids leaves that field null and
     * each use of it is null-checked.
     */
    class ContentViews(val root: View) {
        val contentContainer: View? = root.findViewById(R.id.dp7)
        val titleView: TextView? = root.findViewById(R.id.hir)
        val thumbView: ImageView? = root.findViewById(R.id.o8q)
        val subtitleView: TextView? = root.findViewById(R.id.hp1)
        val badgeView: TextView? = root.findViewById(R.id.hbc)
        val recyclerView: RecyclerView? = root.findViewById(R.id.osf)
        val contentText: TextView? = root.findViewById(R.id.haw)
        val bottomPanel: View? = root.findViewById(R.id.do8)
        val avatarView: ImageView? = root.findViewById(R.id.o5n)
    }

    /**
     * Stays null until inflateContentView runs. bindContentView does nothing while it is null.
     */
    var views: ContentViews? = null
    val itemDecoration: SpaceItemDecoration

    /**
     * The decoration is built once per holder, so the same instance can be removed and re-added on
     * later inflations.
     */
    init {
        val spacing = ViewAndNetUtil.dpToPxInt(16)
        val vertical = ViewAndNetUtil.dpToPxInt(6)
        itemDecoration = SpaceItemDecoration(spacing, spacing, 0, 0, vertical, 0)
    }

    override fun getContentResId(): Int = R.layout.sh4

    override fun inflateContentView() {
        val holder = ContentViews(view)
        views = holder

        holder.recyclerView?.let { rv ->
            if (rv.layoutManager == null) {
                rv.layoutManager = LinearLayoutManager(
                    rv.context, LinearLayoutManager.HORIZONTAL, false
                )
            }
            // Removing before adding stops repeated inflations from stacking the same spacing
            // twice.
            rv.removeItemDecoration(itemDecoration)
            rv.addItemDecoration(itemDecoration)
        }

        holder.contentContainer?.also { v ->
            val radiusPx = ViewAndNetUtil.dpToPx(12f)
            // Clipping is skipped if the dp conversion yields no positive radius.
            if (radiusPx > 0f) {
                v.outlineProvider = ThumbOutlineProvider(radiusPx)
                v.clipToOutline = true
            }
        }

        holder.bottomPanel?.also { v ->
            val radiusPx = ViewAndNetUtil.dpToPx(12f)
            if (radiusPx > 0f) {
                v.outlineProvider = AvatarOutlineProvider(radiusPx)
                v.clipToOutline = true
            }
        }

        // The avatar is a bundled resource loaded once at inflation, not per message.
        holder.avatarView?.let { iv ->
            ImageLoader.loadResourceScaled(context, iv, R.mipmap.sx6, 0, 52)
        }
    }

    /**
     * Returns early, leaving the views as they were, when there is no context, the views are not
     * inflated, or the attachment is not a PostAttachment.
     */
    override fun bindContentView() {
        val ctx = context ?: return
        val holder = views ?: return
        val attachment = message.attachment as? PostAttachment ?: return

        // A new listener is created on each bind, so a click always uses the attachment that is
        // bound now.
        holder.contentContainer?.let { it.setOnClickListener(ContentClickListener(it, ctx, attachment)) }

        holder.titleView?.text = attachment.name

        holder.thumbView?.let { iv ->
            ImageLoader.loadImageWithDefaults(ctx, iv, attachment.level, null, null, null, null, 120)
        }

        // The subtitle is hidden when the address is null or empty.
        holder.subtitleView?.apply {
            val text = attachment.address
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        holder.subtitleView?.text = attachment.address

        val drawable = when (attachment.gender) {
            PostAttachment.Gender.Male -> ImageSupport.getDrawable(ctx, R.mipmap.l9j)
            PostAttachment.Gender.Female -> ImageSupport.getDrawable(ctx, R.mipmap.l9f)
            // Unknown gender gives no icon, and that later hides the badge.
            PostAttachment.Gender.Unknown -> null
        }

        holder.badgeView?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

        val bgResId = when (attachment.gender) {
            PostAttachment.Gender.Male -> R.drawable.bgb
            // Female and Unknown share one background.
            PostAttachment.Gender.Female, PostAttachment.Gender.Unknown -> R.drawable.bxf
        }
        holder.badgeView?.setBackgroundResource(bgResId)

        holder.badgeView?.apply {
            // A missing age leaves the badge text as the decoded fallback string.
            text = attachment.age?.toString() ?: StringDecoder2.decode("")
        }

        holder.badgeView?.apply {
            // Both an age and an icon are needed. For example, age 25 with Male shows the badge,
            // but age 25 with Unknown hides it.
            visibility = if (attachment.age != null && drawable != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        holder.recyclerView?.apply {
            // A fresh adapter is set on every bind, because the items differ per message.
            adapter = PreviewAdapter(ctx, attachment.items)
        }

        holder.recyclerView?.apply {
            // The strip is hidden when the attachment has no items.
            visibility = if (attachment.items.isNotEmpty()) View.VISIBLE else View.GONE
        }

        holder.contentText?.text = attachment.intro
    }

    override fun isShowHeadImage(): Boolean = false

    // ---- Click listener ----
    private class ContentClickListener(
        private val view: View,
        private val context: Context,
        private val attach: PostAttachment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Clickability is turned off at once and restored after 600 ms on both branches, so
            // double taps cannot launch twice.
            view.isClickable = false

            // While the live session flag is set, the click is only logged and nothing is
            // launched.
            if (SessionManager.getInstance().liveActive.get()) {
                Logger.log(
                    StringDecoder2.decode("MortesawInemlrdoeisofiVUrgnH"),
                    StringDecoder2.decode("ietctuslcanv akelirCril Pr")
                )
            } else {
                AppHelper.launchTask(context, attach.uid, ListType.Chat, null, null, null, 56)
            }

            view.postDelayed(ContentReenableTask(view), 600)
        }

        private class ContentReenableTask(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    // ---- Outline providers ----
    private class ThumbOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        /**
         * The rounded rect covers the view's full current bounds. A null view or outline leaves
         * the outline untouched.
         */
        override fun getOutline(view: View?, outline: Outline?) {
            view?.let { outline?.setRoundRect(0, 0, it.width, it.height, radius) }
        }
    }

    private class AvatarOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            view?.let { outline?.setRoundRect(0, 0, it.width, it.height, radius) }
        }
    }

    // ---- Preview adapter ----
    class PreviewAdapter(
        val context: Context,
        val items: List<ContentData>
    ) : ItemAdapter(context) {

        /**
         * initViews passes the same ImageView as both view and imageView.
         */
        private class PreviewClickListener(
            private val view: ImageView,
            private val adapter: PreviewAdapter,
            private val imageView: ImageView
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                view.isClickable = false

                if (SessionManager.getInstance().liveActive.get()) {
                    Logger.log(
                        StringDecoder2.decode("MortesawInemlrdoeisofiVUrgnH"),
                        StringDecoder2.decode("rEPareevririektCcvel  stgailn trslnetuic")
                    )
                } else {
                    // The whole item list is converted, so the preview screen can page through
                    // every item, not only the tapped one.
                    val previewList = arrayListOf<PreviewMediaData>()
                    adapter.items.forEach { previewList.add(it.toPreviewMediaData()) }

                    // Reads the position that bindItem stored in the tag at click time, falling
                    // back to 0 when the tag is not an Int.
                    val position = imageView.tag as? Int ?: 0
                    // The uid comes from the first item, not from the tapped one.
                    val uid = adapter.items.firstOrNull()?.uid ?: StringDecoder2.decode("")

                    // The event is filled and reported before the preview starts, and its media
                    // type is that of the tapped item.
                    val event = EventBuilder(StringDecoder2.decode("u_rruwlebepo_ivsr_mpea"))
                    event.put(
                        EventHelper.putString("tiudrtea_g", event, uid, "apyeb_mltu"),
                        previewList[position].mediaType
                    )
                    event.put(StringDecoder2.decode("frmo"), StringDecoder2.decode("message"))
                    EventReporter.Dispatcher.report(event, false, 3)

                    PreviewHost.PreviewLauncher.start(
                        adapter.context, position, previewList, false, uid, false, false,
                        StringDecoder2.decode("fsmmo_segera")
                    )
                }

                view.postDelayed(PreviewReenableTask(view), 600)
            }

            private class PreviewReenableTask(private val view: View) : Runnable {
                override fun run() {
                    view.isClickable = true
                }
            }
        }

        override fun getLayoutId(): Int = R.layout.s6r

        override fun getItemCount(): Int = items.size

        override fun initViews(view: View) {
            val iv = view.findViewById<ImageView>(R.id.o__)
            // One listener per created view is enough, because it reads the tag set by the latest
            // bindItem.
            iv.setOnClickListener(PreviewClickListener(iv, this, iv))
        }

        override fun bindItem(holder: ItemAdapter.ItemViewHolder, position: Int) {
            val itemView = holder.itemView
            val view = ItemAdapter.ViewFinder.find(R.id.o__, itemView) as ImageView
            val videoIcon = ItemAdapter.ViewFinder.find(R.id.odb, itemView) as ImageView

            // Records the current position so a click on a recycled view resolves to the right
            // item.
            view.tag = position

            // Uses the first attachment's image URL. The URL is null when the item has no
            // attachments.
            val imageUrl = items[position].attachment?.firstOrNull()?.imgUrl
            ImageLoader.loadTransformed(context, view, imageUrl, 8f, null, null, null, 240)

            // The video marker shows only when attachmentType is exactly "video".
            videoIcon.visibility = if (items[position].attachmentType == "video") View.VISIBLE else View.GONE
        }
    }
}
