package app.data;

import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.NBModel;
import com.renvero.yapsdk.yap.model.Walts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shared across the whole process. Each map or list is guarded by its own lock. Puts and gets
 * build new lists from new NBModel or Walts instances rather than handing out stored ones.
 */
public final class ListCache {

    public static final ArrayList waltsCache = new ArrayList();
    public static final ArrayList nbListCache = new ArrayList();
    public static final HashMap nbListsByKey = new HashMap();
    public static final HashMap popularListsByKey = new HashMap();

    /** The saved-card list the card screen (AllaVoPresenter) clears after a delete; nothing in the tree fills it. */
    public static final ArrayList items = new ArrayList();

    /**
     * Returns null for an empty name or an unknown key. Otherwise a new list is returned on every
     * call.
     */
    public static ArrayList getNbList(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        synchronized (nbListsByKey) {
            ArrayList list = new ArrayList();
            List copy = (List) nbListsByKey.get(name);
            if (copy != null) {
                for (NBModel mb : (List<NBModel>) copy) {
                    NBModel nb = new NBModel(mb);
                    list.add(nb);
                }
                return list;
            }
        }
        return null;
    }

    /**
     * An empty name is ignored. Otherwise this replaces the earlier list for the name. list must
     * not be null.
     */
    public static void putNbList(String name, List<NBModel> list) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        synchronized (nbListsByKey) {
            ArrayList copy = new ArrayList();
            for (NBModel mb : list) {
                NBModel nb = new NBModel(mb);
                copy.add(nb);
            }
            nbListsByKey.put(name, copy);
        }
    }

    /**
     * Same rules as putNbList. A null popular list throws here.
     */
    public static void putPopularList(String name, List<NBModel> list) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        synchronized (popularListsByKey) {
            ArrayList copy = new ArrayList();
            for (NBModel mb : list) {
                NBModel nb = new NBModel(mb);
                copy.add(nb);
            }
            popularListsByKey.put(name, copy);
        }
    }

    /**
     * Clears and refills under one lock, so readers holding the lock never see a half-filled
     * cache.
     */
    public static void putWalts(List<Walts> list) {
        synchronized (waltsCache) {
            waltsCache.clear();
            for (Walts mb : list) {
                Walts nb = new Walts(mb);
                waltsCache.add(nb);
            }
        }
    }


}
