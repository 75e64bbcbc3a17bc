/*
 * Bottom dialog page that reads its navigation arguments and shows the embroidery summary inside
 * the shared content host.
 */
package com.velvevex.common.v2.embroiderysummary

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import app.parcel2.EmbroiderySummaryBottomDialogArgs
import theme.ContentHost

class EmbroiderySummaryBottomDialog : Hilt_EmbroiderySummaryBottomDialog() {

    private val navArgs: EmbroiderySummaryBottomDialogArgs by navArgs()
    /**
     * Deferred so the navigation args are read only when PageContent first asks for them; later
     * recompositions reuse that value.
     */
    private val argumentsLazy: Lazy<EmbroiderySummaryBottomDialogArguments> = lazy { navArgs.embroiderySummaryBottomDialogArguments }

    @Composable
    override fun PageContent() {
        ContentHost {
            EmbroiderySummaryDialog(argumentsLazy.value)
        }
    }

}
