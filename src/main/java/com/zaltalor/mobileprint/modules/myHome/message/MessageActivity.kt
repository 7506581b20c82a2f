/*
 * Screen that hosts a MessageFragment, chosen by intent extras, and controls a title-bar end menu
 * that tells that fragment to mark everything read. getIntentExtras fills the title, page type and
 * message type. initView then records the page visit, sets the title and adds the fragment.
 * setUpActionTitle is where the end menu gets its label, colour, enabled state and click handler.
 * The click handler reaches the fragment through mMessageFragment.
 */
package com.zaltalor.mobileprint.modules.myHome.message

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import evsazo.BuryingPointBusiness
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityMessageBinding
import com.zaltalor.mobileprint.modules.myHome.message.presenter.MessagePresenter
import com.zaltalor.mobileprint.modules.myHome.message.view.IMessageView
import persistent.AppPersistent

class MessageActivity :
    AppBaseActivity<IMessageView, MessagePresenter, ActivityMessageBinding>(),
    IMessageView {


    /**
     * initView reads these lateinit fields, so getIntentExtras has to run before it or the first
     * read throws.
     */
    private lateinit var mTitle: String
    private lateinit var mPageTye: String
    private lateinit var mMessageType: String
    private var mMessageFragment: MessageFragment? = null

    override fun createPresenter(): MessagePresenter {
        return MessagePresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityMessageBinding {
        return ActivityMessageBinding.inflate(layoutInflater)
    }

    override fun getNavigationBarColorRes(): Int {
        return R.color.main_bg
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }


    override fun initView(savedInstanceState: Bundle?) {
        // The flag is cleared after it is read, so only one visit counts as coming from MAIN;
        // every other open passes USER_CENTER.
        if (AppPersistent.isFromMainPage) {
            AppPersistent.isFromMainPage = false
            BuryingPointBusiness.commonPageVisit(
                "MESSAGE_CENTER",
                "MAIN"
            )
        } else {
            BuryingPointBusiness.commonPageVisit(
                "MESSAGE_CENTER",
                "USER_CENTER"
            )
        }

        initTitle(mTitle)
        initMessageFragment()
    }

    override fun setUpActionTitle(title: String, enable: Boolean) {
        // Explicitly selects IMessageView's implementation of this method rather than the base
        // activity's.
        super<IMessageView>.setUpActionTitle(title, enable)
        showEndMenu()
        // For example, enable = false shows the menu disabled in color_C1C9D2; the click handler
        // below is attached either way.
        val color = if (enable) {
            enableEndMenu()
            R.color.color_6
        } else {
            disableEndMenu()
            R.color.color_C1C9D2
        }
        setEndMenuName(title, color) {
            // Does nothing if the fragment has not been created yet.
            mMessageFragment?.readAllMessage()
        }
    }

    fun hideActionTitle() {
        hideEndMenu()
    }

    private fun initMessageFragment() {
        // Kept in a field so the end-menu handler can call the fragment later.
        mMessageFragment = MessageFragment.newInstance(mPageTye, mMessageType)
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        mMessageFragment?.let {
            transaction.add(R.id.fl_message_layout, it)
            transaction.commit()
        }
    }

    override fun initData() {

    }

    override fun getIntentExtras(intent: Intent?) {
        // A missing title becomes an empty string, a missing page type becomes messageGroup, and a
        // missing message type becomes an empty string.
        mTitle = intent?.getStringExtra("actionBarTitle") ?: ""
        mPageTye = intent?.getStringExtra("pageType") ?: "messageGroup"
        mMessageType = intent?.getStringExtra("messageType") ?: ""
    }
}
