/*
 * Holds one shared wrapper around ButtonLabelComposable.INSTANCE, built once in the static
 * initializer so every reader gets the same object.
 */
package app.savedcards.masterpass;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 composableLambda;

    static {
        androidx.compose.runtime.internal.a_2 composableLambdaImpl = new androidx.compose.runtime.internal.a_2(-1917228444, ButtonLabelComposable.INSTANCE, false);
        composableLambda = composableLambdaImpl;
    }
}
