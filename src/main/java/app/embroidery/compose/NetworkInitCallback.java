/*
 * Supplies the callback that NetworkKit.init requires and adds no behaviour of its own.
 */
package app.embroidery.compose;

import com.huawei.hms.network.NetworkKit;

public final class NetworkInitCallback extends NetworkKit.Callback {
}
