/*
 * Returns StateLayout.provideErrorStateInfo() for every ErrorData, never reading the error.
 */
package com.telvonia.v2.deliverypreferenceselection.deliveryfrommarket

import app.checkout.state.ErrorData
import com.dorredor.statelayout.StateLayout

internal val DeliveryFromMarketStateInfo = { _: ErrorData -> StateLayout.provideErrorStateInfo() }
