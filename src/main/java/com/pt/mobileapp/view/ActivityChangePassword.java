package com.pt.mobileapp.view;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pt.mobileapp.R;

/**
 * Shows the guide picture on changing the printer's Wi-Fi password; back closes it.
 */
public class ActivityChangePassword extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView guide = new ImageView(this);
        guide.setScaleType(ImageView.ScaleType.FIT_CENTER);
        guide.setAdjustViewBounds(true);
        guide.setImageResource(R.mipmap.change_pass_wifi);
        setContentView(guide);
    }
}
