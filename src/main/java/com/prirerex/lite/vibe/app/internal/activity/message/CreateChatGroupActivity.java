/*
 * Hosts the group creation flow by adding a SelectionFragment to the layout's container once the
 * content view is in place. The activity sets up no components of its own and reports itself as a
 * special screen.
 */
package com.prirerex.lite.vibe.app.internal.activity.message;

import app.chat.list.SelectionFragment;

import com.prirerex.lite.vibe.app.R;

import app.ui14.BaseActivity;

import app.ui12.FragmentUtil;

public final class CreateChatGroupActivity extends BaseActivity {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    @Override
    public final void initComponents() {
    }

    @Override
    public final boolean isSpecialScreen() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.md0;
    }

    @Override
    public final void onAfterContent() {
        FragmentUtil.addFragment(this.getSupportFragmentManager(), R.id.dob, new SelectionFragment());
    }
}
