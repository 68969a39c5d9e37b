/*
 * Carries one push command's outcome as a Parcelable with no setters, so it can ride in an Intent
 * extra from GeekPush to the app's receiver. The Parcel constructor reads type, resultCode,
 * registerId and extraMsg in exactly the order writeToParcel writes them. Changing one side
 * without the other shifts every later field.
 */
package com.pelvivel.push.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result of a push command: its type (2021 register, 2023 add tag, ...), the result code
 * (200 success), the push token and the tag or alias it concerned.
 */
public class PushCommand implements Parcelable {

    public static final int TYPE_REGISTER = 2021;
    public static final int TYPE_ADD_TAG = 2023;
    public static final int RESULT_OK = 200;
    /**
     * GeekPush reports 400 in two cases: registration gave an empty token, or the tag was empty or
     * addTags returned false.
     */
    public static final int RESULT_REGISTER_AGAIN = 400;

    private int type;
    private int resultCode;
    /**
     * Null or empty when GeekPush reports 400 for a registration.
     */
    private String registerId;
    /**
     * For TYPE_ADD_TAG this is the tag that was asked for; GeekPush passes null for a
     * registration.
     */
    private String extraMsg;

    public PushCommand(int type, int resultCode, String registerId, String extraMsg) {
        this.type = type;
        this.resultCode = resultCode;
        this.registerId = registerId;
        this.extraMsg = extraMsg;
    }

    protected PushCommand(Parcel in) {
        type = in.readInt();
        resultCode = in.readInt();
        registerId = in.readString();
        extraMsg = in.readString();
    }

    public int getType() {
        return type;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getRegisterId() {
        return registerId;
    }

    public String getExtraMsg() {
        return extraMsg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(resultCode);
        dest.writeString(registerId);
        dest.writeString(extraMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushCommand> CREATOR = new Creator<PushCommand>() {
        @Override
        public PushCommand createFromParcel(Parcel in) {
            return new PushCommand(in);
        }

        @Override
        public PushCommand[] newArray(int size) {
            return new PushCommand[size];
        }
    };

    @Override
    public String toString() {
        return "PushCommand{type=" + type + ", resultCode=" + resultCode + ", registerId='" + registerId
                + "', extraMsg='" + extraMsg + "'}";
    }
}
