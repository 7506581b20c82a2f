/*
 * Binds a list of SoftAPBean items to item_distribution rows, showing only each item's SSID in the
 * name view; the base adapter supplies getItem and the view holder.
 */
package dialog;

import telledex.BaseCommAdapter;
import telledex.ViewHolder;

import android.content.Context;
import android.widget.TextView;

import com.example.model_common.R;

import java.util.List;

import ixteMex.bean.SoftAPBean;

/**
 * @describe 配网时的列表适配器
 */

public class DistributionAdapter extends BaseCommAdapter<SoftAPBean> {

    public DistributionAdapter(List<SoftAPBean> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        SoftAPBean bean = getItem(position);
        TextView name = (TextView) holder.getView(R.id.name);
        name.setText(bean.getSsid());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_distribution;
    }
}
