/*
 * Wraps a Context so that databases open at one fixed file on device storage instead of the app's
 * private database folder. Both openOrCreateDatabase overrides go through getDatabasePath, pass
 * its absolute path to the base Context, and replace the caller's mode with write-ahead logging.
 */
package com.pt.mobileapp.model.databasemodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;

import java.io.File;

public class CustomContextWrapper extends ContextWrapper{		  
		public CustomContextWrapper(Context base) {		      
		super(base);		    
		} 
		  
		    /**
		     * The mode argument is ignored, and the open always requests
		     * MODE_ENABLE_WRITE_AHEAD_LOGGING.
		     */
		    @SuppressLint("InlinedApi")
			@Override		    
		    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {		    
		        //这里是关键，使用打开或创建SQLite数据库的API来更新指定位置的数据库打开API		        
		        return super.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, factory);		    
		    }

						    /**
						     * Same redirect and mode as the three-argument override, with the
						     * caller's DatabaseErrorHandler passed through.
						     */
						    @SuppressLint("NewApi")
							@Override		   
						    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {		        		        
						     	return super.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, factory, errorHandler);		    
						    } 

						    //将该Context对象的数据库文件路径指向手机存储上指定的数据库文件路径	   
						    @Override		    
						    public File getDatabasePath(String name) {		       		      
						    	// The name argument is not used, so every database name resolves
						    	// to the same AppDB.db file under CommonVariables.gSystemPath.
						    	File result =new File(CommonVariables.gSystemPath +"/VENDOR/DB/"+"AppDB.db");
								// Creates the DB folder on first use; mkdirs signals failure by
								// returning false, and the File is returned whether or not the
								// folder now exists.
								if(!result.getParentFile().exists()){

									try{
										result.getParentFile().mkdirs();
									}catch (Exception e) {
			  							e.printStackTrace();
			  							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
			  						}	
		 						}
			 			    return result;	 
						    }		
						    
						}
