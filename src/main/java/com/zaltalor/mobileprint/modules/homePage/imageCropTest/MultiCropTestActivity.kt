/*
 * Runs a batch image-crop test over a list of photo paths and shows its progress and results.
 * setBundleValue builds the launch bundle with the path list and an ImageCropTestConfig,
 * getIntentExtras reads both back and passes them to the presenter's initConfig, and initData
 * starts the batch run. The presenter reports each step through refreshMultiEdgeRecognitionInfo,
 * which updates a progress dialog, and ends with onMultiEdgeRecognitionFinish, which either lists
 * the results or clears the output directory and closes the screen. testConfig is shared by the
 * adapter, the titles and getTestModeName, and currentProcessState decides when the dialog's timer
 * restarts.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCropTest

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityMultiCropTestBinding
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.crop.dialog.MultiCropTestDialog
import com.zaltalor.mobileprint.modules.homePage.imageCropTest.adapter.MultiCropTestAdapter
import com.zaltalor.mobileprint.modules.homePage.imageCropTest.builder.ImageCropTestConfig
import com.zaltalor.mobileprint.modules.homePage.imageCropTest.entity.CropTestEntity
import com.zaltalor.mobileprint.modules.homePage.imageCropTest.presenter.MultiCropTestPresenter
import com.zaltalor.mobileprint.modules.homePage.imageCropTest.viewInterface.MultiCropTestInterface
import com.zaltalor.mobileprint.modules.homePage.pictureLargePreview.PictureLargePreviewActivity

import utils.ResString

class MultiCropTestActivity :
    AppBaseActivity<MultiCropTestInterface, MultiCropTestPresenter, ActivityMultiCropTestBinding>(),
    MultiCropTestInterface {

    /**
     * A default instance until getIntentExtras replaces it. Reassigning this field does not change
     * the instance already passed to the adapter's constructor.
     */
    private var testConfig = ImageCropTestConfig()
    private lateinit var multiCropTestAdapter: MultiCropTestAdapter

    /**
     * Created and shown in initDialog. Because it is lateinit, a progress or finish callback that
     * arrives before initDialog has run would throw.
     */
    private lateinit var multiCropTestDialog: MultiCropTestDialog

    // 当前执行的流程状态记录
    private var currentProcessState = MultiCropTestPresenter.ProcessState.STATE_EDGE_RECOGNITION

    private var photoViewIntent: Intent? = null

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityMultiCropTestBinding {
        return ActivityMultiCropTestBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MultiCropTestPresenter {
        return MultiCropTestPresenter(this, this)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
//        设置状态栏距顶部的高度
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(ResString.getString(R.string.PT_Multi_Crop_Test))
        // The label reads testConfig at this moment, so it reflects whichever config has been
        // assigned by then.
        binding.cropTestDirTittleTextView.text = "${getTestModeName()}输出路径"
        initDialog()
        initRecyclerView()
    }

    /**
     * 初始化测试进度dialog
     */
    private fun initDialog() {
//        初始化 测试进度的dialog
        multiCropTestDialog = MultiCropTestDialog()
        if (!multiCropTestDialog.isVisible) {
            multiCropTestDialog.show(supportFragmentManager, TAG)
        }
        //        取消弹框按钮 点击事件
        multiCropTestDialog.setCancelBtnOnClickListener {
            // Cancelling only asks the presenter to stop. The run still ends through
            // onMultiEdgeRecognitionFinish, and this progress dialog is hidden there only on the
            // failure path.
            showProgressDialog("取消任务", "正在取消 画像测试任务，需先等待当前流程结束，请耐心等待")
            mPresenter.cancelTask()
        }
    }

    private fun initRecyclerView() {
        multiCropTestAdapter = MultiCropTestAdapter(
            testConfig,
            object : MultiCropTestAdapter.ChildRecyclerViewItemClickListener {
                override fun onChildRecyclerViewItemClick(
                    parentPosition: Int,
                    parentItem: CropTestEntity,
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // If the parent item or its result path list is null, the ?.let yields null
                    // and the preview receives a null bundle. The child index position is passed
                    // as the index of the image in that list.
                    StartJumpActivity.PictureLargePreviewActivity(
                        this@MultiCropTestActivity,
                        multiCropTestAdapter.getItem(parentPosition)?.imageFilterResultFilePathList?.let {
                            PictureLargePreviewActivity.setBundleValue(
                                it, position, false
                            )
                        }
                    )
                }
            })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        //添加Android自带的分割线
        val dividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.adapter = multiCropTestAdapter
        // Binding connects the quick adapter to the same RecyclerView whose adapter was just set.
        multiCropTestAdapter.bindToRecyclerView(binding.recyclerView)
    }

    override fun initData() {
        // 开始批量边缘识别流程
        mPresenter.startMultiEdgeRecognition()
    }

    override fun getIntentExtras(intent: Intent?) {
        intent?.let {
            val inputFileList = it.getStringArrayListExtra(KEY_PHOTO_FILE_LIST)
            // The !! throws if the config extra is missing. The path list is optional: without it,
            // initConfig is never called.
            testConfig = it.getParcelableExtra(KEY_TEST_CONFIG)!!
            Log.i(
                TAG,
                "getIntentExtras: 本次执行的测试配置为: $testConfig | 获取到了批量测试的 图片路径List = $inputFileList"
            )
            if (inputFileList != null) {
                mPresenter.initConfig(inputFileList, testConfig)
            }
        }
    }

    override fun refreshMultiEdgeRecognitionInfo(
        currentIndex: Int,
        totalSize: Int,
        percentage: Int,
        processState: MultiCropTestPresenter.ProcessState,
        fileEntity: CropTestEntity?
    ) {
        // All dialog updates are posted to the UI thread, so the presenter may call this method
        // from any thread.
        runOnUiThread {
            multiCropTestDialog.setTittle(getTestModeName())
            // currentIndex is zero-based. For currentIndex 2 and totalSize 10, the label shows
            // "[3/10]" while the bar shows 2 of max 10.
            multiCropTestDialog.setProgressTittle("[${currentIndex + 1}/${totalSize}]")
            //        进度条
            multiCropTestDialog.getProgressBar()?.let {
                it.max = totalSize
                it.progress = currentIndex
            }
//        进度条百分比
            multiCropTestDialog.setPercentage("${percentage}%")
//        记录正在识别图片路径
            multiCropTestDialog.setFilePath(fileEntity?.filePath)
//        更新dialog中的流程提示信息
            multiCropTestDialog.setMessage("正在执行【${processState.infoName}】流程")
//        更新Dialog中的计时信息，流程切换时重新开始计时
            multiCropTestDialog.setRecordMessage(fileEntity?.toTimeString())
            // The record message is set first, and then the timer is reset only when the state
            // differs from the last report. Because the field starts at STATE_EDGE_RECOGNITION,
            // the first edge-recognition report does not reset the timer.
            if (currentProcessState != processState) {
                multiCropTestDialog.resetTimeView()
            }
            currentProcessState = processState
        }
    }

    /**
     * The name is chosen only by imageSceneMode: 0 and 1 get their own names, and every other
     * value falls to the portrait test name.
     */
    fun getTestModeName(): String {
        return when (testConfig.imageSceneMode) {
            0 -> {
                "普通图片类型-算法测试"
            }

            1 -> {
                "身份证类型-算法测试"
            }

            else -> "画像测试"
        }
    }

    override fun onMultiEdgeRecognitionFinish(
        isSuccess: Boolean,
        fileList: ArrayList<CropTestEntity>,
        cropTestSaveDir: String?
    ) {
        // hideProgressDialog is called only on failure, which covers the cancel path. The test
        // dialog is dismissed in both cases.
        if (!isSuccess) {
            hideProgressDialog()
        }
        multiCropTestDialog.dismiss()
        if (isSuccess) {
            // On success, the output directory row becomes visible and the adapter's data is
            // replaced with the result list.
            binding.cropTestDirLayout.visibility = View.VISIBLE
            binding.cropTestDirTextView.text = cropTestSaveDir
            multiCropTestAdapter.setNewData(fileList)
        } else {
            // deleteAllInDir removes the directory's contents and leaves the directory itself. The
            // result is only logged, and the activity closes whether or not deletion succeeds.
            val deleteAllResult = FileUtils.deleteAllInDir(cropTestSaveDir)
            Log.i(
                TAG,
                "onMultiEdgeRecognitionFinish: 画像批量裁剪测试流程失败，删除生成的数据目录结果： $deleteAllResult"
            )
            finish()
        }
    }

    companion object {
        /**
         * 普通图片 算法测试
         */
        const val TEST_MODE_NORMAL_IMAGE = 1

        /**
         * 身份证 算法测试
         */
        const val TEST_MODE_ID_CARD = 2

        /**
         * 图片路径 参数传递KEY
         */
        const val KEY_PHOTO_FILE_LIST = "key_photo_file_list"

        /**
         * 测试配置参数传递KEY
         */
        const val KEY_TEST_CONFIG = "key_test_config"

        /**
         * 图片路径集合，配置参数 启动配置ACT
         * photoFileArray 图片路径集体
         * testConfig 测试配置参数
         */
        fun setBundleValue(
            testConfig: ImageCropTestConfig,
            photoFileArray: Array<String>
        ): Bundle {
            // Copies the array into a new ArrayList, because the bundle stores a string ArrayList
            // under KEY_PHOTO_FILE_LIST. getIntentExtras reads both keys back.
            val intentBundle = Bundle()
            intentBundle.putStringArrayList(
                KEY_PHOTO_FILE_LIST,
                photoFileArray.toCollection(ArrayList())
            )
            intentBundle.putParcelable(KEY_TEST_CONFIG, testConfig)
            return intentBundle
        }

        /**
         * 图片路径集合，配置参数 启动配置ACT
         * photoFileArray 图片路径集体
         * testConfig 测试配置参数
         */
        fun setBundleValue(
            testConfig: ImageCropTestConfig,
            photoFileArray: ArrayList<String>
        ): Bundle {
            val intentBundle = Bundle()
            // This overload stores the caller's list directly, without copying it.
            intentBundle.putStringArrayList(KEY_PHOTO_FILE_LIST, photoFileArray)
            intentBundle.putParcelable(KEY_TEST_CONFIG, testConfig)
            return intentBundle
        }
    }
}
