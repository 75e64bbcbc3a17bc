/*
 * Validates a pending transaction with a value typed into one field that must match a second,
 * confirming field. After local checks it encrypts the first field and sends it, with the token
 * from the manager's static lastResponse, to the validation path, then routes the typed reply to
 * the listener. An earlier call must have stored lastResponse; if none has, reading the token
 * throws NullPointerException, which the catch block reports as E000.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.interfaces.ValidateTransactionListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.ValidateTransactionResult;
import pelriren.masterpass.util.InternalErrorCodes;

import com.masterpass.GraphResponse;
import com.masterpass.ValidateTransactionRequest;

public class ValidateTransactionCheckTask implements Runnable {
    public final MasterPassManager manager;
    public final MasterPassEditText cardField;
    public final MasterPassEditText confirmField;
    public final ValidateTransactionListener listener;
    public final String merchantId;

    public ValidateTransactionCheckTask(MasterPassManager manager, MasterPassEditText cardField, MasterPassEditText confirmField, ValidateTransactionListener listener, String merchantId) {
        this.manager = manager;
        this.cardField = cardField;
        this.confirmField = confirmField;
        this.listener = listener;
        this.merchantId = merchantId;

    }

    @Override
    public void run() {
        try {
            // An absent or empty first field is reported as E007 before the comparison is
            // attempted.
            if (this.cardField == null || this.cardField.isEmpty()) {
                InternalError internalError = new InternalError();
                internalError.setErrorCode(InternalErrorCodes.E007.getName());
                internalError.setErrorDesc(InternalErrorCodes.E007.getValue());
                listener.onInternalError(internalError);
                return;
            }

            // The first field checks itself against the confirming field; a failed check gives
            // E021 and nothing is sent.
            if (!this.cardField.check(this.confirmField)) {
                InternalError internalError = new InternalError();
                internalError.setErrorCode(InternalErrorCodes.E021.getName());
                internalError.setErrorDesc(InternalErrorCodes.E021.getValue());
                listener.onInternalError(internalError);
                return;

            }

            // Only the first field is encrypted and sent; the confirming field serves just the
            // local check.
            String encData = this.manager.encryptionHelper.getEncData(this.cardField);

            // Because lastResponse is static, the token is whichever one was stored last by any
            // manager.
            ValidateTransactionRequest validateTransaction = new ValidateTransactionRequest(encData, manager.lastResponse.getToken(), merchantId);

            Object requestOject = manager.httpService.send(validateTransaction, "/validateTransaction");
            Object responseObject = validateTransaction.parseResponse(requestOject);

            // A further verification step replaces the stored response, so the next validation
            // sends its token; the card unique id is passed to the listener as well.
            if (responseObject instanceof ServiceResponse) {
                manager.lastResponse = (ServiceResponse) responseObject;
                ServiceResult serviceResult = new ServiceResult();
                serviceResult.setRefNo(manager.lastResponse.getRefNo());
                serviceResult.setResponseCode(manager.lastResponse.getResponseCode());
                serviceResult.setResponseDesc(manager.lastResponse.getResponseDesc());
                serviceResult.setCardUniqueId(manager.lastResponse.getCardUniqueId());
                listener.onVerifyUser(serviceResult);
                return;

            } else if (responseObject instanceof ValidateTransactionResult) {
                // Unlike the single-field task, success here leaves the stored token unchanged.
                listener.onSuccess((ValidateTransactionResult) responseObject);
                return;

            } else if (responseObject instanceof ServiceError) {
                listener.onServiceError((ServiceError) responseObject);
                return;

            } else if (responseObject instanceof InternalError) {
                listener.onInternalError((InternalError) responseObject);
                return;

            }

        } catch (Exception e) {
            // Exceptions thrown by listener callbacks inside the try are caught here too and
            // turned into an internal error.
            InternalError internalError = new InternalError();

            // SDK exceptions are reported as E001, anything else as E000
            if (e instanceof GraphResponse) {
                InternalErrorCodes codes = InternalErrorCodes.E001;
                internalError.setErrorDesc(com.huawei.hms.locationSdk.A_2.D(codes, internalError, e) ? codes.getValue() : e.getMessage());

            } else {
                InternalErrorCodes codes = InternalErrorCodes.E000;
                com.huawei.hms.locationSdk.A_2.B(codes, internalError);

            }

            listener.onInternalError(internalError);
            e.printStackTrace();

        }
    }
}
