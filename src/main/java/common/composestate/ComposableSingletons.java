/*
 * Builds three fixed instances once at class load, each pairing a ComposeLambda constant with a
 * distinct int key and false. Only the first two are kept in fields.
 */
package common.composestate;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 primaryContent;
    public static final androidx.compose.runtime.internal.a_2 secondaryContent;

    static {
        ComposeLambda first = ComposeLambda.FIRST;
        primaryContent = new androidx.compose.runtime.internal.a_2(986031762, first, false);
        ComposeLambda second = ComposeLambda.SECOND;
        secondaryContent = new androidx.compose.runtime.internal.a_2(-186537635, second, false);
        // the third instance is created but not stored
        new androidx.compose.runtime.internal.a_2(-1812612619, ComposeLambda.THIRD, false);
    }
}
