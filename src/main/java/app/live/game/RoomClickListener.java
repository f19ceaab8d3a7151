/*
 * Handles a tap on the container by disabling it and showing a WebViewDialog, obtained from
 * ServiceLocator, for the server's web host plus a fixed path. A ResetClickableRunnable re-enables
 * the container 600 ms later.
 */
package app.live.game;

import app.service.ServiceLocator;

import live.audit.WebViewDialog;

import app.config.ServerConfig;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RoomClickListener implements View.OnClickListener {
    public final View view;
    public final RoomAnchorFragment owner;

    public RoomClickListener(ConstraintLayout constraintLayout, RoomAnchorFragment roomAnchorFragment) {
        this.view = constraintLayout;
        this.owner = roomAnchorFragment;
    }

    @Override
    public final void onClick(View clicked) {
        View target = this.view;
        // Blocks repeated taps until the delayed reset runs.
        target.setClickable(false);
        WebViewDialog dialog = (WebViewDialog) ServiceLocator.get(WebViewDialog.class);
        Context ownerContext = this.owner.getContext();
        Context context = ownerContext == null ? null : ownerContext;
        StringBuilder builder = new StringBuilder();
        // The URL is the configured web host with a decoded path appended; the context passed
        // comes from the owning fragment and can be null.
        dialog.show(context, builder.append(ServerConfig.Companion.getInstance().getWebHost())
                .append(StringDecoder.decode("/ene-asmapgkeirns-icg")).toString());
        // Posted on the view's own message queue, so the reset runs on the UI thread 600 ms after
        // this tap.
        target.postDelayed(new ResetClickableRunnable(target), 600L);
    }
}
