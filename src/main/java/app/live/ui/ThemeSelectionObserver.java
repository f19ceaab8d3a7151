package app.live.ui;

import androidx.lifecycle.Observer;

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo;

import app.privateroom.game.PrivateRoomViewModel;

import kotlin.collections.EmptyList;

/**
 * A newly selected theme makes the title suggestions loaded for the previous one stale: they are
 * dropped, so the next suggestion tap loads the titles of the theme now selected (LoadThemePage
 * asks for the current theme's titles).
 */
public final class ThemeSelectionObserver implements Observer<PrivateRoomThemeInfo> {
    public final PrivateRoomViewModel viewModel;

    public ThemeSelectionObserver(PrivateRoomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(PrivateRoomThemeInfo theme) {
        this.viewModel.titles = EmptyList.INSTANCE;
        this.viewModel.index = 0;
    }
}
