/*
 * Routes one click to one of several actions, chosen by the integer kind given at construction,
 * and casts the stored target to the type that action expects. Kind 0 closes the account-switch
 * screen, and kinds 2 and 3 dismiss a dialog. Kind 1 turns the selected interest keys into a
 * comma-joined string of mapped values and posts it as a profile update. In edit mode it shows a
 * loading dialog first. Otherwise it reports an analytics event with the selection count. Any
 * other kind returns without acting.
 */
package app.ui11;

import app.account.settings.AccountSwitchActivity;
import app.interests.ui.InterestsActivity;
import app.ui14.BaseActivity;
import app.ui14.RtlDialog;
import app.upload4.UserProfileViewModel2;
import app.analytics4.EventBuilder;
import log.api.Analytics;
import com.prirerex.lite.vibe.app.internal.dialog.InstanceHolder;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import StringDecoder.StringDecoder;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The caller must pair each kind with a target of the matching type, because a mismatch fails
     * with a ClassCastException only when the view is clicked, not here.
     */
    public ClickDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseActivity this$0 = (AccountSwitchActivity) this.target;
                int moreAccountConfig = AccountSwitchActivity.startIndex;
                this$0.finish();
                return;
            case 1:
                InterestsActivity activity = (InterestsActivity) this.target;
                ArrayList<String> arrayList = activity.selectedInterests;
                // An empty selection produces no update and no event.
                if (arrayList.size() != 0) {
                    LinkedHashMap linkedHashMap = (LinkedHashMap) activity.getLazyInterestMap();
                    String str = null;
                    if (linkedHashMap != null) {
                        StringBuilder sb = new StringBuilder();
                        Iterator<String> it = arrayList.iterator();
                        while (it.hasNext()) {
                            // Each selected key is looked up in the map and a comma is added after
                            // it. For example, keys a and b mapping to X and Y build "X,Y,". A key
                            // missing from the map appends the text "null" through string
                            // concatenation.
                            sb.append(((String) linkedHashMap.get((String) it.next())) + ",");
                        }
                        // Drops the trailing comma, so "X,Y," becomes "X,Y". This cannot underflow
                        // because the list is non-empty and at least one comma was appended.
                        sb.deleteCharAt(sb.length() - 1);
                        str = sb.toString();
                    }
                    if (str != null) {
                        if (activity.isEditMode()) {
                            // In edit mode the loading dialog is shown before the update is
                            // posted.
                            if (str.length() > 0) {
                                ((Dialog) activity.getLazyLoadingDialog()).show();
                                UserProfileViewModel2 userProfileViewModel2 = activity.viewModel;
                                if (userProfileViewModel2 == null) {
                                    userProfileViewModel2 = null;
                                }
                                UserProfileViewModel2.postProfileUpdate(userProfileViewModel2, null, null, null, str, null, null, null, null, null, null, 32751);
                            }
                        } else {
                            // Outside edit mode the same update is posted without a loading
                            // dialog.
                            UserProfileViewModel2 userProfileViewModel22 = activity.viewModel;
                            if (userProfileViewModel22 == null) {
                                userProfileViewModel22 = null;
                            }
                            UserProfileViewModel2.postProfileUpdate(userProfileViewModel22, null, null, null, str, null, null, null, null, null, null, 32751);
                            EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("ie_sntetxrn"));
                            // The parameter carries the number of selected interests as text, for
                            // example "3" for three selections.
                            eventBuilder.putParam(StringDecoder.decode("inesettr"), String.valueOf(arrayList.size()));
                            Analytics.Companion.report(eventBuilder, false, 3);
                        }
                    }
                }
                return;
            case 2:
                // Kind 2 requires an RtlDialog target, while kind 3 accepts any Dialog.
                Dialog dialog = (RtlDialog) this.target;
                InstanceHolder instanceHolder = InstanceHolder.INSTANCE;
                dialog.dismiss();
                return;
            case 3:
                ((Dialog) this.target).dismiss();
                return;
            default:
                // The MessageItem branch moved unchanged to ClickDispatcher2Internals.
                return;
        }
    }
}
