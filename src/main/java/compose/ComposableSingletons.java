/*
 * Builds one shared a_2 once, at class load, around the EmbroideryButtonContent singleton.
 */
package compose;

import androidx.compose.runtime.internal.a_2;

public abstract class ComposableSingletons {
    public static final a_2 composableLambda;

    static {
        EmbroideryButtonContent embroideryButtonContent = EmbroideryButtonContent.INSTANCE;
        composableLambda = new a_2(694921703, embroideryButtonContent, false);
    }
}
