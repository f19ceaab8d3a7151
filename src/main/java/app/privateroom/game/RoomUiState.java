/*
 * ViewModel holding audio and video switches, both on by default.
 */
package app.privateroom.game;

import androidx.lifecycle.ViewModel;

public final class RoomUiState extends ViewModel {
    public boolean audioEnabled = true;
    public boolean videoEnabled = true;
}
