/*
 * Validates a pending transaction with the value of a single field that must pass its own
 * validation. It encrypts that value, sends it with the token held in the manager's static
 * lastResponse, and routes the typed reply to the listener. It updates the stored token on both
 * further-verification and success replies, so later calls send the newest one. An earlier call
 * must have stored lastResponse, or reading the token throws NullPointerException, which is caught
 * and reported as E000.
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

public class ValidateTransactionTask implements Runnable {
    public final MasterPassManager manager;
    public final MasterPassEditText editText;
    public final ValidateTransactionListener listener;
    public final String merchantId;

    public ValidateTransactionTask(MasterPassManager manager, MasterPassEditText editText, ValidateTransactionListener listener, String merchantId){
        this.manager = manager;
        this.editText = editText;
        this.listener = listener;
        this.merchantId = merchantId;

    }

    @Override
    public void run() {
        try {
            // An absent or empty field gives E007 and a filled field that fails validation gives
            // E008; neither case sends anything.
            if(this.editText == null || this.editText.isEmpty()){
                InternalError internalError = new InternalError();
                internalError.setErrorCode(InternalErrorCodes.E007.getName());
                internalError.setErrorDesc(InternalErrorCodes.E007.getValue());
                listener.onInternalError(internalError);
                return;

            }

            if (!this.editText.validate()) {
                InternalError internalError = new InternalError();
                internalError.setErrorCode(InternalErrorCodes.E008.getName());
                internalError.setErrorDesc(InternalErrorCodes.E008.getValue());
                listener.onInternalError(internalError);
                return;

            }

            String encData = this.manager.encryptionHelper.getEncData(this.editText);

            // The token read here is the one saved by the last ServiceResponse or successful
            // validation.
            ValidateTransactionRequest validateTransaction = new ValidateTransactionRequest(encData, manager.lastResponse.getToken(), merchantId);

            Object requestOject = manager.httpService.send(validateTransaction, "/validateTransaction");
            Object responseObject = validateTransaction.parseResponse(requestOject);

            // A further verification step replaces the whole stored response, including its token
            // and card unique id.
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
                // The new token is saved before onSuccess, so a call the listener starts from that
                // callback already sends it.
                manager.lastResponse.setToken(((ValidateTransactionResult) responseObject).getToken());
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
            // Exceptions thrown by listener callbacks inside the try also land here and become an
            // internal error.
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
