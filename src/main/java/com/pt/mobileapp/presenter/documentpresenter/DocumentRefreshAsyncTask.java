/*
 * Searches for documents of one type in the background and rebuilds the list shown in a
 * SimpleAdapter from the results. onPreExecute creates a DocumentPresenter, picks the row icon for
 * the search mode and shows a wait dialog whose back key cancels the task. doInBackground runs the
 * presenter's search. On success, onPostExecute reads the paths left in
 * CommonVariables.gTempFileRefreshList, refills the shared row list and publishes the paths to the
 * per-type global for that mode.
 */
package com.pt.mobileapp.presenter.documentpresenter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.SimpleAdapter;

import com.hjq.base.BaseDialog;
import com.hjq.dialog.WaitDialog;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.xinlan.imageeditlibrary.editimage.utils.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentRefreshAsyncTask extends AsyncTask<Object,Void , Boolean> {
	private DocumentPresenter 		documentPresenter;
	private Context 				mContext;
	private FragmentActivity 		mActivity;
	private int 					mSearchMode;
	private List<Map<String, Object>> mDatalist;
	private BaseDialog 				mDialog;
	private int 					mFileIcon;
	private List<Map<String,String>> mFilePathList;
	private SimpleAdapter 			mAdapter; 

	/**
	 * mActivity is set only when the context is a FragmentActivity; onPreExecute builds both the
	 * presenter and the dialog from mActivity.
	 */
	public DocumentRefreshAsyncTask(Context context, SimpleAdapter adapter,List<Map<String, Object>> dataList,int searchMode) {
		mContext 	= context;
		if (context instanceof FragmentActivity) {
			mActivity = (FragmentActivity) context;
		}
		mAdapter 	= adapter;
		mDatalist 	= dataList;
		mSearchMode = searchMode;
	}
	
	public DocumentRefreshAsyncTask(FragmentActivity activity, SimpleAdapter adapter,List<Map<String, Object>> dataList,int searchMode) {
		mActivity 	= activity;
		mAdapter 	= adapter;
		mDatalist 	= dataList;
		mSearchMode = searchMode;
	}

	@Override
	protected void onPreExecute() {
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
		super.onPreExecute();
		
		documentPresenter = new DocumentPresenter(mActivity);
		// Modes 0 to 4 pick an icon; any other mode leaves mFileIcon at its default of 0.
		switch (mSearchMode) {
		case 0: //"DOC"
			mFileIcon = R.mipmap.type_word;
			break;
		case 1: //"PPT"
			mFileIcon = R.mipmap.type_ppt;
			break;
		case 2: //"XLS"
			mFileIcon = R.mipmap.type_xls;
			break;
		case 3: //"PDF"
			mFileIcon = R.mipmap.type_pdf;
			break;
		case 4: //"TXT"
			mFileIcon = R.mipmap.type_txt;
			break;

		default:
			break;
		}
		mDialog = new WaitDialog.Builder(mActivity)
				.setMessage(mActivity.getString(R.string.loading_msg))
				.show();
		
		// Back is consumed here rather than closing the dialog. cancel(false) does not interrupt
		// the running search, so the dialog stays up until doInBackground returns and onCancelled
		// dismisses it. gSearchFileStatus is set to 3 alongside the cancel.
		mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {       
	        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {                
	            if (event.getAction() == KeyEvent.ACTION_DOWN) {
	            	if (keyCode == KeyEvent.KEYCODE_BACK) {
	            		DocumentRefreshAsyncTask.this.cancel(false);
	            		CommonVariables.gSearchFileStatus = 3;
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
		Boolean result = false;
		// The search runs to completion even after a cancel request; isCancelled is checked only
		// afterwards.
		result = documentPresenter.getSearchDocuments(mSearchMode);

		// Once the task is cancelled, AsyncTask calls onCancelled instead of onPostExecute, so a
		// cancelled search never rebuilds the list.
		if (isCancelled()) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"文档刷新动作取消");
			return false;
		}
	    
	    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
	    return result;
	}

	@Override
	protected void onPostExecute(Boolean Result) {
		super.onPostExecute(Result);
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
		
		// The row list is rebuilt only when the search reports success. The dialog is dismissed in
		// either case.
		if (Result) {
			updateFileData();
			mAdapter.notifyDataSetChanged();
		}
		mDialog.dismiss();
		
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
                                
	}
	
	@Override
	protected void onCancelled(Boolean result) {
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");

		// Reached after a back-key cancel, once the search has finished.
		mDialog.dismiss();
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
	}
	
	/**
	 * Runs on the UI thread because it clears and refills mDatalist, the list backing mAdapter.
	 */
	private void updateFileData() {
		FolderItem folderItem;
		HashMap<String, Object> map;
		mFilePathList = CommonVariables.gTempFileRefreshList;
		mDatalist.clear();
		folderItem = new FolderItem("");
		// Only paths whose file still exists become rows. The full path list, including missing
		// files, is still published to the per-type global below. For example, with three paths
		// and one deleted file, two rows are shown but the global holds three entries.
		for (int i = 0; i < mFilePathList.size(); i++) {
            if (FileUtil.checkFileExist(mFilePathList.get(i).get("filePath")) == true ) {
            	folderItem.addFile(new File(mFilePathList.get(i).get("filePath")));
            }
        }
    	for (int i = 0; i < folderItem.files.size(); i++) {
			map = new HashMap<String, Object>();
			map.put("DocumentIcon", mFileIcon);
			map.put("DocumentName", folderItem.files.get(i).getTitle());
			map.put("DocumentPath", folderItem.files.get(i).getPath());
			map.put("DocumentTime", folderItem.files.get(i).getDate());
			map.put("DocumentSize", folderItem.files.get(i).getSize());
			mDatalist.add(map);
		}
        
        // The global for the current mode is replaced with the same list object held in
        // gTempFileRefreshList, not a copy. Modes outside 0 to 4 leave every global unchanged.
        switch (mSearchMode) {
		case 0: //"DOC"
			CommonVariables.gDOCFileList = mFilePathList;
			break;
		case 1: //"PPT"
			CommonVariables.gPPTFileList = mFilePathList;
			break;
		case 2: //"XLS"
			CommonVariables.gXLSFileList = mFilePathList;
			break;
		case 3: //"PDF"
			CommonVariables.gPDFFileList = mFilePathList;
			break;
		case 4: //"TXT"
			CommonVariables.gTXTFileList = mFilePathList;
			break;

		default:
			break;
		}
	}
}
