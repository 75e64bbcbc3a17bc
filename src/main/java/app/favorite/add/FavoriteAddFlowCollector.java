/*
 * Collects Result2 values from a flow and routes them into a favorite-list view model, with type
 * choosing one of three reactions. In every case a ViewState is posted as state and a Failure's
 * error is posted; only the Success handling differs. On Success, type 0 closes with the response
 * message and flags an added item, type 1 shows the message as a toast, and any other type sets
 * the delete-visible value and flags the list as updated.
 */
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

public final class FavoriteAddFlowCollector implements FlowCollector {
    public final FavoriteAddListViewModel viewModel;
    /**
     * Selects the emit branch; any value other than 0 or 1 takes the default branch.
     */
    public final int type;

    public FavoriteAddFlowCollector(FavoriteAddListViewModel favoriteAddListViewModel, int type) {
        this.type = type;
        this.viewModel = favoriteAddListViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException if the flow emits anything that is not a
                // Result2.
                Result2 result2 = (Result2) value;
                boolean isAddViewState = result2 instanceof ViewState;
                FavoriteAddListViewModel favoriteAddListViewModel = this.viewModel;
                // The three checks are separate ifs, not else-if, so every type test that matches
                // runs.
                if (isAddViewState) {
                    favoriteAddListViewModel.postState((ViewState) result2);
                }
                if (result2 instanceof Failure) {
                    favoriteAddListViewModel.postError(((Failure) result2).getError());
                }
                if (result2 instanceof Success) {
                    // LiveData.setValue must run on the main thread, so this flow has to be
                    // collected there.
                    favoriteAddListViewModel.getCloseLiveData().setValue(((Success) result2).getResponseMessage());
                    favoriteAddListViewModel.getSharedValues().isAddedFavoriteListItem().setValue(Boolean.TRUE);
                }
                // Returns Unit directly, so emit never suspends.
                return Unit.INSTANCE;
            case 1:
                Result2 result22 = (Result2) value;
                boolean isListViewState = result22 instanceof ViewState;
                FavoriteAddListViewModel favoriteAddListViewModel2 = this.viewModel;
                if (isListViewState) {
                    favoriteAddListViewModel2.postState((ViewState) result22);
                }
                if (result22 instanceof Failure) {
                    favoriteAddListViewModel2.postError(((Failure) result22).getError());
                }
                if (result22 instanceof Success) {
                    favoriteAddListViewModel2.getToastLiveData().setValue(((Success) result22).getResponseMessage());
                }
                return Unit.INSTANCE;
            default:
                Result2 result23 = (Result2) value;
                boolean isUpdateViewState = result23 instanceof ViewState;
                FavoriteAddListViewModel favoriteAddListViewModel3 = this.viewModel;
                if (isUpdateViewState) {
                    favoriteAddListViewModel3.postState((ViewState) result23);
                }
                if (result23 instanceof Failure) {
                    favoriteAddListViewModel3.postError(((Failure) result23).getError());
                }
                if (result23 instanceof Success) {
                    // Same Success pattern as type 0, but it sets the delete-visible value and the
                    // updated-list flag.
                    favoriteAddListViewModel3.getDeleteVisibleLiveData().setValue(((Success) result23).getResponseMessage());
                    favoriteAddListViewModel3.getSharedValues().isUpdatedFavoriteList().setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
