/*
 * Consumes every long click by returning true, so no other long-press handling follows.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return true;
    }
}
