/*
 * Renders the embroidery confirm dialog's content each time it is invoked with a d_2 and an
 * int-valued flag argument. Unless the skip condition holds, it reads the latest
 * EmbroideryConfirmViewState from the captured H_2. It then binds the dialog view model's
 * onHandleViewEvent as a one-argument event callback and hands both, with the captured state
 * layout holder, to EmbroideryUtils.ContentScreen.
 */
package com.telvonia.v2.embroidery.ui.confirm;

import Ik.n_2;

import O.H_2;

import androidx.compose.runtime.d_2;

import compose.EmbroideryConfirmViewModel;
import compose.EmbroideryConfirmViewState;

import collections.k_2;

import app.embroidery.compose.EmbroideryUtils;

import com.velvevex.common.v2.composestatelayout.StateLayoutHolder;

public final class EmbroideryConfirmPageContent implements n_2 {
    public final StateLayoutHolder $stateLayout;
    public final EmbroideryConfirmDialog this$0;
    public final H_2 this$0$1;

    public EmbroideryConfirmPageContent(StateLayoutHolder stateLayoutHolder,
                                        EmbroideryConfirmDialog embroideryConfirmDialog, H_2 viewState) {
        this.$stateLayout = stateLayoutHolder;
        this.this$0 = embroideryConfirmDialog;
        this.this$0$1 = viewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d_2 composer = (d_2) obj;
        // Example: a flag of 2 gives 2 & 11 = 2, so if composer.C() is also true only composer.O()
        // runs; a flag of 3 gives 3 & 11 = 3, so the screen is built.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.C()) {
            composer.O();
        } else {
            EmbroideryConfirmViewState embroideryConfirmViewState = (EmbroideryConfirmViewState) this.this$0$1.getValue();
            EmbroideryConfirmDialog embroideryConfirmDialog = this.this$0;
            EmbroideryConfirmDialog$PageContent$2$1 embroideryConfirmDialog$PageContent$2$1 =
                    new EmbroideryConfirmDialog$PageContent$2$1(1,
                            (EmbroideryConfirmViewModel) embroideryConfirmDialog.viewModelLazy.getValue(),
                            EmbroideryConfirmViewModel.class, "onHandleViewEvent",
                            "onHandleViewEvent(Lcom/telvonia/v2/embroidery/ui/confirm/contract/EmbroideryConfirmViewEvent;)V", 0);
            EmbroideryUtils.ContentScreen(embroideryConfirmViewState, this.$stateLayout, embroideryConfirmDialog$PageContent$2$1, composer, 8);
        }
        return k_2.a;
    }
}
