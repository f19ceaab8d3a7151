package app.dialog.internal;

import android.app.Dialog;

import app.error.GameListLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Follows a view model's load state: the dialog is shown while loading and dismissed on any other
 * state.
 */
public final class DialogToggler implements Function1<GameListLiveData.LoadState, Unit> {
  public final Dialog dialog;

  public DialogToggler(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public Unit invoke(GameListLiveData.LoadState state) {
    if (state == GameListLiveData.LoadState.LOADING) {
      if (!dialog.isShowing()) {
        dialog.show();
      }
    } else if (dialog.isShowing()) {
      dialog.dismiss();
    }
    return Unit.INSTANCE;
  }
}
