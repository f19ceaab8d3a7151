/*
 * Carries an int code, a boolean flag and a text string between processes as a Parcelable, with a
 * matching Parcel constructor that CREATOR uses to rebuild it.
 */
package com.netease.nimlib.ipc.session;

import FieldFormatter.BuilderAppender;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 跨进程消息数据封装对象(Parcelable方式)
 */

public class IpcMessage2 implements Parcelable, Serializable {
    private int code;
    /**
     * The flag is kept as a byte, 1 for true and 0 for false, so it can be written with writeByte.
     */
    private byte flag;
    private String text;

    public IpcMessage2(int code, boolean flag, String text) {
        this.code = code;
        this.flag = (byte) (flag ? 0x1 : 0x0);
        this.text = text;
    }

    @Override
    public String toString() {
        // Appends code and flag as labelled fields, then the text followed by a closing quote and
        // brace.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("MthP{=teexsSupyihupsTa"));
        BuilderAppender.appendField(builder, code, ",hPahss=du e");
        BuilderAppender.appendField(builder, flag, ",v cs=eeDidalIt'");
        return Helpers.joinBuilder(builder, text, "'}");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);         // 4 bytes
        dest.writeByte(flag);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IpcMessage2> CREATOR = new Creator<IpcMessage2>() {
        @Override
        public IpcMessage2 createFromParcel(Parcel in) {
            return new IpcMessage2(in);
        }

        @Override
        public IpcMessage2[] newArray(int size) {
            return new IpcMessage2[size];
        }
    };

    public IpcMessage2(Parcel in) {
        code = in.readInt();
        flag = in.readByte();
        text = in.readString();
    }

    public int getCode() {
        return code;
    }

    /**
     * Only the byte value 1 reads as true; any other byte coming from a Parcel reads as false.
     */
    public boolean isFlag() {
        return flag == 0x1;
    }

    public String getText() {
        return text;
    }
}
