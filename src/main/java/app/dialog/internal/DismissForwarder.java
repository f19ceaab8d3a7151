/*
 * Cancels the given view model whenever the dialog it is attached to is dismissed.
 */
package app.dialog.internal;

import android.content.DialogInterface;

import app.lifecycle6.ViewModelBase;

public final class DismissForwarder implements DialogInterface.OnDismissListener {
  public final ViewModelBase dismissTarget;

  public DismissForwarder(ViewModelBase viewModelBase) {
    dismissTarget = viewModelBase;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    dismissTarget.cancel();
  }
}
