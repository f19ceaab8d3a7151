package com.prirerex.lite.vibe.app.demo.callbacks;

/** A role CallbacksActivity declares; none of its overrides belongs to it, so it has no members. */
public interface Marker {
}
