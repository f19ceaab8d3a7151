package app.picker;

import app.booster.BoosterEventHandler;
import app.result.BaseResultActivity;

import ui.pay.client.list.img.picker.AppPickerActivity;

public final class PickerPresenterBridge extends BoosterEventHandler {

    public final AppPickerPresenter presenter;

    /**
     * Routes booster events to the presenter's host. Stop finishes the activity and reset calls
     * showV on it. The host must be an AppPickerActivity.
     */
    public PickerPresenterBridge(AppPickerPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onStop() {
        AppPickerActivity activity = (AppPickerActivity) this.presenter.host;
        activity.finish();
    }

    @Override
    public void reset() {
        BaseResultActivity activity = (BaseResultActivity) this.presenter.host;
        activity.showV();
    }

}
