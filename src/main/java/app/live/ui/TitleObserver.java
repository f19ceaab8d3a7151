package app.live.ui;

import androidx.lifecycle.Observer;

/**
 * Puts a suggested title (titleLive, from the view model's suggestion list) into the sheet's
 * name input.
 */
public final class TitleObserver implements Observer<String> {
    public final PrivateRoomEditSheet sheet;

    public TitleObserver(PrivateRoomEditSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onChanged(String title) {
        if (title != null) {
            this.sheet.nameInput.setText(title);
        }
    }
}
