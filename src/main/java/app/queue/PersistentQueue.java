package app.queue;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.login.QueueChangeNotifier;

import app.device.util.AppUtils;
import app.dispatch.TaskDispatcher;
import app.dispatch.TaskHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * FIFO queue of strings kept in one SharedPreferences file. Each entry is stored under its write
 * index written as a decimal string, for example "0", "1" and "2". Five more keys hold the write
 * index, the read index and three timestamps. Stored entries run from the read index (oldest) up
 * to the write index minus one.
 */
@SuppressWarnings("unused")
public final
class PersistentQueue
{
    @NonNull public final SharedPreferences prefs;
    @NonNull public final TaskHost dispatcher;
    @NonNull public final List<ChangeListener> listeners = Collections.synchronizedList(new ArrayList<ChangeListener>());
    /**
     * Zero or negative means the queue has no limit; isFull then always returns false.
     */
    public final int capacity;

    public
    PersistentQueue(
            @NonNull final Context contextArg,
            @NonNull final TaskHost dispatcherArg,
            @NonNull final String name,
            final int capacityArg)
    {
        prefs = contextArg.getSharedPreferences(name, Context.MODE_PRIVATE);
        dispatcher = dispatcherArg;
        capacity = capacityArg;

        //  make sure the stored indexes and timestamps exist
        initCursors();
    }

    public
    void notifyListeners(@NonNull final ChangeType type) {

        // Each change type stamps the current time in milliseconds under its own key. Add has one
        // key, Update and UpdateAll share one, and Remove and RemoveAll share one.
        switch (type) {
            case Add:
                prefs.edit().putLong(StringDecoder.decode("l_lam_idsettsdmilia_"), System.currentTimeMillis()).apply();
                break;
            case Update:
            case UpdateAll:
                prefs.edit().putLong(StringDecoder.decode("la_s_ldipleaetu_tmsiitm"), System.currentTimeMillis()).apply();
                break;
            case Remove:
            case RemoveAll:
                prefs.edit().putLong(StringDecoder.decode("lo_s_lmieleaetr_vmsiitm"), System.currentTimeMillis()).apply();
                break;
        }

        // The copy is delivered on the dispatcher's thread, so listeners can be added or removed
        // while it runs. The dispatcher must be a TaskDispatcher, or the cast throws.
        final List<ChangeListener> listenerListCopy = AppUtils.copyListSynchronized(listeners);
        if (listenerListCopy.isEmpty()) {
            return;
        }

        ((TaskDispatcher) dispatcher).post(new QueueChangeNotifier(
                this,
                2,
                listenerListCopy,
                type));
    }

    /**
     * No capacity check and no notification happen here. offer adds both of those.
     */
    public
    void writeEntry(@NonNull final String value) {
        //  get the next write index
        final long writeIndex = prefs.getLong(StringDecoder.decode("wdi_nxtieer"), 0);
        final String key = Long.toString(writeIndex);
        //  append to end of queue
        prefs.edit().putString(key, value).putLong(StringDecoder.decode("wdi_nxtieer"), writeIndex + 1).apply();
    }

    /**
     * A queue with no entries always restarts both cursors at 0. Any missing index or timestamp is
     * created as 0, and -1 marks a key as absent.
     */
    public
    void initCursors() {
        if (size() <= 0) {
            prefs.edit().remove(StringDecoder.decode("wdi_nxtieer")).remove(StringDecoder.decode("redxai_end")).apply();
        }

        final long writeIndex = prefs.getLong(StringDecoder.decode("wdi_nxtieer"), -1);
        if (writeIndex == -1) {
            prefs.edit().putLong(StringDecoder.decode("wdi_nxtieer"), 0).apply();
        }

        final long readIndex = prefs.getLong(StringDecoder.decode("redxai_end"), -1);
        if (readIndex == -1) {
            prefs.edit().putLong(StringDecoder.decode("redxai_end"), 0).apply();
        }

        final long idIndex = prefs.getLong(StringDecoder.decode("l_lam_idsettsdmilia_"), -1);
        if (idIndex == -1) {
            prefs.edit().putLong(StringDecoder.decode("l_lam_idsettsdmilia_"), 0).apply();
        }

        final long editIndex = prefs.getLong(StringDecoder.decode("la_s_ldipleaetu_tmsiitm"), -1);
        if (editIndex == -1) {
            prefs.edit().putLong(StringDecoder.decode("la_s_ldipleaetu_tmsiitm"), 0).apply();
        }

        final long writeTime = prefs.getLong(StringDecoder.decode("lo_s_lmieleaetr_vmsiitm"), -1);
        if (writeTime == -1) {
            prefs.edit().putLong(StringDecoder.decode("lo_s_lmieleaetr_vmsiitm"), 0).apply();
        }
    }

    public synchronized
    boolean offer(@NonNull final String value) {
        // A full queue rejects the value without writing anything or notifying listeners.
        if (isFull()) {
            return false;
        }

        writeEntry(value);

        notifyListeners(ChangeType.Add);

        return true;
    }

    /**
     * Returns null when the queue is empty or the slot at the read index holds no entry.
     */
    @Nullable
    public synchronized
    String peek() {
        if (size() <= 0) {
            return null;
        }

        final long readIndex = prefs.getLong(StringDecoder.decode("redxai_end"), 0);
        final String key = Long.toString(readIndex);

        return prefs.getString(key, null);
    }

    /**
     * Returns false, and leaves the read index where it is, when the queue is empty or the head
     * slot is missing.
     */
    public
    boolean removeHead() {
        if (size() <= 0) {
            return false;
        }

        //  the read index points at the oldest entry, if it is still stored
        final long readIndex = prefs.getLong(StringDecoder.decode("redxai_end"), 0);
        final String key = Long.toString(readIndex);
        if (!prefs.contains(key)) {
            return false;
        }

        //  pop on first valid element
        prefs.edit().remove(key).putLong(StringDecoder.decode("redxai_end"), readIndex + 1).apply();

        //  if we just emptied the queue then write index and read index need to be reset
        if (size() <= 0) {
            // Puts both cursors back to 0 once the last entry is gone.
            initCursors();
        }

        return true;
    }

    public synchronized
    boolean isFull() {
        // Without a limit the queue never reports full.
        if (capacity <= 0) {
            return false;
        }

        return size() >= capacity;
    }

    public synchronized
    long getLastWriteTime() {
        // This is the timestamp stamped by Remove and RemoveAll notifications. It is 0 if none has
        // happened.
        return prefs.getLong(StringDecoder.decode("lo_s_lmieleaetr_vmsiitm"), 0);
    }

    public synchronized
    void removeFirst() {
        // The Remove notification is sent even when nothing was removed.
        removeHead();

        //  send notifications
        notifyListeners(ChangeType.Remove);
    }

    public synchronized
    void clear() {
        //  remove entries until the queue is empty
        while (size() > 0 && removeHead())
        {/*NOOP*/}

        //  send notifications
        notifyListeners(ChangeType.RemoveAll);
    }

    /**
     * Every key in this preferences file other than the five cursor and timestamp keys counts as
     * an entry. On an empty file, 0 - 5 is clamped to 0.
     */
    public synchronized
    int size() {
        //  five keys hold the two indexes and three timestamps,
        //  the rest are the stored entries keyed by their index
        return Math.max(0, prefs.getAll().size() - 5);
    }

    /**
     * Overwrites the head in place without moving the read index. Does nothing when the queue is
     * empty or the head slot is missing.
     */
    public synchronized
    void replaceHead(@NonNull final String value) {
        if (size() <= 0) {
            return;
        }

        final long readIndex = prefs.getLong(StringDecoder.decode("redxai_end"), 0);
        final String key = Long.toString(readIndex);
        if (!prefs.contains(key)) {
            return;
        }

        //  mutate first valid element
        prefs.edit().putString(key, value).apply();

        //  send notifications
        notifyListeners(ChangeType.Update);
    }
}
