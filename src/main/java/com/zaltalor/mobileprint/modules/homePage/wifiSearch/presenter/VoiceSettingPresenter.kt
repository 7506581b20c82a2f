/*
 * Reads and writes a printer's voice settings, either through the cloud API keyed by pid and
 * serial number or over the LAN by IP address. Each method gets a Flowable from VoiceSettingModel
 * and subscribes with a BaseFlowableSubscriber. On success it unwraps the ResultBean's data for
 * the caller's success lambda. On failure it runs the base handling, then the caller's failure
 * lambda.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.presenter

import androidx.lifecycle.LifecycleOwner
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.VoiceSettingBean
import com.zaltalor.cloud.api.bean.VoiceSettingFromPrinterBean
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.model.VoiceSettingModel
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.view.IVoiceSettingView
import com.zaltalor.mvp.base.MvpBasePresenter

class VoiceSettingPresenter(lifecycleOwner: LifecycleOwner) : MvpBasePresenter<IVoiceSettingView>(lifecycleOwner) {
    /**
     * Each request method starts its own subscription, so overlapping calls run side by side with
     * no cancellation here.
     */
    private val model: VoiceSettingModel = VoiceSettingModel()
    fun requestApiVoiceSettings(pid:Int,sn:String,doOnSuccess:(t:List<VoiceSettingBean>)->Unit,doOnFailed:()->Unit){
        model.getVoiceSettings(pid,sn).subscribe(object:BaseFlowableSubscriber<List<VoiceSettingBean>>(){
            override fun onSuccess(t: ResultBean<List<VoiceSettingBean>>) {
                // Only t.data reaches the caller; the ResultBean wrapper is not passed on.
                doOnSuccess(t.data)
            }

            // Failure goes through the base handling, then to doOnFailed.
            override fun onFailed(code: Int, message: String?) {
                super.onFailed(code, message)
                doOnFailed()
            }

        })

    }

    /**
     * Sends the whole settings list at once, and doOnSuccess receives the list the server returns
     * rather than the one sent.
     */
    fun requestUpdateApiVoiceSettings(pid:Int,sn:String,settings:List<VoiceSettingBean>,doOnSuccess:(t:List<VoiceSettingBean>)->Unit,doOnFailed:()->Unit){
        model.setVoiceSettings(pid,sn,settings).subscribe(object:BaseFlowableSubscriber<List<VoiceSettingBean>>(){
            override fun onSuccess(t: ResultBean<List<VoiceSettingBean>>) {
                doOnSuccess(t.data)
            }

            override fun onFailed(code: Int, message: String?) {
                // The super call runs before the caller's callback, and doOnFailed gets neither
                // the code nor the message.
                super.onFailed(code, message)
                doOnFailed()
            }

        })
    }

    /**
     * The LAN path yields a single VoiceSettingFromPrinterBean rather than the cloud path's list.
     */
    fun requestLanVoiceSettings(ipAddress:String,doOnSuccess: (t: VoiceSettingFromPrinterBean) -> Unit, doOnFailed: () -> Unit){
        model.getVoiceLanSettings(ipAddress).subscribe(object:BaseFlowableSubscriber<VoiceSettingFromPrinterBean>(){
            override fun onSuccess(t: ResultBean<VoiceSettingFromPrinterBean>) {
                doOnSuccess(t.data)
            }

            override fun onFailed(code: Int, message: String?) {
                super.onFailed(code, message)
                doOnFailed()
            }

        })
    }

    /**
     * Pushes one bean to the printer at ipAddress, and doOnSuccess receives the bean that comes
     * back.
     */
    fun requestSetLanVoiceSettings(ipAddress:String, voiceSettingFromPrinter: VoiceSettingFromPrinterBean, doOnSuccess: (t: VoiceSettingFromPrinterBean) -> Unit, doOnFailed: () -> Unit){
        model.setVoiceLanSettings(ipAddress, voiceSettingFromPrinter).subscribe(object:BaseFlowableSubscriber<VoiceSettingFromPrinterBean>(){
            override fun onSuccess(t: ResultBean<VoiceSettingFromPrinterBean>) {
                doOnSuccess(t.data)
            }

            override fun onFailed(code: Int, message: String?) {
                super.onFailed(code, message)
                doOnFailed()
            }

        })
    }
}
