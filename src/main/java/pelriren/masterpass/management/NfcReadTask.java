/*
 * Reads a card over NFC. It first checks that the device supports NFC and that NFC is switched on.
 * It then creates a reader, stores it in the manager's shared sessionManager, starts it on the
 * activity and attaches a read callback, which is assigned after start. run returns once setup is
 * done, and the card data arrives later through that callback. The callback fills a card-number
 * field on the UI thread, builds an NfcReaderResult with scheme, expiry and issuer digits, gives
 * it to the listener, and then turns off reader mode.
 */
package pelriren.masterpass.management;

import android.app.Activity;
import android.nfc.NfcAdapter;

import pelriren.masterpass.attributes.FieldType;
import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.nfc.MasterPassNfcReaderListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.NfcReaderResult;
import pelriren.masterpass.util.CardType;
import pelriren.masterpass.util.InternalErrorCodes;

import com.huawei.hms.locationSdk.A_2;
import com.masterpass.CardScheme;
import com.masterpass.NfcCardData;
import com.masterpass.NfcCardReader;
import com.masterpass.NfcReadCallback;
import com.masterpass.NfcSupport;

import java.text.SimpleDateFormat;

public class NfcReadTask implements Runnable {

    public final MasterPassManager client;
    public final MasterPassNfcReaderListener listener;
    public final Activity activity;
    /**
     * Optional. When it is null, the callback creates a temporary card-number field to carry the
     * number in the result.
     */
    public final MasterPassEditText cardNumber;

    public NfcReadTask(MasterPassManager client, MasterPassNfcReaderListener listener, Activity activity, MasterPassEditText cardNumber) {
        this.client = client;
        this.listener = listener;
        this.activity = activity;
        this.cardNumber = cardNumber;
    }

    @Override
    public void run() {
        try {

            // Unsupported NFC is reported as E015, and supported but switched-off NFC as E016.
            // Both return before any reader is created.
            if(!NfcSupport.isSupported(client.context)) {
                InternalError internalError = new InternalError();
                InternalErrorCodes errorCode = InternalErrorCodes.E015;
                internalError.setErrorCode(errorCode.getName());
                internalError.setErrorDesc(errorCode.getValue());
                listener.onInternalError(internalError);
                return;
            }
            else if(!NfcSupport.isEnabled(client.context)) {
                InternalError internalError = new InternalError();
                InternalErrorCodes errorCode = InternalErrorCodes.E016;
                internalError.setErrorCode(errorCode.getName());
                internalError.setErrorDesc(errorCode.getValue());
                listener.onInternalError(internalError);
                return;
            }

            // Replaces whatever reader the shared sessionManager held before.
            client.sessionManager = new NfcCardReader();

            client.sessionManager.start(activity);

            client.sessionManager.callback = new NfcReadCallback() {
                @Override
                public void onCardRead(final NfcCardData nfcData) {

                    String cardNumber = nfcData.cardNumber;
                    // Year and month come from formatting expiryDate. "MM" gives two digits such
                    // as "03", which parseInt turns into 3.
                    int year = Integer.parseInt( new SimpleDateFormat( "yyyy" ).format( nfcData.expiryDate ));
                    int month = Integer.parseInt( new SimpleDateFormat( "MM" ).format( nfcData.expiryDate ));

                    if(NfcReadTask.this.cardNumber != null) {

                        // runOnUiThread queues the text update when it is called off the UI
                        // thread. The result below can therefore reach the listener before the
                        // field shows the number.
                        activity.runOnUiThread(() -> client.textHelper.setText(NfcReadTask.this.cardNumber, cardNumber));

                        NfcReaderResult nfcReaderResult = new NfcReaderResult();
                        nfcReaderResult.setCardNumber(NfcReadTask.this.cardNumber);

                        // Only these three schemes map to a CardType. Any other scheme leaves the
                        // result's card type unset.
                        if(nfcData.scheme == CardScheme.MASTERCARD)
                            nfcReaderResult.setCardType(CardType.MASTERCARD);
                        else if(nfcData.scheme == CardScheme.VISA)
                            nfcReaderResult.setCardType(CardType.VISA);
                        else if(nfcData.scheme == CardScheme.AMEX)
                            nfcReaderResult.setCardType(CardType.AMEX);

                        nfcReaderResult.setExpireMonth(month);
                        nfcReaderResult.setExpireYear(year);
                        // The issuer number is the first six characters of the raw card number, so
                        // the number must have at least six characters.
                        nfcReaderResult.setIssuerIdentificationNumber(nfcData.cardNumber.substring(0, 6));

                        listener.onCardReadSuccess(nfcReaderResult);
                    }
                    else {

                        // A field built from client.context and typed CARDNUMBER stands in for the
                        // missing target, so the result always carries a card-number field.
                        MasterPassEditText tempText = new MasterPassEditText(client.context);
                        tempText.setType(FieldType.CARDNUMBER);

                        activity.runOnUiThread(() -> client.textHelper.setText(tempText, cardNumber));

                        NfcReaderResult nfcReaderResult = new NfcReaderResult();
                        nfcReaderResult.setCardNumber(tempText);

                        if(nfcData.scheme == CardScheme.MASTERCARD)
                            nfcReaderResult.setCardType(CardType.MASTERCARD);
                        else if(nfcData.scheme == CardScheme.VISA)
                            nfcReaderResult.setCardType(CardType.VISA);
                        else if(nfcData.scheme == CardScheme.AMEX)
                            nfcReaderResult.setCardType(CardType.AMEX);

                        nfcReaderResult.setExpireMonth(month);
                        nfcReaderResult.setExpireYear(year);
                        nfcReaderResult.setIssuerIdentificationNumber(nfcData.cardNumber.substring(0, 6));

                        listener.onCardReadSuccess(nfcReaderResult);
                    }

                    // Stop NFC reader mode once the card has been read
                    if (activity != null) {
                        NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(activity);
                        // Reader mode is disabled only when the device has an adapter and the
                        // activity is not destroyed.
                        if (defaultAdapter != null && !activity.isDestroyed()) {
                            defaultAdapter.disableReaderMode(activity);
                        }
                    }
                }
            };
        }
        catch (Exception e) {

            // Only exceptions thrown during setup land here. The read callback runs later, outside
            // this try, and all of these are reported as E000.
            InternalError internalError = new InternalError();
            A_2.B(InternalErrorCodes.E000, internalError);

            listener.onInternalError(internalError);
            e.printStackTrace();
        }
    }
}
