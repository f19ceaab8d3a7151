package app.live.gift2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the room background dialog is dismissed: the controller drops its reference to it, as
 * ClearPreviewAction does for the panel's dialog. Running it again has no further effect.
 */
public final class RoomBackgroundDismissCallback implements Function0<Unit> {
    public final LiveRoomDialogController owner;

    public RoomBackgroundDismissCallback(LiveRoomDialogController owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        owner.dialogRef = null;
        return Unit.INSTANCE;
    }
}
