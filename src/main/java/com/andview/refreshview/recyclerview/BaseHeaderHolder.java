/*
 * Adds nothing to RecyclerView.ViewHolder; it only passes itemView up, giving a separate holder
 * type.
 */
package com.andview.refreshview.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseHeaderHolder extends RecyclerView.ViewHolder {


    public BaseHeaderHolder(@NonNull View itemView) {
        super(itemView);
    }

}
