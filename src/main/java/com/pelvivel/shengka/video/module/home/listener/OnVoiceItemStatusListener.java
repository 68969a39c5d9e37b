/*
 * Callbacks for a voice item's click, playback start, playback completion and deletion, each keyed
 * by position.
 */
package com.pelvivel.shengka.video.module.home.listener;

public interface OnVoiceItemStatusListener {

    void onVoiceItemClick(int position);

    void onVoiceStart(int position);

    void onVoicePlayCompelte(int position);

    void onVoiceDelete(int position);

}
