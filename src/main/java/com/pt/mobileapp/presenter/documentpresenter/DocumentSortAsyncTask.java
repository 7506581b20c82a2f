/*
 * Reorders an already-found list of document paths in the background, either newest first or by
 * name, then redraws the adapter's rows in the new order. The constructor takes the paths, the
 * shared row list, the icon and the sort type. doInBackground builds mFileList from the paths and
 * sorts it. onPostExecute then turns mFileList into row maps and notifies the adapter. A progress
 * dialog covers the work, and the back key cancels the task and closes the dialog.
 */
package com.pt.mobileapp.presenter.documentpresenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.SimpleAdapter;

import com.pt.mobileapp.R;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentSortAsyncTask extends AsyncTask<Object,Void , Boolean> {
	private List<Map<String, String>> 	mFilePathList;
	private DocumentPresenter 			documentPresenter;
	private Context 					mContext;
	private FragmentActivity 			mActivity;
	private ProgressDialog 				mDialog;
	private List<Map<String, Object>> 	mDatalist;
	private int 						mFileIcon;
	private List<File> 					mFileList;
	private int 						mSortType;
	private SimpleAdapter 				mAdapter; 

	public DocumentSortAsyncTask(FragmentActivity activity,List<Map<String, String>> filePathList, SimpleAdapter adapter,
			List<Map<String, Object>> dataList, int fileIcon, int sortType) {
		mActivity 		= activity;
		mFilePathList 	= filePathList;
		mAdapter 		= adapter;
		mDatalist 		= dataList;
		mFileIcon 		= fileIcon;
		mSortType 		= sortType;
	}

	@Override
	protected void onPreExecute() {
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
		super.onPreExecute();

		mDialog = new ProgressDialog(mActivity);
        mDialog.setMessage(mActivity.getString(R.string.loading_msg));
        mDialog.show();
        
        // cancel(false) lets the sort finish. AsyncTask then skips onPostExecute, so the rows keep
        // their old order; the dialog is dismissed here because no onCancelled override does it.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {       
	        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {                
	            if (event.getAction() == KeyEvent.ACTION_DOWN) {
	            	if (keyCode == KeyEvent.KEYCODE_BACK) {
	            		DocumentSortAsyncTask.this.cancel(false);
	            		dialog.dismiss();
	                    return true;
	                }
	            }
	            return false;
	        }
	    });
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"END...");
	}

	@Override
	protected Boolean doInBackground(Object... arg0) {
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
		
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"文档排序 计时开始");
		
        long mExitTime;
        // new Date(millis).getTime() returns the same millis, so the logged figure is the sort
        // time in milliseconds.
        long mEnterTime = new Date(System.currentTimeMillis()).getTime();
        
        boolean result;
        result =  true;
        // Sort type 0 sorts by modification time and 1 by name. Any other value returns false, so
        // onPostExecute leaves the rows unchanged.
        switch (mSortType) {
		case 0:
			sortByTime();
			break;
		case 1:
			sortByName();
			break;

		default:
			result = false;
			break;
		}
        mExitTime = new Date(System.currentTimeMillis()).getTime();
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"文档排序时间:"+(mExitTime-mEnterTime)+" 毫秒 计时结束");
	    
	    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
	    return result;
	}

	@Override
	protected void onPostExecute(Boolean Result) {
		super.onPostExecute(Result);
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
		// The dialog is dismissed only inside the success branch.
		if (Result) {
			updateFileData();
			mDialog.dismiss();
		}
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
	}
	
	/**
	 * The comparator orders files by descending lastModified. A file modified at 2000 ms compared
	 * with one at 1000 ms returns -1, so the newer file comes first. A missing file reports 0 and
	 * sorts last.
	 */
	private void sortByTime(){
		mFileList = new ArrayList<File>();
        for (int i = 0; i < mFilePathList.size(); i++) {
            mFileList.add(new File(mFilePathList.get(i).get("filePath")));
        }
        Collections.sort(mFileList,new Comparator<File>() {
            public int compare(File f1, File f2) {
                if (f1.lastModified() > f2.lastModified())
                    return -1;
                else if (f1.lastModified() == f2.lastModified())
                    return 0;
                else
                    return 1;
            }
          });
	}

	private void sortByName(){
        // With an empty path list, mFileList stays unset. updateFileData then loops zero times, so
        // it is never read.
        if (mFilePathList.size() > 0) {
        	mFileList = new ArrayList<File>();
            for (int i = 0; i < mFilePathList.size(); i++) {
                mFileList.add(new File(mFilePathList.get(i).get("filePath")));
            }
            Collections.sort(mFileList,new Comparator<File>(){
                @Override
                public int compare(File arg0, File arg1) {
                    String f1 = arg0.getName();
                    String f2 = arg1.getName();
                    // Names are compared by the String.compareTo order of what getPingYin returns
                    // for each name, not by the raw names.
                    return CommonFunction.getPingYin(f1).compareTo(CommonFunction.getPingYin(f2));
                }
            });
        }
	}
	
	/**
	 * Runs on the UI thread. It indexes mFileList by the size of mFilePathList, which holds
	 * because both sort methods build exactly one File per path entry.
	 */
	private void updateFileData() {
		FolderItem folderItem;
		HashMap<String, Object> map;
		folderItem = new FolderItem("");
        for(int i=0;i<mFilePathList.size();i++){
        	folderItem.addFile(new File(mFileList.get(i).getPath()));
        }
        // mDatalist is the adapter's backing list, so it is cleared and refilled in place before
        // notifyDataSetChanged redraws it.
        mDatalist.clear();
        for (int i = 0; i < mFilePathList.size(); i++) {
			map = new HashMap<String, Object>();
			map.put("DocumentIcon", mFileIcon);
			map.put("DocumentName", folderItem.files.get(i).getTitle());
			map.put("DocumentPath", folderItem.files.get(i).getPath());
			map.put("DocumentTime", folderItem.files.get(i).getDate());
			map.put("DocumentSize", folderItem.files.get(i).getSize());
			mDatalist.add(map);
		}
        mAdapter.notifyDataSetChanged();
	}
}
