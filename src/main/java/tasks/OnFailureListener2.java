/*
 * Single-method callback that is handed an Exception in onFailure.
 */
package tasks;

public interface OnFailureListener2 {
    void onFailure(Exception e);
}
