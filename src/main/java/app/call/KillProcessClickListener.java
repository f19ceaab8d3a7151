/*
 * Click handler that ends the running app process; the dialog passed to the constructor is not
 * kept.
 */
package app.call;

import StringDecoder.StringDecoder;

import android.view.View;

import app.ui14.RtlDialog;

/**
 * Disables the clicked view and kills the app process.
 */
public final class KillProcessClickListener implements View.OnClickListener {
    public final View view;

    public KillProcessClickListener(View view, RtlDialog rtlDialog) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Disabling the view first stops further taps from reaching this handler while the process
        // shuts down.
        this.view.setClickable(false);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        // Reached only if neither killProcess nor System.exit ends the process.
        throw new RuntimeException(StringDecoder.decode("Sxrmhwoh.iel uoMt  adJenisaenwpt a  .l Vuilttyreeprso eymtdlt ,ss"));
    }
}
