/*
 * Runnable that forwards one audio mixing state to LiveMusicPanel.onAudioMixingStateChanged. When
 * mixingState is 723 that value is passed; otherwise stateArg is passed.
 */
package app.live.room3;

public final class StateUpdateRunnable implements java.lang.Runnable  {

    public final int mixingState;
    public final LiveMusicPanel presenter;
    public final int stateArg;

    public StateUpdateRunnable(int mixingState, LiveMusicPanel presenter, int stateArg) {
        this.mixingState = mixingState;
        this.presenter = presenter;
        this.stateArg = stateArg;
    }

    @Override
    public final void run() {
        int i = this.mixingState;
        LiveMusicPanel liveMusicPanel = this.presenter;
        if (i == 723) {
            LiveMusicPanel.onAudioMixingStateChanged(liveMusicPanel, 723);
            return;
        }
        LiveMusicPanel.onAudioMixingStateChanged(liveMusicPanel, this.stateArg);
    }

}
