/*
 * Checks an app's licence through two layers of RSA-decrypted JSON. A bundled asset decrypts to a
 * list of entries, each pairing a package pattern with a further encrypted record. The record of
 * the first entry that matches this app's package is decrypted and checked for its time window,
 * its package, the app's signature hash, and the key and secret. VerifyTask does all of this in
 * doInBackground and returns either Boolean.TRUE or an Exception object rather than throwing.
 * onPostExecute turns that value into a success or failure message on the caller's callback. On
 * success, a record holding a func object also sets the global ready flag.
 */
package license;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.SignatureException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.logging.SelteMexLogger;
import cn.norvavio.moffice.sdk.module_communication.bean.WpsCallback;
import validation.LicenseValidator;
import wps.sdk.WpsState;

/**
 * Each validate call starts a new VerifyTask, so separate checks run independently apart from the
 * global ready flag they may set.
 */
public final class LicenseChecker implements LicenseValidator {

    public static volatile LicenseChecker instance;

    /**
     * Checks the licence asset against this app and the given key and secret, off the main
     * thread; the outcome reaches callback on the main thread.
     */
    @Override
    public void validate(Context context, String appKey, String appSecret, WpsCallback callback) {
        new VerifyTask(context, appKey, appSecret, new CallbackHolder(callback)).execute();
    }

    /**
     * Pairs a still-encrypted record with the package pattern it applies to; both come from one
     * entry of the decrypted licence list.
     */
    public static class AppInfo {
        public String encryptedSign;
        public String packagePattern;
    }

    public static final class VerifiedAppInfo extends AppInfo {
        public VerifiedAppInfo(String sign, String packagePattern) {
            this.encryptedSign = sign;
            this.packagePattern = packagePattern;
        }
    }

    /**
     * This interface has no methods, and onPostExecute casts the listener to CallbackHolder to
     * reach the callback, so any listener given to VerifyTask must be a CallbackHolder.
     */
    public interface ResultCallback2 {

    }

    /**
     * The background result is Boolean.TRUE on success or the Exception that describes the
     * failure.
     */
    public static final class VerifyTask extends AsyncTask<Void, Void, Object> {

        public Context context;
        public ResultCallback2 listener;
        public String appKey;
        public String appSecret;

        public VerifyTask(Context context, String appKey, String appSecret, ResultCallback2 listener) {
            // Keeps the application context, so the task does not hold on to a shorter-lived
            // caller context while it runs.
            this.context = context.getApplicationContext();
            this.listener = listener;
            this.appKey = appKey;
            this.appSecret = appSecret;
        }

        @Override
        public final Object doInBackground(Void... args) {

            try {
                AppInfo verifiedSign = null;
                // Reads the asset text, RSA-decrypts it and parses the entry list; each stage can
                // throw, and the catch below turns any exception into the result.
                ArrayList<AppInfo> applications = parseSignData(RsaDecryptor.decrypt(readLicenseFile(context)));
                // The first entry whose pattern matches this package wins, and later entries are
                // never examined.
                for (int i = 0; i < applications.size(); i++) {
                    AppInfo data = applications.get(i);
                    if (data != null) {
                        if (this.matchesPackage(data.packagePattern, context.getPackageName())) {
                            verifiedSign = data;
                            break;
                        }
                    }
                }
                if (verifiedSign == null) {
                    return new Exception("sign error: appkey is not valid");
                } else {
                    // The chosen entry's app_id value is itself RSA-encrypted Base64, and it
                    // decrypts to the JSON record checked below.
                    String signResult = RsaDecryptor.decrypt(verifiedSign.encryptedSign);
                    if (TextUtils.isEmpty(signResult)) {
                        return new Exception("sign error: RSA error");
                    }
                    JSONObject jsonSign = new JSONObject(signResult);

                    jsonSign.optString("app_id");
                    String package_name = jsonSign.optString("package_name");
                    String app_key = jsonSign.optString("app_key");
                    String app_secret = jsonSign.optString("app_secret");
                    String app_SHA = jsonSign.optString("app_SHA256");
                    String effect_time = jsonSign.optString("effect_time");
                    String expiry_time = jsonSign.optString("expiry_time");
                    JSONObject plugInfo =  jsonSign.optJSONObject("func");

                    // Both fields are required; optString returns an empty string for a missing
                    // field, which fails these checks.
                    if (TextUtils.isEmpty(app_SHA)) {
                        return new Exception ("sign error: app_SHA is not valid");
                    } else if (TextUtils.isEmpty(effect_time)) {
                        return new Exception ("sign error: effect_time is not valid");
                    } else {
                        long effectTime = parseDate(effect_time);
                        if (effectTime < 0) {
                            return new Exception ("sign error: effect_time is not valid");
                        } else if (effectTime >= System.currentTimeMillis()) {
                            return new Exception ("sign error: effect_time is not valid, effect_time is :" + effect_time);
                        } else if (!(TextUtils.isEmpty(expiry_time) || parseDate(expiry_time) > System.currentTimeMillis())) {
                            return new Exception ("sign error: expiry_time is not valid, expiry_time is : " + expiry_time);
                        } else {
                            // The inner record carries its own package pattern, which is matched
                            // again separately from the outer entry's pattern.
                            if (matchesPackage(package_name, context.getPackageName())) {
                                String appSigns = SignatureUtil.getSignatureSha256(context);
                                SelteMexLogger.logDebug("app_SHA=" + app_SHA);
                                SelteMexLogger.logDebug("appSigns=" + appSigns);
                                SelteMexLogger.logDebug("appKey=" + appKey);
                                SelteMexLogger.logDebug("app_key=" + app_key);
                                // All three must match exactly; since a missing field reads as an
                                // empty string, a record without app_secret passes only for an
                                // empty appSecret argument.
                                if (TextUtils.equals(app_SHA, appSigns) && TextUtils.equals(app_key, appKey) && TextUtils.equals(app_secret, appSecret)) {
                                    // Without a func object the ready flag is left as it was;
                                    // optBoolean returns false when EnableConvertPdf is absent,
                                    // which clears the flag.
                                    if (plugInfo != null){
                                        SelteMexLogger.logDebug("func=" + plugInfo);
                                        boolean enableConvertPdf = plugInfo.optBoolean("EnableConvertPdf");
                                        WpsState.ready = enableConvertPdf;

                                    }
                                } else {
                                    return new Exception ("sign error: appkey is not valid, please check!");
                                }
                            } else {
                                return new Exception ("sign error: service check packageName is not valid");
                            }
                        }
                    }
                    return Boolean.TRUE;
                }
            } catch (Exception e) {
                // Exceptions are returned rather than rethrown, so onPostExecute can report them
                // through the callback.
                return e;
            }
        }

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            // doInBackground never returns null, so when a listener is set the callback gets
            // exactly one call.
            if (result != null && listener != null) {
                if (result instanceof NetworkErrorException) {
                    NetworkErrorException error = (NetworkErrorException) result;
                    ((CallbackHolder) listener).callback.onFailed("NetworkErrorException:" + error.getMessage());
                } else if (result instanceof Exception) {
                    // Other exceptions are wrapped, and the wrapper's message is the cause's
                    // toString, e.g. "SignatureException:java.lang.Exception: sign error: appkey
                    // is not valid".
                    SignatureException exception = new SignatureException((Exception) result);
                    ((CallbackHolder) listener).callback.onFailed("SignatureException:" + exception.getMessage());
                } else {
                    ((CallbackHolder) listener).callback.onSuccess("success");
                }
            }
        }

        /**
         * Returns epoch milliseconds for a "yyyy-MM-dd HH:mm:ss" string read in the device's
         * default time zone, or -1 when the string is empty.
         */
        public final long parseDate(String date) {
            if (TextUtils.isEmpty(date)) {
                return -1;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Parsing stops where the pattern ends, so trailing text is ignored; lenient mode, the
            // default, rolls out-of-range fields over instead of rejecting them.
            return format.parse(date, new ParsePosition(0)).getTime();
        }

        /**
         * Returns the asset's lines joined without separators, so Base64 wrapped over several
         * lines comes back as one string; returns null on any read failure.
         */
        public final String readLicenseFile(Context context) {

            try {
                InputStream in = context.getAssets().open("wps_sdk_licence");
                InputStreamReader inputStreamRead = new InputStreamReader(in, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamRead);
                StringBuilder data = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    data.append(line);
                }
                in.close();
                inputStreamRead.close();
                bufferedReader.close();
                return data.toString();
            } catch (Exception e) {
            }
            return null;
        }

        // Accepts an exact name, "prefix.**" (any name starting with prefix)
        // or "prefix.*" (prefix itself or a name directly below it)
        public final boolean matchesPackage(String pattern, String packageName) {
            if (TextUtils.isEmpty(pattern)) {
                return false;
            }
            if (TextUtils.equals(pattern, packageName)) {
                return true;
            }
            // For example, "com.a.**" accepts "com.a.b.c" because "com.a.b.c" starts with "com.a".
            if (pattern.endsWith(".**")) {
                String p = pattern.substring(0, pattern.length() - 3);
                return packageName.startsWith(p);
            }
            if (pattern.endsWith(".*")) {
                String p = pattern.substring(0, pattern.length() - 2);
                if (TextUtils.equals(p, packageName)) {
                    return true;
                } else {
                    // For "com.a.*", the name "com.a.b" cuts back at its last dot to "com.a" and
                    // matches, but "com.a.b.c" cuts back to "com.a.b" and does not.
                    int index = packageName.lastIndexOf(".");
                    return index > 0 && TextUtils.equals(p, packageName.substring(0, index));
                }
            }
            return false;
        }

        /**
         * Expects a top-level object with a numeric status of 0 and an optional data array; getInt
         * throws if status is missing, and a missing array yields an empty list.
         */
        public final ArrayList<AppInfo> parseSignData(String signData) throws Exception {

            if (TextUtils.isEmpty(signData)) {

                throw new Exception("sign error, sign data is null");

            }
            JSONObject jsonObj = new JSONObject(signData);
            JSONArray array = jsonObj.optJSONArray("data");
            int statis = jsonObj.getInt("status");

            if (statis != 0) {

                throw new Exception("sign error, data status is not ok");
            }
            ArrayList<AppInfo> applications = new ArrayList<AppInfo>();
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject jObj = array.optJSONObject(i);
                if (jObj != null) {
                    String packageName = jObj.optString("package_name");
                    // app_id holds the encrypted record that doInBackground decrypts later;
                    // entries lacking either field are left out.
                    String sign = jObj.optString("app_id");
                    if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(sign)) {
                        VerifiedAppInfo d = new VerifiedAppInfo(sign, packageName);
                        applications.add(d);
                    }
                }
            }
            return applications;
        }
    }
}
