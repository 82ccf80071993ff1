/*
 * Keeps one shared instance with a paused flag. show clears the flag and then runs the listener,
 * which opens the display, and setPaused lets the code page set the flag when it leaves.
 */
package app.zalletix.view;

import android.app.Activity;

/**
 * Shows the member's code: show() opens the page displaying it through the listener. The page with
 * the code button marks the display paused when it leaves the screen; a new show() resumes it.
 */
public class CodeDisplayManager {

    public interface OnShowListener {
        void onShow();
    }

    private static final CodeDisplayManager INSTANCE = new CodeDisplayManager();

    private boolean paused;

    public static CodeDisplayManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String code, OnShowListener listener) {
        // Cleared before the listener runs, so the opened display starts un-paused.
        paused = false;
        listener.onShow();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
