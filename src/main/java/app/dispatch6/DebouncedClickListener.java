/*
 * Click handler that makes its button unclickable and opens a guide dialog on the owning
 * HomeActivity through GuideDialogKt.replaceAndShow. It then posts a ClickRestoreTask that makes
 * the button clickable again 600 ms later, so taps in that window are dropped.
 */
package app.dispatch6;

import StringDecoder.StringDecoder;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.internal.dialog.GuideDialogKt;

import android.view.View;

import app.home.HomeActivity;

  public final class DebouncedClickListener implements
  View.OnClickListener {
    public final View button;
    public final HomeActivity owner;

    public DebouncedClickListener(LottieAnimationView button, HomeActivity owner) {
      this.button = button;
      this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
      View button = this.button;
      // The stored button is disabled, not the clicked view passed in as it.
      button.setClickable(false);
      String eventName = StringDecoder.decode("flaniogt");
      GuideDialogKt.replaceAndShow(this.owner, eventName, true);
      // Re-enable the button after a short delay to ignore repeated taps
      button.postDelayed(new ClickRestoreTask(button), 600L);
    }
  }
