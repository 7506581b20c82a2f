package cn.norvavio.moffice.sdk.api.vip.convert;

import android.app.Activity;
import android.net.Uri;

import cn.norvavio.moffice.sdk.api.callback.ResultCallback;
import cn.norvavio.moffice.service.work.pdfconverter.PDFConverterService;

/**
 * pdf转换相关接口
 */
public interface PdfConvertApi {
    /**
     * 获取 PDFConverterService
     * @return PDFConverterService
     * @throws Exception
     */
    PDFConverterService getPdfConverterService(Activity wpsActivity) throws Exception;

    /**
     * 转换为pdf
     */
    void convertToPdf(Activity activity, Uri like, ResultCallback<Uri> resultCallback);
}
