/*
 * Builds the LLD loader objects for print, scan, fax and SM, with one static factory for each.
 * Every factory logs entry, calls the loader's constructor, logs success and returns the object.
 * If the constructor throws an Exception, the factory logs the failure, prints the stack trace and
 * returns null, so callers must check for null before use. The four methods share no state and can
 * be called in any order.
 */
package com.pt.mobileapp.presenter.commonfunction;

import com.pt.mobileapp.jnilib.LoadFaxLLD;
import com.pt.mobileapp.jnilib.LoadPrintLLD;
import com.pt.mobileapp.jnilib.LoadSMLLD;
import com.pt.mobileapp.jnilib.LoadScanLLD;
import com.pt.mobileapp.presenter.log.PrintLogCat;

public class CommonLoadLLD {
	
	 public static LoadPrintLLD loadPrintLLD(){
    	LoadPrintLLD loadPrintLLD;
    	try{
        	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");
	        loadPrintLLD = new LoadPrintLLD();
	        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"加载Print LLD库文件 成功.");
	        return loadPrintLLD;
    	} catch (Exception e) {
    		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"加载Print LLD库文件 失败...(catch)退出.....");
    		e.printStackTrace();
    		// null is the only failure signal; the exception itself goes no further than the log
    		// and the stack trace.
    		return null;
    	} 
	}
	
	public static LoadScanLLD loadScanLLD(){
    	LoadScanLLD loadScanLLD;
    	try{
        	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");
        	loadScanLLD = new LoadScanLLD();
	        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"加载Scan LLD库文件 成功.");
	        return loadScanLLD;
    	} catch (Exception e) {
    		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"加载Scan LLD库文件 失败...(catch)退出.....");
    		e.printStackTrace();
    		return null;
    	} 
	}
	
	public static LoadFaxLLD loadFaxLLD(){
    	LoadFaxLLD loadFaxLLD;
    	try{
        	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");
        	loadFaxLLD = new LoadFaxLLD();
	        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"加载Fax LLD库文件 成功.");
	        return loadFaxLLD;
    	} catch (Exception e) {
    		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"加载Fax LLD库文件 失败...(catch)退出.....");
    		e.printStackTrace();
    		return null;
    	}
	}
	
	public static LoadSMLLD loadSMLLD(){
    	LoadSMLLD loadSMLLD;
    	try{
        	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");
        	loadSMLLD = new LoadSMLLD();
	        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"加载Sm LLD库文件 成功.");
	        return loadSMLLD;
    	} catch (Exception e) {
    		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"加载Sm LLD库文件 失败...(catch)退出.....");
    		e.printStackTrace();
    		return null;
    	}
	}
}
