/*
 * Shows a dialog for a ViewModelBase and ties the two together: dismissing the dialog cancels the
 * model, and a DialogToggler observes the model's state events. The overloads all narrow to the
 * five-argument showDialog, with showDialogWithDefaults turning a bit mask into the default-dialog
 * and cancelable choices. handleResult and showDefaultDialogAndComplete then call completeFlow,
 * which hangs AfterCallAction on the model's error events. handleErrorCode separately turns server
 * codes into toasts.
 */
package app.dialog.internal;

import StringDecoder.StringDecoder;

import StringUtils.StringUtils;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.core4.AppResources;
import app.core4.Logger;
import app.core4.ToastHelper;

import app.lifecycle6.ViewModelBase;

import app.ui12.ActivityHelper;

import com.prirerex.lite.vibe.app.R;

import dialogs.DialogHelper;

/** Shows dialogs bound to a {@link ViewModelBase} and reports error codes as toasts. */
public final class DialogPresenter {
  public static final void showDialog(
      ViewModelBase viewModelBase,
      LifecycleOwner lifecycleOwner,
      Context context,
      boolean cancelable,
      Dialog dialog) {
    // With no context nothing is created or observed, so the model's state events stay unobserved.
    if (context == null) {
      return;
    }
    // A null dialog is replaced by a default one from DialogHelper, built on the same context.
    if (dialog == null) {
      dialog = DialogHelper.create(context, false, 62);
    }
    Logger.ErrorLogger.d(
        StringDecoder.decode("wiaodghtnLi"), StringDecoder.decode("lidgagnDoaoli=") + dialog);
    dialog.setCancelable(cancelable);
    // Dismissing the dialog, whether by the user or in code, cancels the view model.
    dialog.setOnDismissListener(new DismissForwarder(viewModelBase));
    DialogToggler dialogToggler = new DialogToggler(dialog);
    // The toggler reacts to each state event. The owner is null when the overload's context is not
    // a LifecycleOwner.
    viewModelBase.stateEvents.observe(lifecycleOwner, dialogToggler);
  }

  /**
   * Not cancelable; the context is also the lifecycle owner when it is one (an activity),
   * otherwise the state events are observed without an owner.
   */
  public static void showDialog(ViewModelBase viewModelBase, Context context, Dialog dialog) {
    LifecycleOwner owner = context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
    showDialog(viewModelBase, owner, context, false, dialog);
  }

  /** The request's dialog over {@code context} (an activity): the default dialog, not cancelable. */
  public static void showDialogForActivity(ViewModelBase viewModelBase, Context context) {
    showDialog(viewModelBase, context, null);
  }

  public static void showDialogWithDefaults(
      ViewModelBase viewModelBase,
      FragmentActivity activity,
      Dialog dialog,
      int mask) {
    // Bit 4 drops the given dialog so the default one is built, and bit 2 makes the dialog
    // cancelable. Mask 6 gives a cancelable default dialog, mask 2 a cancelable caller dialog, and
    // mask 0 the caller dialog, not cancelable.
    if ((mask & 4) != 0) {
      dialog = null;
    }
    showDialog(viewModelBase, activity, activity, (mask & 2) != 0, dialog);
  }

  public static final void handleErrorCode(String code, String message) {
    // Matches on the hash first, then on the decoded code.
    int hashCode = code.hashCode();
    // Each case still checks equality, because different strings can share a hash. The 54118330
    // branch and the 51508 branch show the qxy toast. The other two matched codes return without a
    // toast, and anything else falls through to the message toast.
    if (hashCode != 51508) {
      switch (hashCode) {
        case 54118329:
          if (!code.equals(StringDecoder.decode("90000"))) {
            break;
          }
          return;
        case 54118330:
          {
            if (!code.equals(StringDecoder.decode("90010"))) {
              break;
            }
            kotlin.Lazy lazyValue = ToastHelper.lazyValue;
            ToastHelper.show(AppResources.getString5(R.string.qxy));
            return;
          }
        case 54118331:
          if (!code.equals(StringDecoder.decode("90020"))) {
            break;
          }
          return;
        default:
          break;
      }
    } else if (code.equals(StringDecoder.decode("400"))) {
      kotlin.Lazy lazyValue = ToastHelper.lazyValue;
      ToastHelper.show(AppResources.getString5(R.string.qxy));
      return;
    }
    // An unmatched code shows the server message only when that message is non-null and non-empty.
    if (message != null && !StringUtils.isEmpty(message)) {
      kotlin.Lazy lazyValue = ToastHelper.lazyValue;
      ToastHelper.show(message);
    }
  }

  public static final void handleResult(ViewModelBase viewModelBase, Context context, Dialog dialog) {
    // The dialog is shown only for a FragmentActivity that ActivityHelper.isActive reports as not
    // active, and then always as cancelable. completeFlow runs either way.
    if ((context instanceof FragmentActivity) && !ActivityHelper.isActive(context)) {
      showDialogWithDefaults(viewModelBase, (FragmentActivity) context, dialog, 2);
    }
    completeFlow(viewModelBase);
  }

  public static final void completeFlow(ViewModelBase viewModelBase) {
    // The action is registered on the error events with no lifecycle owner.
    AfterCallAction action = AfterCallAction.INSTANCE;
    viewModelBase.errorEvents.observe(null, action);
  }

  public static final void showDefaultDialogAndComplete(
      ViewModelBase viewModelBase, FragmentActivity activity) {
    // Mask 6 discards any dialog and shows the cancelable default one before the flow completes.
    showDialogWithDefaults(viewModelBase, activity, null, 6);
    completeFlow(viewModelBase);
  }
}
