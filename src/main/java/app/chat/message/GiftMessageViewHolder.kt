/*
 * Renders a gift chat message in one of three ways, chosen in bindContentView from the attachment
 * and shared SummonManager state. For a summon-bell message with an unexpired summon record whose
 * payload matches the attachment's msgMark, it shows the info panel. For a summon-bell message
 * with no such record, it hides everything unless that msgMark is still pending. In all other
 * cases it shows the gift row with sender text, count and icons. inflateContentView must run
 * first, because it fills the view fields that bindContentView null-checks.
 */
package app.chat.message

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.chat.attachment.GiftMsgAttachment
import app.dispatch2.AppUtils
import app.util7.SummonManager
import app.util7.UiHelper
import app.image5.ImageLoader
import app.gift.anim.GiftAnimationHelper
import app.dialog.internal.ViewUtils
import app.ui12.ViewAndNetUtil
import app.user3.UserManager
import app.core4.Logger as LogModule
import StringDecoder.StringDecoder
import app.text.StringUtils

import com.prirerex.lib.images.GlideExt as ImageRequestHelper
import request.listener
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.helper.AppResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase

class GiftMessageViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {
    // Container for gift views
    var giftContainer: ConstraintLayout? = null

    // View displaying gift icon
    var giftImageView: ImageView? = null

    // Container for info views
    var infoContainer: ConstraintLayout? = null

    // TextView displaying the gift message
    var nameText: TextView? = null

    // TextView displaying the "+" value
    var countPrefixText: TextView? = null

    // TextView displaying the gift count
    var giftCountText: TextView? = null

    // View displaying the app resource icon
    var iconView: ImageView? = null

    var sendTipText: TextView? = null

    var receiverText: TextView? = null
    var tipTextAlt: TextView? = null

    // Receiver icon view
    var receiverIcon: ImageView? = null

    var avatarView: ImageView? = null

    // Relationship text view
    var relationText: TextView? = null

    /**
     * Read once when the holder is constructed, so a recycled holder keeps this value; it picks
     * the uid source and the own-message branches below.
     */
    val isOwnMessage = AppUtils.isCurrentUserInterviewee()

    /**
     * Returns 0 because the layout is supplied through setGiftView in inflateContentView.
     */
    override fun getContentResId(): Int {
        return 0
    }

    override fun isShowBubble(): Boolean {
        return false
    }

    override fun isShowHeadImage(): Boolean {
        return false
    }

    override fun inflateContentView() {
        setGiftView(R.layout.sjn)

        // Initialize the views used in the layout
        countPrefixText = findViewById(R.id.ho7)
        nameText = findViewById(R.id.hoh)
        avatarView = findViewById(R.id.oa6)
        giftContainer = findViewById(R.id.dgj)
        giftCountText = findViewById(R.id.hob)
        iconView = findViewById(R.id.di5)
        sendTipText = findViewById(R.id.h6r)
        receiverText = findViewById(R.id.h6k)
        tipTextAlt = findViewById(R.id.h6m)
        infoContainer = findViewById(R.id.dnc)
        giftImageView = findViewById(R.id.o5q)
        receiverIcon = findViewById(R.id.o5x)
        relationText = findViewById(R.id.hv6)
    }

    override fun bindContentView() {
        // A non-gift attachment returns before any view is touched, so the views keep whatever a
        // previous bind left.
        if (message.attachment !is GiftMsgAttachment) return
        val msgAttachment = message.attachment as GiftMsgAttachment

        // Determine userId
        val uid = (
                if (isOwnMessage) message.getFromAccount()
                else msgAttachment.targetUid
                )
        // The attachment's msgMark, compared below with the stored summon record's payload.
        var isMyRelationOnline = msgAttachment.msgMark
        var hasRelationSummoned = false
        // A null or empty uid skips the lookup, so hasRelationSummoned stays false.
        if (!uid.isNullOrEmpty()) {
            val record =  SummonManager.summonRecords[uid]
            val myEvent = (isMyRelationOnline == record?.payload)
            // A missing record or expiresAt counts as 0 and so as expired; for example, expiresAt
            // = now + 5000 gives true, and null gives false.
            val otherEvent = (record?.expiresAt?:0L) > System.currentTimeMillis()
            // Logs whether the payload matched and the milliseconds left, which are negative once
            // expired.
            LogModule.instance.d(
                StringDecoder.decode("xomnsushm-"),  "mgds:I${ myEvent},t:s${(record?.expiresAt?:0L)-System.currentTimeMillis()}"
            )
            // Needs all three checks: a record exists, it is unexpired, and its payload equals
            // msgMark.
            hasRelationSummoned = record != null && otherEvent && myEvent
        }

        // Check if it's a summons invitation
        if (msgAttachment.isSummonBell) {
            if (hasRelationSummoned) {
                // Summoned state shows only the info panel; the early return at the end skips all
                // gift-row setup.
                ViewUtils.hide(giftContainer)
                ViewUtils.show(infoContainer)

                if (giftImageView != null) {
                    ImageLoader.loadImageWithDefaults(context, giftImageView!!, msgAttachment.iconUrl, null, null, null, null, 120)
                }

                if (isOwnMessage) {
                    sendTipText?.text = UiHelper.getString4(R.string.jhe)

                    // On own messages the receiver icon height is first set to 81dp converted to
                    // pixels, then the image is loaded.
                    if (receiverIcon != null) {
                        ViewUtils.setHeight(ViewAndNetUtil.dpToPxFloat(81).toInt(), receiverIcon)
                        ImageLoader.loadResourceScaled(context, receiverIcon, R.mipmap.sti, 0, 52)
                    }
                    receiverText?.text = UiHelper.getString4(R.string.jhl)
                    // tipTextAlt is hidden only on this path; the other branch leaves its
                    // visibility as it was.
                    ViewUtils.hide(tipTextAlt)
                } else {
                    if (receiverIcon != null) {
                        ImageLoader.loadResourceScaled(context, receiverIcon, R.mipmap.stp, 0, 52)
                    }
                }
                return
            } else {
                // containsValue checks the map's values, not its keys. If the mark is not pending,
                // both containers are hidden and nothing shows. If it is pending, control falls
                // through to the normal gift row.
                if (!SummonManager.pendingSummonBellUuids.containsValue(msgAttachment.msgMark)) {
                    ViewUtils.hide(giftContainer)
                    ViewUtils.hide(infoContainer)
                    return
                }
            }
        }
        // Show giftContainer
        ViewUtils.show(giftContainer)
        ViewUtils.hide(infoContainer)

        // The count prefix is "+" followed by targetSpecie; targetSpecie 10 gives "+10".
        countPrefixText?.text = "+" + msgAttachment.targetSpecie
        // Set gift message
        nameText?.text = GiftAnimationHelper.buildGiftMessage(
            msgAttachment.userId,
            msgAttachment.giftName, msgAttachment.userGender
        )
        // Hidden by default; only the own-message path for a userId not in UserManager can show it
        // again.
        ViewUtils.hide(relationText)
        if (isOwnMessage) {
            // The resource icon and count prefix show only when the gifting userId is not
            // contained in UserManager.
            if (!UserManager.instance!!.contains(msgAttachment.userId)) {
                ViewUtils.show(countPrefixText)
                ViewUtils.show(iconView)
                val iconUrl = AppResourceUtils.findAppResourceById(
                    msgAttachment.specieType
                )?.icon
                // The icon URL comes from the app resource matching specieType; a missing or blank
                // URL leaves iconView's previous image in place.
                if (iconUrl != null && !StringUtils.isBlank(iconUrl) && iconView != null) {
                    (ImageRequestHelper.placeholder(
                        Glide.with(context).load(iconUrl), R.mipmap.l5s
                    ) as RequestBuilder<Drawable>).into(iconView!!)
                }
                relationText?.let {
                    // Visible whenever advanceScene is non-empty, but text is set only for
                    // "bind_relation"; other values keep the previous text.
                    ViewAndNetUtil.setVisibleOrGone(it, !msgAttachment.advanceScene.isNullOrEmpty())
                }
                if (msgAttachment.advanceScene == "bind_relation") {
                    relationText?.setText(R.string.lsf)
                }
            } else {
                ViewUtils.hide(countPrefixText)
                ViewUtils.hide(iconView)
            }
        } else {
            ViewUtils.hide(countPrefixText)
            ViewUtils.hide(iconView)
        }

        // Set gift count text
        giftCountText?.text = StringDecoder.decode("x ") + msgAttachment.singleComboAmount


        // Load gift image if the view is present
        if (avatarView != null) {
            (ImageRequestHelper.placeholder(
                Glide.with(context).load(msgAttachment.iconUrl), R.mipmap.l5s
            ) as RequestBuilder<Drawable>)
                .listener(GiftImageListener(msgAttachment))
                .into(avatarView!!)
        }

    }
}
