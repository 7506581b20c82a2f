/*
 * Shows every known document file in one list for the document tab, and holds a background task
 * that renders an office document into preview page images for printing or faxing. onCreate sets
 * the shared CommonVariables start-up flags to document mode. onCreateView fills a ListView from
 * the global per-type file lists, choosing each row's icon from its file name. DirectOfficeTask
 * wraps an IPSProcess: its constructor prepares the output folder and registers itself for
 * callbacks, doInBackground starts the job, and each page-complete callback appends an image path
 * to CommonVariables.gPrintFaxPreviewJobPath and may open the print or fax screen. onPostExecute
 * always calls jobCancel, and a page-complete callback also calls it when the shared close flag is
 * set.
 */
package com.pt.mobileapp.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.documentpresenter.FolderItem;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.qualcomm.OfficeRenderer.ips.IPSProcess;
import com.qualcomm.OfficeRenderer.sdkapi.CallbackDescriptor;
import com.qualcomm.OfficeRenderer.sdkapi.ICallbackHandler;
import com.qualcomm.OfficeRenderer.sdkapi.IPSSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host must implement OnFragmentInteractionListener, or onAttach throws and attachment fails.
 */
public class DocumentTabbarFragmentALL extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set in onAttach and cleared in onDetach, so onButtonPressed does nothing while the fragment
     * is detached.
     */
    private OnFragmentInteractionListener mListener;

    private Context mContext = null;

    private String mParam1;
    private String mParam2;

    private ListView mListView;
    private ArrayList<FolderItem> lvData;
    private static int folderCount;
    /**
     * One map per list row holding DocumentIcon, DocumentName and DocumentPath; the adapter binds
     * only the first two to views.
     */
    private List<Map<String, Object>> mListViewDataList;
    private SimpleAdapter mListViewAdapter;

    /**
     * The rendering task that jobCancel acts on; jobCancel sets it to null, and the page-complete
     * callback checks it before cancelling.
     */
    private DirectOfficeTask ipsProgressTask = null;

    /**
     * The last page number reported by a page-complete callback; onPostExecute compares it with
     * the number of collected preview paths.
     */
    private int ipsRenderingTotalPages = 0;
    private int ipsRenderingTotalPages_PreSheet = 0;
    private String oldSheet = null;
    /**
     * The page-complete callback compares this with "XLS" to choose how it builds each preview
     * path.
     */
    private String ipsRenderingFileType = null;
    /**
     * Set to true by jobCancel once the engine job has been cancelled; processCallback only logs
     * it.
     */
    private boolean cancelRendering = false;

    public DocumentTabbarFragmentALL() {
        // Required empty public constructor
    }

    /**
     * 使用此工厂方法创建一个新instance的这个fragment
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DocumentTabbarFragmentALL.
     */
    public static DocumentTabbarFragmentALL newInstance(String param1, String param2) {
        // Arguments go into a Bundle so they are restored when the framework recreates the
        // fragment with the empty constructor.
        DocumentTabbarFragmentALL fragment = new DocumentTabbarFragmentALL();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created without newInstance, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // These global flags are reset on each creation so that document printing is the only
        // start-up source marked active and file rendering is marked as not started.
        CommonVariables.isStartUpAlbumPrint = false;
        CommonVariables.isStartUpWebPagePrint = false;
        CommonVariables.isStartUpCameraPrint = false;
        CommonVariables.isStartUpDocumentPrint = true;
        CommonVariables.gIsStartUpFileRendering = false;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_document_tabbar_fragment_pdf, container, false);
        // The list is built once per view creation, so later changes to the global file lists show
        // only after the view is created again.
        _onCreateViewInitListView(v);
        return v;
    }

    private void _onCreateViewInitListView(View view) {
        try {
            mListView = (ListView) view.findViewById(R.id.tabbar_document_pdf);
            mListViewDataList = new ArrayList<Map<String, Object>>();

            // If the doc list is not filled yet, this waits two seconds once on the calling thread
            // and then goes on regardless; any list that is still null adds no rows.
            if(CommonVariables.gDOCFileList == null){

                Thread.sleep(2000);
            }

            // 文档图标
            int[] documentIcon = new int[]{
                    R.mipmap.type_word,
                    R.mipmap.type_ppt,
                    R.mipmap.type_xls,
                    R.mipmap.type_pdf,
                    R.mipmap.type_txt
                    };

            // Rows appear in the order the lists are concatenated: doc, pdf, ppt, xls, txt. A list
            // still null here adds no rows.
            List<Map<String, String>> gAllDocumentFileList = new ArrayList<Map<String, String>>();
            if (CommonVariables.gDOCFileList != null) gAllDocumentFileList.addAll(CommonVariables.gDOCFileList);
            if (CommonVariables.gPDFFileList != null) gAllDocumentFileList.addAll(CommonVariables.gPDFFileList);
            if (CommonVariables.gPPTFileList != null) gAllDocumentFileList.addAll(CommonVariables.gPPTFileList);
            if (CommonVariables.gXLSFileList != null) gAllDocumentFileList.addAll(CommonVariables.gXLSFileList);
            if (CommonVariables.gTXTFileList != null) gAllDocumentFileList.addAll(CommonVariables.gTXTFileList);

            // Each entry needs a non-null "fileName": a null one throws NullPointerException,
            // which the catch below takes, so the loop stops and no adapter is set.
            for (int i = 0; i < gAllDocumentFileList.size(); i++) {
                Map<String, Object> item = new HashMap<String, Object>();

                // Names are matched by substring, and the first match wins in the order doc, ppt,
                // xls, pdf. For example, "report.docx" gets the word icon, "a.pdf.txt" gets the
                // pdf icon, and "notes.md" falls through to the txt icon.
                if(gAllDocumentFileList.get(i).get("fileName").contains(".doc")){
                    item.put("DocumentIcon", documentIcon[0]);
                    item.put("DocumentName", gAllDocumentFileList.get(i).get("fileName"));
                    item.put("DocumentPath", gAllDocumentFileList.get(i).get("filePath"));
                    mListViewDataList.add(item);
                    // The doc branch adds its own row and skips the shared puts below, so each
                    // file still adds exactly one row.
                    continue;
                } else if(gAllDocumentFileList.get(i).get("fileName").contains(".ppt")){
                    item.put("DocumentIcon", documentIcon[1]);
                } else if(gAllDocumentFileList.get(i).get("fileName").contains(".xls")){
                    item.put("DocumentIcon", documentIcon[2]);
                } else if(gAllDocumentFileList.get(i).get("fileName").contains(".pdf")){
                    item.put("DocumentIcon", documentIcon[3]);
                } else {
                    item.put("DocumentIcon", documentIcon[4]);
                }

                item.put("DocumentName", gAllDocumentFileList.get(i).get("fileName"));
                item.put("DocumentPath", gAllDocumentFileList.get(i).get("filePath"));
                mListViewDataList.add(item);
            }

            // DocumentPath is kept in each row map but is not bound to any view.
            String[] from = new String[]{"DocumentIcon", "DocumentName"};
            int[] to = new int[]{R.id.icon_for_list_view_in_tabbar_document, R.id.icon_name_for_list_view_in_tabbar_document};
            mListViewAdapter = new SimpleAdapter(view.getContext(), mListViewDataList, R.layout.document_content_list_item, from, to);
            mListView.setAdapter(mListViewAdapter);

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });

        } catch (Exception e) {
            // Any setup failure is printed and swallowed, so onCreateView still returns the view,
            // which may show an empty list or no adapter.
            e.printStackTrace();
        }
    }

    /**
     * Forwards the Uri to the host activity only while the fragment is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // Dropping the reference stops the detached fragment from calling into its old activity.
        mListener = null;
    }

    /**
     * Clears both global preview lists, then empties the PrintFaxJobFile folder and calls mkdir on
     * it. Because deleteFile keeps a non-empty folder itself, the folder may still exist
     * afterwards, so mkdir can do nothing while the exists check still logs success.
     */
    private void resetTempFolder(){
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

            CommonVariables.gPrintFaxPreviewJobBitmap.clear();
            CommonVariables.gPrintFaxPreviewJobPath.clear();
            File folder1_2 = new File(CommonVariables.gSystemPath + "/AURORA/Office/");
            File folder1_3 = new File(CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/");
            // If the folder does not exist, nothing is created here.
            if (folder1_3.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除PrintFaxJobFile文件夹");
                deleteFile(folder1_3);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹");
                folder1_3.mkdir();
                if(folder1_3.exists()){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹成功");
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹失败");
                }
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");

        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * Deletes a file, deletes an empty folder, and for a non-empty folder recurses into its
     * children but keeps the folder itself. For example, folder A holding f.txt and an empty
     * folder B loses both children, and A stays as an empty folder. The boolean results of
     * delete() are ignored.
     */
    public void deleteFile(File file) {
        try {
            // 文件不存在时直接返回
            if (!file.exists()) {
                return;
            } else {
                try {
                    if (file.isFile()) {
                        file.delete();
                        return;
                    }
                    if (file.isDirectory()) {
                        File[] childFiles = file.listFiles();
                        // listFiles returns null when the folder cannot be read, and that case is
                        // handled like an empty folder, so a plain delete is tried.
                        if (childFiles == null || childFiles.length == 0) {
                            file.delete();
                            return;
                        }

                        // 只删除子文件，保留非空文件夹本身
                        for (File childFile : childFiles) {
                            deleteFile(childFile);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
        }

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Construct it first so the engine exists, then execute it. doInBackground calls startJob,
     * engine progress arrives in processCallback on this same object, and onPostExecute ends by
     * cancelling through jobCancel.
     */
    private class DirectOfficeTask extends AsyncTask<String, Void, Boolean> implements ICallbackHandler {
        IPSProcess localProcess = null;
        IPSSettings localSettings = null;

        /**
         * Failures here are printed and swallowed, so localProcess can stay null, and
         * doInBackground then returns false without starting a job.
         */
        DirectOfficeTask(IPSSettings settings) {
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

                //Keep the settings for the rendering job
                localSettings = settings;
                //Provide the location for Direct Office to store temporary and output files.
                File folder = new File(CommonVariables.gSystemPath + "/AURORA/Office/");
                // mkdir creates only the last path level, so the AURORA folder under gSystemPath
                // must already exist for this to succeed.
                if (!folder.exists()) {
                    folder.mkdir();
                }
                localProcess = new IPSProcess(folder.getAbsolutePath()); //create a new Direct Office object
                localProcess.setSettings(localSettings); //pass the user selections to the Direct Office object
                // The handler is registered before startJob runs, so every engine message for this
                // job reaches processCallback.
                localProcess.setCallbackHandler(this); //register the callback for receiving messages from Direct Office

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");

            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
        }

        /**
         * This method is used by the Direct Office SDK to send information
         * back to the application about the progress of rendering.  It is
         * registered in the Java object's constructor.
         * <p>
         * This method will be called a large number of time when rendering
         * is occurring.  It should avoid computationation and graphics
         * update that will consume resources needed by the rendering process.
         *
         * @param cbd Object describing the callback information
         */
        @Override
        public void processCallback(CallbackDescriptor cbd) {
            // Only the page-complete callback changes state: it records the page count, adds a
            // preview path and may open the next screen. Every other callback type is only logged,
            // and any exception is logged and swallowed so the engine's call returns normally.
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cancelRendering:" + cancelRendering);

                if (cbd != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cbd != null, cbdType:" + cbd.type + ", cdb:" + cbd.toString());

                    switch (cbd.type) {
                        case 1: // CALLBACK_SCAN_START
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_SCAN_START");
                            break;
                        case 2: // CALLBACK_SCAN_PAGE_COMPLETE
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_SCAN_PAGE_COMPLETE");
                            break;
                        case 3: // CALLBACK_SCAN_DONE
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_SCAN_DONE");
                            break;
                        case 4: // CALLBACK_DOC_START
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_START");
                            break;
                        case 5: // CALLBACK_DOC_PAGE_COMPLETE
                        {
                            try {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE");


                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, cbdType:" + cbd.type + ", cdb:" + cbd.toString());

                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, 上次已渲染总页数:" + ipsRenderingTotalPages + "，最新已渲染总页数:" + cbd.pageNumber);
                                // The value is replaced, not added to, so after several pages it
                                // holds the last page number the engine reported.
                                ipsRenderingTotalPages = cbd.pageNumber;

                                if (ipsRenderingFileType == "XLS") {

                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "渲染的类型为:XLS");
                                    if (cbd.outputFileName != null) {
                                        // This keeps the directory of the output name (up to its
                                        // last '/') and appends the list size before the add, so
                                        // the first sheet page ends in "0.png". With two paths
                                        // already stored, the next one ends in "2.png".
                                        CommonVariables.gPrintFaxPreviewJobPath.add(
                                                cbd.outputFileName.toString().substring(0, cbd.outputFileName.toString().lastIndexOf('/') + 1) + CommonVariables.gPrintFaxPreviewJobPath.size() + ".png");
                                    }

                                    // The sheet name is used only for the log line; a null one is
                                    // logged as empty.
                                    String sheetName = (cbd.sheetName != null) ? cbd.sheetName : "";
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                            + "(case:)CALLBACK_DOC_PAGE_COMPLETE, sheetName:" + sheetName);
                                } else { // DOC, PPT, PPT, TXT
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "渲染的类型为:DOC/PPT/PPT/TXT");
                                    // For non-XLS types, outputFileName is taken as relative to
                                    // the Office folder and appended to that folder's path.
                                    if (cbd.outputFileName != null) {
                                        CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + cbd.outputFileName.toString());
                                    }
                                }

                                // The whole list is logged on every page, so n pages give n(n+1)/2
                                // path lines; after three pages that is 1+2+3 = 6.
                                for(int i=0;i<CommonVariables.gPrintFaxPreviewJobPath.size();i++){
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFaxPreviewJobPath:" + CommonVariables.gPrintFaxPreviewJobPath.get(i).toString());
                                }

                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                        + "(case:)CALLBACK_DOC_PAGE_COMPLETE, ActivitySetPrintRunning:"+CommonVariables.ActivitySetPrintRunning+", cancelPrintPreview:"+CommonVariables.cancelPrintPreview);



                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:" + CommonVariables.isCloseActivitySetPrint + ", true->已关闭, false->未关闭");
                                // When the close flag is set, this cancels the current task
                                // through jobCancel and clears the flag instead of opening a
                                // screen.
                                if (CommonVariables.isCloseActivitySetPrint) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:true 关闭打印设置界面");
                                    if (ipsProgressTask != null) {
                                        ipsProgressTask.jobCancel();
                                    }
                                    CommonVariables.isCloseActivitySetPrint = false;
                                } else {
                                    // The preview screen opens only when ActivitySetPrintRunning
                                    // is false and at least one path exists. The test repeats on
                                    // each page, so whether a later page starts the screen again
                                    // depends on ActivitySetPrintRunning having been set by then.
                                    if (!CommonVariables.ActivitySetPrintRunning && (CommonVariables.gPrintFaxPreviewJobPath.size() > 0)) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFaxPreviewJobPath.size() 文档预览页数>0");
                                        {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动ActivitySetPrintRunning界面 打印预览界面");
                                            // 0: 打印菜单, 2: 传真菜单
                                            if (CommonVariables.gCurrentMainMenu == 0) {
                                                FragmentActivity activityFuncPrint = getActivity();
                                                Intent it = new Intent(activityFuncPrint, ActivityFuncPrint.class);
                                                getActivity().startActivity(it);
                                            } else if (CommonVariables.gCurrentMainMenu == 2) {
                                                FragmentActivity activityFuncFax = getActivity();
                                                Intent it = new Intent(activityFuncFax, ActivityFuncFax.class);
                                                getActivity().startActivity(it);
                                            }


                                        }


                                    }

                                }
                            } catch (Exception e) {
                                // A failure in this case is logged and the switch still breaks, so
                                // later callbacks are handled as usual.
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE(catch)End...");
                                e.printStackTrace();
                            }

                        }
                        break;
                        case 6: // CALLBACK_DOC_DONE
                            // errorNumber is logged as the job's completion status, next to the
                            // last page number seen.
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_DONE"
                                    + ", jobCompleteStatus:" + cbd.errorNumber + ", totalPages:" + ipsRenderingTotalPages);
                            break;
                        case 7: // CALLBACK_FATAL_ERROR
                            try {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR");

                                // This fallback text replaces a null errorString so that the log
                                // line is still written.
                                String errText = "<error string is null; memory exhausted?>";
                                if (cbd.errorString != null) {
                                    errText = cbd.errorString;
                                }

                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR, errorNumber:" + cbd.errorNumber + ", errorString:" + errText);

                                // Only the installation error gets its own log line; no error
                                // number changes any state.
                                switch (cbd.errorNumber) {
                                    case 6: // ERROR_INSTALLATION
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR, (case:)ERROR_INSTALLATION");
                                        break;
                                    default:
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR, (case:)default");
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE(catch)End...");
                            }
                            break;
                        case 8: // CALLBACK_CANCELED
                            // A cancel callback is only logged; the task's own cleanup happens in
                            // jobCancel.
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_CANCELED");
                            break;
                        default:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)default");
                    }
                }

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
        }

        /**
         * Runs the Direct Office job as a background task on a new
         * thread.  It keeps the user interface responsive to allow
         * stopping a job.
         *
         * @param filesToRender The set of files to render
         */
        @Override
        protected Boolean doInBackground(String... filesToRender) {
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

                // Returns true only when startJob returns without throwing; if there is no process
                // or startJob throws, it returns false.
                if (localProcess != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "localProcess != null, Call localProcess.startJob()");
                    localProcess.startJob(); //start processing the job

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常-true)End...");
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常-false)End...");
            return false;
        }

        /**
         * Acts only while the fragment's ipsProgressTask is non-null. It cancels that task, sets
         * the field to null, then cancels the engine and drops localProcess, and returns true only
         * when both steps ran. A second call finds the field null and returns false without
         * touching the engine.
         */
        private boolean jobCancel(){
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                // The close flag is cleared first so that a later page-complete callback does not
                // start another cancel.
                CommonVariables.isCloseActivitySetPrint = false;
                if(ipsProgressTask != null){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mProgressTask != null");
                    ipsProgressTask.onCancelled();
                    // cancel(true) asks AsyncTask to interrupt the thread running doInBackground
                    // if that method is still running.
                    ipsProgressTask.cancel(true);
                    ipsProgressTask = null;
                    if (localProcess != null) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "localProcess != null");
                        localProcess.cancelJob();
                        localProcess = null;

                        // cancelRendering is set only when both the task and the engine process
                        // were present.
                        cancelRendering = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
                        return true;
                    }
                }
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档预览页数:" + CommonVariables.gPrintFaxPreviewJobPath.size() + ", ipsRenderingTotalPages:" + ipsRenderingTotalPages);

                if (CommonVariables.gPrintFaxPreviewJobPath.size() > 0) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档预览页数>0");
                    if (CommonVariables.gPrintFaxPreviewJobPath.size() != ipsRenderingTotalPages) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档预览页数 != ipsRenderingTotalPages");
                    }
                   jobCancel();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
                    return;
                }

                jobCancel();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");

            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }

        }
    }

}
