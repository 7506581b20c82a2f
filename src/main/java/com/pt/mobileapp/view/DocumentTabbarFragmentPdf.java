/*
 * Lists the PDF documents held in a shared global file list, lets the user sort, refresh and
 * search them, and on a tap renders the chosen PDF page by page into JPEG files before opening a
 * print or fax screen. A tap shows the reused progress dialog, starts a one-shot PdfBitmapThread
 * and hands it the path through nextPath under a lock on that thread object. The worker renders
 * each page in covertpdftoimg, and saveBitmap writes and registers each image; after the first
 * page it waits, opens the next activity and writes a history row. Control between threads runs
 * through static CommonVariables flags, the static cancelSearchFile and the worker's shouldCancel.
 * Worker threads never touch dialogs directly except to dismiss; they post codes to handler or
 * showAlertDialogHandler, which run on the looper thread.
 */
package com.pt.mobileapp.view;

import dialogbean.GlobleDialog;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import dialogbean.DialogBean;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.documentpresenter.DocumentPresenter;
import com.pt.mobileapp.presenter.documentpresenter.DocumentRefreshAsyncTask;
import com.pt.mobileapp.presenter.documentpresenter.DocumentSortAsyncTask;
import com.pt.mobileapp.presenter.documentpresenter.FolderItem;
import com.pt.mobileapp.presenter.log.PrintLogCat;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/***
 * Activities that contain this fragment must implement the
 * {@link DocumentTabbarFragmentPdf.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link DocumentTabbarFragmentPdf#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class DocumentTabbarFragmentPdf extends Fragment implements View.OnClickListener{

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
	private FloatingActionButton mDocumentRefresh;
	private Drawable[] drawables = null; //获取 文本框 左右上下的图标
	private Drawable drawableRight = null;//右侧搜索图标
	/**
	 * Current render worker, replaced on every PDF tap; the cancel message, the back-key listener,
	 * covertpdftoimg and saveBitmap all read or set its shouldCancel and nextPath.
	 */
	private PdfBitmapThread pdfBitmapThread = null;
	/**
	 * Built once in onCreate and reused for every render; shown on a tap, dismissed by back key,
	 * cancel, render failure or after the print/fax screen is launched.
	 */
	private ProgressDialog progressDlg = null;   
	/**
	 * Built once during view setup and given to progressDlg as its cancel message, so cancelling
	 * the dialog runs the Runnable on handler instead of only closing it.
	 */
	private Message msgCancelGenBitmap = null;
	/**
	 * Opened in saveBitmap only to insert one history row, then the database is closed again.
	 */
	private CustomDatabaseHelper myCustomDBHelp = null; //数据库
	private SQLiteDatabase mySQL = null; //数据库
	/**
	 * Path dialog from the last long press, kept so a previous one can be cancelled before a new
	 * one is shown.
	 */
	private Dialog dialog;
	DocumentRefreshAsyncTask documentRefreshAsyncTask;

	private SimpleAdapter mListViewAdapter;
	/**
	 * Row maps keyed DocumentIcon, DocumentName, DocumentPath, DocumentTime and DocumentSize; the
	 * same list object is handed to the adapter and to the sort and refresh tasks, which change it
	 * in place.
	 */
	private List<Map<String,Object>> mListViewDataList;
	/**
	 * Set on each tap and read later by saveBitmap on the worker thread for the history record.
	 */
	String mDocumentName=null;
	String mDocumentPath=null;
	String mLatestTime=null;
	private OnFragmentInteractionListener mListener;
	private DocumentPresenter mDocumentPresenter;
    private String mParam1;
    private String mParam2;
	private ListView mListView;
	DocumentSortAsyncTask documentSortAsyncTask;
	/**
	 * Static stop flag for rendering: set by the back key, by a render exception, by a closed
	 * print screen during saveBitmap's wait and by dialogOpenOrCloseThread; cleared just before a
	 * new PDF worker starts.
	 */
	public static boolean cancelSearchFile=false;
	private EditText mEditText;
	/**
	 * Produces the 24-hour year-month-day hours:minutes:seconds timestamp stored with each history
	 * row.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	/**
	 * A sort header only runs its sort while its switch is true; running it clears that switch and
	 * re-arms the other, so tapping the same header twice sorts once.
	 */
	private boolean mSortByTimeSwitch=true;
	private boolean mSortByNameSwitch=true;
	private TextView DocumentByName, DecuTime;
	/**
	 * Passed to DocumentSortAsyncTask: 0 after the DocuTime header, 1 after the DocuSize header,
	 * -1 after refresh.
	 */
	int sortType = -1;

	private TextView mNoFile;
	/**
	 * Created with the fragment, so it posts to the looper of the constructing thread; worker
	 * threads send it what codes 1 to 4.
	 */
	public HandlerNew handler=new HandlerNew();

    public DocumentTabbarFragmentPdf() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1
     * @param param2
     * @return A new instance of fragment DocumentTabbarFragmentPdf.
     */
    public static DocumentTabbarFragmentPdf newInstance(String param1, String param2) {
        DocumentTabbarFragmentPdf fragment = new DocumentTabbarFragmentPdf();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
		// Marks the document path as the active print source and resets rendering to not started
		// before any tap can happen.
		CommonVariables.isStartUpAlbumPrint = false;       						//未启动过手机相册打印预览标志(true->已启动, false->未启动)
		CommonVariables.isStartUpWebPagePrint = false;      					//是否启动过Web打印预览标志变量 true->已启动, false->未启动
		CommonVariables.isStartUpCameraPrint = false;      						//未启动过本地相机打印预览标志(true->已启动, false->未启动)
		CommonVariables.isStartUpDocumentPrint = true;      					//已启动过本地文档打印预览标志(true->已启动, false->未启动)
		CommonVariables.gIsStartUpFileRendering = false;                        //是否启动文件渲染标志(true->已启动, false->未启动)
		// The presenter must exist before searchFileThread starts, since that thread calls into
		// it.
		mDocumentPresenter = new DocumentPresenter();                           //创建文档管理器
		// mEditText is only assigned in onCreateView, so this thread searches only if the view is
		// already built when it checks.
		new searchFileThread().start();
		new searchResultThread().start();
		CommonVariables.activity = getActivity();

		// One dialog for the fragment's lifetime; its listeners are attached again on each tap.
		progressDlg = new ProgressDialog(getActivity());//声明进度条对话框
		progressDlg.setTitle(getString(R.string.file_msg));    //设置标题
		progressDlg.setMessage(getString(R.string.loading_msg));  //设置消息
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//加载布局
        View view = inflater.inflate(R.layout.fragment_document_tabbar_fragment_pdf, container, false);
		// All view wiring happens here; an exception inside stops the remaining setup without
		// surfacing.
		_onCreateViewInitListView(view);

        return view;
    }

	/**
	 * Wires the search icon, refresh and sort headers, fills rows from gPDFFileList, builds the
	 * cancel message and installs tap and long-press listeners, in that order; an exception at any
	 * step leaves every later listener unset.
	 */
	private void _onCreateViewInitListView(View view){
		try {
			mEditText = (EditText) view.findViewById(R.id.pdf_et);
			//drawables[0]是左边的图片，drawables[1]是上边的图片，drawables[2]是右边的图片，drawables[3]是下边的图片
			drawables = mEditText.getCompoundDrawables();
			// Index 2 is the right-hand drawable; when the layout has none, getBounds throws and
			// the rest of the setup is skipped by the outer catch.
			drawableRight = drawables[2];
			Rect r = drawableRight.getBounds();
			// Shrinks the icon to the middle 60% of its bounds, e.g. 0,0,100,100 becomes
			// 20,20,80,80.
			Rect rect = new Rect((int) (r.right * 0.2), (int) (r.bottom * 0.2), (int) (r.right * 0.8),
					(int) (r.bottom * 0.8));
			drawableRight.setBounds(rect);
			mEditText.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (drawableRight != null) {
							// A release counts as an icon tap when x lies past width minus right
							// padding minus the icon's intrinsic width, e.g. 600 - 20 - 48 gives x
							// > 532; the shrunken bounds do not affect this test.
							boolean touchable = event.getX() > (mEditText.getWidth()
									- mEditText.getPaddingRight()
									- mEditText.getCompoundDrawables()[2].getIntrinsicWidth()
							);
							// The search runs on its own thread, which reports back through
							// handler with code 3 or 4; returning true keeps the tap from reaching
							// the text field.
							if (touchable) {
								//搜索图标可点击的具体业务逻辑
								new getSearchResultThread().start();
								return true;
							}
						}
					}
					return false;
				}
			});

			mDocumentRefresh = (FloatingActionButton) view.findViewById(R.id.refresh_document);
			mDocumentRefresh.setOnClickListener(this);
			mListView = (ListView) view.findViewById(R.id.tabbar_document_pdf);
			mListViewDataList = new ArrayList<>();
			mNoFile = (TextView) view.findViewById(R.id.NoDocument);

			// FolderItem is filled only to read each file's date and size; rows below pair
			// folderItem.files.get(i) with gPDFFileList.get(i), so both must keep the same order.
			FolderItem folderItem = new FolderItem("");
			// While the shared DOC list is still null this blocks the calling thread for two
			// seconds; the PDF list may still be null afterwards, and then no rows are added.
			if (CommonVariables.gDOCFileList == null) {
				Thread.sleep(2000);
			}
			if (CommonVariables.gPDFFileList != null) {
				for (int i = 0; i < CommonVariables.gPDFFileList.size(); i++) {
					String date = CommonVariables.gPDFFileList.get(i).get("filePath");
					folderItem.addFile(new File(date));
				}
			}
			mSortByTimeSwitch = true;
			mSortByNameSwitch = true;
			DecuTime = (TextView) view.findViewById(R.id.DocuTime);
			DecuTime.setOnClickListener(this);
			DocumentByName = (TextView) view.findViewById(R.id.DocuSize);
			DocumentByName.setOnClickListener(this);

			// When the list is null no rows are added and mNoFile keeps its layout visibility.
			if (CommonVariables.gPDFFileList != null) {
				for (int i = 0; i < CommonVariables.gPDFFileList.size(); i++) {
					Map<String, Object> itemMap = new HashMap<>();
					itemMap.put("DocumentIcon", R.mipmap.type_pdf); //图标
					itemMap.put("DocumentName", CommonVariables.gPDFFileList.get(i).get("fileName")); //文档名
					itemMap.put("DocumentPath", CommonVariables.gPDFFileList.get(i).get("filePath"));
					itemMap.put("DocumentTime", folderItem.files.get(i).getDate());
					itemMap.put("DocumentSize", folderItem.files.get(i).getSize());
					mListViewDataList.add(itemMap);
				}
				if (CommonVariables.gPDFFileList.size() == 0) {
					mNoFile.setText(R.string.no_file);
					mNoFile.setVisibility(View.VISIBLE);
				} else {
					mNoFile.setVisibility(View.INVISIBLE);
				}
			}


			// Message with a Runnable callback: when the dialog is cancelled the handler runs it,
			// clearing the three shared job lists and flagging the worker; unlike the back key it
			// leaves cancelSearchFile untouched.
			msgCancelGenBitmap = Message.obtain(handler, new Runnable() {
				public void run() {
					try {
						CommonVariables.gPrintFaxPreviewJobBitmap.clear();
						CommonVariables.gPrintFaxPreviewJobPath.clear();
						CommonVariables.gPrintFaxJobPath.clear();
						progressDlg.dismiss();
						pdfBitmapThread.shouldCancel = true;
						pdfBitmapThread.nextPath = null;
					} catch (Exception e) {
						e.printStackTrace();
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
					}
				}
			});


			//SimpleAdapter 的参数: 上下文, 数据来源, 布局文件, keys, 布局文件中的id
			String[] keys = new String[]{"DocumentIcon", "DocumentName", "DocumentPath", "DocumentTime", "DocumentSize"};        //对应map的Key
			// Parallel to keys: the value under the kth key fills the view with the kth id in each
			// row layout.
			int[] IDS = new int[]{R.id.icon_for_list_view_in_tabbar_document, R.id.icon_name_for_list_view_in_tabbar_document,
					R.id.icon_name_for_list_view_in_tabbar_document_path, R.id.icon_name_for_list_view_in_tabbar_document_time,
					R.id.icon_name_for_list_view_in_tabbar_document_size
			};
			// The adapter keeps a reference to mListViewDataList, so in-place changes by the sort
			// and refresh tasks show after the adapter is notified.
			mListViewAdapter = new SimpleAdapter(view.getContext(), mListViewDataList, R.layout.document_content_list_item, keys, IDS);
			//配置适配器，listview呈现数据
			mListView.setAdapter(mListViewAdapter);
			//ListView添加事件
			mListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
				// A tap starts rendering only when none is running, shows the progress dialog and
				// hands the path to a fresh PdfBitmapThread.
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					try {
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户选择文档，并触发单击事件, 触发单击事件前 已启动文档渲染状态为(true->已启动, false->未启动):" + CommonVariables.gIsStartUpFileRendering);
						// The flag is set at once so further taps are ignored while rendering; the
						// pre-Lollipop and missing-file branches reset it themselves, and the
						// worker resets it when done.
						if (!CommonVariables.gIsStartUpFileRendering) {
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gIsStartUpFileRendering:false, 未启动文档渲染, 需初始化相关参数及调用文档渲染处理流程.");
							CommonVariables.gIsStartUpFileRendering = true;

							// PdfRenderer exists only from API 21, so older devices get an
							// unsupported-format alert instead.
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
								showAlertDialogHandler.sendEmptyMessage(0);
								CommonVariables.gIsStartUpFileRendering = false;

							} else {

								// The item is one of the row maps from mListViewDataList, so the
								// cast and the two keys hold.
								Map<String, Object> map = (Map<String, Object>) parent.getAdapter().getItem(position);
								mDocumentName = (String) map.get("DocumentName");
								mDocumentPath = (String) map.get("DocumentPath");
								CommonVariables.gPrintFaxPreviewJobBitmap.clear();
								CommonVariables.gPrintFaxPreviewJobPath.clear();
								CommonVariables.gPrintFaxJobPath.clear();

								File myFile = new File(mDocumentPath);
								// A missing file stops here with an alert, before any dialog or
								// thread is started.
								if (!myFile.exists()) {
									CommonVariables.gIsStartUpFileRendering = false;
									AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity());
									dlg.setTitle(getString(R.string.print_File_NotExist_Msg))
											.setNeutralButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													dialog.cancel();
												}
											}).show();
									return;
								}

								// Listeners are set on every tap because progressDlg is shared;
								// each call replaces the previous one.
								progressDlg.setCancelMessage(msgCancelGenBitmap);       //msgCancelGenBitmap与线程绑定一起	
								progressDlg.setCanceledOnTouchOutside(false);            //不能随便取消progressDlg   
								progressDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
									@Override
									public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
										// Back both clears the job lists and sets
										// cancelSearchFile, which ends the worker loop and the
										// page loop; returning true consumes the key so the dialog
										// is not cancelled by it.
										if (keyCode == KeyEvent.KEYCODE_BACK) {
											CommonVariables.gPrintFaxPreviewJobBitmap.clear();
											CommonVariables.gPrintFaxPreviewJobPath.clear();
											CommonVariables.gPrintFaxJobPath.clear();
											cancelSearchFile = true;
											progressDlg.dismiss();               //销毁progressDlg   
											pdfBitmapThread.shouldCancel = true;
											pdfBitmapThread.nextPath = null;
											return true;
										} else {
											return false;
										}
									}
								});

								progressDlg.show();                             //进度对话框显示

								// Case-insensitive test, so Report.PDF also matches.
								if (mDocumentName.toLowerCase().endsWith(".pdf")) {
									PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'PDF文档' Begin...");
									// cancelSearchFile must be false before the worker starts, or
									// its loop breaks on the first check.
									CommonVariables.gIsSupportHighQuality = false;
									CommonVariables.gSelectFileType = 3;  //3: PDF文档
									CommonVariables.isCloseActivitySetPrint = false;
									CommonVariables.gDialogShowState = true;
									cancelSearchFile = false;
									PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档为 'PDF' 文档类型, 进入文档渲染 线程 开始.");
									// The worker starts before it has a path; it finds nextPath on
									// a later poll, at most about one second later.
									pdfBitmapThread = new PdfBitmapThread();    //文档渲染线程 启动
									pdfBitmapThread.start();
									PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档为 'PDF' 文档类型, 等待文档渲染 线程 执行.");
									// Same monitor the worker locks when taking nextPath, so the
									// hand-off is seen by it.
									synchronized (pdfBitmapThread) {
										pdfBitmapThread.nextPath = mDocumentPath;
									}
									PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'PDF文档' End...");
								}
							}
						} else {
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gIsStartUpFileRendering:true, 已启动文档渲染, 不重复初始化相关参数及调用文档渲染处理流程.");
						}

					} catch (Exception e) {
						e.printStackTrace();
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
					}
				}
			});

			// Shows the tapped row's path; position indexes mListViewDataList directly, and
			// returning true stops the tap listener from also firing.
			mListView.setOnItemLongClickListener(new android.widget.AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
					//长按显示文档路径
					DialogBean dialogBean = new DialogBean();
					dialogBean.setCancelable(true);
					dialogBean.setOutCancelable(false);
					dialogBean.setTitle(getString(R.string.path));
					dialogBean.setContent(mListViewDataList.get(position).get("DocumentPath").toString());
					dialogBean.setRightButtonText(getString(R.string.scan_OK_Title_Btn));
					dialogBean.setButtonType(DialogBean.DialogButtonType.OneButton);
					dialogBean.setLayoutResID(R.layout.my_dialog);

					dialogBean.setListener(new  DialogBean.DialogClickListener() {
						@Override
						public void onClick(int which) {
							// Only listener code 2 closes the dialog.
							if (which == 2) {
								dialog.cancel();
							}
						}
					});
					// Closes any earlier path dialog so only one is open at a time.
					if (dialog != null){
						dialog.cancel();
						dialog = null;
					}
					dialog = new GlobleDialog(getActivity(), R.style.theme_dialog_alert, dialogBean);

					dialog.show();
					return true;
				}
			});

		}catch (Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.DocuTime: {

				// Trace from both switches true: tap DocuTime gives time false and sortType 0; a
				// second DocuTime tap does nothing; then DocuSize gives name false, time true and
				// sortType 1.
				if (mSortByTimeSwitch) {
					mSortByTimeSwitch = false;
					if (!mSortByNameSwitch) {
						mSortByNameSwitch = true;
					}

					// The active header turns linkBlueColor and the other button_press.
					DecuTime.setTextColor( getResources().getColor(R.color.linkBlueColor));
					DocumentByName.setTextColor( getResources().getColor(R.color.button_press));
					sortType = 0;
					// The task receives the shared file list, adapter, row list, PDF icon and sort
					// type.
					documentSortAsyncTask = new DocumentSortAsyncTask(getActivity(), CommonVariables.gPDFFileList, mListViewAdapter, mListViewDataList, R.mipmap.type_pdf, sortType);
					documentSortAsyncTask.execute();
				}
				break;
			}
			case R.id.DocuSize: {

				if (mSortByNameSwitch) {
					mSortByNameSwitch = false;
					if (!mSortByTimeSwitch) {
						mSortByTimeSwitch = true;
					}
					DocumentByName.setTextColor( getResources().getColor(R.color.linkBlueColor));
					DecuTime.setTextColor( getResources().getColor(R.color.button_press));
					sortType = 1;
					documentSortAsyncTask = new DocumentSortAsyncTask(getActivity(), CommonVariables.gPDFFileList, mListViewAdapter, mListViewDataList, R.mipmap.type_pdf, sortType);
					documentSortAsyncTask.execute();
				}
				break;
			}

			// Refresh re-arms both sort headers and resets their colours, then rebuilds rows
			// through the refresh task.
			case R.id.refresh_document: {
				mSortByTimeSwitch = true;
				mSortByNameSwitch = true;
				sortType = -1;
				DecuTime.setTextColor( getResources().getColor(R.color.button_press));
				DocumentByName.setTextColor( getResources().getColor(R.color.button_press));
				documentRefreshAsyncTask = new DocumentRefreshAsyncTask(getActivity(), mListViewAdapter, mListViewDataList, 3);
				documentRefreshAsyncTask.execute();
				break;
			}
			default:
				break;
		}
	}

	public void onButtonPressed(Uri uri) {
		// Forwards only while a host is attached; onDetach clears mListener.
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

	/**
	 * One-shot worker: it handles at most one document and then ends; a new tap creates a new
	 * instance.
	 */
	private class PdfBitmapThread extends Thread {
		@Override
		public void run()
		{
			try
			{					
				// Polling worker: each pass takes any handed-over path and renders it, then sleeps
				// one second when nothing is queued. The loop ends once a document has been handled,
				// or when cancelSearchFile is set, by the back key, a render exception or a closed
				// print screen.
				while (true)
				{
					// Checked at the top of each pass, so a back-key cancel ends the wait for a
					// path too.
					if (cancelSearchFile)
					{
						break;
					}

					// Takes the handed-over path and clears nextPath under the lock, so each path
					// is consumed once.
					synchronized (pdfBitmapThread)
					{								
						if (null != nextPath)
						{
							path = nextPath;
							nextPath = null;
						}
					}
					
					if (null != path)
					{
						resetTempFolder();
						// resetTempFolder runs first so the job lists start empty, which makes
						// saveBitmap's first-page check see size 1; shouldCancel is reset so an
						// earlier cancel does not stop this render.
						shouldCancel = false;
						//To generate a new set of preview image
						if(covertpdftoimg(path)){
							// covertpdftoimg also returns true after breaking out of its page loop
							// early, so a cancelled render ends here too.
							CommonVariables.gIsDocumentLoadingDone = true;
							CommonVariables.gIsStartUpFileRendering = false;								//文档渲染已结束
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "covertpdftoimg end."); 
						}else{

							// Failure path: the dialog is dismissed from this thread and the error
							// alert is shown through handler code 2.
							progressDlg.dismiss();                           //销毁progressDlg     
							CommonVariables.gIsStartUpFileRendering = false;								//文档渲染已结束
							handler.sendEmptyMessage(2);
						}
						path = null;
						// Ends the loop after one document, success or not.
						break;
					}
					
					
					if (null == nextPath)
					{
						// Sleeps only while no path is waiting.
						Thread.sleep(1000);
					}
					// A close request seen while idle is just cleared.
					if (CommonVariables.isCloseActivitySetPrint){
						CommonVariables.isCloseActivitySetPrint = false;
	
					}
				}
				
				if (cancelSearchFile)
				{
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "解释PDF文档结束(手动结束) cancelGenBitmap:" + cancelSearchFile);
				}
				else
				{
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "解释PDF文档结束(正常结束) cancelGenBitmap:" + cancelSearchFile);
				}
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
			    
			}
			catch (Exception e)
			{
				e.printStackTrace();
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
			}
		}
				
		/**
		 * Written by the UI thread and read or cleared by the worker, both under the
		 * pdfBitmapThread lock.
		 */
		private String nextPath = null;
		private String path;
		/**
		 * Set from the UI thread by the cancel message and back key; read between pages and in
		 * saveBitmap.
		 */
		private boolean shouldCancel = false;	
	}

	/**
	 * Only code 0 is handled: the alert for devices below API 21.
	 */
	public ShowAlertDialogHandler showAlertDialogHandler=new ShowAlertDialogHandler();



	/**
	 * Renders each page to a white ARGB bitmap whose short side is 2500 px and saves it as
	 * pageNumber.jpg, turning landscape and square pages 90 degrees first. Returns false for an
	 * empty or missing file, a bitmap allocation failure or any render exception, and true
	 * otherwise, including after an early stop.
	 */
	private boolean covertpdftoimg(String conver_path){
		try {
			Display display = getActivity().getWindowManager().getDefaultDisplay();
			Point point = new Point();
			display.getSize(point);

			File pdfFile = new File(conver_path);
			// File.length() is 0 for a missing file as well, so both end here.
			if (pdfFile.length() <= 0) {
				return false;
			}else{
				ParcelFileDescriptor fileDescriptor = null;
				PdfRenderer renderer = null;
				PdfRenderer.Page currentPage = null;
				try {

					// 初始化 PDF 文档
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						// Below API 21 nothing is rendered and true is returned.
						fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
						renderer = new PdfRenderer(fileDescriptor);
						Bitmap bitmap = null;
						final int pageCount = renderer.getPageCount();
						for (int i = 0; i < pageCount; i++) {
							// A closed print screen is checked before each page and consumed by
							// clearing the flag.
							if (CommonVariables.isCloseActivitySetPrint) {
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonGlobalData.isCloseActivitySetPrint:true 关闭打印设置界面");
								CommonVariables.isCloseActivitySetPrint = false;
								break;
							}
							 if (pdfBitmapThread.shouldCancel || cancelSearchFile) {
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "pdfBitmapThread.shouldCancel == true");
								break;
							}
							currentPage = renderer.openPage(i);
							int width = 0;
							int height = 0;
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "currentPage.width:" + currentPage.getWidth() + ", currentPage.getHeight:" + currentPage.getHeight());
							// Landscape or square: height 2500 and width scaled, e.g. 842x595
							// gives 842/595*2500 = 3537 by 2500; portrait 595x842 gives 2500 by
							// 3537; a square page gives 2500 by 2500.
							if (currentPage.getWidth() >= currentPage.getHeight()) {
								width = 2500;          //短边缩放为2500
								double tempWidth = currentPage.getWidth() * 1.0 / currentPage.getHeight();
								double tempHeight = width;
								width = (int) (tempWidth * tempHeight);
								height = 2500;
							} else {
								height = 2500;          //短边缩放为2500
								double tempWidth = currentPage.getHeight() * 1.0 / currentPage.getWidth();
								double tempHeight = height;
								width = height;
								height = (int) (tempWidth * tempHeight);
							}

							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "width:" + width + ", height:" + height);
							// One bitmap is reused while page sizes match and is reallocated when
							// they differ; running out of memory closes the page, renderer and
							// descriptor and reports failure.
							if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
								try {
									bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
								} catch (OutOfMemoryError e) {
									currentPage.close();
									renderer.close();
									fileDescriptor.close();
									return false;
								}
							}

							/* 注：此处生成白色背景(更改背景颜色为白色), 系统生成的图片默认是透明的(即没有底色), 如果生成的 bitmap 转成 jpeg(非png)时, 可能会出现背景异常. */
							bitmap.eraseColor(Color.WHITE);
							// With no clip and no transform the page is scaled to fill the whole
							// bitmap; print mode is used for the output.
							currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
							// Only pages taller than wide are saved as drawn; square pages also
							// take the rotated branch.
							if (width < height) {
								//竖屏
								saveBitmap(bitmap, i + 1);
							} else {
								int rate = 90;
								// Page numbers in file names start at 1, so page index 0 becomes
								// 1.jpg.
								saveBitmap(adjustBitmapRotation(bitmap, rate), i + 1);
							}
							// 关闭
							currentPage.close();
						}


						//关闭
						renderer.close();
						fileDescriptor.close();
						return true;
					} else {

						return true;
					}
				} catch (Exception e) {
					// An exception also sets cancelSearchFile; each resource is closed separately
					// so one failed close does not skip the others.
					cancelSearchFile = true;
					try { if (currentPage != null) currentPage.close(); } catch (Exception ignored) {}
					try { if (renderer != null) renderer.close(); } catch (Exception ignored) {}
					try { if (fileDescriptor != null) fileDescriptor.close(); } catch (Exception ignored) {}
					e.printStackTrace();
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
		}
		return false;
	}



	/**
	 * Draws bm into a new bitmap with width and height swapped, rotated about its centre and then
	 * shifted so the result lands inside the new bitmap, e.g. 3537x2500 becomes 2500x3537.
	 */
	Bitmap adjustBitmapRotation(Bitmap bm, int rotationAngleDegree) {
		int w = bm.getWidth();
		int h = bm.getHeight();
		int newW = h;
		int newH = w;

		// Setup matrix to apply the rotation
		Matrix matrix = new Matrix();
		// After a 90 degree turn about the centre, the source's top-left must map to (h, 0); the
		// translation below moves the matrix's offset (values[2], values[5]) to that target.
		matrix.setRotate(rotationAngleDegree, (float) w / 2, (float) h / 2);

		int matrixTx = 0;
		int matrixTy = 0;
		if (rotationAngleDegree == 90) {
			matrixTx = h;
			matrixTy = 0;
		} else {
			// Any angle other than 90 uses the target offset (h, w).
			matrixTx = h;
			matrixTy = w;
		}

		float[] values = new float[9];
		matrix.getValues(values);
		float tx = matrixTx - values[2];
		float ty = matrixTy - values[5];
		matrix.postTranslate(tx, ty);

		Bitmap rotatedBitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(rotatedBitmap);
		Paint paint = new Paint();

		canvas.drawBitmap(bm, matrix, paint);

		return rotatedBitmap;
	}



	/**
	 * Writes the bitmap as quality-100 JPEG to indx.jpg in the Office folder, replacing any file
	 * of that name, and appends that path to both job lists. After the first page it waits, opens
	 * the print or fax screen and records history; later pages are only written and appended.
	 */
	private void saveBitmap(Bitmap bitmap, int indx){
		try {
			
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
			File myPath = new File(CommonVariables.gSystemPath+"/AURORA/Office/");
			
            CommonFunction.judgeDirCreateOrNot(myPath);
			
			File output = new File(CommonVariables.gSystemPath+"/AURORA/Office/",indx+".jpg");
			FileOutputStream out = new FileOutputStream(output);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , out);
			out.close();
			
			CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath+"/AURORA/Office/"+indx+".jpg");
			CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath+"/AURORA/Office/"+indx+".jpg");
 
			// The lists were emptied by resetTempFolder, so size 1 means this is the first page of
			// the current render.
			if (CommonVariables.gPrintFaxPreviewJobPath.size() == 1)
			{				
				// The cancel checks apply only when called on the render worker.
				if (Thread.currentThread() != pdfBitmapThread || !pdfBitmapThread.shouldCancel)
				{
					if (Thread.currentThread() != pdfBitmapThread || !cancelSearchFile)
					{
						if (!CommonVariables.isCloseActivitySetPrint && !CommonVariables.ActivitySetPrintRunning)
						{
							//最多等待5秒, 期间若打印设置界面被关闭则取消
							for (int i = 0; i < 5; i++) {
								// Five passes, each sleeping one second while the close flag is
								// false or the dialog flag is cleared, so a normal run waits about
								// five seconds; a close seen in any pass sets cancelSearchFile.
								if (!CommonVariables.isCloseActivitySetPrint || !CommonVariables.gDialogShowState) {
									PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dbg1_CommonVariables.isCloseActivitySetPrint:" + CommonVariables.isCloseActivitySetPrint + ", CommonVariables.gDialogShowState:" + CommonVariables.gDialogShowState + ", 休眠1秒");
									Thread.sleep(1000);
								}
								if (CommonVariables.isCloseActivitySetPrint) {
									PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:true 关闭打印设置界面");
									cancelSearchFile = true;
									CommonVariables.isCloseActivitySetPrint = true;
								}
							}

							// Launches only when no print screen is running, none was closed and
							// rendering was not cancelled.
							if (!CommonVariables.ActivitySetPrintRunning && !CommonVariables.isCloseActivitySetPrint && !cancelSearchFile)
							{
								String PrintFaxflag_STR = null;
								//**启动设置界面**
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动ActivitySetPrintRunning界面 打印预览界面");
								// Menu 0 opens the print screen and 2 the fax screen; any other
								// value opens nothing but still marks the screen running and
								// stores a row with a null flag.
								if (CommonVariables.gCurrentMainMenu == 0)
								{
									Intent myIntent = new Intent(getActivity(),ActivityFuncPrint.class);
									myIntent.putExtra("isDoc", true);
									getActivity().startActivity(myIntent);
									PrintFaxflag_STR = "Print";
								}else if(CommonVariables.gCurrentMainMenu == 2){
									Intent myIntent1 = new Intent(getActivity(),ActivityFuncFax.class);
									myIntent1.putExtra("isDoc", true);
									getActivity().startActivity(myIntent1);
									PrintFaxflag_STR = "Fax";
								}

								// Set before the history insert so no later call in this render
								// launches a second screen.
								CommonVariables.ActivitySetPrintRunning = true;
								myCustomDBHelp = new CustomDatabaseHelper(getActivity());
								mySQL = myCustomDBHelp.getWritableDatabase();
								//****记录至历史信息数据库中****
								//获取最新的系统时间，并进行格式化格式					
								Date curDate = new Date(System.currentTimeMillis()); //获取当前时间
								// Timestamp of the launch, stored with the type flag, name and
								// path of the tapped document.
								mLatestTime = formatter.format(curDate);
								//插入一条文档历史记录到数据库中
								myCustomDBHelp.insertTableData_HistoryFileInfo(mySQL, PrintFaxflag_STR, mDocumentName, mDocumentPath, mLatestTime);
								mySQL.close();

								// The dialog is closed only after the screen is launched; later
								// pages keep rendering in the background.
								progressDlg.dismiss();                           //销毁progressDlg
							}
						}
					}
				}
			}
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)End...");
		} catch (Exception e1) {
			e1.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
		}
	}

	/**
	 * Empties the three shared job lists and, only if the PrintFaxJobFile folder already exists,
	 * clears it and tries to recreate it; the Office folder is not cleared, so new page files
	 * overwrite old ones by name.
	 */
	private void resetTempFolder()
	{		
		try
		{
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
			//先删除文档数据
			CommonVariables.gPrintFaxPreviewJobBitmap.clear();
			CommonVariables.gPrintFaxPreviewJobPath.clear();
			CommonVariables.gPrintFaxJobPath.clear();

			File oldFile = new File(CommonVariables.gSystemPath + "/AURORA/Office/");

			//删除整个文件夹
			File PrintFaxJobFileOldPath = new File(CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/");
			if(PrintFaxJobFileOldPath.exists()){
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"删除PrintFaxJobFile文件夹");
				deleteFile(PrintFaxJobFileOldPath);
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"创建PrintFaxJobFile文件夹");
				// deleteFile keeps a folder that had contents, so mkdir can fail here while the
				// exists check below still reports success.
				PrintFaxJobFileOldPath.mkdir();
				if(PrintFaxJobFileOldPath.exists()){
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"创建PrintFaxJobFile文件夹成功");
				}else{
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"创建PrintFaxJobFile文件夹失败");
				}
			}

			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)End...");
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
		}		
	}

	/**
	 * Deletes files and empty folders; a non-empty folder is emptied one level at a time but kept.
	 * E.g. A holding file f and empty folder B loses f and B and keeps A; A holding C holding g
	 * loses g and keeps C and A.
	 */
	public void deleteFile(File file) {
		try
		{
			if (!file.exists()) {
				return;
			}
			try
			{
				if (file.isFile()) {
					file.delete();
					return;
				}
				if(file.isDirectory()){
					File[] childFile = file.listFiles();
					// A folder whose listing fails or is empty is deleted directly.
					if(childFile == null || childFile.length == 0){
						file.delete();
						return;
					}
					for(File f : childFile){
						deleteFile(f);
					}
				}
			}catch(Exception e1)
			{
				e1.printStackTrace();
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)]End...");
			}
		}catch(Exception e)
		{
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)]End...");
		}
	}

	/**
	 * Runs on the looper thread so the alert can be built from a message sent by any thread.
	 */
	public class ShowAlertDialogHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			
			switch (msg.what)
			{
				case 0:
					AlertDialog.Builder msgDialog = new AlertDialog.Builder(getActivity());
					msgDialog.setTitle(getString(R.string.tips_msg).toString());
					msgDialog.setMessage(getString(R.string.document_NonSuppor_PDF_Msg).toString());
					msgDialog.setCancelable(true); 
					msgDialog.create().show();					 
				break;
				default:
				break;
			}
		}
	}
	
	/**
	 * Polls progressDlg with no pause until it closes: if no print screen is running it requests
	 * close and sets cancelSearchFile, otherwise it clears the close request; it then clears
	 * gDialogShowState and ends. It also ends after one pass when that flag is already false.
	 */
	public class dialogOpenOrCloseThread extends Thread {
		@Override
		public void run()
		{
			super.run();
			try
			{
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"dbg1_获取文档加载进度提示框状态, dialogOpenOrCloseThread()线程开启, Begin..."); 
				while (true){
					if (!progressDlg.isShowing()){
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档加载进度提示框状态(ture->打开, false->关闭)，progressDlg.isShowing:" + progressDlg.isShowing());
						if (!CommonVariables.ActivitySetPrintRunning){
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否启动已打印预览界面或传真预览界面(ture->已启动, false->未启动), CommonVariables.ActivitySetPrintRunning:false");
							CommonVariables.isCloseActivitySetPrint = true;
							cancelSearchFile = true;
						}else{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否启动已打印预览界面或传真预览界面(ture->已启动, false->未启动), CommonVariables.ActivitySetPrintRunning:true");
							CommonVariables.isCloseActivitySetPrint = false;
						}
						CommonVariables.gDialogShowState = false;
					}
					
					if (!CommonVariables.gDialogShowState){
						break;
					}
				}
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"获取文档加载进度提示框状态, dialogOpenOrCloseThread()线程结束, End...");
			}
			catch (Exception e)
			{
				e.printStackTrace();
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
			}
		}
	}



	/**
	 * Runs one search with code 5 on the box text, lower-cased, only when the search box already
	 * exists.
	 */
	private class searchFileThread extends Thread{
		@Override
		public void run() {
			super.run();
			//Start searching for files
			try {
				if (mEditText != null) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mEditText!=null, 执行 搜索文档-指定参数进行糊糊搜索文档(目前支持参数为'文档名')(getSearchDocumentFromArgument())");
					mDocumentPresenter.getSearchDocumentFromArgument(mEditText.getText().toString().toLowerCase(), 5);
				} else {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mEditText==null, 不执行 搜索文档-指定参数进行糊糊搜索文档(目前支持参数为'文档名')(getSearchDocumentFromArgument())");
				}
			}catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	/**
	 * Empty box: posts code 3 for the tip dialog; otherwise runs the search with code 3 and then
	 * posts code 4 to open the result list.
	 */
	private class getSearchResultThread extends Thread{
		@Override
		public void run() {
			super.run();
			if(mEditText.getText().toString().equals("") ){
				handler.obtainMessage(3).sendToTarget();
			}else{
				mDocumentPresenter.getSearchDocumentFromArgument(mEditText.getText().toString().toLowerCase(), 3);
				handler.obtainMessage(4).sendToTarget();
			}
		}
	}

	/**
	 * Posts code 1, waits one second, then polls gSearchFileStatus every second posting code 1; it
	 * stops only when the status is 3. Statuses 1, 2 and any other value are handled the same way.
	 */
	private class searchResultThread extends Thread {
		@Override
		public void run() {
			super.run();
			//wait for searching
			try {
				handler.obtainMessage(1).sendToTarget();
				Thread.sleep(1000);
			}catch (Exception e){
				e.printStackTrace();
			}
			boolean stop = false;
			while (!stop) {
				switch (CommonVariables.gSearchFileStatus) {
					case 3: {
						try {
							handler.obtainMessage(1).sendToTarget();
						}catch (Exception e){
							e.printStackTrace();
						}
					}
						stop = true;
						break;
					case 1: {
						try {
							sleep(1000);
							handler.obtainMessage(1).sendToTarget();
						}catch (Exception e){
							e.printStackTrace();
						}
					}
						break;
					case 2: {
						try {
							sleep(1000);
							handler.obtainMessage(1).sendToTarget();
						}catch (Exception e){
							e.printStackTrace();
						}
					}
						break;
					default: {
						try {
							sleep(1000);
							handler.obtainMessage(1).sendToTarget();
						}catch (Exception e){
							e.printStackTrace();
						}
					}
						break;
				}
			}
		}
	}

	/**
	 * Codes 0 and 1 do nothing, 2 shows the render error alert, 3 the empty-search tip and 4 opens
	 * the search result list.
	 */
	public class HandlerNew extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
				case 1: {

					break;
				}
				case 2: {
					try {
						ShowProgressDlgError();
					}catch(Exception e) {
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
						e.printStackTrace();
					}
				}
				break;
				case 3: {
					try{
						AlertDialog.Builder normalDialog = new AlertDialog.Builder(getContext());
						normalDialog.setMessage(R.string.serach_tip);
						normalDialog.show();
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
				}
				case 4:{
					try {
						Intent intent = new Intent(getActivity(), ActivitySearchDocumentListView.class);
						startActivity(intent);
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				break;
				default:
					break;
			}
		}
	}
	/**
	 * Reached from handler code 2, so the alert is built on the looper thread after the worker has
	 * dismissed the progress dialog.
	 */
	private void ShowProgressDlgError(){
		try{
			AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity());
			dlg.setTitle(getString(R.string.print_FileError_Msg))
					.setNeutralButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener()
					{					
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.cancel();
						}
					})
					.show();			
		}catch (Exception e){
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
		}
		
	}
}
