/*
 * Exposes two flows over a MasterPassRepository, one listing cards and one linking a card.
 * fetchMasterPassCards turns the repository's card callback into a flow and combines it with the
 * repository source's observed values through a combiner bound to this instance. It then wraps the
 * combined flow and a handler in FlowCollectorWrapper. linkCardToClient turns the link callback
 * into a flow and passes it to LocalFirstOfflineRepositoryResource.transformFlow with a step bound
 * to this instance.
 */
package com.velvevex.repository.domain.cardoperations.masterpass;

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource;
import com.velvevex.repository.data.cardoperations.masterpass.repository.MasterPassRepository;
import com.velvevex.repository.data.cardoperations.masterpass.repository.MasterPassRepository$fetchMasterPassCards$$inlined$callbackFlowResult$1;
import com.velvevex.repository.data.cardoperations.masterpass.repository.MasterPassRepository$linkCardToClient$$inlined$callbackFlowResult$1;

import flows.Flow;
import flows.FlowCollectorWrapper;

import kotlinx.coroutines.flow.d_2;
import kotlinx.coroutines.flow.h_2;

public final class MasterPassUseCases {

    public final MasterPassRepository repository;
    public final Object tag;

    public MasterPassUseCases(MasterPassRepository repository, Object tag) {
        this.repository = repository;
        this.tag = tag;
    }

    public FlowCollectorWrapper fetchMasterPassCards() {
        MasterPassRepository repository = this.repository;
        kotlinx.coroutines.flow.b_2 cardsFlow = d_2.b(new MasterPassRepository$fetchMasterPassCards$$inlined$callbackFlowResult$1(repository,
                null, repository));
        // The source side is the repository's observed source, passed with repository.dispatcher
        // to d_2.m.
        Flow sourceFlow = d_2.m(repository.source.observe(), repository.dispatcher);
        // Combines the cards callback with the repository source before wrapping the result.
        FetchMasterPassCardsUseCase$fetchMasterPassCards$1 combiner = new FetchMasterPassCardsUseCase$fetchMasterPassCards$1(this,
                null);
        h_2 combined = new h_2(cardsFlow, sourceFlow, combiner);
        FetchMasterPassCardsUseCase$fetchMasterPassCards$2 handler = new FetchMasterPassCardsUseCase$fetchMasterPassCards$2(2,
                null);
        return new FlowCollectorWrapper(handler, combined);
    }

    public FlowCollectorWrapper linkCardToClient() {
        MasterPassRepository repository = this.repository;
        kotlinx.coroutines.flow.b_2 linkFlow = d_2.b(new MasterPassRepository$linkCardToClient$$inlined$callbackFlowResult$1(repository,
                null, repository));
        // No second flow is combined here; transformFlow takes the step first and the callback
        // flow second.
        return LocalFirstOfflineRepositoryResource.transformFlow(new LinkCardToClientMasterPassUseCase$invoke$1(this, null), linkFlow);
    }

}
