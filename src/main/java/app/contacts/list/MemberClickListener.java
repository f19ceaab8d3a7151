package app.contacts.list;

import android.view.View;

import app.ids.Member;

/**
 * A member row's click (UserCardBinder): hands the row's member to the binder's click handler.
 */
public final class MemberClickListener implements View.OnClickListener {
    public final View view;
    public final UserCardBinder binder;
    public final Member member;

    public MemberClickListener(View view, UserCardBinder binder, Member member) {
        this.view = view;
        this.binder = binder;
        this.member = member;
    }

    @Override
    public final void onClick(View view) {
        binder.clickHandler.invoke(member);
    }
}
