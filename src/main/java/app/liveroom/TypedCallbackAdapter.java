package app.liveroom;

import app.chatroom.ChatRoomHandler;

import app.room.RoomHandler;
import app.room.RoomListener;
import app.room.RoomParams;

/**
 * Exposes a ChatRoomHandler through the RoomHandler interface, converting each room parameter with
 * the delegate's own convert before forwarding it.
 */
public final class TypedCallbackAdapter implements RoomHandler<UserInfoParamsBuilder, RoomParams> {
    public final RoomHandler<Object, RoomParams> delegate;

    public TypedCallbackAdapter(ChatRoomHandler handler) {
        // The raw cast skips the generic type check, so a mismatch shows up only as a
        // ClassCastException inside the delegate.
        this.delegate = (RoomHandler<Object, RoomParams>) (RoomHandler) handler;
    }

    @Override
    public final void enter(RoomParams params) {
        // Every RoomParams passed in must be a UserInfoParamsBuilder, or this cast throws before
        // the delegate is called; the other parameter methods follow the same rule.
        this.delegate.enter(this.delegate.convert((UserInfoParamsBuilder) params));
    }

    @Override
    public final void exit(RoomParams params) {
        this.delegate.exit(this.delegate.convert((UserInfoParamsBuilder) params));
    }

    /**
     * Listeners pass through unchanged; only room parameters are converted.
     */
    @Override
    public final void addListener(RoomListener params) {
        this.delegate.addListener(params);
    }

    @Override
    public final RoomParams convert(UserInfoParamsBuilder params) {
        return this.delegate.convert(params);
    }

    @Override
     public final void join(RoomParams params) {
        this.delegate.join(this.delegate.convert((UserInfoParamsBuilder) params));
    }

    @Override
    public final void setEnabled(RoomParams params, boolean b) {
        this.delegate.setEnabled(this.delegate.convert((UserInfoParamsBuilder) params), b);
    }

    @Override
    public final void leave(RoomParams params) {
        this.delegate.leave(this.delegate.convert((UserInfoParamsBuilder) params));
    }

    @Override
     public final void send(RoomParams params) {
        this.delegate.send(this.delegate.convert((UserInfoParamsBuilder) params));
    }

    @Override
     public final void update(RoomParams params) {
        this.delegate.update(this.delegate.convert((UserInfoParamsBuilder) params));
    }

    @Override
    public final void removeListener(RoomListener params) {
        this.delegate.removeListener(params);
    }

    @Override
    public final void refresh(RoomParams params) {
        this.delegate.refresh(this.delegate.convert((UserInfoParamsBuilder) params));
    }

    @Override
    public final void release(RoomParams params) {
        this.delegate.release(this.delegate.convert((UserInfoParamsBuilder) params));
    }

    /**
     * {@link #addListener} under the name the room screens attach themselves with before submitting
     * their join request, so the join results reach them.
     */
    public final void attach(RoomListener listener) {
        addListener(listener);
    }

    /**
     * {@link #join} under the name the room screens submit their join request with.
     */
    public final void submit(RoomParams params) {
        join(params);
    }

    /**
     * The chat list's messages (a system tip, a text, a shared item, a follow) all go out as a
     * {@link #send} of the request carrying them. The follow's flag says the room is listed (not a
     * game room); the request is sent the same way.
     */
    public final void sendSystemTip(RoomParams params) {
        send(params);
    }

    public final void sendText(RoomParams params) {
        send(params);
    }

    public final void sendShareInfo(RoomParams params) {
        send(params);
    }

    public final void sendFollow(RoomParams params, boolean listedRoom) {
        send(params);
    }

    /**
     * The private room's follow message and notice go out the same way: a {@link #send} of the
     * request carrying them (the message's flag says the room is a live, not a private, room).
     */
    public final void sendMessage(RoomParams params, boolean liveRoom) {
        send(params);
    }

    public final void sendNotice(RoomParams params) {
        send(params);
    }

    /**
     * The live room chat's game level, greeting and intimacy messages go out the same way: a
     * {@link #send} of the request carrying them.
     */
    public final void sendGameLevel(RoomParams params) {
        send(params);
    }

    public final void sendGreet(RoomParams params) {
        send(params);
    }

    public final void sendIntimacy(RoomParams params) {
        send(params);
    }
}
