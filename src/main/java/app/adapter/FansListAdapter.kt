/*
 * Shows a list of user profiles as rows built around a UserItemView, each with avatar, frame,
 * identity, level and a consumed-coin count, and passes the tapped profile to onItemClick. Callers
 * fill the public items list, which getItemCount and bindItem read by position. bindItem writes
 * the row's position into the view's tag, and the click listener set once in initViews reads that
 * tag, so a tap resolves to whatever profile was last bound to that row.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.avatar.AvatarLoader
import app.device.isSupportedDevice
import app.dialog5.ItemClickHandler
import app.live.model2.UserProfile4
import app.ui14.ItemAdapter
import app.util.setVisibleOrGone as setVisibilityOrGone
import app.core4.setDebouncedClick
import ComposeTypes.LazyFactory
import kotlin.LazyThreadSafetyMode
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.helper.AppResourceUtils
import com.prirerex.lite.vibe.app.live.view.UserItemView

class FansListAdapter(
    val context: Context,
    val onItemClick: (UserProfile4) -> Unit
) : ItemAdapter(context) {

    val items = ArrayList<UserProfile4>()

    /**
     * The placeholder avatar is built on first use and then shared by every row; NONE mode skips
     * locking, so it assumes only one thread, the binding thread, ever reads it.
     */
    val lazyDrawable =
        LazyFactory.create(LazyThreadSafetyMode.NONE) { AvatarLoader.createDrawable(context, R.mipmap.st_) }

    override fun bindItem(holder: ItemAdapter.ItemViewHolder, position: Int) {
        val userItemView = ItemAdapter.ViewFinder.findViewCached<UserItemView>(
            R.id.m2w, holder.itemView
        )
        // The click listener from initViews reads this tag, because the listener is created once
        // per view and cannot capture a position.
        userItemView.tag = position
        val profile = items[position]

        val avatarUrl = profile.avatarUrl
        val frameUrl = profile.avatarFrame?.rscUrl
        val frameType = profile.avatarFrame?.rscType
        val userType = UserItemView.UserType.fromRole(profile.role)
        val nickname = profile.nickname
        val gender = UserItemView.Gender.fromCode(profile.gender)
        val userId = profile.userId
        val level = profile.level
        val noHarcUser = profile.isNoHarc
        val memberIcon = profile.memberInfo?.memberIcon
        val location = profile.location
        val placeholder = lazyDrawable.value as Drawable?
        val intimacyIcon = profile.intimacyRelationInfo?.icon?.takeIf { isSupportedDevice() }
        // The second element of the cached config is used only for profiles flagged isNewGameUser;
        // it is null if either the flag is false or there is no cached config.
        val newUserIcon = AppResourceUtils.getCachedConfig()?.second?.takeIf { profile.isNewGameUser }

        userItemView.bind(
            avatarUrl = avatarUrl,
            dressUpUrl = frameUrl,
            dressUpType = frameType,
            roleType = userType,
            nickname = nickname,
            gender = gender,
            userId = userId,
            userLevel = level,
            bigRoomAvatar = noHarcUser,
            memberIconUrl = memberIcon,
            placeholderAvatar = placeholder,
            getLocation = location,
            intimacyIconUrl = intimacyIcon, newUserIconUrl = newUserIcon
        )

        val consumePrice = profile.consumeCoins
        val tvFans = userItemView.countView
        // Set visible on every bind so a recycled row always shows the count.
        tvFans.setVisibilityOrGone(true)
        tvFans.text = consumePrice.toString()
    }

    override fun initViews(itemView: View) {
        val userItemView = ItemAdapter.ViewFinder.findViewCached<UserItemView>(
            R.id.m2w, itemView
        )
        userItemView.setDebouncedClick {
            val position = userItemView.tag as Int
            // A tag left over from a longer list can point past the end after items shrinks; such
            // taps are dropped instead of throwing.
            if (position < items.size) {
                val profile = items[position]
                onItemClick(profile)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getLayoutId() = R.layout.sam
}
