/*
 * Holds one debug-tool entry: a tag, values kept in a Bundle under KEY names, and a TYPE that
 * decides what getText shows. Only COMMON entries produce text, which comes from the COMMENT key.
 */
package com.pelvivel.shengka.video.module.debugtool.item;

import android.os.Bundle;

/**
 * @ClassName DebugInfoItem
 * @Description 测试工具单个具体内容项
 */
public class DebugInfoItem {
    private Bundle mBundle = new Bundle();
    private String mTag;
    private TYPE mType = TYPE.COMMON;

    public Bundle getData() {
        return mBundle;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    /**
     * Keys are stored by their enum name, so KEY.COMMENT is saved as "COMMENT", which is the key
     * getText reads back.
     */
    public void putString(KEY key, String str) {
        mBundle.putString(key.name(), str);
    }

    public void putInt(KEY key, int value) {
        mBundle.putInt(key.name(), value);
    }

    public void setType(TYPE type) {
        mType = type;
    }

    public TYPE getType() {
        return mType;
    }

    /**
     * For COMMON the result is "" plus the COMMENT string, so an unset comment gives the text
     * "null". Any other type returns "".
     */
    public String getText() {
        String result = "";

        switch (mType) {
            case COMMON:
                result += mBundle.getString(KEY.COMMENT.name());
                break;

            default:
                break;
        }
        return result;
    }

    public static enum TYPE {
        COMMON, OTHER
    }

    public static enum KEY {
        COMMENT, OTHER_KEY1, OTHER_KEY2,
    }

}
