/*
 * Holds a list of picked media items and an original flag; the no-argument constructor always
 * throws a NullPointerException, so instances come from the int constructor.
 */
package app.media.model;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class MediaHolder {
    public List<LocalMedia> mediaList;
    public boolean original;

    public MediaHolder() {
        throw null;
    }

    public MediaHolder(int i) {}
}
