package app.calendar;

import kotlin.Lazy;
import lazy.LazyInitializer;

/** The initializer SynchronizedLazy holds: asked once, under its lock, for the lazy value. */
public interface LazyFactory extends LazyInitializer {
    Lazy get();
}
