/*
 * Checks a card-number field, encrypts its value and posts it with the card reference and
 * reference number to "/getCardUniqueId". The parsed reply is then routed to the listener by its
 * runtime type. The task is a Runnable, so the caller chooses the thread it runs on. Failed
 * checks, unknown reply types and thrown exceptions all end in onInternalError, and the task
 * returns without reaching the network when a check fails.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.interfaces.CardUniqueIDListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.CardUniqueIDResult;
import pelriren.masterpass.util.InternalErrorCodes;

import com.huawei.hms.locationSdk.A_2;
import com.masterpass.CardUniqueIdRequest;
import com.masterpass.MasterPassException;

public class CardUniqueIdTask implements Runnable {

    public final MasterPassManager client;
    public final MasterPassEditText cardNumber;
    public final CardUniqueIDListener listener;
    public final String cardReference;
    public final String refNo;

    public CardUniqueIdTask(MasterPassManager client, MasterPassEditText cardNumber, CardUniqueIDListener listener,
                     String cardReference, String refNo) {

        this.client = client;
        this.cardNumber = cardNumber;
        this.listener = listener;
        this.cardReference = cardReference;
        this.refNo = refNo;
    }

    @Override
    public void run() {
        try {

            // A null or empty field is reported as E002 before validation. A field that has text
            // but fails validate() is reported as E003. Both return before any encryption or
            // request.
            if(cardNumber == null || cardNumber.isEmpty()) {
                InternalError internalError = new InternalError();
                InternalErrorCodes errorCode = InternalErrorCodes.E002;
                internalError.setErrorCode(errorCode.getName());
                internalError.setErrorDesc(errorCode.getValue());
                listener.onInternalError(internalError);
                return;
            }
            else if(!cardNumber.validate()) {
                InternalError internalError = new InternalError();
                InternalErrorCodes errorCode = InternalErrorCodes.E003;
                internalError.setErrorCode(errorCode.getName());
                internalError.setErrorDesc(errorCode.getValue());
                listener.onInternalError(internalError);
                return;
            }

            // The card number goes into the request only as the encryption helper's string, not as
            // the field's text.
            String encData = client.encryptionHelper.getEncData(cardNumber);
            CardUniqueIdRequest cardUniqueIdRequest = new CardUniqueIdRequest(cardReference, encData, refNo);

            // send posts the request to the given relative path, and parseResponse turns the reply
            // into an object whose type picks the branch below.
            Object object = cardUniqueIdRequest.parseResponse(client.httpService.send(cardUniqueIdRequest, "/getCardUniqueId"));

            // A result, a service error or a parsed InternalError reaches the listener. Any other
            // object is reported as an internal error with E000.
            if (object instanceof CardUniqueIDResult){
                listener.onSuccess((CardUniqueIDResult) object);
            }
            else if (object instanceof ServiceError){
                listener.onServiceError((ServiceError) object);
            }
            else if (object instanceof InternalError){
                listener.onInternalError((InternalError) object);
            }
            else {
                InternalError internalError = new InternalError();
                A_2.B(InternalErrorCodes.E000, internalError);
                listener.onInternalError(internalError);
            }
        }
        catch (Exception e) {

            // A MasterPassException is reported as E001. Its description is the code's own text
            // when A_2.D returns true and the exception message otherwise. Every other exception
            // is reported as E000. The stack trace is printed only after the listener has been
            // told.
            InternalError internalError = new InternalError();

            if (e instanceof MasterPassException) {
                InternalErrorCodes errorCode = InternalErrorCodes.E001;
                internalError.setErrorDesc(A_2.D(errorCode, internalError, e) ? errorCode.getValue() : e.getMessage());
            } else {
                A_2.B(InternalErrorCodes.E000, internalError);
            }
            listener.onInternalError(internalError);
            e.printStackTrace();
        }
    }
}
