/*
 * Performs a remote purchase as a Runnable: it checks the order data and the CVV field, encrypts
 * the CVV, sends the request to the purchase path and reports the outcome to the listener. Errors
 * found before sending return early with a coded InternalError. A reply asking for further
 * verification is stored in the manager's static lastResponse, where the validation tasks later
 * read its token, so one of these replies must arrive before those tasks run.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.interfaces.PurchaseListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.PurchaseResult;
import pelriren.masterpass.util.InternalErrorCodes;
import pelriren.masterpass.util.MasterPassInfo;

import com.masterpass.GraphResponse;
import com.masterpass.RemotePurchaseRequest;

import java.net.URLEncoder;

public class RemotePurchaseTask implements Runnable {
    public final MasterPassManager manager;
    public final String orderData;
    public final PurchaseListener listener;
    public final MasterPassEditText cvvEditText;
    public final String merchantId;
    /**
     * Sent as a decimal string, so 3 becomes "3"; the boxed instalmentCount below is passed to the
     * request separately, unchanged.
     */
    public final int installmentCount;
    public final String paymentType;
    public final String productCode;
    public final Integer instalmentCount;
    public final String orderNo;
    public final String extraData;

    /**
     * Only stores the arguments; every check happens in run, so a task built from bad input fails
     * only when it runs.
     */
    public RemotePurchaseTask(MasterPassManager manager, String orderData, PurchaseListener listener, MasterPassEditText cvvEditText, String merchantId,
                              int installmentCount, String paymentType, String productCode, Integer instalmentCount, String orderNo, String extraData) {
        this.manager = manager;
        this.orderData = orderData;
        this.listener = listener;
        this.cvvEditText = cvvEditText;
        this.merchantId = merchantId;
        this.installmentCount = installmentCount;
        this.paymentType = paymentType;
        this.productCode = productCode;
        this.instalmentCount = instalmentCount;
        this.orderNo = orderNo;
        this.extraData = extraData;
    }

    @Override
    public void run() {
        try {
            // Order data is checked first, so an empty order reports E006 even when the CVV is
            // also missing or invalid.
            if (orderData == null || orderData.isEmpty()) {
                InternalError internalError = new InternalError();
                internalError.setErrorCode(InternalErrorCodes.E006.getName());
                internalError.setErrorDesc(InternalErrorCodes.E006.getValue());
                listener.onInternalError(internalError);
                return;

            }

            // Stays empty when no CVV was entered and none is required, and is then sent as is.
            String encData = "";
            // An entered CVV must pass the field's own validation before it is encrypted; one that
            // fails is rejected as E005 whether or not a CVV is required.
            if(this.cvvEditText != null && !this.cvvEditText.isEmpty()){
                if(this.cvvEditText.validate())
                    encData = this.manager.encryptionHelper.getEncData(this.cvvEditText);
                else {
                    InternalError internalError = new InternalError();
                    internalError.setErrorCode(InternalErrorCodes.E005.getName());
                    internalError.setErrorDesc(InternalErrorCodes.E005.getValue());
                    listener.onInternalError(internalError);
                    return;

                }
            } else if (MasterPassInfo.isCvvRequire()){
                // Reached only when the field is null or empty and the global setting demands a
                // CVV.
                InternalError internalError = new InternalError();
                internalError.setErrorCode(InternalErrorCodes.E004.getName());
                internalError.setErrorDesc(InternalErrorCodes.E004.getValue());
                listener.onInternalError(internalError);
                return;

            }

            // The order data is form-URL-encoded with UTF-8 before sending, so "a b&c" becomes
            // "a+b%26c".
            String urlOrderData = URLEncoder.encode(this.orderData, "utf-8");

            // Both the task's merchant id and the manager's are sent, with the macro merchant id
            // and additional parameters read from the global info at this moment.
            RemotePurchaseRequest purchaseRequest = new RemotePurchaseRequest(
                    this.merchantId,
                    this.manager.merchantId,
                    urlOrderData,
                    String.valueOf(this.installmentCount),
                    this.paymentType,
                    this.productCode,
                    MasterPassInfo.getMacroMerchantId(),
                    encData,
                    MasterPassInfo.getAdditionalParameters(),
                    instalmentCount,
                    orderNo,
                    extraData
            );

            Object requestObject = this.manager.httpService.send(purchaseRequest, "/remotePurchaseOther");
            Object responseObject = purchaseRequest.parseResponse(requestObject);
            // A ServiceResponse means the user must be verified; the whole response is kept for
            // the validation tasks, while the listener gets only the reference number and the
            // response code and text.
            if (responseObject instanceof ServiceResponse) {
                this.manager.lastResponse = (ServiceResponse) responseObject;
                ServiceResult serviceResult = new ServiceResult();
                serviceResult.setRefNo(this.manager.lastResponse.getRefNo());
                serviceResult.setResponseCode(this.manager.lastResponse.getResponseCode());
                serviceResult.setResponseDesc(this.manager.lastResponse.getResponseDesc());
                listener.onVerifyUser(serviceResult);
                return;

            } else if (responseObject instanceof PurchaseResult) {
                listener.onSuccess((PurchaseResult) responseObject);
                return;

            } else if (responseObject instanceof ServiceError) {
                listener.onServiceError((ServiceError) responseObject);
                return;

            } else if (responseObject instanceof InternalError) {
                // This is the last type tested; any other result, null included, ends run with no
                // callback.
                listener.onInternalError((InternalError) responseObject);
                return;

            }

        } catch (Exception e) {
            // Listener callbacks run inside the try, so an exception thrown by one of them is also
            // caught here and reported as an internal error.
            InternalError internalError = new InternalError();

            // SDK exceptions are reported as E001, anything else as E000
            if (e instanceof GraphResponse) {
                InternalErrorCodes codes = InternalErrorCodes.E001;
                // The description becomes the E001 text when this call returns true, and the
                // exception's own message otherwise.
                internalError.setErrorDesc(com.huawei.hms.locationSdk.A_2.D(codes, internalError , e) ? codes.getValue() : e.getMessage());

            } else {
                InternalErrorCodes codes = InternalErrorCodes.E000;
                com.huawei.hms.locationSdk.A_2.B(codes, internalError);

            }

            listener.onInternalError(internalError);
            e.printStackTrace();

        }
    }
}
