/*
 * A binder client that sends a Bundle to a remote install-referrer interface and reads a Bundle
 * back, using that interface's token and transaction code 1.
 */
package app.installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.installreferrer.c_2;

public final class InstallReferrerServiceProxy implements c_2, IInterface {
    public final IBinder innerBinder;

    public InstallReferrerServiceProxy(IBinder iBinder) {
        this.innerBinder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.innerBinder;
    }

    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int codecMarker = f4.a_2.a;
        // The 1 marks a present Parcelable ahead of its contents; a null bundle throws on the next
        // line.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        try {
            this.innerBinder.transact(1, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            // The reply is recycled here only on a runtime failure, because the recycle after
            // reading is then skipped; finally recycles the request in every case.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A 0 in the reply means the service returned null; otherwise a Bundle is read from the
        // rest of the reply.
        Bundle result = (Bundle) (reply.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(reply));
        reply.recycle();
        return result;
    }
}
