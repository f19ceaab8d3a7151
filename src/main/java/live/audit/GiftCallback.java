package live.audit;

import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.model.BatchGiftDetails;

import java.util.List;

/**
 * Checks and sends gifts by String key, and binds a view.
 */
public interface GiftCallback {

    boolean canSend(String str);

    void bindView(View view);

    boolean isValid(String str);

    boolean sendBatch(String str, List<BatchGiftDetails> list);

    /**
     * Whether the user is in the service's favourites set (the room's music panel publishes its
     * mixing volume only for such a user).
     */
    boolean contains(String uid);
}
