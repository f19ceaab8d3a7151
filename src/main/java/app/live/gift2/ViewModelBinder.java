/*
 * Room presenter whose only work is to get a RankViewModel from a ViewModelProvider on host when
 * its view is bound. Its other hooks are empty, and this code never touches attached2.
 */
package app.live.gift2;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

public final class ViewModelBinder extends app.live.base.RoomPresenter {
    public app.banner3.RankViewModel viewModel;
    public boolean attached2;

    @Override // app.live.base.RoomPresenter
    public final void onRelease() {
    }

    @Override // app.live.base.RoomPresenter
    public final void onRoomInfoUpdated(LiveRoomInfo liveRoomInfo) {
    }

    @Override // app.live.base.RoomPresenter
    public final void bindView(View view) {
        // host must be a ViewModelStoreOwner. While that owner lives, ViewModelProvider returns
        // the same RankViewModel for it, so others using the same host share the instance.
        this.viewModel = new ViewModelProvider(this.host).get(app.banner3.RankViewModel.class);
    }

    public ViewModelBinder(View view, androidx.lifecycle.LifecycleOwner owner) {
        super(view, owner);
    }
}
