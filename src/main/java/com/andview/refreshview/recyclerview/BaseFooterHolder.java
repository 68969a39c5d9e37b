/*
 * Adds nothing to RecyclerView.ViewHolder; it only passes itemView up, giving a separate holder
 * type.
 */
package com.andview.refreshview.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseFooterHolder extends RecyclerView.ViewHolder {

    public BaseFooterHolder(@NonNull View itemView) {
        super(itemView);
    }
}
