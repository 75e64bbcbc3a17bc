/*
 * Runs one parameterless action against one of many unrelated targets, with the branch chosen by
 * the integer `arity` fixed at construction. Each branch casts `target` to the type it expects. It
 * then either performs a side effect (a click, a dismissal, starting a payment or a category load)
 * or returns an object built from the target, such as an impression tracker, a vibrator, a
 * credential manager or a fragment. Value branches return early, and side-effect branches fall
 * through to the final `Unit`. The two largest branches start payments: the mobile branch picks a
 * request by the grand total, and the default branch validates card state, maps it to a payment
 * flow and launches that flow.
 */
package app.checkout.rewards

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.credentials.CredentialManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import checkout.request.MobilePaymentRequest
import app.flow.mapping.FlowCollectorWrapper
import app.flow.mapping.TransformingFlow
import app.functions.NoArgAction
import app.impression.ImpressionTracker
import app.mapping.ResultMappers
import app.navigation.NavigationUtils
import app.payment2.CommonUtils
import app.payment2.CraftgatePaymentUtils
import app.payment2.PaymentUtils
import app.paymentstate.PaymentStateUtils
import app.productinfo.LoginRequired
import app.productinfo.UserLoggedIn
import app.ui.binding2.RepositoryProvider
import app.ui.binding2.TitleBaseBinding
import app.validation.NotValidResult
import app.validation.PayAndRegisterCardToMasterPass
import app.validation.PayWithCraftgateCard
import app.validation.PayWithNewCard
import app.validation.PayWithVelvevexGiftCard
import app.validation.PaymentFlow
import app.validation.PurchaseWithMasterPass
import app.validation.result.IncompleteResult
import app.validation.result.ValidResult
import binding.ItemInstallmentOptionBinding
import checkout.payment.state.CreditCardInputHandler
import checkout.payment.state.DialogEvent
import checkout.payment.state.NavigateBack
import com.velvevex.account.ui.AccountFragment
import com.velvevex.account.ui.favorite.detail.RefreshFavoriteDetailPageView
import com.velvevex.account.ui.myorders.dialogs.TakeItAgainBottomFragment
import com.velvevex.account.ui.personal.password.AccountPersonalChangePasswordViewModel
import com.velvevex.categories.ui.category.`CategoryViewModel$fetchCategories$$inlined$onEachResource$default$1`
import com.velvevex.categories.ui.category.layerone.CategoryLayerOneFragment
import com.velvevex.checkout.ui.delivery.DeliveryFragment
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardActions
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardViewModel
import com.velvevex.checkout.ui.payment.creditcardv2.ui.`CreditCardViewModel$payAndRegisterCardToMasterPassFlow$$inlined$onEachResource$default$1`
import com.velvevex.checkout.ui.payment.creditcardv2.ui.`CreditCardViewModel$payWithCraftgateCardFlow$$inlined$onEachResource$default$1`
import com.velvevex.checkout.ui.payment.creditcardv2.ui.`CreditCardViewModel$payWithNewCardFlow$$inlined$onEachResource$default$1`
import com.velvevex.checkout.ui.payment.creditcardv2.ui.`CreditCardViewModel$payWithVelvevexGiftCardFlow$$inlined$onEachResource$default$1`
import com.velvevex.checkout.ui.payment.creditcardv2.ui.`CreditCardViewModel$purchaseWithMasterPassFlow$$inlined$onEachResource$default$1`
import com.velvevex.checkout.ui.payment.mobile.MobilePaymentFragment
import com.velvevex.checkout.ui.payment.mobile.`MobilePaymentViewModel$paymentWithMobile$lambda$12$$inlined$onEachResource$default$1`
import com.velvevex.checkout.ui.payment.mobile.`MobilePaymentViewModel$paymentWithoutMobile$$inlined$onEachResource$default$1`
import com.velvevex.checkout.ui.payment.transfer.TransferFragment
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogViewModel
import com.velvevex.common.dialog.servererrordialog.ServerErrorDialog
import com.velvevex.common.v2.compose.selectiondialog.OzdSelectionDialog
import com.velvevex.common.v2.composestatelayout.State
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder
import com.velvevex.repository.data.FlowUtils
import com.velvevex.repository.data.checkout.repository.CheckoutRepository
import com.velvevex.repository.data.checkout.source.remote.model.payment.PlaceOrderRequest
import com.velvevex.repository.data.favoriteV2.source.local.FavoriteLocalImpl
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.enums.RefundOrGiftCardType
import com.velvevex.repository.model.enums.RegisterEventType
import com.velvevex.repository.model.hybrisdto.MobilePaymentDto
import com.telvonia.R
import com.telvonia.v2.deliverypreferenceselection.LorveRiaSelectionFragment
import com.telvonia.v2.pdp.ui.bottombox.addtocartbutton.AddToCartButtonView
import com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListFragment
import com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.ProductAllInfoAndFacetsArguments
import com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.ProductAllInfoAndFacetsFragment
import com.telvonia.v2.pdp.ui.productmaininfo.ProductDetailMainInfoView
import com.telvonia.v2.plp.filterMain.FilterMainFragment
import com.telvonia.v2.plp.sorting.SortingBottomDialogFragment
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialog
import com.telvonia.widgets.ui.items.banner.BannerView
import com.telvonia.widgets.ui.items.carouselbanner.CarouselBannerView
import com.telvonia.widgets.ui.items.productcard.StoreProductCardView

/**
 * The pairing of `arity` and `target` is the whole contract. If the target's type does not match
 * the branch for its arity, the cast throws `ClassCastException`. Only branch 0 and the default
 * branch cast to nullable types; with a null target they do nothing.
 */
internal class CardAddCallback(
    val target: Any?,
    val arity: Int
) : NoArgAction {

    /**
     * Returns the branch's value for value branches, an explicit `null` for branch 23, and `Unit`
     * for every other branch once its side effect is done.
     */
    override fun invoke(): Any? {
        // Values 0 through 28 each select a fixed branch. Any other value, negatives included,
        // reaches the `else` branch, which treats `target` as a `CreditCardInputHandler`.
        when (arity) {
            // A null target is skipped. A non-null target of another type still fails the cast.
            // The click goes to the owning fragment's view model.
            0 -> (target as CreditCardActions?)?.let { it.fragment.viewModel.onCardActionClicked() }
            // The listener is optional, so a view without one ignores the click and the branch
            // returns `Unit`.
            1 -> (target as AddToCartButtonView).addToCartButtonListener?.onAddToCartClicked()
            // `requireParentFragment` throws `IllegalStateException` when the fragment is not
            // nested in a parent. `!!` throws `NullPointerException` when the looked-up value is
            // null.
            2 -> return (target as FilterMainFragment).requireParentFragment().childFragmentManager.x!!
            3 -> {
                // Constructs a new `ImpressionTracker` on every call, wrapping the banner's
                // existing tracker together with its recycler view.
                val view = target as BannerView
                return ImpressionTracker(view.impressionTracker, view.binding.recyclerView)
            }
            4 -> {
                // Mobile payment runs in two steps. First it sends payment-info analytics, then it
                // starts one of two order requests depending on whether anything is left to pay.
                val f = target as MobilePaymentFragment

                val adapter = f.paymentMethodAdapterLazy.value

                val cardValue =
                    f.viewModel.selectedPaymentMethod.value
                val paymentViewModel = f.viewModel
                // Takes the bank name of the first option of the selected method. If there is no
                // method, no options or no name, it is the empty string. This value seeds the
                // description built next.
                val bankName = paymentViewModel.selectedPaymentMethod.value?.paymentOptions?.firstOrNull()?.bankName.orEmpty()

                // The fold appends one fixed label for each summary whose event type is gift card
                // or refund. For example, bank "B" with one gift card summary and one refund
                // summary yields "B" followed by both labels, comma-separated. Null summaries and
                // other types add nothing, and an empty list leaves just the bank name.
                val series =
                    paymentViewModel.giftCardOrChequeSummaries.value
                        .orEmpty()
                        .fold(bankName) { acc, th ->
                            when (th?.eventType) {
                                RefundOrGiftCardType.GIFTCARD.type ->
                                    "$acc, Hediye Kartı"

                                RefundOrGiftCardType.REFUND.type ->
                                    "$acc, İade Çeki"

                                else -> acc
                            }
                        }
                // Analytics is sent before either request path runs. It is sent even when the
                // mobile path later finds no option code and sends no request.
                adapter.sendPaymentInfoEvent(cardValue, series)

                // A missing total, or a total with no value, becomes 0.0 and so takes the
                // zero-total path below.
                val grandTotalValue = f.viewModel.totalPrice.value?.value ?: 0.0

                when {
                    // This is an exact floating-point comparison. Only a total of exactly 0.0, or
                    // a missing one, goes here; 0.01, for example, takes the mobile path.
                    grandTotalValue == 0.0 -> {
                        // Notifies the payment-type fragment, if one is attached, before the
                        // request is built.
                        f.paymentTypeFragment?.onPaymentStarted()
                        val viewModel = f.viewModel
                        val useCase = viewModel.mobilePaymentUseCase
                        val type = RefundOrGiftCardType.GIFTCARD
                        val store = useCase.storeUseCase
                        // The payment code is the lowercased gift-card type joined to itself with
                        // a hyphen ("t-t" for type "t"). The same lowercased type is the payment
                        // type. Address and delivery day fall back to empty strings when the store
                        // has none.
                        val dto = MobilePaymentDto(
                            type.type.lowercase() + "-" + type.type.lowercase(),
                            store.addressId() ?: "",
                            type.type.lowercase(),
                            store.deliveryDay() ?: "",
                            store.deliveryInterval()
                        )
                        // The service flow is wrapped with the view model's handler for this path
                        // and given `viewModelScope` as its scope.
                        val flow = useCase.mobilePaymentService.execute(MobilePaymentRequest(dto))
                        FlowUtils.launch(
                            TransformingFlow(
                                flow,
                                `MobilePaymentViewModel$paymentWithoutMobile$$inlined$onEachResource$default$1`(null, viewModel),
                                3
                            ),
                            viewModel.viewModelScope
                        )
                    }

                    else -> {
                        // This notification runs before the option-code check below, so it happens
                        // even when no request follows.
                        f.paymentTypeFragment?.onPaymentStarted()
                        val viewModel = f.viewModel
                        // Without a selected option, or with an option that has no code, no
                        // request is built and the branch returns `Unit`.
                        viewModel.selectedPaymentOption?.code?.let { code ->
                            val useCase = viewModel.mobilePaymentUseCase
                            val store = useCase.storeUseCase
                            // Sends the selected option's code with the mobile payment type, using
                            // the same store fallbacks as the zero-total path.
                            val dto = MobilePaymentDto(
                                code,
                                store.addressId() ?: "",
                                PaymentTypes.MOBILE.type,
                                store.deliveryDay() ?: "",
                                store.deliveryInterval()
                            )
                            // Unlike the zero-total path, the service result goes through
                            // `FlowUtils.mapResult` with a `ResultMappers` built from the use case
                            // and selector 7 before the handler sees it.
                            val flow = FlowUtils.mapResult(
                                useCase.mobilePaymentService.execute(MobilePaymentRequest(dto)),
                                ResultMappers(useCase, 7)
                            )
                            FlowUtils.launch(
                                TransformingFlow(
                                    flow,
                                    `MobilePaymentViewModel$paymentWithMobile$lambda$12$$inlined$onEachResource$default$1`(null, viewModel),
                                    3
                                ),
                                viewModel.viewModelScope
                            )
                        }
                    }
                }
            }
            // Removes the click listener, so later taps on the image do nothing.
            5 -> (target as AppCompatImageView).setOnClickListener(null)
            6 -> return CarouselBannerView.createImpressionTracker(target as CarouselBannerView)
            7 -> {
                // Vibrator lookup: on API 31 (S) and above the default vibrator comes from
                // `VibratorManager`, and older versions use the legacy vibrator service. When the
                // fragment has no context, the cast of null to a non-null type throws.
                val fragment = target as TransferFragment
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (fragment.context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                } else {
                    fragment.context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }
            }

            // Uses the same parent-fragment lookup as branch 2, with the same exceptions, for the
            // sorting dialog.
            8 -> return (target as SortingBottomDialogFragment).requireParentFragment().childFragmentManager.x!!
            9 -> {
                // Fetches categories from the view model's repository. Each emission goes to the
                // view model's handler, which receives the view model as both of its last two
                // arguments.
                val viewModel = (target as CategoryLayerOneFragment).viewModel
                val flow = viewModel.categoryRepository.getCategories()
                FlowUtils.launch(
                    TransformingFlow(
                        flow,
                        `CategoryViewModel$fetchCategories$$inlined$onEachResource$default$1`(null, viewModel, viewModel),
                        3
                    ),
                    viewModel.viewModelScope
                )
            }
            // Uses the same API-level vibrator choice as branch 7, resolved against the dialog's
            // own context.
            10 -> return (target as ProductQuantityInputDialog).run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                } else {
                    context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }
            }
            11 -> {
                val view = target as StoreProductCardView
                return ImpressionTracker(view.impressionTracker, view.binding.recyclerView)
            }
            // Dismisses the selection dialog and returns `Unit`.
            12 -> (target as OzdSelectionDialog).dismiss()
            // `requireContext` throws when the fragment is not attached, so this branch is only
            // valid while the account fragment has a context.
            13 -> return CredentialManager.Companion.create((target as AccountFragment).requireContext())
            14 -> (target as DeliveryFragment).run {

                // Only an explicit false blocks checkout. A null `phoneVerified` goes to the else
                // branch and continues checkout.
                if (viewModel.user.phoneVerified == false) {

                    // Navigates by deep-link URI. The URI comes from a string resource formatted
                    // with the checkout registration event type.
                    NavigationUtils.findNavController(this).navigate(
                        Uri.parse(getString(R.string.add_phone_number_url, RegisterEventType.CHECKOUT.type)),
                    )
                } else {
                    // Checkout continues first, then the step analytics event is sent through the
                    // lazily obtained analytics helper.
                    viewModel.continueCheckout()
                    checkoutAnalyticsLazy.value.sendCheckoutStepEvent()
                }
            }
            // Returns a new pager adapter bound to the selection fragment on each call.
            15 -> return LorveRiaPagerAdapter(target as LorveRiaSelectionFragment)
            16 -> (target as RefreshFavoriteDetailPageView).onRefreshPageButtonClicked?.invoke()
            17 -> (target as ProductInfoListFragment).viewModel.run {
                // The login check picks which of the two events is posted. `postValue` delivers it
                // on the main thread later, not synchronously.
                val login = sessionManager.isLogin()
                if (login) {
                    events.postValue(UserLoggedIn)
                } else {
                    events.postValue(LoginRequired)
                }
            }
            // Delegates to the saved-card click action's own `invoke` and returns `Unit`.
            18 -> (target as SavedCreditCardsClickAction).invoke()
            // Leaves the loading state: the header becomes visible and the progress view is
            // removed from layout.
            19 -> (target as ItemInstallmentOptionBinding).run {
                cvInstallmentOptionHeader.visibility = View.VISIBLE
                progressView.visibility = View.GONE
            }
            // `requireArguments` throws when the fragment has no arguments. `requireNotNull`
            // throws `IllegalArgumentException` when the key is absent or holds null.
            20 -> return requireNotNull(
                (target as ProductAllInfoAndFacetsFragment).requireArguments()
                    .getParcelable<ProductAllInfoAndFacetsArguments>("BUNDLE_PRODUCT_ALL_INFO_KEY")
            )
            21 -> {
                // Returns the parent fragment and throws when the bottom sheet is not nested in
                // one.
                val r = (target as TakeItAgainBottomFragment).requireParentFragment()
                return (r)
            }
            // Resets the verification state to null.
            22 -> (target as PhoneVerificationBottomDialogViewModel).verificationState.value = null
            23 -> {
                (target as FragmentActivity).reportFullyDrawn()
                return null
            }
            24 -> (target as ServerErrorDialog).run {
                // Only when the success view is visible is the title replaced with the success
                // label and the close button shown; otherwise nothing changes.
                if (successViewVisible) {
                    (titleBinding() as TitleBaseBinding).setTitleText(getString(R.string.success_label))
                    (titleBinding() as TitleBaseBinding).showCloseButton()
                }
            }
            25 -> (target as ProductDetailMainInfoView)
                .run {
                    // The click action is optional and is skipped when null.
                    onClickAction?.invoke()
                }

            // Wraps the given state in a new holder.
            26 -> return StateLayoutHolder(target as State)
            // Reading the lazy favorites flow creates it on first access; the flow is then wrapped
            // as a collector.
            27 -> return FlowCollectorWrapper((target as FavoriteLocalImpl).favoritesFlowLazy.value)

            // Resets the password-change state to null.
            28 -> (target as AccountPersonalChangePasswordViewModel).passwordChangeState.value = null
            else -> {
                (target as CreditCardInputHandler?)?.let {
                    // Card payment runs in three stages. It validates the current payment state,
                    // maps a valid result to a payment flow, then either shows the validation
                    // error or launches the matching order request.
                    val vm = it.fragment.viewModel
                    val validator = vm.paymentValidator
                    val state = vm.stateContainer
                    val config = validator.config

                    // The card type is matched by ordinal: new card, MasterPass card, Craftgate card.
                    val resultWrapper =
                        if (PaymentStateUtils.isGiftCardPayment(state)) {
                            // Gift card payments skip all card checks and use only common
                            // validation. They also skip card-type mapping further down.
                            CommonUtils.validateCommon(state)
                        } else {
                            when (PaymentStateUtils.paymentCardType(state).ordinal) {
                                // New-card details are checked by the validator's delegate, with
                                // `true` passed as the second argument.
                                0 -> {
                                    (config.delegate as PaymentUtils).validateNewCard(state, true)
                                }

                                1 -> {
                                    // A saved MasterPass card counts only when it exists and is
                                    // flagged selected. Otherwise the result is incomplete, which
                                    // later becomes `NotValidResult` and shows an error.
                                    val masterPassCard =
                                        state.currentState().payment.masterPass.selectedCard
                                    if (masterPassCard != null && masterPassCard.isSelected) {
                                        CommonUtils.validateCommon(state)
                                    } else {
                                        IncompleteResult()
                                    }
                                }

                                2 -> {
                                    // Applies the same selected-card rule as MasterPass, using the
                                    // Craftgate selection.
                                    val craftgateCard =
                                        state.currentState().payment.craftgate.selectedCard
                                    if (craftgateCard != null && craftgateCard.isSelected) {
                                        CommonUtils.validateCommon(state)
                                    } else {
                                        IncompleteResult()
                                    }
                                }

                                else -> throw NoWhenBranchMatchedException()
                            }
                        }

                    // Only `ValidResult` maps to a payment flow. Example: card type ordinal 1 →
                    // `PurchaseWithMasterPass`; ordinal 0 with saving to MasterPass enabled →
                    // `PayAndRegisterCardToMasterPass`; ordinal 0 with it disabled →
                    // `PayWithNewCard`; any valid gift card payment → `PayWithVelvevexGiftCard`.
                    val paymentOption =
                        if (resultWrapper == ValidResult) {
                            if (!PaymentStateUtils.isGiftCardPayment(state)) {
                                when (PaymentStateUtils.paymentCardType(state).ordinal) {
                                    0 -> if (state.currentState().payment.saveCardToMasterPass) {
                                        PayAndRegisterCardToMasterPass
                                    } else {
                                        PayWithNewCard
                                    }

                                    1 -> PurchaseWithMasterPass
                                    2 -> PayWithCraftgateCard
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            } else {
                                PayWithVelvevexGiftCard
                            }
                        } else {
                            // Any non-valid result, incomplete included, is carried along so the
                            // view model can present it.
                            NotValidResult(resultWrapper)
                        }

                    when (paymentOption) {
                        is NotValidResult -> {
                            // No request is sent on this path; only the validation error is shown.
                            vm.showValidationError(paymentOption.validationResult)
                        }

                        is PaymentFlow -> {
                            // Both events are posted before any request starts: navigating back,
                            // then a dialog carrying the payment info taken from the state's
                            // analytics.
                            vm.events.postValue(NavigateBack)
                            vm.events.postValue(DialogEvent(state.analytics().paymentInfo))
                            when (paymentOption) {
                                PurchaseWithMasterPass -> {
                                    // The two MasterPass flows let their use cases build the
                                    // request from the state. The other three flows build a
                                    // `PlaceOrderRequest` here.
                                    val flow = vm.purchaseWithMasterPassUseCase.execute(state)
                                    // Every flow is wrapped by its own handler, then passed
                                    // through `handlePaymentFlow` with the view model, and given
                                    // `viewModelScope` as its scope.
                                    FlowUtils.launch(
                                        CreditCardViewModel.handlePaymentFlow(
                                            vm,
                                            TransformingFlow(
                                                flow,
                                                `CreditCardViewModel$purchaseWithMasterPassFlow$$inlined$onEachResource$default$1`(vm, null),
                                                3
                                            )
                                        ),
                                        vm.viewModelScope
                                    )
                                }

                                PayAndRegisterCardToMasterPass -> {
                                    val flow = vm.payAndRegisterCardToMasterPassUseCase.execute(state)
                                    FlowUtils.launch(
                                        CreditCardViewModel.handlePaymentFlow(
                                            vm,
                                            TransformingFlow(
                                                flow,
                                                `CreditCardViewModel$payAndRegisterCardToMasterPassFlow$$inlined$onEachResource$default$1`(vm, null),
                                                3
                                            )
                                        ),
                                        vm.viewModelScope
                                    )
                                }

                                PayWithNewCard -> {
                                    val useCase = vm.payWithNewCardUseCase
                                    // New-card details are built from the state and sent with the
                                    // credit-card payment type, the 3-D Secure flag from the
                                    // state, and a fixed payment mode string.
                                    val request = PaymentUtils.buildPaymentDetailsRequest(state)
                                    val store = useCase.storeUseCase as StoreUseCase
                                    val placeOrderRequest = PlaceOrderRequest(
                                        store.addressId(),
                                        store.deliveryDay(),
                                        request,
                                        PaymentTypes.CREDIT_CART.type,
                                        PaymentStateUtils.is3dSecure(state),
                                        "creditcard-global",
                                        store.deliveryInterval()
                                    )
                                    // Reaches the checkout repository through the use case's
                                    // provider. Both casts throw if the provider or repository is
                                    // of another type.
                                    val flow = ((useCase.repositoryProvider as RepositoryProvider).repository as CheckoutRepository)
                                        .placeOrder(placeOrderRequest)
                                    FlowUtils.launch(
                                        CreditCardViewModel.handlePaymentFlow(
                                            vm,
                                            TransformingFlow(
                                                flow,
                                                `CreditCardViewModel$payWithNewCardFlow$$inlined$onEachResource$default$1`(vm, null),
                                                3
                                            )
                                        ),
                                        vm.viewModelScope
                                    )
                                }

                                PayWithVelvevexGiftCard -> {
                                    val useCase = vm.payWithVelvevexGiftCardUseCase
                                    val store = useCase.storeUseCase
                                    // Sends no card details (null), a gift-card type and mode, and
                                    // passes the delivery interval by name; the 3-D Secure
                                    // argument is not passed.
                                    val placeOrderRequest = PlaceOrderRequest(
                                        store.addressId(),
                                        store.deliveryDay(),
                                        null,
                                        "giftcard",
                                        paymentMode = "giftcard-giftcard",
                                        preferredDeliveryInterval = store.deliveryInterval()
                                    )
                                    val flow = (useCase.repositoryProvider.repository as CheckoutRepository)
                                        .placeOrder(placeOrderRequest)
                                    FlowUtils.launch(
                                        CreditCardViewModel.handlePaymentFlow(
                                            vm,
                                            TransformingFlow(
                                                flow,
                                                `CreditCardViewModel$payWithVelvevexGiftCardFlow$$inlined$onEachResource$default$1`(vm, null),
                                                3
                                            )
                                        ),
                                        vm.viewModelScope
                                    )
                                }

                                PayWithCraftgateCard -> {
                                    val useCase = vm.payWithCraftgateCardUseCase
                                    // Matches the new-card request except that the payment details
                                    // are built from the Craftgate selection.
                                    val request = CraftgatePaymentUtils.buildPaymentDetailsRequest(state)
                                    val store = useCase.storeUseCase
                                    val placeOrderRequest = PlaceOrderRequest(
                                        store.addressId(),
                                        store.deliveryDay(),
                                        request,
                                        PaymentTypes.CREDIT_CART.type,
                                        PaymentStateUtils.is3dSecure(state),
                                        "creditcard-global",
                                        store.deliveryInterval()
                                    )
                                    val flow = (useCase.repositoryProvider.repository as CheckoutRepository)
                                        .placeOrder(placeOrderRequest)
                                    FlowUtils.launch(
                                        CreditCardViewModel.handlePaymentFlow(
                                            vm,
                                            TransformingFlow(
                                                flow,
                                                `CreditCardViewModel$payWithCraftgateCardFlow$$inlined$onEachResource$default$1`(vm, null),
                                                3
                                            )
                                        ),
                                        vm.viewModelScope
                                    )
                                }

                                else -> throw NoWhenBranchMatchedException()
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        // Every branch that did not return early ends here with `Unit`, including the payment
        // branches after their flows are launched.
        return Unit
    }
}
