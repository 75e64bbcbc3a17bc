/*
 * Holds one shared a_2 instance, built once at class load from OutlinedButtonContent.INSTANCE, a
 * fixed integer key and false.
 */
package checkout.payment.state;

import androidx.compose.runtime.internal.a_2;

public abstract class ComposeSingletons {
    public static final a_2 composableLambda;

    static {
        OutlinedButtonContent outlinedButtonContent = OutlinedButtonContent.INSTANCE;
        composableLambda = new a_2(1407870082, outlinedButtonContent, false);
    }
}
