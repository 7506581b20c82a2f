/*
 * Lets the user pick a printer model from a spinner and then open either the access-point setup
 * guide or the station setup guide, passing on the model name and its spinner position. onCreate
 * builds the click listener first, then attaches it to the action-bar and mode buttons, then fills
 * the spinner. The spinner's selection listener stores the chosen model in fields that the click
 * listener reads. The activity records itself as the app's current activity in CommonVariables on
 * create and on each resume, and when NFC is on app-wide it captures tag intents only while in the
 * foreground.
 */
package com.pt.mobileapp.view;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;

public class ActivityPrinterConnectionGuide extends AppCompatActivity {

	public static String TAG = "ActivityPrinterList";

	private String[][] techLists;
	private IntentFilter[] filters;
	private PendingIntent pendingIntent;
	private IntentFilter filter;
	private NfcAdapter nfcAdapter;

	private ImageButton mBackButton;
	private View.OnClickListener mOnClickLisnter;
	private TextView mModelTextView;

	private Drawable[] drawables = null;
	private Drawable drawableRight = null;

	private Spinner mSpinner;

	/**
	 * Text of the model last selected in the spinner; onItemSelected sets it, and the mode buttons
	 * use it as the routing key.
	 */
	private String string;
	private Button mApButton;
	private Button mStationButton;
	/**
	 * Spinner position of that model, forwarded as the "pos" extra.
	 */
	private int selectedPos;
	private ConstraintLayout mSpinnerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_printer_connection_guide);

		CommonVariables.gAPPCurrentActivity    = this;
		CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(this);
		// This must run before _onCreateInitActionBar, which attaches mOnClickLisnter to the
		// buttons; if it ran later, the buttons would get a null listener.
		_onCreateInitOnClickLisnter();
		_onCreateInitActionBar();
		_onCreateInitOthers();

		// START NFC
		if(CommonVariables.isStartNFC){
			nfcInit();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();

		// START NFC
		if(CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC){
			nfcAdapter.disableForegroundDispatch(this);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		CommonVariables.activity=this;
        // Set again on every resume, so the shared current-activity fields point back here when
        // the user returns from another screen.
        CommonVariables.gAPPCurrentActivity    = this;
		CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(this);
		if(CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC){
			nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The default back handling runs first; the extra finish() runs only when
		// CommonUIManage.checkAllowAccessExpectUI returns true for the "ActivityPrinterList" name.
		if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Tag intents sent through the SINGLE_TOP pending intent arrive here; only the default
		// handling runs, and getIntent() is not replaced.
		super.onNewIntent(intent);
	}

	private void _onCreateInitActionBar(){
		mBackButton = (ImageButton) findViewById(R.id.actionbar_back_button_in_printer_connection_guide);
		mBackButton.setOnClickListener(mOnClickLisnter);
		mApButton     = findViewById(R.id.button);
		mStationButton = findViewById(R.id.button2);
		mApButton.setOnClickListener(mOnClickLisnter);
		mStationButton.setOnClickListener(mOnClickLisnter);
	}
	
	private void _onCreateInitOnClickLisnter(){
		mOnClickLisnter = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mBackButton == v) {
					Log.v(TAG, "mBackButton onClick()");
					finish();
				} else if (mModelTextView == v) {
					Log.v(TAG, "mModelTextView onClick()");
				} else if (mApButton == v) {
					Log.v(TAG, "mApButton onClick()");
						Intent intent;
						// Five named series open ActivityPrinterConnectionGuideAP1, and any other
						// model text falls through to ActivityPrinterConnectionGuideAP. For
						// example, selecting "229PNW Series" at position 3 starts AP1 with
						// printerSeries "229PNW Series" and pos 3. Every branch finishes this
						// screen, so pressing back from the guide does not return here.
						switch (string) {

							case "209PW Series":
								intent = new Intent(ActivityPrinterConnectionGuide.this,
										ActivityPrinterConnectionGuideAP1.class);
								intent.putExtra("printerSeries", string);
								intent.putExtra("pos", selectedPos);
								startActivity(intent);
								finish();
								break;
							case "229PNW Series":
								intent = new Intent(ActivityPrinterConnectionGuide.this,
										ActivityPrinterConnectionGuideAP1.class);
								intent.putExtra("printerSeries", string);
								intent.putExtra("pos", selectedPos);
								startActivity(intent);
								finish();
								break;
							case "229MWC Series":
								intent = new Intent(ActivityPrinterConnectionGuide.this,
										ActivityPrinterConnectionGuideAP1.class);
								intent.putExtra("printerSeries", string);
								intent.putExtra("pos", selectedPos);
								startActivity(intent);
								finish();
								break;
							case "220MNW Series":
								intent = new Intent(ActivityPrinterConnectionGuide.this,
										ActivityPrinterConnectionGuideAP1.class);
								intent.putExtra("printerSeries", string);
								intent.putExtra("pos", selectedPos);
								startActivity(intent);
								finish();
								break;
							case "229MNA Series":
								intent = new Intent(ActivityPrinterConnectionGuide.this,
										ActivityPrinterConnectionGuideAP1.class);
								intent.putExtra("printerSeries", string);
								intent.putExtra("pos", selectedPos);
								startActivity(intent);
								finish();
								break;
							default:
								intent = new Intent(ActivityPrinterConnectionGuide.this,
										ActivityPrinterConnectionGuideAP.class);
								intent.putExtra("printerSeries", string);
								intent.putExtra("pos", selectedPos);
								startActivity(intent);
								finish();
								break;
						}
				} else if (mStationButton == v) {
					Log.v(TAG, "mStationButton onClick()");
					// Station setup has a single guide for every model; the model name and
					// position are passed the same way as for the AP guides.
					Intent intent = new Intent(
							ActivityPrinterConnectionGuide.this,
							ActivityPrinterConnectionGuideStation.class);
					intent.putExtra("printerSeries", string);
					intent.putExtra("pos", selectedPos);
					startActivity(intent);
					finish();
				}
			}
		};
	}

	private void _onCreateInitOthers(){
		mSpinnerLayout = findViewById(R.id.spinner_layout_in_connection_guide);
		mSpinner = findViewById(R.id.printer_selection);
		// Spinner entries come from the printer_models string array, and the dropdown uses the
		// same item layout as the closed spinner.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.printer_models,R.layout.spinner_item);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		mSpinner.setAdapter(adapter);
		// Opens the dropdown 90 pixels below the spinner's top edge.
		mSpinner.setDropDownVerticalOffset(90);
		Intent intent = getIntent();
		int pos = intent.getIntExtra("mPos",0);
		// Starts at the position passed as "mPos"; when that extra is absent, position 0 is
		// selected.
		mSpinner.setSelection(pos);
		mSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

				string = mSpinner.getSelectedItem().toString();
				// Casts the selected row view so that its text colour can follow the placeholder
				// or model state below.
				TextView textView = (TextView) view;


				// The entry matching R.string.printer_series acts as a placeholder. While it is
				// chosen, both mode buttons are disabled and drawn white with black text, so
				// neither guide can be opened without a real model. Choosing any other entry
				// enables the buttons and switches them to the dark style.
				if (string.equals(getString(R.string.printer_series))) {
					mApButton.setEnabled(false);
					mStationButton.setEnabled(false);
					textView.setTextColor(getResources().getColor(R.color.linkBlueColor));
					mApButton.setTextColor(getResources().getColor(R.color.black));
					mApButton.setBackgroundResource(R.drawable.common_white_radius6dp_stroke_background);
					mSpinnerLayout.setBackgroundResource(R.drawable.activity_printer_connection_guide_model_background);
					mStationButton.setTextColor(getResources().getColor(R.color.black));
					mStationButton.setBackgroundResource(R.drawable.common_white_radius6dp_stroke_background);
				} else {
					mApButton.setEnabled(true);
					mStationButton.setEnabled(true);
					textView.setTextColor(getResources().getColor(R.color.paramButtonNormalTextColor));
					mApButton.setTextColor(getResources().getColor(R.color.commonWhiteColor));
					mApButton.setBackgroundResource(R.drawable.common_dark_radius6dp_background);
					mSpinnerLayout.setBackgroundResource(R.drawable.activity_printer_connection_guide_model_background_select);
					mStationButton.setTextColor(getResources().getColor(R.color.commonWhiteColor));
					mStationButton.setBackgroundResource(R.drawable.common_dark_radius6dp_background);
				}
				// Stored for every selection, the placeholder included, and later forwarded as the
				// "pos" extra.
				selectedPos = pos;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	// START NFC
	private void nfcInit() {
		this.nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		// No adapter means the device has no NFC hardware; the shared flag stops onResume and
		// onPause from calling into the null adapter.
		if (nfcAdapter == null){
			CommonVariables.isDeviceSupportNFC = false;
			return;
		} else {
			CommonVariables.isDeviceSupportNFC = true;
		}
		// Reopens this same class with SINGLE_TOP, so tag intents go to the running instance
		// through onNewIntent.
		pendingIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, getClass())
						.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

		filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
		try {
			filter.addDataType("*/*");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			e.printStackTrace();
		}
		filters = new IntentFilter[] { filter, };

		// There is one technology per inner array, so a tag that offers any one of the four
		// matches.
		techLists = new String[][] { new String[] { NfcA.class.getName() },
				new String[] { NfcF.class.getName() },
				new String[] { NfcB.class.getName() },
				new String[] { NfcV.class.getName() }, };
	}
	// END NFC

}
