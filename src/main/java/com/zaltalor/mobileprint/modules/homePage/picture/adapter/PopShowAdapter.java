/*
 * Builds the rows of a popup list of image directories, each showing a name followed by a
 * bracketed count. Row 0 is the all-pictures entry: its label comes from a string resource and its
 * count from the total passed to the constructor. Every other row uses the directory's name and
 * the image count from its ImageDirectoryModel. In both cases the name is tinted with a resource
 * colour and the bracketed count a lighter grey.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.adapter;

import telledex.BaseCommAdapter;
import telledex.ViewHolder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageDirectories;

import java.util.List;

import utils.ResString;

public class PopShowAdapter extends BaseCommAdapter<SingleImageDirectories> {
    /**
     * Shown beside row 0 only; it is set once in the constructor and not updated if the data
     * source changes.
     */
    private int allPictureNum;

    public PopShowAdapter(List<SingleImageDirectories> dataSource, int allPictureNum) {
        super(dataSource);
        this.allPictureNum = allPictureNum;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_pop_show;
    }

    @Override
    protected void setUI(ViewHolder viewHolder, int position, final Context context) {
        // Row 0 never reads this item, so whatever sits at index 0 of the data source is never
        // shown by name.
        final SingleImageDirectories bucket = getItem(position);
        TextView nameTV = (TextView) viewHolder.getView(R.id.name);
        if (position == 0) {
            // The cast requires an Activity context; any other Context throws ClassCastException
            // here.
            SpannableString msp = new SpannableString(ResString.getString(((Activity) context), R.string.PT_Print_AllPic_Tips) + " (" + allPictureNum + ")");
            msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black3)), 0
                    ,
                    ResString.getString(((Activity) context), R.string.PT_Print_AllPic_Tips).length(), 0);
            // Colours from the first '(' through the ')' inclusive; for "All (12)" that is indices
            // 4 up to 8, covering "(12)".
            msp.setSpan(new ForegroundColorSpan(Color.parseColor("#B3B7BF")), msp.toString().indexOf("(")
                    ,
                    msp.toString().indexOf(")")+1, 0);
            nameTV.setText(msp);
        }
        else {
            // directoryName.length() and getImages() throw if either is null, so every row past 0
            // needs both set.
            SpannableString msp = new SpannableString(bucket.directoryName + " (" + bucket.getImages().getImageCounts() + ")");
            msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black3)), 0
                    ,
                    bucket.directoryName.length(), 0);
            // lastIndexOf keeps a name with parentheses working: for "a(b) (3)" the span runs from
            // 5 up to 8, colouring only "(3)".
            msp.setSpan(new ForegroundColorSpan(Color.parseColor("#B3B7BF")), msp.toString().lastIndexOf("(")
                    ,
                    msp.toString().lastIndexOf(")")+1, 0);
            nameTV.setText(msp);
        }


    }
}
