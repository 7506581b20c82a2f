/*
 * Shows one fax contact received as JSON and lets the user delete it. forward puts the JSON under
 * the "beans" extra. initView parses it into a FaxHistory, fills four text fields, and wires the
 * delete button. That button removes the record from the fax DAO on the IO dispatcher, then closes
 * the screen on the main thread.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityContactDetailBinding
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import db.FaxHistory
import db.PtDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.IntentUtils
import utils.ResString

/**
 * 传真号码详情页
 */
class ContactDetailActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityContactDetailBinding>() {

    /**
     * Assigned only after a successful parse in initView. The delete handler reads it, so that
     * handler is registered inside the same try block.
     */
    lateinit var mBean: FaxHistory

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityContactDetailBinding {
        return ActivityContactDetailBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

        initTitle(ResString.getString(R.string.PT_ViewContacts_Title))

        // The key must match the one forward writes.
        val phoneJson = intent.getStringExtra("beans")
        try {
            mBean = GsonUtils.fromJson(phoneJson, FaxHistory::class.java)
            binding.etNumberValue.setText(mBean.faxPhone);
            binding.etNameValue.setText(mBean.faxName);
            binding.etCompanyValue.setText(mBean.faxCompany);
            binding.etAddressValue.setText(mBean.faxAddress);

            binding.btnDelete.clickThrottleFirst {
                lifecycleScope.launch {
                    // The database delete runs on the IO dispatcher, off the main thread; finish
                    // is then called on Main, where activity calls belong.
                    withContext(Dispatchers.IO) {
                        val dbManager = PtDatabase.getInstance().faxDao()
                        dbManager.delete(mBean)
                        withContext(Dispatchers.Main) {
                            finish()
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // If parsing or binding throws, only this log line is written: the fields stay empty
            // and the delete button gets no handler.
            PtLogUtils.i(TAG, "initView: 传真详情页面解析出错，原因为 = ${e.message}")
        }
    }

    override fun initData() {

    }

    companion object {
        fun forward(context: Context, phoneJson: String?) {
            val intent = Intent(context, ContactDetailActivity::class.java)
            // phoneJson should be a serialized FaxHistory, because initView parses it back into
            // that class.
            intent.putExtra("beans", phoneJson)
            IntentUtils.launchActivityByAction(context, intent)
        }
    }

}
