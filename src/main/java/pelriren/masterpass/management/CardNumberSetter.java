/*
 * Fills a card-number field from a scan result. It writes the PAN into the given edit text through
 * the manager's text helper, passes the card reference and reference number to the listener, and
 * then clears the manager's static sdkClient.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.cardIO.MasterPassCardIOListener;

import com.masterpass.CardIOResultCallback;

public class CardNumberSetter implements CardIOResultCallback {

    public final MasterPassManager client;
    public final MasterPassEditText editText;
    public final MasterPassCardIOListener listener;

    public CardNumberSetter(MasterPassManager client, MasterPassEditText editText, MasterPassCardIOListener listener) {
        this.client = client;
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void onResult(String PAN, String cardReference, String referenceNo) {
        client.textHelper.setText(editText, PAN);
        listener.onSuccess(cardReference, referenceNo);
        // This runs only after both calls above, so sdkClient is still set while the listener's
        // onSuccess runs.
        MasterPassManager.sdkClient = null;
    }
}
