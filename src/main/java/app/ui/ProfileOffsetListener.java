/*
 * Switches the profile screen's toolbar between an expanded look and a collapsed look as the app
 * bar scrolls, but only for profiles other than the viewer's own. The listener holds only the
 * owning activity and reads and writes its fields directly: the tip popup, title text, toolbar
 * background, call button icon, follow icon and system bar style. The owner's isGreetingPlaying
 * flag records which look is applied. Because of that flag, each look is applied once per
 * threshold crossing rather than on every offset callback.
 */
package app.ui;

import app.call.preview.UserProfileActivity;
import app.core4.CodeMatcher;
import StringDecoder.StringDecoder;
import kotlin.Unit;
import app.ui14.BaseActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.google.android.material.appbar.AppBarLayout;

public final class ProfileOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Activity whose views and state flags every offset change reads and mutates; it is set once
     * in the constructor.
     */
    public final UserProfileActivity owner;

    public ProfileOffsetListener(UserProfileActivity userProfileActivity) {
        this.owner = userProfileActivity;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        String str;
        UserProfileActivity userProfileActivity = this.owner;
        UserProfileActivity.Companion companion = UserProfileActivity.COMPANION_INSTANCE;
        try {
            if (!userProfileActivity.isSelfPage) {
                // The offset is zero when the bar is fully expanded and grows more negative as it
                // collapses, so its absolute value is the distance scrolled.
                int abs = Math.abs(i);
                // The collapse threshold sits 700 pixels short of the full scroll range. A range
                // of 1000 gives 300, so an offset of -350 counts as collapsed. A range under 700
                // makes the threshold negative, so every offset counts as collapsed.
                int totalScrollRange = appBarLayout.getTotalScrollRange() - 700;
                // After a scroll of at least 100, the avatar tip popup is dismissed if it is
                // showing, but only while isTabsReady is still false.
                if (abs >= 100 && !userProfileActivity.isTabsReady) {
                    PopupWindow popupWindow = userProfileActivity.avatarTipPopup;
                    if (popupWindow != null && popupWindow.isShowing()) {
                        PopupWindow popupWindow2 = userProfileActivity.avatarTipPopup;
                        if (popupWindow2 != null) {
                            popupWindow2.dismiss();
                        }
                    }
                }
                // At or past the threshold the collapsed look applies; the flag check below skips
                // the repeat work while the bar stays collapsed.
                if (abs >= totalScrollRange) {
                    if (!userProfileActivity.isGreetingPlaying) {
                        userProfileActivity.isGreetingPlaying = true;
                        TextView textView = userProfileActivity.titleText;
                        if (textView == null) {
                            textView = null;
                        }
                        UserProperties userProperties = userProfileActivity.userInfo;
                        if (userProperties != null) {
                            str = userProperties.getNickName();
                        } else {
                            str = null;
                        }
                        // The title shows the profile nickname, falling back to the decoded
                        // constant when no user info is loaded or the nickname is null.
                        textView.setText(str == null ? StringDecoder.decode("") : str);
                        View view = userProfileActivity.bgToolView;
                        if (view == null) {
                            view = null;
                        }
                        // Full alpha makes the toolbar background opaque in the collapsed state;
                        // the expanded branch sets it back to 0.
                        view.getBackground().setAlpha(255);
                        // Icon resources are chosen by layout direction, with one pair for the
                        // collapsed state and another pair for the expanded state.
                        if (userProfileActivity.isRtl()) {
                            ImageView imageView = userProfileActivity.callButtonRight;
                            if (imageView == null) {
                                imageView = null;
                            }
                            imageView.setImageResource(R.mipmap.sst);
                        } else {
                            ImageView imageView2 = userProfileActivity.callButtonRight;
                            if (imageView2 == null) {
                                imageView2 = null;
                            }
                            imageView2.setImageResource(R.mipmap.ssg);
                        }
                        userProfileActivity.updateFollowIcon(true);
                        // The second argument here is the negation of CodeMatcher's dark-mode
                        // check, while the expanded branch always passes false.
                        BaseActivity.applySystemBars(userProfileActivity, !CodeMatcher.INSTANCE.isDarkMode(), 2);
                    }
                } else if (userProfileActivity.isGreetingPlaying) {
                    userProfileActivity.isGreetingPlaying = false;
                    TextView textView2 = userProfileActivity.titleText;
                    if (textView2 == null) {
                        textView2 = null;
                    }
                    textView2.setText(StringDecoder.decode(""));
                    View view2 = userProfileActivity.bgToolView;
                    if (view2 == null) {
                        view2 = null;
                    }
                    view2.getBackground().setAlpha(0);
                    if (userProfileActivity.isRtl()) {
                        ImageView imageView3 = userProfileActivity.callButtonRight;
                        if (imageView3 == null) {
                            imageView3 = null;
                        }
                        imageView3.setImageResource(R.mipmap.lec);
                    } else {
                        ImageView imageView4 = userProfileActivity.callButtonRight;
                        if (imageView4 == null) {
                            imageView4 = null;
                        }
                        imageView4.setImageResource(R.mipmap.lej);
                    }
                    userProfileActivity.updateFollowIcon(false);
                    BaseActivity.applySystemBars(userProfileActivity, false, 2);
                }
            }
            // Any Throwable raised while updating the views is caught and discarded, so a failure
            // part way leaves the views and the flag as far as they had got.
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
        }
    }
}
