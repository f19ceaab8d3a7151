/*
 * Declares binding a presenter with session options, title and subtitle text, and an AvatarTag
 * listener.
 */
package app.support;

import app.live.base.BaseLiveRoomPresenter;
import app.session.SessionOptions;

public interface ItemCallback {
    void bind(BaseLiveRoomPresenter p0, SessionOptions o);

    String getTitle();
    String getSubtitle();

    void setListener(AvatarTag listener);
}
