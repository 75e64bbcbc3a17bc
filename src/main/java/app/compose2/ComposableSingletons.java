/*
 * Holds one a_2 instance, built once at class load with key -1951249268 and
 * ComposeContent.content.
 */
package app.compose2;

public abstract class ComposableSingletons {

    public static final androidx.compose.runtime.internal.a_2 cachedLambda =
            new androidx.compose.runtime.internal.a_2(-1951249268, ComposeContent.content, false);

}
