package liveroom;

/**
 * The live room presenter a bridge session can be opened for (CallbackSession's presenter
 * target, in place of a cookie string). No part of the app calls anything on it through the
 * session, so it declares no members.
 */
public class BaseLiveRoomPresenter {
}
