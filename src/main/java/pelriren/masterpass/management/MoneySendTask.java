/*
 * Starts a transfer between cards and accounts. The send type decides which of the source and
 * target cards must be present, and the CVV is checked and encrypted when it is given. The card
 * values are URL-encoded and everything is posted to "/initiateMoneySend". A reply that needs user
 * verification is stored as the manager's lastResponse and reported through onVerifyUser. Results,
 * service errors and internal errors each go to their own callback, and every failed check or
 * exception ends the task with an InternalError.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.interfaces.MoneySendListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.MoneySendResult;
import pelriren.masterpass.util.InternalErrorCodes;
import pelriren.masterpass.util.MasterPassInfo;
import pelriren.masterpass.util.MoneySendType;

import com.huawei.hms.locationSdk.A_2;
import com.masterpass.MasterPassException;
import com.masterpass.MoneySendRequest;

import java.net.URLEncoder;

public class MoneySendTask implements Runnable {

    public final MasterPassManager client;
    /**
     * Decides which of sourceCard and targetCard the checks below require to be non-empty.
     */
    public final MoneySendType sendType;
    public final String sourceCard;
    public final MoneySendListener listener;
    public final String targetCard;
    public final MasterPassEditText cvv;
    public final String merchantId;
    /**
     * Sent as plain decimal text through String.valueOf, so 1500 goes out as "1500".
     */
    public final int amount;
    public final String currency;
    public final String description;
    /**
     * Boxed, so it can be null; it is handed to the request unchanged.
     */
    public final Integer installments;
    public final String note;
    public final String reference;


    public MoneySendTask(MasterPassManager client, MoneySendType sendType,
                  String sourceCard, MoneySendListener listener, String targetCard,
                  MasterPassEditText cvv, String merchantId, int amount,
                  String currency, String description, Integer installments,
                  String note, String reference) {

        this.client = client;
        this.sendType = sendType;
        this.sourceCard = sourceCard;
        this.listener = listener;
        this.targetCard = targetCard;
        this.cvv = cvv;
        this.merchantId = merchantId;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.installments = installments;
        this.note = note;
        this.reference = reference;
    }

    @Override
    public void run() {
        try {

            // CardToCard and CardToAccount need a source card, or E018 is reported. CardToCard and
            // AccountToCard need a target card, or E019 is reported. AccountToCard therefore
            // passes this first check with no source card, and CardToAccount passes the second
            // with no target.
            if(sendType == MoneySendType.CardToCard || sendType == MoneySendType.CardToAccount) {

                if(sourceCard == null || sourceCard.isEmpty()) {
                    InternalError internalError = new InternalError();
                    InternalErrorCodes errorCode = InternalErrorCodes.E018;
                    internalError.setErrorCode(errorCode.getName());
                    internalError.setErrorDesc(errorCode.getValue());
                    listener.onInternalError(internalError);
                    return;
                }
            }

            if(sendType == MoneySendType.CardToCard || sendType == MoneySendType.AccountToCard) {

                if(targetCard == null || targetCard.isEmpty()) {
                    InternalError internalError = new InternalError();
                    InternalErrorCodes errorCode = InternalErrorCodes.E019;
                    internalError.setErrorCode(errorCode.getName());
                    internalError.setErrorDesc(errorCode.getValue());
                    listener.onInternalError(internalError);
                    return;
                }
            }

            // Stays empty when no CVV is given and none is required, so the request then carries
            // an empty CVV payload.
            String encData = "";

            // A missing CVV is an error (E004) only when MasterPassInfo.isCvvRequire() is true. A
            // CVV that is given must pass validate() or E005 is reported, whatever the requirement
            // flag says.
            if((cvv == null || cvv.isEmpty())) {
                if(MasterPassInfo.isCvvRequire()) {

                    InternalError internalError = new InternalError();
                    InternalErrorCodes errorCode = InternalErrorCodes.E004;
                    internalError.setErrorCode(errorCode.getName());
                    internalError.setErrorDesc(errorCode.getValue());
                    listener.onInternalError(internalError);
                    return;
                }
            }
            else {
                if(!cvv.validate()) {

                    InternalError internalError = new InternalError();
                    InternalErrorCodes errorCode = InternalErrorCodes.E005;
                    internalError.setErrorCode(errorCode.getName());
                    internalError.setErrorDesc(errorCode.getValue());
                    listener.onInternalError(internalError);
                    return;
                }

                // Encryption happens only after validation, so an invalid CVV is never sent.
                encData = client.encryptionHelper.getEncData(cvv);
            }

            // A null source is sent as an empty string. A null target is sent the same way.
            String source = sourceCard != null ? URLEncoder.encode(sourceCard, "utf-8") : "";
            String target = targetCard != null ? URLEncoder.encode(targetCard, "utf-8") : "";

            // Both the caller's merchantId and the manager's merchantId are passed. The send type
            // goes as its enum name, so CardToCard is sent as "CardToCard".
            MoneySendRequest moneySendRequest = new MoneySendRequest(merchantId, client.merchantId,
                    sendType.name(), source, target, String.valueOf(amount),
                    currency, description, MasterPassInfo.getMacroMerchantId(), encData,
                    MasterPassInfo.getAdditionalParameters(), installments, note, reference);

            Object object = moneySendRequest.parseResponse(client.httpService.send(moneySendRequest, "/initiateMoneySend"));

            // A ServiceResponse is reported through onVerifyUser. It is first stored on the shared
            // manager, replacing any earlier lastResponse, and only its refNo, response code and
            // description are copied into the ServiceResult the listener receives.
            if (object instanceof ServiceResponse) {

                client.lastResponse = (ServiceResponse) object;
                ServiceResult serviceResult = new ServiceResult();
                serviceResult.setRefNo(client.lastResponse.getRefNo());
                serviceResult.setResponseCode(client.lastResponse.getResponseCode());
                serviceResult.setResponseDesc(client.lastResponse.getResponseDesc());

                listener.onVerifyUser(serviceResult);
            } else if (object instanceof MoneySendResult) {
                listener.onSuccess((MoneySendResult) object);
            } else if (object instanceof ServiceError) {
                listener.onServiceError((ServiceError) object);
            } else if (object instanceof InternalError) {
                listener.onInternalError((InternalError) object);
            }
        }
        catch (Exception e) {

            // The exception mapping is the same as in the other tasks. MasterPassException becomes
            // E001, with its description taken from the code or the exception message depending on
            // A_2.D. Any other exception becomes E000.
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
