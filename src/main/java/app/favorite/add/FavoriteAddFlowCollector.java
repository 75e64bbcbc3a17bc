package app.favorite.add;

import app.checkout.state.Success;
import app.checkout.state.Failure;
import app.checkout.state.Result2;
import app.checkout.state.ViewState;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import com.velvevex.common.dialog.favorite.add.FavoriteAddListViewModel;
import com.velvevex.repository.model.entities.BaseResponseMessage;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * One collector serves three flows, and type picks which response field receives a Success.
 */
public final class FavoriteAddFlowCollector implements FlowCollector {
    public final FavoriteAddListViewModel viewModel;
    public final int type;

    public FavoriteAddFlowCollector(FavoriteAddListViewModel favoriteAddListViewModel, int i) {
        this.type = i;
        this.viewModel = favoriteAddListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each branch forwards ViewState, posts Failure errors and publishes Success data. The
        // checks are separate ifs, so a result matching several types triggers each of them.
        switch (this.type) {
            case 0:
                // Throws ClassCastException if the flow emits anything other than a Result2.
                Result2 result2 = (Result2) obj;
                boolean z = result2 instanceof ViewState;
                FavoriteAddListViewModel favoriteAddListViewModel = this.viewModel;
                if (z) {
                    favoriteAddListViewModel.onViewState((ViewState) result2);
                }
                if (result2 instanceof Failure) {
                    favoriteAddListViewModel.postError(((Failure) result2).error);
                }
                if (result2 instanceof Success) {
                    // On success the response is set first, then the added-item event is raised
                    // with TRUE.
                    favoriteAddListViewModel.addItemResponse.k((BaseResponseMessage) ((Success) result2).data);
                    favoriteAddListViewModel.favoriteEvents.isAddedFavoriteListItem().k(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            // Type 1 only stores the list response and raises no favorite event.
            case 1:
                Result2 result22 = (Result2) obj;
                boolean z2 = result22 instanceof ViewState;
                FavoriteAddListViewModel favoriteAddListViewModel2 = this.viewModel;
                if (z2) {
                    favoriteAddListViewModel2.onViewState((ViewState) result22);
                }
                if (result22 instanceof Failure) {
                    favoriteAddListViewModel2.postError(((Failure) result22).error);
                }
                if (result22 instanceof Success) {
                    favoriteAddListViewModel2.listResponse.k((BaseResponseMessage) ((Success) result22).data);
                }
                return Unit.INSTANCE;
            // Any type other than 0 or 1 is handled as a list update.
            default:
                Result2 result23 = (Result2) obj;
                boolean z3 = result23 instanceof ViewState;
                FavoriteAddListViewModel favoriteAddListViewModel3 = this.viewModel;
                if (z3) {
                    favoriteAddListViewModel3.onViewState((ViewState) result23);
                }
                if (result23 instanceof Failure) {
                    favoriteAddListViewModel3.postError(((Failure) result23).error);
                }
                if (result23 instanceof Success) {
                    favoriteAddListViewModel3.updateListResponse.k((BaseResponseMessage) ((Success) result23).data);
                    favoriteAddListViewModel3.favoriteEvents.isUpdatedFavoriteList().k(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
