/*
 * Composable callback whose behaviour is chosen by kind. Kind 0 derives a state from the
 * PasswordStrengthView with composeViewStateOf and passes it to c_2.f. Any other kind hands
 * wrapContent a remembered kind-0 instance over the same view. Because the state is derived inside
 * the callback, it is recomputed each time kind 0 runs without skipping.
 */
package app.password;

import functions.TwoArgCallback;

import app.util2.ComposableLambdaHelper;
import app.util3.LocationUtilsKt;

import com.velvevex.common.v2.validation.ui.PasswordStrengthView;

import collections.Unit;

public final class PasswordStrengthLambda implements TwoArgCallback {
    public final int kind;
    public final PasswordStrengthView view;

    public PasswordStrengthLambda(PasswordStrengthView passwordStrengthView, int i10) {
        this.kind = i10;
        this.view = passwordStrengthView;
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
                    kotlin.collections.c_2.f(PasswordStrengthView.composeViewStateOf(this.view), null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 takes this branch.
            default: {
                androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.C()) {
                    composer.O();
                } else {
                    // A new kind-0 instance over the same view is passed with the fixed key to
                    // rememberComposableLambda. The result becomes the content given to
                    // wrapContent.
                    LocationUtilsKt.wrapContent(ComposableLambdaHelper.rememberComposableLambda(composer, 42778411, new PasswordStrengthLambda(this.view, 0)), composer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
