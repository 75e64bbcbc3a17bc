/*
 * Registers a card in one of two ways. It first checks that the card-number field is present and
 * valid, and it encrypts the CVV if one is given and valid. It then either returns the entered
 * card details locally or posts the encrypted number, formatted expiry, URL-encoded token and
 * other data to "/register". The local path is taken when a checkbox exists and is unchecked and a
 * system ID and key are set. Server replies go to onVerifyUser, which also stores the reply in the
 * manager's lastResponse, or to onSuccess, onServiceError or onInternalError by type.
 */
package pelriren.masterpass.management;

import android.widget.CompoundButton;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.data.Card;
import pelriren.masterpass.interfaces.RegisterCardListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.RegisterCardResult;
import pelriren.masterpass.util.InternalErrorCodes;
import pelriren.masterpass.util.MasterPassInfo;

import com.huawei.hms.locationSdk.A_2;
import com.masterpass.MasterPassException;
import com.masterpass.RegisterCardRequest;

import java.net.URLEncoder;

public class RegisterCardTask implements Runnable {

    public final MasterPassManager client;
    /**
     * May be null. Its presence and state, together with the system ID and key, choose between the
     * local path and the server path.
     */
    public final CompoundButton checkBox;
    public final RegisterCardListener listener;
    public final MasterPassEditText cardNumber;
    public final MasterPassEditText cvv;
    public final int expMonth;
    public final int expYear;
    public final String cardHolderName;
    public final String token;
    public final String sessionId;
    public final String productCode;

    public RegisterCardTask(
            MasterPassManager instance, CompoundButton checkBox, RegisterCardListener listener,
            MasterPassEditText cardNumber, MasterPassEditText cvv,
            int expMonth, int expYear, String cardHolderName, String token,
            String sessionId, String productCode) {

        this.client = instance;
        this.checkBox = checkBox;
        this.listener = listener;
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cardHolderName = cardHolderName;
        this.token = token;
        this.sessionId = sessionId;
        this.productCode = productCode;
    }

    @Override
    public void run() {
        try {
            // The encrypted CVV. It stays empty when cvv is null, empty or invalid, because an
            // invalid CVV is not an error in this task.
            String payload = "";

            // E011 comes first when the box is missing or unchecked and the system ID or key is
            // null or empty. For example, a null box with system ID "" fails here. A checked box
            // skips this check whatever the ID and key are.
            if ((checkBox == null || !checkBox.isChecked()) && (MasterPassInfo.getSystemID() == null || MasterPassInfo.getSystemID().isEmpty() ||
                    MasterPassInfo.getSystemKey() == null || MasterPassInfo.getSystemKey().isEmpty())) {

                InternalError internalError = new InternalError();
                InternalErrorCodes errorCode = InternalErrorCodes.E011;
                internalError.setErrorCode(errorCode.getName());
                internalError.setErrorDesc(errorCode.getValue());
                listener.onInternalError(internalError);
                return;
            }
            else if (cardNumber == null || cardNumber.isEmpty()) {

                InternalError internalError = new InternalError();
                InternalErrorCodes errorCode = InternalErrorCodes.E002;
                internalError.setErrorCode(errorCode.getName());
                internalError.setErrorDesc(errorCode.getValue());
                listener.onInternalError(internalError);
                return;
            }
            else if (!cardNumber.validate()) {

                InternalError internalError = new InternalError();
                InternalErrorCodes errorCode = InternalErrorCodes.E003;
                internalError.setErrorCode(errorCode.getName());
                internalError.setErrorDesc(errorCode.getValue());
                listener.onInternalError(internalError);
                return;
            }
            else if(cvv != null && !cvv.isEmpty() && cvv.validate()){
                payload = client.encryptionHelper.getEncData(cvv);
            }

            // The expiry is formatted before the paths split, although only the server request
            // uses it.
            String expireDate = client.httpService.formatExpiryDate(expMonth, expYear);
            // The local path needs a non-null, unchecked box and a non-empty system ID and key. A
            // null box never matches, so it always continues to the token check and the server
            // path.
            if (checkBox != null && !checkBox.isChecked() && MasterPassInfo.getSystemID() != null && !MasterPassInfo.getSystemID().isEmpty() &&
                    MasterPassInfo.getSystemKey() != null && !MasterPassInfo.getSystemKey().isEmpty()) {

                // The result of isAllowed with this fixed argument decides between returning the
                // local details and reporting E011.
                if(client.httpService.isAllowed("52656769737465722043617264")) {

                    RegisterCardResult registerCardResult = new RegisterCardResult();
                    // The local result is marked false and carries the card. Its number and CVV
                    // are read back through the text helper, and the CVV is read whenever the cvv
                    // field is non-null, even if that field is empty.
                    registerCardResult.setResult(false);

                    Card card = new Card();
                    card.setCardNumber(client.textHelper.getText(cardNumber));
                    card.setExpiryMonth(expMonth);
                    card.setExpiryYear(expYear);
                    if(cvv != null)
                        card.setCvv(client.textHelper.getText(cvv));
                    card.setCardholderName(cardHolderName);

                    registerCardResult.setCard(card);
                    listener.onSuccess(registerCardResult);
                    return;
                }
                InternalError error = new InternalError();
                InternalErrorCodes errorCode = InternalErrorCodes.E011;
                error.setErrorCode(errorCode.getName());
                error.setErrorDesc(errorCode.getValue());
                listener.onInternalError(error);
                return;
            }
            else if(token == null || token.isEmpty()) {

                InternalError internalError = new InternalError();
                InternalErrorCodes errorCode = InternalErrorCodes.E006;
                internalError.setErrorCode(errorCode.getName());
                internalError.setErrorDesc(errorCode.getValue());
                listener.onInternalError(internalError);
                return;
            }

            // The card number is encrypted only after every check has passed, just before the
            // request is built.
            String encryptedCardNumber = client.encryptionHelper.getEncData(cardNumber);
            String decodedToken = URLEncoder.encode(token, "utf-8");

            RegisterCardRequest registerCardRequest = new RegisterCardRequest(sessionId,
                    client.merchantId,
                    encryptedCardNumber, expireDate, decodedToken, productCode, cardHolderName, payload);

            Object object = registerCardRequest.parseResponse(client.httpService.send(registerCardRequest, "/register"));

            // A ServiceResponse replaces the manager's lastResponse. Its refNo, code and
            // description are copied into the ServiceResult given to onVerifyUser.
            if (object instanceof ServiceResponse) {

                client.lastResponse = (ServiceResponse) object;
                ServiceResult serviceResult = new ServiceResult();
                serviceResult.setRefNo(client.lastResponse.getRefNo());
                serviceResult.setResponseCode(client.lastResponse.getResponseCode());
                serviceResult.setResponseDesc(client.lastResponse.getResponseDesc());

                listener.onVerifyUser(serviceResult);
            } else if (object instanceof RegisterCardResult) {
                listener.onSuccess((RegisterCardResult) object);
            } else if (object instanceof ServiceError) {
                listener.onServiceError((ServiceError) object);
            } else if (object instanceof InternalError) {
                listener.onInternalError((InternalError) object);
            }

        } catch (Exception e) {

            // A MasterPassException becomes E001, with its description from the code or the
            // message depending on A_2.D. Any other exception becomes E000, and the stack trace is
            // printed after the listener call.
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
