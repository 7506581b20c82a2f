/*
 * Sends HTTP requests to a fixed printer address to configure and query its Wi-Fi link. The GET
 * method reads a JSON status object and reduces it to an integer code, and it records the reported
 * Bonjour name and SSID in CommonVariables. The POST method sends a two-level JSON setup request
 * and returns the HTTP status, or 0 on any exception. Each call builds its own DefaultHttpClient
 * and shuts down its connection manager in finally.
 */
package com.pt.mobileapp.presenter.utility;

import android.util.Log;

import com.pt.mobileapp.bean.commonbean.CommonVariables;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.json.JSONObject;

public class HttpUtil {

	/**
	 * Hold the response and entity of the most recent GET. The instance fields are overwritten on
	 * every call.
	 */
	private HttpResponse mHttpResponse = null;
	
	private HttpEntity mHttpEntity = null;
	
	String httpPostURL = "http://192.168.223.1/WifiControlbyAPP"; // 上传信息到打印机
	
	String httpGetUrl = "http://192.168.223.1/WifiConnectionStatus";
	
	String result;
	
	/**
	 * Returns 1 if the printer is on pTargetWiFiSsid, 0 if it is connected to another SSID, and a
	 * negative code for each failure reason. Any exception returns -6, including a timeout,
	 * invalid JSON or a missing key.
	 */
	public int httpGetrRequest(String pTargetWiFiSsid) {
       
        HttpGet httpGet = new HttpGet(httpGetUrl);
 
        // A new client per call, released in finally, so no connection is kept between calls.
        HttpClient httpClient = new DefaultHttpClient();
        
        String mGetCode = "";
		
        String mGetOwner = "";
        	
        String mGetStatus = "";
        	
        String mGetReason = "";
        	
        String mGetParameterSSID = "";
        
        String mBonjourName = null;
        
        try {
            //设置GET请求的最大超时时间为6秒
            httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 6000);
            // SO_TIMEOUT limits the wait for data after connecting, while CONNECTION_TIMEOUT
            // limits the connect itself; both are 6000 ms.
            httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 6000);
 
            //开始向服务器请求数据
            mHttpResponse = httpClient.execute(httpGet);
            //获得响应消息实体
            mHttpEntity = mHttpResponse.getEntity();
            //从服务器接收客户端请求的回复
            InputStream is = mHttpEntity.getContent();
            //创建一个BufferedReader缓冲对象
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = "";
            // Line breaks are dropped when the body is joined, which does not affect JSON parsing.
            result = "";
            while((line = reader.readLine()) != null)
            {
            	//拼接得到完整的内容，只要解析result即可
                result += line;
            }
  
            Log.i("HttpUtil" , "result :" + result);
            
            JSONObject jsonObj = new JSONObject(result);
            // getString throws when a key is absent, so a reply missing code, owner, status,
            // reason or parameter.ssid ends in the -6 path.
            mGetCode = jsonObj.getString("code");
            mGetOwner = jsonObj.getString("owner");
            mGetStatus = jsonObj.getString("status");
            mGetReason = jsonObj.getString("reason");
            
            // bonjour_name is optional. When it is absent, gBonjourName is overwritten with null.
            if(jsonObj.has("bonjour_name")){
            	mBonjourName = jsonObj.getString("bonjour_name");
            }
            
            JSONObject jsonParReObj = jsonObj.getJSONObject("parameter");
            mGetParameterSSID =  jsonParReObj.getString("ssid");
            
            CommonVariables.gBonjourName = mBonjourName;
            
            Log.i("HttpUtil" , "mGetCode: " + mGetCode + "  mGetOwner: " + mGetOwner
            		+ "  mGetStatus: " + mGetStatus + "  mGetReason: " + mGetReason + "  mBonjourName: " + mBonjourName
            		+ "  mGetParameterSSID: " + mGetParameterSSID);
          
            if(mGetStatus.equals("connected")){  //WiFi连接
            	
            	Log.i("HttpUtil" , "打印機成功連接到所在WiFi網絡");
            	
            	// Exact, case-sensitive SSID match. On a mismatch, the SSID the printer is
            	// actually on is stored globally.
            	if (mGetParameterSSID.equals(pTargetWiFiSsid)) { //配置地址的wifi
            		
            		Log.i("HttpUtil" , "打印機成功連接到想要連接的網絡WiFi網絡");
            		return 1;
				}else{//当前有线或者WiFi
					
					Log.i("HttpUtil" , "打印機已連接，但未成功連接到想要連接的網絡WiFi網絡");
					CommonVariables.gPrinterConnectedSSID = mGetParameterSSID;
					return 0;
				}
            }else{
            	// Maps the reason text to a code: "none" gives -1, "auth failed" -2, "connect
            	// timeout" -3, "comfirm timeout" -4, "wired connected" -7, and any other text -5.
            	if(mGetReason.equals("none")){
            		return -1;
            	}else if (mGetReason.equals("auth failed")) { // 密码错误 
            		return -2;
				}else if (mGetReason.equals("connect timeout")) { // 打印机连接超时
					return -3;
				}else if (mGetReason.equals("comfirm timeout")) {
					return -4;
				}else if (mGetReason.equals("wired connected")) {
					return -7;
				}else{
					return -5;
				}
            }
		} catch (Exception e) {
			e.printStackTrace();
			return -6;
		} finally {
			Log.i("HttpUtil" , "释放连接");
			// Runs after every return above, releasing the connections of this call's client.
			httpClient.getConnectionManager().shutdown();
		}
    }
	
	/**
	 * Returns the HTTP status code, 200 on success, or 0 if building or sending the request
	 * throws.
	 */
	public int httpPostRequest(String paOwner,String paAction,String paSsid,
					String paSec_mode,String pPassWord,String pDo_directly,String pPrinter_confirm) { //Post同步请求
 
        //创建HttpPost对象
        HttpPost httpPost = new HttpPost(httpPostURL);
          
        //创建客户端，执行请求，获取服务器发还的相应对象
        HttpClient httpClient = new DefaultHttpClient();
        try {
        	// Body shape: {"code":2001,"request":{owner, action, ssid, sec_mode, password,
        	// do_directly, printer_confirm}}, sent UTF-8 encoded.
        	JSONObject jsonObj=new JSONObject();
    		 
    		 //key
    		 jsonObj.put("code", 2001);
    		 //上传的是两层的JSONObject对象
    		JSONObject jsonPar=new JSONObject();
    		
    		jsonPar.put("owner", paOwner);
    		jsonPar.put("action", paAction);
    		jsonPar.put("ssid", paSsid);                                  
    		jsonPar.put("sec_mode", paSec_mode);       
    		jsonPar.put("password", pPassWord);            
    		jsonPar.put("do_directly", pDo_directly);    
    		jsonPar.put("printer_confirm", pPrinter_confirm);
    		
    		jsonObj.put("request", jsonPar);
    		
    		// 不记录密码
    		Log.i("HttpUtil" , "para   : ssid=" + paSsid + "  action=" + paAction);
    		
            //配置数据给HttpPost
            //设置参数的编码
            httpPost.setEntity(new StringEntity(jsonObj.toString(),"utf-8"));
            
            Log.i("HttpUtil" , "execute "  );
            HttpResponse response;
			try {
				// A network failure or timeout here is caught just below and returns 0, so callers
				// cannot tell it apart from a JSON build error.
				response = httpClient.execute(httpPost);
				Log.i("HttpUtil" , "in "  );
				//收到服务器发送过来的响应
	            if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
	            	//发送成功
	            	Log.i("HttpUtil" , "发送成功"  );
	                return response.getStatusLine().getStatusCode();
	            }else {
	            	Log.i("HttpUtil" , response.getStatusLine().getStatusCode() + "");
	        	
	                return response.getStatusLine().getStatusCode();
	            }
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
        }catch(Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
        	Log.i("HttpUtil" , "释放连接");
        	httpClient.getConnectionManager().shutdown();
        }
 
    }
 
}
