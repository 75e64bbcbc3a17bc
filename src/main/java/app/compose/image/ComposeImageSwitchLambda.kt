/*
 * Captures the arguments for one image draw and, when invoked as n_2 with a Composer and an Int,
 * forwards them to ComposeImageUtil.loadImageBytes or ComposeImageUtil.showImage depending on
 * caseId. The single captured bytesOrImage value feeds both branches, so its runtime type must
 * match the chosen caseId. Both branches cast the Int without using it and force the lowest bit of
 * changedFlags before h_2.J. The call returns Unit.
 */
package app.compose.image

import Ik.k_2
import Ik.n_2
import O.h_2
import Z.i
import androidx.compose.runtime.Composer
import app.compose.image2.ComposeImageUtil
import com.velvevex.common.v2.compose.imageloader.ComposeImageType
import f0.l_2
import s0.c_2

class ComposeImageSwitchLambda(
    private val modifier: i,
    private val bytesOrImage: Any?,
    private val imageType: ComposeImageType,
    private val contentDescription: String,
    private val contentScale: c_2,
    private val placeholderRes: Int,
    private val alpha: Float,
    private val colorFilter: l_2?,
    private val onLoading: k_2,
    private val onSuccess: k_2,
    private val onError: k_2,
    private val circleCropped: Boolean,
    private val aspectRatio: Double?,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val caseId: Int
) : n_2 {

    override fun invoke(v1: Any?, v2: Any?): Any {
        // A first argument that is not a Composer fails this cast before any branch runs.
        val composer = v1 as Composer

        // caseId picks the loader: 0 draws raw image bytes, anything else a generic model
        when (caseId) {
            0 -> {
                v2 as Int
                // With caseId 0, bytesOrImage must be a ByteArray; anything else, null included,
                // makes this cast throw.
                ComposeImageUtil.loadImageBytes(
                    modifier,
                    bytesOrImage as ByteArray,
                    imageType,
                    contentDescription,
                    contentScale,
                    placeholderRes,
                    alpha,
                    colorFilter,
                    onLoading,
                    onSuccess,
                    onError,
                    circleCropped,
                    aspectRatio,
                    composer,
                    h_2.J(changedFlags or 0x1),
                    h_2.J(changedFlags2)
                )
            }

            else -> {
                v2 as Int
                // Any other caseId passes bytesOrImage uncast, so it may be null or any type that
                // showImage accepts.
                ComposeImageUtil.showImage(
                    modifier,
                    bytesOrImage,
                    imageType,
                    contentDescription,
                    contentScale,
                    placeholderRes,
                    alpha,
                    colorFilter,
                    onLoading,
                    onSuccess,
                    onError,
                    circleCropped,
                    aspectRatio,
                    composer,
                    h_2.J(changedFlags or 0x1),
                    h_2.J(changedFlags2)
                )
            }
        }

        return Unit
    }
}
