/*
 * Maps every FailureReason to StateLayout.a_2.a(), ignoring the reason passed.
 */
package com.telvonia.v2.deliverypreferenceselection.deliverytoaddress

import am.FailureReason
import com.dorredor.statelayout.StateLayout

internal val DeliveryToAddressStateInfo = { _: FailureReason -> StateLayout.a_2.a() }
