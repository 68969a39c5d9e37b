package com.agile.frame.mvp;

/**
 * The data side of an MVP pair.
 */
public interface IModel {

    /**
     * Called when the owning presenter is destroyed; releases what the model holds.
     */
    void onDestroy();
}
