/*
 * Receives the binder from a service bind and opens a one-shot latch, so a thread waiting on it
 * can go on.
 */
package service.binding

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

class ServiceBinderConnection : ServiceConnection {

    var binder: IBinder? = null
    val latch = CountDownLatch(1)

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        latch.countDown()
    }
    override fun onServiceDisconnected(name: ComponentName) = Unit
    /**
     * A null binding also opens the latch, but binder stays null, so a waiter must check it.
     */
    override fun onNullBinding(name: ComponentName) {
        latch.countDown()
    }
}
