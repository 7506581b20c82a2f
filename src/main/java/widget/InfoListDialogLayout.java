/*
 * Shows a vertical stack of InfoListDialogTextView rows, one per string in a held list. Callers
 * set the strings, as an array or a list, and one ViewConfig that every row shares. Each change to
 * the strings, or a config change with refresh asked for, removes all rows and builds them again
 * in list order. Every row wraps its content and gets a bottom margin in dp from the config, and
 * the last row uses its own end margin.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 包含所有 InfoListDialogTextView
 */
public class InfoListDialogLayout extends LinearLayout {
    private static final String TAG = InfoListDialogLayout.class.getSimpleName();
    private Context mContext;

    /**
     * Owned copy of the caller's strings; it is filled by copying, so later changes to the
     * caller's list do not show here.
     */
    private List<String> infoTextList = new ArrayList<>();
    /**
     * Default config used until setInfoListTextConfig replaces it; the same object is given to
     * every row.
     */
    private InfoListDialogTextView.ViewConfig config = new InfoListDialogTextView.ViewConfig();


    public InfoListDialogLayout(Context context) {
        this(context, null);
    }

    public InfoListDialogLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoListDialogLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Field initializers have run by now, so the list is empty and the first build adds no
        // rows.
        initViews();
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        updateInfoTextList();
    }

    public void setInfoTextList(String[] infoTextArray) {
        // Arrays.asList only wraps the array; the entries are then copied into the owned list.
        setInfoTextList(Arrays.asList(infoTextArray));
    }

    public void setInfoTextList(List<String> infoTextList) {
        // Clear before addAll so the new strings replace the old ones instead of being appended to
        // them.
        this.infoTextList.clear();
        this.infoTextList.addAll(infoTextList);
        updateInfoTextList();
    }

    public void setInfoListTextConfig(InfoListDialogTextView.ViewConfig config, boolean isRefreshNow) {
        // With isRefreshNow false, the existing rows keep the old config until the next rebuild,
        // such as the next setInfoTextList call.
        this.config = config;
        if (isRefreshNow) {
            updateInfoTextList();
        }
    }

    /**
     * 更新列表
     */
    private void updateInfoTextList() {
        // Removes all rows before adding new ones, so rows never build up across calls; an empty
        // list leaves the layout with no rows.
        removeAllViews();
        if (infoTextList != null && infoTextList.size() > 0) {
            Log.i(TAG, "updateInfoTextList: 执行添加 : " + infoTextList);
            for (int i = 0; i < infoTextList.size(); i++) {
                // For three strings, only index 2 is the end row.
                boolean isEnd = (i == (infoTextList.size() - 1));
                String text = infoTextList.get(i);
                InfoListDialogTextView view = new InfoListDialogTextView(mContext);
                view.setTextInfo(text);
                view.setTextConfig(config);
                addView(view, getTextLayoutParams(view.getLayoutParams(), config, isEnd));
                Log.i(TAG, "updateInfoTextList: 添加子控件成功：  " + view.hashCode());
            }
        }
    }

    private LinearLayout.LayoutParams getTextLayoutParams(ViewGroup.LayoutParams viewLayoutParams, InfoListDialogTextView.ViewConfig config, boolean isEndView) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (!isEndView) {
            // Config values are in dp and are converted to px, so the spacing scales with screen
            // density.
            params.bottomMargin = ConvertUtils.dp2px(config.getInfoListTextEndMargin());
        } else {
            params.bottomMargin = ConvertUtils.dp2px(config.getInfoListEndTextEndMargin());
        }
        return params;
    }
}
