package com.velvevex.repository.domain.authentication;

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource;
import com.velvevex.repository.data.authentication.repository.AuthenticationFlowFactory;

import app.flow.mapping.ListingFlowCollector;

import app.auth.social.SocialLoginPlatformChecker;

public final class SocialLoginPlatformsConfigUseCase {
    public final AuthenticationFlowFactory repository;
    public final SocialLoginPlatformChecker mapper;

    public SocialLoginPlatformsConfigUseCase(AuthenticationFlowFactory authenticationRepository, SocialLoginPlatformChecker mapper) {
        this.repository = authenticationRepository;
        this.mapper = mapper;
    }

    public final ListingFlowCollector fetchSocialLoginPlatformsConfig() {
        // The name and JVM signature strings describe SocialLoginPlatformChecker.mapFromResponse;
        // update them if that method is renamed or its types change.
        return LocalFirstOfflineRepositoryResource.retryOn(repository.fetchSocialLoginPlatformsConfig(),
                new FetchSocialLoginPlatformsConfigUseCase$fetchSocialLoginPlatformsConfig$1(1, mapper, SocialLoginPlatformChecker.class,
                        "mapFromResponse", "mapFromResponse(Lcom/velvevex/repository/data/authentication/source/remote/model/SocialLoginPlatformsConfigResponse;)Lcom/velvevex/repository/domain/authentication/model/SocialLoginPlatformsConfig;",
                        0));
    }
}
