/*
 * Adapts a one-argument callback so that the raw payload is cast, or wrapped into an embroidery
 * event chosen by kind, before it is passed on.
 */
package deeplink

import android.view.View
import com.telvonia.v2.embroidery.domain.model.EmbroideryArea
import com.telvonia.v2.embroidery.domain.model.EmbroideryColor
import embroidery.EmbroideryAreaSelected
import embroidery.EmbroideryColorSelected
import embroidery.EmbroideryTextChanged

class EventForwarder(private val kind: Int, private val callback: (Any?) -> Unit): (Any?) -> Unit{
    override fun invoke(payload: Any?){
        when(kind){
            0 -> {
                callback.invoke(payload as View)
            }
            1 -> {
                callback.invoke(EmbroideryAreaSelected(payload as EmbroideryArea))
            }
            2 -> {
                callback.invoke(EmbroideryTextChanged(payload as String))
            }
            3 -> {
                callback.invoke(EmbroideryColorSelected(payload as EmbroideryColor))
            }
            else -> {
                // Unlisted kinds pass the payload through unchanged but drop null, whereas kinds 0
                // to 3 cast first and throw on a null or mistyped payload.
                if(payload != null)
                    callback.invoke(payload)
            }
        }
    }
}
