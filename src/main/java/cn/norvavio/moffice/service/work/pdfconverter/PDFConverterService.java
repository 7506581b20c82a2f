package cn.norvavio.moffice.service.work.pdfconverter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of the office app's PDF converter service (bound by PdfServiceHelper).
 */
public interface PDFConverterService extends IInterface {

    String DESCRIPTOR = "cn.norvavio.moffice.service.work.pdfconverter.PDFConverterService";

    abstract class Stub extends Binder implements PDFConverterService {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local implementation when the binder lives in this process, otherwise a proxy over
         * the remote binder.
         */
        public static PDFConverterService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PDFConverterService) {
                return (PDFConverterService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements PDFConverterService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
