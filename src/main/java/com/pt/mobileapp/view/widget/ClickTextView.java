package com.pt.mobileapp.view.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.pt.mobileapp.presenter.click.CustomClickableSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * A text in which some parts can be tapped. Each tappable part is a TextClick; a tap calls the
 * Click listener with the view and the part's position in getTextClicks().
 */
public class ClickTextView extends AppCompatTextView {

    public interface Click {
        void onClick(View v, int position);
    }

    /** one tappable part: its text, where it starts, and its index among the parts */
    public static class TextClick {
        private final String text;
        private final int start;
        private final int index;

        TextClick(String text, int start, int index) {
            this.text = text;
            this.start = start;
            this.index = index;
        }

        public String getText() {
            return text;
        }

        public int getStart() {
            return start;
        }

        public int getIndex() {
            return index;
        }
    }

    private final List<TextClick> mTextClicks = new ArrayList<TextClick>();
    private Click mClick;

    public ClickTextView(Context context) {
        super(context);
    }

    public ClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClick(Click click) {
        mClick = click;
    }

    public List<TextClick> getTextClicks() {
        return mTextClicks;
    }

    /**
     * Shows text on textView with the first occurrences of clickText1 (index 0) and clickText2
     * (index 1) tappable.
     */
    public void setTwoClickText(final TextView textView, String text, String clickText1, String clickText2) {
        mTextClicks.clear();
        SpannableString spannable = new SpannableString(text);
        String[] clickTexts = {clickText1, clickText2};
        for (int i = 0; i < clickTexts.length; i++) {
            int start = clickTexts[i] == null ? -1 : text.indexOf(clickTexts[i]);
            if (start < 0) {
                continue;
            }
            mTextClicks.add(new TextClick(clickTexts[i], start, i));
            final int position = mTextClicks.size() - 1;
            spannable.setSpan(new CustomClickableSpan() {
                @Override
                protected void onSingleClick(View v) {
                    if (mClick != null) {
                        mClick.onClick(textView, position);
                    }
                }
            }, start, start + clickTexts[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
