/*
 * Adds a new fax contact or edits an existing one, storing it in the local fax database. The
 * caller passes a FaxHistory as JSON in the "beans" extra. If it parses to a record, the form is
 * prefilled and the screen runs in edit mode; otherwise it is a blank add form. Saving reads the
 * trimmed fields and, on the IO dispatcher, rejects a phone number already used by another record.
 * It then updates or inserts the record, re-reads it by phone, and returns its id as the "check"
 * extra with RESULT_OK before finishing.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.contact

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityAddcontactBinding
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import db.FaxHistory
import db.PtDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.IntentUtils
import utils.KeyboardUtils
import utils.ResourceUtils

class ContactAddActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityAddcontactBinding>() {

    companion object {

        /**
         * Builds the same intent as intent() and hands it to IntentUtils, so there is no way to
         * get the "check" result back through this path.
         */
        fun forward(context: Context?, phoneJson: String = ""): Unit =
            IntentUtils.launchActivityByAction(context, intent(context, phoneJson))

        /**
         * A caller that starts this intent for a result receives the saved record's id under
         * "check"; phoneJson is passed through as is and parsed later in initView.
         */
        fun intent(context: Context?, phoneJson: String = ""): Intent =
            Intent(context, ContactAddActivity::class.java).apply { putExtra("beans", phoneJson) }
    }

    /**
     * The record being edited, or null in add mode; the save handler uses it both to choose update
     * or insert and to allow an unchanged number in the duplicate check.
     */
    private var mBean: FaxHistory? = null

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityAddcontactBinding {
        return ActivityAddcontactBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    /**
     * On every touch-down, the focused view and event go to KeyboardUtils to decide whether the
     * soft keyboard should close; the event is still passed on to super, so taps behave normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (KeyboardUtils.isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.forceSetSoftInputKeyBoard(v, false, true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val json = intent.getStringExtra("beans")
        try {
            mBean = GsonUtils.fromJson(json, FaxHistory::class.java)
            binding.etNumberValue.setText(mBean?.faxPhone)
            binding.etNameValue.setText(mBean?.faxName)
            binding.etCompanyValue.setText(mBean?.faxCompany)
            binding.etAddressValue.setText(mBean?.faxAddress)

            // These lines run even when parsing gives null, so the null branch below must come
            // after them to disable the button again.
            binding.btnAdd.isEnabled = true
            binding.btnAdd.setTextColor(ResourceUtils.getColor(id = R.color.white))
        } catch (e: Exception) {
            mBean = null
            PtLogUtils.i(TAG, "initView: 传真详情页面解析出错，原因为 = ${e.message}")
        }
        if (mBean == null) {
            binding.includeTitle.titleName.setText(R.string.PT_AddContact_Btn)
            binding.btnAdd.isEnabled = false
            binding.btnAdd.setTextColor(ResourceUtils.getColor(id = R.color.forbidden_text_color))
        } else {
            binding.includeTitle.titleName.setText(R.string.pt_fax_contact_edit_title)
        }
        // Builds the number label as a red asterisk, the bold field name, a space and the hint in
        // the secondary colour; each append styles only the text it adds.
        binding.tvNumberTitle.run {
            text = SpannableStringBuilder().run {
                //红色星号
                append("*", ForegroundColorSpan(ResourceUtils.getColor(id = R.color.red_fc3b3b)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                //加粗文字
                append(
                    getString(R.string.PT_PrinterOption_FaxNumber),
                    StyleSpan(Typeface.BOLD),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append(" ")
                //次要颜色文字
                append(
                    getString(R.string.pt_fax_required_input),
                    ForegroundColorSpan(ResourceUtils.getColor(id = R.color.secondary_text_color)),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Freezes the builder into an immutable copy that becomes the label text.
                SpannedString(this)
            }
        }
    }

    /**
     * Left empty; all setup happens in initView.
     */
    override fun initData() {

    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.btnAdd.clickThrottleFirst {
            // Trimming makes a whitespace-only entry such as "  " count as empty, so it is
            // rejected with the toast.
            val faxNum = binding.etNumberValue.text.toString().trim()
            if (faxNum.isEmpty()){
                //号码必填，为空时提示输入传真号码
                toastShort(R.string.PT_Fax_InputFaxNumber)
                return@clickThrottleFirst
            }
            // All field values are read here on the main thread, before the coroutine moves to IO,
            // so no view is touched off the main thread.
            val faxName = binding.etNameValue.text.toString().trim()
            val faxCompany = binding.etCompanyValue.text.toString().trim()
            val faxAddress = binding.etAddressValue.text.toString().trim()
            // Launched in lifecycleScope, so the save is cancelled if the activity is destroyed.
            lifecycleScope.launch {
                showLoadingDialog("")
                withContext(Dispatchers.IO) {
                    val local = FaxHistory()
                    local.faxPhone = faxNum
                    local.faxName = faxName
                    local.faxCompany = faxCompany
                    local.faxAddress = faxAddress
                    local.updateTime = System.currentTimeMillis()
                    val dao = PtDatabase.getInstance().faxDao()
                    //检测号码有没有重复，如果重复，提示
                    val checkNumHistory = dao.getHistoryByPhone(local.faxPhone)
                    if (checkNumHistory != null) {
                        // Blocks the save when the match is a different record. When editing 123
                        // without changing it, the match is the record itself, so 123 == 123 and
                        // the save goes on. Changing it to an existing 456 is blocked. In add mode
                        // mBean is null, so any match is blocked.
                        if (mBean?.faxPhone != checkNumHistory.faxPhone) {// 编辑时候不提示、并且号码不能和其他的重复
                            withContext(Dispatchers.Main) {
                                toastShort(R.string.PT_FaxNumExists_Tips)
                            }
                            hideLoadingDialog(true)
                            // Leaves only the IO block; the coroutine then ends without saving,
                            // and the activity stays open.
                            return@withContext
                        }
                    }
                    if (mBean != null) {
                        // Reuses the edited record's id so update overwrites that row, including
                        // the fresh updateTime.
                        local.id = mBean?.id ?: -1
                        dao.update(local)
                    } else {
                        dao.insert(local)
                    }
                    // Re-reads the row by phone to get its id, because the result of insert is not
                    // used.
                    val insertNumHistory = dao.getHistoryByPhone(local.faxPhone)
                    withContext(Dispatchers.Main) {
                        hideLoadingDialog(false)
                        val intent = Intent()
                        intent.putExtra(
                            "check",
                            insertNumHistory.id
                        )
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                }
            }
        }
        binding.etNumberValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Applies the same trimmed-empty rule as the click handler, so the button's enabled
            // state and colour follow the number field as the user types.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isEmpty()) {
                    binding.btnAdd.isEnabled = false
                    binding.btnAdd.setTextColor(ResourceUtils.getColor(id = R.color.forbidden_text_color))
                } else {
                    binding.btnAdd.isEnabled = true
                    binding.btnAdd.setTextColor(ResourceUtils.getColor(id = R.color.white))
                }
            }

        })
    }


}
