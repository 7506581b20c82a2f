/*
 * Builds a centered Android dialog from a DialogBean, which supplies the layout, texts, cancel
 * rules, content styling, button type and a click listener. The constructor builds the whole view
 * right away through initWedgits. Clicks on any of the three buttons are passed to the bean's
 * listener as index 0, 1 or 2.
 */
package dialogbean;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.model_common.R;

public class GlobleDialog extends Dialog implements View.OnClickListener
{


	private Context context;
	private DialogBean bean;

	private TextView    titleTextView;
	private TextView    contentTextView;
	private Button      leftButton;
	private Button      centerButton;
	private Button      rightButton;

	private Button      listenerButton;

	/**
	 * The bean must be set before initWedgits runs, since every widget value is read from it.
	 */
	public GlobleDialog(final Context context, final int theme, final DialogBean dialogInfo)
	{
		super(context, theme);
		this.context = context;
		bean = dialogInfo;
		initWedgits();
	}

	public void initWedgits()
	{
		// Any failure, such as a null bean or a layout without one of the expected view ids, is
		// only printed, which can leave the dialog with no content view.
		try
		{
			// 判断 dialog 是否能被back键按下取消
			setCancelable(bean.isCancelable());
			// 判断 dialog 是否能在 编辑框外取消
			setCanceledOnTouchOutside(bean.isOutCancelable());
			View view = this.getLayoutInflater().inflate(bean.getLayoutResID(), null);
			titleTextView = (TextView) view.findViewById(R.id.dialog_title);
			contentTextView = (TextView) view.findViewById(R.id.dialog_message);
			titleTextView.setText(bean.getTitle());
			contentTextView.setText(bean.getContent());
			leftButton = (Button) view.findViewById(R.id.dialog_go_button);
			centerButton = (Button) view.findViewById(R.id.dialog_positive_button);
			rightButton = (Button) view.findViewById(R.id.dialog_cancel_button);
			leftButton.setText(bean.getLeftButtonText());
			centerButton.setText(bean.getCenterButtonText());
			rightButton.setText(bean.getRightButtonText());
			leftButton.setOnClickListener(this);
			centerButton.setOnClickListener(this);
			rightButton.setOnClickListener(this);

			// 根据各种需求动态设置字体
			contentTextView.setGravity(bean.getContentGravity());
			// A size of 0 counts as not set and falls back to 16, the unit TextView.setTextSize
			// defaults to.
			if (bean.getContentTextSize() == 0)
			{
				contentTextView.setTextSize(16);
			} else
			{
				contentTextView.setTextSize(bean.getContentTextSize());
			}


			// OneButton keeps only the right button, TwoButton keeps left and right, and NoButton
			// hides all three.
			if (DialogBean.DialogButtonType.OneButton == bean.getButtonType())
			{
				leftButton.setVisibility(View.GONE);
				centerButton.setVisibility(View.GONE);
			} else if (DialogBean.DialogButtonType.TwoButton == bean.getButtonType())
			{
				centerButton.setVisibility(View.GONE);
			} else if (DialogBean.DialogButtonType.NoButton == bean.getButtonType())
			{

				leftButton.setVisibility(View.GONE);
				centerButton.setVisibility(View.GONE);
				// INVISIBLE rather than GONE keeps the right button's space in the layout.
				rightButton.setVisibility(View.INVISIBLE);              // 不可视
			}

			setContentView(view);
			Window window = this.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			window.setGravity(Gravity.CENTER);
			DisplayMetrics metrics = new DisplayMetrics();
			window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// The window is 150 pixels narrower than the screen, for example 1080 − 150 = 930
			// pixels.
			lp.width = metrics.widthPixels - 150;
			window.setAttributes(lp);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			// The listener gets 0 for the left button, 1 for the center button and 2 for the right
			// button.
			int id = v.getId();
			if (id == R.id.dialog_go_button)
			{
				bean.getListener().onClick(0);
				return;
			}
			if (id == R.id.dialog_positive_button)
			{
				bean.getListener().onClick(1);
				return;
			}
			if (id == R.id.dialog_cancel_button)
			{
				bean.getListener().onClick(2);
				return;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
