/*
 * Click handler that shows a centered dialog with the current user's avatar and level icon, but
 * only when that user has no gmail set. The dialog closes on outside touches. Its confirm button
 * gets a debounced DismissingClickAction that wraps the dialog and ShowDialogAction, and
 * ShowDialogAction starts Google sign-in.
 */
package app.ui11

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.account.settings.AccountSettingsFragment
import app.core4.ClickUtils
import app.core4.Dialogs as DialogFactory
import app.core4.LevelIcons
import app.image5.ImageLoader
import app.user3.UserManager
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.DismissingClickAction

class UserInfoDialogShower(private val owner: AccountSettingsFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as View
        val action = ShowDialogAction(owner)
        val currentUser = UserManager.getCurrentUser()

        // Only offered while no Google account is linked
        if (TextUtils.isEmpty(currentUser?.gmail)) {
            val dialogView = LayoutInflaterProvider.from(owner).inflate(R.layout.mhn, null)
            val dialog = DialogFactory.showCenterDialog(owner, dialogView)
            dialog.setCanceledOnTouchOutside(true)

            val ivAvatar = dialogView.findViewById<ImageView>(R.id.ivAvatar)
            val ivLevel = dialogView.findViewById<ImageView>(R.id.o8q)
            val tvConfirm = dialogView.findViewById<TextView>(R.id.h6q)

            if (currentUser != null) {
                ImageLoader.loadWithPlaceholder(
                    owner, ivAvatar, currentUser.avatarUrl, placeholderRes = R.mipmap.st_
                )
                LevelIcons.loadLevelIcon(
                    currentUser.level, ivLevel, currentUser.isAnchor
                )
            }

            ClickUtils.setDebouncedClick(tvConfirm, DismissingClickAction(dialog, action))
            dialog.show()
        }
    }
}
