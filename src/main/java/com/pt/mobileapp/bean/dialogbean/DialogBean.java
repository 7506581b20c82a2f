package com.pt.mobileapp.bean.dialogbean;

import android.view.Gravity;

/**
 * What a dialog shows: title, content, button texts and type, layout, and the click listener.
 */
public class DialogBean
{
	public enum DialogButtonType
	{
		NoButton, OneButton, TwoButton
	}

	/** dialogType: 0 left button, 1 center button, 2 right button */
	public interface DialogClickListener
	{
		void onClick(int dialogType);
	}

	private boolean cancelable = true;
	private boolean outCancelable = true;
	private String title;
	private String content;
	private String leftButtonText;
	private String centerButtonText;
	private String rightButtonText;
	private DialogButtonType buttonType = DialogButtonType.OneButton;
	private int layoutResID;
	private int contentGravity = Gravity.CENTER;
	private int contentTextSize = 0;
	private DialogClickListener listener;

	public boolean isCancelable() { return cancelable; }
	public void setCancelable(boolean cancelable) { this.cancelable = cancelable; }
	public boolean isOutCancelable() { return outCancelable; }
	public void setOutCancelable(boolean outCancelable) { this.outCancelable = outCancelable; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getLeftButtonText() { return leftButtonText; }
	public void setLeftButtonText(String leftButtonText) { this.leftButtonText = leftButtonText; }
	public String getCenterButtonText() { return centerButtonText; }
	public void setCenterButtonText(String centerButtonText) { this.centerButtonText = centerButtonText; }
	public String getRightButtonText() { return rightButtonText; }
	public void setRightButtonText(String rightButtonText) { this.rightButtonText = rightButtonText; }
	public DialogButtonType getButtonType() { return buttonType; }
	public void setButtonType(DialogButtonType buttonType) { this.buttonType = buttonType; }
	public int getLayoutResID() { return layoutResID; }
	public void setLayoutResID(int layoutResID) { this.layoutResID = layoutResID; }
	public int getContentGravity() { return contentGravity; }
	public int getContentTextSize() { return contentTextSize; }
	public DialogClickListener getListener() { return listener; }
	public void setListener(DialogClickListener listener) { this.listener = listener; }
}
