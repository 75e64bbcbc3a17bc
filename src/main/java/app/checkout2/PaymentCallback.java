/*
 * Reports a payment outcome to the caller: a result, a cancellation or an error.
 */
package app.checkout2;

public interface PaymentCallback {
    void onResult(Boolean isSuccess, String message);

    void onCancel();

    void onError(String str);
}
