/*
 * Receives the result of a sign-in activity launch, casts it to ActivityResult and starts a
 * coroutine on the stored scope through safeLaunch, passing the result, manager and scope on.
 */
package com.velvevex.authentication.googlesignin;

import activityresult.ActivityResultCallback;

import androidx.activity.result.ActivityResult;

import channels.ChannelWrapper;

import com.telvonia.androidcore.coroutines.ExtensionsKt;

public final class GoogleSignInResultCallback implements ActivityResultCallback {
    public final ChannelWrapper scope;
    public final GoogleSignInManagerImpl manager;

    public GoogleSignInResultCallback(ChannelWrapper channelWrapper, GoogleSignInManagerImpl googleSignInManagerImpl) {
        this.scope = channelWrapper;
        this.manager = googleSignInManagerImpl;
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // Each delivered result starts its own coroutine; a result that is not an ActivityResult
        // fails at the cast above instead.
        ExtensionsKt.safeLaunch(this.scope, new GoogleSignInManagerImpl$signIn$1$1$1(activityResult, this.manager, this.scope, null));
    }
}
