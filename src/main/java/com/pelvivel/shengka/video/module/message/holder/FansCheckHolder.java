/*
 * Row holder for a layout that needs no data: it only wraps the item view, and setData leaves that
 * view untouched.
 */
package com.pelvivel.shengka.video.module.message.holder;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;

public class FansCheckHolder extends BaseHolder<Object> {
    public FansCheckHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull Object data, int position) {

    }
}
