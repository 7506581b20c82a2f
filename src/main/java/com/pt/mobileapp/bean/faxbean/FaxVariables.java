/*
 * Static state shared by the fax screens: the fax handler, which popup is open, the chosen paper
 * and resolution codes, machine name and IP, and the contact and edit-page lists, plus constant
 * tables for codes, messages and keys. The Get methods turn the int codes in faxParamValue into
 * display strings through FAX_PAPER and FAX_RESOLUTION. The paper and resolution setters store
 * text in FaxParamsSettingValue instead. Every field is static, so all callers in the process
 * share one copy.
 */
package com.pt.mobileapp.bean.faxbean;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FaxVariables
{
	//FAX界面所使用到的成员变量

	public static Handler faxHandler = null;
	/**
	 * Starts at 0, which matches neither FaxPopupWinTypeEnum value (1 for paper, 2 for
	 * resolution).
	 */
	public static int FaxPopupWindowType = 0;

	/**
	 * Writes the text form into FaxParamsSettingValue.faxPaperString, while GetPaperSizeCfg reads
	 * the int code faxParamValue.faxPaperValue, so calling this leaves that getter's result
	 * unchanged.
	 */
	public static void SetPaperSizeCfg(String str)
	{
		FaxParamsSettingValue.faxPaperString = str;
	}

	public static String GetPaperSizeCfg()
	{
		// Any code outside FAX_PAPER falls through the switch and keeps this default:
		// faxPaperValue 2 matches paper_Legal and returns "Legal", while 7 returns "A4".
		String strSizeName = "A4";
		switch(faxParamValue.faxPaperValue)
		{
			case FAX_PAPER.paper_A4:
				strSizeName = "A4";
				break;

			case FAX_PAPER.paper_Legal:
				strSizeName = "Legal";
				break;

			case FAX_PAPER.paper_Letter:
				strSizeName = "Letter";
				break;
		}
		return strSizeName;
	}

	public static void SetResolutionCfg(String str)
	{
		FaxParamsSettingValue.faxResolutionString = str;
	}

	public static String GetResolutionCfg()
	{
		// Same scheme as paper size: code 3 matches relsolution_300_300dpi and gives "300x300",
		// and unmatched codes keep "200x200".
		String strReolution = "200x200";
		switch (faxParamValue.faxResolutionValue)
		{
			case FAX_RESOLUTION.relsolution_200_100dpi:
				strReolution = "200x100";
				break;

			case FAX_RESOLUTION.relsolution_200_200dpi:
				strReolution = "200x200";
				break;

			case FAX_RESOLUTION.relsolution_200_400dpi:
				strReolution = "200x400";
				break;

			case FAX_RESOLUTION.relsolution_300_300dpi:
				strReolution = "300x300";
				break;
		}
		return strReolution;
	}

	/**
	 * Unlike the paper and resolution setters, the name and IP setters and getters read and write
	 * the same faxParamValue field.
	 */
	public static void SetMachineNameCfg(String str)
	{
		faxParamValue.faxerNameValue = str;
	}

	public static String GetMachineNameCfg()
	{
		// Returns the literal text "null", not a null reference, until SetMachineNameCfg has run.
		return faxParamValue.faxerNameValue;
	}

	public static void SetMachineIPCfg(String str)
	{
		faxParamValue.faxerIpValue = str;
	}

	public static String GetMachineIPCfg()
	{
		return faxParamValue.faxerIpValue;
	}

	public static class FaxPaperSize
	{
		public final static int A4_Paper      = 0;
		public final static int Letter_Paper  = 1;
		public final static int Legal_Paper   = 2;
	}

	public static class FAX_PAPER
	{
		public final static int paper_A4      = 0;//"A4";
		public final static int paper_Letter  = 1;//"Letter";
		public final static int paper_Legal   = 2;//"Legal";
	}

	public static class FaxResolution
	{
		public final static int Low_Relsolution  = 0;
		public final static int Mid_Relsolution  = 1;
		public final static int High_Relsolution = 2;
		public final static int image_Relsolution  = 3;
	}

	public static class FAX_RESOLUTION
	{
		public final static int relsolution_200_100dpi  = 0;//"200*100";
		public final static int relsolution_200_200dpi  = 1;//"200*200";
		public final static int relsolution_200_400dpi  = 2;//"200*400";
		public final static int relsolution_300_300dpi  = 3;//"300*300";
	}

	public static class FaxPopupWinTypeEnum
	{
		public final static int PopupPaper = 1;
		public final static int PopupResolution = 2;
	}

	public static class FaxHandlerMsgEnum
	{
		/**
		 * Message codes for faxHandler: send and search outcomes run from 20 to 26, and 50 stands
		 * apart for the edit view.
		 */
		public final static int MSG_SUCCESS_SEARCHFAX             = 20;
		public final static int MSG_SUCCESS_SENDFAXJOB            = 21;
		public final static int MSG_CONNECTFAIL_SENDFAXJOB        = 22;
		public final static int MSG_UPDATE_PROFRESS_SENDFAXJOB    = 23;
		public final static int MSG_CANCELLED_SENDEDFAXJOB        = 24;
		public final static int MSG_SENDFAIL_SENDFAXJOB           = 25;
		public final static int MSG_CANCEL_PROGRESSBAR            = 26;

		public final static int MSG_ACTIVITYCODE_FROM_EDITVIEW    = 50;
	}

	public static List<Map<String, Object>> PhoneLastTimeList = new ArrayList<Map<String, Object>>();//上次选择的联系人电话号码
	//set : 保存联系人电话 ； get : 读取联系人电话
	public static void SetPhoneLatelyList(List<Map<String, Object>> phoneListMap) {
		// Keeps the caller's list reference without copying, so later changes to that list show
		// through GetPhoneLatelyList.
		PhoneLastTimeList = phoneListMap;
	}
	public static List<Map<String, Object>> GetPhoneLatelyList() {
		return PhoneLastTimeList;
	}

	public static List<Map<String, Object>> ListToEdit = new ArrayList<Map<String, Object>>();//在编辑传真页面需要显示的item图片和名字。
	//set : 保存 编辑传真页面 ListView数据 ； get : 读取 编辑传真页面 ListView数据
	public static void SetListToEdit(List<Map<String, Object>> listMap) {
		// Replaces the shared reference, and the earlier list is no longer reachable from here.
		ListToEdit = listMap;
	}
	public static List<Map<String, Object>> GetListToEdit() {
		return ListToEdit;
	}

	public static class FaxParamsSettingValue
	{
		public static String faxPaperString;
		public static String faxResolutionString;
		public static String faxMachineNameString;
		public static String faxMachineIPString;
		/**
		 * These two int fields take FaxPaperSize and FaxResolution codes, not FAX_PAPER and
		 * FAX_RESOLUTION codes.
		 */
		public static int PaperSizeParam = FaxPaperSize.A4_Paper;
		public static int ResolutionParam = FaxResolution.Mid_Relsolution;
	}

	public static class faxParamKey
	{
		/**
		 * The six keys line up by name with the six fields of faxParamValue.
		 */
		public final static String faxPaperKey = "faxPaper";
		public final static String faxResolutionKey = "faxResolution";
		public final static String faxerNameKey = "faxerName";
		public final static String faxerIpKey = "faxerIP";
		public final static String faxerTypeKey = "faxerType";
		public final static String faxFirstTimeRunKey = "faxFirstTimeRun";
	}

	public static class faxParamValue
	{
		public static int faxPaperValue = FAX_PAPER.paper_A4;
		public static int faxResolutionValue = FAX_RESOLUTION.relsolution_200_200dpi;
		/**
		 * Name, IP and type start as the text "null", and faxFirstTimeRunValue starts true.
		 */
		public static String faxerNameValue = "null";
		public static String faxerIpValue = "null";
		public static String faxerTypeValue = "null";
		public static boolean faxFirstTimeRunValue = true;
	}
}
