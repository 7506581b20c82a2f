/*
 * Inflates a layout into this RelativeLayout and shows one string in its text view, with color and
 * size taken from a ViewConfig. The text and the config are kept in fields and pushed to the text
 * view only once it has been found. The setters may therefore be called at any time after
 * construction. ViewConfig setters return the same instance, so callers can chain them before
 * handing the result to setTextConfig.
 */
package widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.model_common.R;

public class InfoListDialogTextView extends RelativeLayout {

    private static final String TAG = "InfoListDialogTextView";
    private View rootView;
    private TextView textTv;
    private String textInfo;
    /**
     * Starts with the ViewConfig defaults; setTextConfig replaces the whole object rather than
     * merging values into it.
     */
    private ViewConfig config = new ViewConfig();
    private Context mContext;

    public InfoListDialogTextView(Context context) {
        this(context, null);
    }

    public InfoListDialogTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public InfoListDialogTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mContext = context;
        Log.i(TAG, "PermissionTextView: 被初始化了 ： " + hashCode());
        // Passing true attaches the inflated layout to this view, so the returned rootView is this
        // view itself and findViewById searches the inflated children.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_permission_textview, this, true);
        initView();


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Log.i(TAG, "onFinishInflate: 开始执行： " + hashCode());

    }

    private void initView() {
        textTv = rootView.findViewById(R.id.permission_textView);
        // textInfo is still null during construction, so this call changes nothing and the
        // layout's own text stays until setTextInfo is called.
        setTextInfo(textInfo);
        Log.i(TAG, "initView: 初始化完成： " + hashCode());
    }

    public void setTextInfo(String info) {
        this.textInfo = info;
        // A null or empty string is still stored, but the text view keeps showing its previous
        // text instead of being cleared.
        if (!TextUtils.isEmpty(info) && null != textTv) {
            textTv.setText(info);
        }
    }

    public void setTextConfig(ViewConfig config) {
        this.config = config;
        if (null != textTv) {
            // The config must be non-null once the text view exists, and the stored value is
            // looked up as a color resource id, not used as a raw color.
            textTv.setTextColor(getResources().getColor(config.getInfoListTextColorResId()));
            // TextView.setTextSize with a single float uses scaled pixels, so the default 16 gives
            // 16sp.
            textTv.setTextSize(config.getInfoListTextSize());
        }
    }

    public static class ViewConfig {
        private int infoListTextColorResId = R.color.black0;
        private int infoListTextSize = 16;
        private int infoListTextEndMargin = 25;
        private int infoListEndTextEndMargin = 25;


        public int getInfoListTextColorResId() {
            return infoListTextColorResId;
        }

        public ViewConfig setInfoListTextColorResId(int infoListTextColorResId) {
            this.infoListTextColorResId = infoListTextColorResId;
            return this;
        }

        public int getInfoListTextSize() {
            return infoListTextSize;
        }

        public ViewConfig setInfoListTextSize(int infoListTextSize) {
            this.infoListTextSize = infoListTextSize;
            return this;
        }

        public int getInfoListTextEndMargin() {
            return infoListTextEndMargin;
        }

        public ViewConfig setInfoListTextEndMargin(int infoListTextEndMargin) {
            this.infoListTextEndMargin = infoListTextEndMargin;
            return this;
        }

        public int getInfoListEndTextEndMargin() {
            return infoListEndTextEndMargin;
        }

        public ViewConfig setInfoListEndTextEndMargin(int infoListEndTextEndMargin) {
            this.infoListEndTextEndMargin = infoListEndTextEndMargin;
            return this;
        }
    }


}
