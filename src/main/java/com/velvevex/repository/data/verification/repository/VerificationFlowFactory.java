/*
 * Builds the two steps of one-time code verification from the stored ListingRemoteSource: sending
 * a code and validating it. Each method captures this factory and its request in a suspend block,
 * wraps it in an o_2 and passes it to asResource with the flag true. The two methods share nothing
 * but the api field, so either can be called on its own.
 */
package com.velvevex.repository.data.verification.repository;

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource;
import com.velvevex.repository.data.verification.source.remote.model.request.ReceiveOtpCodeRequest;
import com.velvevex.repository.data.verification.source.remote.model.request.ValidateOtpRequest;

import im.d_2;
import im.o_2;

import listing.ListingRemoteSource;

public final class VerificationFlowFactory {
    public final ListingRemoteSource api;

    public VerificationFlowFactory(ListingRemoteSource api) {
        this.api = api;
    }

    public final d_2 sendOtp(ReceiveOtpCodeRequest receiveOtpCodeRequest) {
        return LocalFirstOfflineRepositoryResource.asResource(new o_2(new UserVerificationRepositoryImpl$sendOtp$1(this, receiveOtpCodeRequest, null)), true);
    }

    public final d_2 validateOtp(ValidateOtpRequest validateOtpRequest) {
        return LocalFirstOfflineRepositoryResource.asResource(new o_2(new UserVerificationRepositoryImpl$validateOtp$1(this, validateOtpRequest, null)), true);
    }
}
