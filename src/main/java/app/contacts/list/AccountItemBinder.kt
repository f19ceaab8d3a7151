/*
 * Fills one row of an account list from a UserAccountInfo: avatar, nickname, a login-method line,
 * a secondary label picked by login method, and either coins with a level icon or neither. A
 * marker view is shown only for the row whose uid matches the signed-in user.
 */
package app.contacts.list

import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import android.widget.ImageView
import android.widget.TextView
import app.view.hide
import app.image5.ImageLoader
import app.user3.UserManager
import app.util7.UiHelper
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserAccountInfo
import app.core4.LevelIcons
import app.util8.AppUtils

class AccountItemBinder : ContentAdapterBase(R.layout.sa6, null) {
    override fun convert(holder: ItemViewHolder, item: Any?) {
        // The item must be a UserAccountInfo; any other type or null fails this cast.
        val user = item as UserAccountInfo
        val iv = holder.getView<ImageView>(R.id.ivAvatar)
        val tvCoinNum = holder.getView<TextView>(R.id.hag)
        val ivUserLevel = holder.getView<ImageView>(R.id.o8q)

        ImageLoader.loadWithPlaceholder(
            context,
            iv,
            user.avatarUrl,
            placeholderRes = R.mipmap.st_
        )
        // Each of three decoded login-method keys selects its matching account field, with a
        // fallback when that field is null; any other method, null included, takes the else
        // branch.
        val name = when (user.loginMethod) {
            StringDecoder.decode("goloeg") -> {
                user.gmail ?: StringDecoder.decode("")
            }

            StringDecoder.decode("faeoockb") -> {
                user.facebookName ?: StringDecoder.decode("")
            }

            StringDecoder.decode("pnoeh") -> {
                user.phone ?: StringDecoder.decode("")
            }

            else -> {
                StringDecoder.decode("")
            }
        }
        holder.setText(R.id.hir, user.nickName)
        // With this AppUtils flag set, coins and level icon are hidden; otherwise coins are shown
        // as a plain integer and the icon depends on both level and anchor status.
        if (AppUtils.isReviewEnabled()) {
            tvCoinNum.hide()
            ivUserLevel.hide()
        } else {
            tvCoinNum.text = user.coins.toString()

            val userLevel = user.getLevel()
            val isAnchor = user.isAnchor()
            LevelIcons.loadLevelIcon(userLevel, holder.getView<ImageView>(R.id.o8q), isAnchor)
        }

        holder.setText(R.id.hp7,
            UiHelper.getFormattedString(
                R.string.j9_,
                user.loginMethod ?: StringDecoder.decode("")
            )
        )
        holder.setText(R.id.hpd, name)
        holder.setVisible(R.id.o7s, UserManager.getUid() == user.uid)
        holder.setVisible(R.id.hpd, name.isNotEmpty())
        // A separate AppUtils check removes every compound drawable from the coin text.
        if (AppUtils.isReviewVersionEnabled()) {
            holder.getView<TextView>(R.id.hag).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
    }
}
