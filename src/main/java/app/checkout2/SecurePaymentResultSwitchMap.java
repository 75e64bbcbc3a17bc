/*
 * Maps each SecurePaymentResult ordinal to a fixed case number for switch statements, SUCCESS 1
 * through WEBVIEW_FAILURE 4. Each store sits in its own try, so a constant absent at runtime
 * leaves its slot at 0 while the other slots still fill.
 */
package app.checkout2;

import com.velvevex.repository.model.enums.SecurePaymentResult;

public abstract class SecurePaymentResultSwitchMap {
    public static final int[] $SwitchMap$com$velvevex$repository$model$enums$SecurePaymentResult;

    static {
        int[] is = new int[SecurePaymentResult.values().length];
        try {
            is[SecurePaymentResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SecurePaymentResult.FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SecurePaymentResult.NULL_FAILURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SecurePaymentResult.WEBVIEW_FAILURE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velvevex$repository$model$enums$SecurePaymentResult = is;
    }
}
