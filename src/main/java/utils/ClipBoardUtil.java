/*
 * Wraps the system ClipboardManager for plain text and reaches it through the Application in
 * CommonApp.app, so that field must be set before any method here runs. Each call looks up the
 * manager again. When the service is missing, each call does nothing or returns null.
 */
package utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads, writes and clears the system clipboard's text.
 */
public class ClipBoardUtil {

    private static volatile ClipBoardUtil instance;

    private ClipBoardUtil() {
    }

    /**
     * Double-checked locking on the class, with the volatile field, creates one instance even
     * under concurrent first calls.
     */
    public static ClipBoardUtil getInstance() {
        if (instance == null) {
            synchronized (ClipBoardUtil.class) {
                if (instance == null) {
                    instance = new ClipBoardUtil();
                }
            }
        }
        return instance;
    }

    private ClipboardManager manager() {
        // Uses the stored Application rather than a caller's Context; a null CommonApp.app throws
        // here.
        return (ClipboardManager) CommonApp.app.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public void copyText(String label, String text) {
        ClipboardManager manager = manager();
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    /**
     * The clipboard's first item as text, or null when it holds none.
     */
    public String getClipText() {
        ClipboardManager manager = manager();
        if (manager == null || !manager.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // Only the first item is read. An item that holds no text gives null here.
        CharSequence text = clip.getItemAt(0).getText();
        return text == null ? null : text.toString();
    }

    public void clearClip() {
        ClipboardManager manager = manager();
        if (manager != null) {
            // Overwrites the primary clip with an empty plain-text clip rather than removing it.
            manager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
