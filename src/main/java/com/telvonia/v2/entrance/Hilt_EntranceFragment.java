package com.telvonia.v2.entrance;

import app.di.MainComponent;
import app.di.AppComponent;

import Ik.o_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import com.velvevex.common.base.OHBaseFragment;
import com.velvevex.common.base.OHBaseViewBindingFragment;

import app.di2.f_2;
import app.di2.h_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import gk.c_2;

import app.ui.helpers3.b_2;

import entrance.EntranceComponent;

public abstract class Hilt_EntranceFragment<VB extends o2.a_2> extends OHBaseViewBindingFragment<VB> implements c_2 {

    /**
     * volatile is required by the double-checked creation in j(). Without it, another thread could
     * read a partly constructed f_2.
     */
    public volatile f_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected;
    public h_2 contextWrapper;
    public boolean injectionDone = false;

    /**
     * The inflate function goes straight to the view-binding base; this class does not use it.
     */
    public Hilt_EntranceFragment(o_2 inflateFunction) {
        super(inflateFunction);
    }

    @Override
    public final f_2 j() {
        // The outer check avoids locking after creation. The inner one, under the lock, keeps
        // exactly one f_2.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new h_2(context, this);
            injected = b_2.f(super.getContext());
        }
    }

    @Override
    public final Object a() {
        return j().a();
    }

    @Override
    public final Context getContext() {
        // This returns null only while super has no context and injection has not yet been marked.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final f0_2 getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The same block is repeated in the Activity overload. The shared flag means whichever
        // runs first does the work, so both copies must stay alike.
        if (!injectionDone) {
            injectionDone = true;
            EntranceComponent component = (EntranceComponent) a();
            // These casts assume an EntranceFragment and a MainComponent; otherwise
            // ClassCastException on first attach.
            OHBaseFragment fragment = (EntranceFragment) this;
            MainComponent mainComponent = (MainComponent) component;
            fragment.marketingManager = mainComponent.createRepositoryManager();
            AppComponent.createCommonUtils(mainComponent.appComponent);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before initContextWrapper builds it, so the first attach always
        // passes. A later attach to a different activity fails.
        h_2 layoutInflaterContextWrapper = this.contextWrapper;
        q9.a_2.h(
                layoutInflaterContextWrapper == null || f_2.c(layoutInflaterContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            EntranceComponent component = (EntranceComponent) a();
            OHBaseFragment fragment = (EntranceFragment) this;
            MainComponent mainComponent = (MainComponent) component;
            fragment.marketingManager = mainComponent.createRepositoryManager();
            AppComponent.createCommonUtils(mainComponent.appComponent);
        }
    }
}
