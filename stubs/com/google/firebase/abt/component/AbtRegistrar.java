/*
 * Stand-in for Firebase A/B Testing (com.google.firebase.abt), which no registry serves here: the
 * registrar's component factory, under the name the tree calls it by (h1).
 */
package com.google.firebase.abt.component;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

public class AbtRegistrar {

    /** The A/B Testing component for the container's app context. */
    public static AbtComponent h1(ComponentContainer container) {
        return new AbtComponent(container.get(Context.class));
    }
}
