/*
 * Holds one shared a_2 built from ComposeLambdas.content.
 */
package app.livedata.adapters;

public abstract class ComposeSingletons {
    public static final androidx.compose.runtime.internal.a_2 composable = new androidx.compose.runtime.internal.a_2(-1933419508, ComposeLambdas.content, false);
}
