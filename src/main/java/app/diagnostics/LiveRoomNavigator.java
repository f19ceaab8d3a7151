/*
 * Connects account-service calls to the UI and data layers. It opens a user card dialog for anyone
 * other than the current user, fetches user info on the IO dispatcher through a suspend lambda,
 * and logs error codes. The dialog is found again by its fragment tag, so repeated calls show the
 * existing instance instead of stacking copies.
 */
package app.diagnostics;

import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import account.AccountService;
import app.calltask.ListType;
import app.core4.Logger;
import app.live4.UserCardDialog;
import app.call5.LogHelper;
import app.user3.UserManager;
import app.user.UserChecks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

public final class LiveRoomNavigator implements AccountService {
    @Override
    public final void showDialog(FragmentActivity fragmentActivity, String userId, boolean primaryFlag, boolean secondaryFlag) {
        // Nothing happens when the id belongs to the current user.
        if (!UserChecks.isCurrentUser(UserManager.instance, userId)) {
            String tag = StringDecoder.decode("UConogsdgfrnartlDIraaemieF");
            // A null activity gives a null manager, which ends the call before any transaction
            // starts.
            FragmentManager supportFragmentManager = fragmentActivity == null ? null : fragmentActivity.getSupportFragmentManager();
            if (supportFragmentManager == null) {
                return;
            }
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Looking up by the same tag lets an already added dialog be shown again instead of
            // being added twice.
            Fragment existing = supportFragmentManager.findFragmentByTag(tag);
            if (existing != null) {
                transaction.show(existing);
            } else {
                ListType listType = ListType.LiveRoom;
                int i = UserCardDialog.DEFAULT_INDEX;
                UserCardDialog userCardDialog = new UserCardDialog();
                // The arguments carry the user id, the live-room list type and both flags for the
                // dialog to read.
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("tiudrtea_g"), userId);
                bundle.putSerializable(StringDecoder.decode("etrcre_nntxaae"), listType);
                bundle.putBoolean(StringDecoder.decode("eoaxp_krrftm_"), primaryFlag);
                bundle.putBoolean(StringDecoder.decode("eogre_rsmf_mstxeaa"), secondaryFlag);
                userCardDialog.setArguments(bundle);
                transaction.add(userCardDialog, tag);
            }
            // Committing while allowing state loss lets this succeed even after the activity has
            // saved its state, but the change can be lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final Object fetchUserInfo(String userId, kotlin.coroutines.Continuation<? super UserInfo> continuation) {
        // Returns what withContext returns: the fetched user info, or the suspension marker while
        // the fetch is pending.
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), new UserInfoFetcher(userId, null), continuation);
    }

    @Override
    public final void onError(int code) {
        LogHelper.logInfo("uemtldlais eaCT:Ue rp", new StringBuilder(), code, Logger.ErrorLogger, StringDecoder.decode("CipylDroPaeHellalga"));
    }
}
