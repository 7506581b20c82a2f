/*
 * Shows a single-choice list of scan-setting values passed in the launching Intent and sends the
 * chosen value back to the caller. initView needs the "titleName", "type" and "list" extras. Each
 * string in "list" becomes an AttributesBean whose display name is looked up in ScanSettingBean's
 * key-to-label map. The entry equal to the optional "value" extra starts out ticked. A tap on a
 * row sets RESULT_OK with "type" echoed and "value" set to the tapped bean's value, then closes
 * the screen. If any required extra is absent, the title is blank and no list is built.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.base.EmptyBasePresenter;
import com.zaltalor.mobileprint.base.IBaseView;
import com.zaltalor.mobileprint.databinding.ActivityAttributesBinding;
import com.zaltalor.mobileprint.modules.homePage.printerScan.adapter.AttributesAdapter;
import com.zaltalor.mobileprint.modules.homePage.printerScan.bean.AttributesBean;
import com.zaltalor.mobileprint.modules.homePage.printerScan.bean.ScanSettingBean;

import java.util.ArrayList;
import java.util.List;

public class ScanAttributesActivity extends BaseMvpActivity<EmptyBasePresenter<IBaseView>, ActivityAttributesBinding> {

    /**
     * The adapter holds this same list object, so beans added here after the adapter exists only
     * show up once notifyDataSetChanged is called.
     */
    private List<AttributesBean> beanList = new ArrayList<>();
    private AttributesAdapter mainAdapter;
    private RecyclerView mainList;

    @Override
    protected ActivityAttributesBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityAttributesBinding.inflate(layoutInflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        // Only the top padding is set, using the inset value from the base class; left, right and
        // bottom padding are forced to 0.
        binding.titleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    public void initView() {
        // All three extras must be present; without them the list, adapter and click handling are
        // never set up.
        if (getIntent().hasExtra("titleName") && getIntent().hasExtra("type") && getIntent().hasExtra("list")) {
            initTitle(getIntent().getStringExtra("titleName"));
            mainList = findViewById(R.id.main_list);
            mainList.setLayoutManager(new LinearLayoutManager(this));
            mainAdapter = new AttributesAdapter(R.layout.item_attributes_list, beanList);
            mainList.setAdapter(mainAdapter);
            mainAdapter.setOnItemCheckClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The adapter stores the tapped row as the selection before it calls
                            // this listener, so getSelect normally holds exactly that one bean;
                            // the loop reads only the first element and breaks after finish().
                            if (mainAdapter.getSelect().size() > 0) {
                                for (AttributesBean bean : mainAdapter.getSelect()) {
                                    Intent intent = new Intent();
                                    intent.putExtra("type", getIntent().getStringExtra("type"));
                                    intent.putExtra("value", bean.getValue());
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                    break;
                                }
                            }
                        }
                    });
            for (String value : getIntent().getStringArrayExtra("list")) {
                // The label comes from ScanSettingBean's map; a value that is not a key there
                // yields a null name.
                AttributesBean bean = new AttributesBean(ScanSettingBean.getInstance().getMap().get(value), value);
                // "value" is optional: getStringExtra returns null when it is missing, and
                // equals(null) is false, so no row is preselected.
                if (value.equals(getIntent().getStringExtra("value"))){
                    // Writing straight into the adapter's selection map marks the current value as
                    // ticked without firing the click listener.
                    mainAdapter.getSelectMap().put(bean, 1);
                }
                beanList.add(bean);
            }
            // The beans were added after the adapter was attached, so the view must be told the
            // data changed.
            mainAdapter.notifyDataSetChanged();

        } else {
            initTitle("");
        }
    }

    @Override
    public void initData() {

    }
}
