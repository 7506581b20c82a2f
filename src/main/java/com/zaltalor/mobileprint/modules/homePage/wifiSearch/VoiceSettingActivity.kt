/*
 * Shows and edits a printer's voice prompt switches, reading and writing them either over the
 * local network by printer IP or through a remote API by pid and serial number. initView builds
 * mSwitchControlArrayList, an ordered list of nine switches: the master switch, the dialog switch,
 * the voice-over switch, then six sub-switches. The "since id" helpers act on every entry after a
 * given position. Each tap flips the switch, applies local cascade rules, then sends a full
 * snapshot, preferring LAN when both flags are set. On a failed send the last confirmed state is
 * reapplied. initData and the retry button pick the load path from the flags that getIntentExtras
 * sets.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.LanVoiceSettingBean
import com.zaltalor.cloud.api.bean.VoiceSettingBean
import com.zaltalor.cloud.api.bean.VoiceSettingFromPrinterBean
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ActivityVoiceSettingBinding
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.presenter.VoiceSettingPresenter
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.view.IVoiceSettingView
import com.zaltalor.mobileprint.widget.MyCustomItemView
import dialog.CustomDialog
import dialog.DialogType
import lld.BonjourUtils
import mvp.CommonAppBaseActivity

class VoiceSettingActivity :
    CommonAppBaseActivity<IVoiceSettingView, VoiceSettingPresenter, ActivityVoiceSettingBinding>(),
    IVoiceSettingView, MyCustomItemView.OnChildListener {

    /**
     * Keys sent to the remote API with each switch state; the six sub-switches use SETTING_PREFIX
     * plus 4 to 9, built in initView.
     */
    companion object {
        const val SETTING_PREFIX = "AUDIBLE_SWITCH_"
        const val SETTING_TOTAL = "AUDIBLE_SWITCH_1"
        const val SETTING_DIALOG = "AUDIBLE_SWITCH_2"
        const val SETTING_VOICE_OVER = "AUDIBLE_SWITCH_3"
        const val SETTING_ID_COPY = "AUDIBLE_SWITCH_4"
        const val SETTING_COPY_DONE = "AUDIBLE_SWITCH_5"
    }

    /**
     * Ordered (view id, remote key) pairs. The list index is the LAN position (0..8) and also the
     * hierarchy the cascade helpers walk, so reordering the adds in initView changes both.
     */
    private val mSwitchControlArrayList: MutableList<Pair<Int, String>> = mutableListOf()

    private var mSn: String = ""
    private var mPid: String = ""

    /**
     * Set from intent extras. Wherever both flags are true, the LAN path is checked first and
     * wins.
     */
    private var mIsRemoteOnLine: Boolean = false
    private var mIsLanOnLine: Boolean = false

    /**
     * Last remote state the server confirmed, reapplied when an update fails. It is empty until
     * the first successful load or update, so a rollback before that only reruns the
     * enable/disable pass.
     */
    private var mLastSuccessSettings: MutableList<VoiceSettingBean> = mutableListOf()
    /**
     * Last state the printer returned over LAN. Read only after
     * isLastLanSuccessSettingsInitialized confirms it was assigned.
     */
    private lateinit var mLastLanSuccessSettings: VoiceSettingFromPrinterBean

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityVoiceSettingBinding =
        ActivityVoiceSettingBinding.inflate(layoutInflater)

    private fun initTitle() {
        binding.includeTitle.titleName.text = getText(R.string.voice_settings)
        binding.includeTitle.back.setOnClickListener { this@VoiceSettingActivity.finish() }
    }

    override fun createPresenter(): VoiceSettingPresenter =
        VoiceSettingPresenter(this@VoiceSettingActivity)

    /**
     * Ids passed here come from mSwitchControlArrayList or binding, so the lookup is expected to
     * find a view.
     */
    private fun isSettingSwitchVisible(settingsSwitchId: Int): Boolean {
        val switchView = this.findViewById<View>(settingsSwitchId)
        return switchView.visibility == View.VISIBLE
    }

    /**
     * A view that is not a MyCustomItemView counts as closed, which also makes
     * isSettingSwitchClosed true for it.
     */
    private fun isSettingSwitchOpened(settingsSwitchId: Int): Boolean {
        return when (val switchView = this.findViewById<View>(settingsSwitchId)) {
            is MyCustomItemView -> {
                switchView.getRightSwitchStatus()
            }
            else -> {
                false
            }
        }
    }

    private fun isSettingSwitchClosed(settingsSwitchId: Int): Boolean {
        return !isSettingSwitchOpened(settingsSwitchId)
    }

    private fun notHasOpenedSubSettingsSwitch(settingsSwitchId: Int): Boolean {
        return !hasOpenedSubSettingsSwitch(settingsSwitchId)
    }

    /**
     * True if any visible, closed switch sits after the given id in the list. If the id is not in
     * the list, indexOfFirst gives -1 and every entry is checked. Example: for voiceOverAlert
     * (index 2) only indices 3..8 are checked.
     */
    private fun hasClosedSubSettingsSwitch(settingsSwitchId: Int): Boolean {
        val currentPosition = mSwitchControlArrayList.indexOfFirst { (viewID, _) -> viewID == settingsSwitchId }
        return mSwitchControlArrayList.filterIndexed { index, (viewID, _) ->
            index > currentPosition && isSettingSwitchClosed(viewID) && isSettingSwitchVisible(viewID)
        }.isNotEmpty()
    }

    private fun notHasClosedSubSettingsSwitch(settingsSwitchId: Int): Boolean {
        return !hasClosedSubSettingsSwitch(settingsSwitchId)
    }

    /**
     * Same scan as hasClosedSubSettingsSwitch, but looks for a visible, opened switch. For
     * voiceDialog (index 1), an opened voiceOverAlert alone makes this true.
     */
    private fun hasOpenedSubSettingsSwitch(settingsSwitchId: Int): Boolean {
        val currentPosition = mSwitchControlArrayList.indexOfFirst { (viewID, _) -> viewID == settingsSwitchId }
        return mSwitchControlArrayList.filterIndexed { index, (viewID, _) ->
            index > currentPosition && isSettingSwitchOpened(viewID) && isSettingSwitchVisible(viewID)
        }.isNotEmpty()
    }

    /**
     * Turns on every entry after the given id, hidden ones included. Example: from voiceDialog
     * (index 1) this sets indices 2..8, so voiceOverAlert is switched on too. An unknown id starts
     * from index 0.
     */
    private fun openAllSettingsSwitchSinceId(settingsSwitchId: Int) {
        val currentPosition = mSwitchControlArrayList.indexOfFirst { (viewID, _) -> viewID == settingsSwitchId }
        for (index in currentPosition + 1..<mSwitchControlArrayList.size) {
            val (subSettingsSwitch, _) = mSwitchControlArrayList[index]
            setUpSwitchStatus(subSettingsSwitch, true)
        }
    }

    /**
     * Mirror of openAllSettingsSwitchSinceId: switches off every entry after the given id, with
     * the same index range.
     */
    private fun closeAllSettingsSwitchSinceId(settingsSwitchId: Int) {
        val currentPosition = mSwitchControlArrayList.indexOfFirst { (viewID, _) -> viewID == settingsSwitchId }
        for (index in currentPosition + 1..<mSwitchControlArrayList.size) {
            val (subSettingsSwitch, _) = mSwitchControlArrayList[index]
            setUpSwitchStatus(subSettingsSwitch, false)
        }
    }

    /**
     * Changes only whether the entries after the given id can be tapped, never their on/off state.
     */
    private fun enableAllSettingsSwitchSinceId(settingsSwitchId: Int) {
        val currentPosition = mSwitchControlArrayList.indexOfFirst { (viewID, _) -> viewID == settingsSwitchId }
        for (index in currentPosition + 1..<mSwitchControlArrayList.size) {
            val (subSettingsSwitch, _) = mSwitchControlArrayList[index]
            this.enableSwitch(subSettingsSwitch)
        }
    }

    /**
     * Greys out every entry after the given id while keeping its on/off value, so re-enabling
     * later restores the user's choices.
     */
    private fun disableAllSettingsSwitchSinceId(settingsSwitchId: Int) {
        val currentPosition = mSwitchControlArrayList.indexOfFirst { (viewID, _) -> viewID == settingsSwitchId }
        for (index in currentPosition + 1..<mSwitchControlArrayList.size) {
            val (subSettingsSwitch, _) = mSwitchControlArrayList[index]
            this.disableSwitch(subSettingsSwitch)
        }
    }

    /**
     * Runs after changeSwitchStatus has already flipped the tapped switch, so isPositive is the
     * new state. It keeps the hierarchy consistent: the master gates dialog and voice-over, and
     * voice-over gates the six sub-switches.
     */
    private fun updateVoiceSettingsSwitchViewStatus(
        settingsSwitchView: MyCustomItemView,
        settingsType: String
    ) {
        val isPositive = settingsSwitchView.getRightSwitchStatus()
        when (settingsType) {
            // Turning the master on enables the dialog switch. The sub-switches are enabled only
            // if voice-over is on; otherwise just voice-over itself becomes tappable.
            SETTING_TOTAL -> {
                if (isPositive) {
                    val isDialogNegative = this.isSettingSwitchClosed(binding.voiceDialog.id)
                    val isOverNegative = this.isSettingSwitchClosed(binding.voiceOverAlert.id)
                    this.enableSwitch(binding.voiceDialog.id)
                    if (isOverNegative) {
                        this.enableSwitch(binding.voiceOverAlert.id)
                    } else {
                        this.enableAllSettingsSwitchSinceId(binding.voiceDialog.id)
                    }

                    // When both children were off, turning the master on forces both on, since the
                    // dialog and voice-over branches turn the master off once both are off.
                    if (isDialogNegative && isOverNegative) {
                        this.setUpSwitchStatus(binding.voiceDialog.id, true)
                        this.setUpSwitchStatus(binding.voiceOverAlert.id, true)
                        this.enableAllSettingsSwitchSinceId(binding.voiceOverAlert.id)
                        if (this.notHasOpenedSubSettingsSwitch(binding.voiceOverAlert.id)) {
                            this.openAllSettingsSwitchSinceId(binding.voiceOverAlert.id)
                        }
                    }

                    // no sub settings are on yet
                    if (isDialogNegative && this.notHasOpenedSubSettingsSwitch(binding.voiceDialog.id)) {
                        // Opens everything after the master, i.e. dialog, voice-over and all six
                        // sub-switches. Example: dialog off, voice-over off and all subs off → all
                        // become on.
                        this.openAllSettingsSwitchSinceId(settingsSwitchView.id)
                    }
                } else {
                    // Turning the master off only disables the children and keeps their values for
                    // the next time it is turned on.
                    this.disableAllSettingsSwitchSinceId(settingsSwitchView.id)
                }
            }
            SETTING_DIALOG -> {
                // Turning the dialog switch on needs no cascade. Once both dialog and voice-over
                // are off, nothing can sound, so the master is turned off and everything below is
                // disabled.
                if (this.isSettingSwitchClosed(settingsSwitchView.id)
                    && this.isSettingSwitchClosed(binding.voiceOverAlert.id)
                ) {
                    this.disableAllSettingsSwitchSinceId(binding.voiceMainSwitch.id)
                    this.setUpSwitchStatus(binding.voiceMainSwitch.id, false)
                }
            }
            SETTING_VOICE_OVER -> {
                if (isPositive) {
                    // Turning voice-over on with no sub-switch on opens them all, so at least one
                    // sub-setting is active. Existing partial choices are kept.
                    if (this.notHasOpenedSubSettingsSwitch(settingsSwitchView.id)) {
                        this.openAllSettingsSwitchSinceId(settingsSwitchView.id)
                    }
                    this.enableAllSettingsSwitchSinceId(settingsSwitchView.id)
                } else {
                    // Subs are cleared only when every visible sub is on. If the user had already
                    // turned some off, those choices stay for when voice-over returns.
                    if (this.notHasClosedSubSettingsSwitch(binding.voiceOverAlert.id)) {
                        this.closeAllSettingsSwitchSinceId(settingsSwitchView.id)
                    }
                    // With dialog already off, voice-over off leaves nothing active, so the master
                    // goes off and everything after it is disabled.
                    if (this.isSettingSwitchClosed(binding.voiceDialog.id)) {
                        this.setUpSwitchStatus(binding.voiceMainSwitch.id, false)
                        this.disableAllSettingsSwitchSinceId(binding.voiceMainSwitch.id)
                    }
                    // The sub-switches are always greyed while voice-over is off.
                    this.disableAllSettingsSwitchSinceId(settingsSwitchView.id)
                }
            }
            else -> {
                // Branch for the six sub-switches: when the last visible one is turned off,
                // voice-over has nothing left to announce and is switched off with its subs
                // disabled. If dialog is also off, the master goes off and all is disabled.
                if (this.isSettingSwitchClosed(settingsSwitchView.id)
                    && this.notHasOpenedSubSettingsSwitch(binding.voiceOverAlert.id)
                ) {
                    this.setUpSwitchStatus(binding.voiceOverAlert.id, false)
                    this.disableAllSettingsSwitchSinceId(binding.voiceOverAlert.id)
                    if (this.isSettingSwitchClosed(binding.voiceDialog.id)) {
                        this.setUpSwitchStatus(binding.voiceDialog.id, false)
                        this.setUpSwitchStatus(binding.voiceMainSwitch.id, false)
                        this.disableAllSettingsSwitchSinceId(binding.voiceMainSwitch.id)
                    }
                }
            }
        }
    }

    /**
     * One-button tip dialog showing the voice-off hint. It is opened from onContentClick on the
     * master row.
     */
    private fun showVoiceOffWarningDialog() {
        CustomDialog.Builder(this, DialogType.COMMON_ONE_BUTTON_TIP_STYLE, R.style.custom_dialog_style).apply {
            setMessage(getString(R.string.voice_off_hint))
        }.show()
    }

    /**
     * The local cascade is applied before sending. When the printer is offline only a toast is
     * shown, and the switches keep the new local state with no rollback.
     */
    private fun handleVoiceSettingsStatus(
        settingsSwitchView: MyCustomItemView,
        settingsType: String
    ) {
        updateVoiceSettingsSwitchViewStatus(settingsSwitchView, settingsType)

        when {
            mIsLanOnLine ->{
                this.syncLanVoiceSettingsStatus()
            }
            mIsRemoteOnLine -> {
                this.syncVoiceSettingsStatus()
            }
            else -> {
                getString(R.string.printer_offline_and_inoperable).toastShort()
            }
        }
    }

    /**
     * Uses whole-second integer division: 20999 ms gives 20, not over time; 21000 ms gives 21,
     * over time. It only selects which failure toast is shown.
     */
    private fun isSettingOverTime(startSettingTime: Long): Boolean {
        val nowSetting = System.currentTimeMillis()
        val deltaSetting = nowSetting - startSettingTime
        return (deltaSetting / 1000) > 20L
    }

    /**
     * Builds one entry per list position, using the index as its id. A hidden switch is reported
     * as on, so hidden settings are never turned off by this screen.
     */
    private fun syncLanVoiceSettingsStatus() {
        val settings = mutableListOf<LanVoiceSettingBean>()
        mSwitchControlArrayList.forEachIndexed { pos, (viewID, _) ->
            when (val switchView = this.findViewById<View>(viewID)) {
                is MyCustomItemView -> {
                    val isOpen = if (switchView.visibility == View.VISIBLE) switchView.getRightSwitchStatus() else true
                    settings.add(
                        LanVoiceSettingBean(
                            pos.toString(),
                            LanVoiceSettingBean.settingValue(isOpen)
                        )
                    )
                }
                else -> {

                }
            }
        }

        // Reads exactly nine entries, which matches the nine views added in initView. It relies on
        // every listed view being a MyCustomItemView; a skipped view would shorten settings and
        // the indexing would throw.
        val voiceSetting = VoiceSettingFromPrinterBean(
            settings[0].enable,
            settings[1].enable,
            settings[2].enable,
            settings[3].enable,
            settings[4].enable,
            settings[5].enable,
            settings[6].enable,
            settings[7].enable,
            settings[8].enable,
        )
        val startSettingTime = System.currentTimeMillis()
        // Without a discovered device nothing is sent and no message is shown.
        if (BonjourUtils.getInstance().isHasDevice()) {
            // Shown only when a request is sent, since only its answer hides it.
            this.showSettingSettingDialog()
            val onDevice = BonjourUtils.getInstance().onLineDevice
            mPresenter.requestSetLanVoiceSettings(
                onDevice.printIp,
                voiceSetting,
                {
                    this@VoiceSettingActivity.hideSettingSettingDialog()
                    // Only the printer's reply is stored; the switches are not redrawn on success.
                    mLastLanSuccessSettings = it
                },
                {
                    this@VoiceSettingActivity.hideSettingSettingDialog()
                    // On failure the switches return to the last confirmed LAN state, if one
                    // exists. Otherwise the user's unconfirmed change stays visible.
                    if (isLastLanSuccessSettingsInitialized()) {
                        this@VoiceSettingActivity.setUpSwitchLanStatus(mLastLanSuccessSettings)
                    }
                    if (this@VoiceSettingActivity.isSettingOverTime(startSettingTime)) {
                        getString(R.string.voice_setting_overtime).toastShort()
                    } else {
                        getString(R.string.voice_setting_failed).toastShort()
                    }
                }
            )
        }
    }

    /**
     * Returns silently when no device is discovered. Unlike the LAN path, entries are identified
     * by the remote key, not the list index.
     */
    private fun syncVoiceSettingsStatus() {
        if (!BonjourUtils.getInstance().isHasDevice()) {
            return
        }
        val settings = mutableListOf<VoiceSettingBean>()
        mSwitchControlArrayList.forEach { (viewID, key) ->
            when (val switchView = this.findViewById<View>(viewID)) {
                is MyCustomItemView -> {
                    // Hidden switches are sent as on, the same rule as syncLanVoiceSettingsStatus.
                    val isOpen = if (switchView.visibility == View.VISIBLE) switchView.getRightSwitchStatus() else true
                    settings.add(
                        VoiceSettingBean(
                            key,
                            VoiceSettingBean.settingValue(isOpen)
                        )
                    )
                }
                else -> {}
            }
        }
        val onDevice = BonjourUtils.getInstance().onLineDevice
        // printerSN is preferred; the serial number from the device's static status is the
        // fallback when it is empty.
        var sn: String = onDevice.printerSN
        if (sn.isEmpty()) {
            sn = onDevice.statusStatic.serialNumber
        }
        val pid = onDevice.pidptValue
        this.showSettingSettingDialog()
        val startSettingTime = System.currentTimeMillis()
        mPresenter.requestUpdateApiVoiceSettings(
            pid,
            sn,
            settings,
            {
                this@VoiceSettingActivity.hideSettingSettingDialog()
                // The stored list is replaced, not appended to, so it always mirrors the latest
                // server reply.
                if (mLastSuccessSettings.isNotEmpty()) {
                    mLastSuccessSettings.clear()
                }
                mLastSuccessSettings.addAll(it)
            },
            {
                this@VoiceSettingActivity.hideSettingSettingDialog()
                // Rolls every switch back to the last confirmed remote state and reruns the
                // enable/disable pass inside setUpSwitchStatus.
                this@VoiceSettingActivity.setUpSwitchStatus(mLastSuccessSettings)
                if (this@VoiceSettingActivity.isSettingOverTime(startSettingTime)) {
                    getString(R.string.voice_setting_overtime).toastShort()
                } else {
                    getString(R.string.voice_setting_failed).toastShort()
                }
            }
        )
    }

    /**
     * Pads the title bar by the base class's top padding value, applied on top of the base layout
     * setup.
     */
    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(
            0,
            getTitleBarLayoutPaddingTop(),
            0,
            0
        )
    }

    /**
     * Order of the adds below defines the hierarchy and the LAN positions: master 0, dialog 1,
     * voice-over 2, sub-switches 3..8.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitle()
        binding.voiceMainSwitch.setOnChildClickListener(this@VoiceSettingActivity)
        binding.voiceDialog.setOnChildClickListener(this@VoiceSettingActivity)
        binding.voiceOverAlert.setOnChildClickListener(this@VoiceSettingActivity)
        binding.voiceMainSwitch1.setOnChildClickListener(this@VoiceSettingActivity)
        binding.voiceMainSwitch2.setOnChildClickListener(this@VoiceSettingActivity)
        binding.voiceMainSwitch3.setOnChildClickListener(this@VoiceSettingActivity)
        binding.voiceMainSwitch4.setOnChildClickListener(this@VoiceSettingActivity)
        binding.voiceMainSwitch5.setOnChildClickListener(this@VoiceSettingActivity)
        binding.voiceMainSwitch6.setOnChildClickListener(this@VoiceSettingActivity)

        mSwitchControlArrayList.add(binding.voiceMainSwitch.id to SETTING_TOTAL)
        mSwitchControlArrayList.add(binding.voiceDialog.id to SETTING_DIALOG)
        mSwitchControlArrayList.add(binding.voiceOverAlert.id to SETTING_VOICE_OVER)
        // Sub-switch keys run from prefix plus 4 up to prefix plus 9. Example: voiceMainSwitch3
        // maps to AUDIBLE_SWITCH_6.
        mSwitchControlArrayList.add(binding.voiceMainSwitch1.id to "${SETTING_PREFIX}4")
        mSwitchControlArrayList.add(binding.voiceMainSwitch2.id to "${SETTING_PREFIX}5")
        mSwitchControlArrayList.add(binding.voiceMainSwitch3.id to "${SETTING_PREFIX}6")
        mSwitchControlArrayList.add(binding.voiceMainSwitch4.id to "${SETTING_PREFIX}7")
        mSwitchControlArrayList.add(binding.voiceMainSwitch5.id to "${SETTING_PREFIX}8")
        mSwitchControlArrayList.add(binding.voiceMainSwitch6.id to "${SETTING_PREFIX}9")
    }

    /**
     * Views that are not MyCustomItemView are ignored without error; the same holds for
     * disableSwitch and setUpSwitchStatus.
     */
    private fun enableSwitch(viewId: Int) {
        when (val switchView = this.findViewById<View>(viewId)) {
            is MyCustomItemView -> {
                switchView.enableSwitch()
            }
            else -> {

            }
        }
    }

    private fun disableSwitch(viewId: Int) {
        when (val mainSwitch = this.findViewById<View>(viewId)) {
            is MyCustomItemView -> {
                mainSwitch.disableSwitch()
            }
            else -> {

            }
        }
    }

    private fun setUpSwitchStatus(viewId: Int, status: Boolean) {
        when (val switchView = this.findViewById<View>(viewId)) {
            is MyCustomItemView -> {
                switchView.setRightSwitchStatus(status)
            }
            else -> {}
        }
    }

    /**
     * Applies a remote settings list by matching each bean's key in mSwitchControlArrayList.
     * Unknown keys are ignored, and with duplicate keys the later bean wins. It then derives
     * enabled states only from the master and voice-over values.
     */
    private fun setUpSwitchStatus(voiceSettingList: List<VoiceSettingBean>) {
        voiceSettingList.forEach {
            val settingsSwitchList =
                mSwitchControlArrayList.filter { (_, switchKeyName) ->
                    switchKeyName == it.key
                }
            if (settingsSwitchList.isNotEmpty()) {
                val (viewId, _) = settingsSwitchList.first()
                when (it.key) {
                    SETTING_TOTAL -> {
                        binding.voiceMainSwitch.setRightSwitchStatus(it.isOn())
                    }
                    SETTING_DIALOG -> {
                        binding.voiceDialog.setRightSwitchStatus(it.isOn())
                    }
                    SETTING_VOICE_OVER -> {
                        binding.voiceOverAlert.setRightSwitchStatus(it.isOn())
                    }
                    else -> {
                        this.setUpSwitchStatus(viewId, it.isOn())
                    }
                }
            }
        }
        val isTotalOpen = this.isSettingSwitchOpened(binding.voiceMainSwitch.id)
        val isOpenedOver = this.isSettingSwitchOpened(binding.voiceOverAlert.id)
        // Master on with voice-over on enables all. Master on with voice-over off enables dialog
        // and voice-over but greys the subs. Master off greys everything below it.
        if (isTotalOpen) {
            if (isOpenedOver) {
                this.enableAllSettingsSwitchSinceId(binding.voiceMainSwitch.id)
            } else {
                this.enableSwitch(binding.voiceDialog.id)
                this.enableSwitch(binding.voiceOverAlert.id)
                this.disableAllSettingsSwitchSinceId(binding.voiceOverAlert.id)
            }
        } else {
            this.disableAllSettingsSwitchSinceId(binding.voiceMainSwitch.id)
        }

    }

    /**
     * Guards access to the lateinit field, which is unset until the first LAN load or update
     * succeeds.
     */
    private fun isLastLanSuccessSettingsInitialized(): Boolean {
        return ::mLastLanSuccessSettings.isInitialized
    }

    /**
     * Same structure as the remote version, but reads named fields of the printer bean instead of
     * keys. The enable/disable pass runs before the sub values are set, which is fine because it
     * only touches enabled state.
     */
    private fun setUpSwitchLanStatus(voiceSetting: VoiceSettingFromPrinterBean) {
        // 总
        binding.voiceMainSwitch.setRightSwitchStatus(voiceSetting.isOn(voiceSetting.all))
        val isTotalOpen = this.isSettingSwitchOpened(binding.voiceMainSwitch.id)

        // 语音提示
        binding.voiceDialog.setRightSwitchStatus(voiceSetting.isOn(voiceSetting.voiceDialog))

        // 语音解说
        binding.voiceOverAlert.setRightSwitchStatus(voiceSetting.isOn(voiceSetting.voiceOver))
        val isOverOpen = this.isSettingSwitchOpened(binding.voiceOverAlert.id)

        if (isTotalOpen) {
            if (isOverOpen) {
                this.enableAllSettingsSwitchSinceId(binding.voiceMainSwitch.id)
            } else {
                this.enableSwitch(binding.voiceDialog.id)
                this.enableSwitch(binding.voiceOverAlert.id)
                this.disableAllSettingsSwitchSinceId(binding.voiceOverAlert.id)
            }
        } else {
            this.disableAllSettingsSwitchSinceId(binding.voiceMainSwitch.id)
        }

        binding.voiceMainSwitch1.setRightSwitchStatus(voiceSetting.isOn(voiceSetting.voiceSetting1))
        binding.voiceMainSwitch2.setRightSwitchStatus(voiceSetting.isOn(voiceSetting.voiceSetting2))
        binding.voiceMainSwitch3.setRightSwitchStatus(voiceSetting.isOn(voiceSetting.voiceSetting3))
        binding.voiceMainSwitch4.setRightSwitchStatus(voiceSetting.isOn(voiceSetting.voiceSetting4))
        binding.voiceMainSwitch5.setRightSwitchStatus(voiceSetting.isOn(voiceSetting.voiceSetting5))
        binding.voiceMainSwitch6.setRightSwitchStatus(voiceSetting.isOn(voiceSetting.voiceSetting6))
    }

    /**
     * Shows the loading view, then requests by pid and serial number. Without a discovered device
     * no request is made and the view stays in its loading state.
     */
    private fun loadRemoteVoiceSettings() {
        this.showSettingsLoadingView()

        if (BonjourUtils.getInstance().isHasDevice()) {
            val onDevice = BonjourUtils.getInstance().onLineDevice
            var sn: String = onDevice.printerSN
            if (sn.isEmpty()) {
                sn = onDevice.statusStatic.serialNumber
            }
            val pid = onDevice.pidptValue
            mPresenter.requestApiVoiceSettings(
                pid,
                sn,
                {
                    // Content is shown, switches are applied, and the reply becomes the rollback
                    // baseline for later failed updates.
                    this@VoiceSettingActivity.showSettingsContentView()
                    this@VoiceSettingActivity.setUpSwitchStatus(it)
                    if (mLastSuccessSettings.isNotEmpty()) {
                        mLastSuccessSettings.clear()
                    }
                    mLastSuccessSettings.addAll(it)
                },
                {
                    this@VoiceSettingActivity.showVoiceSettingErrorView()
                }
            )
        }
    }

    /**
     * LAN counterpart of loadRemoteVoiceSettings, keyed by the device's printIp; the reply becomes
     * the LAN rollback baseline.
     */
    private fun loadLanVoiceSettings() {
        this.showSettingsLoadingView()

        if (BonjourUtils.getInstance().isHasDevice()) {
            val onDevice = BonjourUtils.getInstance().onLineDevice
            mPresenter.requestLanVoiceSettings(
                onDevice.printIp,
                {
                    this@VoiceSettingActivity.showSettingsContentView()
                    this@VoiceSettingActivity.setUpSwitchLanStatus(it)
                    this@VoiceSettingActivity.mLastLanSuccessSettings = it
                },
                {
                    this@VoiceSettingActivity.showVoiceSettingErrorView()
                }
            )
        }
    }

    /**
     * Blocking progress dialog shown while an update is in flight. The success and failure
     * callbacks of each sync hide it.
     */
    private fun showSettingSettingDialog() {
        showLoadingDialog(getString(R.string.voice_setting_setting))
    }

    private fun hideSettingSettingDialog() {
        hideLoadingDialog(false)
    }

    /**
     * Exactly one of the error, loading and content views is visible at a time; the three show*
     * methods each set all three.
     */
    private fun showSettingsLoadingView() {
        binding.voiceSettingsError.root.visibility = View.INVISIBLE
        binding.voiceSettingsLoading.root.visibility = View.VISIBLE
        binding.voiceSettingsLayout.visibility = View.INVISIBLE
    }

    private fun showSettingsContentView() {
        binding.voiceSettingsError.root.visibility = View.INVISIBLE
        binding.voiceSettingsLoading.root.visibility = View.INVISIBLE
        binding.voiceSettingsLayout.visibility = View.VISIBLE
    }

    /**
     * The retry button picks the load path in the same order as initData. If neither flag is set
     * it just redisplays this error view, since the flags never change after getIntentExtras.
     */
    private fun showVoiceSettingErrorView() {
        binding.voiceSettingsError.text1.text = getText(R.string.voice_load_failed_tip)
        binding.voiceSettingsError.root.visibility = View.VISIBLE
        binding.voiceSettingsError.tvDo.setOnClickListener {
            when {
                mIsLanOnLine -> {
                    this@VoiceSettingActivity.loadLanVoiceSettings()
                }
                mIsRemoteOnLine -> {
                    this@VoiceSettingActivity.loadRemoteVoiceSettings()
                }
                else -> {
                    this@VoiceSettingActivity.showVoiceSettingErrorView()
                }
            }
        }
        binding.voiceSettingsLoading.root.visibility = View.INVISIBLE
        binding.voiceSettingsLayout.visibility = View.INVISIBLE
    }

    /**
     * LAN is preferred over remote. With neither online the error view is shown and no request is
     * made.
     */
    override fun initData() {
        when {
            mIsLanOnLine -> {
                this.loadLanVoiceSettings()
            }
            mIsRemoteOnLine -> {
                this.loadRemoteVoiceSettings()
            }
            else -> {
                this.showVoiceSettingErrorView()
            }
        }
    }

    /**
     * Extra keys differ in capitalisation ("Online" vs "OnLine"), so callers must use them
     * exactly; a missing extra or intent means false.
     */
    override fun getIntentExtras(intent: Intent?) {
        mIsLanOnLine = intent?.getBooleanExtra("isLanOnline", false) ?: false
        mIsRemoteOnLine = intent?.getBooleanExtra("isRemoteOnLine", false) ?: false
    }

    /**
     * The tapped content view sits three levels below its MyCustomItemView row. Only the master
     * row reacts, by showing the voice-off warning.
     */
    override fun onContentClick(view: View?) {
        when (val parent = view?.parent?.parent?.parent) {
            is MyCustomItemView -> {
                if (parent.id == binding.voiceMainSwitch.id) {
                    this.showVoiceOffWarningDialog()
                }
            }
            else -> {}
        }
    }

    /**
     * Flips the on/off value only; callers run the cascade afterwards, which is why the cascade
     * reads the new state.
     */
    private fun changeSwitchStatus(settingsSwitchId: Int) {
        when (val switchView = this.findViewById<View>(settingsSwitchId)) {
            is MyCustomItemView -> {
                switchView.setRightSwitchStatus(!switchView.getRightSwitchStatus())
            }
            else -> {

            }
        }
    }

    /**
     * The switch view sits two levels below its row. The row is flipped first, then dispatched by
     * id; a sub-switch looks up its key in mSwitchControlArrayList, e.g. voiceMainSwitch1 gives
     * AUDIBLE_SWITCH_4.
     */
    override fun onSwitchClick(view: View?) {
        PtLogUtils.d(TAG, view?.id.toString())
        when (val itemView = view?.parent?.parent) {
            is MyCustomItemView -> {
                this.changeSwitchStatus(itemView.id)
                when (itemView.id) {
                    R.id.voice_main_switch -> {
                        this@VoiceSettingActivity.handleVoiceSettingsStatus(itemView, SETTING_TOTAL)
                    }
                    R.id.voice_dialog -> {
                        this@VoiceSettingActivity.handleVoiceSettingsStatus(itemView, SETTING_DIALOG)
                    }
                    R.id.voice_over_alert -> {
                        this@VoiceSettingActivity.handleVoiceSettingsStatus(itemView, SETTING_VOICE_OVER)
                    }
                    else -> {
                        val list = mSwitchControlArrayList.filter { (viewID, _) ->
                            viewID == itemView.id
                        }
                        if (list.isNotEmpty()) {
                            this@VoiceSettingActivity.handleVoiceSettingsStatus(
                                itemView,
                                list.first().second
                            )
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Clearing the list keeps callbacks that return after destruction from walking stale view ids
     * through the cascade helpers.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSwitchControlArrayList.clear()
    }
}
