/*
 * Stand-in for Firebase A/B Testing (com.google.firebase.abt), which no registry serves here: the
 * component its registrar provides, holding the app context. There is no A/B Testing backend.
 */
package com.google.firebase.abt.component;

import android.content.Context;

public class AbtComponent {

    private final Context appContext;

    public AbtComponent(Context appContext) {
        this.appContext = appContext;
    }
}
