/*
 * Shows the More > About menu as a three-row list whose rows open the user agreement, the privacy
 * policy and the version screen (ActivityMoreAbout). onCreate calls initView, which finds the
 * views and creates the empty data list, then initData, which fills that list and attaches the
 * adapter and the row listener. The order matters because initData uses the list and ListView that
 * initView creates. The activity is its own click listener and reacts only to the action-bar back
 * button.
 */
package com.pt.mobileapp.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.pt.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityMoreAboutMain extends AppCompatActivity implements View.OnClickListener
{

    private ImageButton mBackButton;
    private TextView mTitleTextView;

    private ListView mListView;

    private List<Map<String, Object>> mListViewDataList;
    private SimpleAdapter mListViewAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_about_main);
        initView();
        initData();
    }

    private void initView()
    {
        mBackButton = (ImageButton) findViewById(R.id.actionbar_back_btn);
        mTitleTextView = (TextView) findViewById(R.id.actionbar_title_tv);

        mListView = (ListView) findViewById(R.id.tabbar_more_list_view);

        // Created empty here and filled by initData; initData would throw if it ran first.
        mListViewDataList = new ArrayList<Map<String, Object>>();

        mBackButton.setOnClickListener(this);

        mTitleTextView.setText(R.string.tabbar_more_about);

    }

    private void initData()
    {

        // The order of this array sets the positions checked in onItemClick. If the rows are
        // reordered without changing those branches, taps open the wrong screen.
        int[] mListViewItemNames = new int[]{
                R.string.privacy_title,// 用户协议
                R.string.more_about_main_privacy,// 隐私政策
                R.string.more_about_main_version,// 版本号
        };

        // Each string resource becomes a one-key map under itemName, which SimpleAdapter writes
        // into the row TextView given in to.
        for (int i = 0; i < mListViewItemNames.length; i++)
        {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("itemName", this.getString(mListViewItemNames[i]));
            mListViewDataList.add(map);
        }
        String[] from = {"itemName"};
        int[] to = {R.id.item_name_for_list_view_in_more_main};

        mListViewAdapter = new SimpleAdapter(this,
                mListViewDataList,
                R.layout.item_for_list_view_in_more_about_main,
                from,
                to);

        mListView.setAdapter(mListViewAdapter);
        mListView.setOnItemClickListener
                (
                        new AdapterView.OnItemClickListener()
                        {
                            // The position maps straight onto the array above. For example,
                            // tapping the third row gives i == 2 and opens ActivityMoreAbout. Any
                            // position outside 0 to 2 does nothing.
                            @Override
                            public void onItemClick
                                    (AdapterView<?> adapterView, View view, int i, long l)
                            {
                                /*
                                    0：用户协议
                                    1：隐私政策
                                    2：版本号
                                 */
                                if (i == 0)
                                {
                                    Intent mIntent = new Intent(ActivityMoreAboutMain.this,
                                            ActivityAgreement.class);
                                    startActivity(mIntent);

                                }
                                else if (i ==1)
                                {
                                    Intent mIntent = new Intent(ActivityMoreAboutMain.this,
                                            ActivityPrivacyDeclare.class);
                                    startActivity(mIntent);

                                }
                                else if (i == 2)
                                {
                                    Intent mIntent = new Intent(ActivityMoreAboutMain.this,
                                            ActivityMoreAbout.class);
                                    startActivity(mIntent);
                                }

                            }
                        }
                );

    }

    @Override
    public void onClick(View view)
    {
        // Other views are ignored here; only the back button is registered with this listener, and
        // it closes the screen.
        if (view == mBackButton)
        { // 点击返回按钮的时候
            ActivityMoreAboutMain.this.finish();
        }
    }
}
