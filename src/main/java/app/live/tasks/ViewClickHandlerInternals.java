package app.live.tasks;

import app.dialog2.PromptDialog;

/**
 * The default branch of {@link ViewClickHandler#onClick}, moved unchanged here:
 * the tree builds app.live.tasks.ViewClickHandler only with kinds 0 (SuperWinActivity), 4
 * (ChatFragment) and 5 (ui.dialog.MessageDialog), and this branch casts to {@code app.dialog2.PromptDialog},
 * declared nowhere. This file stays out of the build.
 */
final class ViewClickHandlerInternals {

    static void onClick(int variant, Object target) {
        switch (variant) {
            default:
                ((PromptDialog) target).dismiss();
                return;
        }
    }
}
