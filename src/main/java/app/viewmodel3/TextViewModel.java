/*
 * ViewModel holding one mutable string that survives configuration changes.
 */
package app.viewmodel3;

import androidx.lifecycle.ViewModel;

public final class TextViewModel extends ViewModel {
    public String text;
}
