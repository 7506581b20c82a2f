/*
 * Connects an activity request to the PDF conversion. request() takes the file uri from the
 * hosting activity's intent and starts the conversion through ConvertPdfAssistant.
 * onActivityResult() decodes the returned extras into a Result. Both report through the same
 * callback, and request() reports only failures, because a successful launch finishes in
 * onActivityResult. Every outcome there becomes either code 0 with the output uri as data or code
 * -1 with a message.
 */
package pdfconvert;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.norvavio.moffice.sdk.api.bean.Result;
import cn.norvavio.moffice.sdk.api.callback.ResultCallback;
import cn.norvavio.moffice.sdk.api_impl.activity.ActivityRequestProxy;

import convertdata.ConvertFileData;
import app.logging.SelteMexLogger;
import mimetype.MimeUtils;

import java.util.List;

public final class PdfConvertProxy implements ActivityRequestProxy {

    public final ResultCallback callback;

    public PdfConvertProxy(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        Result result = new Result();
        SelteMexLogger.logDebug("PdfConvertApiImpl convertPdf onActivityResult:" + data + " callback=" + this.callback);
        try {
            if (data != null) {
                Bundle bundle = data.getExtras();
                SelteMexLogger.logDebug("PdfConvertApiImpl onActivityResult:bundle= " + bundle);
                // If the result intent has no extras, bundle is null, this call throws, and the
                // catch below turns that into code -1.
                int convertCode = bundle.getInt("convert_result_code");
                // 11000 is the success value checked both for the whole conversion and for the
                // single item.
                if (convertCode == 11000) {
                    if (bundle.containsKey("out_list")) {
                        List<Bundle> out_list = bundle.getParcelableArrayList("out_list");
                        if (out_list != null && out_list.size() > 0) {
                            // Only the first entry is read, matching the single input that
                            // ConvertPdfAssistant sends.
                            Bundle fileData = out_list.get(0);
                            int itemCode = fileData.getInt("convert_item_result_code");
                            if (itemCode == 11000) {
                                Uri targetUri = fileData.getParcelable("output_file_uri");
                                result.code = 0;
                                result.msg = "success";
                                result.data = targetUri;
                            } else {
                                result.code = -1;
                                result.msg = "转换失败： " + itemCode;
                            }
                        } else {
                            result.code = -1;
                            result.msg = "未返回 RESULT_LIST";
                        }
                    } else {
                        result.code = -1;
                        result.msg = "未返回 RESULT_LIST";
                    }
                } else {
                    result.code = -1;
                    result.msg = "转换失败： " + convertCode;
                }
            } else {
                result.code = -1;
                result.msg = "convert fail data is null";
            }

        } catch (Exception e) {
            // Any exception in the decoding, such as a missing extras bundle, ends up here as code
            // -1 with the exception text.
            result.code = -1;
            result.msg = "convert fail exception:" + e;
        }

        if (this.callback != null) {
            this.callback.onCallback(result);
        }
    }

    @Override
    public final void request(Activity activity, int requestCode) {

        String message;
        Result ret;
        try {
            Intent intent = activity.getIntent();
            Uri uri = intent.getData();
            SelteMexLogger.logDebug("PdfConvertApiImpl uri=" + uri);
            ConvertFileData data = new ConvertFileData();
            data.uri = uri;
            // If the activity intent has no data, uri is null and toString throws, so the catch
            // reports code -1.
            data.mimeType = MimeUtils.getMimeType(uri.toString());
            data.scaleMode = "no_scale";
            ret = ConvertPdfAssistant.convertPdf(activity, data, requestCode);
            SelteMexLogger.logDebug("PdfConvertApiImpl ret=" + ret);
            // A nonzero code (501, 502 or a failed launch) is reported at once. Code 0 means the
            // launch went through, and the final Result arrives later through onActivityResult
            // with the same requestCode.
            if (ret.code != 0) {
                this.callback.onCallback(ret);
            }
            return;
        } catch (Exception e) {
            message = "PdfConvertApiImpl startConvertPdf error=" + e;
        }
        // Reached only from the catch above, because the try always returns.
        SelteMexLogger.logDebug(message);
        ret = new Result();
        ret.code = -1;
        ret.msg =  message;
        if (this.callback != null) {
            this.callback.onCallback(ret);
        }
    }
}
