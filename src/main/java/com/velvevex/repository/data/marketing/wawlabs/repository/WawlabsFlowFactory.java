/*
 * Builds three requests that send add-to-cart, product detail and search data through the stored
 * TaggedValue api. Each method only captures this factory and its request in a suspend block and
 * wraps it in an o_2. None of them goes through asResource or asResult, so the caller receives the
 * o_2 as it is and must handle its results itself.
 */
package com.velvevex.repository.data.marketing.wawlabs.repository;

import com.velvevex.repository.data.marketing.wawlabs.source.model.WawlabsAddToCartDataRequest;
import com.velvevex.repository.data.marketing.wawlabs.source.model.WawlabsProductDetailDataRequest;
import com.velvevex.repository.data.marketing.wawlabs.source.model.WawlabsSearchDataRequest;

import im.o_2;

import app.compat.TaggedValue;

public final class WawlabsFlowFactory {

    public final TaggedValue api;

    public WawlabsFlowFactory(TaggedValue api) {
        this.api = api;
    }

    public final o_2 sendWawlabsAddToCartData(WawlabsAddToCartDataRequest wawlabsAddToCartDataRequest) {
        return new o_2(new WawlabsRepository$sendWawlabsAddToCartData$1(this, wawlabsAddToCartDataRequest, null));
    }

    public final o_2 sendWawlabsProductDetailData(WawlabsProductDetailDataRequest wawlabsProductDetailDataRequest) {
        return new o_2(new WawlabsRepository$sendWawlabsProductDetailData$1(this, wawlabsProductDetailDataRequest, null));
    }

    public final o_2 sendWawlabsSearchData(WawlabsSearchDataRequest wawlabsSerachDataRequest) {
        return new o_2(new WawlabsRepository$sendWawlabsSearchData$1(this, wawlabsSerachDataRequest, null));
    }
}
