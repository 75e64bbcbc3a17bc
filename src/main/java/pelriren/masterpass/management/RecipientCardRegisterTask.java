/*
 * Registers a recipient card. The card number is encrypted and the recipient token URL-encoded,
 * and both are posted with the session ID and the manager's merchant ID to
 * "/recipientCardRegistration". The parsed reply goes to onSuccess, onServiceError or
 * onInternalError according to its type, and any exception becomes an InternalError.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.interfaces.RecipientCardRegisterListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.RecipientCardRegisterResult;
import pelriren.masterpass.util.InternalErrorCodes;

import com.huawei.hms.locationSdk.A_2;
import com.masterpass.MasterPassException;
import com.masterpass.RecipientCardRegisterRequest;

import java.net.URLEncoder;

public class RecipientCardRegisterTask implements Runnable{

    public final MasterPassManager client;
    /**
     * A plain string rather than an edit text. No emptiness or validation check runs on it before
     * it is encrypted.
     */
    public final String cardNumber;
    public final String recipientToken;
    public final String sessionID;
    public final RecipientCardRegisterListener listener;

    public RecipientCardRegisterTask(MasterPassManager client, String cardNumber, String recipientToken,
                              String sessionID, RecipientCardRegisterListener listener) {

        this.client = client;
        this.cardNumber = cardNumber;
        this.recipientToken = recipientToken;
        this.sessionID = sessionID;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {

            String encData = client.encryptionHelper.getEncData(cardNumber);
            // The token is URL-encoded, so a "+" becomes "%2B". A null token makes encode throw,
            // and the catch then reports E000.
            String decToken = URLEncoder.encode(recipientToken, "utf-8");

            // The last argument is the same fixed string on every request.
            RecipientCardRegisterRequest recipientCardRegisterRequest = new RecipientCardRegisterRequest(sessionID, client.merchantId, encData, decToken, "000000001");

            Object object = recipientCardRegisterRequest.parseResponse(client.httpService.send(recipientCardRegisterRequest, "/recipientCardRegistration"));

            if (object instanceof RecipientCardRegisterResult) {
                listener.onSuccess((RecipientCardRegisterResult) object);
            } else if (object instanceof ServiceError) {
                listener.onServiceError((ServiceError) object);
            } else if (object instanceof InternalError) {
                listener.onInternalError((InternalError) object);
            }

        } catch (Exception e) {

            // A MasterPassException becomes E001, with its description from the code or the
            // message depending on A_2.D. Any other exception becomes E000.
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
