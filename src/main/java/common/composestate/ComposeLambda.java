/*
 * Callback whose kind picks one of three bodies. Each reads the composer from p1 and an int from
 * p2, and all of them return VoidResult.INSTANCE.
 */
package common.composestate;

import functions.TwoArgCallback;

import lang.VoidResult;

public final class ComposeLambda implements TwoArgCallback {
    public static final ComposeLambda FIRST = new ComposeLambda(0);
    public static final ComposeLambda SECOND = new ComposeLambda(1);
    public static final ComposeLambda THIRD = new ComposeLambda(2);

    public final int kind;

    public ComposeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                androidx.compose.runtime.d_2 firstComposer = (androidx.compose.runtime.d_2) p1;
                // The bit test masks p2 with 0xb. For example, 6 & 0xb = 2 passes, while 10 & 0xb
                // = 10 fails, and then C decides whether O is called.
                if ((((Number) p2).intValue() & 0xb) == 2 && firstComposer.C()) {
                    firstComposer.O();
                } else {
                    // Only kind 0 has an else branch, which calls d with a null first argument, 0
                    // and 1.
                    com.bumptech.glide.e_2.d(null, firstComposer, 0, 1);
                }
                return VoidResult.INSTANCE;
            case 1:
                androidx.compose.runtime.d_2 secondComposer = (androidx.compose.runtime.d_2) p1;
                if ((((Number) p2).intValue() & 0xb) == 2 && secondComposer.C()) {
                    secondComposer.O();
                }
                return VoidResult.INSTANCE;
            // Kinds 1, 2 and any other value share the same body as case 1.
            default:
                androidx.compose.runtime.d_2 thirdComposer = (androidx.compose.runtime.d_2) p1;
                if ((((Number) p2).intValue() & 0xb) == 2 && thirdComposer.C()) {
                    thirdComposer.O();
                }
                return VoidResult.INSTANCE;
        }
    }
}
