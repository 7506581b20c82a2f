/*
 * Builds the "more" tab: a list of icon-and-label rows chosen by the device language and country,
 * and opens a web page, an activity or the printer settings dialog when a row is tapped. Rows are
 * maps with keys icon and iconName fed to a SimpleAdapter, and taps are dispatched by the row's
 * icon resource id. onResume reconciles the printer-settings dialog with global flags in
 * CommonVariables and then calls updateUI. updateUI removes the printer-settings row while USB
 * printing is active and, for locales whose list has that row, puts it back at the top otherwise.
 * The host context must implement OnFragmentInteractionListener, or attaching throws.
 */
package com.pt.mobileapp.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.PermissionChecker;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.click.CustomOnItemClickListener;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link TabbarFragmentMore.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link TabbarFragmentMore#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TabbarFragmentMore extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public  static String TAG = "TabbarFragmentMore";
    /**
     * Dialog last returned by CommonFunction.initAndshowPrinterSettingDialog; it is passed back in
     * on each call and kept or dismissed in onResume.
     */
    private Dialog  mSettingDialog;

    private String mParam1;
    private String mParam2;

    /**
     * Language and lower-case country of the default locale, captured when the list is built and
     * reused by updateUI so both pick the same layout.
     */
    String      mSLocaleLanguage = null;
    String      mSLocaleLanguageCountry = null;
    /**
     * Template printer-settings row. HashMap equality compares entries, so it equals the
     * printer-settings row built in the loops below, which has the same icon id and label. That
     * lets contains and remove in updateUI find that row although it is a different object.
     */
    Map<String, Object> mWifiSettingData = new HashMap();

    /**
     * Backing list of the adapter; updateUI edits it in place and then calls notifyDataSetChanged.
     */
    private List<Map<String, Object>>   mListViewDataList;
    private ListView                    mListView;
    private SimpleAdapter               mListViewAdapter;

    private OnFragmentInteractionListener mListener;

    public TabbarFragmentMore() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TabbarFragmentMore.
     */
    public static TabbarFragmentMore newInstance(String param1, String param2) {
        // Arguments go in a Bundle so the system can re-create the fragment with them; onCreate
        // reads them back.
        TabbarFragmentMore fragment = new TabbarFragmentMore();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view;

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()  + "(正常)Enter...");

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_tabbar_fragment_more, container, false);
        _onCreateViewInitListView(view);

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()  + "(正常)Exit...");

        return view;
    }

    /**
     * Picks one of three icon and label array pairs, turns each pair into a map row, and wires the
     * adapter and click handler. Language zh with country cn uses the zh-CN arrays. Language ja,
     * and language en with country us, use the three-row list of supplies, support and about.
     * Every other locale uses the default five-row list, which holds the same entries as zh-CN.
     */
    private void _onCreateViewInitListView(View view){
        mListView = (ListView) view.findViewById(R.id.tabbar_more_list_view);
        mListViewDataList = new ArrayList();
        int iconZHCN[] = {
                R.mipmap.printer_setting,
                R.mipmap.tabbar_more_mall,
                R.mipmap.tabbar_more_supplies,
                R.mipmap.tabbar_more_support,
                R.mipmap.more_about};

        int iconNameZHCN[] = {
                R.string.printer_setting_msg,
                R.string.tabbar_more_mall,
                R.string.tabbar_more_supplies,
                R.string.tabbar_more_support,
                R.string.tabbar_more_about};

        //Default international version
        int icon[] = {
                R.mipmap.printer_setting,
                R.mipmap.tabbar_more_mall,
                R.mipmap.tabbar_more_supplies,
                R.mipmap.tabbar_more_support,
                R.mipmap.more_about};

        int iconName[] = {
                R.string.printer_setting_msg,
                R.string.tabbar_more_mall,
                R.string.tabbar_more_supplies,
                R.string.tabbar_more_support,
                R.string.tabbar_more_about};

        //Japanese version
        int iconJA[] = {
                R.mipmap.tabbar_more_supplies,
                R.mipmap.tabbar_more_support,
                R.mipmap.more_about};

        // Each icon array must be as long as its label array, since the loops index both with the
        // same i.
        int iconNameJA[] = {
                R.string.tabbar_more_supplies,
                R.string.tabbar_more_support,
                R.string.tabbar_more_about};

        // Example: English (United Kingdom) gives en and gb and falls to the default five-row
        // list; English (United States) gives en and us and gets the three-row list.
        mSLocaleLanguage = getLocaleLanguage();
        mSLocaleLanguageCountry = getLocaleLanguageCountry();
        // Same icon and label as the printer-settings row of the five-row lists, so it matches
        // that row by content.
        mWifiSettingData.put("icon", R.mipmap.printer_setting);
        mWifiSettingData.put("iconName",getString(R.string.printer_setting_msg));

        //Chinese
        if (mSLocaleLanguage.equals("zh")) {
            //China
            if (mSLocaleLanguageCountry.equals("cn")) {
                for (int i = 0; i < iconZHCN.length; i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("icon", iconZHCN[i]);
                    map.put("iconName", view.getContext().getString(iconNameZHCN[i]));
                    mListViewDataList.add(map);
                }
            } else {
                for (int i = 0; i < icon.length; i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("icon", icon[i]);
                    map.put("iconName", view.getContext().getString(iconName[i]));
                    mListViewDataList.add(map);
                }
            }
        } else if (mSLocaleLanguage.equals("ja")) {
            for (int i = 0; i < iconJA.length; i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("icon", iconJA[i]);
                map.put("iconName", view.getContext().getString(iconNameJA[i]));
                mListViewDataList.add(map);
            }
        } else if (mSLocaleLanguage.equals("en")) {
            if (mSLocaleLanguageCountry.equals("us")) {
                for (int i = 0; i < iconJA.length; i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("icon", iconJA[i]);
                    map.put("iconName", view.getContext().getString(iconNameJA[i]));
                    mListViewDataList.add(map);
                }
            } else {
                for (int i = 0; i < icon.length; i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("icon", icon[i]);
                    map.put("iconName", view.getContext().getString(iconName[i]));
                    mListViewDataList.add(map);
                }
            }

        } else {
            for (int i = 0; i < icon.length; i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("icon", icon[i]);
                map.put("iconName", view.getContext().getString(iconName[i]));
                mListViewDataList.add(map);
            }
        }

        // Key order matches the view id order: icon binds to the image view and iconName to the
        // text view.
        String[] iconTitle= {"icon", "iconName"};
        mListViewAdapter = new SimpleAdapter(view.getContext(),
                mListViewDataList,
                R.layout.item_for_list_view_in_tabbar_more,
                iconTitle,
                new int[]{R.id.icon_for_list_view_in_tabbar_more, R.id.icon_name_for_list_view_in_tabbar_more});
        mListView.setAdapter(mListViewAdapter);

        mListView.setOnItemClickListener(new CustomOnItemClickListener() {
            @Override
            public void onItemSingleClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent;
                Uri uri;
                Log.e(TAG,"position " + i);
                // The row is identified by its icon resource id, not its position. Position varies
                // by locale, and updateUI inserts a row at index 0. So every row must keep a
                // distinct icon.
                int postion = Integer.parseInt(((Map) mListView.getItemAtPosition(i)).get("icon").toString());
                Log.e(TAG,"position data" + ((Map) mListView.getItemAtPosition(i)).get("iconName"));
                // Icons that no list here contains, such as USB and the social links, are still
                // handled, so rows added with those icons would open their screen or page. An
                // unmatched icon does nothing.
                switch (postion) {
                    case R.mipmap.tabbar_more_mall: //商城
                        uri = Uri.parse(getString(R.string.activity_more_mall_url));
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        break;
                    case R.mipmap.tabbar_more_supplies://耗材
                        uri = Uri.parse(getString(R.string.activity_more_supplies_url));
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        break;
                    case R.mipmap.tabbar_more_support: //支持
                        intent = new Intent(getActivity(), ActivityMoreSupport.class);
                        getActivity().startActivity(intent);
                        break;
                    case R.mipmap.printer_setting: //打印机设置
                        // Set before any check. So when CommonVariables.gIsCancelQRScan is also
                        // set, onResume reopens the dialog even if this tap ended in a permission
                        // request or the tip.
                        CommonVariables.gIsMoreSetting = true;
                        // From API 23 the coarse location permission is checked at run time, and
                        // only when Util.isOPen(getActivity()) returns true; otherwise a tip
                        // dialog is shown. Below API 23 the dialog opens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Util.isOPen(getActivity())) {
                                int permissionReadExternalStorage = PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
                                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                                // Permission missing: request it with request code 0 and leave the
                                // switch without opening the dialog on this tap.
                                if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                    String[] strings = new String[1];
                                    strings[0] = Manifest.permission.ACCESS_COARSE_LOCATION;
                                    requestPermissions(strings, 0);
                                    break;
                                } else {
                                    // The previous dialog is passed in and the returned one kept,
                                    // so onResume can dismiss it later.
                                    mSettingDialog = CommonFunction.initAndshowPrinterSettingDialog(getContext(), mSettingDialog);
                                }
                            } else {
                                CommonFunction.showDialog(R.string.gps_tip_title, getString(R.string.gps_tip), getActivity());
                            }
                        } else {
                            mSettingDialog = CommonFunction.initAndshowPrinterSettingDialog(getContext(), mSettingDialog);

                        }
                        break;
                    case R.mipmap.usb_setting:         //USB
                        intent = new Intent(getActivity(), ActivityUSBSetting.class);
                        getActivity().startActivity(intent);
                        break;

                    case R.mipmap.more_about:           //关于
                        intent = new Intent(getActivity(), ActivityMoreAbout.class);
                        getActivity().startActivity(intent);
                        break;
                    case R.mipmap.facebook:     //facebook
                        uri = Uri.parse(getString(R.string.facebookweb_msg));
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        break;
                    case R.mipmap.twitter:    //twitter
                        uri = Uri.parse(getString(R.string.twitterweb_msg));
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        break;
                    case R.mipmap.youtub:    // youtube
                        uri = Uri.parse(getString(R.string.youtubweb_msg));
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        break;
                    case R.mipmap.linkdin:   //LinkedIn
                        uri = Uri.parse(getString(R.string.linkedinweb_msg));
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        break;
                }
            }

        });
    }

    /**
     * Forwards uri to the host while attached; does nothing after onDetach cleared the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at attach time, so a host without the interface fails before any interaction.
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
        // Cleared so the fragment keeps no reference to the detached activity.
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
     * Returns the default locale's language code, such as en or zh; String.format with %s copies
     * it. null is returned only if an exception is caught.
     */
    public String getLocaleLanguage() {
        String strLanguage = null;

        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

            Locale locale = Locale.getDefault();
            strLanguage = String.format("%s", locale.getLanguage());
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }

        return strLanguage;
    }

    //Return to local region
    public String getLocaleLanguageCountry() {
        String strLanguageCountry = null;

        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

            Locale locale = Locale.getDefault();
            // Lower-cased so comparisons use us and cn rather than US and CN; a locale without a
            // country gives an empty string.
            strLanguageCountry = String.format("%s", locale.getCountry().toLowerCase());
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }

        return strLanguageCountry;
    }

    @Override
    public void onResume() {
        super.onResume();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        // An open dialog survives one resume when gIsSettingWifiClick is set, and that flag is
        // reset so a later resume dismisses it; without the flag the dialog is dismissed now.
        if (mSettingDialog !=null){
            if (CommonVariables.gIsSettingWifiClick){
                CommonVariables.gIsSettingWifiClick = false;
            }else{
                mSettingDialog.dismiss();
            }
        }

        // Reopens the settings dialog only when both flags are set, clearing gIsCancelQRScan so it
        // happens once; gIsMoreSetting stays set.
        if (CommonVariables.gIsCancelQRScan&&CommonVariables.gIsMoreSetting){
            CommonVariables.gIsCancelQRScan=false;
            mSettingDialog = CommonFunction.initAndshowPrinterSettingDialog(getContext(), mSettingDialog);
        }
        // Runs on every resume so the printer-settings row follows a USB printing state that may
        // have changed while the fragment was hidden.
        updateUI();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }


    /**
     * Must run after onCreateView, which creates the list, adapter and locale fields used here.
     * Example: zh-TW with USB in use drops the printer-settings row, leaving four rows; once USB
     * is not in use the row returns at index 0.
     */
    public void updateUI( ){
        if (CommonVariables.gUSBPrintUsingStates) {
            // remove(Object) drops the first entry equal by content; the three-row lists have no
            // such entry, so they stay unchanged.
            if (mListViewDataList.contains(mWifiSettingData)) {
                mListViewDataList.remove(mWifiSettingData);
            }
            mListViewAdapter.notifyDataSetChanged();
        } else {
            // Japanese, and English with country us, never get the printer-settings row back,
            // matching their three-row lists.
            if (mSLocaleLanguage.equals("ja")) {

            } else if (mSLocaleLanguage.equals("en")) {
                if (mSLocaleLanguageCountry.equals("us")) {

                } else {
                    if (!mListViewDataList.contains(mWifiSettingData)) {
                        // Re-adding goes to index 0, its original position. Example: removal
                        // leaves mall, supplies, support, about; re-adding gives printer setting,
                        // mall, supplies, support, about.
                        mListViewDataList.add(0,mWifiSettingData);
                    }
                }
            } else {
                if (!mListViewDataList.contains(mWifiSettingData)) {
                    mListViewDataList.add(0, mWifiSettingData);
                }
            }
            mListViewAdapter.notifyDataSetChanged();
        }
    }
}
