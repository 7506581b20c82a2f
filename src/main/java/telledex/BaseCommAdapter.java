/*
 * A ListView adapter base class for a single row layout. A new row is inflated and given a holder;
 * a recycled row gets its holder back from its tag. getView then passes the holder to the
 * subclass's setUI, so subclasses only bind data to the cached child views.
 */
package telledex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView adapter with one row layout: subclasses give the layout and fill each row in setUI.
 */
public abstract class BaseCommAdapter<T> extends BaseAdapter {

    protected List<T> mDatas;

    public BaseCommAdapter(List<T> datas) {
        mDatas = datas;
    }

    protected abstract int getLayoutId();

    protected abstract void setUI(ViewHolder holder, int position, Context context);

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // Unlike getCount, this does not guard against a null list.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            // The holder's constructor stores itself as the row's tag, which the recycled branch
            // below reads back.
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setUI(holder, position, parent.getContext());
        return convertView;
    }
}
