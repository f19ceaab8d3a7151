/*
 * Renders a chat message whose attachment is a CardAttachment as a rounded card.
 * inflateContentView builds CardViews once from the inflated layout, and bindContentView fills the
 * title, icon, description and hint from the attachment's RichMessageInfo and wires the card
 * click. The icon goes through Glide into the shared imageTarget, which rescales the bitmap to fit
 * the screen width. HTML descriptions are parsed with HtmlImageGetter, whose Glide callbacks parse
 * the text again once an inline image arrives. Those callbacks use lastCard, set at the end of
 * each bind, to ignore images for HTML the holder no longer shows.
 */
package app.chat.message

import StringDecoder.StringDecoder
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.Editable
import android.text.Html
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import app.game.web.GameWebActivity2
import app.chat.attachment.CardAttachment
import app.chat.attachment.RichMessageInfo
import cache.DrawableCache
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.bumptech.glide.Glide
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.session.module.list.MsgAdapter
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import app.core4.CodeMatcher
import app.core4.Logger
import app.core4.setDebouncedClick
import display.DisplayInfo
import app.device2.JsonUtils
import org.xml.sax.Attributes
import richtext.html.HtmlParser
import richtext.html.HtmlTagHandler
import app.target.ImageLoadTargetBase
import app.message2.RequestSender
import com.bumptech.glide.request.transition.Transition
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil
import app.util7.AppBootstrap
import app.util7.SplashNavigator

// CardMessageViewHolder — card message with title, image, HTML description and hint

class CardMessageViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    // Card view holder for card content
    private class CardViews(view: View) {
        /**
         * Every view is nullable because findViewById returns null when the inflated layout lacks
         * that id, so all later access goes through safe calls.
         */
        val backgroundView: View?
        val titleView: TextView?
        val iconView: ImageView?
        val descriptionView: TextView?
        val footerView: TextView?
        val dividerView: View?

        init {
            backgroundView = view.findViewById(com.prirerex.lite.vibe.app.R.id.ogu)
            titleView = view.findViewById(com.prirerex.lite.vibe.app.R.id.hkw)
            iconView = view.findViewById(com.prirerex.lite.vibe.app.R.id.o1o)
            descriptionView = view.findViewById(com.prirerex.lite.vibe.app.R.id.haw)
            footerView = view.findViewById(com.prirerex.lite.vibe.app.R.id.hcv)
            dividerView = view.findViewById(com.prirerex.lite.vibe.app.R.id.dmm)
            // The single 8dp radius is repeated eight times because RoundRectShape takes an x and
            // y radius for each of the four corners; the null inset and inner radii give a solid
            // rounded shape with no hole.
            val radius = ViewAndNetUtil.dpToPxFloat(8)
            val radiusArray = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            val roundRect = RoundRectShape(radiusArray, null, null)

            // Colours are set only when the view has a context, and dark mode is checked here
            // once, when CardViews is built, not on each bind.
            view.context?.let { ctx ->
                backgroundView?.background = ShapeDrawable(roundRect).apply {
                    paint.color = if (CodeMatcher.INSTANCE.isDarkMode()) {
                        ctx.getColor(com.prirerex.lite.vibe.app.R.color.cwx)
                    } else {
                        ctx.getColor(com.prirerex.lite.vibe.app.R.color.f_a)
                    }
                }
                dividerView?.setBackgroundColor(
                    if (CodeMatcher.INSTANCE.isDarkMode()) ctx.getColor(com.prirerex.lite.vibe.app.R.color.cwq)
                    else ctx.getColor(com.prirerex.lite.vibe.app.R.color.cz6)
                )
                // The outline provider rounds the icon with the same radius as the background,
                // reading the view's current width and height each time the outline is requested.
                if (iconView != null && radius > 0) {
                    iconView.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(v: View?, outline: Outline?) {
                            v?.let { outline?.setRoundRect(0, 0, it.width, it.height, radius) }
                        }
                    }
                    iconView.setClipToOutline(true)
                }
            }
        }
    }

    /**
     * cardViews stays null until inflateContentView runs; lastCard is the card from the latest
     * successful bind and is what HtmlImageGetter compares against.
     */
    private var cardViews: CardViews? = null
    private var lastCard: RichMessageInfo? = null
    /**
     * Maps an inline image source URL to its loaded drawable; every HtmlImageGetter this holder
     * creates shares it.
     */
    private val imageCache = DrawableCache<String>()
    /**
     * Message uuids whose scene report was already sent from bindContentView, so rebinding the
     * same message does not report it again; entries are only added, never removed.
     */
    private val reportedMessageIds = ArrayList<String>()

    /**
     * One target serves every bind, so a new Glide load into it replaces this holder's previous
     * icon request instead of adding another.
     */
    private val imageTarget: ImageLoadTargetBase<Bitmap> = object : ImageLoadTargetBase<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {
            cardViews?.iconView?.setImageDrawable(placeholder)
        }

        override fun onLoadFailed(error: Drawable?) {
            super.onLoadFailed(error)
            if (ActivityHelper.isDestroyed(context)) return
            cardViews?.iconView?.setImageDrawable(error)
        }

        override fun onResourceReady(resource: Bitmap, dataSource: Transition<in Bitmap>?) {
            val bitmap = resource as Bitmap
            if (ActivityHelper.isDestroyed(context)) return
            // A zero dimension would divide by zero in the ratio below and is also rejected by
            // createScaledBitmap, so such bitmaps are ignored.
            if (bitmap.width == 0 || bitmap.height == 0) return
            val views = cardViews ?: return
            val iconView = views.iconView ?: return
            // For example, a 400x300 bitmap gives ratio 0.75; on a 1080px-wide screen at 3x
            // density, 56dp is 168px, so targetWidth is 912 and scaledHeight is 684, which is kept
            // unless it exceeds the screen height.
            val ratio = bitmap.height.toFloat() / bitmap.width
            val targetWidth = DisplayInfo.screenWidth - ViewAndNetUtil.dpToPxInt(56)
            val scaledHeight = (targetWidth * ratio).toInt()
            val maxHeight = DisplayInfo.screenHeight
            val targetHeight = if (scaledHeight > maxHeight) maxHeight else scaledHeight
            // Passing false as the filter flag scales without bilinear filtering.
            iconView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false))
        }
    }

    /**
     * If the holder has no view yet, cardViews stays null and bindContentView leaves the views
     * untouched.
     */
    override fun inflateContentView() {
        val view = view ?: return
        cardViews = CardViews(view)
    }

    /**
     * Card messages are drawn without the sender's avatar.
     */
    override fun isShowHeadImage(): Boolean = false

    override fun getContentResId(): Int = com.prirerex.lite.vibe.app.R.layout.s6z

    override fun bindContentView() {
        val im = message
        val attachment = im?.attachment
        val cardAttachment = attachment as? CardAttachment
        // Returns when the message is missing, the attachment is not a CardAttachment or it has no
        // messageInfo; lastCard is not updated in that case.
        val card = cardAttachment?.messageInfo ?: return

        Logger.ErrorLogger.d(StringDecoder.decode("MoklgrwVniseediLH"), StringDecoder.decode("lat nd iak") + card)

        val views = cardViews
        if (views != null) {
            val ctx = context

            val scene = card.scene
            // The scene report is sent at most once per message uuid for this holder, and only for
            // a non-empty scene that passes the prefix match.
            if (scene.isNotEmpty() && AppBootstrap.isPrefixMatch(scene, StringDecoder.decode("r_ye_chitgravceiat")) && reportedMessageIds.contains(message.uuid).not()) {
                reportedMessageIds.add(message.uuid)
                RequestSender.sendPairTwentyNine(StringDecoder.decode("shwo"), scene)
            }

            // The click handler captures this bind's card. The "game" scene opens the game page
            // only in the default chat screen type, while every other scene reports the click and
            // follows the card's link.
            views.backgroundView?.setDebouncedClick {
                if (card.scene == "game") {
                    if ((adapter as? MsgAdapter)?.chatScreenType == ChatScreenType.Default.INSTANCE) {
                        val gameInfoJsonString = card.extra
                        if (!gameInfoJsonString.isNullOrEmpty()) {
                            try {
                                // A malformed extra JSON or a failed launch is caught and only
                                // logged; null game fields are replaced with a decoded default
                                // string.
                                val gameInfo = JsonUtils.gson.fromJson(gameInfoJsonString, GameInfo::class.java)
                                GameWebActivity2.Launcher.start(
                                    context,
                                    gameInfo.gameUrl ?: StringDecoder.decode(""),
                                    gameInfo.type,
                                    gameInfo.gameName ?: StringDecoder.decode(""),
                                    gameInfo.gameId ?: StringDecoder.decode(""),
                                    StringDecoder.decode("im"),
                                    gameInfo.showMinifyIcon
                                )
                            } catch (ex: Exception) {
                                Logger.ErrorLogger.d(StringDecoder.decode("MoklgrwVniseediLH"), StringDecoder.decode("gdVet o:nmtn weainebiC") + ex.message)
                            }
                        }
                    }
                } else {
                    // runCatching covers both the click report and the navigation, so a failure in
                    // either is logged together with the link.
                    runCatching {
                        if (card.scene.isNotEmpty() && AppBootstrap.isPrefixMatch(card.scene, StringDecoder.decode("r_ye_chitgravceiat"))) {
                            RequestSender.sendPairTwentyNine(StringDecoder.decode("ccikl"), card.scene)
                        }

                        val clickUrl = card.link
                        if (clickUrl.isNotEmpty()) {
                            SplashNavigator.navigate(ctx, clickUrl)
                        }
                    }.exceptionOrNull()?.let { ex ->
                        Logger.ErrorLogger.d(
                            StringDecoder.decode("MoklgrwVniseediLH"),
                            StringDecoder.decode("jkn ml uip") + card.link + StringDecoder.decode(" fidea l") + ex + StringDecoder.decode(", lccsaeep hek")
                        )
                    }
                }
            }

            views.titleView?.text = card.title

            views.iconView?.let { iconView ->
                val iconUrl = card.subtitle
                // Without a usable context the load is skipped and the bitmap is cleared, so the
                // icon does not keep an earlier image.
                if (ctx != null && !ActivityHelper.isInactive(ctx)) {
                    Glide.with(iconView)
                        .asBitmap()
                        .load(iconUrl)
                        .into(imageTarget)
                } else {
                    iconView.setImageBitmap(null)
                }
            }

            // A non-empty footer is treated as HTML with inline images; otherwise the plain body
            // text is shown.
            views.descriptionView?.let { descriptionView ->
                if (card.footer.isNotEmpty()) {
                    val htmlTagHandler = NoOpTagHandler
                    descriptionView.text = HtmlParser.parse(card.footer, HtmlImageGetter(imageCache, descriptionView, card.footer, htmlTagHandler), htmlTagHandler)
                } else {
                    descriptionView.text = card.body
                }
            }

            views.footerView?.text = card.hint
        }
        // This is set after the views are filled; HtmlImageGetter callbacks compare its footer
        // with their own html before touching the TextView.
        lastCard = card
    }

    /**
     * Declines every tag by returning false and keeps no state, so one shared instance serves all
     * parses.
     */
    object NoOpTagHandler : HtmlTagHandler {
        override fun handleTag(
            opening: Boolean, tag: String?,
            output: Editable?, attributes: Attributes?,
        ): Boolean = false
    }

    /**
     * Html.ImageGetter that loads the images of the card's HTML text with Glide.
     */
    private inner class HtmlImageGetter(
        private val drawableCache: DrawableCache<String>,
        private val textView: TextView,
        private val html: String,
        private val tagHandler: HtmlTagHandler,
    ) : Html.ImageGetter {

        /**
         * Called by the parser for each image source. It returns a cached drawable at once, or
         * starts a Glide load and returns an empty 16dp placeholder so the text keeps its layout.
         */
        override fun getDrawable(source: String?): Drawable {
            // A null source or a destroyed activity gets the same 16dp empty drawable, and no load
            // is started.
            if (source == null || ActivityHelper.isDestroyed(textView.context)) {
                return BitmapDrawable(null as Resources?, null as Bitmap?).apply {
                    val sizePx = ViewAndNetUtil.dpToPxInt(16)
                    setBounds(0, 0, sizePx, sizePx)
                }
            }

            val cached = drawableCache.get(source)
            if (cached != null) return cached

            val target = object : ImageLoadTargetBase<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    // Dropping the cleared drawable means the next parse of this source starts a
                    // fresh load instead of reusing a released resource.
                    drawableCache.remove(source)
                }

                override fun onResourceReady(resource: Drawable, dataSource: Transition<in Drawable>?) {
                    val drawable = resource as Drawable
                    val lastCard = this@CardMessageViewHolder.lastCard
                    // The result is used only while the holder still shows the same HTML;
                    // otherwise it is discarded without caching. The fresh parse below finds this
                    // source in the cache, so it starts no new load for it, though each arriving
                    // image triggers one full re-parse.
                    if (lastCard != null && lastCard.footer == html) {
                        val sizePx = ViewAndNetUtil.dpToPxInt(16)
                        drawable.setBounds(0, 0, sizePx, sizePx)
                        drawableCache.put(drawable, source)
                        val newHtml = HtmlParser.parse(html, HtmlImageGetter(drawableCache, textView, html, tagHandler), tagHandler)
                        textView.text = newHtml
                    }
                }
            }

            // Binding the load to the TextView lets Glide tie the request to that view's
            // lifecycle.
            Glide.with(textView)
                .`as`(Drawable::class.java)
                .load(source)
                .into(target)

            // Placeholder while loading
            return BitmapDrawable(null as Resources?, null as Bitmap?).apply {
                val sizePx = ViewAndNetUtil.dpToPxInt(16)
                setBounds(0, 0, sizePx, sizePx)
            }
        }
    }
}
