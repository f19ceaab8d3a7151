package app.calltask;

import java.util.ArrayList;

public final class RecentCodes {
    // Список из 20 последний кодов.
    public static final ArrayList<Integer> recentCodes = new ArrayList<>();

    // Функция для обновления списка 20 последних кодов.
    public static void update(final int k) {
        // A zero code clears the history and is then stored as its first entry.
        if (k == 0) {
            recentCodes.clear();
        }
        recentCodes.add(k);
        // At most one entry is over the limit, so removing index 0 keeps the 20 newest. The 21st
        // add drops the oldest.
        if (recentCodes.size() > 20) {
            recentCodes.remove(0);
        }
    }
}
