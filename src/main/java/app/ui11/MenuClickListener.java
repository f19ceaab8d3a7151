/*
 * Routes a menu tap to an action on its target. The actions are closing the account settings
 * screen, running a coupon item's callback, toggling the private room's more-live switch, opening
 * a page from the live room's host activity, and sending a back press to a payment screen. The
 * listener keeps no state, and each tap reads its target afresh.
 */
package app.ui11;

import app.account.settings.AccountSettingsFragment;
import app.callbacks2.BooleanHolder;
import app.core4.Logger;
import app.dispatch2.AppUtils;
import app.base.PayBaseActivity;
import app.live.room5.LiveRoomFragment2;
import app.live.ui.PrivateRoomEditSheet;
import app.ui.binder.CouponItemBinder;
import app.ui14.BaseActivity;
import app.ui14.BaseFragment;

import android.view.View;

/**
 * The type picks the action and the class the target must have. A mismatched target throws
 * ClassCastException, and types outside 0–7 treat the target as a PayBaseActivity.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MenuClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                BaseActivity activity = (AccountSettingsFragment) this.target;
                String tag = AccountSettingsFragment.TAG;
                activity.finish();
                return;
            }

            case 1: {
                // If the coupon binder has no callback, the tap does nothing.
                kotlin.jvm.functions.Function0<kotlin.Unit> clickAction = ((CouponItemBinder) this.target).actionCallback;
                if (clickAction != null) {
                    clickAction.invoke();
                }
                return;
            }

            case 3: {
                // Flips the switch state; an unset value becomes false.
                PrivateRoomEditSheet sheet = (PrivateRoomEditSheet) this.target;
                int requestCode = PrivateRoomEditSheet.REQUEST_CODE;
                BooleanHolder switchState = sheet.getViewModel().hasMoreLive;
                Boolean current = switchState.getValue();
                // For example, true becomes false, false becomes true, and null becomes false.
                switchState.setValue(current != null && !current);
                return;
            }

            case 4: {
                LiveRoomFragment2 fragment = (LiveRoomFragment2) this.target;
                int requestCode = LiveRoomFragment2.DEFAULT_FLAG;
                Logger.log.d(StringDecoder.StringDecoder.decode("RytFogrmneoaarPmt"), StringDecoder.StringDecoder.decode("rCrotimcolnoeaoRonkcit "));
                // The page is opened from the fragment's host activity, after a debug log line.
                AppUtils.openPage(fragment.getHostActivity());
                return;
            }

            // Kinds 6 (LiveMenuPanel) and 7 (PrivateRoomEditSheet): their bodies are not in the tree; the tap does nothing.
            case 6:
            case 7:
                return;

            default: {
                // Types 2 and 5 have no case of their own, so they also reach this branch, along
                // with every value outside 0 to 7.
                PayBaseActivity activity = (PayBaseActivity) this.target;
                int requestCode = PayBaseActivity.DEFAULT_CODE;
                activity.onBackPressed();
                return;
            }
        }
    }
}
