/*
 * Runs the picture-print preview screen. It gathers pictures from the launching intent (local crop
 * beans, remote URLs or mini-program data), from the album picker or from a WeChat mini program,
 * and hands them to the presenter. It shows them in one of two fragments that share one container,
 * and mPageMode decides which fragment receives each forwarded view call. URL downloads go through
 * the presenter with callbacks that drive a progress dialog and retry or result dialogs, guarded
 * by two download flags. Edited pictures come back through an activity-result launcher registered
 * in initView. onDestroy empties the shared picture list and the presenter's download list.
 */
package com.zaltalor.mobileprint.modules.homePage.picture

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import bean.PrintBonjour
import com.blankj.utilcode.util.ActivityUtils
import com.example.model_common.file.FileFormatDetector
import com.google.gson.JsonObject
import com.zaltalor.baselib.IntentCompat
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.utils.CommonUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivityPicturePrintPreviewBinding
import com.zaltalor.mobileprint.modules.homePage.imageEdit.MultiImageEditActivity
import com.zaltalor.mobileprint.modules.homePage.picture.dialog.PictureLoadingDialog
import com.zaltalor.mobileprint.modules.homePage.picture.dialog.PicturePrintUserHelpDialog
import com.zaltalor.mobileprint.modules.homePage.picture.entity.PicturePrintImageEntity
import com.zaltalor.mobileprint.modules.homePage.picture.presenter.PicturePrintPreviewPresenter
import com.zaltalor.mobileprint.modules.homePage.picture.view.PicturePrintPreviewViewInterface
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.PictureSelectorActivity
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.weixin.api.WxApiManager
import com.zaltalor.weixin.api.entity.WXAppletDocumentDataBean
import evsazo.BuryingPointBusiness
import evsazo.BuryingPointHelper
import dialog.CommonDialogs
import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogData
import dialog.DialogType
import dialog.OnDialogClickListener
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lld.BonjourUtils
import persistent.AppPersistent
import utils.IntentUtils
import utils.ResString
import utils.SysLocaleUtils

/**
 * 图片打印预览 Activity
 */
class PicturePrintPreviewActivity :
  AppBaseActivity<PicturePrintPreviewViewInterface, PicturePrintPreviewPresenter, ActivityPicturePrintPreviewBinding>(),
  PicturePrintPreviewViewInterface {

  /**
   * 是否由第三方App打开
   */
  private var isOpenByThirdApp: Boolean = false

  /**
   * [PicturePrintPreviewFragment]
   */
  private lateinit var mPicturePrintPreviewFragment: PicturePrintPreviewFragment

  /**
   * [PicturePrintPreviewBigPictureFragment]
   */
  private lateinit var mPicturePrintPreviewBigPictureFragment: PicturePrintPreviewBigPictureFragment
  /**
   * 上传照片对话框构造器
   */
  private var mPicturePrintUploadDialog: CustomDialog.Builder? = null

  /**
   * 照片打印使用说明
   */
  private var mPicturePrintUserHelpDialog: PicturePrintUserHelpDialog? = null

  /**
   * Holds the jump-to-WeChat dialog builder. showJumpingToWechatDialog replaces it on every call,
   * so it refers only to the latest dialog.
   */
  private var mWeChatAuthorizationDialogBuilder: CustomDialog.Builder? = null

  /**
   * 图片加载 [PictureLoadingDialog]
   */
  private var mLoadingDialog: PictureLoadingDialog? = null

  /**
   * [MultiImageEditActivity] 的 ActivityResultLauncher
   */
  private lateinit var mMultiImageEditActivityResultLauncher: ActivityResultLauncher<Intent>


  /**
   * Re-entry guard for downloadPictures. It is set false on the first successful picture and set
   * back to true only in doOnFinished, so another call made while a batch is succeeding is
   * ignored.
   */
  private var mIsNotDownloading: Boolean = true
  /**
   * True from the start of a download until doOnFailed or doOnFinished runs. onStop reads it to
   * decide whether a finishing activity must cancel the download.
   */
  private var mIsDownloading: Boolean = false

  /**
   * Updated by updateSharedIndex, which steps it back by one when the given index falls past the
   * end of the picture list.
   */
  var sharedIndex: Int = 0

  /**
   * Stays true until the first onNewIntent or album-picker result. While true, loaded pictures go
   * to postPictureFileListToPage and the help dialog may open automatically; once false,
   * addPictureFileListToPage is used and no automatic help appears.
   */
  private var addFromPageOutside: Boolean = true

  /**
   * Starts as EDIT to match initView, which shows the big-picture fragment first. The display
   * methods set it only after building the transaction, so findSharedViewPairList still reads the
   * outgoing mode.
   */
  private var mPageMode = EDIT

  /**
   * Holds local pictures waiting to load, filled from the intent or the album picker. It is
   * replaced by the list with corrupted files removed, before rotation and capping.
   */
  private var mImageCropBeanList: ArrayList<ImageCropBean> = ArrayList()

  /**
   * Holds the caller tag from the "keyFrom" extra, defaulting to this page's AppPageInfo value. It
   * picks the analytics label and is passed on to the print screen.
   */
  var mFrom: String = ""
  private var mPrintFunction = ""
  /**
   * Holds the mini-program payload. An empty data list means there are no mini-program pictures;
   * otherwise its urls overwrite mPictureUrls when loaded.
   */
  private var mDataBean: WXAppletDocumentDataBean = WXAppletDocumentDataBean(emptyList(), "")

  var mPictureUrls: Array<String> = arrayOf()

  /**
   * Reads through to the companion list, so all instances of this activity share one list.
   */
  val picturePrintImageEntityList: MutableList<PicturePrintImageEntity> get() = Companion.picturePrintImageEntityList

  /**
   * Checking isInitialized avoids the exception thrown when reading an uninitialized lateinit. The
   * preview fragment is created only on the first switch to it.
   */
  private val isPicturePrintPreviewFragmentInitialized get() = this::mPicturePrintPreviewFragment.isInitialized

  private val isPicturePrintPreviewBigPictureFragmentInitialized get() = this::mPicturePrintPreviewBigPictureFragment.isInitialized

  override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityPicturePrintPreviewBinding {
    return ActivityPicturePrintPreviewBinding.inflate(layoutInflater)
  }

  override fun initViewModel() {
    super.initViewModel()
  }

  override fun removePicture(position: Int) {
    super.removePicture(position)
  }

  /**
   * Shows the mode switch only with at least two pictures. INVISIBLE keeps the button's space in
   * the title bar.
   */
  fun refreshPicturePreviewViewSwitchVisible() {
    if (picturePrintImageEntityList.size > 1) {
      binding.icPppTitle.aivPppModelSwitchButton.visibility = View.VISIBLE
    } else {
      binding.icPppTitle.aivPppModelSwitchButton.visibility = View.INVISIBLE
    }
  }

  private fun showPictureEmptyLayout() {
    binding.llEmptyLayout.visibility = View.VISIBLE
    binding.flPppFragmentContainer.visibility = View.INVISIBLE
  }

  private fun showPictureFragmentContainer() {
    binding.flPppFragmentContainer.visibility = View.VISIBLE
    binding.llEmptyLayout.visibility = View.INVISIBLE
  }

  /**
   * Text colour changes together with isEnabled, so enabling or disabling through these helpers
   * keeps both in step.
   */
  private fun enableGoToPrintButton() {
    binding.acbGoPrintButton.isEnabled = true
    binding.acbGoPrintButton.setTextColor(ContextCompat.getColor(this, R.color.white))
  }

  private fun disableGoToPrintButton() {
    binding.acbGoPrintButton.isEnabled = false
    binding.acbGoPrintButton.setTextColor(
      ContextCompat.getColor(
        this, R.color.color_C1C9D2
      )
    )
  }

  /**
   * Derives the empty state from the shared list. With zero pictures the empty layout shows and
   * printing is disabled; otherwise the fragment container shows and printing is enabled.
   */
  fun refreshPicturePreviewViewVisible() {
    if (picturePrintImageEntityList.isEmpty()) {
      // 空态：没有照片喔~
      showPictureEmptyLayout()
      disableGoToPrintButton()
    } else {
      showPictureFragmentContainer()
      enableGoToPrintButton()
    }
  }

  /**
   * These view callbacks forward to the fragment matching mPageMode. mPageMode becomes PREVIEW
   * only in displayPicturePrintPreviewFragment, which creates that fragment first, and initView
   * creates the big-picture fragment. After initView, the lateinit target is therefore set.
   */
  override fun refreshPicturePreviewView() {
    if (mPageMode == PREVIEW) {
      mPicturePrintPreviewFragment.refreshPicturePreviewView()
    } else {
      mPicturePrintPreviewBigPictureFragment.refreshPicturePreviewView()
    }
  }

  override fun scrollToPicture(position: Int) {
    if (mPageMode == PREVIEW) {
      mPicturePrintPreviewFragment.scrollToPicture(position)
    } else {
      mPicturePrintPreviewBigPictureFragment.scrollToPicture(position)
    }
  }

  override fun addPicture(position: Int) {
    if (mPageMode == PREVIEW) {
      mPicturePrintPreviewFragment.addPicture(position)
    } else {
      mPicturePrintPreviewBigPictureFragment.addPicture(position)
    }
  }

  override fun updatePicture(position: Int) {
    if (mPageMode == PREVIEW) {
      mPicturePrintPreviewFragment.updatePicture(position)
    } else {
      mPicturePrintPreviewBigPictureFragment.updatePicture(position)
    }
  }

  /**
   * The presenter applies the edited bean to its entity list, then the current fragment redraws
   * the picture at index. The bean carries no position, so its place in the returned list is used
   * as the index.
   */
  private fun updatePicture(index: Int, imageCropBean: ImageCropBean) {
    mPresenter.updatePicturePrintImageEntityList(
      imageCropBean
    )
    updatePicture(index)

  }

  /**
   * Example: with 3 pictures (lastIndex 2), index 3 decrements sharedIndex and index 1 sets it to
   * 1. With an empty list, lastIndex is -1, so any index of 0 or more decrements.
   */
  fun updateSharedIndex(index: Int) {
    if (index > picturePrintImageEntityList.lastIndex) {
      sharedIndex--
    } else {
      sharedIndex = index
    }
  }

  /**
   * 注册 [MultiImageEditActivity] 结果返回数据 Launcher
   */
  private fun registerMultiImageEditActivityResultLauncher() {
    // The Activity Result API requires registration before the activity is started, so this must
    // run from initView and not when editing begins.
    mMultiImageEditActivityResultLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val imageCropBeanList: ArrayList<ImageCropBean> =
          result.data?.getParcelableArrayListExtra(
            KEY_IMAGE_CROP_BEAN_LIST
          ) ?: ArrayList()

        // Item i of the returned list updates picture i. The editor must therefore return beans in
        // the order it received them from getImageCropBeanList. A missing result or extra gives an
        // empty list and no updates.
        imageCropBeanList.forEachIndexed { index, imageCropBean ->
          updatePicture(index, imageCropBean)
        }

      }
  }

  override fun initTitleBarLayout() {
    super.initTitleBarLayout()

    // Sets only the top padding, to getTitleBarLayoutPaddingTop(), and resets the other sides to
    // zero.
    binding.icPppTitle.titleLayout.setPadding(
      0, getTitleBarLayoutPaddingTop(), 0, 0
    )
  }

  override fun initView(savedInstanceState: Bundle?) {

    initTitle(ResString.getString(R.string.PT_Copy_PrintPreview_Title))

    registerMultiImageEditActivityResultLauncher()

    // Shows and creates the big-picture fragment as the first mode, which makes the EDIT-mode
    // forwarding above valid.
    displayPicturePrintPreviewBigPictureFragmentFragment()

    // 默认禁用【去打印】按钮
    disableGoToPrintButton()

    // 默认【添加照片】按钮
    refreshAddPictureBtnText()
  }

  /**
   * 查找共享的view
   */
  override fun findSharedViewPairList(): List<Pair<View, String>> {
    // mPageMode is read before the display methods change it, so the pairs come from the fragment
    // being replaced, which is the source of the shared-element transition.
    return if (mPageMode == EDIT) {
      return mPicturePrintPreviewBigPictureFragment.findSharedViewPairList()
    } else {
      mPicturePrintPreviewFragment.findSharedViewPairList()
    }
  }



  private fun displayPicturePrintPreviewFragment() {
    binding.icPppTitle.aivPppModelSwitchButton.setImageResource(R.drawable.svg_icon_big_picture)

    val beginTransaction = supportFragmentManager.beginTransaction()

    if (isPicturePrintPreviewFragmentInitialized) {
      beginTransaction.replace(binding.flPppFragmentContainer.id, mPicturePrintPreviewFragment)
    } else {
      mPicturePrintPreviewFragment = PicturePrintPreviewFragment.newInstance()
      beginTransaction.replace(binding.flPppFragmentContainer.id, mPicturePrintPreviewFragment)
    }

    // Shared elements are added only once the other fragment exists. On the very first display
    // there is no view to animate from.
    if (isPicturePrintPreviewBigPictureFragmentInitialized) {
      findSharedViewPairList().forEach {
        beginTransaction.addSharedElement(it.first, it.second)
      }
    }

    beginTransaction.commit()

    mPageMode = PREVIEW
  }

  /**
   * Mirrors displayPicturePrintPreviewFragment for EDIT mode. When called from initView, the
   * preview fragment does not exist yet, so no shared elements are added.
   */
  fun displayPicturePrintPreviewBigPictureFragmentFragment() {
    binding.icPppTitle.aivPppModelSwitchButton.setImageResource(R.drawable.svg_icon_small_picture)

    val beginTransaction = supportFragmentManager.beginTransaction()

    if (isPicturePrintPreviewBigPictureFragmentInitialized) {
      beginTransaction.replace(
        binding.flPppFragmentContainer.id, mPicturePrintPreviewBigPictureFragment
      )
    } else {
      mPicturePrintPreviewBigPictureFragment = PicturePrintPreviewBigPictureFragment.newInstance()
      beginTransaction.replace(
        binding.flPppFragmentContainer.id, mPicturePrintPreviewBigPictureFragment
      )
    }

    if (isPicturePrintPreviewFragmentInitialized) {
      findSharedViewPairList().forEach {
        beginTransaction.addSharedElement(it.first, it.second)
      }
    }

    beginTransaction.commit()

    mPageMode = EDIT
  }

  private fun switchPicturePreviewViewModel() {
    // 切换预览样式
    if (mPageMode == PREVIEW) {
      displayPicturePrintPreviewBigPictureFragmentFragment()
    } else {
      displayPicturePrintPreviewFragment()
    }
  }

  /**
   * 自动的显示照片打印使用说明
   */
  private fun autoShowPicturePrintUserHelpDialog() {
    // Only pictures that arrived with the launching intent trigger the help dialog automatically.
    if (addFromPageOutside) {
      showPicturePrintUserHelpDialog()
    }
  }

  private fun showPicturePrintUserHelpDialog(forceShow: Boolean = false) {
    // The stored flag decides automatic display. The help button's forceShow bypasses the flag and
    // is also passed as hideIGot.
    val isPicturePrintUserHelpIDoNtGot: Boolean =
      ZaltalorCloudSPUtils.isPicturePrintUserHelpIDoNtGot()
    if (forceShow || isPicturePrintUserHelpIDoNtGot) {
      // Returns early while the previous dialog is still visible, so repeated triggers do not
      // stack copies.
      if (mPicturePrintUserHelpDialog?.isVisible == true) {
        return
      }
      mPicturePrintUserHelpDialog =
        PicturePrintUserHelpDialog.newInstance(hideIGot = forceShow)
      // commitAllowingStateLoss lets the dialog be added even after onSaveInstanceState, where
      // commit would throw. The destroyed and finishing checks skip adding to a closing activity.
      if (mPicturePrintUserHelpDialog != null && !this.isDestroyed && !this.isFinishing) {
        supportFragmentManager.beginTransaction()
          .add(mPicturePrintUserHelpDialog!!, this::class.simpleName)
          .commitAllowingStateLoss()
      }
    }
  }

  /**
   * Sends the presenter's whole crop-bean list plus the tapped index to the editor. The result
   * returns through the launcher registered in initView.
   */
  fun goToPictureEditActivity(pictureIndex: Int) {
    val intent = Intent(this, MultiImageEditActivity::class.java)
    intent.putExtra("keyFrom", this::class.simpleName)
    intent.putExtras(
      MultiImageEditActivity.setBundleValue(
        mPresenter.getImageCropBeanList(), pictureIndex
      )
    )
    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    mMultiImageEditActivityResultLauncher.launch(
      intent
    )

    BuryingPointHelper.clickTrack("PICTURE_PRINT_PREVIEW", "EDIT")
  }

  private fun realGoToPrintActivity(
    renderingImagePathList: ArrayList<String>, imagePathList: ArrayList<String>
  ) {
    IntentUtils.printActivityForward(
      this,
      renderingImagePathList,
      imagePathList,
      from = mFrom
    )

    BuryingPointHelper.clickTrack("PICTURE_PRINT_PREVIEW", "PRINT")
  }

  /**
   * 去照片打印页面
   */
  private fun goToPrintActivity() {
    // The loading dialog stays up until the presenter's rendering callback runs. That callback
    // passes the rendered paths and the source paths on, together with mFrom.
    showLoadingDialog(false, false, getString(R.string.pt_creating_and_waiting))
    mPresenter.renderingPrintImages { renderingImagePathList, imagePathList ->

      hideLoadingDialog(false)
      realGoToPrintActivity(renderingImagePathList, imagePathList)
    }
  }

  /**
   * 跳转至潘图的小程序
   */
  private fun jumpToZaltaLorMiniProgram() {
    // Clears the no-jump flag first, so later prepareJumpToWechatMiniProgram calls come straight
    // here, without the confirmation dialog, until the flag is set again.
    ZaltalorCloudSPUtils.setNoJumpToWechatMiniProgram(false)

    if (WxApiManager.get(this).isWXAppInstalled) {
      val jsonObject = JsonObject()

      val bonjourUtils = BonjourUtils.getInstance()
      // Device fields are added only when BonjourUtils reports an online device; otherwise the
      // payload holds just count and path.
      val device: PrintBonjour? = bonjourUtils.onLineDevice
      if (device != null) {
        jsonObject.addProperty("sn", device.printerSN)
        jsonObject.addProperty("pidpt", device.pidpt)
        jsonObject.addProperty("usb_MDL", device.printName)
      }

      jsonObject.addProperty("count", mPresenter.getWeChatAllowAddImageCount())
      jsonObject.addProperty("path", "chatPicture")

      val json = jsonObject.toString()
      // URLEncoder turns spaces into '+', and the replace turns every '+' back into a space. A
      // literal '+' is already encoded as %2B, so only former spaces change. For example, a
      // printer name "A B" encodes to "A+B" and is sent as "A B".
      val encode = URLEncoder.encode(json, "UTF-8")

      WxApiManager.get(this)
        .sendReqRelease(
          "pagesDocPrint/pages/appImgPages/index?deviceInfo=${
            encode.replace("\\+".toRegex(), " ")
          }",
          null,
          5
        )
    } else {

      // Without WeChat installed, the download-application dialog shows and nothing is sent.
      CommonDialogs.showDownloadApplicationDialog(this)
    }
  }

  private fun showJumpingToWechatDialog() {
    PtLogUtils.i(TAG, "showJumpingToWechatDialog")
    // The dialog is not cancelable, so a button must be tapped. Every click dismisses it, and only
    // the positive button id goes on to the jump.
    mWeChatAuthorizationDialogBuilder = CustomDialog.Builder(
      this, DialogType.JUMPING_TO_WECHAT_STYLE, R.style.custom_dialog_style
    ).setCancelable(false).setOnClickListener(object : OnDialogClickListener {
        override fun onClick(dialog: CustomDialog.Builder, id: Any) {
          dialog.dismiss()

          when (id) {
            R.id.atv_dj_wcp_dialog_positive_button -> {
              jumpToZaltaLorMiniProgram()
            }
          }
        }
      })

    mWeChatAuthorizationDialogBuilder?.show()
  }

  /**
   * 跳转到图片打印预览
   */
  private fun jumpToPicturePrintPreviewActivity() {
    AppPersistent.get().setPrintFilesFrom("PICTURE_PRINT")
    BuryingPointHelper.clickTrack("MAIN", "PICTURE_PRINT")
    PictureSelectorBuilder
      .create(this)
      .setPhotoSelectorMode(0)
      .setMaxSelectCount(mPresenter.getAllowAddImageCount())
      .startActivity(object :
        OnResultCallbackListener {
        // Setting addFromPageOutside to false before loading makes the picked pictures append
        // through addPictureFileListToPage and skips the automatic help dialog. Cancel does
        // nothing.
        override fun onResult(photoFilePathArray: Array<String>) {
          addFromPageOutside = false
          val list =
            ImageCropBean.Conversion.photoFilePathArrayToImageCropBeanList(
              photoFilePathArray
            )
          mImageCropBeanList = list
          loadPicturesFromAlbumSelector()
        }

        override fun onCancel() {

        }
      })
  }

  /**
   * 跳转到微信小程序
   */
  fun prepareJumpToWechatMiniProgram() {
    if (ZaltalorCloudSPUtils.isNoJumpToWechatMiniProgram()) {
      // 跳转到微信小程序进行选择照片
      showJumpingToWechatDialog()
    } else {
      jumpToZaltaLorMiniProgram()
    }
  }

  private fun showPicturePrintUploadDialog() {
    // Cancelable bottom dialog. Id 0 opens the album and id 1 the mini program; any other Int only
    // dismisses. A non-Int id is ignored, and the dialog stays open.
    mPicturePrintUploadDialog = CustomDialog.Builder(
      this, DialogType.PICTURE_PRINT_UPLOAD_STYLE, R.style.custom_dialog_style
    ).setCancelable(true).setAnimation(DialogAnimation.BOTTOM).setOnClickListener(object :
        OnDialogClickListener {
        override fun onClick(dialog: CustomDialog.Builder, any: Any) {
          if (any is Int) {
            when (any) {
              0 -> {
                //手机相册
                dialog.dismiss()
                jumpToPicturePrintPreviewActivity()
              }
              1 -> {
                // 微信小程序
                dialog.dismiss()
                prepareJumpToWechatMiniProgram()
              }
              else -> {
                dialog.dismiss()
              }
            }
          }
        }
      })
    mPicturePrintUploadDialog?.show()
  }

  private fun prepareAddPicture() {
    // The upload choice appears only for simplified-Chinese locales; other locales go straight to
    // the album picker. When the presenter refuses more pictures, a toast with the limit 50 shows
    // instead.
    if (mPresenter.checkCanAddImage()) {
      if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
        showPicturePrintUploadDialog()
      } else {
        jumpToPicturePrintPreviewActivity()
      }

    } else {
      Toast.makeText(
        applicationContext, getString(R.string.picture_loading_picture_max_number_of_pictures, 50), Toast.LENGTH_SHORT
      ).show()
    }
  }

  override fun doOnToolbarBackClick(view: View?) {
    handleBackEvent()
  }

  override fun initViewClickListener() {
    super.initViewClickListener()

    // isFastDoubleClick drops rapid repeat taps on the switch and add buttons. The help and print
    // buttons have no such guard.
    binding.icPppTitle.aivPppModelSwitchButton.setOnClickListener {
      if (CommonUtils.isFastDoubleClick) return@setOnClickListener
      switchPicturePreviewViewModel()
    }

    binding.icPppTitle.aivPppUseHelpButton.setOnClickListener {
      showPicturePrintUserHelpDialog(true)
    }

    binding.acbGoPrintButton.setOnClickListener {
      goToPrintActivity()
    }

    binding.acbAddPhotoButton.setOnClickListener {
      if (CommonUtils.isFastDoubleClick) return@setOnClickListener
      prepareAddPicture()
    }
  }

  /**
   * 刷新【添加照片】按钮文本
   */
  fun refreshAddPictureBtnText() {
    // Formats the text with the current count and the fixed limit, for example "12" and "50". The
    // button is disabled once the presenter allows no more pictures.
    binding.acbAddPhotoButton.text = String.format(
      getString(R.string.PT_Photo_Print_Add_Photo_Button),
      "${picturePrintImageEntityList.size}",
      "50"
    )
    binding.acbAddPhotoButton.isEnabled = mPresenter.checkCanAddImage()
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)

    // Pictures from a new intent count as added from inside the page, so they append and the help
    // dialog does not open automatically.
    addFromPageOutside = false

    // setIntent makes later getIntent calls return the new intent. The extras are then re-read and
    // initData runs again.
    setIntent(intent)

    getIntentExtras(intent)

    initData()
  }

  override fun getIntentExtras(intent: Intent?) {
    // A null intent leaves every field at its default: false, empty lists and arrays, the default
    // page tag and an empty mini-program bean.
    isOpenByThirdApp = intent?.getBooleanExtra(
      KEY_IS_OPEN_BY_THIRD_APP, false
    ) ?: false

    val parcelableArrayListExtra = IntentCompat.getParcelableArrayListExtra(
      intent, KEY_IMAGE_CROP_BEAN_LIST, ImageCropBean::class.java
    )
    mImageCropBeanList = parcelableArrayListExtra ?: ArrayList()

    mFrom = intent?.getStringExtra("keyFrom") ?: AppPageInfo.PICTURE_PRINT_PREVIEW_ACTIVITY.value

    mDataBean = IntentCompat.getParcelableExtra(
      intent,
      "wechatMiniProgramData",
      WXAppletDocumentDataBean::class.java
    ) ?: WXAppletDocumentDataBean(emptyList(), "")

    mPictureUrls = intent?.getStringArrayExtra(
      KEY_IMAGES_URL
    ) ?: arrayOf()

    // The two analytics events are independent, so an intent carrying both mini-program data and
    // crop beans reports twice. The invoice label is used when mFrom matches INVOICE_PRINT_BUTTON.
    if (mDataBean.data.isNotEmpty()) {
      BuryingPointBusiness.viewPicturePrintPreview(
        if (mFrom == AppPageInfo.INVOICE_PRINT_BUTTON.value)
          "INVOCE_PRINT" else "WECHAT_PICTURE"
      )
    }

    if (mImageCropBeanList.isNotEmpty()) {
      BuryingPointBusiness.viewPicturePrintPreview(
        if (mFrom == AppPageInfo.INVOICE_PRINT_BUTTON.value)
          "INVOCE_PRINT" else "PHONE_ALBUM"
      )
    }
  }

  private fun updatePictureLoadingDialogMessage(
    downloadedCount: Int, selectedCount: Int
  ) {
    // Updates the counts on a showing dialog; otherwise opens a new dialog with them.
    if (mLoadingDialog?.isShowing == true) {
      mLoadingDialog?.setMessage(
        downloadedCount, selectedCount
      )
    } else {
      showPictureLoadingDialog(downloadedCount, selectedCount)
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    handleBackEvent()
  }

  private fun handleBackEvent() {
    // Both toolbar back and system back land here. With pictures loaded, back asks for
    // confirmation; with none, the page finishes.
    if (picturePrintImageEntityList.isNotEmpty()) {
      showGiveUpCurrentOperationDialog()
    } else {
      finish()
    }
  }

  private fun showGiveUpCurrentOperationDialog() {
    CustomDialog.Builder(
      this, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style
    ).setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
      .setMessage(getString(R.string.PT_Splicling_Confirm_Abandon_Operation))
      .setCancelable(false)
      .setOnPositiveButtonListener(object :
        OnDialogClickListener {
        override fun onClick(dialog: CustomDialog.Builder, id: Any) {
          dialog.dismiss()
          finish()
        }
      })
      .setOnNegativeButtonListener(object :
        OnDialogClickListener {
        override fun onClick(dialog: CustomDialog.Builder, any: Any) {
          dialog.dismiss()
        }
      })
      .show()
  }

  private fun showPictureLoadingDialog(
    downloadedCount: Int, selectedCount: Int
  ) {
    // Each call creates a new dialog and drops any earlier reference. Its cancel button dismisses
    // it and asks the presenter to stop downloading.
    mLoadingDialog = PictureLoadingDialog(this)
    mLoadingDialog?.onDialogCancelListener = (object :
      PictureLoadingDialog.OnDialogCancelListener {
      override fun onClick(dialog: PictureLoadingDialog) {
        dismissPictureLoadingDialog()
        cancelDownloadPictures()
      }
    })
    mLoadingDialog?.setCancelable(false)
    mLoadingDialog?.show()
    mLoadingDialog?.setMessage(
      downloadedCount, selectedCount
    )
  }

  /**
   * Clearing the reference makes updatePictureLoadingDialogMessage open a fresh dialog next time.
   */
  private fun dismissPictureLoadingDialog() {
    mLoadingDialog?.dismiss()
    mLoadingDialog = null
  }

  private fun showAddPictureNetErrorDialog(
    downloadedCount: Int, downloadFailedCount: Int
  ) {
    CustomDialog.Builder(
      this, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style
    ).setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
      .setMessage(getString(R.string.picture_loading_picture_loading_net_error_message))
      .setCancelable(false)
      .setPositiveButtonText(getString(R.string.PT_Retry_Btn))
      .setOnPositiveButtonListener(object :
        OnDialogClickListener {
        // Retry passes reDownload = true, so downloadPictures keeps the presenter's success list
        // and the counts continue from it.
        override fun onClick(dialog: CustomDialog.Builder, id: Any) {
          dialog.dismiss()
          // 重新下载
          downloadPictures(reDownload = true)
        }
      })
      .setOnNegativeButtonListener(object :
        OnDialogClickListener {
        override fun onClick(dialog: CustomDialog.Builder, any: Any) {
          dialog.dismiss()
          // Closing without retry judges the counts against mPictureUrls.size. Zero downloaded
          // shows the failure dialog; 1 to size-1 shows the detail dialog; a full count shows
          // nothing. For example, 6 URLs with 4 downloaded and 2 failed shows details for 4 and 2.
          if (downloadedCount == 0) {
            // 一张也没有加载成功
            showAddPictureFailedDialog()
          }

          if (downloadedCount in 1..<mPictureUrls.size) {
            // 部分加载成功
            showAddPictureDetailDialog(
              downloadedCount,
              downloadFailedCount
            )
          }
        }
      })
      .show()
  }

  /**
   * One-button notice. Its button only leads on to the automatic help dialog, which itself depends
   * on addFromPageOutside.
   */
  fun showAddPictureFailedDialog() {
    CustomDialog.Builder(
      this, DialogType.COMMON_ONE_BUTTON_TIP_STYLE, R.style.custom_dialog_style
    ).setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
      .setMessage(getString(R.string.picture_loading_picture_loading_failed_message))
      .setCancelable(false)
      .setPositiveButtonText(getString(R.string.PT_Retry_Btn))
      .setOnPositiveButtonListener(object :
        OnDialogClickListener {
        override fun onClick(dialog: CustomDialog.Builder, id: Any) {
          dialog.dismiss()

          autoShowPicturePrintUserHelpDialog()
        }
      })
      .show()
  }

  fun showAddPictureDetailDialog(
    downloadedCount: Int, downloadFailedCount: Int
  ) {
    // The message is filled with the downloaded and failed counts as strings. Like the failure
    // dialog, its button leads to the automatic help dialog.
    CustomDialog.Builder(
      this, DialogType.COMMON_ONE_BUTTON_TIP_STYLE, R.style.custom_dialog_style
    ).setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
      .setMessage(
        getString(
          R.string.picture_loading_picture_loading_detail_message_formatter,
          "${downloadedCount}",
          "${downloadFailedCount}"
        )
      )
      .setCancelable(false)
      .setOnPositiveButtonListener(object :
        OnDialogClickListener {
        override fun onClick(dialog: CustomDialog.Builder, id: Any) {
          dialog.dismiss()


          autoShowPicturePrintUserHelpDialog()
        }
      })
      .show()
  }

  /**
   * Shared by the loading dialog's cancel button and onStop. The presenter does the actual
   * cancelling.
   */
  private fun cancelDownloadPictures() {
    mPresenter?.cancelDownloadPictures()
  }

  private fun downloadPictures(
    reDownload: Boolean = false
  ) {
    // Does nothing without URLs or while mIsNotDownloading is false. A first run clears the
    // presenter's success list, while a retry keeps it, so the dialog opens with the
    // already-downloaded count, for example 3 of 8.
    if (mPictureUrls.isNotEmpty() && mIsNotDownloading) {

      if (!reDownload) {
        mPresenter.mDownloadSuccessFilePathList.clear()
      }

      showPictureLoadingDialog(
        mPresenter.mDownloadSuccessFilePathList.size, mPictureUrls.size
      )
      mIsDownloading = true

      // On each success, the view is told a picture was added at position equal to the shared
      // list's size, then the progress counts and the add button refresh.
      mPresenter.downloadPictures(
        mPictureUrls, doOnSuccess = {
          mIsNotDownloading = false
          PtLogUtils.i(
            TAG, "doOnSuccess $it"
          )

          addPicture(picturePrintImageEntityList.size)

          updatePictureLoadingDialogMessage(
            mPresenter.mDownloadSuccessFilePathList.size, mPictureUrls.size
          )
          refreshAddPictureBtnText()
        }, doOnFailed = { downloadedCount, downloadFailedCount ->
          mIsDownloading = false
          dismissPictureLoadingDialog()

          showAddPictureNetErrorDialog(
            downloadedCount, downloadFailedCount
          )
        }, doOnFinished = { downloadedCount, downloadFailedCount, selectedCount ->
          dismissPictureLoadingDialog()

          // 所有图片都加载失败时
          if (downloadedCount == 0) {
            // Example with 10 selected: 0 downloaded shows the failure dialog; 7 downloaded and 3
            // failed shows the detail dialog; 10 downloaded and 0 failed shows the help dialog.
            showAddPictureFailedDialog()
          }
          // 部分图片加载成功时
          if (downloadedCount in 1..<selectedCount) {
            showAddPictureDetailDialog(
              downloadedCount,
              downloadFailedCount
            )
          }
          // 所有图片加载成功时
          if (downloadFailedCount == 0 && downloadedCount == selectedCount) {
            autoShowPicturePrintUserHelpDialog()
          }

          mIsNotDownloading = true
          mIsDownloading = false

          PtLogUtils.i(
            TAG, "doOnFinished downloadedCount $downloadedCount selectedCount $selectedCount"
          )
        })
    }
  }

  /**
   * 照片逆时针旋转90°
   */
  private fun rotateImageAntiClockwise90(
    imageCropBeanList: List<ImageCropBean>, doOnComplete: () -> Unit
  ) {
    // lifecycleScope cancels this work when the activity is destroyed, and doOnComplete then never
    // runs. File work runs on Dispatchers.IO; the dialog and the callback run back on the main
    // thread. Each item's path is replaced by the presenter's result for its index and finPath.
    lifecycleScope.launch {
      showLoadingDialog(getString(R.string.PT_Loading_Tips))
      withContext(Dispatchers.IO) {
        imageCropBeanList.forEachIndexed { index, item ->
          item.path = mPresenter.rotateImageAntiClockwise90(index, item.finPath)
        }
      }
      hideLoadingDialog(false)
      doOnComplete.invoke()
    }
  }

  /**
   * 过滤坏的图片文件
   */
  private fun filterCorruptedImageFile(): List<ImageCropBean> {
    // Example: 5 files where 1 fails the FileFormatDetector check yields 4 items, and the
    // unsupported-format message shows once.
    return mImageCropBeanList.filter {
      FileFormatDetector.isNotImageCorrupted(it.finPath)
    }.also {
      if (it.size < mImageCropBeanList.size) {
        showMsg(R.string.PT_UnsupportFormat_Tips)
      }
    }
  }

  /**
   * 从相册选择器加载图片
   */
  private fun loadPicturesFromAlbumSelector() {
    // Filtering first keeps corrupted files out of rotation and out of the count against the cap.
    // For an empty list, the rotation step still runs and its callback does nothing.
    mImageCropBeanList = ArrayList(filterCorruptedImageFile())
    rotateImageAntiClockwise90(
      mImageCropBeanList
    ) {
      if (mImageCropBeanList.isNotEmpty()) {

        var exceedsMaxImages = false

        if (mPresenter.checkCanAddImage()) {
          // Keeps only as many pictures as there are free slots below 50. With 47 present and 5
          // selected, indices 0 to 2 are kept, so 3 are added and the limit toast shows. With 50
          // or more present, the bound is zero or negative and nothing is kept.
          val imageCropBeanList =
            mImageCropBeanList.filterIndexed { index, _ ->
              index < 50 - picturePrintImageEntityList.size
            }

          exceedsMaxImages = imageCropBeanList.size < mImageCropBeanList.size

          if (addFromPageOutside) {
            mPresenter.postPictureFileListToPage(ArrayList(imageCropBeanList))
            autoShowPicturePrintUserHelpDialog()
          } else {
            mPresenter.addPictureFileListToPage(ArrayList(imageCropBeanList)) {
              refreshPicturePreviewViewSwitchVisible()
              refreshAddPictureBtnText()
              refreshPicturePreviewViewVisible()
            }
          }
        } else {
          // A refusal from the presenter counts as exceeding the limit, so the toast shows
          // although nothing was added.
          exceedsMaxImages = true
        }

        if (exceedsMaxImages) {
          Toast.makeText(
            applicationContext, getString(R.string.picture_loading_picture_max_number_of_pictures, 50), Toast.LENGTH_SHORT
          ).show()
        }
      }
    }
  }

  /**
   * 从微信小程序数据加载图片
   */
  private fun loadPicturesFromWechatMiniProgramData(dataBean: WXAppletDocumentDataBean) {
    // Closes any open picture-selector activity before loading mini-program pictures.
    finishPictureSelectorActivity()

    val data = dataBean.data
    if (data.isEmpty()) {
      downloadPictures()
      return
    }
    val imageCount = data.size
    // Uses the same free-slot cap as the album path. With 48 pictures and 5 items, only the first
    // 2 URLs replace mPictureUrls and are downloaded.
    if (mPresenter.checkCanAddImage()) {
      val imageCropBeanList =
        data.filterIndexed { index, _ ->
          index < 50 - picturePrintImageEntityList.size
        }

      mPictureUrls = imageCropBeanList.map {
        it.url
      }.toTypedArray()

      downloadPictures()

      // Returns silently only when every item fit. Empty data is handled above, keeping the
      // intent's URLs. Otherwise the cap toast is shown.
      if (imageCropBeanList.size >= imageCount) return
    }

    Toast.makeText(
      applicationContext, getString(R.string.picture_loading_picture_max_number_of_pictures, 50), Toast.LENGTH_SHORT
    ).show()
  }

  /**
   * 结束页面【图片选择】页面
   */
  private fun finishPictureSelectorActivity() {
    ActivityUtils.finishActivity(PictureSelectorActivity::class.java)
  }

  override fun initData() {

    // Whenever the presenter publishes a list, the observer refreshes the switch, the empty state,
    // the fragment and the add button. It is registered before the empty check, so it is in place
    // even when nothing loads yet.
    mPresenter.refreshPhotoFilePathListLiveData.observe(this@PicturePrintPreviewActivity) { photoFilePathList ->
      PtLogUtils.i(TAG, "initData")
      refreshPicturePreviewViewSwitchVisible()
      refreshPicturePreviewViewVisible()
      refreshPicturePreviewView()
      refreshAddPictureBtnText()
    }

    // The page stops at the empty layout only when all three sources are empty. Otherwise both
    // loaders run, and the mini-program loader also downloads plain URL extras when it has no
    // data.
    if (mPictureUrls.isEmpty() && mImageCropBeanList.isEmpty() && mDataBean.data.isEmpty()) {
      // 空态：没有照片喔~
      showPictureEmptyLayout()
      return
    }

    // 相册选择器传递过来的图片
    loadPicturesFromAlbumSelector()

    // 微信小程序传递过来的Data
    loadPicturesFromWechatMiniProgramData(mDataBean)
  }

  override fun createPresenter(): PicturePrintPreviewPresenter {
    return PicturePrintPreviewPresenter.getInstance(this)
  }

  override fun onStop() {
    super.onStop()

    // Cancels only when the page is finishing. A stop caused by going to the background leaves the
    // download running.
    if (mIsDownloading && isFinishing) {
      cancelDownloadPictures()
    }
  }

  override fun onDestroy() {
    // The entity list lives in the companion object and outlives this instance. It is emptied
    // here, together with the presenter's success list, so a later page does not start with stale
    // pictures.
    super.onDestroy()

    // 清除数据
    picturePrintImageEntityList.clear()
    // 清除数据
    PicturePrintPreviewPresenter.getInstance(this).mDownloadSuccessFilePathList.clear()
  }

  override fun showIKnowDialog(message: String, isFinishActivity: Boolean) {
    Log.i(TAG, "showIKnowDialog: 提示Dialog = $message")
    // The single button finishes the page only when isFinishActivity is true. Cancel does nothing.
    DialogData.showTishiKazhi(
      this,
      ResString.getString(R.string.PT_Main_AddDevice_Tips),
      message,
      ResString.getString(R.string.PT_Know_Btn),
      object : DialogData.DialogClick {
        override fun successful() {
          if (isFinishActivity) {
            finish()
          }
        }

        override fun cancel() {
        }
      }
    )
  }

  override fun hostActivity(): PicturePrintPreviewActivity {
    return this
  }

  override fun isDebugLifeCycle(): Boolean {
    return true
  }

  companion object {
    /**
     * 预览模式
     */
    private const val PREVIEW = 0

    /**
     * 编辑模式
     */
    private const val EDIT = 1

    /**
     * 图片地址的 [Bundle] key
     */
    const val KEY_IMAGES_URL = "key_images_url"

    /**
     * 图片裁剪数据列表的 [Bundle] key
     */
    const val KEY_IMAGE_CROP_BEAN_LIST = "key_image_crop_bean_list"

    /**
     * 从第三方App打开页面的key
     */
    private const val KEY_IS_OPEN_BY_THIRD_APP = "key_is_open_by_third_app"

    /**
     * Shared by all instances and cleared in onDestroy. The instance property
     * picturePrintImageEntityList reads this list.
     */
    var picturePrintImageEntityList: MutableList<PicturePrintImageEntity> = mutableListOf()

    /**
     * Each overload builds extras for one route that getIntentExtras reads: crop beans, crop beans
     * plus the third-party flag, or URLs.
     */
    fun setBundleValue(
      imageCropBeanList: ArrayList<ImageCropBean>
    ): Bundle = Bundle().apply {
      putParcelableArrayList(
        KEY_IMAGE_CROP_BEAN_LIST, imageCropBeanList
      )
    }

    /**
     * @param isOpenByThirdApp Whether it is opened by a third-party App.
     */
    fun setBundleValue(
      imageCropBeanList: ArrayList<ImageCropBean>, isOpenByThirdApp: Boolean
    ): Bundle = Bundle().apply {
      putParcelableArrayList(
        KEY_IMAGE_CROP_BEAN_LIST, imageCropBeanList
      )

      putBoolean(
        KEY_IS_OPEN_BY_THIRD_APP, isOpenByThirdApp
      )
    }

    /**
     * initData downloads these URLs through the mini-program loader when no mini-program data is
     * present.
     */
    fun setBundleValue(imageUrls: Array<String>): Bundle = Bundle().apply {
      putStringArray(KEY_IMAGES_URL, imageUrls)
    }
  }
}
