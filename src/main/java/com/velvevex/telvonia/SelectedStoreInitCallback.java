/*
 * Receives a token and a response message, then starts the selected-store init fetch on the main
 * view model's scope without waiting for it.
 */
package com.velvevex.telvonia;

import Ik.n_2;

import androidx.lifecycle.ViewModelKt;

import com.velvevex.repository.model.entities.BaseResponseMessage;
import com.velvevex.repository.model.entities.login.TokenEntity;
import com.telvonia.androidcore.coroutines.ExtensionsKt;

import collections.k_2;

public final class SelectedStoreInitCallback implements n_2 {
    public final MainViewModel viewModel;

    public SelectedStoreInitCallback(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object webUrl, Object immediateNavigation) {
        // Both arguments arrive as Object, and despite their names the first is cast to
        // TokenEntity and the second to BaseResponseMessage, so a value of the wrong type throws
        // ClassCastException.
        TokenEntity tokenEntity = (TokenEntity) webUrl;
        BaseResponseMessage baseResponseMessage = (BaseResponseMessage) immediateNavigation;
        MainViewModel mainViewModel = this.viewModel;
        MainViewModelAction action = new MainViewModelAction(mainViewModel, tokenEntity, baseResponseMessage, 0);
        mainViewModel.getClass();
        // The block goes to safeLaunch on viewModelScope, the androidx scope that is cancelled
        // when the view model is cleared. invoke does not wait for the block and returns k_2.a at
        // once.
        ExtensionsKt.safeLaunch(ViewModelKt.getViewModelScope(mainViewModel), new MainViewModel$fetchSelectedStoreInit$1(mainViewModel, action, null));
        return k_2.a;
    }
}
