/*
 * Composable callback whose behaviour is chosen by kind. Kind 0 passes the password strength state
 * to c_2.f. Any other kind hands wrapContent a remembered kind-0 instance over the same state, so
 * one outer callback nests the inner one. Both paths skip work on the same changed-flags test and
 * return Unit.INSTANCE.
 */
package app.password;

import functions.TwoArgCallback;

import app.util2.ComposableLambdaHelper;
import app.util3.LocationUtilsKt;

import collections.Unit;

public final class PasswordStrengthContentLambda implements TwoArgCallback {
    public final int kind;
    public final PasswordStrengthState content;

    public PasswordStrengthContentLambda(PasswordStrengthState passwordStrengthState, int i10) {
        this.kind = i10;
        this.content = passwordStrengthState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj;
                // skip when the inputs are unchanged and the composer allows skipping
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.C()) {
                    composer.O();
                } else {
                    kotlin.collections.c_2.f(this.content, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 takes this branch.
            default: {
                androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.C()) {
                    composer.O();
                } else {
                    // A new kind-0 instance built over the same state is passed with the fixed key
                    // to rememberComposableLambda. The result becomes the content given to
                    // wrapContent.
                    LocationUtilsKt.wrapContent(ComposableLambdaHelper.rememberComposableLambda(composer, 1721276416, new PasswordStrengthContentLambda(this.content, 0)), composer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
