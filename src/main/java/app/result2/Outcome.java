/*
 * Mutable result holder with a value, message, code, extra and error; only value and code have
 * setters.
 */
package app.result2;

import app.liveroom.RoomViewModel;

public final class Outcome<T> {
    public T value;
    public String message;
    public Integer code;
    public Integer extra;
    public Throwable error;

    public final void setValue(RoomViewModel roomViewModel) {
        // The cast to T is unchecked under erasure, so a mismatched T shows up only where value is
        // read.
        this.value = (T) roomViewModel;
    }

    public final void setCode(Integer num) {
        this.code = num;
    }
}
