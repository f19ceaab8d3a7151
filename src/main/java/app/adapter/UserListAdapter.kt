/*
 * Shows purchase records as selectable user rows in a DiffUtil-backed list. Each row binds the
 * record's product user into a UserItemView and styles a select button. Selection is one-way:
 * tapping the button on an unchecked record marks it checked, restyles the button, calls
 * onItemClick and sends an analytics event, while taps on a checked record do nothing.
 * onBindViewHolder stores the position in the button's tag for the listener created once in
 * onCreateViewHolder. The checked state lives on the record, so it survives rebinding.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.message2.AnalyticsTracker
import app.avatar.AvatarLoader
import app.device.isSupportedDevice
import app.gift4.PurchaseRecord
import com.prirerex.lib.images.LayoutInflaterProvider
import app.list.BagItemHolder
import StringDecoder.StringDecoder.decode
import app.ui14.ItemAdapter
import app.util7.UiHelper.getColor as getResourceValue
import app.core4.setDebouncedClick
import ComposeTypes.LazyFactory
import kotlin.LazyThreadSafetyMode
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.view.UserItemView

class UserListAdapter(
    val context: Context?,
    val pageName: String,
    onItemClick: UserSelectHandler
) : BagItemHolder(DIFF_CALLBACK) {

    val onItemClick: (PurchaseRecord) -> Unit = onItemClick

    /**
     * Built lazily once and reused for every row; it is null when context is null.
     */
    val placeholderDrawable =
        LazyFactory.create(LazyThreadSafetyMode.NONE) { context?.let { AvatarLoader.createDrawable(it, R.mipmap.st_) } }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(
                oldItem: Any,
                newItem: Any
            ): Boolean {
                val oldRecord = oldItem as PurchaseRecord
                val newRecord = newItem as PurchaseRecord
                // Records match by their product user's uid, so two records that both lack a
                // product or user compare as null == null and count as the same item.
                return oldRecord.product?.user?.uid == newRecord.product?.user?.uid
            }

            override fun areContentsTheSame(
                oldItem: Any,
                newItem: Any
            ): Boolean {
                val oldRecord = oldItem as PurchaseRecord
                val newRecord = newItem as PurchaseRecord
                // Contents are never reported equal, so every matched item is rebound whenever a
                // new list is diffed.
                return false
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as ItemAdapter.ItemViewHolder
        // Returns before touching any view when the record is null or has no product user.
        val record = getItem(position) as PurchaseRecord? ?: return
        val user = record.product?.user
            ?: return
        val mTvSelect = viewHolder.itemView.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.hjo)
        val mUserItemView =
            viewHolder.itemView.findViewById<UserItemView>(com.prirerex.lite.vibe.app.R.id.m2w)
        // The click listener from onCreateViewHolder reads this tag to find the record.
        mTvSelect.tag = position
        // Background and text colour are set from record.checked on every bind, so a recycled row
        // never keeps the styling of the record it showed before.
        mTvSelect.setBackgroundResource(
            if (record.checked) com.prirerex.lite.vibe.app.R.drawable.bk3 else com.prirerex.lite.vibe.app.R.drawable.bx9
        )
        mTvSelect.setTextColor(getResourceValue(if (record.checked) com.prirerex.lite.vibe.app.R.color.fmb else com.prirerex.lite.vibe.app.R.color.cs7))
        val avatar = user.avatar
        val pkgOrderNo: String? = null
        val packageItem = record.packageItem
        val dressUpItem = packageItem?.avatarFrame
        // A missing frame URL or type falls back to the decoded default rather than null.
        val dressUpUrl = dressUpItem?.rscUrl ?: decode("")
        val dressUpType = dressUpItem?.rscType ?: decode("")
        UserItemView.bind(
            view = mUserItemView,
            avatarUrl = avatar,
            dressUpUrl = dressUpUrl,
            dressUpType = dressUpType,
            roleType = UserItemView.UserType.User,
            nickname =user.nickname,
            gender = UserItemView.Gender.fromCode(
                user.genderCode
            ),
            userId =
            user.uid.toString(),
            userLevel = user.specieLevel.toInt(),
            bigRoomAvatar = user.isNoHarcUser,
            memberIconUrl =decode(""),
            placeholderAvatar = placeholderDrawable.value as Drawable?,
            bagEntryOrderNo = if (isSupportedDevice()) record.orderNo else pkgOrderNo
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflaterProvider.from(parent).inflate(R.layout.shu, parent, false)
        val mTvSelect = view.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.hjo)
        mTvSelect.setDebouncedClick {
            (mTvSelect.tag as? Int)?.let { itemPosition ->
                if (itemCount > itemPosition) {
                    val record = getItem(itemPosition) as PurchaseRecord? ?: return@setDebouncedClick
                    // Only the first tap acts; it updates the record and the button at once,
                    // without waiting for a rebind.
                    if (!record.checked) {
                        record.checked = true
                        mTvSelect.setBackgroundResource(com.prirerex.lite.vibe.app.R.drawable.bk3)
                        mTvSelect.setTextColor(getResourceValue(com.prirerex.lite.vibe.app.R.color.fmb))
                        onItemClick(record)
                        // The event carries the user's uid as text, or the decoded default when
                        // there is none, followed by the page name and the constant 2.
                        AnalyticsTracker.sendQuadWithOptionsTwo(
                            decode("cv_ciknetili"),
                            null,
                            record.product?.user?.uid?.toString()
                                ?: decode(""),
                            pageName,
                            2
                        )
                    }
                }
            }
        }
        return ItemAdapter.ItemViewHolder(view)
    }
}
