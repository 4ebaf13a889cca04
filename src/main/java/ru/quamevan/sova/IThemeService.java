/*
 * Defines the client side of a Binder interface for listing, reading, writing and deleting themes
 * and for querying account details. Each Proxy method fills a fresh data parcel with the interface
 * token and its arguments. It then makes a blocking transact call with its own transaction code,
 * rethrows any exception the remote side reported, and reads the result from the reply. Both
 * parcels are recycled in a finally block, so they return to the pool even when transact throws.
 */
package ru.quamevan.sova;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IThemeService extends IInterface {
    List<IRemoteTheme> getInstalledThemes() throws RemoteException;

    String readTheme(String id) throws RemoteException;

    String writeTheme(String json) throws RemoteException;

    void deleteTheme(String id) throws RemoteException;

    void refreshThemeList() throws RemoteException;

    String getAccountName() throws RemoteException;

    int getUserId() throws RemoteException;

    /**
     * Stub extends Binder and declares the interface but implements none of its methods, so a
     * concrete subclass must supply them on the service side.
     */
    abstract class Stub extends Binder implements IThemeService {
        public static final int FLAG_NONE = 0;

        public static class Proxy implements IThemeService {
            /**
             * The remote service's binder; every proxy call is sent through it, and asBinder
             * returns it.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public List<IRemoteTheme> getInstalledThemes() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token names the interface so the receiving side can check which
                    // interface is being called; it must be written before any argument.
                    _data.writeInterfaceToken("ru.quamevan.sova.IThemeService");
                    // Code 2 selects this method on the remote side. Flags 0 make the call
                    // two-way, so it blocks until the reply arrives.
                    remote.transact(2, _data, _reply, 0);
                    // Rethrows an exception the remote side wrote into the reply; it must run
                    // before the result is read, because the result follows it in the parcel.
                    _reply.readException();
                    // Rebuilds each theme through IRemoteTheme.CREATOR, keeping the order the
                    // remote side wrote them in.
                    return _reply.createTypedArrayList(IRemoteTheme.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String readTheme(String id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("ru.quamevan.sova.IThemeService");
                    // Arguments follow the token in the order the remote side reads them.
                    _data.writeString(id);
                    remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String writeTheme(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("ru.quamevan.sova.IThemeService");
                    _data.writeString(json);
                    remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void deleteTheme(String id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("ru.quamevan.sova.IThemeService");
                    _data.writeString(id);
                    // No result is read; the reply carries only a possible exception.
                    remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void refreshThemeList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("ru.quamevan.sova.IThemeService");
                    remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getAccountName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("ru.quamevan.sova.IThemeService");
                    remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getUserId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("ru.quamevan.sova.IThemeService");
                    remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
