/*
 * Single-method callback that receives a Task2 in onComplete.
 */
package tasks;

public interface OnCompleteListener2 {
    void onComplete(Task2 task);
}
