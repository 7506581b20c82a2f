/*
 * Lets a client start and stop an office render job in another process and hand over the IRender
 * callback, using the same Stub-and-Proxy scheme as IRender. The client's Proxy writes a file path
 * or a callback binder into a Parcel and transacts; the service's Stub reads them back and calls
 * its own implementation. Before a job can report progress the service must have received the
 * callback through setCallback, since the callback carries all results back to the client.
 */
package com.zaltalor.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An office render service (office to PDF, office to pictures), across processes: takes the
 * callback, starts a job on a file path, stops it.
 */
public interface IRenderService extends IInterface {

    void startRender(String path) throws RemoteException;

    void stopRender() throws RemoteException;

    void setCallback(IRender callback) throws RemoteException;

    abstract class Stub extends Binder implements IRenderService {
        private static final String DESCRIPTOR = "com.zaltalor.render.IRenderService";
        /**
         * Codes run from FIRST_CALL_TRANSACTION upward; the range check in onTransact treats
         * startRender as the lowest and setCallback as the highest.
         */
        static final int TRANSACTION_startRender = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_stopRender = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setCallback = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRenderService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A service in the same process is called directly; otherwise calls go through a
            // Proxy.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRenderService) {
                return (IRenderService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_startRender || code > TRANSACTION_setCallback) {
                return super.onTransact(code, data, reply, flags);
            }
            // Rejects a Parcel whose token was not written for this interface, before any argument
            // is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_startRender:
                    startRender(data.readString());
                    break;
                case TRANSACTION_stopRender:
                    stopRender();
                    break;
                default:
                    // setCallback is the only code left after the range check; a null binder in
                    // the Parcel gives a null from asInterface, so the service receives
                    // setCallback(null).
                    setCallback(IRender.Stub.asInterface(data.readStrongBinder()));
                    break;
            }
            reply.writeNoException();
            return true;
        }

        private static final class Proxy implements IRenderService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // Two-way call: startRender blocks the client until the service's startRender
                    // returns, and an exception the service wrote into the reply is rethrown here.
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private static Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void startRender(String path) throws RemoteException {
                Parcel data = start();
                data.writeString(path);
                call(TRANSACTION_startRender, data);
            }

            @Override
            public void stopRender() throws RemoteException {
                // stopRender sends only the interface token.
                call(TRANSACTION_stopRender, start());
            }

            @Override
            public void setCallback(IRender callback) throws RemoteException {
                Parcel data = start();
                // The callback's binder is sent; for an IRender.Stub that is the object itself, so
                // the service gets a Proxy that calls back into this process.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_setCallback, data);
            }
        }
    }
}
