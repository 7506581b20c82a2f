/*
 * Binds each string to an image view: a non-empty string goes to BitmapUtils.getSampledBitmap on a
 * new thread at the view's size and the bitmap is posted back to the view, while an empty string
 * shows a placeholder.
 */
package com.zaltalor.mobileprint.modules.myHome.serviceSupport.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import bitmapUtils.BitmapUtils;

import com.zaltalor.mobileprint.R;

import java.util.List;

import recycler.CommonAdapter;
import recycler.base.ViewHolder;

public class ServiceSupportAdapter extends CommonAdapter<String> {

    public ServiceSupportAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String serviceSupport, int position) {
        ImageView img = (ImageView) holder.getView(R.id.img);
        if (!TextUtils.isEmpty(serviceSupport)) {
            // 在子线程中解码图片，再回到主线程显示
            img.setTag(R.id.img, serviceSupport);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = BitmapUtils.getSampledBitmap(serviceSupport, img.getWidth(), img.getHeight());
                    img.post(new Runnable() {
                        @Override
                        public void run() {
                            if (serviceSupport.equals(img.getTag(R.id.img))) {
                                img.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            }).start();
        } else {
            // Clearing the tag stops any still-running decode for an earlier string from replacing
            // the placeholder.
            img.setTag(R.id.img, null);
            img.setImageResource(R.mipmap.tianjiatupian);
        }
    }
}
