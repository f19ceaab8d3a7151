package app.viewmodel3;

import androidx.lifecycle.aI0;

/**
 * Holds one mutable text value, which stays null until something assigns it.
 */
public final class TextViewModel extends aI0 {
    public String text;
}
