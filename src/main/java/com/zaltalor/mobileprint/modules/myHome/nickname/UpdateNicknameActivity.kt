/*
 * Screen for editing the user's nickname. It prefills the field from GlobalSource and uses the
 * title bar's text as a save button that asks the presenter to update, but only when the text has
 * changed. The presenter reports success through onUpdateNickname, which returns RESULT_OK and
 * closes the screen.
 */
package com.zaltalor.mobileprint.modules.myHome.nickname

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.example.model_common.GlobalSource
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityUpdateNicknameBinding

class UpdateNicknameActivity :
    AppBaseActivity<IUpdateNicknameView, UpdateNicknamePresenter, ActivityUpdateNicknameBinding>(),
    IUpdateNicknameView {
    /**
     * Last known nickname; a save tap compares the field against it.
     */
    var mNickname: String = ""


    override fun getIntentExtras(intent: Intent?) {
    }

    override fun createPresenter(): UpdateNicknamePresenter {
        return UpdateNicknamePresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityUpdateNicknameBinding {
        return ActivityUpdateNicknameBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Pushes the title bar below the top inset by the base class's padding value.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.input_nickname))
        binding.includeTitle.text.text = getString(R.string.PT_Save_Btn)
        binding.includeTitle.text.setTextColor(getColor(R.color.color_3))
        // Empty when no user info is loaded.
        mNickname = GlobalSource.userInfo?.nickname.orEmpty()
        binding.etNickName.setText(mNickname)
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.includeTitle.text.setOnClickListener {
            binding.etNickName.text.toString().let {
                // An unchanged name does nothing: no request, no loading dialog, no result.
                if(mNickname!=it){
                    mPresenter.updateNickname(it)
                }
            }

        }
    }

    override fun initData() {
    }

    override fun onUpdateNickname(nickname: String) {
        mNickname=nickname
        // The result carries no extras, only RESULT_OK.
        setResult(RESULT_OK, Intent())
        finish()
    }
}
