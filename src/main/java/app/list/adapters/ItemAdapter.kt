/*
 * Binds chat list rows: each ChatMessage's item type picks a layout in getLayoutId and a binding
 * branch in bindView, which fills TextViews from text, reply or report items. Reply items (type 2)
 * get a colored SpannableStringBuilder whose wording depends on whether the reply's title matches
 * the user id read at construction and on the interviewee flag. For interviewees a species icon is
 * handed to SpanImageLoader, which shares imageCache and gets SpannableTextSetter as its callback.
 * Both diff callbacks rely on equals.
 */
package app.list.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui14.ItemListAdapter
import app.chat.item.ReplyItem
import app.chat.item.ReportItem
import app.chat.item.TextMessageItem
import app.core4.AppResources
import app.core4.Logger
import app.core4.SpanImageLoader
import app.dispatch2.AppUtils
import app.user3.UserManager
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.helper.AppResourceUtils
import StringDecoder.StringDecoder as StringDecoder2
import app.util.dpToPxFloat
import adapter.ChatMessage
import StringUtils.StringSplitter

class ItemAdapter(activity: FragmentActivity) :
    ItemListAdapter<ChatMessage?>(null) {
    val context: Context = activity
    /**
     * Read once at construction, so a later change of role does not affect an existing adapter.
     */
    private val isMember = AppUtils.isCurrentUserInterviewee()
    /**
     * Assigned in the init block from UserManager and compared with each reply's title in
     * bindView.
     */
    private val currentUserId: String
    /**
     * Passed to SpanImageLoader on every reply bind, so it lives as long as the adapter and is
     * shared by all rows.
     */
    val imageCache = mutableMapOf<String, Any>()

    override fun areItemsTheSame(
        oldItem: Any?,
        newItem: Any?
    ): Boolean {
        // Both this and areContentsTheSame use equals, so any pair the diff treats as the same
        // item also counts as unchanged.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: Any?,
        oldItemPosition: Int,
        newItemPosition: Int,
        newItem: Any?
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemViewType(i: Int): Int {
        val message = getItem(i)
        // A null message falls back to type 0, which getLayoutId sends to the else branch.
        return message?.getItemType() ?: 0
    }

    override fun getLayoutId(itemType: Int): Int {
        // Types with no branch here, including 0, get the same layout as 1 and 6; bindView fills
        // only 1, 2, 3, 6 and 101.
        return when (itemType) {
            1 ->
                R.layout.shn

            2 ->
                R.layout.shc

            // Types 3 and 101 share a layout, but bindView binds 101 as a TextMessageItem and 3 as
            // a ReportItem, both through the TextView with id de_.
            3, 101 ->
                R.layout.shi

            6 ->
                R.layout.shn

            36 ->
                R.layout.shy

            35 ->
                R.layout.shp

            else ->
                R.layout.shn
        }
    }

    init {
        currentUserId = UserManager.getUid()
    }

    override fun bindView(
        view: View?,
        itemType: Int,
        item: Any?
    ) {
        Logger.d(
            StringDecoder2.decode("PodvhrmeCiARatpretatao"),
            StringDecoder2.decode("oeydwnTi=iwiBVvep ne") + itemType + StringDecoder2.decode(" so=p") + position + StringDecoder2.decode(" tmi=e") + item
        )
        when (itemType) {
            1, 101 -> {
                // Hard cast: an item of another class under type 1 or 101 throws
                // ClassCastException.
                val textItem = item as TextMessageItem
                val tvText = view!!.findViewById<TextView>(R.id.de_)
                tvText.text = textItem.content
            }

            2 -> {
                // Safe cast: a non-ReplyItem or a missing payload takes the else branch below and
                // gets a builder made from a decoded constant.
                val replyItem = item as? ReplyItem
                val messageText = view!!.findViewById<TextView>(R.id.dlr)
                val countText = view.findViewById<TextView>(R.id.dlt)

                val gifImage = view.findViewById<ImageView>(R.id.dlm)

                var builder: SpannableStringBuilder ?= null
                val payload = replyItem?.payload
                if (replyItem != null && payload != null) {
                    val name = payload.giftName
                    var bShouldShowSpecie = false
                    var sb:String ?= null
                    // Three cases: a reply whose title equals currentUserId gets the first decoded
                    // color and string qlg with the gift name; interviewees get the name in a
                    // string chosen by isFemale plus a species suffix; everyone else gets the same
                    // isFemale string without the name.
                    if (replyItem.title == currentUserId) {
                        messageText.setTextColor(Color.parseColor(StringDecoder2.decode("#FFD863")))
                        sb = AppResources.getFormattedString(R.string.qlg, name)
                    } else if (isMember) {
                        messageText.setTextColor(Color.parseColor(StringDecoder2.decode("#FFFFFF")))
                        bShouldShowSpecie = true
                        sb = AppResources.getFormattedString(if (payload.isFemale) R.string.qln else R.string.qli, name)
                    } else {
                        messageText.setTextColor(Color.parseColor(StringDecoder2.decode("#FFFFFF")))
                        sb = AppResources.getFormattedString(if (payload.isFemale) R.string.qln else R.string.qli, StringDecoder2.decode(""))
                    }
                    builder = SpannableStringBuilder(sb)

                    // Suffix is a separator, an optional icon, then "+" and targetSpecie.
                    if (bShouldShowSpecie) {
                        builder.append(StringDecoder2.decode(", "))

                        val colorSpan = StyleSpan(Typeface.BOLD)

                        val res = AppResourceUtils.findAppResourceById(
                            payload.specieType
                        )
                        // A missing resource or a blank icon URL skips the icon, leaving only the
                        // separator and the number.
                        val speciceIconUrl = res?.icon
                        if (speciceIconUrl != null && !StringSplitter.isBlank(
                                speciceIconUrl
                            )
                        ) {
                            val targetWidth = 14.dpToPxFloat().toInt()
                            val targetHeight = 14.dpToPxFloat().toInt()
                            // startIndex is read before "+" is appended, so the icon's position
                            // falls right after the separator; the callback assigns a builder to
                            // messageText, so the row's text can be set again after this method
                            // returns.
                            SpanImageLoader.loadInto(
                                context,
                                speciceIconUrl,
                                imageCache,
                                targetWidth,
                                targetHeight,
                                startIndex = builder.length,
                                out = builder,
                                callback = SpannableTextSetter(messageText),
                            )
                        }

                        val specie = payload.targetSpecie
                        builder.append("+$specie")

                        // Only the number after "+" is made bold
                        val specieStart = builder.length - specie.toString()
                            .length
                        if (specieStart >= 0 && specieStart < builder.length) {
                            builder.setSpan(
                                colorSpan,
                                specieStart,
                                builder.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                } else {
                    builder = SpannableStringBuilder(StringDecoder2.decode(""))
                }
                messageText.text = builder

                // Count text is "x" followed by singleComboAmount only when a payload exists;
                // otherwise a decoded constant is shown.
                var sCount: String? = null

                if (replyItem != null && replyItem.payload != null) {
                    sCount = "x" + replyItem.payload?.singleComboAmount
                }

                countText.text = sCount ?: StringDecoder2.decode("")
                // The image view is cleared on every type-2 bind and is never loaded here.
                gifImage.setImageDrawable(null)
            }

            3 -> {
                val reportItem = item as ReportItem
                val reportText = view!!.findViewById<TextView>(R.id.de_)
                reportText.text = reportItem.reason
            }

            6 -> {
                val tvText = view!!.findViewById<TextView>(R.id.de_)
                // Unlike types 1 and 101 this branch checks the class, so a non-text item leaves
                // the TextView's earlier text in place.
                if (item is TextMessageItem) {
                    tvText.text = item.content
                }
            }

            else -> {}
        }
    }
}
