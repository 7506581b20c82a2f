/*
 * Shows the signed-in user's nickname and round avatar, and lets the user change either one. The
 * presenter puts a UserInfo into userLiveData, and initData observes it to fill the views. A new
 * avatar comes from the camera or the album, chosen in a bottom popup. Both paths end in
 * ClipImageActivity, and the cropped file's path goes to the presenter for upload. The nickname
 * row opens UpdateNicknameActivity; when that returns OK, the presenter posts the cached user
 * again.
 */
package com.zaltalor.mobileprint.modules.myHome.userinfo

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import bitmapUtils.BitmapUtils
import com.blankj.utilcode.util.SizeUtils
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.cloud.api.bean.UserInfo
import com.zaltalor.lib_avatar_cliper.ClipImageActivity
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityUserInfoBinding
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.mobileprint.modules.myHome.nickname.UpdateNicknameActivity
import com.zaltalor.router.PTRouter
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import sharepresenter.ShareManager

class UserInfoActivity : AppBaseActivity<IUserInfoView, UserInfoPresenter, ActivityUserInfoBinding>(), IUserInfoView {
    /**
     * Absolute path of the file the camera app is told to write to. createImageFile sets it before
     * launch, and the take-photo result reads it back, so it is also kept in saved instance state.
     */
    var currentPhotoPath: String? = null

    override fun createPresenter(): UserInfoPresenter {
        return UserInfoPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityUserInfoBinding {
        return ActivityUserInfoBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, which pushes the title bar content down by
        // getTitleBarLayoutPaddingTop.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        PTRouter.inject(this)
        initTitle(getString(R.string.user_info))
        // Restores the path written in onSaveInstanceState. If the activity was recreated while
        // the camera was open, the take-photo result would otherwise find it null.
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentPhotoPath", currentPhotoPath)
    }

    override fun initData() {
        // getUserInfo posts the value, and LiveData gives its latest value to an observer once it
        // becomes active. So registering the observer after this call still delivers the user.
        mPresenter!!.getUserInfo()
        mPresenter.userLiveData.observe(this) { userInfo: UserInfo? ->
            val nickname = userInfo?.nickname ?: ""
            val avatar = userInfo?.avatar ?: ""
            binding.etNickName.setText(nickname)
            BitmapUtils.loadCircle(
                this,
                binding.ivAvatar,
                avatar,
                SizeUtils.dp2px(1f),
                getColor(R.color.color_E8ECF2),
                R.mipmap.ic_head_picture_default
            )
        }
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.llHeadSculpture.setOnClickListener { v: View? -> setPopupWindow() }
        binding.llNickName.setOnClickListener { v: View? -> startUpdateNicknameActivity() }
    }

    private fun setPopupWindow() {
        val popuContentView = layoutInflater.inflate(R.layout.popuwindow, null)
        // The popup is full width and as tall as its content, and it is shown at the bottom of
        // llUserInfo.
        val mPopupWindow = PopupWindow(
            popuContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //设置背景颜色
        mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.alpha(128)))
        // Focusable plus outside-touchable lets a tap outside or the back key close the popup.
        // Closing it this way also runs the dismiss listener.
        mPopupWindow.isFocusable = true
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.update()
        mPopupWindow.showAtLocation(binding.llUserInfo, Gravity.BOTTOM, 0, 0)

        //修改透明度
        // 设置屏幕透明度
        val window = window
        val lp = window.attributes
        // Dims the whole activity window to half opacity while the popup is open; the dismiss
        // listener sets it back to 1.
        lp.alpha = 0.5f
        window.attributes = lp

        val paizhao = popuContentView.findViewById<TextView>(R.id.paizhao)
        val xiangce = popuContentView.findViewById<TextView>(R.id.xiangce)
        val quxiao = popuContentView.findViewById<TextView>(R.id.PT_Cancel_Btn)
        paizhao.text = getString(R.string.take_photo)
        // 事件监听
        quxiao.setOnClickListener { v: View? -> mPopupWindow.dismiss() }
        paizhao.setOnClickListener {
            // startCamera runs only from the permissionGranted callback. The popup closes at once,
            // without waiting for the permission answer.
            PermissionRequestWrap.requestPermissionForCamera(this@UserInfoActivity, false, true, permissionGranted = { startCamera() })
            mPopupWindow.dismiss()
        }
        xiangce.setOnClickListener {
            startPicture()
            mPopupWindow.dismiss()
        }
        // Every way of closing the popup passes through here: cancel, either choice, an outside
        // tap or back. So the dim is always undone.
        mPopupWindow.setOnDismissListener {
            val lp = window.attributes
            lp.alpha = 1f
            window.attributes = lp
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // camera permission
            3002 -> {
                // An empty result array means the request was interrupted, so nothing is launched.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera()
                }
            }
            // storage permission
            3003 -> if (grantResults.size > 0) {
                // Every requested storage permission must be granted; a single denial returns
                // without opening the picker.
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                }
                startPicture()
            }
        }
    }

    /**
     * 获取本地照片
     */
    private fun startPicture() {
        // Opens the picker for a single photo with no camera tile. The first returned path becomes
        // a file Uri and goes to cropping; a cancel does nothing.
        PictureSelectorBuilder.create(this)
            .setIsNeedTakeCamera(false)
            .setPhotoSelectorMode(1)
            .startActivity(object : OnResultCallbackListener {
                override fun onResult(photoFilePathArray: Array<String>) {
                    val photoUri = Uri.fromFile(File(photoFilePathArray[0]))
                    startCropActivity(photoUri)
                }

                override fun onCancel() {}
            })
    }

    /**
     * 拍照
     */
    private fun startCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can handle ACTION_IMAGE_CAPTURE, the method does nothing.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // 创建要存储照片的File
            var photoFile: File? = null
            try {
                // An IOException leaves photoFile null, so the camera is not launched.
                photoFile = createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
                // 出错啦
            }
            // 如果成功创建File,继续
            if (photoFile != null) {
                val photoURI =
                    FileProvider.getUriForFile(this, ShareManager.pageName, photoFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                mTakePhotoActivityResultLauncher!!.launch(takePictureIntent)
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The name takes the shape "JPG_yyyyMMdd_HHmmss_", then random digits from createTempFile,
        // then ".jpg". The format uses ASCII digits (Locale.US).
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFileName = "JPG_" + timeStamp + "_"
        // This is the app-specific external pictures directory. If it is null, createTempFile uses
        // the default temporary-file directory instead.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile( /* prefix */
            imageFileName,  /* suffix */
            ".jpg",  /* directory */
            storageDir /* directory */
        )
        // The path is recorded here because, with EXTRA_OUTPUT, the camera writes to this file and
        // the result Intent is not used to find it.
        currentPhotoPath = image.absolutePath
        return image
    }

    private fun startCropActivity(uri: Uri) {
        val intent = Intent(this, ClipImageActivity::class.java)
        intent.putExtra("type", 2)
        // The image to crop goes in as the Intent data. The cropper hands back its own data Uri,
        // which mCropActivityResultLauncher reads.
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        mCropActivityResultLauncher!!.launch(intent)
    }

    private fun startUpdateNicknameActivity() {
        val intent = Intent(this, UpdateNicknameActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        mUpdateNicknameActivityResultLauncher!!.launch(intent)
    }

    private val mSelectPhotoActivityResultLauncher =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val photoPath =
                    data?.getStringExtra("photoPath") ?: ""
                val fileUri = Uri.fromFile(File(photoPath))
                startCropActivity(fileUri)
            }
        }
    /**
     * Launchers are registered in property initializers, during construction. This meets the rule
     * that registerForActivityResult be called before the activity starts.
     */
    private val mTakePhotoActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Relies on currentPhotoPath having been set by createImageFile, or restored from
            // saved state, before this result arrives.
            val fileUri = Uri.fromFile(File(currentPhotoPath!!))
            startCropActivity(fileUri)
        }
    }
    private val mCropActivityResultLauncher =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // The path part of the cropper's Uri is passed on as a plain file path.
                // updateAvatar returns early if no file exists there.
                val uri = data?.data
                if (uri != null) {
                    mPresenter?.updateAvatar(uri.path ?: "")
                }
            }
        }

    private val mUpdateNicknameActivityResultLauncher =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Posts the cached user from GlobalSource again so that the nickname field
                // refreshes.
                mPresenter.getUserInfo()
            }
        }

    override fun getIntentExtras(intent: Intent?) {}

    override fun onGetUserInfo() {}

    override fun refreshToken(): Boolean {
        return true
    }

}
