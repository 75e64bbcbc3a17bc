/*
 * Function object that ignores the failure reason given to it and returns whatever
 * StateLayout.a_2.a() yields.
 */
package com.telvonia.v2.deliverypreferenceselection.lansatix

import com.dorredor.statelayout.StateLayout
import result.FailureReason

internal object LansaTixStatusViewStateGetStateInfo1 : (FailureReason) -> Any?
{
    public override fun invoke(it: FailureReason): Any?
    {
        val k = StateLayout.k
        return StateLayout.a_2.a()
    }
}
