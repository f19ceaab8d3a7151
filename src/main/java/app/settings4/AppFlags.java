package app.settings4;

import StringDecoder.StringDecoder;

import app.callbacks2.BooleanHolder;
import app.core4.Logger;
import app.event2.EventBus;
import app.livecall.MiscUtils;
import app.model.data.ActiveStateChangedEvent;

import com.prirerex.lite.vibe.app.lib_commons.model.RankUpdateDateConfig;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the process-wide active flag, mirrored into a state flow and announced on the event bus
 * whenever it is set.
 */
public final class AppFlags {

    public static boolean isActive;
    public static boolean enabled;
    public static int retryLimit;
    /**
     * The host screen's mode: its avatar and action button show only when it is not 0. Nothing in
     * the tree sets it, so it stays 0 (both hidden).
     */
    public static int mode;
    public static RankUpdateDateConfig rankUpdateDateConfig;
    /** When something was last opened; LogoutTask resets it to 0. Nothing in the tree sets or reads it yet. */
    public static long lastOpenTime;
    public static final BooleanHolder logger = new BooleanHolder(null);
    /**
     * Seeded while the class initializes, when isActive still holds its default false.
     */
    public static final MutableStateFlow<Boolean> activeState = StateFlowKt.MutableStateFlow(isActive);
    public static final MutableStateFlow<Boolean> loadingState = StateFlowKt.MutableStateFlow(false);
    /**
     * Whether the follow button shows its follow prompt (FollowButtonClickListener). Nothing in the
     * tree sets it, so the feature stays on.
     */
    public static final MutableStateFlow<Boolean> followPromptEnabled = StateFlowKt.MutableStateFlow(true);

    /**
     * The field and the flow are both updated before the event is posted, so a listener reading
     * either one sees the new value.
     */
    public static void setActive(final boolean flag) {
        isActive = flag;
        Logger loggerInstance = Logger.INSTANCE;
        final String TAG = StringDecoder.decode("CnnaCfstogtsino");
        MiscUtils.appendBoolAndLog("uSiTseurfk eta dsalts", new StringBuilder(), flag, TAG);
        activeState.setValue(flag);
        EventBus eventBus = EventBus.INSTANCE;
        EventBus.post(new ActiveStateChangedEvent());
    }
}
