package com.pt.mobileapp.bean.sharebean;

/**
 * State of a share from another app into this one.
 */
public class ShareVariables
{
	/** How the app was started by a share from another app; passed as the "situation" extra. */
	public enum ShareFromAppsExtraLaunchSituation
	{
		/** the app was not running: the share opens a single screen */
		OUTSIED_SINGLE_UI,
		/** the app was running on the screen the share goes to */
		APP_RUNNING_ON_SAME_UI,
		/** the app was running on another screen */
		APP_RUNNING_ON_OTHER_UI
	}
}
