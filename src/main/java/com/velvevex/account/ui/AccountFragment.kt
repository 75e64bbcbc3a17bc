/*
 * Shows the account screen by binding the view model to the layout and filling the recycler
 * through the injected adapter. Clicks and LiveData updates go to AccountClickListener and
 * AccountObserver instances told apart by an integer index, and LogoutObserver handles the user
 * info stream. On GMS platforms an immediate in-app update check starts when the fragment is
 * created. The adapter attached in onViewCreated is detached in onDestroyView, and navigateSafely
 * keeps navigation calls away from unknown actions and from repeat navigation to the current
 * screen.
 */
package com.velvevex.account.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.credentials.CredentialManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.account.list.AccountAdapter
import app.account.list.AccountClickListener
import app.account.list.AccountObserver
import app.account.list.AccountViewModel
import app.common.InAppUpdateManager
import app.common.UpdateCallback
import app.common.UpdateStatus
import app.ui.binding.OrderSummaryBindingBase
import util.applyMarginBottomToLastVisibleChild
import util.setupRecycler
import extensions.observe
import com.velvevex.account.R
import app.common.InAppUpdateManager.UpdateMode
import com.velvevex.repository.model.enums.PlatformType
import com.velvevex.repository.shared.SharedValues
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class AccountFragment : Hilt_AccountFragment<OrderSummaryBindingBase>() {
    @Inject
    lateinit var accountAdapter: AccountAdapter

    @Inject
    lateinit var sharedValues: SharedValues

    val viewModel: AccountViewModel by viewModels()

    /**
     * Lazy without locking, so the first access must come from one thread and only after
     * attachment, since requireContext throws when the fragment is detached.
     */
    val credentialManager: CredentialManager by lazy(LazyThreadSafetyMode.NONE) {
        CredentialManager.create(requireContext())
    }

    var appUpdateManager: InAppUpdateManager? = null
    val UPDATE_REQUEST_CODE = 530

    override val layoutId = R.layout.fragment_account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only GMS platforms get an update manager; on other platforms appUpdateManager stays
        // null.
        if (viewModel.platformType == PlatformType.GMS) {
            appUpdateManager = InAppUpdateManager.getInstance(
                requireActivity(),
                UPDATE_REQUEST_CODE
            ).apply {
                callback = object : UpdateCallback {
                    override fun onUpdateInfo(status: UpdateStatus) {}
                    override fun onUpdateCleared() {}
                }
                updateMode = UpdateMode.IMMEDIATE
                checkForUpdate(false)
            }
        }
    }

    override fun onDestroyView() {
        // Detached before super so the recycler stops holding the injected adapter, which lives as
        // long as the fragment and so outlives this view.
        getBinding().itemsRecycler.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().apply {
            summaryModel = viewModel
        }

        applyMarginBottomToLastVisibleChild(this)

        getBinding().itemsRecycler.adapter = accountAdapter
        getBinding().firstCard.setOnClickListener(AccountClickListener(this, 0))
        getBinding().editButton.setOnClickListener(AccountClickListener(this, 1))
        getBinding().deleteButton.setOnClickListener(AccountClickListener(this, 2))
        accountAdapter.clickListener = AccountObserver(this, 0)
        getBinding().footerModel.imageView.setOnClickListener(AccountClickListener(this, 3))
        observe(viewModel.tokenInfo.tokenLiveData, AccountObserver(this, 1))
    }

    fun getTitle(): String = "Hesabım"

    override fun setupViews() {}

    override fun bindObservers() {
        getBinding().itemsRecycler.setupRecycler(requireContext())
        observe(viewModel.stateLiveData, AccountObserver(this, 2))
        observe(viewModel.userInfo, LogoutObserver(this))
        observe(viewModel.accountItems, AccountObserver(this, 3))
    }

    // Navigates only when the action resolves and does not lead to the current destination.
    fun navigateSafely(@IdRes destinationId: Int) {
        val navController = findNavController()

        val currentDestination = navController.currentDestination
        // Looks for the action on the current destination first, then falls back to the graph;
        // with no current destination only the graph is checked.
        val action = currentDestination?.getAction(destinationId) ?: navController.graph.getAction(destinationId)

        // Skips ids with no action and actions that lead to the destination already shown, e.g. a
        // second tap after the first navigation has landed.
        if (action != null && navController.currentDestination?.id != action.destinationId) {
            navController.navigate(destinationId)
        }
    }
}
