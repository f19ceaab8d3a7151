package unnamed;

/**
 * The builder helper ConfigUpdater calls by this name: a new StringBuilder that starts with the
 * given text (as {@link ReflectionUtils#newBuilder}).
 */
public final class BaseLiveRoomPresenter {
    private BaseLiveRoomPresenter() {
    }

    public static StringBuilder chatId(String str) {
        return ReflectionUtils.newBuilder(str);
    }
}
