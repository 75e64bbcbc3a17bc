package com.velvevex.common.v2.embroiderysummary

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import app.parcel2.EmbroiderySummaryBottomDialogArgs
import theme.AppTheme

class EmbroiderySummaryBottomDialog : Hilt_EmbroiderySummaryBottomDialog() {

    private val navArgs: EmbroiderySummaryBottomDialogArgs by navArgs()
    private val argumentsLazy: Lazy<EmbroiderySummaryBottomDialogArguments> = lazy { navArgs.arguments }

    @Composable
    override fun Content() {
        // Reads the navigation arguments once, on first composition, and reuses the same instance
        // on every recomposition.
        AppTheme {
            EmbroiderySummaryDialog(argumentsLazy.value)
        }
    }

}
