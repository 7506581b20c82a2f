/*
 * Shows the device's album photos as a grid of checkable thumbnails and queues the ticked photos'
 * file paths in the shared CommonVariables lists, so the preview button can open the print or fax
 * screen. PrintVariables.gAlbumHandler drives the grid: message 0 either waits for the photo
 * search through a loading dialog and updateAlbumThread1, or goes straight to message 1, which
 * rebuilds the grid from CommonVariables.gPhotoList. mUIHandler runs the dialogs, and
 * updateAlbumThread2 feeds it progress counts. Thumbnails are decoded off the UI thread by
 * AsyncLoadImageTask and cached in a static map keyed by photo URI. Message 1 needs mAlbumView, so
 * onCreateView must have run before it is handled.
 */
package com.pt.mobileapp.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.core.content.PermissionChecker;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.printbean.PrintVariables;
import com.pt.mobileapp.presenter.albumpresenter.AlbumPhotoInfo;
import com.pt.mobileapp.presenter.albumpresenter.AlbumPresenter;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.BitmapUtilities;
import com.readystatesoftware.viewbadger.BadgeView;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link TabbarFragmentPrintAlbum.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link TabbarFragmentPrintAlbum#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TabbarFragmentPrintAlbum extends Fragment {

    /**
     * Class simple name, kept public and mutable.
     */
    public static String TAG = TabbarFragmentPrintAlbum.class.getSimpleName();
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Time in milliseconds of the last "only ten" toast; being static, one throttle is shared by
     * every instance of this fragment.
     */
    private static long lastClickTime;
    //for albumpresenter
    private AlbumPresenter mAlbumPresenter = null;
    private View mAlbumView = null;
    /**
     * After message 1 of gAlbumHandler this refers to the same list object as
     * CommonVariables.gPhotoList, so tick flags set here are stored on the shared photo entries.
     */
    private List<AlbumPhotoInfo> mList = null;
    private GridView mGridView = null;
    private MyGridViewAdapter adapter = null;
    private View target = null;
    private TextView mNoPhoto = null;
    private String mParam1 = null;
    private String mParam2 = null;
    private List<Map<String,Object>> mGridViewDataList = null;
    private SimpleAdapter mGridViewAdapter = null;
    private OnFragmentInteractionListener mListener = null;
    private ProgressDialog mLoadingDialog = null;
    /**
     * Thumbnail cache shared by all instances; AsyncLoadImageTask puts entries under the photo's
     * URI string and getBitmapFromUrl looks them up under the same key.
     */
    private static Map<String, Bitmap> gridviewBitmapCaches = new HashMap<String, Bitmap>();
    private Button mPreviewButton;
    private BadgeView badge;
    private String mPreviewText;    // 按钮上显示文本内容
    /**
     * Never assigned here, so passing it to setOnClickListener installs null until the next call
     * replaces it.
     */
    private View.OnClickListener mOnClickLisnter = null;

    /**
     * Screen width in pixels; must be set before setAdapter, because the adapter derives its
     * thumbnail size from it once, when the adapter is built.
     */
    private int widthscreen;
    /**
     * Exit flag for updateAlbumThread2's polling loop; it becomes true once the thread sees search
     * status 3.
     */
    boolean isOut = false;
    public TabbarFragmentPrintAlbum() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TabbarFragmentPrintAlbum.
     */
    public static TabbarFragmentPrintAlbum newInstance(String param1, String param2) {
        // Arguments go through a Bundle, so the framework restores them when it recreates the
        // fragment, and onCreate copies them into mParam1 and mParam2.
        TabbarFragmentPrintAlbum fragment = new TabbarFragmentPrintAlbum();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The inner test repeats the second half of this one, so the handler is installed exactly
        // when gCurrentMainMenu isn't 1, whatever isVisibleToUser is.
        if(isVisibleToUser || CommonVariables.gCurrentMainMenu != 1)
        {
            if(CommonVariables.gCurrentMainMenu != 1)
            {
                // Replaces the global handler on each qualifying call; whoever posts to
                // PrintVariables.gAlbumHandler reaches the newest instance, which captures this
                // fragment and its mAlbumView.
                PrintVariables.gAlbumHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg)
                    {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            // Rebuilds the grid from scratch: it empties the job queues, clears
                            // every photo's tick, sets up the views and attaches a fresh adapter.
                            case 1:
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

                                CommonVariables.gPrintFaxPreviewJobPath.clear();        // 发送打印预览初始化 job path 队列
                                CommonVariables.gPrintFaxPreviewJobBitmap.clear();      // 发送打印预览初始化 job Bitmap 队列
                                CommonVariables.gPrintFaxJobPath.clear();               // 发送最终打印或传真获取job path队列

                                // Because mList is the shared list, resetting flags here also
                                // clears ticks that earlier screens stored on these photo objects.
                                mList = CommonVariables.gPhotoList;
                                for(int i=0;i<mList.size();i++)
                                {
                                    mList.get(i).setFlag(false);
                                }
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPhotoList:" + CommonVariables.gPhotoList.size() + ", mList:" + mList.size());

                                mGridView = (GridView) mAlbumView.findViewById(R.id.tabbar_print_album_grid_view);
                                mNoPhoto = (TextView) mAlbumView.findViewById(R.id.NoPhoto);

                                // INVISIBLE rather than GONE, so the empty-album text keeps its
                                // layout space in both cases.
                                if(mList.size() == 0)
                                    mNoPhoto.setVisibility(View.VISIBLE);
                                else
                                    mNoPhoto.setVisibility(View.INVISIBLE);

                                target = mAlbumView.findViewById(R.id.preview_btn);

                                CommonVariables.gPrintFaxPreviewJobPath.clear();        // 发送打印预览初始化 job path 队列
                                CommonVariables.gPrintFaxPreviewJobBitmap.clear();      // 发送打印预览初始化 job Bitmap 队列

                                DisplayMetrics dm = new DisplayMetrics();
                                // Must run before setAdapter below; with a 1080 px wide screen the
                                // adapter later computes (1080-40)/3 = 346 px cells.
                                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                                widthscreen = dm.widthPixels;

                                findViews(mAlbumView);
                                mPreviewButton = (Button) mAlbumView.findViewById(R.id.preview_btn);
                                mPreviewButton.setVisibility(View.INVISIBLE);                       // 隐藏按钮
                                // The next call replaces this listener, so only the anonymous
                                // listener below ever handles clicks.
                                mPreviewButton.setOnClickListener(mOnClickLisnter);
                                mPreviewButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if(mPreviewButton == view)
                                        {
                                            // Menu 0 opens the print screen and menu 2 the fax
                                            // screen; any other menu value makes the click do
                                            // nothing.
                                            if(CommonVariables.gCurrentMainMenu == 0)
                                            {

                                                Intent intent = new Intent(getActivity(),ActivityFuncPrint.class);
                                                getActivity().startActivity(intent);
                                            }
                                            else if(CommonVariables.gCurrentMainMenu == 2)
                                            {
                                                Intent intent = new Intent(getActivity(),ActivityFuncFax.class);
                                                getActivity().startActivity(intent);
                                            }
                                        }
                                    }
                                });

                                // A new adapter is built on each rebuild, taking the current mList
                                // and widthscreen.
                                setAdapter();
                                mGridView.setOnItemClickListener(new ItemClickListener());

                                // Request code 0 is the one seen in onRequestPermissionsResult. The
                                // return skips the exit log.
                                if (PermissionChecker.PERMISSION_DENIED == PermissionChecker.checkSelfPermission(mAlbumView.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},0);
                                    return;
                                }
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
                                break;

                            // Search status 2 shows the loading dialog and starts
                            // updateAlbumThread1, which posts message 1 once the status reaches 3;
                            // status 3 rebuilds at once, and other values are ignored.
                            case 0:
                                if(CommonVariables.gSearchAlbumPhotoStatus == 2)
                                {
                                    // Queued to mUIHandler before the thread starts; the thread
                                    // later dismisses the dialog that this message creates.
                                    mUIHandler.sendEmptyMessage(0);
                                    new updateAlbumThread1().start();
                                }
                                else if(CommonVariables.gSearchAlbumPhotoStatus == 3)
                                {
                                    PrintVariables.gAlbumHandler.sendEmptyMessage(1);
                                }
                                break;

                            default:
                                break;
                        }
                    }
                };
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built through the public constructor instead
        // of newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Marks the album as the active print source and clears the three other source flags, so
        // only one of them is true after onCreate.
        CommonVariables.isStartUpAlbumPrint       = true;
        CommonVariables.isStartUpWebPagePrint     = false;
        CommonVariables.isStartUpCameraPrint      = false;
        CommonVariables.isStartUpDocumentPrint    = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        // Inflate the layout for this fragment
        mAlbumView = inflater.inflate(R.layout.fragment_tabbar_fragment_print_album, container, false);

        // UpdateThread only logs the current sub-menu; the grid itself is built later, by
        // gAlbumHandler message 1.
        new UpdateThread().start();

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        return mAlbumView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");


        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    @Override
    public void onStart()
    {
        super.onStart();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");


        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException if the host activity doesn't implement
        // OnFragmentInteractionListener, so mListener is non-null between onAttach and onDetach.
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
        // Cleared so onButtonPressed stops forwarding once the fragment is detached.
        mListener = null;
    }

    public void setViewBadge(int date)
    {

    }

    /**
     * Sets up the grid, a red badge with white text over buttonBadgeView, and the preview button,
     * then attaches the adapter on subThread and asks for storage permission if it is denied.
     */
    private void _onCreateViewInitGridView(View view) {
        mGridView = (GridView)view.findViewById(R.id.tabbar_print_album_grid_view);

        View targetView = view.findViewById(R.id.buttonBadgeView);
        badge  = new BadgeView(getContext(), targetView);
        badge.setTextColor(Color.parseColor("#FFFFFF"));        // white
        badge.setBadgeBackgroundColor(Color.parseColor("#FF0000"));     // red
        badge.setBadgePosition(1);
        badge.setTextSize(14);

        CommonVariables.gPrintFaxPreviewJobPath.clear();        // 发送打印预览初始化 job path 队列
        CommonVariables.gPrintFaxPreviewJobBitmap.clear();      // 发送打印预览初始化 job Bitmap 队列

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Same order as in message 1: the width has to be known before subThread builds the
        // adapter.
        widthscreen = dm.widthPixels;

        findViews(view);
        mPreviewButton = (Button) view.findViewById(R.id.preview_btn);
        mPreviewButton.setVisibility(View.INVISIBLE);                       // 隐藏按钮
        mPreviewButton.setOnClickListener(mOnClickLisnter);
        mPreviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mPreviewButton == view)
                {
                    if(CommonVariables.gCurrentMainMenu == 0)
                    {
                        Intent intent = new Intent(getActivity(),ActivityFuncPrint.class);
                        getActivity().startActivity(intent);
                    }
                    else if(CommonVariables.gCurrentMainMenu == 2)
                    {
                        Intent intent = new Intent(getActivity(),ActivityFuncFax.class);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });

        // The adapter and item listener are attached on a separate thread, after widthscreen has
        // been set above.
        new subThread().start();

        if (PermissionChecker.PERMISSION_DENIED == PermissionChecker.checkSelfPermission(view.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},0);
            // The return ends the method, which has nothing left to run.
            return;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // The result is only logged; nothing is retried and the grid that was already built stays
        // as it is.
        Log.v("********", "onRequestPermissionsResult = " + requestCode);
        Log.v("********", "onRequestPermissionsResult = " + permissions);
        Log.v("********", "onRequestPermissionsResult = " + grantResults);
    }

    public void onButtonPressed(Uri uri) {
        // Forwards only while attached; after onDetach the call does nothing.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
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
     * Looks up the grid view again inside the given root and stores it in mGridView.
     */
    private void findViews(View v){        mGridView = (GridView) v.findViewById(R.id.tabbar_print_album_grid_view);    }

    private void setAdapter(){
        // Needs mGridView to be found first; a null mList is allowed and shows an empty grid,
        // because getCount returns 0.
        adapter = new MyGridViewAdapter(getContext(),mList);
        mGridView.setAdapter(adapter);
    }

    /**
     * Holds, at index i, the grid position whose path sits at index i of gPrintFaxPreviewJobPath
     * and gPrintFaxJobPath; the ten-item limit keeps use well below the 100 slots.
     */
    private int[] selectedPositions = new int[100];        // 选中项在列表中的位置
    /**
     * Reloaded from the preview queue's size at the start of each checkbox click, so any earlier
     * value is overwritten.
     */
    private int selectedCount = 0;

    /**
     * 添加bitmap 循环
     *
     * @param startPos
     * @param endPos
     */
    private void recycleBitmapCaches(int startPos, int endPos) {
        Bitmap delBitmap;
        // The range is half-open: startPos included, endPos excluded. Each cached bitmap found is
        // taken out of the map before it is recycled, so later lookups can't return a recycled
        // bitmap; System.gc is only a request to the runtime.
        for (int i = startPos; i < endPos; i++) {
            delBitmap = gridviewBitmapCaches.get(mList.get(i));
            if (delBitmap != null) {
                gridviewBitmapCaches.remove(mList.get(i));
                if (!delBitmap.isRecycled()) {
                    delBitmap.recycle();
                    System.gc();
                }
            }
        }
    }

    /**
     * Does nothing on item taps; selection happens only through each cell's checkbox listener.
     */
    class ItemClickListener implements AdapterView.OnItemClickListener {        @Override        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {        }    }

    public class MyGridViewAdapter extends BaseAdapter{
        private LayoutInflater mLayoutInflater = null;
        private List<AlbumPhotoInfo> mList = null;
        private Cursor mCursor = null;
        /**
         * Cell size is fixed when the adapter is built: a 1080 px screen gives (1080-40)/3 = 346
         * px wide and high.
         */
        private int width = (widthscreen-40)/3;
        private int height = (widthscreen-40)/3;
        /**
         * Overwritten with the URI of the cell being bound on every getView call; each load task
         * keeps its own copy of the URI.
         */
        private String url;
        public MyGridViewAdapter(Context context,List<AlbumPhotoInfo> list) {
            this.mList = list;
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override        public int getCount() {
            // A null list counts as empty, so the grid shows no cells instead of throwing.
            if(null == mList) return 0;
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "user88_需要加载的相册图片为:" + mList.size());
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // No item objects or ids are provided; cells are identified by position only.
            return null;        }

        @Override        public long getItemId(int position) {
            return 0;        }

        @Override        public View getView(int position, View convertView, ViewGroup parent) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "user888_图片加载--计时开始...");
            Date dCur = new Date(System.currentTimeMillis());
            MyGridViewHolder myGridViewHolder = null;
            // Recycled cells keep their holder in the view tag, so findViewById runs only when a
            // cell is first inflated.
            if(convertView == null) {                myGridViewHolder = new MyGridViewHolder();
                convertView = mLayoutInflater.inflate(R.layout.layout_gridview_item,null);
                myGridViewHolder.imageview_thumbnail = (ImageView) convertView.findViewById(R.id.imageview_thumbnail);
                myGridViewHolder.checkBox = (CheckBox)convertView.findViewById(R.id.checkBox4);
                convertView.setTag(myGridViewHolder);            } else {                myGridViewHolder = (MyGridViewHolder) convertView.getTag();            }

            url = mList.get(position).getUri();
            // Starts a new load unless this ImageView already has a running task for the same URI,
            // in which case that task is left to finish.
            if(cancelPotentialLoad(url, myGridViewHolder.imageview_thumbnail)) {
                AsyncLoadImageTask editAsyncLoadImageTask = new AsyncLoadImageTask(myGridViewHolder.imageview_thumbnail);
                // The transparent placeholder links the ImageView back to its task;
                // AsyncLoadImageTask.onPostExecute uses that link to check that the view still
                // belongs to it.
                LoadedDrawable drawable = new LoadedDrawable(editAsyncLoadImageTask);
                myGridViewHolder.imageview_thumbnail.setScaleType(ImageView.ScaleType.FIT_END);
                myGridViewHolder.imageview_thumbnail.setImageDrawable(drawable);
                // The task receives the position, not the URI, and reads mList at that index in
                // the background.
                editAsyncLoadImageTask.execute(position);
            }

            final CheckBox checkbox = myGridViewHolder.checkBox;
            // The check state has to be set on every bind, because a recycled cell still shows its
            // previous photo's tick.
            if (mList.get(position).getFlag())
            {
                myGridViewHolder.checkBox.setChecked(true);
            }
            else {
                myGridViewHolder.checkBox.setChecked(false);
            }
            Date dNow = new Date( System.currentTimeMillis() );
            // Elapsed binding time in milliseconds, written to the log only.
            long l = dNow.getTime() - dCur.getTime();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "user888_图片加载(加载时间:" + l + " 毫秒 计时结束...");

            // A new listener is set on each bind, so the captured position is always the cell's
            // current one.
            myGridViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "user888_图片加载--计时开始...");
                    Date dCur = new Date(System.currentTimeMillis());

                    // Reloading from the queue keeps the count in step with the path lists, even
                    // after message 1 of gAlbumHandler has cleared them.
                    selectedCount = CommonVariables.gPrintFaxPreviewJobPath.size();         // 上一次所有选中的点数量

                    try {
                        // With ten or more paths queued, an untick is still processed, but a new
                        // tick is reverted.
                        if(CommonVariables.gPrintFaxPreviewJobPath.size() > 9) {
                            if(!((CheckBox) v).isChecked()) {
                                mList.get(position).setFlag(false);

                                // Finds the index where this position was recorded, removes that
                                // index from both path queues, then shifts later positions left.
                                // For example, with positions 4, 7, 2 and 7 unticked, index 1 is
                                // removed and the array starts 4, 2.
                                for(int i=0;i <= selectedCount;i++) {
                                    if(selectedPositions[i] == position) {
                                        CommonVariables.gPrintFaxPreviewJobPath.remove(i);
                                        CommonVariables.gPrintFaxJobPath.remove(i);

                                        for(int j=i; j < selectedCount;j++) // 从取消选中的位置到选择项向前面推进
                                        {
                                            if(selectedCount - i == 0)
                                                break;

                                            selectedPositions[j] = selectedPositions[j + 1];
                                        }
                                        break;
                                    }
                                }
                                selectedCount = selectedCount -1;     // 取消选择后，需要把选中商的计数器减1
                                return;
                            } else {
                                // The CheckBox has already toggled itself before onClick runs, so
                                // the rejected tick has to be undone by hand.
                                checkbox.setChecked(false);

                                mList.get(position).setFlag(false);
                                long currentTime = System.currentTimeMillis();
                                // Shows the limit toast at most once every 2000 ms, however often
                                // the user taps.
                                if((currentTime - lastClickTime)>=2000){
                                    Toast toast = Toast.makeText(getActivity().getApplication(), getActivity().getApplication().getString(R.string.onlyten_msg), Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    lastClickTime = currentTime;
                                }
                                return;
                            }
                        }
                        else {
                            if(!((CheckBox) v).isChecked()) {
                                mList.get(position).setFlag(false);

                                for(int i=0;i <= selectedCount;i++) {
                                    if(selectedPositions[i] == position) {
                                        CommonVariables.gPrintFaxPreviewJobPath.remove(i);
                                        CommonVariables.gPrintFaxJobPath.remove(i);

                                        for(int j=i; j < selectedCount; j++) {      // 从取消选中的位置到选择项向前面推进
                                            if(selectedCount - i == 0)
                                                break;

                                            selectedPositions[j] = selectedPositions[j + 1];
                                        }
                                        break;
                                    }
                                }
                                selectedCount = selectedCount -1;     // 取消选择后，需要把选中商的计数器减1

                            } else {
                                // The part of the URI before its last slash is the file path used
                                // for decoding and printing.
                                String filename2 = mList.get(position).getUri().substring(0, mList.get(position).getUri().lastIndexOf("/"));
                                int[] getWidthHeightForPrintScanFax = CommonFunction.getWidthHeightForPrintScanFaxJob(filename2);

                                // When the size cannot be read, nothing is queued and the tick is
                                // undone.
                                if(getWidthHeightForPrintScanFax != null) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取打印作业输入的原图宽高 成功，Width:" + getWidthHeightForPrintScanFax[0] + ", Height:" + getWidthHeightForPrintScanFax[1]);

                                    // The photo is rejected only when both sides are 6600 px or
                                    // more; a 7000 x 5000 photo is still accepted.
                                    if (getWidthHeightForPrintScanFax[0] >= 6600 && getWidthHeightForPrintScanFax[1] >= 6600)
                                    {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印作业输入的原图 转 BMP数据过大，移动设备无法分配足够的内存");
                                        mList.get(position).setFlag(false);
                                        checkbox.setChecked(false);

                                        // Message 2 of mUIHandler shows the "picture too big"
                                        // alert on the handler's thread.
                                        TabbarFragmentPrintAlbum.this.mUIHandler.sendEmptyMessage(2);
                                    }
                                    else {
                                        // Adds the path to both queues and records the position at
                                        // the same index, keeping the three lists aligned for a
                                        // later untick.
                                        mList.get(position).setFlag(true);
                                        CommonVariables.gPrintFaxPreviewJobPath.add(filename2);              // 创建打印预览job，需要把所有选中的job放到job path队列里面，打印作业或传真作业完成时候，就直接取队列就可以了
                                        CommonVariables.gPrintFaxJobPath.add(filename2);              // 创建打印预览job，需要把所有选中的job放到job path队列里面，打印作业或传真作业完成时候，就直接取队列就可以了
                                        selectedPositions[selectedCount] = position;                 // 保存选中项在列表的位置，取消选中项时候，就能知道是哪一项是要取消选中的

                                        selectedCount++;
                                    }
                                } else {
                                    mList.get(position).setFlag(false);
                                    checkbox.setChecked(false);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The button label depends on the menu: print preview for menu 0, fax preview
                    // for menu 2.
                    switch (CommonVariables.gCurrentMainMenu) {
                        case 0:
                            mPreviewButton.setText(R.string.tabbar_print_preview);            // 设置按钮上的文本内容
                            mPreviewText = getString(R.string.tabbar_print_preview);          // 设置按钮上的文本内容
                            CommonVariables.isStartUpAlbumPrint     = true;
                            break;
                        case 2:
                            mPreviewButton.setText(R.string.tabbar_fax_preview);            // 设置按钮上的文本内容
                            mPreviewText = getString(R.string.tabbar_fax_preview);          // 设置按钮上的文本内容
                            CommonVariables.isStartUpAlbumPrint     = true;
                            break;
                        default:
                            break;
                    }

                    // The button is hidden while nothing is queued; otherwise it shows the count,
                    // e.g. three queued photos show "<preview text>  (3)".
                    if(CommonVariables.gPrintFaxPreviewJobPath.size() <= 0) {
                        mPreviewButton.setVisibility(View.INVISIBLE);                       // 隐藏按钮
                    } else {
                        mPreviewButton.setVisibility(View.VISIBLE);                         // 显示按钮
                        mPreviewButton.setText(mPreviewText + "  (" + CommonVariables.gPrintFaxPreviewJobPath.size() + ")");             // 设置预览按钮显示文本
                    }


                    Date dNow = new Date( System.currentTimeMillis() );
                    long l = dNow.getTime() - dCur.getTime();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "user888_图片加载(加载时间:" + l + " 毫秒 计时结束...");

                }
            });
            return convertView;        }

        /**
         * The ImageView is held weakly, so a pending load doesn't keep a discarded cell alive.
         */
        private class AsyncLoadImageTask extends AsyncTask<Integer, Void, Bitmap> {
            private String url = null;            private final WeakReference<ImageView> imageViewReference;

            public AsyncLoadImageTask(ImageView imageView) {
                imageViewReference = new WeakReference<ImageView>(imageView);
            }

            @Override
            protected Bitmap doInBackground(Integer... positions) {
                // The URI is stored before decoding starts, so cancelPotentialLoad can compare it
                // with the URI of a new bind while the decode runs.
                url = mList.get(positions[0]).getUri();
                Bitmap bitmapThumbnail = getBitmapFromUrl(url);
                if(!gridviewBitmapCaches.containsKey(mList.get(0).getUri())) {
                    gridviewBitmapCaches.put(mList.get(positions[0]).getUri(), bitmapThumbnail);
                }

                return bitmapThumbnail;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A cancelled task discards its result for display.
                if(isCancelled()) {
                    bitmap = null;
                }
                if(imageViewReference != null) {
                    ImageView imageView = imageViewReference.get();
                    // The bitmap is applied only if the view's current drawable still points to
                    // this task; a cell rebound to another photo is left alone. A cleared weak
                    // reference gives null here, which never matches.
                    if(this == getAsyncLoadImageTask(imageView)){
                        imageView.setImageBitmap(bitmap);
                        // The placeholder used FIT_END, so the scale type is switched once the
                        // real image is shown.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                }
                super.onPostExecute(bitmap);            }        }

        /**
         * 从Url中获取Bitmap
         * @param url
         *      图片路径
         * @return
         *      Bitmap
         */
        private Bitmap getBitmapFromUrl(String url) {
            // A cached thumbnail is returned without touching the file.
            Bitmap bitmapThumbnail = gridviewBitmapCaches.get(url);
            if(bitmapThumbnail != null) {
                return bitmapThumbnail;
            } else {
                String filePath = url.substring(0, url.lastIndexOf("/"));
                BitmapFactory.Options options = new BitmapFactory.Options();
                // First pass reads only the image's size, without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                // Sample size is how many half-cells fit into each side. With 346 px cells and a
                // 4000 x 3000 photo, 3000/173 = 17 and 4000/173 = 23, so 23 is requested and the
                // decoder rounds it down to 16; photos smaller than half a cell give 0, which the
                // decoder treats as 1.
                int ha = (int) (options.outHeight / (float) (height * 0.5));
                int wa = (int) (options.outWidth / (float) (width * 0.5));
                options.inSampleSize = Math.max(ha, wa);
                options.inJustDecodeBounds = false;

                // Second pass decodes the subsampled pixels, which are then passed to
                // BitmapUtilities with the cell size.
                bitmapThumbnail = BitmapFactory.decodeFile(filePath, options);
                bitmapThumbnail = BitmapUtilities.getBitmapThumbnail(bitmapThumbnail, width, height);

                return bitmapThumbnail;
            }
        }

        private boolean cancelPotentialLoad(String url, ImageView imageView){
            // Returns true when a load should start: there is no task on the view, or its task is
            // for another URI and has just been cancelled. A task that hasn't reached
            // doInBackground still has a null URI, so it is cancelled too.
            AsyncLoadImageTask loadImageTask = getAsyncLoadImageTask(imageView);
            if(loadImageTask != null){
                String bitmapUrl = loadImageTask.url;
                if (bitmapUrl == null || (!bitmapUrl.equals(url))) {
                    loadImageTask.cancel(true);
                } else {
                    return false;
                }
            }
            return true;        }

        private AsyncLoadImageTask getAsyncLoadImageTask(ImageView imageView) {
            if(imageView != null){
                imageView.destroyDrawingCache();
                Drawable drawable = imageView.getDrawable();
                // Only the placeholder carries a task; once a real bitmap is set this returns
                // null, and the next bind starts a new load, which the cache serves.
                if(drawable instanceof LoadedDrawable) {
                    LoadedDrawable loadedDrawable = (LoadedDrawable) drawable;
                    return loadedDrawable.getLoadImageTask();                }
            }
            return null;        }

        /**
         * Transparent placeholder that holds a weak link to the task loading into its ImageView.
         */
        public class LoadedDrawable extends ColorDrawable {
            private final WeakReference<AsyncLoadImageTask> loadImageTaskReference;

            public LoadedDrawable(AsyncLoadImageTask loadImageTask) {
                super(Color.TRANSPARENT);
                loadImageTaskReference = new WeakReference<AsyncLoadImageTask>(
                        loadImageTask);
            }

            public AsyncLoadImageTask getLoadImageTask() {
                return loadImageTaskReference.get();
            }
        }

        public class MyGridViewHolder
        {
            public ImageView imageview_thumbnail;
            public TextView textview_test;
            public CheckBox checkBox;        }    }

    /**
     * Only logs whether the sub-menu is 1; it changes no state.
     */
    private class UpdateThread extends Thread {            public void run() {
        super.run();

        if (CommonVariables.gCurrentSubMenu == 1) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gCurrentSubMenu == 1");
        } else {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gCurrentSubMenu != 1");
        }
    }    }

    /**
     * Polls until the search status reaches 3, then after one second dismisses the dialog that
     * mUIHandler message 0 created and asks gAlbumHandler to rebuild the grid. Any exception, such
     * as a null dialog, is only printed.
     */
    public class updateAlbumThread1 extends Thread {        public void run() {            super.run();            try {                while(CommonVariables.gSearchAlbumPhotoStatus != 3) {
            }
                sleep(1000);
                mLoadingDialog.dismiss();
                PrintVariables.gAlbumHandler.sendEmptyMessage(1);
            } catch(Exception e) {                e.printStackTrace();            }        }    }

    /**
     * Once a photo list exists, sends mUIHandler a progress message each second, and stops after
     * it sees search status 3.
     */
    public class updateAlbumThread2 extends Thread {        public void run() {            super.run();            try {                while(isOut==false) {
                if(null != CommonVariables.gCurrentPhotoList){
                    sleep(1000);
                    mUIHandler.sendEmptyMessage(3);

                    if(CommonVariables.gSearchAlbumPhotoStatus == 3)
                        isOut = true;
                }
            }
            } catch(Exception e) {                e.printStackTrace();            }        }    }

    /**
     * Attaches the adapter and item listener; exceptions are printed and the thread ends.
     */
    public class subThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                setAdapter();
                mGridView.setOnItemClickListener(new ItemClickListener());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created with the fragment, so it is bound to the looper of the thread that constructs the
     * fragment.
     */
    public Handler mUIHandler = new Handler() {            public void handleMessage(Message msg){                super.handleMessage(msg);
        switch(msg.what)
        {
            case 0:
                // A new spinner is built on each message 0; it closes on Back but not on a touch
                // outside it.
                mLoadingDialog = new ProgressDialog(getContext());
                mLoadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mLoadingDialog.setCanceledOnTouchOutside(false);
                mLoadingDialog.setCancelable(true);

                new updateAlbumThread2().start();

                mLoadingDialog.setMessage(getString(R.string.loading_msg));
                // The dialog is shown only for sub-menu 1 under the print (0) or fax (2) main
                // menu; otherwise it is built but stays hidden.
                if((CommonVariables.gCurrentMainMenu == 0 && CommonVariables.gCurrentSubMenu == 1)
                || (CommonVariables.gCurrentMainMenu == 2 && CommonVariables.gCurrentSubMenu == 1))
                    mLoadingDialog.show();
                break;
            case 1:
                // Needs a dialog created by an earlier message 0.
                mLoadingDialog.dismiss();
                break;

            case 2:
                AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.tips_msg).toString());
                builder.setMessage(getString(R.string.print_PictureTooBig_Error_Msg).toString());     // Picture too big and cannot print.
                builder.create().show();
                break;
            case 3:
                // Progress text is the loading message plus loaded over total, e.g. "<loading
                // text>(120/500)".
                mLoadingDialog.setMessage(getString(R.string.loading_msg)+"("+CommonVariables.gCurrentPhotoList.size() +"/"+ CommonVariables.gTotalPhotoList+")");
                break;
            default:
                break;        }    }};
}
