/*
 * Lets the user pick up to nine phone numbers from three tabs (recent numbers, numbers added by
 * hand on this screen, and contacts imported from the phone book) and shows the picks as a grid of
 * buttons above the lists. The working selection PhonenumList and each tab's list are activity
 * fields. Adapters read the list fields at draw time and check a row when its phone matches a
 * selected entry, while item clicks edit PhonenumList and then refresh the buttons and the other
 * adapters. Lists come from CustomDatabaseHelper by numeric table index. OK hands the selection to
 * FaxVariables and saves it on the ThreadPhone handler thread, while Back, Cancel and a plain back
 * key press rebuild the selection from the snapshot taken on entry. Contact import needs
 * READ_CONTACTS, runs on a worker thread and reports back through two main-thread handlers, and
 * NFC foreground dispatch is active between onResume and onPause when it is switched on.
 */
package com.pt.mobileapp.view;

import dialogbean.GlobleDialog;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Groups;
import android.provider.Settings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import dialogbean.DialogBean;
import com.pt.mobileapp.bean.faxbean.FaxVariables;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Extends TabActivity, so getTabHost returns the TabHost declared in the content layout, which
 * must carry the platform tabhost id. The three tab contents are ListViews from that same layout,
 * looked up by id in InitTabhost.
 */
public class ActivityFaxBookList extends TabActivity {

    /**
     * Values for MylistType and for the "Type" key of GroupPhoneAdapter rows: 0 marks a group
     * entry or the group view, 1 a contact entry or the contact view. GroupPhoneAdapter treats any
     * value other than 0 as a contact row.
     */
    private final static int LIST_TYPE_GROUP = 0;
    private final static int LIST_TYPE_CONTACTS = 1;

    /**
     * Nine buttons that show the selected entries in list order. Slot i shows entry i's name, or
     * its phone when the name is empty (see updatePhoneText), and showPhoneCheckedbtn decides
     * which ones are visible for the current count.
     */
    private Button BtnPhoneSelectedFirst = null;
    private Button BtnPhoneSelectedSecond = null;
    private Button BtnPhoneSelectedMore = null;
    private Button BtnPhoneSelected4 = null;
    private Button BtnPhoneSelected5 = null;
    private Button BtnPhoneSelected6 = null;
    private Button BtnPhoneSelected7 = null;
    private Button BtnPhoneSelected8 = null;
    private Button BtnPhoneSelected9 = null;

    /**
     * Content of the third tab (R.id.Fax_PhoneListGroup), drawn by PhoneListAdapter from
     * ContactsList, the imported phone-book rows.
     */
    private ListView Phonelistview = null;
    /**
     * Content of the first tab, drawn by LatelyAdapter from LatelyList.
     */
    private ListView PhoneLatelylistview = null;
    private ListView PhoneGrouplistview = null;
    /**
     * Reassigned each time showAddPhoneToGroupDialog inflates its chooser layout, so it points
     * only at the list of the most recent dialog.
     */
    private ListView choosePhoneListView = null;

    /**
     * Content of the second tab, drawn by CustomizePhoneListBaseAdapter from CustomizeList, the
     * numbers added through the add-contact dialog.
     */
    private ListView CustomizePhonelistview = null;
    private ImageButton btnBack = null;
    private Button btnOK = null;
    private Button btnCancel = null;
    private Button btnImport = null;
    private Button btnSearch = null;//暂时先不实现

    /**
     * Replaced with a fresh EditText each time OnAddGroupClickListener1 opens its dialog.
     * SaveGroupToDataBase reads it, so that listener has to run before any group save.
     */
    private EditText groupName = null;
    /**
     * Bound to the fields of a newly inflated add-contact layout on every OnAddGroupClickListener2
     * click, and read only inside that dialog's OK handler.
     */
    private EditText edit_name = null;
    private EditText edit_phone = null;

    /**
     * The working selection. Each map holds "Item_Name" and "Item_Phone", the click handlers
     * refuse a phone that is already present, and UpdatePhoneList caps the size at nine. onCreate
     * replaces it with the object from FaxVariables.GetPhoneLatelyList(), and the cancel paths
     * clear and refill that same object in place.
     */
    private List<Map<String, Object>> PhonenumList = new ArrayList<Map<String, Object>>();
    /**
     * Snapshot of the selection taken in onCreate, built from new maps holding the string forms of
     * name and phone. Every cancel path copies it back into PhonenumList.
     */
    private List<Map<String, Object>> PhonenumListLast = new ArrayList<Map<String, Object>>();
    /**
     * Imported phone-book rows read through table index 16. Besides name and phone,
     * showAddPhoneToGroupDialog expects each row to carry "PhoneNumberId" and "date", and it
     * throws on a row without them.
     */
    private List<Map<String, Object>> ContactsList = new ArrayList<Map<String, Object>>();
    /**
     * Group rows. getGroupList loads them through table index 14, while InitContactsGroup fills
     * them from the system groups with "ID", "Title" and "Type" keys.
     */
    private List<Map<String, Object>> GroupList = new ArrayList<Map<String, Object>>();
    /**
     * Recent numbers read through table index 11. The long-press delete needs a numeric "UserID"
     * in every row.
     */
    private List<Map<String, Object>> LatelyList = new ArrayList<Map<String, Object>>();
    /**
     * Members of the group last passed to GetContactsFromGroup. Each call overwrites it, so it
     * reflects one group at a time.
     */
    private List<Map<String, Object>> ContactsFromGroup = new ArrayList<Map<String, Object>>();

    /**
     * Rows read through table index 13. The long-press delete parses each row's "PhoneNumberId" as
     * an int.
     */
    private List<Map<String, Object>> CustomizeList = new ArrayList<Map<String, Object>>();
    /**
     * Check state of group rows keyed by list position. GroupPhoneAdapter.initGroup resets keys 0
     * to 49 to false whenever an adapter is built.
     */
    private Map<Integer, Boolean> selectedGroup = new HashMap<Integer, Boolean>();
    List<Map<String,Object>> phoneToGroup = new ArrayList<Map<String,Object>>();//用于从联系人列表选择联系人加入分组列表

    /**
     * The permission dialog currently on screen. onRequestPermissionsResult cancels it before
     * showing a replacement, and its button listener closes it through this field.
     */
    private Dialog dialog;
    private Map<String,String> mapEdit = new HashMap<String,String>();

    String editName;
    String editPhoneNum;

    private FaxVariables faxGlobalObject = new FaxVariables();

    /**
     * Helper and database opened once in onCreate and shared by the main thread, the ThreadPhone
     * handler thread and the contact import thread.
     */
    private CustomDatabaseHelper myCustomDBHelp= null;
    private SQLiteDatabase mySQL = null;
    /**
     * Spinner created by updateUIhandler message 3 and dismissed by updateContractHandler once an
     * import ends.
     */
    private ProgressDialog mLoadingDialog;

    /**
     * One empty-list label shared by all tabs. updateUIhandler messages 0, 1 and 2 each set it
     * from the size of their own list.
     */
    private TextView mEmptyList;

    /**
     * Tab indicator views inflated from the same layout; onCreate sets their labels before
     * InitTabhost attaches them.
     */
    View latelyTabview;
    View PhoneTabview;
    View GroupTabview;

    /**
     * Whether the group tab currently shows groups or contacts. onKeyDown uses it to step back one
     * level before it lets the screen close.
     */
    private int MylistType = LIST_TYPE_GROUP;

    private String[] canceledNum = new String[10];
    int count = 0;
    int k = 0;
    int currentGroupId = 0;

    /**
     * While one of these search flags is set, the back key reloads the full list and clears the
     * flag instead of leaving the screen.
     */
    boolean isSearchedContactlist = false;
    boolean isSearchedLatelyList = false;

    boolean isSearchedGrouplist = false;

    /**
     * Set by the tab listener, and true only while the third tab is selected. onKeyDown uses it to
     * choose the group-tab back handling.
     */
    boolean isSelectedGroupTab = false;

    /**
     * NFC dispatch state built by nfcInit. onResume passes it to enableForegroundDispatch.
     */
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter filter;
    private IntentFilter[] filters;
    private String[][] techLists;

    private ImageButton btnAddPhone = null;
    private ImageView addGroup = null;
    private TabHost tabHost;

    /**
     * onKeyDown and the group dialogs swap this adapter's myList and then call
     * notifyDataSetChanged to redraw it.
     */
    private GroupPhoneAdapter groupadpter;

    CustomizePhoneListBaseAdapter CustomizePhoneListBaseAdapter = null;
    PhoneListBaseAdapter PhoneListAdapter = null;
    LatelyPhoneListAdapter LatelyAdapter = null;
    /**
     * Background looper named "ThreadPhone" that runs the save runnables so their database writes
     * stay off the main thread. onDestroy quits it.
     */
    private HandlerThread myHandlerThread;
    private MyHandlerClass myHandlerCtrlPhone;
    private ConstraintLayout mTitle = null;

    /**
     * phoneLayout holds the picked-number buttons and is hidden when nothing is selected. layout2
     * and layout3 are shown once more than three and more than six numbers are selected.
     */
    private LinearLayout phoneSelectedLayout = null;
    private LinearLayout phoneLayout = null;
    private LinearLayout layout2 = null;
    private LinearLayout layout3 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: the views, the background thread and the database come first
        // because the tab setup, the list loads and the adapters all use them. The tabs are built
        // before the lists are loaded, the lists are loaded before the adapters are attached, and
        // NFC is set up last.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_main_fax_phoneview);

        mTitle = findViewById(R.id.actionbar_layout);
        addGroup = (ImageButton)super.findViewById(R.id.addNumber);
        btnOK = findViewById(R.id.buttonOk);
        btnCancel = findViewById(R.id.buttonCancel);
        btnImport = findViewById(R.id.button_insert);

        phoneLayout = findViewById(R.id.phone_layout);
        phoneSelectedLayout = findViewById(R.id.PhoneSelected_layout);
        layout2 = findViewById(R.id.PhoneSelected_layout2);
        layout3 = findViewById(R.id.PhoneSelected_layout3);

        // The looper exists only after start(), so the handler has to be built after this call or
        // getLooper would have nothing to return.
        myHandlerThread = new HandlerThread("ThreadPhone");
        myHandlerThread.start();
        myHandlerCtrlPhone = new MyHandlerClass(myHandlerThread.getLooper());
        myCustomDBHelp = new CustomDatabaseHelper(this);
        // One writable database handle serves every query, insert and delete on this screen,
        // including those run on the ThreadPhone and import threads.
        mySQL = myCustomDBHelp.getWritableDatabase();

        // Points the shared CommonVariables.activity reference at this screen; onResume repeats
        // this when the screen returns to the front.
        CommonVariables.activity = this;

        BtnPhoneSelectedFirst = (Button)findViewById(R.id.Fax_PhoneSelected);
        BtnPhoneSelectedSecond = (Button)findViewById(R.id.Fax_PhoneSelectedSecond);
        BtnPhoneSelectedMore = (Button)findViewById(R.id.Fax_PhoneSelectedMore);
        BtnPhoneSelected4 = (Button)findViewById(R.id.Fax_PhoneSelected4);
        BtnPhoneSelected5 = (Button)findViewById(R.id.Fax_PhoneSelected5);
        BtnPhoneSelected6 = (Button)findViewById(R.id.Fax_PhoneSelected6);
        BtnPhoneSelected7 = (Button)findViewById(R.id.Fax_PhoneSelected7);
        BtnPhoneSelected8 = (Button)findViewById(R.id.Fax_PhoneSelected8);
        BtnPhoneSelected9 = (Button)findViewById(R.id.Fax_PhoneSelected9);
        btnBack = (ImageButton) findViewById(R.id.actionbar_back_btn);
        CustomizePhonelistview = (ListView)findViewById(R.id.Fax_PhoneList);
        Phonelistview = (ListView)findViewById(R.id.Fax_PhoneListGroup);
        PhoneLatelylistview = (ListView)findViewById(R.id.Fax_PhoneListLately);
        mEmptyList = (TextView) findViewById(R.id.null_list1);

        // Inflated with a null parent because TabHost attaches each indicator view itself when
        // addTab runs.
        latelyTabview = LayoutInflater.from(this).inflate(R.layout.layout_main_fax_tabhost_text, null);
        PhoneTabview = LayoutInflater.from(this).inflate(R.layout.layout_main_fax_tabhost_text, null);
        GroupTabview = LayoutInflater.from(this).inflate(R.layout.layout_main_fax_tabhost_text, null);

        ((TextView) latelyTabview.findViewById(R.id.fax_tabtxt)).setText(getString(R.string.fax_contacts_lately));
        ((TextView) PhoneTabview.findViewById(R.id.fax_tabtxt)).setText(getString(R.string.fax_contacts_mobile));
        ((TextView) GroupTabview.findViewById(R.id.fax_tabtxt)).setText(getString(R.string.fax_contacts_Group));

        // getTabHost needs the layout set above. InitTabhost then uses addGroup and btnImport,
        // which are already assigned by this point.
        tabHost = getTabHost();

        InitTabhost();
        // The first addTab already made tab 0 current, so this call changes nothing and does not
        // fire the tab listener. The initial empty-list check therefore needs its own message
        // below.
        tabHost.setCurrentTab(0);

        // The screen starts with whatever selection FaxVariables holds, and that list object
        // becomes PhonenumList for the life of the screen.
        PhonenumList = FaxVariables.GetPhoneLatelyList();

        // Copies each entry into a new map so that later edits to PhonenumList leave the snapshot
        // untouched. toString throws if an entry lacks a name or a phone.
        for(int i=0; i<PhonenumList.size(); i++){
            Map<String, Object> listMap = new HashMap<String, Object>();
            listMap.put("Item_Name", PhonenumList.get(i).get("Item_Name").toString());
            listMap.put("Item_Phone", PhonenumList.get(i).get("Item_Phone").toString());
            PhonenumListLast.add(listMap);
        }

        // Loads all four lists before any adapter is built, because the adapter constructors size
        // their arrays from these fields.
        getContactList();
        getCustomizeList();
        getLatelyList();
        getGroupList();
        // Needed because setCurrentTab(0) above does not fire the listener, so the empty-list
        // label for the first tab has to be set here.
        updateUIhandler.sendEmptyMessage(0);//默认进入最近列表

        // Shows buttons for any entries that were already selected on entry.
        showPhoneCheckedbtn();

        addGroup.setOnClickListener(new OnAddGroupClickListener2());

        // Back in the title bar throws away this visit's changes: the selection is rebuilt from
        // the snapshot, then the screen closes.
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clears and refills the existing list object instead of assigning a new one, so
                // every holder of that reference sees the restored entries.
                PhonenumList.clear();
                if(PhonenumListLast.size() > 0){
                    for(int i=0;i<PhonenumListLast.size();i++) {
                        Map<String, Object> listMap = new HashMap<String, Object>();
                        listMap.put("Item_Name", PhonenumListLast.get(i).get("Item_Name").toString());
                        listMap.put("Item_Phone", PhonenumListLast.get(i).get("Item_Phone").toString());
                        PhonenumList.add(listMap);
                    }
                }
                finish();
            }
        });


        // OK keeps the current selection. A non-empty selection is handed to FaxVariables and
        // queued on ThreadPhone, so the database writes in SavaPhoneToDataBase run after this
        // handler returns.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if(PhonenumList.size() > 0){
                    FaxVariables.SetPhoneLatelyList(PhonenumList);
                    //要保存号码到最近使用列表
                    myHandlerCtrlPhone.post(myRunnableSavePhone);
                 }
                finish();
            }
        });
        // Cancel follows the same restore-then-finish path as the title-bar back button.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhonenumList.clear();
                if(PhonenumListLast.size() > 0){
                    for(int i=0;i<PhonenumListLast.size();i++) {
                        Map<String, Object> listMap = new HashMap<String, Object>();
                        listMap.put("Item_Name", PhonenumListLast.get(i).get("Item_Name").toString());
                        listMap.put("Item_Phone", PhonenumListLast.get(i).get("Item_Phone").toString());
                        PhonenumList.add(listMap);
                    }
                }
                finish();
            }
        });

        //导入联系人
        btnImport.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // Only READ_CONTACTS is requested, and PermissionManager decides whether a system
                // request is sent.
                List<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.READ_CONTACTS);
                PermissionManager permissionManager = new PermissionManager(ActivityFaxBookList.this);
                int per = permissionManager.requestPermission(permissionList);
                // A negative result means no request was sent; it starts the import only when
                // contacts access is already granted. 0 starts it too; after a positive result,
                // onRequestPermissionsResult starts it once access is granted.
                if (per < 0) {
                    if (ActivityCompat.checkSelfPermission(ActivityFaxBookList.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        // Message 3 is queued before the thread starts, so the main thread creates
                        // the loading dialog before it handles the thread's completion message,
                        // which dismisses that dialog.
                        updateUIhandler.sendEmptyMessage(3);
                        new UpdateContractListThread().start();
                    }
                } else if (PackageManager.PERMISSION_GRANTED == per) {
                    //已开启
                    updateUIhandler.sendEmptyMessage(3);
                    new UpdateContractListThread().start();
                }
            }
        });

        // Built after getCustomizeList has filled CustomizeList, because the constructor sizes its
        // array from that list.
        CustomizePhoneListBaseAdapter = new CustomizePhoneListBaseAdapter(this);
        CustomizePhonelistview.setAdapter(CustomizePhoneListBaseAdapter);

        CustomizePhonelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The ViewHolder was attached as the row's tag in getView, and toggling its
                // CheckBox gives the new state that the branches below act on.
                ViewHolder holder = (ViewHolder) view.getTag();
                // 改变CheckBox的状态
                holder.phoneCheckBox.toggle();

                // After the toggle, an unchecked box means the user deselected the row. Only the
                // first selected entry that matches both name and phone is removed.
                if(holder.phoneCheckBox.isChecked() == false){
                    String name = CustomizeList.get(position).get("Item_Name").toString();
                    String Phone = CustomizeList.get(position).get("Item_Phone").toString();

                    for(int i = 0; i<PhonenumList.size(); i++){
                        String name2 = PhonenumList.get(i).get("Item_Name").toString();
                        String Phone2 = PhonenumList.get(i).get("Item_Phone").toString();
                        if(name.equals(name2) && Phone.equals(Phone2)){
                            PhonenumList.remove(i);
                            break;
                        }
                    }
                }else{

                    // Selecting a row is refused when its phone is already in the selection, even
                    // under another name or from another tab, and the box is unchecked again.
                    for(int i = 0; i<PhonenumList.size(); i++){
                        //判断号码是否在已选号码列表中
                        if(CustomizeList.get(position).get("Item_Phone").toString().equals(PhonenumList.get(i).get("Item_Phone").toString())){
                            Toast.makeText(ActivityFaxBookList.this, getString(R.string.fax_number_exists), Toast.LENGTH_SHORT).show();
                            holder.phoneCheckBox.setChecked(false);
                            return;
                        }
                    }

                    String name = CustomizeList.get(position).get("Item_Name").toString();
                    String Phone = CustomizeList.get(position).get("Item_Phone").toString();

                    // UpdatePhoneList refuses a tenth entry. For example, with nine numbers
                    // selected it returns false, the box is reset and a centred toast explains the
                    // limit.
                    if (!UpdatePhoneList(name, Phone)) {
                        holder.phoneCheckBox.setChecked(false);
                        Toast toast = Toast.makeText(ActivityFaxBookList.this, R.string.fax_ten_number_limited, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                    }
                }
                int size = PhonenumList.size();
                // Redraws the number buttons, and refreshes the recent-numbers adapter so that its
                // check marks follow the change.
                showPhoneCheckedbtn();
                LatelyAdapter.notifyDataSetChanged();
            }
        });
        // A long press offers a single delete action and then asks for confirmation before any row
        // is removed.
        CustomizePhonelistview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String[] arrayitem = {getString(R.string.fax_delete_contacts)};
                final String _name = CustomizeList.get(position).get("Item_Name").toString();
                // Parsed before the menu opens, so a row whose "PhoneNumberId" is not numeric
                // throws here.
                final int _id = Integer.parseInt(CustomizeList.get(position).get("PhoneNumberId").toString());
                new AlertDialog.Builder(ActivityFaxBookList.this).setItems(arrayitem, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            new AlertDialog.Builder(ActivityFaxBookList.this).setTitle(_name).setMessage(R.string.fax_confirm_to_delete_contacts).
                                    setPositiveButton(R.string.scan_OK_Title_Btn, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Deletes the row with this id through table index 13, the one
                                    // getCustomizeList reads, and through index 1. The list is
                                    // then reloaded and message 1 updates the empty-list label.
                                    myCustomDBHelp.deleteFaxTableData(mySQL, 13, _id);
                                    myCustomDBHelp.deleteFaxTableData(mySQL, 1, _id);
                                    getCustomizeList();
                                    CustomizePhoneListBaseAdapter.notifyDataSetChanged();
                                    updateUIhandler.sendEmptyMessage(1);
                                }
                            }).setNegativeButton(R.string.scan_Cancel_Title_Btn, null).create().show();
                        }
                    }
                }).create().show();
                // Returning true consumes the long press, so the item click handler does not also
                // toggle the row.
                return true;
            }

        });

        // The constructor reloads LatelyList through GetLatelyPhoneFromSQL, which removes repeated
        // phones before the first draw.
        LatelyAdapter = new LatelyPhoneListAdapter(this);
        PhoneLatelylistview.setAdapter(LatelyAdapter);

        PhoneLatelylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                                       @Override
                                                       public void onItemClick(AdapterView<?> parent, View view, int position,
                                                                               long id) {

                                                           ViewHolder holder = (ViewHolder) view.getTag();
                                                           // 改变CheckBox的状态
                                                           holder.phoneCheckBox.toggle();


                                                           // Same toggle rules as the second tab: deselect
                                                           // removes the first entry matching name and phone,
                                                           // and select rejects a repeated phone or a tenth
                                                           // entry.
                                                           if(holder.phoneCheckBox.isChecked() == false){
                                                               String name = LatelyList.get(position).get("Item_Name").toString();
                                                               String Phone = LatelyList.get(position).get("Item_Phone").toString();

                                                               for(int i = 0; i<PhonenumList.size(); i++){
                                                                   String name2 = PhonenumList.get(i).get("Item_Name").toString();
                                                                   String Phone2 = PhonenumList.get(i).get("Item_Phone").toString();
                                                                   if(name.equals(name2) && Phone.equals(Phone2)){
                                                                       PhonenumList.remove(i);
                                                                       break;
                                                                   }
                                                               }

                                                           }else{

                                                               for(int i = 0; i<PhonenumList.size(); i++){
                                                                   //判断号码是否在已选号码列表中
                                                                   if(LatelyList.get(position).get("Item_Phone").toString().equals(PhonenumList.get(i).get("Item_Phone").toString())){
                                                                       Toast.makeText(ActivityFaxBookList.this, getString(R.string.fax_number_exists), Toast.LENGTH_SHORT).show();
                                                                       holder.phoneCheckBox.setChecked(false);
                                                                       return;
                                                                   }
                                                               }
                                                               String name = LatelyList.get(position).get("Item_Name").toString();
                                                               String Phone = LatelyList.get(position).get("Item_Phone").toString();
                                                               if (!UpdatePhoneList(name, Phone)) {
                                                                   holder.phoneCheckBox.setChecked(false);
                                                                   Toast toast = Toast.makeText(ActivityFaxBookList.this, R.string.fax_ten_number_limited, Toast.LENGTH_SHORT);
                                                                   toast.setGravity(Gravity.CENTER,0,0);
                                                                   toast.show();
                                                               }
                                                           }

                                                           int size = PhonenumList.size();
                                                           showPhoneCheckedbtn();
                                                           // Here the phone-book adapter is refreshed so that
                                                           // its check marks follow a change made on the recent
                                                           // tab.
                                                           PhoneListAdapter.notifyDataSetChanged();
                                                       }

                                                   }
        );
        PhoneLatelylistview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String[] arrayitem = {getString(R.string.fax_delete_contacts)};
                final String _name = LatelyList.get(position).get("Item_Name").toString();
                // The id comes from the recent row's "UserID" key and must parse as an int.
                final int _id = Integer.parseInt(LatelyList.get(position).get("UserID").toString());//得到查询到的指定人的ID
                new AlertDialog.Builder(ActivityFaxBookList.this).setItems(arrayitem, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        if (arg1 == 0) {
                            new AlertDialog.Builder(ActivityFaxBookList.this).setTitle(_name).setMessage(R.string.fax_confirm_to_delete_contacts).
                                    setPositiveButton(R.string.scan_OK_Title_Btn, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0,
                                                    int arg1) {
                                    // Deletes that id through table index 11 only. getLatelyList
                                    // then reloads the rows without the repeated-phone filter used
                                    // at startup, and message 0 updates the empty-list label.
                                    myCustomDBHelp.deleteFaxTableData(mySQL, 11, _id);
                                    getLatelyList();
                                    updateUIhandler.sendEmptyMessage(0);
                                    LatelyAdapter.notifyDataSetChanged();
                                }
                            }).setNegativeButton(R.string.scan_Cancel_Title_Btn, null).create().show();
                        }
                    }
                }).create().show();
                return true;
            }

        });
        PhoneListAdapter = new PhoneListBaseAdapter(this);
        Phonelistview.setAdapter(PhoneListAdapter);


        // Toggling a phone-book row edits the selection with the same rules as the other tabs.
        Phonelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                                 @Override
                                                 public void onItemClick(AdapterView<?> parent, View view, int position,
                                                                         long id) {

                                                     ViewHolder holder = (ViewHolder) view.getTag();
                                                     // 改变CheckBox的状态
                                                     holder.phoneCheckBox.toggle();


                                                     if(holder.phoneCheckBox.isChecked() == false){
                                                         String name = ContactsList.get(position).get("Item_Name").toString();
                                                         String Phone = ContactsList.get(position).get("Item_Phone").toString();

                                                         for(int i = 0; i<PhonenumList.size(); i++){
                                                             String name2 = PhonenumList.get(i).get("Item_Name").toString();
                                                             String Phone2 = PhonenumList.get(i).get("Item_Phone").toString();
                                                             if(name.equals(name2) && Phone.equals(Phone2)){
                                                                 PhonenumList.remove(i);
                                                                 break;
                                                             }
                                                         }
                                                     }else{

                                                         for(int i = 0; i<PhonenumList.size(); i++){
                                                             //判断号码是否在已选号码列表中
                                                             if(ContactsList.get(position).get("Item_Phone").toString().equals(PhonenumList.get(i).get("Item_Phone").toString())){
                                                                 Toast.makeText(ActivityFaxBookList.this, getString(R.string.fax_number_exists), Toast.LENGTH_SHORT).show();
                                                                 holder.phoneCheckBox.setChecked(false);
                                                                 return;
                                                             }
                                                         }
                                                         String name = ContactsList.get(position).get("Item_Name").toString();
                                                         String Phone = ContactsList.get(position).get("Item_Phone").toString();
                                                         if (!UpdatePhoneList(name, Phone)) {
                                                             holder.phoneCheckBox.setChecked(false);
                                                             Toast toast = Toast.makeText(ActivityFaxBookList.this, R.string.fax_ten_number_limited, Toast.LENGTH_SHORT);
                                                             toast.setGravity(Gravity.CENTER,0,0);
                                                             toast.show();
                                                         }
                                                     }
                                                     int size = PhonenumList.size();
                                                     showPhoneCheckedbtn();
                                                     // Both adapters are refreshed because a phone can
                                                     // appear both in the recent list and in the phone
                                                     // book.
                                                     LatelyAdapter.notifyDataSetChanged();
                                                     PhoneListAdapter.notifyDataSetChanged();
                                                 }

                                             }
        );

        // 开启NFC
        if (CommonVariables.isStartNFC) {
            // nfcInit also records in CommonVariables.isDeviceSupportNFC whether an adapter
            // exists; onResume and onPause check that flag before using nfcAdapter.
            nfcInit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        CommonVariables.activity = this;

        // Foreground dispatch may only be enabled while the activity is resumed, so it is enabled
        // here and disabled in onPause. While it is on, matching tag intents are sent to this
        // activity.
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters,techLists);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dispatch has to be disabled before the activity leaves the foreground, pairing the
        // enable in onResume.
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in levels: on the group tab it first returns from a group's contacts to
        // the group list, then clears a group search, then restores and finishes. On other tabs it
        // clears a search state first, and only then restores the selection and lets the normal
        // back run.
        if (event.KEYCODE_BACK == keyCode) {
            if (isSelectedGroupTab) {
                if (MylistType == LIST_TYPE_CONTACTS) {
                    addGroup.setOnClickListener(new OnAddGroupClickListener1());
                    getGroupList();
                    groupadpter.myList = GroupList;
                    groupadpter.notifyDataSetChanged();
                    MylistType = LIST_TYPE_GROUP;
                    // Returning false without calling super.onKeyDown means this press is not
                    // tracked as a back press, so the screen stays open and only the group list is
                    // shown again.
                    return false;
                } else if (MylistType == LIST_TYPE_GROUP) {
                    if (isSearchedGrouplist) {
                        getGroupList();
                        groupadpter.myList = GroupList;
                        groupadpter.notifyDataSetChanged();
                        isSearchedGrouplist = false;
                        return false;
                    } else {
                        // Leaving from the group tab rebuilds the selection from the snapshot
                        // exactly as Cancel does.
                        PhonenumList.clear();
                        for (int i = 0; i < PhonenumListLast.size(); i++) {
                            Map<String, Object> listMap = new HashMap<String, Object>();
                            listMap.put("Item_Name", PhonenumListLast.get(i).get("Item_Name").toString());
                            listMap.put("Item_Phone", PhonenumListLast.get(i).get("Item_Phone").toString());
                            PhonenumList.add(listMap);
                        }
                        finish();
                        // finish() has already been called, so returning true marks the key as
                        // handled.
                        return true;
                    }
                }
            }

            // A searched contact list is reset to full lists and both adapters redrawn, and the
            // press ends here without closing the screen.
            if (isSearchedContactlist) {
                getCustomizeList();
                getGroupList();
                groupadpter.myList = GroupList;
                groupadpter.notifyDataSetChanged();
                PhoneListAdapter.notifyDataSetChanged();
                isSearchedContactlist = false;
                return false;
            }

            if (isSearchedLatelyList) {
                getLatelyList();
                LatelyAdapter.notifyDataSetChanged();
                isSearchedLatelyList = false;
                return false;
            }
            // No search state was pending, so the selection is restored from the snapshot before
            // super handles the press.
            PhonenumList.clear();
            if (PhonenumListLast.size() > 0) {
                for (int i = 0; i < PhonenumListLast.size(); i++) {
                    Map<String, Object> listMap = new HashMap<String, Object>();
                    listMap.put("Item_Name", PhonenumListLast.get(i).get("Item_Name").toString());
                    listMap.put("Item_Phone", PhonenumListLast.get(i).get("Item_Phone").toString());
                    PhonenumList.add(listMap);
                }
            }
        }
        // For this back press super.onKeyDown carries out the normal back handling and closes the
        // screen; other keys go straight to super.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops save or load runnables still queued on ThreadPhone before quitting its looper, so
        // none of them runs after the screen is gone.
        myHandlerCtrlPhone.removeCallbacks(myRunnableSavePhone);
        myHandlerCtrlPhone.removeCallbacks(myRunnableGetPhoneLately);
        myHandlerThread.quit();

    }

    //根据手机号码确实是否显示号码布局
    public void showPhoneCheckedbtn(){
        // Shows the button grid for the current count: rows 2 and 3 appear above 3 and 6 entries,
        // and each exact count hides the unused slots in its row. For example, with 5 entries
        // phoneLayout and layout2 are visible, Btn5 is shown, Btn6 is hidden, and updatePhoneText
        // fills slots 1 to 5.
        if(PhonenumList.size()>0){
            phoneLayout.setVisibility(View.VISIBLE);
            if(PhonenumList.size()>3){
                layout2.setVisibility(View.VISIBLE);
            }
            if(PhonenumList.size()>6){
                layout3.setVisibility(View.VISIBLE);
            }
            // Counts 1 to 3 adjust the first row. At 3, layout2 is hidden, which undoes the
            // earlier reveal when a fourth entry is removed.
            if(PhonenumList.size() == 1){
                BtnPhoneSelectedSecond.setVisibility(View.INVISIBLE);
                BtnPhoneSelectedMore.setVisibility(View.INVISIBLE);
                updatePhoneText();
            }else if(PhonenumList.size() == 2){
                BtnPhoneSelectedSecond.setVisibility(View.VISIBLE);
                BtnPhoneSelectedMore.setVisibility(View.INVISIBLE);
                updatePhoneText();
            }else if(PhonenumList.size() == 3){
                BtnPhoneSelectedMore.setVisibility(View.VISIBLE);
                updatePhoneText();
                layout2.setVisibility(View.GONE);
            }
            // Counts 4 to 6 adjust the second row. At 6, layout3 is hidden so that it disappears
            // again when dropping from 7 to 6.
            if(PhonenumList.size() == 4){
                layout2.setVisibility(View.VISIBLE);
                BtnPhoneSelected5.setVisibility(View.INVISIBLE);
                BtnPhoneSelected6.setVisibility(View.INVISIBLE);
                updatePhoneText();
            }else if(PhonenumList.size() == 5){
                BtnPhoneSelected5.setVisibility(View.VISIBLE);
                BtnPhoneSelected6.setVisibility(View.INVISIBLE);
                updatePhoneText();
            }
            else if(PhonenumList.size() == 6){
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.GONE);
                BtnPhoneSelected6.setVisibility(View.VISIBLE);
                updatePhoneText();
            }
            // Counts 7 to 9 adjust the third row. Nine is the largest count because
            // UpdatePhoneList refuses more.
            if(PhonenumList.size() == 7){
                layout3.setVisibility(View.VISIBLE);
                BtnPhoneSelected8.setVisibility(View.INVISIBLE);
                BtnPhoneSelected9.setVisibility(View.INVISIBLE);
                updatePhoneText();
            }else if(PhonenumList.size() == 8){
                BtnPhoneSelected8.setVisibility(View.VISIBLE);
                BtnPhoneSelected9.setVisibility(View.INVISIBLE);
                updatePhoneText();
            }
            else if(PhonenumList.size() == 9){
                BtnPhoneSelected9.setVisibility(View.VISIBLE);
                updatePhoneText();
            }
        }else{
            phoneLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one entry unless nine are already selected, and the return value tells the caller
     * whether it was added. Callers check for a repeated phone before calling, since no duplicate
     * check happens here.
     */
    public boolean UpdatePhoneList(String nubName, String phone)
    {
        Map<String, Object> listMap = new HashMap<String, Object>();
        // For example, at size 9 the check is true and false is returned with the list unchanged,
        // while at size 8 the entry is added and the size becomes 9.
        if (PhonenumList.size() >= 9) {
            return false;
        }
        listMap.put("Item_Name", nubName);
        listMap.put("Item_Phone", phone);
        PhonenumList.add(listMap);
        return true;
    }

    /**
     * Appends a row with no duplicate check and logs the new size.
     */
    public void UpdateContactsList(String nameNum, String phone) {
        Map<String, Object> listMaps = new HashMap<String, Object>();
        listMaps.put("Item_Name", nameNum);
        listMaps.put("Item_Phone", phone);
        ContactsList.add(listMaps);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "<==============>ContactsList Size  :" + ContactsList.size());
    }

    /**
     * Rebuilds the imported contacts from the system contacts provider. It runs on the import
     * thread and writes both to the database under table index 16 and to
     * CommonVariables.gContactsList.
     */
    public void InitContactsList() {
        String[] PHONES_PROJECTION = new String[] {
                Contacts.DISPLAY_NAME,
                Contacts.SORT_KEY_PRIMARY,
                Contacts._ID,
                Contacts.PHOTO_ID,
                Contacts.LOOKUP_KEY,
                Contacts.HAS_PHONE_NUMBER
        };
        // From KitKat on, column 1 of the projection becomes "phonebook_label", so the logged
        // value at column 1 changes with the platform.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PHONES_PROJECTION[1] = "phonebook_label";
        }
        // Clearing both stores first means a repeated import replaces the earlier rows instead of
        // adding duplicates.
        CommonVariables.gContactsList.clear();//先清空内存中的所有联系人
        myCustomDBHelp.DeleteAllDataInFaxDataBase(mySQL, 16);//删除数据库中联系人
        // Rows come sorted by the provider's sort key using locale-aware collation, so the import
        // order follows the order of the contact list.
        Cursor phoneCursor = this.getContentResolver().query(Contacts.CONTENT_URI, PHONES_PROJECTION, null, null, "sort_key COLLATE LOCALIZED asc");
        while (phoneCursor.moveToNext()) {
            PrintLogCat.printLogCat("sort_key   " + phoneCursor.getString(1));//获取索引键
            String contactId = phoneCursor.getString(phoneCursor.getColumnIndex(Contacts._ID));
            String name = phoneCursor.getString(phoneCursor.getColumnIndex(Contacts.DISPLAY_NAME));
            PrintLogCat.printLogCat("sort_key_name    " + name);//联系人名字
            // HAS_PHONE_NUMBER arrives as a string and is parsed here. Contacts with 0 are skipped
            // without a second query.
            Integer phoneCount = Integer.parseInt(phoneCursor.getString(phoneCursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER)));
            if (phoneCount > 0) {
                // The contact id is concatenated into the selection, so each contact with numbers
                // costs one extra provider query.
                Cursor nubs = this.getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = " + contactId, null, null);
                int idx = 0;
                while (nubs.moveToNext()) {
                    ++idx;
                    String contactNum = nubs.getString(nubs.getColumnIndex(Phone.NUMBER));
                    PrintLogCat.printLogCat("sort_key_number   " + contactNum);//获取联系人号码.
                    if (idx <= 1) {//每个联系人只保存一个号码
                        // Only the first number of each contact is stored, in both the database
                        // and the in-memory list, with the contact id, name and number.
                        myCustomDBHelp.InsertContactsinDB(mySQL, contactId, name, contactNum);
                        Map<String, Object> listMaps = new HashMap<String, Object>();
                        listMaps.put("Item_Name", name);
                        listMaps.put("Item_Phone", contactNum);
                        CommonVariables.gContactsList.add(listMaps);
                    }
                }
                // Each per-contact cursor is closed inside the loop, so no more than one number
                // cursor is open at a time.
                nubs.close();
            }
        }
        phoneCursor.close();
    }

    /**
     * Rebuilds GroupList from the system contact groups, giving each row "ID", "Title" and "Type"
     * set to LIST_TYPE_GROUP, and then removes rows whose title repeats an earlier one.
     */
    public void InitContactsGroup() {
        String[] GROUP_PROJECTION = new String[] {
                Groups.TITLE,Groups._ID
        };
        Cursor phoneCursor = this.getContentResolver().query(Groups.CONTENT_URI, GROUP_PROJECTION, null, null, null);
        GroupList.clear();

        while (phoneCursor.moveToNext()) {
            Map<String, Object> listMaps = new HashMap<String, Object>();
            String GroupId = phoneCursor.getString(phoneCursor.getColumnIndex(Groups._ID));
            String GroupName = phoneCursor.getString(phoneCursor.getColumnIndex(Groups.TITLE));
            // Runs once per group, and each call overwrites ContactsFromGroup, so after the loop
            // it holds the members of the last group read.
            GetContactsFromGroup(GroupId);

            listMaps.put("ID", GroupId);
            listMaps.put("Title", GroupName);
            listMaps.put("Type", LIST_TYPE_GROUP);

            GroupList.add(listMaps);
        }
        phoneCursor.close();
        // Removes repeated titles while keeping the first. For example, with titles [A, B, A, A]:
        // i=0 removes index 2, leaving [A, B, A] with len 3 and j back to 2; index 2 is removed
        // again, leaving [A, B]. The loop ends with two rows.
        int len = GroupList.size() ;
        //遍历除去相同分组
        for(int i = 0; i < len - 1;i++)
        {
            String str = GroupList.get(i).get("Title").toString();
            for(int j = i + 1 ; j < len ;j++) {
                if(str.equals(GroupList.get(j).get("Title").toString())) {
                    GroupList.remove(j);
                    j--;
                    len--;
                }
            }
        }
    }



    /**
     * Loads the members of one group into ContactsFromGroup. The id must parse as an int, or the
     * call throws.
     */
    public void GetContactsFromGroup(String GroupID) {
        ContactsFromGroup = myCustomDBHelp.getPhoneFromGroup(mySQL, Integer.parseInt(GroupID));
    }

    /**
     * Adds the tabs in the order recent, added numbers, groups. That order fixes the indices 0, 1
     * and 2 that the change listener switches on.
     */
    public void InitTabhost() {
        tabHost.addTab(tabHost.newTabSpec("tab_lately").setIndicator(latelyTabview).setContent(R.id.Fax_PhoneListLately));
        tabHost.addTab(tabHost.newTabSpec("tab_Phone").setIndicator(PhoneTabview).setContent(R.id.Fax_PhoneList));
        tabHost.addTab(tabHost.newTabSpec("tab_Group").setIndicator(GroupTabview).setContent(R.id.Fax_PhoneListGroup));

        // Each tab switch reloads only that tab's list and sends the matching empty-list message.
        // The import button is shown only on the third tab.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            public void onTabChanged(String tabId) {
                switch (tabHost.getCurrentTab()) {
                    // Recent tab: LatelyList is reloaded through getLatelyList, which keeps
                    // repeated phones.
                    case 0://最近
                        isSelectedGroupTab = false;
                        addGroup.setVisibility(View.VISIBLE);
                        btnImport.setVisibility(View.GONE);
                        addGroup.setOnClickListener(new OnAddGroupClickListener2());
                        getLatelyList();
                        updateUIhandler.sendEmptyMessage(0);
                        break;
                    case 1://手机
                        isSelectedGroupTab = false;
                        addGroup.setVisibility(View.VISIBLE);
                        btnImport.setVisibility(View.GONE);
                        addGroup.setOnClickListener(new OnAddGroupClickListener2());
                        getCustomizeList();
                        updateUIhandler.sendEmptyMessage(1);
                        break;
                    // The third tab shows the phone-book contacts, so ContactsList is reloaded and
                    // message 2 checks its size.
                    case 2://分组
                        isSelectedGroupTab = true;
                        addGroup.setVisibility(View.VISIBLE);
                        btnImport.setVisibility(View.VISIBLE);
                        addGroup.setOnClickListener(new OnAddGroupClickListener2());
                        getContactList();
                        updateUIhandler.sendEmptyMessage(2);
                        break;
                }
            }
        });
    }

    /**
     * Runs on ThreadPhone after OK. It rewrites the rows under table index 10 with the current
     * selection and records each entry through table index 11. Any exception stops the remaining
     * entries and is only printed.
     */
    public void SavaPhoneToDataBase() {
        SimpleDateFormat formatter_1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            String date;
            //保存到数据库，根据情况更新.
            myCustomDBHelp.DeleteAllDataInFaxDataBase(mySQL, 10);

            for(int i = 0; i < PhonenumList.size(); i++){
                // A timestamp is taken for each entry, so entries saved in the same pass can
                // differ by a second.
                date = formatter_1.format(new Date());
                myCustomDBHelp.InsertCheckedPhoneForFax(mySQL, 10, PhonenumList.get(i).get("Item_Name").toString(), PhonenumList.get(i).get("Item_Phone").toString(), date);

                // Before each entry is recorded, rows in FaxLatelyPhone whose second column equals
                // this entry's name are deleted. Entries with an empty name skip the delete.
                Cursor cc = mySQL.rawQuery("select * from FaxLatelyPhone", null);
                while(cc.moveToNext()){
                    String UserName = cc.getString(1);
                    if(!PhonenumList.get(i).get("Item_Name").toString().equals("") && PhonenumList.get(i).get("Item_Name").toString().equals(UserName)){
                        mySQL.delete("FaxLatelyPhone", "UserName=?", new String[] { UserName });
                    }
                }
                cc.close();

                // Recorded through table index 11 with the same name, phone and timestamp as the
                // index 10 row.
                myCustomDBHelp.InsertCheckedPhoneForFax(mySQL, 11, PhonenumList.get(i).get("Item_Name").toString(), PhonenumList.get(i).get("Item_Phone").toString(), date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a new group whose name comes from groupName, with "1" in the phone field and the
     * current time. An empty name shows a notice and nothing is written.
     */
    public void SaveGroupToDataBase() {
        SimpleDateFormat   formatter_1   =   new   SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            {
                String date = formatter_1.format(new Date());
                if (groupName.getText().toString().equals(""))
                {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle(R.string.tips_msg).setMessage(R.string.fax_groupname_notnull).create();
                    alertDialog.show();
                }
                else
                {
                    // After a successful insert, GroupList is reloaded so the caller can rebind
                    // groupadpter to it.
                    myCustomDBHelp.InsertCheckedPhoneForFax(mySQL, 14, groupName.getText().toString(), "1", date);
                    getGroupList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the rows under table index 11 and keeps only the first row for each phone. Errors are
     * printed, and LatelyList keeps whatever the failed step left in it.
     */
    public void GetLatelyPhoneFromSQL() {
        try {
            // Empties the old list object before the field is pointed at the freshly queried one.
            LatelyList.clear();

            LatelyList = myCustomDBHelp.QueryLatelyDataInDataBase(mySQL, 11);

            // Keeps the first row for each phone. For example, phones [1, 2, 1] become [1, 2]: at
            // j=2 the match is removed, len drops to 2 and the inner loop ends.
            int len = LatelyList.size() ;
            //遍历除去相同号码
            for(int i = 0; i < len - 1;i++)
            {
                String str = LatelyList.get(i).get("Item_Phone").toString();
                for(int j = i + 1 ; j < len ;j++) {
                    if(str.equals(LatelyList.get(j).get("Item_Phone").toString())) {
                        LatelyList.remove(j);
                        j--;
                        len--;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a chooser listing every imported contact. Checked rows collect in phoneToGroup, and on
     * OK those not already in group GroupId are inserted into it, after which the group's members
     * are shown through groupadpter.
     */
    public void showAddPhoneToGroupDialog(final int GroupId){
        String[] ListItems = new String[ContactsList.size()];
        boolean[] checkedItems = new boolean[ContactsList.size()];

        for(int i = 0; i < ContactsList.size(); i++)
        {
            ListItems[i] = ContactsList.get(i).get("Item_Name").toString() + ContactsList.get(i).get("Item_Phone").toString();
            checkedItems[i] = false;
        }

        // The chooser's check marks come from ContactsFromGroup each time a row is drawn, not from
        // phoneToGroup.
        ChoosePhoneListAdapter adapter = new ChoosePhoneListAdapter(this);

        View chooseView = LayoutInflater.from(this).inflate(R.layout.layout_choosephone_togroup, null);
        choosePhoneListView = chooseView.findViewById(R.id.choosePhoneList);
        choosePhoneListView.setAdapter(adapter);

        new AlertDialog.Builder(this)
                .setTitle(R.string.phone_num_edit)
                .setView(chooseView)
                .setPositiveButton(R.string.scan_OK_Title_Btn, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Reloads the target group's members so that the duplicate test below compares
                    // against the current database rows.
                    GetContactsFromGroup(String.valueOf(GroupId));

                    for(int i=0;i<phoneToGroup.size();i++) {
                        int id = Integer.parseInt(phoneToGroup.get(i).get("IdInFaxPhone").toString());
                        String UserName = phoneToGroup.get(i).get("Item_Name").toString();
                        String PhoneNumber = phoneToGroup.get(i).get("Item_Phone").toString();
                        String date = phoneToGroup.get(i).get("date").toString();
                        boolean hasThisNumber = false;
                        // A picked contact is inserted only when its phone is not already a
                        // member. For example, if the group holds phone 5 and the user picked
                        // phones 5 and 6, only 6 is inserted.
                        if(ContactsFromGroup.size() > 0) {
                            for (int j = 0; j < ContactsFromGroup.size(); j++) {
                                if (PhoneNumber.equals(ContactsFromGroup.get(j).get("Item_Phone").toString())) {
                                    hasThisNumber = true;
                                    break;
                                }
                            }
                        }
                        if(hasThisNumber == false){
                            myCustomDBHelp.insertPhoneToGroup(mySQL, GroupId, id, UserName, PhoneNumber, date);
                        }
                    }

                    // Reloads after the inserts so the adapter shows the new members.
                    GetContactsFromGroup(String.valueOf(GroupId));
                    groupadpter.myList.clear();
                    groupadpter.myList = ContactsFromGroup;
                    groupadpter.notifyDataSetChanged();
                    // Clearing the picks after OK and after Cancel means the next dialog starts
                    // empty.
                    phoneToGroup.clear();
                }
            })
            .setNegativeButton(R.string.scan_Cancel_Title_Btn, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    phoneToGroup.clear();
                }
            })
            .create()
            .show();

        // Set after show(); rows cannot be clicked before the dialog is on screen, so no click is
        // missed.
        choosePhoneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                ViewHolder holder = (ViewHolder) view.getTag();
                holder.phoneCheckBox.toggle();

                // A checked row adds a map with the contact's id, name, phone and date, which the
                // OK handler reads back by the same keys.
                if (holder.phoneCheckBox.isChecked()) {
                    Map<String, Object> listMap = new HashMap<String, Object>();
                    String _id = ContactsList.get(position).get("PhoneNumberId").toString();
                    String UserName = ContactsList.get(position).get("Item_Name").toString();
                    String PhoneNumber = ContactsList.get(position).get("Item_Phone").toString();
                    String date = ContactsList.get(position).get("date").toString();

                    listMap.put("IdInFaxPhone", _id);
                    listMap.put("Item_Name", UserName);
                    listMap.put("Item_Phone", PhoneNumber);
                    listMap.put("date", date);
                    phoneToGroup.add(listMap);
                } else {
                    // Unchecking removes every pick with the same phone. Removal goes through the
                    // iterator, which keeps the loop valid while the list shrinks.
                    Iterator it = phoneToGroup.iterator();
                    while (it.hasNext()) {
                        Map<String, Object> record = (Map<String, Object>) it.next();
                        String toCompareNum = record.get("Item_Phone").toString();
                        if (toCompareNum.equals(ContactsList.get(position).get("Item_Phone").toString())) {
                            it.remove();
                        }
                    }
                }
            }
        });
    }

    /**
     * Adapter for the group view that can hold both group rows and contact rows. getItemViewType
     * splits them by each row's "Type" value, so a list may mix the two kinds.
     */
    class GroupPhoneAdapter extends BaseAdapter {
        private LayoutInflater myInflater = null;
        private List<Map<String, Object>> myList = new ArrayList<Map<String, Object>>();

        private Context mContext;
        /**
         * Cache of each contact row's check state by position, rewritten on every draw of that
         * row.
         */
        private Map<Integer, Boolean> checkMap = new HashMap<Integer, Boolean>();
        private boolean[] bGroupPhoneChecked;// 定义一个boolean数组，用以标记是否选中
        private int iCurrentType;


        /**
         * Keeps the given list object as myList; callers later replace that field and call
         * notifyDataSetChanged instead of building a new adapter.
         */
        public GroupPhoneAdapter(Context context,List<Map<String, Object>> objects) {
            mContext = context;
            myInflater = LayoutInflater.from(mContext);
            myList = objects;
            bGroupPhoneChecked = new boolean[myList.size()];
            InitGroupPhone();
            initGroup();
        }

        public void InitGroupPhone(){
            int size = myList.size();
            for(int i=0;i<size;i++){
                bGroupPhoneChecked[i] = false;
            }
        }

        /**
         * Resets the shared selectedGroup map for positions 0 to 49. getView reads group row
         * states from it by position.
         */
        public void initGroup(){
            for(int j=0; j<50; j++){
                selectedGroup.put(j, false);
            }
        }

        /**
         * Any "Type" other than LIST_TYPE_GROUP yields TYPE_CONTACTS. Every row needs a numeric
         * "Type", or parseInt throws.
         */
        @Override
        public int getItemViewType(int position)
        {
            int ileftTotal = Integer.parseInt(myList.get(position).get("Type").toString());
            if(ileftTotal != LIST_TYPE_GROUP)
            {
                iCurrentType = MyItemType.TYPE_CONTACTS;
                return iCurrentType;
            }
            else
            {
                iCurrentType = MyItemType.TYPE_GROUP;
                return iCurrentType;
            }
        }


        public int getCount() {
            return myList.size();
        }

        public Object getItem(int position) {
            return myList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Both view types inflate the same row layout but bind it differently, so recycled views
         * of one type are not handed to the other.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder myHolder = null;
            if(getItemViewType(position) != MyItemType.TYPE_GROUP) {
                if (convertView == null) {
                    myHolder = new ViewHolder();
                    convertView = myInflater.inflate(R.layout.layout_main_fax_phoneitem, null);
                    myHolder.nameTextView = (TextView) convertView.findViewById(R.id.Fax_ContactName);
                    myHolder.phoneTextView = (TextView) convertView.findViewById(R.id.Fax_ContactNumber);
                    myHolder.phoneCheckBox = (CheckBox) convertView.findViewById(R.id.Fax_ContactCheck);

                    convertView.setTag(myHolder);
                } else {
                    myHolder = (ViewHolder) convertView.getTag();
                }

                myHolder.nameTextView.setText(myList.get(position).get("Item_Name")
                        .toString());
                myHolder.phoneTextView.setText(myList.get(position).get("Item_Phone")
                        .toString());


                // A contact row is checked when its phone equals any selected phone. For example,
                // with selected phones [A, B] and a row phone of B, i=0 writes false, i=1 writes
                // true and breaks, and the box is checked.
                if (PhonenumList.size() > 0) {
                    if (position < myList.size()) {
                        for (int i = 0; i < PhonenumList.size(); i++) {
                            if (myList.get(position).get("Item_Phone").toString().equals(PhonenumList.get(i).get("Item_Phone").toString())) {
                                checkMap.put(position, true);
                                break;
                            } else {
                                checkMap.put(position, false);
                            }
                        }
                        myHolder.phoneCheckBox.setChecked(checkMap.get(position));
                    }
                } else {
                    myHolder.phoneCheckBox.setChecked(false);
                }
            }
            else
            {
                if (convertView == null) {
                    myHolder = new ViewHolder();
                    convertView = myInflater.inflate(R.layout.layout_main_fax_phoneitem, null);
                    myHolder.nameTextView = (TextView) convertView.findViewById(R.id.Fax_ContactName);
                    myHolder.phoneTextView = (TextView) convertView.findViewById(R.id.Fax_ContactNumber);
                    myHolder.phoneCheckBox = (CheckBox) convertView.findViewById(R.id.Fax_ContactCheck);
                    convertView.setTag(myHolder);
                } else {
                    myHolder = (ViewHolder) convertView.getTag();
                }
                // Group rows read their title from "GroupName", hide the phone line and use black
                // text.
                myHolder.nameTextView.setText(myList.get(position).get("GroupName").toString());
                myHolder.nameTextView.setTextColor(Color.rgb(0, 0, 0));
                myHolder.phoneTextView.setVisibility(View.GONE);
                // Checked state comes from selectedGroup by position, which holds entries for
                // positions 0 to 49 after initGroup.
                myHolder.phoneCheckBox.setChecked(selectedGroup.get(position));
            }
            return convertView;
        }

        /**
         * Must match the number of values getItemViewType can return, which is two.
         */
        public int getViewTypeCount()
        {
            return MyItemType.TYPE_COUNT;
        }

    }

    /**
     * View type constants for GroupPhoneAdapter. BaseAdapter requires types from 0 to TYPE_COUNT
     * minus 1, which these values meet.
     */
    class MyItemType
    {
        private final static int TYPE_GROUP = 0;
        private final static int TYPE_CONTACTS = 1;
        private final static int TYPE_COUNT = 2;
    }

    /**
     * Adapter for the recent tab. It reads the LatelyList field on every call, so reassigning the
     * field and calling notifyDataSetChanged is enough to show new rows.
     */
    public class LatelyPhoneListAdapter extends BaseAdapter{

        Context mContext;
        LayoutInflater myInfalter = null;
        Map<Integer,Boolean> checkMap;
        private boolean[] bPhoneLatelyChecked;// 定义一个boolean数组，用以标记是否选中

        /**
         * Loads the list before anything else, because the array below is sized from it.
         */
        public LatelyPhoneListAdapter(Context context){
            InitLatelyList();
            mContext = context;
            myInfalter = LayoutInflater.from(mContext);
            bPhoneLatelyChecked = new boolean[LatelyList.size()];
            checkMap = new HashMap<Integer,Boolean>();
            InitLatelyChecked();
        }

        public void InitLatelyList(){
            GetLatelyPhoneFromSQL();
        }

        public void InitLatelyChecked(){
            int size = LatelyList.size();
            for(int i=0;i<size;i++){
                bPhoneLatelyChecked[i] = false;
            }
        }

        @Override
        public int getCount() {
            return LatelyList.size();
        }

        @Override
        public Object getItem(int position) {
            return LatelyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder myHolder = null;

            if (convertView == null) {
                myHolder = new ViewHolder();
                convertView = myInfalter.inflate(R.layout.layout_main_fax_phoneitem, null);
                myHolder.nameTextView = (TextView) convertView.findViewById(R.id.Fax_ContactName);
                myHolder.phoneTextView = (TextView) convertView.findViewById(R.id.Fax_ContactNumber);
                myHolder.phoneCheckBox = (CheckBox) convertView.findViewById(R.id.Fax_ContactCheck);
                convertView.setTag(myHolder);
            } else {
                myHolder = (ViewHolder) convertView.getTag();
            }
            myHolder.nameTextView.setText(LatelyList.get(position).get("Item_Name").toString());
            myHolder.phoneTextView.setText(LatelyList.get(position).get("Item_Phone").toString());

            //判断最近列表号码是否在已选择列表中.
            if(PhonenumList.size() > 0) {
                // Same rule as the other adapters: the row is checked when its phone equals any
                // selected phone, and with nothing selected every box is cleared.
                if (position < LatelyList.size()) {
                    for (int i = 0; i < PhonenumList.size(); i++) {
                        if (LatelyList.get(position).get("Item_Phone").toString().equals(PhonenumList.get(i).get("Item_Phone").toString())) {
                            checkMap.put(position, true);
                            break;
                        } else {
                            checkMap.put(position, false);
                        }
                    }
                    myHolder.phoneCheckBox.setChecked(checkMap.get(position));
                }
            }else{
                myHolder.phoneCheckBox.setChecked(false);
            }

            return convertView;
        }
    }

    /**
     * Adapter for the add-to-group chooser. It shows every imported contact in white text and
     * checks those already in ContactsFromGroup.
     */
    public class ChoosePhoneListAdapter extends BaseAdapter {
        private LayoutInflater Inflater = null;
        private Context mContent;
        private boolean[] bPhoneCheck;// 定义一个boolean数组，用以标记是否选中
        private Map<Integer, Boolean> CheckMap = new HashMap<Integer, Boolean>();


        @SuppressLint("UseSparseArrays")
        public ChoosePhoneListAdapter(Context context){
            mContent = context;
            Inflater  = LayoutInflater.from(mContent);
            bPhoneCheck = new boolean[ContactsList.size()];
        }

        /**
         * Recomputes the check state of every contact against every group member. Since getView
         * calls it for each row, one screen of rows costs rows times contacts times members
         * comparisons.
         */
        private void InitCheckedList(){
            int size = ContactsList.size();
            for(int i=0;i<size;i++){
                Boolean bb = false;
                if(ContactsFromGroup.size() > 0) {
                    for (int j = 0; j < ContactsFromGroup.size(); j++) {
                        // Compares the raw map values with equals rather than their string forms.
                        if (ContactsList.get(i).get("Item_Phone").equals(ContactsFromGroup.get(j).get("Item_Phone"))) {
                            CheckMap.put(i, true);
                            bb = true;
                            break;
                        }else{
                            bb = false;
                        }

                }
                    CheckMap.put(i, bb);
            }else {
                    CheckMap.put(i, false);
                }
            }
        }

        @Override
        public int getCount() {

            return ContactsList.size();
        }

        @Override
        public Object getItem(int position) {
            return ContactsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.layout_main_fax_phoneitem, null);
                holder.nameTextView = (TextView) convertView
                        .findViewById(R.id.Fax_ContactName);
                holder.phoneTextView = (TextView)convertView
                        .findViewById(R.id.Fax_ContactNumber);
                holder.phoneCheckBox = (CheckBox)convertView
                        .findViewById(R.id.Fax_ContactCheck);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameTextView.setText(ContactsList.get(position).get("Item_Name").toString());
            holder.nameTextView.setTextColor(Color.WHITE);

            holder.phoneTextView.setText(ContactsList.get(position).get("Item_Phone").toString());
            holder.phoneTextView.setTextColor(Color.WHITE);
            InitCheckedList();
            holder.phoneCheckBox.setChecked(CheckMap.get(position));
            return convertView;
        }
    }

    /**
     * Holds the three child views of a row so that recycled rows skip findViewById. Every adapter
     * here stores it as the row's tag, and the click handlers read it back.
     */
    class ViewHolder {
        TextView nameTextView;
        TextView phoneTextView;
        CheckBox phoneCheckBox;
    }

    /**
     * Adapter for the phone-book contacts on the third tab, with check marks taken from
     * PhonenumList.
     */
    public class PhoneListBaseAdapter extends BaseAdapter  {

        private LayoutInflater Inflater = null;
        private Context mContent;
        private boolean[] bPhoneCheck;// 定义一个boolean数组，用以标记是否选中
        private Map<Integer, Boolean> CheckMap = new HashMap<Integer, Boolean>();


        @SuppressLint("UseSparseArrays")
        public PhoneListBaseAdapter(Context context){
            mContent = context;
            Inflater  = LayoutInflater.from(mContent);
            bPhoneCheck = new boolean[ContactsList.size()];
        }

        /**
         * Marks every position unchecked. getView calls it when nothing is selected.
         */
        private void InitCheckedList(){
            int size = ContactsList.size();
            for(int i=0;i<size;i++){
                CheckMap.put(i, false);
            }
        }

        @Override
        public int getCount() {

            return ContactsList.size();
        }

        @Override
        public Object getItem(int position) {
            return ContactsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.layout_main_fax_phoneitem, null);
                holder.nameTextView = (TextView) convertView
                        .findViewById(R.id.Fax_ContactName);
                holder.phoneTextView = (TextView)convertView
                        .findViewById(R.id.Fax_ContactNumber);
                holder.phoneCheckBox = (CheckBox)convertView
                        .findViewById(R.id.Fax_ContactCheck);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameTextView.setText(ContactsList.get(position).get("Item_Name").toString());
            holder.phoneTextView.setText(ContactsList.get(position).get("Item_Phone").toString());

            // With a selection present, only this row's entry is recomputed; with none, all
            // entries are reset.
            if(PhonenumList.size() > 0) {
                if (position < ContactsList.size()) {
                    for (int i = 0; i < PhonenumList.size(); i++) {
                        if (ContactsList.get(position).get("Item_Phone").toString().equals(PhonenumList.get(i).get("Item_Phone").toString())) {
                            CheckMap.put(position, true);
                            break;
                        } else {
                            CheckMap.put(position, false);
                        }
                    }
                    holder.phoneCheckBox.setChecked(CheckMap.get(position));
                }
            }else{
                InitCheckedList();
                holder.phoneCheckBox.setChecked(CheckMap.get(position));
            }
            return convertView;
        }

    }

    /**
     * Adapter for the numbers added by hand, following the same check rules as the phone-book
     * adapter but over CustomizeList.
     */
    public class CustomizePhoneListBaseAdapter extends BaseAdapter  {

        private LayoutInflater Inflater = null;
        private Context mContent;
        private boolean[] bPhoneCheck;// 定义一个boolean数组，用以标记是否选中
        private Map<Integer, Boolean> CheckMap = new HashMap<Integer, Boolean>();


        @SuppressLint("UseSparseArrays")
        public CustomizePhoneListBaseAdapter(Context context){
            mContent = context;
            Inflater  = LayoutInflater.from(mContent);
            bPhoneCheck = new boolean[CustomizeList.size()];
        }

        private void InitCheckedList(){
            int size = CustomizeList.size();
            for(int i=0;i<size;i++){
                CheckMap.put(i, false);
            }
        }

        @Override
        public int getCount() {

            return CustomizeList.size();
        }

        @Override
        public Object getItem(int position) {
            return CustomizeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.layout_main_fax_phoneitem, null);
                holder.nameTextView = (TextView) convertView
                        .findViewById(R.id.Fax_ContactName);
                holder.phoneTextView = (TextView)convertView
                        .findViewById(R.id.Fax_ContactNumber);
                holder.phoneCheckBox = (CheckBox)convertView
                        .findViewById(R.id.Fax_ContactCheck);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameTextView.setText(CustomizeList.get(position).get("Item_Name").toString());
            holder.phoneTextView.setText(CustomizeList.get(position).get("Item_Phone").toString());

            if(PhonenumList.size() > 0) {
                if (position < CustomizeList.size()) {
                    for (int i = 0; i < PhonenumList.size(); i++) {
                        if (CustomizeList.get(position).get("Item_Phone").toString().equals(PhonenumList.get(i).get("Item_Phone").toString())) {
                            CheckMap.put(position, true);
                            break;
                        } else {
                            CheckMap.put(position, false);
                        }
                    }
                    holder.phoneCheckBox.setChecked(CheckMap.get(position));
                }
            }else{
                InitCheckedList();
                holder.phoneCheckBox.setChecked(CheckMap.get(position));
            }
            return convertView;
        }

    }

    /**
     * Each loader reassigns its field to a new list from the helper. Adapters read the field on
     * every call, so notifyDataSetChanged afterwards shows the new rows.
     */
    public void getCustomizeList()
    {
        CustomizeList = myCustomDBHelp.QueryLatelyDataInDataBase(mySQL, 13);
    }

    public void getContactList()
    {
        ContactsList = myCustomDBHelp.QueryLatelyDataInDataBase(mySQL, 16);
    }

    /**
     * Unlike GetLatelyPhoneFromSQL, this keeps rows with repeated phones.
     */
    public void getLatelyList()
    {
        LatelyList = myCustomDBHelp.QueryLatelyDataInDataBase(mySQL, 11);
    }

    public void getGroupList()
    {
        GroupList = myCustomDBHelp.QueryLatelyDataInDataBase(mySQL, 14);
    }

    /**
     * Returns true when nothing is selected. Otherwise isCanceled is rewritten on every inner
     * comparison, and each outer pass starts from the previous pass's value.
     */
    public boolean isTotallyCanceled(String _id) {
        boolean isCanceled = false;
        List<Map<String, Object>> maplist = new ArrayList<Map<String, Object>>();

        // The id must parse as an int. Each call queries the group's members from the database.
        maplist = myCustomDBHelp.getPhoneFromGroup(mySQL, Integer.parseInt(_id));

        if (PhonenumList.size() > 0) {
            for (int i = 0; i < PhonenumList.size(); i++) {
                for (int j = 0; j < maplist.size(); j++) {
                    if (PhonenumList.get(i).get("Item_Phone").toString().equals(maplist.get(j).get("Item_Phone").toString())) {
                        isCanceled = true;
                        break;
                    } else {
                        isCanceled = false;
                    }
                }
            }
            if (isCanceled == true) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Tag intents delivered while this screen is in front arrive here through the SINGLE_TOP
     * pending intent and are only passed to super.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Prepares foreground NFC dispatch to this activity. When the device has no NFC adapter it
     * records that in CommonVariables and leaves the other NFC fields null.
     */
    private void nfcInit() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (null == nfcAdapter) {
            CommonVariables.isDeviceSupportNFC = false;
            return;
        }

        CommonVariables.isDeviceSupportNFC = true;
        // SINGLE_TOP makes a dispatched tag reach this running instance through onNewIntent
        // instead of starting a new copy.
        Intent targetIntent = new Intent(this, this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent.getActivity(this, 0, targetIntent, 0);

        filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
        filters = new IntentFilter[] { filter };
        // Each inner array names a single technology, so a tag offering any one of NfcA, NfcF,
        // NfcB or NfcV matches.
        techLists = new String[][] { new String[] { NfcA.class.getName() },
                new String[] { NfcF.class.getName() },
                new String[] { NfcB.class.getName() },
                new String[] { NfcV.class.getName() } };
    }

    /**
     * Writes the label of each selected entry onto its button: the name, or the phone when the
     * name equals the empty string. For example, [{name "Ann"}, {name "", phone "555"}] gives the
     * first button "Ann" and the second "555". Buttons past the count keep their old text, and a
     * count of 0 changes nothing.
     */
    public void updatePhoneText(){
        int phoneSize = PhonenumList.size();
        switch (phoneSize){
            case 1:
                for(int i=0;i<1; i++){
                    if(!PhonenumList.get(i).get("Item_Name").equals("")){
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                        }
                    }else{
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;

                        }
                    }
                }
                break;

            case 2:
                for(int i=0;i<2; i++){
                    if(!PhonenumList.get(i).get("Item_Name").equals("")){
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 1:
                                BtnPhoneSelectedSecond.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                        }
                    }else{
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 1:
                                BtnPhoneSelectedSecond.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                        }
                    }
                }
                break;

            case 3:
                for(int i=0;i<3; i++){
                    if(!PhonenumList.get(i).get("Item_Name").equals("")){
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 1:
                                BtnPhoneSelectedSecond.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 2:
                                BtnPhoneSelectedMore.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                        }
                    }else{
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 1:
                                BtnPhoneSelectedSecond.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 2:
                                BtnPhoneSelectedMore.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                        }
                    }
                }
                break;

            case 4:
                for(int i=0;i<4; i++){
                    if(!PhonenumList.get(i).get("Item_Name").equals("")){
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 1:
                                BtnPhoneSelectedSecond.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 2:
                                BtnPhoneSelectedMore.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 3:
                                BtnPhoneSelected4.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                        }
                    }else{
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 1:
                                BtnPhoneSelectedSecond.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 2:
                                BtnPhoneSelectedMore.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 3:
                                BtnPhoneSelected4.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                        }
                    }

                }
                break;

            case 5:
                for(int i=0;i<5; i++){
                    if(!PhonenumList.get(i).get("Item_Name").equals("")){
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 1:
                                BtnPhoneSelectedSecond.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 2:
                                BtnPhoneSelectedMore.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 3:
                                BtnPhoneSelected4.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 4:
                                BtnPhoneSelected5.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                        }
                    }else{
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 1:
                                BtnPhoneSelectedSecond.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 2:
                                BtnPhoneSelectedMore.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 3:
                                BtnPhoneSelected4.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 4:
                                BtnPhoneSelected5.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                        }
                    }
                }
                break;

            case 6:
                for(int i=0;i<6; i++){
                    if(!PhonenumList.get(i).get("Item_Name").equals("")){
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 1:
                                BtnPhoneSelectedSecond.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 2:
                                BtnPhoneSelectedMore.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 3:
                                BtnPhoneSelected4.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 4:
                                BtnPhoneSelected5.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 5:
                                BtnPhoneSelected6.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                        }
                    }else{
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 1:
                                BtnPhoneSelectedSecond.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 2:
                                BtnPhoneSelectedMore.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 3:
                                BtnPhoneSelected4.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 4:
                                BtnPhoneSelected5.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 5:
                                BtnPhoneSelected6.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                        }
                    }
                }
                break;

            case 7:
                for(int i=0;i<7; i++){
                    if(!PhonenumList.get(i).get("Item_Name").equals("")){
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 1:
                                BtnPhoneSelectedSecond.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 2:
                                BtnPhoneSelectedMore.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 3:
                                BtnPhoneSelected4.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 4:
                                BtnPhoneSelected5.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 5:
                                BtnPhoneSelected6.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 6:
                                BtnPhoneSelected7.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                        }
                    }else{
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 1:
                                BtnPhoneSelectedSecond.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 2:
                                BtnPhoneSelectedMore.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 3:
                                BtnPhoneSelected4.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 4:
                                BtnPhoneSelected5.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 5:
                                BtnPhoneSelected6.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 6:
                                BtnPhoneSelected7.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                        }
                    }
                }
                break;

            case 8:
                for(int i=0;i<8; i++){
                    if(!PhonenumList.get(i).get("Item_Name").equals("")){
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 1:
                                BtnPhoneSelectedSecond.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 2:
                                BtnPhoneSelectedMore.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 3:
                                BtnPhoneSelected4.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 4:
                                BtnPhoneSelected5.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 5:
                                BtnPhoneSelected6.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 6:
                                BtnPhoneSelected7.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 7:
                                BtnPhoneSelected8.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                        }
                    }else{
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 1:
                                BtnPhoneSelectedSecond.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 2:
                                BtnPhoneSelectedMore.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 3:
                                BtnPhoneSelected4.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 4:
                                BtnPhoneSelected5.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 5:
                                BtnPhoneSelected6.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 6:
                                BtnPhoneSelected7.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 7:
                                BtnPhoneSelected8.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                        }
                    }

                }
                break;

            case 9:
                for(int i=0;i<9; i++){
                    if(!PhonenumList.get(i).get("Item_Name").equals("")){
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 1:
                                BtnPhoneSelectedSecond.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 2:
                                BtnPhoneSelectedMore.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 3:
                                BtnPhoneSelected4.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 4:
                                BtnPhoneSelected5.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 5:
                                BtnPhoneSelected6.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 6:
                                BtnPhoneSelected7.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 7:
                                BtnPhoneSelected8.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                            case 8:
                                BtnPhoneSelected9.setText(PhonenumList.get(i).get("Item_Name").toString());
                                break;
                        }
                    }else{
                        switch (i){
                            case 0:
                                BtnPhoneSelectedFirst.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 1:
                                BtnPhoneSelectedSecond.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 2:
                                BtnPhoneSelectedMore.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 3:
                                BtnPhoneSelected4.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 4:
                                BtnPhoneSelected5.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 5:
                                BtnPhoneSelected6.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 6:
                                BtnPhoneSelected7.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 7:
                                BtnPhoneSelected8.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                            case 8:
                                BtnPhoneSelected9.setText(PhonenumList.get(i).get("Item_Phone").toString());
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Asks for a group name and saves it. On OK it runs SaveGroupToDataBase, which reads the
     * groupName field assigned just above, and then binds groupadpter to the reloaded GroupList.
     */
    class OnAddGroupClickListener1 implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            groupName = new EditText(ActivityFaxBookList.this);
            new AlertDialog.Builder(ActivityFaxBookList.this)
                    .setTitle(R.string.fax_group_name)
                    .setView(groupName)
                    .setNegativeButton(R.string.scan_Cancel_Title_Btn, null)
                    .setPositiveButton(R.string.scan_OK_Title_Btn,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    SaveGroupToDataBase();

                                    groupadpter.myList = GroupList;
                                    groupadpter.notifyDataSetChanged();

                                }
                            }).create().show();
        }//onClick
    }//AddToGroup

    //Default
    class OnAddGroupClickListener2 implements View.OnClickListener{
        /**
         * Opens the add-number dialog. The phone must be non-empty and not already present in
         * CustomizeList; the name may be empty.
         */
        @Override
        public void onClick(View v) {
            SimpleDateFormat   formatter_1   =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // The timestamp is taken when the dialog opens and stored with the new row, not taken
            // at confirmation.
            final String date = formatter_1.format(new Date());

            View addView = LayoutInflater.from(ActivityFaxBookList.this).inflate(R.layout.layout_add_contacts, null);
            edit_name = addView.findViewById(R.id.edit_name);
            edit_phone = addView.findViewById(R.id.edit_number);
            final AlertDialog dialog =new AlertDialog.Builder(ActivityFaxBookList.this).setTitle(R.string.fax_add_contacts).setView(addView).setPositiveButton(R.string.scan_OK_Title_Btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    String name = edit_name.getText().toString();
                    String phone = edit_phone.getText().toString();
                    boolean isAlreadyAdded = false;
                    // Compares the phone only, so the same number under another name is still
                    // reported as already added.
                    for(int i = 0; i < CustomizeList.size(); i++){
                        if(phone.equals(CustomizeList.get(i).get("Item_Phone").toString())){
                            isAlreadyAdded = true;
                        }
                    }
                    // An empty phone is checked before the duplicate test, so a blank entry gets
                    // the prompt to enter a number.
                    if(phone.equals("")){
                        AlertDialog alertDialog = new AlertDialog.Builder(ActivityFaxBookList.this).setTitle(R.string.tips_msg).setMessage(R.string.fax_please_inputphone).setPositiveButton(R.string.scan_OK_Title_Btn, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Re-runs whatever listener addGroup currently holds; when that is
                                // this one, the add dialog opens again.
                                addGroup.performClick();
                            }
                        }).create();
                        alertDialog.show();
                    }else if(isAlreadyAdded == true){
                        // A repeated phone only shows a notice, and the dialog fields are lost.
                        AlertDialog alertDialog = new AlertDialog.Builder(ActivityFaxBookList.this).setTitle(R.string.tips_msg).setMessage(R.string.fax_number_exists).setPositiveButton(R.string.scan_OK_Title_Btn, null).create();
                        alertDialog.show();
                    }
                    else{
                        // Stores the new number through table index 13, then reloads CustomizeList
                        // and refreshes the list and its empty-list label.
                        myCustomDBHelp.InsertCheckedPhoneForFax(mySQL, 13, name, phone, date);
                        getCustomizeList();
                        CustomizePhoneListBaseAdapter.notifyDataSetChanged();
                        updateUIhandler.sendEmptyMessage(1);
                    }
                }
            }).setNegativeButton(R.string.scan_Cancel_Title_Btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.cancel();
                }
            }).create();
            dialog.show();
            // Only the buttons close this dialog, so a stray touch outside it does not lose typed
            // text.
            dialog.setCanceledOnTouchOutside(false);

        }//onClick
    }//AddToContacts


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Starts the contact import when READ_CONTACTS is the first permission reported and was
        // granted. For the first denied permission that the system will no longer ask about, it
        // offers a dialog that leads to the app's settings page.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            // The arrays are empty when a request is interrupted. permissions[0] then throws, and
            // the outer catch logs and returns.
            String perList = permissions[0].toString();
            if (perList.equals(Manifest.permission.READ_CONTACTS)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                int result = grantResults[0];
                // Same start order as the import button: the loading dialog is queued first, then
                // the worker thread starts.
                if (result == PackageManager.PERMISSION_GRANTED) {
                    try {
                        updateUIhandler.sendEmptyMessage(3);
                        new UpdateContractListThread().start();
                    } catch (Exception e) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        e.printStackTrace();
                    }
                } else {
                    try {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无权限");
                    } catch (Exception e) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                        e.printStackTrace();
                    }
                }
            }
            for (int position = 0; position < grantResults.length; position++) {
                if (grantResults[position] == PackageManager.PERMISSION_DENIED) {
                    // A false rationale result after a denial means the system will not show the
                    // request again, so the only way to grant access is the app's settings page.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[position])) {
                        DialogBean bean = new DialogBean();
                        bean.setCancelable(true);
                        bean.setOutCancelable(false);
                        bean.setTitle(getString(R.string.permission_title));
                        bean.setContent(getString(R.string.permission_normal) + getString(R.string.permission_contract));
                        bean.setLeftButtonText(getString(R.string.scan_Cancel_Title_Btn));
                        bean.setRightButtonText(getString(R.string.setting));
                        bean.setButtonType(DialogBean.DialogButtonType.TwoButton);
                        bean.setLayoutResID(R.layout.my_dialog);
                        bean.setListener(new DialogBean.DialogClickListener() {
                            @Override
                            public void onClick(int buttonNo) {
                                // buttonNo 0 cancels the dialog, 2 dismisses it and opens the
                                // app's details screen in system Settings, and 1 does nothing.
                                switch (buttonNo) {
                                    case 0:
                                        ActivityFaxBookList.this.dialog.cancel();
                                        break;
                                    case 1:

                                        break;
                                    case 2:
                                        ActivityFaxBookList.this.dialog.dismiss();
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });

                        // A dialog still open from an earlier result is cancelled first, so only
                        // one is on screen.
                        if (dialog != null) {
                            dialog.cancel();
                            dialog = null;
                        }
                        dialog = new GlobleDialog(this, R.style.theme_dialog_alert, bean);
                        dialog.show();
                    }
                    // Stops after the first denied permission, so at most one settings dialog is
                    // shown per result.
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception in this method is logged here, and no import starts.
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * Runs the contact import off the main thread. ContactsList is reassigned on the main thread,
     * and the main-thread handlers read it after the messages below.
     */
    private class  UpdateContractListThread extends Thread // extends Thread
    {
        @Override
        public void run()
        {
            super.run();
            try{
                // Reads the provider and writes the database from this worker thread, so the main
                // thread stays free while the loading dialog spins.
                InitContactsList();
                // The reload, the empty-list check and the completion message go to main-thread
                // handlers, so they run on the main thread in this order after the import.
                updateUIhandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getContactList();
                    }
                });
                updateUIhandler.sendEmptyMessage(2);
                // Success path: updateContractHandler refreshes the phone-book adapter, shows a
                // toast and dismisses the loading dialog.
                updateContractHandler.sendEmptyMessage(0);
            } catch (Exception e){
                e.printStackTrace();
                // Failure path: message 1 reloads what the database holds and dismisses the
                // loading dialog without the success toast.
                updateContractHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Sleeps for 1.5 seconds on its own thread and returns, without touching any state of the
     * activity.
     */
    private class  UpdateContractThread extends Thread // extends Thread
    {
        @Override
        public void run()
        {
            super.run();
            try{
                sleep(1500);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

/******************************Handler********************************/

    public Handler updateContractHandler = new Handler()
    {
        // Built on the main thread when the activity is constructed, so it runs there. Message 0
        // ends a successful import and message 1 a failed one, and both dismiss mLoadingDialog,
        // which message 3 must have created.
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == 0){
                PhoneListAdapter.notifyDataSetChanged();
                Toast.makeText(ActivityFaxBookList.this.getApplication(), getString(R.string.import_success), Toast.LENGTH_LONG).show();
                mLoadingDialog.dismiss();
            } else if (msg.what == 1){
                getContactList();
                PhoneListAdapter.notifyDataSetChanged();
                mLoadingDialog.dismiss();
            }
        }
    };


    /**
     * Main-thread handler for the empty-list label and the loading dialog. Codes 0, 1 and 2 show
     * the label when LatelyList, CustomizeList or ContactsList is empty, and code 3 opens the
     * spinner.
     */
    public Handler updateUIhandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch(msg.what){
                case 0:
                    if(LatelyList.size() == 0){
                        mEmptyList.setVisibility(View.VISIBLE);
                    }else{
                        mEmptyList.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 1:
                    if(CustomizeList.size() == 0){
                        mEmptyList.setVisibility(View.VISIBLE);
                    }else{
                        mEmptyList.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 2:
                    if(ContactsList.size() == 0){
                        mEmptyList.setVisibility(View.VISIBLE);
                    }else{
                        mEmptyList.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 3:
                    // A new spinner is built for each import, and a touch outside it does not
                    // close it, so it stays until updateContractHandler dismisses it.
                    mLoadingDialog = new ProgressDialog(ActivityFaxBookList.this);
                    mLoadingDialog.setMessage(getString(R.string.loading_msg));
                    mLoadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mLoadingDialog.setCanceledOnTouchOutside(false);
                    mLoadingDialog.show();
                    break;
                default:
                    break;
            }
        }
    };

/***********************************************************************/

    Runnable myRunnableSavePhone = new Runnable() {
        @Override
        public void run() {
            // Runs on ThreadPhone. After saving, it sends message 0 to the same handler, which
            // removes any further queued copies of this runnable.
            SavaPhoneToDataBase();
            Message msg = myHandlerCtrlPhone.obtainMessage();
            msg.what = 0;
            myHandlerCtrlPhone.sendMessage(msg);
        }
    };

    Runnable myRunnableGetPhoneLately = new Runnable() {
        @Override
        public void run() {
            // Reloads and filters LatelyList on ThreadPhone, then message 1 removes any further
            // queued copies of this runnable.
            GetLatelyPhoneFromSQL();
            Message msg = myHandlerCtrlPhone.obtainMessage();
            msg.what = 1;
            myHandlerCtrlPhone.sendMessage(msg);
        }
    };

    Runnable myRunnableSaveGroup = new Runnable() {
        @Override
        public void run() {
            // Message 3 has no case in MyHandlerClass, so nothing follows the save.
            SaveGroupToDataBase();
            Message msg = myHandlerCtrlPhone.obtainMessage();
            msg.what = 3;
            myHandlerCtrlPhone.sendMessage(msg);
        }
    };

    /**
     * Handler on the ThreadPhone looper. Its messages only remove queued copies of the runnables
     * that sent them.
     */
    class MyHandlerClass extends Handler {
        public MyHandlerClass(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    myHandlerCtrlPhone.removeCallbacks(myRunnableSavePhone);
                    break;
                case 1:
                    myHandlerCtrlPhone.removeCallbacks(myRunnableGetPhoneLately);
                    break;
                default:
                    break;
            }
        }
    }
}
