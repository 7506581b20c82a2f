/*
 * Generic RecyclerView adapter: subclasses supply the item layout id and the data list, and fill
 * each row in convert. Rows are inflated with the application context. A click on a row reports
 * its bound position to the single optional listener.
 */
package utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private int layoutId;
    private List<T> beanList;

    public BaseQuickAdapter(int layoutId, List<T> beanList) {
        this.layoutId = layoutId;
        this.beanList = beanList;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
//        把xml布局转换成view对象，方便数据赋值给这些view（layoutId就是xml布局）
        View view = LayoutInflater.from(Utils.getApp()).inflate(layoutId, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, position, beanList.get(position));
        //        给View设置Tag，用于点击事件时候使用
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick((Integer) view.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public abstract void convert(BaseViewHolder baseViewHolder, int position, T t);

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they identify slots rather than data items.
        return position;
    }

}
