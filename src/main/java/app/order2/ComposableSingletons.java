/*
 * Holds one shared static content object, built once at class load around ButtonContent.INSTANCE.
 */
package app.order2;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 content;

    static {
        ButtonContent buttonContent = ButtonContent.INSTANCE;
        content = new androidx.compose.runtime.internal.a_2(-34981477, buttonContent, false);
    }
}
