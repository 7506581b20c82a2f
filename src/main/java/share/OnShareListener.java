/*
 * Callback for a failed share, carrying pen id, file id and message.
 */
package share;

public interface OnShareListener {
    void onShareFailed(int penId,int fileId, String msg);
}
