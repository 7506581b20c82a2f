/*
 * Shows a centered popup list of scan options and, when a row is tapped, writes the matching value
 * into the shared ScanVariables.scanParamValue and notifies ScanVariables.scanHandler. Callers
 * fill the rows with addAction or empty them with cleanAction, set
 * ScanVariables.ScanPopupWindowType to choose which setting the rows stand for, then call show.
 * show rebuilds the list adapter only when the rows changed since the last build. Each tap updates
 * the setting and sends a message whose what equals the popup type. It then calls the optional
 * listener with the tapped item and dismisses the popup.
 */
package com.pt.mobileapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.presenter.utility.PrinterSeries;
import com.pt.mobileapp.presenter.utility.Util;

import java.util.ArrayList;

/**
 * Popwindow 可单击正中间弹出
 */
public class ScanPopupWindow extends PopupWindow{
    private Context mContext;

    //窗口高度
    private int windowph;

    private ListView mListView;
    protected final int LIST_PADDING = 10000;
    /**
     * Screen rectangle of the last anchor passed to show, filled from mLocation as left, top,
     * right, bottom in pixels.
     */
    private Rect mRect = new Rect();
    /**
     * Reused buffer for View.getLocationOnScreen: index 0 receives x and index 1 receives y.
     */
    private final int[] mLocation = new int[2];
    private int popupGravity = 0;
    private int mDirection = 1;
    private OnItemOnClickListener mItemOnClickListener;
    /**
     * Rows in display order; a row's index here is the position the click handler receives.
     */
    private ArrayList<ActionItem> mActionItems = new ArrayList();
    /**
     * True when mActionItems changed since the adapter was last built; show checks it so the
     * adapter is rebuilt only after addAction or cleanAction actually changed the rows.
     */
    private boolean mIsDirty;
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * 标题位置
     */
    public static final int TITLE_LEFT = 0;
    public static final int TITLE_RIGHT = 1;

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes itself to its content in both
     * directions.
     */
    public ScanPopupWindow(Context context){
        this(context, -2, -2);
    }

    /**
     * width and ph go straight to setWidth and setHeight, so they take pixel sizes or the
     * LayoutParams constants. The inflated layout must contain the list with id
     * scan_PopupWindown_ListView, because initUI looks it up right after inflation.
     */
    public ScanPopupWindow(Context context, int width, int ph) {
        super(context);
        this.mContext = context;
        this.windowph = ph;
        // Focusable plus outside-touchable lets the popup take input and close when the user taps
        // outside it.
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        this.mScreenWidth = Util.getScreenWidth(mContext);
        this.mScreenHeight = Util.getScreenHeight(mContext);

        this.setWidth(width);
        this.setHeight(ph);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(LayoutInflater.from(this.mContext).inflate(com.pt.mobileapp.R.layout.layout_setting_popupwindow, (ViewGroup)null));
        this.setAnimationStyle(com.pt.mobileapp.R.style.AnimationPreview);
        initUI();
    }

    /**
     * Attaches the one click handler. It reads the global popup type on each tap, so the same
     * window can serve different settings if the type is set before the user taps.
     */
    private void initUI() {
        this.mListView = (ListView)this.getContentView().findViewById(com.pt.mobileapp.R.id.scan_PopupWindown_ListView);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The type is read at tap time, not at show time. A type outside 0 to 3 changes no
                // setting and sends no message, but the listener still runs and the popup still
                // closes.
                switch (ScanVariables.ScanPopupWindowType){
                    case 0:
                        //选择图片来源
                        if(0==i){
                            ScanVariables.scanParamValue.scanSourceValue = 1;
                        }else if(1==i){
                            ScanVariables.scanParamValue.scanSourceValue = 2;
                        }else if(2==i){
                            ScanVariables.scanParamValue.scanSourceValue = 4;
                        }
                        ScanVariables.scanHandler.obtainMessage(0).sendToTarget();
                        break;
                    case 1:
                        //选择扫描模式
                        if(0==i){
                            ScanVariables.scanParamValue.scanModeValue = 1;
                        }else if(1==i){
                            ScanVariables.scanParamValue.scanModeValue = 0;
                        }
                        ScanVariables.scanHandler.obtainMessage(1).sendToTarget();
                        break;
                    case 2:
                        //选择扫描格式
                        if(ScanVariables.scanParamValue.scanSourceValue==1) {//平板获取纸张格式
                            CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName);
                            if (CommonVariables.printerSeries == 1 || CommonVariables.printerSeries == 2) {
                                //平板纸张格式

                                if(0==i){
                                    ScanVariables.scanParamValue.scanPaperValue= 0;
                                }else if(1==i){
                                    ScanVariables.scanParamValue.scanPaperValue= 1;
                                }else if(2==i){
                                    ScanVariables.scanParamValue.scanPaperValue= 3;
                                }else if(3==i){
                                    ScanVariables.scanParamValue.scanPaperValue= 5;
                                }else if(4==i){
                                    ScanVariables.scanParamValue.scanPaperValue= 6;
                                }
                            }else{
                                //平板纸张格式

                                if(0==i){
                                    ScanVariables.scanParamValue.scanPaperValue= 0;
                                }else if(1==i){
                                    ScanVariables.scanParamValue.scanPaperValue= 1;
                                }else if(2==i){
                                    ScanVariables.scanParamValue.scanPaperValue= 3;
                                }else if(3==i){
                                    ScanVariables.scanParamValue.scanPaperValue= 5;
                                }else if(4==i){
                                    ScanVariables.scanParamValue.scanPaperValue= 6;
                                }
                            }
                        }else if(ScanVariables.scanParamValue.scanSourceValue==2 || ScanVariables.scanParamValue.scanSourceValue==4) {//ADF获取纸张格式
                            CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName);
                            // Example: with ADF source and series 1, position 3 stores 6; with
                            // series 3 the same position stores 3, because that list has an extra
                            // entry, code 10, at position 2.
                            if (CommonVariables.printerSeries == 1 || CommonVariables.printerSeries == 2) {
                                //ADF模板获取纸张格式
                                if (0 == i) {
                                    ScanVariables.scanParamValue.scanPaperValue = 0;
                                } else if (1 == i) {
                                    ScanVariables.scanParamValue.scanPaperValue = 1;
                                } else if (2 == i) {
                                    ScanVariables.scanParamValue.scanPaperValue = 3;
                                } else if (3 == i) {
                                    ScanVariables.scanParamValue.scanPaperValue = 6;
                                } else if (4 == i) {
                                    ScanVariables.scanParamValue.scanPaperValue = 8;
                                } else if (5 == i) {
                                    ScanVariables.scanParamValue.scanPaperValue = 9;
                                }
                            }else {
                                //模板获取纸张格式
                                if (0 == i) {
                                    ScanVariables.scanParamValue.scanPaperValue = 0;
                                } else if (1 == i) {
                                    ScanVariables.scanParamValue.scanPaperValue = 1;
                                } else if (2 == i) {
                                    ScanVariables.scanParamValue.scanPaperValue = 10;
                                } else if (3 == i) {
                                    ScanVariables.scanParamValue.scanPaperValue = 3;
                                } else if (4 == i) {
                                    ScanVariables.scanParamValue.scanPaperValue = 6;
                                } else if (5 == i) {
                                    ScanVariables.scanParamValue.scanPaperValue= 8;
                                } else if (6 == i) {
                                    ScanVariables.scanParamValue.scanPaperValue= 9;
                                }
                            }

                        }
                        ScanVariables.scanHandler.obtainMessage(2).sendToTarget();
                        break;
                    case 3:
                        //选择扫描分辨率
                        if(0==i){
                            ScanVariables.scanParamValue.scanResolutionValue = 75;
                        }else if(1==i){
                            ScanVariables.scanParamValue.scanResolutionValue = 150;
                        }else if(2==i){
                            ScanVariables.scanParamValue.scanResolutionValue = 300;
                        }else if(3==i){
                            ScanVariables.scanParamValue.scanResolutionValue = 600;
                        }else if(4==i){
                            ScanVariables.scanParamValue.scanResolutionValue = 1200;
                        }
                        ScanVariables.scanHandler.obtainMessage(3).sendToTarget();
                        break;
                    default:
                        break;

                }
                // getAction returns null when i is outside mActionItems, so a listener must accept
                // a null item.
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemClick(getAction(i), i);
                }
                // Runs after the setting and message are sent, so every tap closes the popup.
                ScanPopupWindow.this.dismiss();
            }
        });
    }

    /**
     * Null actions are ignored. The new row appears on the next show, which is where a dirty list
     * triggers a rebuild.
     */
    public void addAction(ActionItem action) {
        if(action != null) {
            this.mActionItems.add(action);
            this.mIsDirty = true;
        }

    }

    /**
     * Marks dirty only when something was removed, so clearing an empty list does not force a
     * rebuild.
     */
    public void cleanAction() {
        if(!this.mActionItems.isEmpty()) {
            this.mActionItems.clear();
            this.mIsDirty = true;
        }

    }

    /**
     * Bounds-checked lookup: a negative or too-large position gives null instead of an exception.
     */
    public ActionItem getAction(int position) {
        return position >= 0 && position < this.mActionItems.size()?this.mActionItems.get(position):null;
    }

    public void setDirection(int direction) {
        this.mDirection = direction;
    }

    public void setItemOnClickListener(OnItemOnClickListener listener) {
        this.mItemOnClickListener = listener;
    }

    /**
     * Clears the dirty flag first, then installs a new adapter that reads mActionItems directly
     * for count and rows.
     */
    private void populateActions() {
        this.mIsDirty = false;
        this.mListView.setAdapter(new BaseAdapter() {


            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Object v;
                // Row views are recycled. A new TextView is styled once on creation: dark text,
                // 18sp, centered, one line. A recycled one keeps that style and only gets new text
                // and icon.
                if (convertView == null) {
                    v = new TextView(mContext);
                    ((TextView)v).setTextColor(mContext.getResources().getColor(android.R.color.background_dark));
                    ((TextView)v).setTextSize(18.0F);
                    ((TextView)v).setGravity(Gravity.CENTER);
                    ((TextView)v).setSingleLine(true);
                } else {
                    v = (TextView)convertView;
                }

                ActionItem item = mActionItems.get(position);
                ((TextView)v).setText(item.mTitle);
                ((TextView)v).setCompoundDrawablePadding(10);
                ((TextView)v).setCompoundDrawablesWithIntrinsicBounds(item.mDrawable, (Drawable)null, (Drawable)null, (Drawable)null);
                return (View)v;
            }

            @Override
            public long getItemId(int position) {
                return (long)position;
            }

            @Override
            public Object getItem(int position) {
                return ScanPopupWindow.this.mActionItems.get(position);
            }

            @Override
            public int getCount() {
                return ScanPopupWindow.this.mActionItems.size();
            }
        });

    }

    /**
     * Records the anchor's on-screen bounds in mRect and rebuilds rows if needed. It then shows
     * the popup centered in the anchor's window with zero offsets, so the anchor mainly supplies
     * the window.
     */
    public void show(View anchor, int offset) {
        anchor.getLocationOnScreen(this.mLocation);
        this.mRect.set(this.mLocation[0], this.mLocation[1], this.mLocation[0] + anchor.getWidth(), this.mLocation[1] + anchor.getHeight());
        if(this.mIsDirty) {
            this.populateActions();
        }

        this.getHeight();
        showAtLocation(anchor, Gravity.CENTER,0, 0);
    }

    /**
     * Callback for a tapped row; item is null when the position has no matching action.
     */
    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }


}
