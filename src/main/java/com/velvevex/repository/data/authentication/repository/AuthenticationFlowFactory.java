/*
 * Builds the request for the social login platforms config from the stored authentication API. It
 * wraps a suspend block that holds this factory in an o_2 and passes it to
 * LocalFirstOfflineRepositoryResource.asResource with the flag set to true.
 */
package com.velvevex.repository.data.authentication.repository;

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource;

import app.dispatch3.CheckedChangeListener;

import im.d_2;
import im.o_2;

public final class AuthenticationFlowFactory {
    public final CheckedChangeListener api;

    public AuthenticationFlowFactory(CheckedChangeListener authenticationApi) {
        this.api = authenticationApi;
    }

    public final d_2 fetchSocialLoginPlatformsConfig() {
        return LocalFirstOfflineRepositoryResource.asResource(new o_2(new AuthenticationRepository$fetchSocialLoginPlatformsConfig$1(this, null)), true);
    }

}
