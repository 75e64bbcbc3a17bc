/*
 * Shows a dialog whose body is one of four sheet composables, chosen by the selection design in
 * its view state. Content passes the receiver of AppComponentHolder to showContent as the
 * ActionRunner. Every selection or cancel callback first invokes that runner with no arguments and
 * then forwards to a handler. AnimatedContent switches between sheets whenever the state passed in
 * differs from its previous target.
 */
package com.velvevex.common.v2.compose.selectiondialog

import app.checkout.rewards.ActionRunner
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import component.AppComponentHolder
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.SelectionDialogViewState
import surface.themedSurface

@AndroidEntryPoint
class OzdSelectionDialog : BaseDialogFragment() {

    lateinit var content: ComposableLambda
    /**
     * Content reads this field each time it composes, so set it before the dialog shows to supply
     * the title, options, design and callbacks.
     */
    var state: SelectionDialogViewState = SelectionDialogViewState()

    override fun isTrackingEnabled(): Boolean = false

    @Composable
    override fun Content() {
        AppComponentHolder {
            showContent(state, this)
        }
    }

    /**
     * Takes state and runner as parameters instead of reading fields, so it renders whatever state
     * it is given. The state lambda parameter inside AnimatedContent shadows this one.
     */
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun showContent(
        state: SelectionDialogViewState,
        actionRunner: ActionRunner
    ) {
        // Only the top corners are rounded, at 16.dp; the bottom corners stay square.
        themedSurface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(
                topStart = 16.dp, topEnd = 16.dp
            )
        ) {
            // The branch is chosen from the animated target state, and each sheet reads its
            // fields from that same target state.
            AnimatedContent(
                targetState = state,
                label = ("")
            ) { state ->
                when (state.selectionDesign) {
                    // Null optional flags fall back to defaults: one column, title hidden,
                    // unsorted and no search bar. Only the key of the selected option is passed
                    // on.
                    SelectionDesign.LIST -> {
                        OzdRadioSheet(
                            dialogTitle = state.dialogTitle,
                            dialogSubtitle = state.dialogSubtitle,
                            options = state.selectionOptions,
                            spanCount = state.spanCount ?: 1,
                            isTitleVisible = state.isTitleVisible ?: false,
                            sortableOptions = state.sortableOptions ?: false,
                            dropdownDialogItems = state.dropdownDialogItems,
                            selectedValue = state.selectedOption?.key,
                            dialogShowSearchBar = state.dialogShowSearchBar ?: false,
                            onSelect = {
                                state.onSelection.run {
                                    // Inside run, this refers to onSelection, so actionRunner()
                                    // calls the outer parameter and invoke(it) hands the chosen
                                    // item to the stored handler. Every branch keeps this order.
                                    actionRunner()
                                    invoke(it)
                                }
                            }
                        ) {
                            // LIST cancels through the fragment's callOnCancel, while SORT_LIST
                            // uses state.onCancel.
                            actionRunner.invoke()
                            callOnCancel()
                        }
                    }

                    // Only onSelect is passed, so this sheet has no cancel callback.
                    SelectionDesign.LIST_WITHOUT_CANCEL -> {
                        // Invoked once when this branch enters composition; the LIST design never
                        // calls it.
                        LaunchedEffect(Unit) { callOnShow?.invoke() }
                        OzdCancelImagesSheet(
                            dialogTitle = state.dialogTitle,
                            selectionOptions = state.selectionOptions,
                            dropdownDialogItems = state.dropdownDialogItems,
                            selectedOption = state.selectedOption,
                            onSelect = {
                                state.onSelection.run {
                                    actionRunner()
                                    invoke(it)
                                }
                            }
                        )
                    }

                    // Same wiring as LIST_WITHOUT_CANCEL, but this branch also passes
                    // notDynamicSelectionOptions.
                    SelectionDesign.DYNAMIC_LIST -> {
                        LaunchedEffect(Unit) { callOnShow?.invoke() }
                        OzdDynamicListSelectionSheet(
                            dialogTitle = state.dialogTitle,
                            selectionOptions = state.selectionOptions,
                            dropdownDialogItems = state.dropdownDialogItems,
                            selectedOption = state.selectedOption,
                            notDynamicSelectionOptions = state.notDynamicSelectionOptions,
                            onSelect = {
                                state.onSelection.run {
                                    actionRunner()
                                    invoke(it)
                                }
                            }
                        )
                    }

                    // Always shows a cancel button and uses FULL_SPAN, whatever state.spanCount
                    // holds. Cancelling runs the runner first and then state.onCancel.
                    SelectionDesign.SORT_LIST -> {
                        LaunchedEffect(Unit) { callOnShow?.invoke() }
                        LazySortSheetDialogue(
                            title = state.dialogTitle,
                            showCancelButton = true,
                            options = state.selectionOptions,
                            dropdownDialogItems = state.dropdownDialogItems,
                            spanCount = SpanStyle.FULL_SPAN,
                            selectedValue = state.selectedOption?.key,
                            onSelect = {
                                state.onSelection.run {
                                    actionRunner()
                                    invoke(it)
                                }
                            },
                            onCancel = {
                                state.onCancel.run {
                                    actionRunner()
                                    invoke()
                                }
                            }
                        )
                    }

                    else -> {

                    }
                }

            }
        }
    }
}
