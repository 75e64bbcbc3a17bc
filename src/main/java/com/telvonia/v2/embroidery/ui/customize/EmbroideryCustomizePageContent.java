/*
 * Renders the embroidery customize fragment's screen when invoked with a d_2 and an int-valued
 * flag argument. It reads the current EmbroideryCustomizeViewState from the captured H_2 and wraps
 * the fragment view model's handleEvent as a one-argument event callback. It passes them, with the
 * captured state layout holder and u_2, to EmbroideryCustomizeScreen.
 */
package com.telvonia.v2.embroidery.ui.customize;

import Ik.n_2;

import O.H_2;

import androidx.compose.foundation.u_2;
import androidx.compose.runtime.d_2;

import com.velvevex.common.v2.composestatelayout.StateLayoutHolder;

import app.compose.util.EmbroideryCustomizeViewState;

import collections.k_2;

public final class EmbroideryCustomizePageContent implements n_2 {
    public final StateLayoutHolder $stateLayout;
    public final u_2 $foundationState;
    public final EmbroideryCustomizeFragment this$0;
    public final H_2 this$0$1;

    public EmbroideryCustomizePageContent(StateLayoutHolder stateLayoutHolder,
                                          u_2 foundationState, EmbroideryCustomizeFragment embroideryCustomizeFragment,
                                          H_2 viewState) {
        this.$stateLayout = stateLayoutHolder;
        this.$foundationState = foundationState;
        this.this$0 = embroideryCustomizeFragment;
        this.this$0$1 = viewState;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        d_2 composer = (d_2) obj;
        // The screen is skipped only when the flag masked with 11 equals 2 and composer.C() is
        // true: a flag of 6 gives 2 and may skip, but 7 gives 3 and always builds.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.C()) {
            composer.O();
        } else {
            // The state is read on every invocation, so each call uses whatever value the H_2
            // holds at that moment.
            EmbroideryCustomizeViewState embroideryCustomizeViewState = (EmbroideryCustomizeViewState) this.this$0$1.getValue();
            EmbroideryCustomizeFragment embroideryCustomizeFragment = this.this$0;
            EmbroideryCustomizeFragment$PageContent$3$1 embroideryCustomizeFragment$PageContent$3$1 =
                    new EmbroideryCustomizeFragment$PageContent$3$1(1, embroideryCustomizeFragment.getViewModel(),
                            EmbroideryCustomizeViewModel.class, "handleEvent",
                            "handleEvent(Lcom/telvonia/v2/embroidery/ui/customize/contract/EmbroideryCustomizeViewEvent;)V", 0);
            EmbroideryCustomizeScreenKt.EmbroideryCustomizeScreen(embroideryCustomizeViewState, this.$stateLayout, this.$foundationState, embroideryCustomizeFragment$PageContent$3$1, composer, 8);
        }
        return k_2.a;
    }
}
