package app.ui11;

import app.contacts.list.TagSelectAdapter;
import app.account.settings.LanguageActivity;
import app.upload4.UserProfileViewModel2;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final View clickView;
    public final LanguageActivity host;

    public ShowDialogClickListener(TextView textView, LanguageActivity activity) {
        this.clickView = textView;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        this.clickView.setClickable(false);
        TagSelectAdapter tagSelectAdapter = this.host.languageAdapter;
        if (tagSelectAdapter == null) {
            tagSelectAdapter = null;
        }
        // If nothing is selected, no dialog appears and no update is sent. Otherwise the loading
        // dialog shows first, then the update is posted.
        if (tagSelectAdapter.getSelectedTagsText().length() > 0) {
            this.host.getLoadingDialog().show();
            UserProfileViewModel2 profileViewModel2 = this.host.userModel;
            if (profileViewModel2 == null) {
                profileViewModel2 = null;
            }
            TagSelectAdapter tagSelectAdapter2 = this.host.languageAdapter;
            if (tagSelectAdapter2 == null) {
                tagSelectAdapter2 = null;
            }
            // All other fields are passed as null. The tags text is read again from the adapter at
            // this point.
            UserProfileViewModel2.postProfileUpdate(profileViewModel2, null, null, null, null, null, null, null, null, tagSelectAdapter2.getSelectedTagsText(), null, 31743);
        }
        // This runs whether or not an update was posted, so the view always becomes clickable
        // again.
        this.clickView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                ShowDialogClickListener.this.clickView.setClickable(true);
            }
        }, 600);
    }
}
