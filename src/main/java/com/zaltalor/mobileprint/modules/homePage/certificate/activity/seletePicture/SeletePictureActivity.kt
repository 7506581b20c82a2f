/*
 * Lets the user pick an identity-card photo from a grid and hands the chosen front and/or back
 * image paths to IdcardCopyPreviewActivity. The "id_type" extra ("all", "front" or "back") decides
 * which of the front and back fields a pick fills and which extras the preview gets. On initData
 * the permission request triggers the presenter's image loading, which comes back through
 * getPictureList. When ShareCommon.IS_OPEN_ID_CARD_COPY_CROP_FUNCTION is on, picks go to the
 * presenter for format conversion and return via conversionPhotoFileFinish. Otherwise each pick is
 * cropped with UCrop and the result is collected in onActivityResult.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import bitmapUtils.BitmapUtils
import com.example.model_common.permission.PermissionRequestWrap
import com.example.model_common.permission.VersionUtil
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.BaseMvpActivity
import com.zaltalor.mobileprint.databinding.ActivitySeletepictureBinding
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview.IdcardCopyPreviewActivity
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.adapter.GridViewAdapter
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.presenter.SeletePicturePresenter
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.view.ISeletePictureView
import com.zaltalor.mobileprint.modules.homePage.picture.PictureSettingVm
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageModel
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.PictureSettingDialogFragment
import com.yalantis.ucrop.UCrop
import dialog.DialogData
import dialog.LoadingDialog
import fileUtils.FileUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import ixteMex.subscriber.SimpleSubscriber
import sharepresenter.ShareCommon
import utils.AntiShake
import utils.ConstantCode
import utils.ImageFileUtils
import utils.ResString
import androidx.lifecycle.ViewModelProvider

class SeletePictureActivity : BaseMvpActivity<SeletePicturePresenter,  ActivitySeletepictureBinding>(), ISeletePictureView {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivitySeletepictureBinding {
        return ActivitySeletepictureBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, using getTitleBarLayoutPaddingTop(), so the title bar sits
        // below the status area while keeping no side padding.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    /**
     * Destination file for the UCrop output; recreated on every tap of complete and read back in
     * onActivityResult.
     */
    var imageFile: File? = null
    var adapter: GridViewAdapter? = null
    /**
     * Holds "all", "front" or "back" from the intent; stays empty when the extra is absent, which
     * matches none of the when branches below.
     */
    var idType: String = ""
    /**
     * Chosen image paths for the two card sides; an empty string means that side is not chosen
     * yet.
     */
    var front: String = ""
    var back: String = ""

    private val mPictureSettingVm by lazy {
        ViewModelProvider(this).get(PictureSettingVm::class.java)
    }

    override fun initView() {
        if (intent.hasExtra("id_type")) { //用于判断此次选择图片希望返回的主要方向
            idType = intent.getStringExtra("id_type").toString()
        }
        // In "all" mode a present "front" extra marks the second pass after the first side was
        // picked, so the title switches to the emblem-side prompt.
        if ("back" != idType) {
            if (intent.hasExtra("front")) {
                front = intent.getStringExtra("front").toString()
                initTitle(ResString.getString(R.string.PT_IDCardCopy_SelectIDCard_Emblem_Tip))
            } else {
                initTitle(ResString.getString(R.string.PT_IDCardCopy_SelectIDCard_People_Tip))
            }
        } else {
            initTitle(ResString.getString(R.string.PT_IDCardCopy_SelectIDCard_Emblem_Tip))
        }

        // The presenter must exist before the click listeners run and before
        // android14ImagePermission calls getAllImages.
        mPresenter = SeletePicturePresenter(this, this)
        binding.allPic.setOnClickListener {
            if (mPresenter != null) {
                mPresenter!!.setPopuwindow(
                    binding.linear,
                    binding.relative,
                    binding.allPic
                )
            }
        }

        binding.editor.setOnClickListener {
            if (mPresenter != null) {
                mPresenter!!.previewShow(adapter)
            }
        }

        binding.complete.setOnClickListener {
            // When AntiShake.check reports true for this view id, the tap is ignored.
            if (AntiShake.check(binding.complete.id)) {
                return@setOnClickListener;
            }

            imageFile = FileUtil.createImageFile(this)
            adapter?.run {
                selectMap?.run {
                    keys.run {
                        // The item click handler in this file keeps at most one entry in
                        // selectMap, so last() yields the single selected path; it needs at least
                        // one selected entry.
                        var path: String = last()

                        if (ShareCommon.IS_OPEN_ID_CARD_COPY_CROP_FUNCTION) {
                            val intent = Intent(this@SeletePictureActivity, IdcardCopyPreviewActivity::class.java)
                            when (idType) {
                                "all" -> {
                                    if (TextUtils.isEmpty(front)) {
                                        front = path
                                        intent.setClass(this@SeletePictureActivity, SeletePictureActivity::class.java)
                                        intent.putExtra("id_type", "all")
                                        intent.putExtra("front", front)
                                        startActivity(intent)
                                        finish()
                                    } else {
                                        back = path
                                    }
                                    if (!TextUtils.isEmpty(front) && !TextUtils.isEmpty(back)) {
                                        //格式转换
                                        val tempArray = arrayOf(front, back)
                                        // The progress dialog is shown only when the presenter
                                        // says the paths need conversion;
                                        // conversionPhotoFileFinish hides it again.
                                        if (mPresenter?.checkNeedConversionPhotoByShowProgressDialog(tempArray) == true) {
                                            showProgressDialog(
                                                ResString.getString(R.string.PT_Progress_Dialog_Conversion_Photo_Tittle),
                                               ResString.getString(R.string.PT_Progress_Dialog_Conversion_Photo_Msg)
                                            )
                                        }
                                        mPresenter?.checkNeedFormatConversionPhoto(tempArray)
                                    }
                                }
                                "front" -> {
                                    // Single-side modes convert only that one path, so
                                    // conversionPhotoFileFinish receives a one-element array.
                                    front = path
                                    //格式转换
                                    if (mPresenter?.checkNeedConversionPhotoByShowProgressDialog(front) == true) {
                                        showProgressDialog(ResString.getString(R.string.PT_Progress_Dialog_Conversion_Photo_Tittle),
                                            ResString.getString(R.string.PT_Progress_Dialog_Conversion_Photo_Msg)
                                       )
                                    }
                                    mPresenter?.checkNeedFormatConversionPhoto(front)
                                }
                                "back" -> {
                                    back = path
                                    //格式转换
                                    if (mPresenter?.checkNeedConversionPhotoByShowProgressDialog(back) == true) {
                                        showProgressDialog(ResString.getString(R.string.PT_Progress_Dialog_Conversion_Photo_Tittle),
                                            ResString.getString(R.string.PT_Progress_Dialog_Conversion_Photo_Msg)
                                        )
                                    }
                                    mPresenter?.checkNeedFormatConversionPhoto(back)
                                }
                            }
                        } else {
                            // Without the crop flag, HEIF images are first re-encoded to PNG on
                            // the io scheduler, and UCrop is started on the main thread once the
                            // stream completes.
                            Flowable.create(
                                { emitter: FlowableEmitter<String> ->
                                    if(ImageFileUtils.isHeif(path)){
                                        // The empty item only signals onNext to show the loading
                                        // dialog before the slow decode and save; its value is not
                                        // used.
                                        emitter.onNext("")
                                        var beforeBitmap = BitmapUtils.getBitmapFromPath(path)
                                        // Reassigning the captured path makes onComplete crop the
                                        // converted PNG instead of the HEIF source. Each
                                        // conversion writes to the same temp file name.
                                        path = FileUtil.getTempImagePath() + "tmpConvertPic.png"
                                        BitmapUtils.saveBitmap(beforeBitmap,path)
                                    }
                                    emitter.onComplete()
                                }
                                , BackpressureStrategy.ERROR
                            ).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : SimpleSubscriber<String?>() {
                                    private var loadingDialog: LoadingDialog? = null

                                    override fun onNext(t: String?) {
                                        loadingDialog = LoadingDialog("正在生成图片，请稍等...")
                                        loadingDialog?.setCancelable(false)
                                        loadingDialog?.show(supportFragmentManager, "")
                                    }

                                    // On failure only the dialog is dismissed, so UCrop is not
                                    // started.
                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        loadingDialog?.dismiss()
                                    }

                                    override fun onComplete() {
                                        super.onComplete()
                                        loadingDialog?.dismiss()
                                        // The crop is locked to a 593:386 aspect ratio and written
                                        // into imageFile; the result arrives in onActivityResult.
                                        UCrop.of(Uri.fromFile(File(path)), Uri.fromFile(imageFile))
                                            .withAspectRatio(593f, 386f).start(this@SeletePictureActivity);
                                    }

                                })
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        // Image loading starts only from the permission callbacks inside this method, not
        // directly.
        android14ImagePermission()
    }

    override fun getPictureList(allImages: ArrayList<SingleImageModel>?) {
        // Rebuilt on each presenter callback; the selection bar line1 starts hidden because a new
        // adapter has no selection.
        adapter = GridViewAdapter(this, allImages, binding.gvContent, 0)
        binding.line1.visibility = View.GONE
        adapter?.setOnItemClick { view, i ->
            val format = allImages!![i].path.trim().lastIndexOf(".")
            val tempString = allImages[i].path.trim().substring(format + 1)
            val filepic: String = tempString.lowercase(Locale.ROOT)
            for (extension in ConstantCode.FileExtensionString.imageExtensions) {
                if (filepic == extension) {
                    // Single selection: tapping the selected image deselects it, and tapping
                    // another clears the map and selects only that one.
                    if (adapter?.selectMap?.containsKey(allImages[i].path) == true) {
                        adapter?.selectMap?.remove(allImages[i].path)
                    } else {
                        adapter?.selectMap?.clear()
                        adapter?.selectMap?.put(allImages[i].path, allImages[i])
                    }
                    if (adapter?.selectMap?.size == 0) {
                        binding.line1.visibility = View.GONE
                    } else {
                        binding.line1.visibility = View.VISIBLE
                    }
                    adapter?.notifyDataSetChanged()
                    return@setOnItemClick
                }
            }
            // Reached only when no entry in imageExtensions matched; the early return above skips
            // it for images.
            DialogData.printKazhi(this@SeletePictureActivity, ResString.getString(R.string.ios_reserved_tip_print_others_error), object : DialogData.DialogClick {
                override fun cancel() {}
                override fun successful() {}
            })
        }
        binding.gvContent.adapter = adapter
    }



    /**
     * Callback from the presenter with converted paths. The local front and back shadow the
     * fields, so the fields keep the unconverted paths.
     */
    override fun conversionPhotoFileFinish(conversionFileList: Array<String>?) {
        hideProgressDialog()
        var front = ""
        var back = ""
        // Two elements are front then back, as passed in "all" mode. One element is assigned by
        // idType. Any other size leaves both empty.
        if (conversionFileList?.size == 2) {
            front =  conversionFileList[0]
            back = conversionFileList[1]
        } else if (conversionFileList?.size == 1) {
            if (idType == "front") {
                front = conversionFileList[0]
            } else if (idType == "back") {
                back = conversionFileList[0]
            }
        }
        finishPictureAndBeforeJump(front, back)
        hideLoadingDialog(true)
    }

    /**
     * Extras depend on idType: "all" sends both paths, while "front" and "back" send one path plus
     * reselect type 1 and orientation 1 or 2. This activity is not finished here.
     */
    fun finishPictureAndBeforeJump(frontPath:String,backPath:String){
        val intent = Intent(this, IdcardCopyPreviewActivity::class.java)
        Log.w(TAG, "本次 idType = " + idType + " | 最终使用 的 身份证 正面 图片路径为 = " + frontPath + " | 身份证 背面 图片路径为 = " + backPath)
        when (idType) {
            "all" -> {
                intent.putExtra("front", frontPath)
                intent.putExtra("back",backPath)
            }
            "front" -> {
                intent.putExtra("front", frontPath)
                intent.putExtra("key_reSelect_photo_type",1)
                intent.putExtra("key_reSelect_photo_orientation_type",1)
            }
            "back" -> {
                intent.putExtra("back",backPath)
                intent.putExtra("key_reSelect_photo_type",1)
                intent.putExtra("key_reSelect_photo_orientation_type",2)
            }
        }
        startActivity(intent)
    }

    /**
     * imageFile 为 由UCrop编辑后保存的图片文件，用于跳转到对应的预览页面
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult: requestCode = $requestCode | resultCode = $resultCode")
        // Any RESULT_OK is treated as a finished UCrop crop, whatever the requestCode.
        if (resultCode == RESULT_OK) {
            binding.line1.visibility = View.GONE
            adapter?.selectMap?.clear()
            Intent(this, IdcardCopyPreviewActivity::class.java)
            // Relies on imageFile having been created by the complete tap that started the crop.
            val tempFilePath = imageFile!!.path
            Log.i(TAG, "onActivityResult: 图片编辑完成，获取到的 图片 路径为 ： " + tempFilePath + " | 当前 idType = " + idType)
            when (idType) {
               "all" -> {
                   // With cropping, "all" mode stays in this activity: the first result becomes
                   // front, the title switches to the emblem-side prompt, and the method returns
                   // to wait for the second pick.
                   if(TextUtils.isEmpty(front)){
                       front = tempFilePath
                       initTitle(ResString.getString(R.string.PT_IDCardCopy_SelectIDCard_Emblem_Tip))
                       return
                   }else{
                       back = tempFilePath
                   }
               }
                "front" -> {
                    front = tempFilePath
                }
                "back" -> {
                    back = tempFilePath
                }
            }
            // Reached for "front" and "back", or in "all" mode once both sides are set.
            finishPictureAndBeforeJump(front, back)
        }
    }

    private fun android14ImagePermission(){
        val activity = this@SeletePictureActivity
        // Refreshes the llSetting area both before the request and after its result, so it
        // reflects the current grant state.
        PermissionRequestWrap.updateAndroid14Setting(this@SeletePictureActivity,binding.llSetting)
        // The first callback finishes the activity. The second loads images when the request
        // succeeded or READ_EXTERNAL_STORAGE is among the returned permissions.
        PermissionRequestWrap.imagePermissionCheckRequest(this@SeletePictureActivity,false,false,{
            finish()
        },{ permissions,isSuccessful ->
            if(isSuccessful || permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)){
                mPresenter?.getAllImages()
            }
            PermissionRequestWrap.updateAndroid14Setting(activity,binding.llSetting)
        })
        // On Android 14 and above, without the image read permission, tvSetting opens
        // PictureSettingDialogFragment. Each cameraPermission update reloads the images and resets
        // the allPic label.
        if(VersionUtil.overAndroid14() && !PermissionRequestWrap.imageReadPermissionCheck(this)){
            binding.tvSetting.setOnClickListener {
                PictureSettingDialogFragment().show(supportFragmentManager)
            }
            mPictureSettingVm.cameraPermission.observe(this){
                mPresenter?.getAllImages()
                binding.allPic.setText(R.string.PT_Print_AllPic_Tips)
                PermissionRequestWrap.updateAndroid14Setting(activity,binding.llSetting)
            }
        }
    }

}
