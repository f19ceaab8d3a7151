/*
 * A bottom-anchored, full-width option sheet with two choices and a cancel entry, shown as a
 * DialogFragment. The window is stripped of its title and made full width in onCreateView and
 * onStart, and the three text views get this fragment as their click listener once the view
 * exists. A click on either option is forwarded to the tag, which must be a
 * PictureSelectorActivity; every click, cancel included, then dismisses the sheet.
 */
package app.picture.dialog;

import listener.AvatarTag;

import app.ui3.CameraActivityHost;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.prirerex.lite.vibe.app.R;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;

import style.PictureUiStyle;

public class PictureOptionsDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set by the caller before the sheet is used; while it is null, the option clicks only dismiss
     * the sheet.
     */
    public AvatarTag tag;
    public TextView firstOptionView;
    public TextView secondOptionView;
    public TextView cancelView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (getDialog() != null) {
            // Window features must be requested before the dialog's content is set, so this runs
            // before the layout is inflated.
            getDialog().requestWindowFeature(1);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawableResource(17170445);
            }
        }
        // With a non-null container, this two-argument inflate attaches the layout to it and
        // returns the container rather than the layout's root.
        View inflate = layoutInflater.inflate(R.layout.sp9, viewGroup);
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The hosting context must be an Activity; any other context makes this cast
                // throw.
                WindowManager windowManager = ((Activity) getContext()).getWindowManager();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // The width is the full display width in pixels and the height is -2,
                // ViewGroup.LayoutParams.WRAP_CONTENT, so the sheet is only as tall as its
                // content.
                window.setLayout(displayMetrics.widthPixels, -2);
                window.setGravity(80);
                window.setWindowAnimations(R.style.w1z);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // If the layout lacks any of these ids, findViewById returns null and the listener calls
        // below throw.
        this.firstOptionView = (TextView) view.findViewById(R.id.oqh);
        this.secondOptionView = (TextView) view.findViewById(R.id.oqa);
        this.cancelView = (TextView) view.findViewById(R.id.oqb);
        this.secondOptionView.setOnClickListener(this);
        this.firstOptionView.setOnClickListener(this);
        this.cancelView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        AvatarTag listener = this.tag;
        if (listener != null) {
            if (id == R.id.oqh) {
                // The tag is cast to PictureSelectorActivity here, so a tag of any other type
                // throws ClassCastException when an option is clicked.
                CameraActivityHost host = (PictureSelectorActivity) listener;
                PictureUiStyle uiStyle = PictureSelectionConfig.uiStyle;
                host.onFirstOptionSelected();
            }
            if (id == R.id.oqa) {
                CameraActivityHost host = (PictureSelectorActivity) this.tag;
                PictureUiStyle uiStyle = PictureSelectionConfig.uiStyle;
                host.onSecondOptionSelected();
            }
        }
        // Runs for every click, whether or not a tag is set and whichever view was tapped.
        dismissAllowingStateLoss();
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        // Adding through a transaction committed with state loss allowed avoids the
        // IllegalStateException a normal commit throws after the host's state is saved.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, str);
        transaction.commitAllowingStateLoss();
    }
}
