/* Stand-in for the ImmersionBar library (com.gyf.immersionbar): soft keyboard listener. */
package com.gyf.immersionbar;

/**
 * Told when the soft keyboard shows or hides.
 */
public interface OnKeyboardListener {

    /**
     * @param isPopup        true while the keyboard is shown
     * @param keyboardHeight its height in pixels, 0 when hidden
     */
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
