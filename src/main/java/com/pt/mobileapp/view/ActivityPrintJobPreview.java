/*
 * Shows the preview pages of a print or fax job as swipeable, zoomable images, one page per path
 * in CommonVariables.gPrintFaxPreviewJobPath, and opens on the page index passed as "curPos".
 * Pages are decoded only when the ViewPager asks for them, and they are removed when the pager
 * destroys them. While NFC is switched on app-wide, the activity claims tag intents for itself
 * between onResume and onPause, so a tag scanned here reaches this screen.
 */
package com.pt.mobileapp.view;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;

import java.util.ArrayList;

public class ActivityPrintJobPreview extends Activity{
	/**
	 * The array is sized once, when the activity object is built, so the path list must already
	 * hold every page by then. The pager's page count comes from this length, and each slot holds
	 * the view currently created for that position.
	 */
	private ImageView[] mImageViews = new ImageView[CommonVariables.gPrintFaxPreviewJobPath.size()];
	private int selectPos = 0;
	private ViewPager printJobZoomImageViewPager;
	/**
	 * Holds only the bitmap that instantiateItem decoded most recently.
	 */
	private Bitmap scanImageBitmap = null;
	private ArrayList<Integer> rotationInfo = null;

	//NFC部分开始
	private PendingIntent pendingIntent;
	private IntentFilter[] filters;
	private String[][] techLists;
	private IntentFilter filter;
	private NfcAdapter nfcAdapter;
    //NFC部分结束
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Marks the preview as open in shared state; onBackPressed sets it back to 0.
		CommonVariables.RunningCount_ActivityPrintJobPreview=1;
		Intent it = getIntent();
		selectPos = it.getIntExtra("curPos", 0);
		rotationInfo = (ArrayList<Integer>)it.getSerializableExtra("rotation");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_printjobzoomimage_viewpager);
		printJobZoomImageViewPager = (ViewPager) this.findViewById(R.id.id_viewpager);
		printJobZoomImageViewPager.setAdapter(new PagerAdapter() {
			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public int getCount() {
				return mImageViews.length;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				PrintJobZoomImageView image = new PrintJobZoomImageView(getApplicationContext());
				// The page is decoded from its file on every instantiate, so a page scrolled out
				// of range and back is decoded again.
				scanImageBitmap = CommonFunction.getImageBitmap(CommonVariables.gPrintFaxPreviewJobPath.get(position));
				//不进行旋转
				image.setImageBitmap(scanImageBitmap);
				container.addView(image);
				mImageViews[position] = image;
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
									Object object) {
				container.removeView(mImageViews[position]);
			}
		});
		// Jumps to the page the caller chose; when the extra is absent, the default of 0 shows the
		// first page.
		printJobZoomImageViewPager.setCurrentItem(selectPos);

		//NFC部分开始
		if (CommonVariables.isStartNFC) {
			nfcInit();
		}
		//NFC部分结束

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		CommonVariables.RunningCount_ActivityPrintJobPreview=0;
	}

	@Override
	protected void onResume() {
		super.onResume();
		CommonVariables.activity=ActivityPrintJobPreview.this;
		//NFC部分开始
		if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
			// Sends matching tag intents to this activity only while it is in the foreground;
			// onPause must undo this before the activity leaves the foreground.
			nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
		}
		//NFC部分结束
	}

	@Override
	protected void onPause() {
		super.onPause();

		//NFC部分开始
		if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
			nfcAdapter.disableForegroundDispatch(this);
		}
		//NFC部分结束
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	private void nfcInit() {
		//NFC部分开始
		this.nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		// A null adapter means the device has no NFC hardware; the shared flag then keeps onResume
		// and onPause from calling into the null adapter.
		if (nfcAdapter == null){
			CommonVariables.isDeviceSupportNFC = false;
			return;
		} else {
			CommonVariables.isDeviceSupportNFC = true;
		}
		// Relaunches this same class with SINGLE_TOP, so a scanned tag is delivered to the running
		// instance instead of stacking a new one.
		pendingIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, getClass())
						.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

		filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
		try {
			// Accepts any MIME type, so NDEF tags with any payload match.
			filter.addDataType("*/*");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			e.printStackTrace();
		}
		filters = new IntentFilter[] { filter, };

		// Each inner array holds one technology, so a tag that supports any one of NfcA, NfcF,
		// NfcB or NfcV matches.
		techLists = new String[][] { new String[] { NfcA.class.getName() },
				new String[] { NfcF.class.getName() },
				new String[] { NfcB.class.getName() },
				new String[] { NfcV.class.getName() }, };

		//NFC部分结束
	}

}
