/*
 * A two-argument callback that renders one of two composables with a stored holder and action:
 * variant 0 draws CardContainer and any other variant draws HelperContent. The first argument is
 * taken as the Composer and the second is ignored. The stored changed-flags are passed on after
 * their lowest bit is set.
 */
package checkout.payment.state;

import androidx.compose.runtime.Composer;
import collections.Unit;
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardScreenKt;
import compose.ComposeModifier;
import functions.NoArgAction;
import functions.TwoArgCallback;
import helpers.HelperContentKt;
import util.ComposeUtils;

public final class CardScreenLambda implements TwoArgCallback {
    // Selects which composable is invoked.
    public final int variant;
    public final ComposeModifier stateHolder;
    public final NoArgAction onEvent;
    public final int changedFlags;

    public CardScreenLambda(ComposeModifier stateHolder, NoArgAction noArgAction, int changedFlags, int variant) {
        this.variant = variant;
        this.stateHolder = stateHolder;
        this.onEvent = noArgAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ComposeModifier holder = this.stateHolder;
                NoArgAction noArgAction = this.onEvent;
                // The flags are OR-ed with 1 before ComposeUtils.updateChangedFlags, so a stored
                // value of 6 is passed as 7, while 7 stays 7.
                CreditCardScreenKt.CardContainer(holder, noArgAction, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ComposeModifier holder2 = this.stateHolder;
                NoArgAction noArgAction2 = this.onEvent;
                int flags = this.changedFlags;
                HelperContentKt.HelperContent(holder2, noArgAction2, composer2, ComposeUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
