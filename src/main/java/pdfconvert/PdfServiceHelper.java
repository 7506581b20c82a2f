/*
 * Gets a PDFConverterService binder from a service in WpsState.wpsPackage and caches it in a
 * static field that the static serviceConnection fills in. On a first call it starts the pre-start
 * activity if that resolves, then tries bindService up to 10 times 500 ms apart. It then blocks up
 * to 10 seconds on connectLatch until a connection callback sets the field. Later calls return the
 * cached binder until onServiceDisconnected clears it. ServiceConnection callbacks come on the
 * main thread, so a caller blocking that thread waits out the full timeout.
 */
package pdfconvert;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import cn.norvavio.moffice.service.work.pdfconverter.PDFConverterService;

import app.log.LogMessageBuilder;
import app.logging.SelteMexLogger;
import wps.sdk.WpsIntentBuilder;
import wps.sdk.WpsState;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class PdfServiceHelper {

    /**
     * Created for each binding attempt and counted down by either callback. It is set to null when
     * getPdfConverterService finishes, so late callbacks skip the countDown.
     */
    public static CountDownLatch connectLatch;
    public static PDFConverterService pdfConverterService;

    public static PDFConverterService getPdfConverterService(Activity activity) throws Exception {
        PDFConverterService pdfConverterService;
        if (PdfServiceHelper.pdfConverterService != null) {
            pdfConverterService = PdfServiceHelper.pdfConverterService;
        } else {
            SelteMexLogger.logDebug("PdfHelper getPdfConverterService bindPdfConvertService...");
            // A count of 1 lets the first callback, whether connect or disconnect, release the
            // wait.
            connectLatch = new CountDownLatch(1);

            // In the worst case there are 10 failed tries, each followed by a 500 ms sleep, so
            // about 5 s, plus up to 10 s in await.
            int bindTryCount = 10;
            int bindTrySleepTime = 500;//毫秒
            String wpsPackageName = WpsState.wpsPackage;
            SelteMexLogger.logDebug("bindPdfConvertService start DevStartAppActivity action=cn.norvavio.moffice.service.lite.work.exportpdf.action");
            Intent preStartIntent = WpsIntentBuilder.createOpenIntent(activity, "aio_conver_pdf_service");
            preStartIntent.setClassName(WpsState.wpsPackage, "cn.norvavio.moffice.common.sdk.SdkPreStartActivity");
            preStartIntent.setPackage(WpsState.wpsPackage);
            preStartIntent.setAction("cn.norvavio.moffice.action_wps_sdk_open");
            preStartIntent.addCategory("android.intent.category.DEFAULT");
            preStartIntent.setAction("cn.norvavio.moffice.service.lite.work.exportpdf.action");
            ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(preStartIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // The activity is started only if it resolves, so a missing activity does not throw
            // ActivityNotFoundException.
            if (null != resolveInfo) {
                activity.startActivity(preStartIntent);
            }

            Intent intent = WpsIntentBuilder.createOpenIntent(activity, "aio_conver_pdf_service");
            intent.setAction("cn.norvavio.moffice.service.lite.work.exportpdf.action");
            boolean bindSuccess = false;
            ComponentName componentNameNew = new ComponentName(wpsPackageName, "cn.norvavio.moffice.service.lite.work.exportpdf.NewPdfConverterLiteService");
            intent.setComponent(componentNameNew);

            intent.setPackage(wpsPackageName);
            if (null != WpsState.ready && WpsState.ready) {
                intent.putExtra("EnableConvertPdf", true);
            }
            // Post-decrement runs the loop with counts 10 down to 1, which is exactly 10 bind
            // attempts.
            while (bindTryCount-- > 0) {
                bindSuccess = activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE | 0x200);
                SelteMexLogger.logDebug("bindOfficeService bindService" +
                        " intent： " + intent +
                        " bindOk=" + bindSuccess);
                if (bindSuccess) {
                    break;
                }
                try {
                    Thread.sleep(bindTrySleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            if (!bindSuccess) {
                SelteMexLogger.logDebug("服务绑定失败！请先安装WPS");
                activity.unbindService(serviceConnection);
            }
            // The return value of await is ignored. After a timeout the field can still be null,
            // and that null is returned.
            connectLatch.await(10, TimeUnit.SECONDS);
            pdfConverterService = PdfServiceHelper.pdfConverterService;
        }
        SelteMexLogger.logDebug(LogMessageBuilder.create("PdfHelper getPdfConverterService bindPdfConvertService finish: pdfConverterService=")
                .append(pdfConverterService).toString());
        connectLatch = null;
        return pdfConverterService;
    }

    public static ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Writing the static field here is how the binder reaches the thread waiting in
            // getPdfConverterService.
            pdfConverterService = cn.norvavio.moffice.service.work.pdfconverter.PDFConverterService.Stub.asInterface(service);
            SelteMexLogger.logDebug("PdfHelper PDFConverterService service connected");
            if (connectLatch != null) {
                connectLatch.countDown();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the cache makes the next call bind again. It also releases a waiting
            // caller, which then gets null.
            pdfConverterService = null;
            SelteMexLogger.logDebug("PdfHelper PDFConverterService service disconnected");
            if (connectLatch != null) {
                connectLatch.countDown();
            }
        }
    };
}
