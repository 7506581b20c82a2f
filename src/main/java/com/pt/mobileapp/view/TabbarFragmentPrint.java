/*
 * Hosts the print section: a three-tab bar bound to a paging view of document, album and website
 * pages, a camera button, and an indicator that moves under the selected tab. onCreateView builds
 * the tab bar and pager and wires the camera button. onViewCreated then selects tab 0, so the
 * indicator and the shared sub-menu index are set before any user input. The tab and button
 * handlers write static flags in CommonVariables before launching the camera activity through a
 * custom intent action. When camera permission is missing and no rationale is due, a two-button
 * dialog offers the app's system settings page instead. The host activity must implement
 * OnFragmentInteractionListener, or attaching throws.
 */
package com.pt.mobileapp.view;

import dialogbean.GlobleDialog;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.jpeng.jptabbar.DensityUtils;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import dialogbean.DialogBean;
import com.pt.mobileapp.bean.printbean.PrintVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link TabbarFragmentPrint.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class TabbarFragmentPrint extends Fragment implements OnTabSelectListener {
    public static String TAG = "TabbarFragmentPrint";

    /**
     * Bundle keys that newInstance writes and onCreate reads back, so the two must stay identical.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Both stay null when the fragment is created without arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * The host activity, set by a cast in onAttach and cleared in onDetach. While it is null,
     * onButtonPressed does nothing.
     */
    private OnFragmentInteractionListener mListener;
    private JPTabBar mSubMenuTabBar;
    /**
     * The view whose left margin and width onTabSelect recomputes on every tab change.
     */
    private View mTabBarIndicator;
    private ImageButton mTakePhoto;
    /**
     * The permission dialog currently shown, if any. The click listener reads this field at click
     * time, so it always acts on the dialog created last.
     */
    private Dialog dialog;


    public TabbarFragmentPrint() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TabbarFragmentPrint.
     */
    public static TabbarFragmentPrint newInstance(String param1, String param2) {
        TabbarFragmentPrint fragment = new TabbarFragmentPrint();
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared each time this fragment comes back to the foreground.
        CommonVariables.isStartUpCameraPrint = false;
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_documentmanager");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...", "log_print_ui_documentmanager");
    }

    @Override
    public void onStart() {
        super.onStart();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_documentmanager");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...", "log_print_ui_documentmanager");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_documentmanager");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...", "log_print_ui_documentmanager");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_documentmanager");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...", "log_print_ui_documentmanager");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_documentmanager");
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.fragment_tabbar_fragment_print, container, false);

        // Builds the tab bar and pager. It must run before onViewCreated, whose call to
        // onTabSelect(0) reads mSubMenuTabBar.
        _onCreateViewInitTabBar(layout);   //tabbar start

        mTabBarIndicator = layout.findViewById(R.id.indicator_for_fragment_tabbar_print);

        mTakePhoto = (ImageButton) layout.findViewById(R.id.takePhoto);
        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "TakePhoto Button pressed", "log_print_ui_documentmanager");
                // Clears every other start-up source flag, sets the camera flag and forgets any
                // earlier photo name, so a new capture starts from a known state.
                CommonVariables.isStartUpDocumentPrint = false;
                CommonVariables.isStartUpWebPagePrint = false;
                CommonVariables.isStartUpAlbumPrint = false;
                CommonVariables.isStartUpScanPrint = false;
                CommonVariables.isStartUpCamera = true;
                CommonVariables.currentCameraPhotoName = null;

                // With permission granted, the camera screen opens at once. The two flags are set
                // before startActivity, so they already hold when the new activity starts.
                boolean cameraPermission = new PermissionManager(getActivity()).checkPermissionIsOpen(Manifest.permission.CAMERA);
                if(cameraPermission == true) {
                    CommonVariables.gIsAPPCallSystemActivity = true;
                    CommonVariables.gIsNeedDisconnectAP = false;
                    Intent intent_camera = new Intent();
                    intent_camera.setAction("com.aurora.mobileprint.action.ActivityPrintCamera");
                    startActivity(intent_camera);
                }else{
                    // shouldShowRequestPermissionRationale returns false both before the first
                    // request and after the user chose not to be asked again. In that case the
                    // settings dialog is shown; otherwise the camera screen opens as in the
                    // granted branch.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {//系统中可以对对话框进行设置，添加不提示再次询问这样的设置，结束提示（或者询问）
                        final DialogBean dialogBean =new DialogBean();
                        dialogBean.setCancelable(true);//返回键是否可以取消
                        dialogBean.setOutCancelable(false);//是否外触取消
                        dialogBean.setTitle(getString(R.string.permission_title));
                        dialogBean.setContent(getString(R.string.permission_normal) + getString(R.string.permission_camera));
                        dialogBean.setLeftButtonText(getString(R.string.scan_Cancel_Title_Btn));
                        dialogBean.setRightButtonText(getString(R.string.setting));


                        dialogBean.setButtonType(DialogBean.DialogButtonType.TwoButton);
                        dialogBean.setLayoutResID(R.layout.my_dialog);

                        // A which value of 0 cancels the dialog. A value of 2 dismisses it and
                        // opens the system details screen for this app. A value of 1 does nothing.
                        dialogBean.setListener(new DialogBean.DialogClickListener() {//dialog点击事件处理
                            @Override
                            public void onClick(int which) {
                                switch (which){
                                    case 1:
                                        break;
                                    case 0:
                                        dialog.cancel();
                                        break;
                                    case 2:
                                        dialog.dismiss();
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // The "package" scheme URI carrying this app's package
                                        // name points the details screen at this app.
                                        Uri uri = Uri.fromParts("package", getActivity().getApplicationContext().getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                        break;
                                }
                            }
                        });
                        // Cancels any earlier dialog first, so repeated button presses never stack
                        // dialogs.
                        if(dialog != null){
                            dialog.cancel();
                            dialog=null;
                        }
                        dialog =new GlobleDialog(getActivity(), R.style.theme_dialog_alert,dialogBean);
                        dialog.show();
                    }
                    else{
                        CommonVariables.gIsAPPCallSystemActivity = true;
                        CommonVariables.gIsNeedDisconnectAP = false;
                        Intent intent_camera = new Intent();
                        intent_camera.setAction("com.aurora.mobileprint.action.ActivityPrintCamera");
                        startActivity(intent_camera);
                    }

                }


            }
        });


        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...", "log_print_ui_documentmanager");
        return layout;
    }

    private void _onCreateViewInitTabBar(View layout) {  //tab start
        // Titles, normal icons and selected icons are listed in the same order (0 document, 1
        // album, 2 website). This order must match the fragment list built below.
        mSubMenuTabBar = (JPTabBar)layout.findViewById(R.id.tabbar_for_print);
        mSubMenuTabBar.setTitles(R.string.tabbar_print_document, R.string.tabbar_print_album, R.string.tabbar_print_website)
                          .setNormalIcons(R.mipmap.tabbar_print_document, R.mipmap.tabbar_print_album, R.mipmap.tabbar_print_website)
                          .setSelectedIcons(R.mipmap.tabbar_print_document_selected, R.mipmap.tabbar_print_album_selected, R.mipmap.tabbar_print_website_selected)
                          .generate();
        mSubMenuTabBar.setSelectedColor(getResources().getColor(R.color.linkBlueColor));
        mSubMenuTabBar.setTabListener(this);

        // Fragments are added in tab order, so each tab index equals its page position in the
        // adapter.
        List<androidx.fragment.app.Fragment> mFragments = new ArrayList<androidx.fragment.app.Fragment>() ;
        TabbarFragmentPrintDocument tabbarFragmentPrintDocument = new TabbarFragmentPrintDocument();
        TabbarFragmentPrintNewAlbum tabbarFragmentPrintAlbum = new TabbarFragmentPrintNewAlbum();
        TabbarFragmentPrintWebsite tabbarFragmentPrintWebsite = new TabbarFragmentPrintWebsite();
        TabbarFragmentPrintCamera tabbarFragmentPrintCamera = new TabbarFragmentPrintCamera();
        mFragments.add(tabbarFragmentPrintDocument);
        mFragments.add(tabbarFragmentPrintAlbum);
        mFragments.add(tabbarFragmentPrintWebsite);
        // The child fragment manager ties the page fragments' lifecycle to this fragment rather
        // than to the activity.
        FragmentManager fm = getChildFragmentManager();
        TabbarFragmentPagerAdaptor frPageAdapter = new TabbarFragmentPagerAdaptor(fm, mFragments);
        try {
            TabbarViewPager viewPager = (TabbarViewPager) layout.findViewById(R.id.tabbarViewPager_for_fragment_tabbar_print);
            viewPager.setAdapter(frPageAdapter);
            viewPager.setNoScroll(false);
            // ViewPager raises any limit below 1 to its default of 1, so the neighbouring pages
            // still stay loaded.
            viewPager.setOffscreenPageLimit(0); // DEFAULT_OFFSCREEN_PAGES = 1,
            // Links the tab bar and the pager, so selecting a tab moves the pager and swiping the
            // pager moves the tab.
            mSubMenuTabBar.setContainer(viewPager);
            // The counter advances only if every pager step above succeeded. Any exception is
            // printed and leaves the counter unchanged.
            CommonVariables.gIsPrintFragmentInitFinished++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_documentmanager");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...", "log_print_ui_documentmanager");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_documentmanager");
        // The initial selection places the indicator under the first tab and sets gCurrentSubMenu
        // to 0. It depends on onCreateView having already set mSubMenuTabBar and mTabBarIndicator.
        onTabSelect(0);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...", "log_print_ui_documentmanager");
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time rather than later, when mListener would be used.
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
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onTabSelect(int index) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_documentmanager");
        // Starts from the tab bar's own position. The branches below overwrite it with index for
        // values 0 to 3, so only other indices keep this value.
        CommonVariables.gCurrentSubMenu = mSubMenuTabBar.getSelectPosition();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "index:" + index + ", gCurrentMainMenu:" + CommonVariables.gCurrentMainMenu + ", gCurrentSubMenu:" + CommonVariables.gCurrentSubMenu, "log_print_ui_documentmanager");
        if(index == 0) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(if)index == 0", "log_print_ui_documentmanager");
            CommonVariables.gCurrentSubMenu = 0;
        } else if(index == 1) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(else if)index == 1", "log_print_ui_documentmanager");
            CommonVariables.gCurrentSubMenu = 1;
        } else if(index == 2) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(else if)index == 2", "log_print_ui_documentmanager");
            CommonVariables.gCurrentSubMenu = 2;
            // Sends message code 0 to the website page's handler. If
            // PrintVariables.gWebSiteHandler is null, this throws NullPointerException.
            PrintVariables.gWebSiteHandler.obtainMessage(0).sendToTarget();
        } else if(index == 3) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(else if)index == 3", "log_print_ui_documentmanager");
            // Sets the same flags and uses the same action as the camera button's granted path,
            // then opens the camera screen.
            CommonVariables.gCurrentSubMenu = 3;
            CommonVariables.isStartUpDocumentPrint = false;
            CommonVariables.isStartUpWebPagePrint = false;
            CommonVariables.isStartUpAlbumPrint = false;
            CommonVariables.isStartUpScanPrint = false;
            CommonVariables.isStartUpCamera = true;
            CommonVariables.currentCameraPhotoName = null;
            CommonVariables.gIsAPPCallSystemActivity = true;
            CommonVariables.gIsNeedDisconnectAP = false;
            Intent intent = new Intent();
            intent.setAction("com.aurora.mobileprint.action.ActivityPrintCamera");
            startActivity(intent);
        }

        // 定位 indicator
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        // Reads the full display size in pixels. Only the width feeds the indicator position.
        wm.getDefaultDisplay().getSize(outSize);
        int width = outSize.x;
        int height = outSize.y;
        int tabCount = mSubMenuTabBar.getTabsCount();
        // Each tab slot is taken as a quarter of the display width.
        int currentTabWidth = width / 4;
        // This is twice the slot centre, (2*index+1)*slotWidth, so halving below yields centre
        // minus and plus half the indicator width.
        int currentTabCenter = index * currentTabWidth + (index + 1) * currentTabWidth;
        // The indicator spans 30dp plus 8dp, converted to pixels for the current screen density.
        int indicatorWidth = DensityUtils.dp2px(getContext(), 30) + DensityUtils.dp2px(getContext(), 8);
        // For example, at 1080px width and density 3, index 1 gives slot 270, doubled centre 810
        // and indicator 114. That makes leftMargin (810-114)/2 = 348 and rightMargin (810+114)/2 =
        // 462.
        int leftMargin = (currentTabCenter - indicatorWidth) / 2;
        int rightMargin = (currentTabCenter + indicatorWidth) / 2;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = leftMargin;
        // The width comes out as the indicator width, give or take one pixel lost to integer
        // halving (114 in the example above).
        layoutParams.width = rightMargin - leftMargin;
        // Only the left margin and width are set, so the indicator occupies leftMargin to
        // leftMargin plus width inside its FrameLayout.
        mTabBarIndicator.setLayoutParams(layoutParams);

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_documentmanager");
    }

}
