package value;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * A bitmap cache keyed by K, as VerticalMarqueeView keeps its level, emoji, avatar, badge and icon
 * bitmaps. In the {@link Mode#Concurrent} state every access holds the cache's own lock (as the
 * view's detach does while it empties {@link #storage}); the plain {@link Mode#None} state, which
 * every cache in the tree uses, takes no lock.
 */
public final class ChatViewModel<K> {

    /** Whether accesses are locked on the cache. */
    public enum Mode {
        None,
        Concurrent
    }

    public final Mode state;

    public final Map<K, Bitmap> storage = new HashMap<>();

    public ChatViewModel() {
        this(Mode.None);
    }

    public ChatViewModel(Mode state) {
        this.state = state;
    }

    public Bitmap get(K key) {
        if (state == Mode.Concurrent) {
            synchronized (this) {
                return storage.get(key);
            }
        }
        return storage.get(key);
    }

    public void put(K key, Bitmap bitmap) {
        if (state == Mode.Concurrent) {
            synchronized (this) {
                storage.put(key, bitmap);
            }
            return;
        }
        storage.put(key, bitmap);
    }

    public Bitmap remove(K key) {
        if (state == Mode.Concurrent) {
            synchronized (this) {
                return storage.remove(key);
            }
        }
        return storage.remove(key);
    }
}
