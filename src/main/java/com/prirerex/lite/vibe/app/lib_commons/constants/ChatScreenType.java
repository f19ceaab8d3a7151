/*
 * Describes which chat screen to open as a sealed Parcelable with two kinds: LiveDialog, which
 * carries a room type, and Default, a single shared instance. Each kind writes exactly one int to
 * a parcel, and its CREATOR reads exactly one int back, so the parcel position stays in step.
 * LiveDialog compares and hashes by room type. Default has no equals override and relies on
 * unparcelling returning the same instance.
 */
package com.prirerex.lite.vibe.app.lib_commons.constants;

import app.livecall.TextBuilders;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

public abstract sealed class ChatScreenType implements Parcelable permits ChatScreenType.LiveDialog, ChatScreenType.Default {
    public static final int $stable = 0;

    // Used by the subclasses; the argument is not used.
    public ChatScreenType(int i) {
        this();
    }

    private ChatScreenType() {
    }

    public static final class LiveDialog extends ChatScreenType {
        public static final int $stable = 0;

        /**
         * Android finds this static field by its name when it rebuilds a LiveDialog from a parcel.
         */
        public static final Parcelable.Creator<LiveDialog> CREATOR = new LiveDialogCreator();

        private final int roomType;

        public static final class LiveDialogCreator implements Parcelable.Creator<LiveDialog> {
            @Override
            public LiveDialog createFromParcel(Parcel parcel) {
                // Reads back the single int that writeToParcel writes.
                return new LiveDialog(parcel.readInt());
            }

            @Override
            public LiveDialog[] newArray(int i) {
                return new LiveDialog[i];
            }
        }

        public LiveDialog(int roomType) {
            super(0);
            this.roomType = roomType;
        }

        public final int getRoomType() {
            return this.roomType;
        }

        @Override
        public String toString() {
            // Built from a decoded prefix, the room type and a closing parenthesis.
            return TextBuilders.appendAndBuild(new StringBuilder().append(StringDecoder.decode("LoyimDTl=ogevarep(io")), this.roomType, ')');
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LiveDialog)) {
                return false;
            }
            // Equal exactly when the room types match; for example, LiveDialog(2) equals any other
            // LiveDialog(2) and differs from LiveDialog(3).
            if (this.roomType != ((LiveDialog) other).roomType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // This agrees with equals, since both depend only on roomType.
            return Integer.hashCode(this.roomType);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.roomType);
        }
    }

    public static final class Default extends ChatScreenType {
        /**
         * The only instance, since the constructor is private.
         */
        public static final Default INSTANCE = new Default();

        public static final int $stable = 0;

        public static final Parcelable.Creator<Default> CREATOR = new DefaultCreator();

        public static final class DefaultCreator implements Parcelable.Creator<Default> {
            @Override
            public Default createFromParcel(Parcel parcel) {
                // The int is read only to consume what writeToParcel wrote, and the shared
                // INSTANCE is returned so identity comparison still holds.
                parcel.readInt();
                return Default.INSTANCE;
            }

            @Override
            public Default[] newArray(int i) {
                return new Default[i];
            }
        }

        private Default() {
            super(0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Its value is ignored on reading; it exists so the creator has one int to consume.
            parcel.writeInt(1);
        }
    }
}
