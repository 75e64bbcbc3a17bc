/*
 * Single-method callback that is handed an untyped result object in onSuccess.
 */
package tasks;

public interface OnSuccessListener2 {
    void onSuccess(Object result);
}
