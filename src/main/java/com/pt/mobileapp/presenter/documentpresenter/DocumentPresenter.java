/*
 * Finds office, PDF and text documents under two roots and keeps them in shared per-type lists in
 * CommonVariables: the path from FileUtils.getExtendedMemoryPath and the primary external storage
 * directory. It then filters those lists by a name fragment into gSearchFileList. A full scan
 * (getSearchDocument, then searchDocument) rebuilds all five lists with a breadth-first walk. A
 * typed scan (getSearchDocuments, then searchDocumentsByTypes, then searchDocumentByRecursive)
 * updates a copy of one list, gTempFileRefreshList, adding newly found files and dropping vanished
 * ones. Both scans report progress through CommonVariables.gSearchFileStatus, which is 0 once a
 * public wrapper returns, and updateView spins until it reads 0. The name filters only read the
 * lists, so they see whatever the last scan left there.
 */
package com.pt.mobileapp.presenter.documentpresenter;

import android.content.Context;
import android.os.Environment;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.FileUtils;
import com.pt.mobileapp.view.demo.ITextActivity;
import com.xinlan.imageeditlibrary.editimage.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Holds only a context and a view reference; every result goes into static fields of
 * CommonVariables, so all instances read and write the same lists and status value.
 */
public class DocumentPresenter {
	/**
	 * Handed to FileUtils.getExtendedMemoryPath by both scans to locate the extended-memory root;
	 * it stays null when the no-argument constructor is used.
	 */
	private Context mContext = null;                                          // 设置上下文语境
	/**
	 * Read only by updateView; it is null unless the two-argument constructor was used.
	 */
	private ITextActivity mTextActivity = null;                               // 设置调用对象

    /**
     * 默认构造函数
     */
	public DocumentPresenter(){
		
	}

    /**
     * 构造函数
     * @param context 上下文语境
     */
	public DocumentPresenter(Context context){
		// Enough for both scans, which need the context but never touch the activity.
		this.mContext = context;
	}

    /**
     * 构造函数
     * @param context 上下文语境
     * @param activity 调用对象
     */
	public DocumentPresenter(Context context,ITextActivity activity){
		this.mContext = context;
		// Needed only if updateView is to push results to the screen.
		this.mTextActivity = activity;
	}
	
    /**
     * 获取全盘搜索文档列表
     */
    public boolean getSearchDocument(){
       // Returns true whenever searchDocument returns, because that method catches every Exception
       // itself; false comes only from a throw in the logging or timing steps here.
       try{
           /** 正常Enter */
           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...", "log_print_ui_documentmanager");
		
		   // 计算时间开始标志
           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"全盘搜索文档 计时开始", "log_print_ui_documentmanager");
           long loadlTime = System.currentTimeMillis();                           // 获取加载开始时间
           Date loadDate = new Date(loadlTime);                                   // 时间转日期
		   // Status 1 marks a scan in progress. searchDocument moves it to 2 for each directory
		   // and to 3 when it ends, and the reset to 0 below is the value updateView waits for.
		   CommonVariables.gSearchFileStatus = 1;
		   searchDocument();                                                      // 搜索符合要求的文档
		   // Runs even after a failed walk, because searchDocument swallows its exceptions, so 0
		   // means the scan has finished, not that it succeeded.
		   CommonVariables.gSearchFileStatus = 0;

		   // 计算时间结束标志
		   long refreshTime = System.currentTimeMillis();                         // 获取开始转换时间
           Date refreshDate = new Date(refreshTime);                              // 时间转日期 
		   // Elapsed milliseconds: a start of 1000 and an end of 1450 give 450. The Date objects
		   // return the same longs they were built from, so the result equals refreshTime minus
		   // loadlTime.
		   long loadingTime = refreshDate.getTime() - loadDate.getTime();         // 获取加载花费时间
           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"全盘搜索文档(转换时间:"+loadingTime+" 毫秒 计时结束", "log_print_ui_documentmanager");
           /** 正常Exit作为正常结束记录结束标志！！！ */
           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...","log_print_ui_documentmanager");
		   return true;
       }catch(Exception e){
           /** 异常catch Exit作为异常结束记录结束标志！！！ */
           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)Exit...","log_print_ui_documentmanager");
           e.printStackTrace();
           return false;
       }
	}

    /**
     * 获取指定文档类型搜索列表
     * @param documentType DOC:0 PPT:1 XLS:2 PDF:3 TXT:4
     * @return SUCCESS:true FAILURE:false
     */
    public boolean getSearchDocuments(int documentType){
       // Any documentType outside 0 to 4 matches no case, so documentTypes stays null; the list
       // copy then throws a NullPointerException, which the catch turns into false.
       try{
		   // 初始化参数
           String fileTypes[] = null;                                             // 文件类型定义
           List<Map<String, String>> documentTypes = null;                        // 文档类型列表

           // Each case pairs the extensions given to the commons-io search, written without dots,
           // with the shared list that seeds the refresh. For example, type 2 searches for xls and
           // xlsx and starts from gXLSFileList.
           switch (documentType){
               case 0:
                   fileTypes = new String[]{"doc", "docx"};
                   documentTypes = CommonVariables.gDOCFileList;
                   break;
               case 1:
                   fileTypes = new String[]{"ppt", "pptx"};
                   documentTypes = CommonVariables.gPPTFileList;
                   break;
               case 2:
                   fileTypes = new String[]{"xls", "xlsx"};
                   documentTypes = CommonVariables.gXLSFileList;
                   break;
               case 3:
                   fileTypes = new String[]{"pdf"};
                   documentTypes = CommonVariables.gPDFFileList;
                   break;
               case 4:
                   fileTypes = new String[]{"txt"};
                   documentTypes = CommonVariables.gTXTFileList;
                   break;
           }

           // 获取临时文档列表
            CommonVariables.gTempFileRefreshList = new ArrayList<Map<String,String>>(documentTypes.subList(0,documentTypes.size()));

        /** 正常Enter */
           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_documentmanager");

           // 计算时间开始标志
           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"指定文档类型搜索文档 计时开始", "log_print_ui_documentmanager");
           // Timing works as in getSearchDocument: the difference of two currentTimeMillis
           // readings taken around the search.
           long loadlTime = System.currentTimeMillis();                           // 获取加载开始时间
           Date loadDate = new Date(loadlTime);                                   // 时间转日期

           // The typed search never writes status 2 or 3 itself, so during this call other code
           // sees only 1, and 0 after it.
           CommonVariables.gSearchFileStatus = 1;
		   // The search adds to and removes from gTempFileRefreshList, a new ArrayList holding the
		   // same map objects as the chosen per-type list. The per-type list itself keeps its size
		   // and order after this call.
		   searchDocumentsByTypes(documentType,CommonVariables.gTempFileRefreshList, fileTypes);      // 搜索符合要求的文档
           CommonVariables.gSearchFileStatus = 0;
		
		   // 计算时间结束标志
		   long refreshTime = System.currentTimeMillis();                  // 获取开始转换时间
           Date refreshDate = new Date(refreshTime);                       // 时间转日期 
		   long loadingTime = refreshDate.getTime() - loadDate.getTime();  // 获取加载花费时间
           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"指定文档类型搜索文档(转换时间:"+loadingTime+" 毫秒 计时结束", "log_print_ui_documentmanager");
           /** 正常Exit作为正常结束记录结束标志！！！ */
           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...","log_print_ui_documentmanager");
		   // searchDocumentsByTypes catches failures separately for each root, so an error while
		   // searching still ends here with true.
		   return true;
       }catch(Exception e){
           /** 异常catch Exit作为异常结束记录结束标志！！！ */
           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)Exit...","log_print_ui_documentmanager");
           e.printStackTrace();
           return false;
       }
	}
	
	/**
	 * 从已搜索好的列表中的指定文档列表中筛选出符合要求的文档
	 * @param argument
	 */
	public boolean getSearchDocumentFromArgument(String argument,int documentType){
		// Cases 0 to 4 replace gSearchFileList with matches from one list and report true; none of
		// those methods catches, so an exception from them propagates to the caller. Case 5
		// searches every list and returns its own result. Any other value returns false and leaves
		// gSearchFileList as it was.
		switch (documentType) {
		case 0:                                                                                              // DOC
			getSearchDOC(argument);
			break;
		case 1:                                                                                              // PPT
			getSearchPPT(argument);
			break;
		case 2:                                                                                              // XLS
			getSearchXLS(argument);
			break;
		case 3:                                                                                              // PDF
			getSearchPDF(argument);
			break;
		case 4:                                                                                              // TXT
			getSearchTXT(argument);
			break;
		case 5:                                                                                              // ALL
			return getSearchALLDocumentFromArgument(argument);
		default:
			return false;
		}
		return true;
	}
	
	/**
	 * 从已搜索好的列表中的全部文档列表中筛选出符合要求的文档
	 * @param argument
	 */
	public boolean getSearchALLDocumentFromArgument(String argument){
       // Matches are case-insensitive substring tests on fileName. With argument "Rep", a file
       // named "Q3_report.docx" matches, because both sides are lowercased before contains runs.
       try{
        /** 正常Enter */
           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...", "log_print_ui_documentmanager");
		   //更新搜索框
		   CommonVariables.gSearchFileList = new ArrayList<Map<String,String>>();
			
    	   // Lists are read in the fixed order DOC, PPT, XLS, PDF, TXT, so the results are grouped
    	   // by type in that order and keep each list's own order within a group.
    	   for(int i=0;i<CommonVariables.gDOCFileList.size();i++){
    		   if(CommonVariables.gDOCFileList.get(i).get("fileName").toLowerCase().contains(argument.toLowerCase())){ 
    			   // Each hit is a new map carrying only fileName and filePath, so edits to
    			   // gSearchFileList entries leave the source lists' maps unchanged.
    			   Map<String,String> map = new HashMap<String,String>();
				   map.put("fileName", CommonVariables.gDOCFileList.get(i).get("fileName").toString());
				   map.put("filePath", CommonVariables.gDOCFileList.get(i).get("filePath").toString());
    			   CommonVariables.gSearchFileList.add(map);
			   }
    	   }

    	   for(int i=0;i<CommonVariables.gPPTFileList.size();i++){
    		   if(CommonVariables.gPPTFileList.get(i).get("fileName").toLowerCase().contains(argument.toLowerCase())){ 
    			   Map<String,String> map = new HashMap<String,String>();
				   map.put("fileName", CommonVariables.gPPTFileList.get(i).get("fileName").toString());
				   map.put("filePath", CommonVariables.gPPTFileList.get(i).get("filePath").toString());
    			   CommonVariables.gSearchFileList.add(map);
			   }
    	   }

    	   for(int i=0;i<CommonVariables.gXLSFileList.size();i++){
    		   if(CommonVariables.gXLSFileList.get(i).get("fileName").toLowerCase().contains(argument.toLowerCase())){ 
    			   Map<String,String> map = new HashMap<String,String>();
				   map.put("fileName", CommonVariables.gXLSFileList.get(i).get("fileName").toString());
				   map.put("filePath", CommonVariables.gXLSFileList.get(i).get("filePath").toString());
    			   CommonVariables.gSearchFileList.add(map);
			   }
    	   }

    	   // PDF entries are searched only on API level 21 (Lollipop) and above; on older devices
    	   // PDFs never appear in results, even when the scan has listed them.
    	   if (android.os.Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.LOLLIPOP) {
    		   for(int i=0;i<CommonVariables.gPDFFileList.size();i++){
    			   if(CommonVariables.gPDFFileList.get(i).get("fileName").toLowerCase().contains(argument.toLowerCase())){ 
					   Map<String,String> map = new HashMap<String,String>();
					   map.put("fileName", CommonVariables.gPDFFileList.get(i).get("fileName").toString());
					   map.put("filePath", CommonVariables.gPDFFileList.get(i).get("filePath").toString());
					   CommonVariables.gSearchFileList.add(map);
				   }
    		   }
    	   }

    	   for(int i=0;i<CommonVariables.gTXTFileList.size();i++){
    		   if(CommonVariables.gTXTFileList.get(i).get("fileName").toLowerCase().contains(argument.toLowerCase())){ 
    			   Map<String,String> map = new HashMap<String,String>();
				   map.put("fileName", CommonVariables.gTXTFileList.get(i).get("fileName").toString());
				   map.put("filePath", CommonVariables.gTXTFileList.get(i).get("filePath").toString());
    			   CommonVariables.gSearchFileList.add(map);
			   }
    	   } 
           /** 正常Exit作为正常结束记录结束标志！！！ */
           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...","log_print_ui_documentmanager");
		   // A null argument or an entry without fileName or filePath ends in the catch with
		   // false. gSearchFileList then holds the matches gathered so far, because it was
		   // replaced before the loops.
		   return true;
       }catch(Exception e){
           /** 异常catch Exit作为异常结束记录结束标志！！！ */
           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)Exit...","log_print_ui_documentmanager");
           e.printStackTrace();
           return false;
       }
	}

	/**
	 * get search DOC
	 * @param argument
	 */
	public void getSearchDOC(String argument) {
		//更新搜索框
		CommonVariables.gSearchFileList = new ArrayList<Map<String,String>>();
 		// Same test as the DOC loop in getSearchALLDocumentFromArgument but without a try/catch: a
 		// null argument with a non-empty list, or an entry missing a key, throws to the caller.
 		for(int i=0;i<CommonVariables.gDOCFileList.size();i++){
 			if(CommonVariables.gDOCFileList.get(i).get("fileName").toLowerCase().contains(argument.toLowerCase())){ 
 				Map<String,String> map = new HashMap<String,String>();
				map.put("fileName", CommonVariables.gDOCFileList.get(i).get("fileName").toString());
				map.put("filePath", CommonVariables.gDOCFileList.get(i).get("filePath").toString());
 				CommonVariables.gSearchFileList.add(map);
			}
 		}
	}

	/**
	 * get search PPT
	 * @param argument
	 */
	public void getSearchPPT(String argument) {
		//更新搜索框
 		CommonVariables.gSearchFileList = new ArrayList<Map<String,String>>();
 		// gSearchFileList was replaced just before this loop, so results left by an earlier search
 		// of another type are discarded even when nothing here matches.
 		for(int i=0;i<CommonVariables.gPPTFileList.size();i++){
 			if(CommonVariables.gPPTFileList.get(i).get("fileName").toLowerCase().contains(argument.toLowerCase())){ 
 				Map<String,String> map = new HashMap<String,String>();
				map.put("fileName", CommonVariables.gPPTFileList.get(i).get("fileName").toString());
				map.put("filePath", CommonVariables.gPPTFileList.get(i).get("filePath").toString());
 				CommonVariables.gSearchFileList.add(map);
			}
 		}
	}

	/**
	 * get search XLS
	 * @param argument
	 */
	public void getSearchXLS(String argument) {
		//更新搜索框
		CommonVariables.gSearchFileList = new ArrayList<Map<String,String>>();
 		// With an empty gXLSFileList the loop does not run and the search result stays an empty
 		// list, not null.
 		for(int i=0;i<CommonVariables.gXLSFileList.size();i++){
 			if(CommonVariables.gXLSFileList.get(i).get("fileName").toLowerCase().contains(argument.toLowerCase())){ 
 				Map<String,String> map = new HashMap<String,String>();
				map.put("fileName", CommonVariables.gXLSFileList.get(i).get("fileName").toString());
				map.put("filePath", CommonVariables.gXLSFileList.get(i).get("filePath").toString());
 				CommonVariables.gSearchFileList.add(map);
			}
 		} 
	}

	/**
	 * get search PDF
	 * @param argument
	 */
	public void getSearchPDF(String argument) {
		//更新搜索框
		CommonVariables.gSearchFileList = new ArrayList<Map<String,String>>();
		// Below API 21 the method still replaces gSearchFileList, leaving it empty whatever
		// gPDFFileList holds.
		if (android.os.Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.LOLLIPOP) {
			for(int i=0;i<CommonVariables.gPDFFileList.size();i++){
				if(CommonVariables.gPDFFileList.get(i).get("fileName").toLowerCase().contains(argument.toLowerCase())){
					Map<String,String> map = new HashMap<String,String>();
					map.put("fileName", CommonVariables.gPDFFileList.get(i).get("fileName").toString());
					map.put("filePath", CommonVariables.gPDFFileList.get(i).get("filePath").toString());
					CommonVariables.gSearchFileList.add(map);
				}
			}
		}
	}

	/**
	 * get search TXT
	 * @param argument
	 */
	public void getSearchTXT(String argument) {
		//更新搜索框
		CommonVariables.gSearchFileList = new ArrayList<Map<String,String>>();
 		// For example, with argument "LOG", files named "log.txt" and "Changelog.txt" both match,
 		// and "notes.txt" does not.
 		for(int i=0;i<CommonVariables.gTXTFileList.size();i++){
 			if(CommonVariables.gTXTFileList.get(i).get("fileName").toLowerCase().contains(argument.toLowerCase())){ 
 				Map<String,String> map = new HashMap<String,String>();
				map.put("fileName", CommonVariables.gTXTFileList.get(i).get("fileName").toString());
				map.put("filePath", CommonVariables.gTXTFileList.get(i).get("filePath").toString());
 				CommonVariables.gSearchFileList.add(map);
			}
 		} 
	}
	
	/**
     * 搜索外置及内置SD卡中的文档, 目前支持doc, docx, ppt, pptx, 
     * xls, xlsx, pdf, txt格式
     */
    private void searchDocument(){
           // Runs two breadth-first passes over one queue. The queue is declared outside both
           // inner try blocks, so directories still waiting when the first pass fails are walked
           // by the second pass.
           try{
        /** 正常Enter */
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...", "log_print_ui_documentmanager");
		
		// 获取列表清单
		Queue<File> fileQueue = new LinkedList<File>();
		// All five lists are replaced with new empty lists before any walking, so a full scan
		// discards earlier results; anything still holding the old list objects keeps their old
		// content.
		CommonVariables.gDOCFileList = new ArrayList<Map<String,String>>();
    	CommonVariables.gPPTFileList = new ArrayList<Map<String,String>>();
    	CommonVariables.gXLSFileList = new ArrayList<Map<String,String>>();
    	CommonVariables.gPDFFileList = new ArrayList<Map<String,String>>();
    	CommonVariables.gTXTFileList = new ArrayList<Map<String,String>>();
		
		try {
		    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"全盘搜索外部SD卡文档...","log_print_ui_documentmanager");
		    // Both passes require primary external storage to be mounted. If it is not, neither
		    // root is queued and all five lists stay empty.
		    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
		        String searchPath = FileUtils.getExtendedMemoryPath(mContext);
		        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"searchPath:"+searchPath,"log_print_ui_documentmanager");
			    // A null extended-memory path leaves the queue empty, so the loop below ends at
			    // once and the second pass starts from the primary root alone.
			    if(searchPath != null) fileQueue.offer(new File(searchPath));
			
		    }
				
			// 滤出SD卡根目录下的文档清单,DOC, PPT, XLS, PDF, TXT
		    CommonVariables.gSearchFileStatus = 1;
		    // Each polled directory's files are sorted into lists and its subdirectories go to the
		    // tail of the queue, so shallow files are found before deeper ones.
		    while (fileQueue.size() > 0){
	            // Written once per directory, replacing the 1 set just before the loop; it stays 2
	            // until the method ends.
	            CommonVariables.gSearchFileStatus = 2;
		        // listFiles returns null for a path that cannot be listed; skipping it keeps one
		        // unreadable folder from ending the whole walk.
		        File[] files = fileQueue.poll().listFiles();

		      	if(null == files) {
		      		continue;
		        }
		        // 过滤特定文件类型文档列表
		        String fileName;
		        Map<String, String> map;
		        for (File file : files) {
		            // Anything that is not a plain file reaches the else branch at the end of this
		            // loop and is queued as a directory.
		            if (file.isFile()) {
		        	    fileName = file.getName();
		        	    // Names are lowercased and tested in the order txt, doc/docx, xls/xlsx,
		        	    // ppt/pptx, pdf, each in its own else branch. A name like NOTES.TXT goes
		        	    // to the TXT list, and names matching none of these suffixes are not
		        	    // recorded.
		        	    if (fileName.toLowerCase().endsWith(".txt")) {
		        	    	map = new HashMap<String, String>();
		        		    map.put("fileName", fileName);
		        		    map.put("filePath", file.toString());
		        		    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(TXT)CommonVariables.txtFileList.size():"+ CommonVariables.gTXTFileList.size()+", fileName:"+fileName+", filePath:"+ file.toString(),"log_print_ui_documentmanager");
		        		    // Duplicate check by full path. With entries a.txt and b.txt and a new
		        		    // c.txt: index 0 differs and is not last, index 1 differs and is last,
		        		    // so c.txt is added and the break ends the loop. A path already
		        		    // present hits the equal branch, so a file reached from both roots is
		        		    // listed once.
		        		    if(CommonVariables.gTXTFileList.size()!=0){
		        	            for (int i = 0; i < CommonVariables.gTXTFileList.size(); i++) {
		        		    	    if(CommonVariables.gTXTFileList.get(i).get("filePath").equals(file.toString())){
		        		    		    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.txtFileList.get(i).toString()==filePath.toString()","log_print_ui_documentmanager");
		        		    		    break;
		        		        	}
		        		            else{
		        		    	        if (i == CommonVariables.gTXTFileList.size() - 1) {
		        		    		        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"i:" + i+ ", CommonVariables.txtFileList.size():"+ CommonVariables.gTXTFileList.size()+ "(CommonVariables.txtFileList.size()!=0)CommonVariables.txtFileList.add()", "log_print_ui_documentmanager");
		        			                CommonVariables.gTXTFileList.add(map);
		        			                break;
		        		    	        }
		        		            }
		        	            }
		        			}
		        		    else{
		        	              PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(CommonVariables.txtFileList.size()==0)CommonVariables.txtFileList.add()","log_print_ui_documentmanager");
		                          // An empty list bypasses the scan: the loop would not run at all
		                          // and so could never reach its last-index add.
		                          CommonVariables.gTXTFileList.add(map);
		        		    }
		        	    }
		        	    else{
		        	    	 // From here the same add-unless-present logic repeats for each
		        	    	 // remaining type; only the target list and the suffixes differ.
		        	    	 if (fileName.toLowerCase().endsWith(".doc") || fileName.toLowerCase().endsWith(".docx")){
						    	 map = new HashMap<String, String>();
							     map.put("fileName", fileName);
							     map.put("filePath", file.toString());
							     PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(DOC)CommonVariables.docFileList.size():"+ CommonVariables.gDOCFileList.size()+", fileName:"+fileName+", filePath:"+ file.toString(),"log_print_ui_documentmanager");
		        			     if(CommonVariables.gDOCFileList.size()!=0){
		        			         for (int i = 0; i < CommonVariables.gDOCFileList.size(); i++) {
		        			    	     if(CommonVariables.gDOCFileList.get(i).get("filePath").equals(file.toString())){
		        			    		     PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.docFileList.get(i).toString()==filePath.toString()","log_print_ui_documentmanager");
		        			    		     break;
		        			        	 }
		        			             else{
		        			    	         if (i == CommonVariables.gDOCFileList.size() - 1) {
		        			    		         PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"i:" + i+ ", CommonVariables.docFileList.size():"+ CommonVariables.gDOCFileList.size()+ "(CommonVariables.docFileList.size()!=0)CommonVariables.docFileList.add()", "log_print_ui_documentmanager");
		        				                 CommonVariables.gDOCFileList.add(map);
		                                         break;
		        			    	         }
		            			         }
		        			         }
		        			     }
		        			     else{
		        			    	 PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(CommonVariables.docFileList.size()==0)CommonVariables.docFileList.add()","log_print_ui_documentmanager");
		                             CommonVariables.gDOCFileList.add(map);
		        		         }
		    	             }
		        	         else{
		        			     // docx is caught by the branch above, so this branch sees only
		        			     // names that are not txt or doc/docx.
		        			     if (fileName.toLowerCase().endsWith(".xls") || fileName.toLowerCase().endsWith(".xlsx")){
								     map = new HashMap<String, String>();
								     map.put("fileName", fileName);
								     map.put("filePath", file.toString()); 	
								     PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(XLS)CommonVariables.xlsFileList.size():"+ CommonVariables.gXLSFileList.size()+", fileName:"+fileName+", filePath:"+ file.toString(),"log_print_ui_documentmanager");
		        			         if(CommonVariables.gXLSFileList.size()!=0){
		        			             for (int i = 0; i < CommonVariables.gXLSFileList.size(); i++) {
		        			    	         if(CommonVariables.gXLSFileList.get(i).get("filePath").equals(file.toString())){
		        			    		         PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.xlsFileList.get(i).toString()==filePath.toString()","log_print_ui_documentmanager");
		        			    		         break;
		        			        	     }
		        			            	 else{
		        			    	             if (i == CommonVariables.gXLSFileList.size() - 1) {
		        			    		             PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"i:" + i+ ", CommonVariables.xlsFileList.size():"+ CommonVariables.gXLSFileList.size()+ "(CommonVariables.xlsFileList.size()!=0)CommonVariables.xlsFileList.add()", "log_print_ui_documentmanager");
		        				                    CommonVariables.gXLSFileList.add(map);
		        				                    break;
		        			    	             }
		        			    	         }
		        			             }
		    			             }
		        			         else{
		        			    	     PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(CommonVariables.xlsFileList.size()==0)CommonVariables.xlsFileList.add()","log_print_ui_documentmanager");
		                                 CommonVariables.gXLSFileList.add(map);
		        		              } 
		        	             }
							     else{
								     // PPT files need both suffix tests to fail first; a name like
								     // deck.pptx ends here.
								     if (fileName.toLowerCase().endsWith(".ppt") || fileName.toLowerCase().endsWith(".pptx")){
										 map = new HashMap<String, String>();
									     map.put("fileName", fileName);
									     map.put("filePath", file.toString());
									     PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(PPT)CommonVariables.pptFileList.size():"+ CommonVariables.gPPTFileList.size()+", fileName:"+fileName+", filePath:"+ file.toString(),"log_print_ui_documentmanager");
							             if(CommonVariables.gPPTFileList.size()!=0){
							                 for (int i = 0; i < CommonVariables.gPPTFileList.size(); i++) {
							    	             if(CommonVariables.gPPTFileList.get(i).get("filePath").equals(file.toString())){
							    		             PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.pptFileList.get(i).toString()==filePath.toString()","log_print_ui_documentmanager");
							    		             break;
							    	             }
								                 else{
							    	                 if (i == CommonVariables.gPPTFileList.size() - 1) {
							    		                 PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"i:" + i+ ", CommonVariables.pptFileList.size():"+ CommonVariables.gPPTFileList.size()+ "(CommonVariables.pptFileList.size()!=0)CommonVariables.pptFileList.add()", "log_print_ui_documentmanager");
							    				         CommonVariables.gPPTFileList.add(map);
							    				         break;
							    	                 }
							    	             } 
							             }
						             }
				                     else{
								         PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(CommonVariables.pptFileList.size()==0)CommonVariables.pptFileList.add()","log_print_ui_documentmanager");
								         CommonVariables.gPPTFileList.add(map);
							         }  
						         }
						         else{
							         // The last test in the chain; a file such as photo.jpg falls
							         // through every branch and is not recorded.
							         if (fileName.toLowerCase().endsWith(".pdf")){
										 map = new HashMap<String, String>();
									     map.put("fileName", fileName);
									     map.put("filePath", file.toString());
									     PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(PDF)CommonVariables.pdfFileList.size():"+ CommonVariables.gPDFFileList.size()+", fileName:"+fileName+", filePath:"+ file.toString(),"log_print_ui_documentmanager");
							             if(CommonVariables.gPDFFileList.size()!=0){
							                 for (int i = 0; i < CommonVariables.gPDFFileList.size(); i++) {
							    	             if(CommonVariables.gPDFFileList.get(i).get("filePath").equals(file.toString())){
							    		             PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.pdfFileList.get(i).toString()==filePath.toString()","log_print_ui_documentmanager");
							    		             break;
							    	             }
								                 else{
							    	                 if (i == CommonVariables.gPDFFileList.size() - 1) {
							    		                 PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"i:" + i+ ", CommonVariables.pdfFileList.size():"+ CommonVariables.gPDFFileList.size()+ "(CommonVariables.pdfFileList.size()!=0)CommonVariables.pdfFileList.add()", "log_print_ui_documentmanager");
							    				         CommonVariables.gPDFFileList.add(map);
							    				         break;
							    	                 }
							    	             } 
							             }
						             }
				                     else{
								         PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(CommonVariables.pdfFileList.size()==0)CommonVariables.pdfFileList.add()","log_print_ui_documentmanager");
								         CommonVariables.gPDFFileList.add(map);
							         }  
						         }
						     }
				        }
             		}
	             }
	             }
	             else {
                     // Directories join the tail of the same queue that the second pass later
                     // refills.
                     fileQueue.offer(file);
	             }
			 }
		 }
		}catch(Exception e){
		    // Status 3 also marks a failed first pass; the method goes on to the second pass
		    // instead of returning.
		    CommonVariables.gSearchFileStatus = 3;
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...","log_print_ui_documentmanager");
		    e.printStackTrace();
		 }

		//滤出SD卡根目录下的文档清单,DOC, PPT, XLS, PDF, TXT
		try {
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"全盘搜索内部SD卡文档...","log_print_ui_documentmanager");
		// The primary root joins whatever the first pass left in the queue, and its walk uses the
		// same sorting and duplicate checks.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"searchPath:"+ Environment.getExternalStorageDirectory(),"log_print_ui_documentmanager");
		fileQueue.offer(Environment.getExternalStorageDirectory());
		}
		while (fileQueue.size() > 0){
            CommonVariables.gSearchFileStatus = 2;
			// As in the first pass, an unlistable directory yields null and is skipped.
			final File[] files = fileQueue.poll().listFiles();
		    if(null == files) {
			    continue;
		    }
		    else{
			    // 过滤特定文件类型文档列表
			    String fileName;
			    Map<String, String> map;
			    for (File file : files){
			       if (file.isFile()){
		               fileName = file.getName();
				       if (fileName.toLowerCase().endsWith(".txt")) {
					       map = new HashMap<String, String>();
					       map.put("fileName", fileName);
					       map.put("filePath", file.toString());
					       PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(TXT)CommonVariables.txtFileList.size():"+ CommonVariables.gTXTFileList.size()+", fileName:"+fileName+", filePath:"+ file.toString(),"log_print_ui_documentmanager");
				           // The lists are not reset between passes, so this check also finds
				           // paths the first pass already recorded.
				           if(CommonVariables.gTXTFileList.size()!=0){
				               for (int i = 0; i < CommonVariables.gTXTFileList.size(); i++) {
					               if(CommonVariables.gTXTFileList.get(i).get("filePath").equals(file.toString())){
					    		       PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.txtFileList.get(i).toString()==filePath.toString()","log_print_ui_documentmanager");
					    		       break;
					               }
					               else{
					    	           if (i == CommonVariables.gTXTFileList.size() - 1) {
					    		           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"i:" + i+ ", CommonVariables.txtFileList.size():"+ CommonVariables.gTXTFileList.size()+ "(CommonVariables.txtFileList.size()!=0)CommonVariables.txtFileList.add()", "log_print_ui_documentmanager");
					                       CommonVariables.gTXTFileList.add(map);
					                       break;
					    	           }
					               }
				               }
					       }
					       else{
					    	   PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(CommonVariables.txtFileList.size()==0)CommonVariables.txtFileList.add()","log_print_ui_documentmanager");
					           CommonVariables.gTXTFileList.add(map);
					       }
				       }
				       else{
				    	   // Same DOC handling as in the first pass, now adding to lists that may
				    	   // already hold first-pass entries.
				    	   if (fileName.toLowerCase().endsWith(".doc") || fileName.toLowerCase().endsWith(".docx")){
						       map = new HashMap<String, String>();
						       map.put("fileName", fileName);
						       map.put("filePath", file.toString());
						       PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(DOC)CommonVariables.docFileList.size():"+ CommonVariables.gDOCFileList.size()+", fileName:"+fileName+", filePath:"+ file.toString(),"log_print_ui_documentmanager");
					           if(CommonVariables.gDOCFileList.size()!=0){
					               for (int i = 0; i < CommonVariables.gDOCFileList.size(); i++) {
					    	           if(CommonVariables.gDOCFileList.get(i).get("filePath").equals(file.toString())){
					    		           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.docFileList.get(i).toString()==filePath.toString()","log_print_ui_documentmanager");
					    		           break;
					        	       }
					         	       else{
					    	               if (i == CommonVariables.gDOCFileList.size() - 1) {
					    		               PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"i:" + i+ ", CommonVariables.docFileList.size():"+ CommonVariables.gDOCFileList.size()+ "(CommonVariables.docFileList.size()!=0)CommonVariables.docFileList.add()", "log_print_ui_documentmanager");
					    				           CommonVariables.gDOCFileList.add(map);
					    				           break;
					    	               }
					    	           }
					            }
			                 }
					         else{
							            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(CommonVariables.docFileList.size()==0)CommonVariables.docFileList.add()","log_print_ui_documentmanager");
							            CommonVariables.gDOCFileList.add(map);
					         }
				    	   }
				    	   else{
				    		   // Same XLS handling as in the first pass.
				    		   if (fileName.toLowerCase().endsWith(".xls") || fileName.toLowerCase().endsWith(".xlsx")){
				    			   map = new HashMap<String, String>();
					               map.put("fileName", fileName);
					               map.put("filePath", file.toString());
					               PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(XLS)CommonVariables.xlsFileList.size():"+ CommonVariables.gXLSFileList.size()+", fileName:"+fileName+", filePath:"+ file.toString(),"log_print_ui_documentmanager");
					               if(CommonVariables.gXLSFileList.size()!=0){
					                   for (int i = 0; i < CommonVariables.gXLSFileList.size(); i++) {
					    	               if(CommonVariables.gXLSFileList.get(i).get("filePath").equals(file.toString())){
					    		               PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.xlsFileList.get(i).toString()==filePath.toString()","log_print_ui_documentmanager");
					    		               break;
					    	               }
					    	               else{
					    	                   if (i == CommonVariables.gXLSFileList.size() - 1) {
					    		                   PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"i:" + i+ ", CommonVariables.xlsFileList.size():"+ CommonVariables.gXLSFileList.size()+ "(CommonVariables.xlsFileList.size()!=0)CommonVariables.xlsFileList.add()", "log_print_ui_documentmanager");
					    				               CommonVariables.gXLSFileList.add(map);
					    				               break;
					    	                   }
					    	               }
					                   }
					               }
					               else{
					            	   PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(CommonVariables.xlsFileList.size()==0)CommonVariables.xlsFileList.add()","log_print_ui_documentmanager");
								        CommonVariables.gXLSFileList.add(map);
								   }
				    		   }
				    		   else{
				    			   // Same PPT handling as in the first pass.
				    			   if (fileName.toLowerCase().endsWith(".ppt") || fileName.toLowerCase().endsWith(".pptx")){
									    map = new HashMap<String, String>();
								        map.put("fileName", fileName);
								        map.put("filePath", file.toString());
								        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(PPT)CommonVariables.pptFileList.size():"+ CommonVariables.gPPTFileList.size()+", fileName:"+fileName+", filePath:"+ file.toString(),"log_print_ui_documentmanager");
								        if(CommonVariables.gPPTFileList.size()!=0){
										    for (int i = 0; i < CommonVariables.gPPTFileList.size(); i++) {
										        if(CommonVariables.gPPTFileList.get(i).get("filePath").equals(file.toString())){																
											        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.pptFileList.get(i).toString()==filePath.toString()","log_print_ui_documentmanager");
											        break;
										        }
										        else{
										            if (i == CommonVariables.gPPTFileList.size() - 1) {
										    	        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"i:" + i+ ", CommonVariables.pptFileList.size():"+ CommonVariables.gPPTFileList.size()+ "(CommonVariables.pptFileList.size()!=0)CommonVariables.pptFileList.add()", "log_print_ui_documentmanager");
										    	        CommonVariables.gPPTFileList.add(map);
										                break;
										            }
										        }
										    }
								        }
								        else{
								        	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(CommonVariables.pptFileList.size()==0)CommonVariables.pptFileList.add()","log_print_ui_documentmanager");
									        CommonVariables.gPPTFileList.add(map);
								        }
								    }
				    			   else{
				    			       // Same PDF handling as in the first pass; names matching no
				    			       // suffix are ignored.
				    			       if (fileName.toLowerCase().endsWith(".pdf")) {
									       map = new HashMap<String, String>();
								           map.put("fileName", fileName);
								           map.put("filePath", file.toString());
								           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(PDF)CommonVariables.pdfFileList.size():"+ CommonVariables.gPDFFileList.size()+", fileName:"+fileName+", filePath:"+ file.toString(),"log_print_ui_documentmanager");
									       if(CommonVariables.gPDFFileList.size()!=0){
								               for (int i = 0; i < CommonVariables.gPDFFileList.size(); i++) {
					    						   if(CommonVariables.gPDFFileList.get(i).get("filePath").equals(file.toString())){
					    						       PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.pdfFileList.get(i).toString()==filePath.toString()","log_print_ui_documentmanager");
					    						       break;
					    					       }
											       else{
											    	   if (i == CommonVariables.gPDFFileList.size() - 1) {
					    								    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"i:" + i+ ", CommonVariables.pdfFileList.size():"+ CommonVariables.gPDFFileList.size()+ "(CommonVariables.pdfFileList.size()!=0)CommonVariables.pdfFileList.add()", "log_print_ui_documentmanager");
					    				                    CommonVariables.gPDFFileList.add(map);
					    				                    break;
											    	   }
											       }
								            }
						                }
									    else{
									        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(CommonVariables.pdfFileList.size()==0)CommonVariables.pdfFileList.add()","log_print_ui_documentmanager");
								            CommonVariables.gPDFFileList.add(map);
									    }
								   }
				    			   }
				    		   }
				    	   }
				       }
			       }
		           else {
			           // Subdirectories queue here exactly as in the first pass, so the walk
			           // continues until the queue is empty.
			           fileQueue.offer(file);
		           }
			   }
		     }
	     }
		 }catch(Exception e){
           // A failure in the second pass leaves the lists with whatever both passes had gathered.
           CommonVariables.gSearchFileStatus = 3;
           PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...","log_print_ui_documentmanager");
		   e.printStackTrace();
		 }
		// Status 3 is written whether or not either pass failed; getSearchDocument then overwrites
		// it with 0.
		CommonVariables.gSearchFileStatus = 3;
        /** 正常Exit作为正常结束记录结束标志！！！ */
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)End...","log_print_ui_documentmanager");
         }catch(Exception e){
             /** 异常catch Exit作为异常结束记录结束标志！！！ */
             CommonVariables.gSearchFileStatus = 3;
             // Reached only when something outside the inner try blocks throws, such as the list
             // resets or the first log call; the status is still left at 3.
             PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...","log_print_ui_documentmanager");
             e.printStackTrace();
         }
	}

    /**
     * 搜索文档
     * @param types 文档类型
     */
    private void searchDocumentsByTypes(int documentType, List<Map<String,String>> documentTypes,String... types) {
      //搜索外部SD卡
      PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"搜索外置SD卡文档...","log_print_ui_documentmanager");
        // Each root has its own try/catch, so a failure on the extended-memory root does not
        // prevent the primary-storage search.
        try {
    	    //判断SD卡是否已挂载
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // getExtendedMemoryPath is called once for this log line and again for the search
                // path below.
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"search rootPath:"+ FileUtils.getExtendedMemoryPath(mContext),"log_print_ui_documentmanager");
                String searchPath = FileUtils.getExtendedMemoryPath(mContext);
                if(searchPath != null) {
                	// Results merge into the list passed in, so the second root sees files added
                	// by the first and does not add them again.
                	searchDocumentByRecursive(new File(searchPath), documentTypes,types);
                }
                else{
                	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"外部SD卡路径为空(为检测到外置SD卡)，search end","log_print_ui_documentmanager");
                }
            } 
        }catch(Exception e){
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...","log_print_ui_documentmanager");
	        e.printStackTrace();
	    }
        
        //搜索内部SD卡
        try {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"搜索内置SD卡文档...","log_print_ui_documentmanager");
        // The primary root is searched only while external storage reports MEDIA_MOUNTED, the same
        // check as the first root.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"search rootPath:"+Environment.getExternalStorageDirectory(),"log_print_ui_documentmanager");
    	    // Returns after both roots; the status value is left to getSearchDocuments.
    	    searchDocumentByRecursive(Environment.getExternalStorageDirectory(), documentTypes,types);
    	    }
	      }catch(Exception e){
	    	  PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...","log_print_ui_documentmanager");
		      e.printStackTrace();
		  }
    }

    /**
     * 递归文档搜索目标并更新列表
     *
     * @param directory 目录
     * @param types 文档类型
     */
    private void searchDocumentByRecursive(File directory,List<Map<String,String>> deviceFileList, String... types){
       // commons-io listFiles with recursive set to true walks every subdirectory and returns the
       // files whose names end with one of the given extensions, which are passed without a
       // leading dot.
       Collection<File> files = org.apache.commons.io.FileUtils.listFiles(directory, types, true);
       // Only logs; an empty result still runs the code below, which then adds and prunes nothing.
       if(files.size() == 0){
    	   PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"search result is empty","log_print_ui_documentmanager");
       }
       else{
    	   PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"search result files size--->:"+files.size(),"log_print_ui_documentmanager");
       }
       
       //判断新增，减少文档个数，更新列表
       List<Map<String,String>> documentsAdd = new ArrayList<Map<String,String>>();
       // documentsAdd gathers files not yet in the list, and documentsLess gathers pruned entries;
       // documentsLess only feeds the log count, because the pruning already happened in place.
       List<Map<String,String>> documentsLess = new ArrayList<Map<String,String>>();
       
       // Each found file is compared with the list as it stands: pruned entries are gone, and
       // additions are held back until every file has been checked.
       for (File file:files){
    	   // Skips directories; only plain files are compared with the list.
    	   if (file.isDirectory()){
    		   continue;
    	   }
    	   
    	   // For a non-empty list, each file is compared entry by entry. A matching path ends the
    	   // scan as already known; reaching the last entry without a match records the file as
    	   // new.
    	   if(deviceFileList.size()>0){
    	       for(int i=0;i<deviceFileList.size();i++){
    		       // Entries that checkFileExist reports as missing are removed only as the scan
    		       // passes over them, so a file that matches an early entry leaves later stale
    		       // entries in place, and with no files found at all nothing is pruned.
    		       if(FileUtil.checkFileExist(deviceFileList.get(i).get("filePath")) == false){
    		    	   PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"减少（已删除）文档Path--->:"+deviceFileList.get(i).get("filePath"),"log_print_ui_documentmanager");
					   // remove(i) shifts every later entry down one slot, which the step back of
					   // i below accounts for.
					   Map<String, String> temporarylist = deviceFileList.remove(i);
					   documentsLess.add(temporarylist);
    		           // If the pruned entry was the last one, the loop ends with no last-index check
    		           // left, so the current file is recorded as new here.
    		           if(i == deviceFileList.size()){
						   Map<String, String> map = new HashMap<String, String>();
						   map.put("fileName", file.getName());
						   map.put("filePath", file.getAbsolutePath());
						   documentsAdd.add(0, map);
    		               PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"新增文档Path--->:"+file.getAbsolutePath(),"log_print_ui_documentmanager");
    		           }
					   // Stepping i back makes the loop test the entry that shifted into slot i.
					   // With entries [x, y] and x missing, x is removed, y moves to 0, and i goes
					   // to -1 and back to 0, so y is tested. With a single stale entry, the list
					   // empties, the branch above records the file, and the loop ends.
					   i=i-1;
    		       }
    		       else{
    		    	   // The file is already listed, so it is neither added nor compared further.
    		    	   if(file.getAbsolutePath().equals(deviceFileList.get(i).get("filePath"))){
						   break;
					   }
    		    	   else{
    		    		   // The second condition repeats the test that just failed, so this
    		    		   // branch fires exactly when the last entry has been reached without a
    		    		   // match.
    		    		   if (i == deviceFileList.size() - 1&&!file.getAbsolutePath().equals(deviceFileList.get(i).get("filePath"))) {
							   Map<String, String> map = new HashMap<String, String>();
							   map.put("fileName", file.getName());
							   map.put("filePath", file.getAbsolutePath());
							   documentsAdd.add(0, map);
		        			   PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"新增文档Path--->:"+file.getAbsolutePath(),"log_print_ui_documentmanager");
		    		       }
    		    	   }
    		       }
    	       }
    	   }
    	   else{
    		   // An empty list records every found file as new, including a list emptied by
    		   // pruning while an earlier file was checked.
    		   Map<String, String> map = new HashMap<String, String>();
			   map.put("fileName", file.getName());
			   map.put("filePath", file.getAbsolutePath());
			   documentsAdd.add(0, map);
    		   PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"新增文档Path--->:"+file.getAbsolutePath(),"log_print_ui_documentmanager");
    	   }
       }
       
       // The change count is additions plus removals: 3 new and 1 removed log 4. types[0] names
       // only the first extension, such as doc for the doc/docx pair.
       PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+types[0]+"文档新增数目--->:"+documentsAdd.size()+" 减少数目--->:"+documentsLess.size()+"变化数量为--->:"+(documentsAdd.size()+documentsLess.size()),"log_print_ui_documentmanager");
       
       //更新列表
       for(Map<String,String> documentAdd: documentsAdd){
   	       // documentsAdd was built by inserting at the front, and inserting its entries at the
   	       // front here reverses them again. Files found in the order f1, f2, f3 give documentsAdd
   	       // [f3, f2, f1] and a list starting f1, f2, f3.
   	       deviceFileList.add(0,documentAdd);
       }
    }

	/**
	 * Only value 1 is handled: it waits until gSearchFileStatus reads 0, then hands gDOCFileList
	 * to the activity. Any other value just logs entry and exit.
	 */
	private void updateView(int i){          // 1: Document
       try{
        /** 正常Enter */
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...","log_print_ui_documentmanager");
	
        switch(i){
            case 1:
            	// The empty loop spins on the calling thread without sleeping. It ends once a
            	// search wrapper has reset the status to 0; while the status stays at 1, 2 or 3,
            	// it does not return.
            	while(CommonVariables.gSearchFileStatus != 0){}
            	// mTextActivity is null unless the two-argument constructor was used; in that case
            	// this call throws and the catch logs the exit.
            	mTextActivity.updateSearchDocumentListView(CommonVariables.gDOCFileList);
            	break;
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...","log_print_ui_documentmanager");
	}catch(Exception e){
        /** 异常catch Exit作为异常结束记录结束标志！！！ */
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)Exit...","log_print_ui_documentmanager");
        e.printStackTrace();
	  }
	}
}
