package app.ui11;

import app.account.settings.AccountSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The confirm action of the settings screen's account dialogs (the account-id row's nested dialog, ActionClickListener
 * kind 0). By the screen's {@code deleteUserResult} observer it is the account delete, whose request
 * ({@code UserApi.deleteUser(uid, deleteType)}) needs a delete type only a hidden string gives: the tap hands on
 * without doing anything.
 */
public final class ConfirmCallback implements Function0<Unit> {
    public final AccountSettingsFragment host;

    public ConfirmCallback(AccountSettingsFragment host) {
        this.host = host;
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
