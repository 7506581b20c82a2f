/*
 * Carries a render job's progress, finished pages, completion and errors from the rendering side
 * to its client over Binder, in the form AIDL uses. Stub is the receiving side: it unpacks each
 * incoming transaction and calls the matching abstract method. Proxy is the sending side: it packs
 * the arguments into a Parcel, prefixed with the interface token, and transacts synchronously.
 * Both sides must agree on DESCRIPTOR, on each transaction code and on the order in which
 * arguments are written and read, or calls fail or read the wrong values.
 */
package com.zaltalor.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback of an office render job (IRenderService), across processes: progress, each finished
 * page, the end with the output path, or an error.
 */
public interface IRender extends IInterface {

    void renderProgress(boolean scanDone, int pageIndex) throws RemoteException;

    void renderDidFinishPage(int pageIndex, String path, boolean isPreview) throws RemoteException;

    void renderEnd(String path) throws RemoteException;

    void renderError() throws RemoteException;

    abstract class Stub extends Binder implements IRender {
        private static final String DESCRIPTOR = "com.zaltalor.render.IRender";
        /**
         * Codes are consecutive from FIRST_CALL_TRANSACTION; onTransact's range check assumes
         * renderProgress is the lowest and renderError the highest, so a new method needs its code
         * inside that range or the check widened.
         */
        static final int TRANSACTION_renderProgress = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_renderDidFinishPage = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_renderEnd = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_renderError = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            // Registering the local interface lets queryLocalInterface find this object when the
            // caller is in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IRender asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the same process the Stub itself is returned, so calls are made directly, with no
            // Parcel, and the methods run on the caller's thread.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRender) {
                return (IRender) local;
            }
            // Otherwise each call goes through a new Proxy wrapping the remote binder.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the standard descriptor query, so a peer can confirm which interface this
            // binder implements before calling it.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Any code outside this interface's range goes to Binder's default handling instead of
            // reaching the switch.
            if (code < TRANSACTION_renderProgress || code > TRANSACTION_renderError) {
                return super.onTransact(code, data, reply, flags);
            }
            // Checks the token written by Proxy.start(); a Parcel carrying another interface's
            // token makes this throw before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_renderProgress:
                    // Booleans travel as ints, with non-zero read as true; arguments must be read
                    // in the order Proxy writes them, so scanDone comes before pageIndex.
                    renderProgress(data.readInt() != 0, data.readInt());
                    break;
                case TRANSACTION_renderDidFinishPage:
                    // Order is page index, path, then preview flag, matching the writes in
                    // Proxy.renderDidFinishPage.
                    renderDidFinishPage(data.readInt(), data.readString(), data.readInt() != 0);
                    break;
                case TRANSACTION_renderEnd:
                    renderEnd(data.readString());
                    break;
                // Only TRANSACTION_renderError reaches this default, because the range check has
                // already sent every other unknown code away.
                default:
                    renderError();
                    break;
            }
            // Writes the no-exception marker that reply.readException() on the proxy side expects
            // before it returns.
            reply.writeNoException();
            return true;
        }

        private static final class Proxy implements IRender {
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
                    // Flags 0 make this a two-way call, so the caller blocks until the receiving
                    // method returns; readException rethrows an exception the other side wrote
                    // into the reply.
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both Parcels go back to the pool even when transact throws, so the data
                    // Parcel belongs to call() and must not be used by the caller afterwards.
                    reply.recycle();
                    data.recycle();
                }
            }

            private static Parcel start() {
                Parcel data = Parcel.obtain();
                // The interface token goes first, because Stub.onTransact reads it with
                // enforceInterface before reading any argument.
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void renderProgress(boolean scanDone, int pageIndex) throws RemoteException {
                Parcel data = start();
                data.writeInt(scanDone ? 1 : 0);
                data.writeInt(pageIndex);
                call(TRANSACTION_renderProgress, data);
            }

            @Override
            public void renderDidFinishPage(int pageIndex, String path, boolean isPreview) throws RemoteException {
                Parcel data = start();
                data.writeInt(pageIndex);
                data.writeString(path);
                data.writeInt(isPreview ? 1 : 0);
                call(TRANSACTION_renderDidFinishPage, data);
            }

            @Override
            public void renderEnd(String path) throws RemoteException {
                Parcel data = start();
                data.writeString(path);
                call(TRANSACTION_renderEnd, data);
            }

            @Override
            public void renderError() throws RemoteException {
                // renderError carries no arguments beyond the interface token.
                call(TRANSACTION_renderError, start());
            }
        }
    }
}
