/*
 * Proxy that turns each zzwx method into a call on a remote binder. Every method builds an
 * argument parcel with a_() and sends it under a numeric transaction code. Getters use codes 2 to
 * 18 through zza, then read one typed value from the reply and recycle it. Calls that pass
 * wrappers or return nothing use codes 19 to 22 through zzb, whose reply is never read. The class
 * holds no state of its own.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public final class zzwz extends zzev implements zzwx {
    zzwz(IBinder binder) {
        // The descriptor names the remote interface whose transaction codes this class uses; it
        // goes to zzev together with the binder.
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }

    @Override
    public final String zza() throws RemoteException {
        // The value is read before recycle(), since a recycled parcel must not be read again.
        Parcel reply = zza(2, a_());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void zza(IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel data = a_();
        zzex.zza(data, iObjectWrapper);
        zzb(20, data);
    }

    @Override
    public final void zza(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3) throws RemoteException {
        Parcel data = a_();
        // Parcel values are read back in the order they were written, so swapping these lines
        // would swap the three arguments seen remotely.
        zzex.zza(data, iObjectWrapper);
        zzex.zza(data, iObjectWrapper2);
        zzex.zza(data, iObjectWrapper3);
        zzb(21, data);
    }

    @Override
    public final List zzb() throws RemoteException {
        Parcel reply = zza(3, a_());
        // zzex.zzb decodes the list from the reply; the raw List type means element types are not
        // checked here.
        List list = zzex.zzb(reply);
        reply.recycle();
        return list;
    }

    @Override
    public final void zzb(IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel data = a_();
        zzex.zza(data, iObjectWrapper);
        zzb(22, data);
    }

    @Override
    public final String zzc() throws RemoteException {
        Parcel reply = zza(4, a_());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final zzqs zzd() throws RemoteException {
        Parcel reply = zza(5, a_());
        // The reply holds a binder rather than plain data, and zzqt.zza turns it into a zzqs.
        zzqs result = zzqt.zza(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final String zze() throws RemoteException {
        Parcel reply = zza(6, a_());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String zzf() throws RemoteException {
        Parcel reply = zza(7, a_());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final double zzg() throws RemoteException {
        // readDouble must line up with a double written first in the reply for code 8, or the
        // value read is wrong.
        Parcel reply = zza(8, a_());
        double readDouble = reply.readDouble();
        reply.recycle();
        return readDouble;
    }

    @Override
    public final String zzh() throws RemoteException {
        Parcel reply = zza(9, a_());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String zzi() throws RemoteException {
        Parcel reply = zza(10, a_());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final zzmm zzj() throws RemoteException {
        Parcel reply = zza(11, a_());
        zzmm result = zzmn.zza(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final zzqo zzk() throws RemoteException {
        Parcel reply = zza(12, a_());
        zzqo result = zzqp.zza(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper zzl() throws RemoteException {
        Parcel reply = zza(13, a_());
        // Codes 13, 14 and 15 each return a binder that becomes an IObjectWrapper; the three
        // methods differ only in code.
        IObjectWrapper wrapper = IObjectWrapper.zza.zza(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final IObjectWrapper zzm() throws RemoteException {
        Parcel reply = zza(14, a_());
        IObjectWrapper wrapper = IObjectWrapper.zza.zza(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final IObjectWrapper zzn() throws RemoteException {
        Parcel reply = zza(15, a_());
        IObjectWrapper wrapper = IObjectWrapper.zza.zza(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final Bundle zzo() throws RemoteException {
        Parcel reply = zza(16, a_());
        // Bundle.CREATOR is passed so zzex.zza can rebuild the Bundle from the reply.
        Bundle bundle = (Bundle) zzex.zza(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    @Override
    public final boolean zzp() throws RemoteException {
        Parcel reply = zza(17, a_());
        // Codes 17 and 18 each return one boolean, read back through zzex.zza.
        boolean result = zzex.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean zzq() throws RemoteException {
        Parcel reply = zza(18, a_());
        boolean result = zzex.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void zzr() throws RemoteException {
        // Takes no arguments and returns nothing, so the empty parcel from a_() is sent as is
        // under code 19.
        zzb(19, a_());
    }
}
