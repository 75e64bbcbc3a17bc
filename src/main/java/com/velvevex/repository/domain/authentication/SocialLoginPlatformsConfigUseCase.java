/*
 * Fetches the social login platforms config from the authentication repository and maps each
 * response through mapSocialLoginPlatforms before it reaches the caller. The repository's flow is
 * passed to FlowExtenstionKt.retryOn together with a two-argument lambda that receives the
 * response and a continuation. The lambda casts the response to
 * SocialLoginPlatformsConfigResponse, so a response of any other type throws ClassCastException.
 */
package com.velvevex.repository.domain.authentication;

import com.velvevex.repository.data.FlowExtenstionKt;
import com.velvevex.repository.data.authentication.repository.AuthenticationRepository;
import com.velvevex.repository.data.authentication.source.remote.model.SocialLoginPlatformsConfigResponse;

import app.checkout.state.Result2;
import kotlinx.coroutines.flow.Flow;

import app.auth.social.SocialLoginPlatformChecker;

public final class SocialLoginPlatformsConfigUseCase {
    public final AuthenticationRepository repository;
    public final SocialLoginPlatformChecker mapper;

    public SocialLoginPlatformsConfigUseCase(AuthenticationRepository authenticationRepository, SocialLoginPlatformChecker mapper) {
        this.repository = authenticationRepository;
        this.mapper = mapper;
    }

    public final Flow<Result2> fetchSocialLoginPlatformsConfig() {
        // Each Success's response is mapped to the platforms that are enabled on Android.
        return FlowExtenstionKt.retryOn(repository.fetchSocialLoginPlatformsConfig(),
                (response, continuation) -> SocialLoginPlatformsMappingKt.mapSocialLoginPlatforms((SocialLoginPlatformsConfigResponse) response));
    }
}
