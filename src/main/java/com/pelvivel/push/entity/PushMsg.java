/*
 * Holds one received push, either a notification or a pass-through message, and carries it across
 * processes as a Parcelable. writeToParcel emits the four strings, then a count and the key-value
 * pairs. The Parcel constructor reads them back in the same order.
 */
package com.pelvivel.push.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A push as it reached the device: a notification (title, content) or a pass-through message
 * (msg), with its extra text and key-value pairs.
 */
public class PushMsg implements Parcelable {

    private String title;
    private String content;
    private String msg;
    private String extraMsg;
    /**
     * May be null, and the parcel keeps a null map apart from an empty one, so each survives the
     * round trip as it was.
     */
    private Map<String, String> keyValue;

    public PushMsg(String title, String content, String msg, String extraMsg, Map<String, String> keyValue) {
        this.title = title;
        this.content = content;
        this.msg = msg;
        this.extraMsg = extraMsg;
        this.keyValue = keyValue;
    }

    protected PushMsg(Parcel in) {
        title = in.readString();
        content = in.readString();
        msg = in.readString();
        extraMsg = in.readString();
        // Count written by writeToParcel: -1 stands for a null map, and 0 or more for a map with
        // that many entries.
        int size = in.readInt();
        // For -1 keyValue stays null, while for 0 an empty HashMap is built, so the two cases come
        // back as they were written.
        if (size >= 0) {
            keyValue = new HashMap<>();
            for (int i = 0; i < size; i++) {
                // Reads the key and then the value, matching the write loop, which emits each
                // entry's key before its value.
                keyValue.put(in.readString(), in.readString());
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public String getExtraMsg() {
        return extraMsg;
    }

    public Map<String, String> getKeyValue() {
        return keyValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(msg);
        dest.writeString(extraMsg);
        dest.writeInt(keyValue == null ? -1 : keyValue.size());
        if (keyValue != null) {
            for (Map.Entry<String, String> entry : keyValue.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushMsg> CREATOR = new Creator<PushMsg>() {
        @Override
        public PushMsg createFromParcel(Parcel in) {
            return new PushMsg(in);
        }

        @Override
        public PushMsg[] newArray(int size) {
            return new PushMsg[size];
        }
    };

    @Override
    public String toString() {
        return "PushMsg{title='" + title + "', content='" + content + "', msg='" + msg
                + "', extraMsg='" + extraMsg + "', keyValue=" + keyValue + '}';
    }
}
