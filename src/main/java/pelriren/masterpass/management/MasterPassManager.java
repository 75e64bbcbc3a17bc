/*
 * Builds and holds the helpers that the payment task classes read from a manager: the HTTP sender,
 * the encryption helper and the merchant id.
 */
package pelriren.masterpass.management;

import android.content.Context;

import com.masterpass.SdkClient;
import com.masterpass.SessionManager;

public class MasterPassManager {
    public FilterDetailAdapter httpService;
    public EncryptionHelper encryptionHelper;
    public MasterPassTextHelper textHelper;
    /**
     * Static, so every manager instance shares one stored response; the tasks overwrite it and
     * later read its token.
     */
    public static ServiceResponse lastResponse;
    public Context context;
    public SessionManager sessionManager;
    public static SdkClient sdkClient;
    public String merchantId;
    public static boolean pending = false;
    /**
     * Returns its argument so the call can sit inside an expression.
     */
    public static boolean setPending(boolean bool){
        pending = bool;
        return bool;
    }

    public MasterPassManager(Context context, String merchantId){
        this.context = context;
        this.httpService = new FilterDetailAdapter(context);
        this.encryptionHelper = new EncryptionHelper();
        this.textHelper = new MasterPassTextHelper();
        this.merchantId = merchantId;
    }

}
