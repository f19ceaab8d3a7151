/*
 * Continuation state for GameBannerHolder.loadRoomGames. It carries the resumed result and label,
 * plus loader and key fields that the method can keep across a suspension.
 */
package app.live.gift2;

public final class LoaderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public GameBannerHolder loader;
    public String key;
    public Object result;
    public int label;
    public final GameBannerHolder owner;

    public LoaderContinuation(GameBannerHolder gameBannerHolder, kotlin.coroutines.Continuation<? super LoaderContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = gameBannerHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is ORed into label, which keeps its low bits. loadRoomGames is then
        // re-entered with this continuation and a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRoomGames(null, this);
    }
}
