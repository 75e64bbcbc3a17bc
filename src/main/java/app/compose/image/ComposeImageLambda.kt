/*
 * Captures every argument of one ComposeImageUtil.loadUrlImage call and replays them when invoked
 * as n_2 with a Composer and an Int. The Int is cast but never passed on. changedFlags has its
 * lowest bit forced on before both flag values go through h_2.J, while ownerFlags is passed
 * unchanged. The call returns Unit.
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

class ComposeImageLambda(
    private val modifier: i,
    private val url: String,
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
    private val ownerFlags: Int
) : n_2 {

    override fun invoke(v1: Any, v2: Any): Any {
        val composer = v1 as Composer
        // This cast throws ClassCastException if the second argument is not an Int, even though
        // the value is never used afterwards.
        v2 as Int

        ComposeImageUtil.loadUrlImage(
            modifier,
            url,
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
            h_2.J(changedFlags2),
            ownerFlags
        )

        return Unit
    }
}
