package lambdas;

import app.live.gift2.RankEnterPresenter;
import app.live.model2.UserProfile6;

import com.prirerex.lite.vibe.app.live.view.LiveRankEnterAnimView;

/**
 * A step posted on a view's queue, chosen by kind. Kind 2 (RankEnterPresenter): hands the entrant
 * to the rank-entry view's queue and lets the view show the next entry when none is playing.
 */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ViewRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 2) {
            LiveRankEnterAnimView view = ((RankEnterPresenter) owner).rankView;
            if (view != null) {
                view.pendingQueue.add((UserProfile6) value);
                view.showNext();
            }
        }
    }
}
