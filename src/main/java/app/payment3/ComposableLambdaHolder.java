/*
 * Keeps one static a_2 instance, built at class load around TextButtonLabel.INSTANCE.
 */
package app.payment3;

public abstract class ComposableLambdaHolder {
    public static final androidx.compose.runtime.internal.a_2 composableLambda = new androidx.compose.runtime.internal.a_2(40222937, TextButtonLabel.INSTANCE, false);
}
