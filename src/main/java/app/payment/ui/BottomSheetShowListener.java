/*
 * When the bottom sheet dialog is shown, finds its child view with id dm2. If that view exists, it
 * gets a transparent background, and its collapsed peek height and its layout height are both
 * fixed to the pixel size dpToPxFloat returns for 500, followed by a new layout pass. If the view
 * is missing, nothing changes.
 */
package app.payment.ui;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.prirerex.lite.vibe.app.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui12.ViewAndNetUtil;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
  public final BottomSheetDialog dialog;

  public BottomSheetShowListener(BottomSheetDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onShow(DialogInterface di) {
    int trader_id = TraderSheetFragment.DEFAULT_CODE;
    BottomSheetDialog bottomSheet = dialog;
    FrameLayout d = (FrameLayout) bottomSheet.findViewById(R.id.dm2);
    if (d != null) {
      ((View) d).setBackground(new ColorDrawable(0));
      // The int cast truncates the float; requestLayout is needed because writing the height field
      // alone does not re-measure the view.
      int minHeightSize = (int) ViewAndNetUtil.dpToPxFloat(500);
      BottomSheetBehavior from = BottomSheetBehavior.from((View) d);

      from.setPeekHeight(minHeightSize);
      ((View) d).getLayoutParams().height = minHeightSize;
      ((View) d).requestLayout();
    }
  }
}
