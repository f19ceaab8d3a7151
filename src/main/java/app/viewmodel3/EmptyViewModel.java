package app.viewmodel3;

import androidx.lifecycle.aI0;

/**
 * Adds no fields or methods to aI0.
 */
public final class EmptyViewModel extends aI0 {
}
