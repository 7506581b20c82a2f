package com.pt.mobileapp.bean.commonbean;

import com.pt.mobileapp.jnilib.LoadFaxLLD;
import com.pt.mobileapp.jnilib.LoadPrintLLD;
import com.pt.mobileapp.jnilib.LoadSMLLD;
import com.pt.mobileapp.jnilib.LoadScanLLD;

/**
 * ClassName:CommonLoadLLDVariables
 */
public class CommonLoadLLDVariables {

	/** 存放 LoadPrintLLD的属性 */
	private LoadPrintLLD m_loadPrintLLD = null;
	/** 存放 LoadScanLLD的属性 */
	private LoadScanLLD m_loadScanLLD = null;
	/** 存放 LoadFaxLLD的属性 */
	private LoadFaxLLD m_loadFaxLLD = null;
	/** 存放 LoadSMLLD的属性 */
	private LoadSMLLD m_loadSMLLD = null;
}
