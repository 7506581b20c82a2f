/*
 * Shows a swipeable, full-screen list of photos in a ViewPager2, with a page-number indicator and
 * an optional path title. getIntentExtras fills the path list, start index and title flag, and
 * initView reads those fields to set the indicator text and build the pager. Gesture callbacks
 * from each LargeImageView switch the pager's swipe input off when a pinch begins. They switch it
 * back on only when the image reports the required horizontal clamp. The indicator's arrow buttons
 * and onPageSelected both write currentIndex, which keeps the buttons, the indicator and the pager
 * in step.
 */
package com.zaltalor.mobileprint.modules.homePage.pictureLargePreview

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zaltalor.baselib.widget.PageNumberIndicatorView
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityPictureLargePreviewBinding
import com.zaltalor.mobileprint.modules.homePage.pictureLargePreview.adapter.PictureLargePreviewAdapter
import com.zaltalor.mobileprint.widget.largeimage.LargeImageView
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

class PictureLargePreviewActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPictureLargePreviewBinding>(),
    EmptyInterface {
    companion object {
        /**
         * Private, unlike the other two keys, so callers must build the bundle with setBundleValue
         * to supply the list.
         */
        private const val KEY_PHOTO_FILE_PATH_LIST = "key_photo_file_path_list"
        const val KEY_PHOTO_FILE_PATH_LIST_START_INDEX =
            "key_photo_file_path_list_start_index"
        const val KEY_IS_USE_FILE_PATH_TO_TITTLE =
            "key_is_use_file_path_to_tittle"

        /**
         * Wraps the single path into a one-element list, so startIndex should be 0 here to point
         * at a real page.
         */
        fun setBundleValue(
            photoPath: String,
            startIndex: Int,
            isUseFilePathToTittle: Boolean,
        ): Bundle {
            val photoList = arrayListOf(photoPath)
            return setBundleValue(
                photoList,
                startIndex,
                isUseFilePathToTittle = isUseFilePathToTittle,
            )
        }

        /**
         * getIntentExtras reads these same three keys from the Intent, so this bundle has to be
         * attached as intent extras.
         */
        fun setBundleValue(
            photoPathList: ArrayList<String>,
            startIndex: Int,
            isUseFilePathToTittle: Boolean,
        ): Bundle {
            val bundle = Bundle()
            bundle.putStringArrayList(KEY_PHOTO_FILE_PATH_LIST, photoPathList)
            bundle.putInt(
                KEY_PHOTO_FILE_PATH_LIST_START_INDEX,
                startIndex,
            )
            bundle.putBoolean(
                KEY_IS_USE_FILE_PATH_TO_TITTLE,
                isUseFilePathToTittle,
            )
            return bundle
        }
    }

    /**
     * Zero-based page shown now. The page callback and controlViewPagerMove both update it, and
     * the arrow buttons step from it.
     */
    private var currentIndex = 0

    /**
     * 开始的索引
     */
    private var startIndex = 0

    /**
     * Empty until getIntentExtras replaces it, and stays empty if the intent is null.
     */
    private var photoFilePathList: ArrayList<String> = java.util.ArrayList()

    /**
     * 是否使用 photoFilePath 作为标题展示
     */
    private var isUseFilePathToTittle = false

    override fun isStatusBarDarkText(): Boolean {
        return false
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityPictureLargePreviewBinding =
        ActivityPictureLargePreviewBinding.inflate(layoutInflater)

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, so the top layout starts below the height reported by
        // getTitleBarLayoutPaddingTop.
        binding.topLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topLayout.setBackgroundColor(
            resources.getColor(R.color.picture_selector_preview_status_bar_color, null),
        )
        // Partly transparent so the photo underneath stays visible behind the top bar.
        binding.topLayout.alpha = 0.7f
        binding.pageNumberIndicatorView.setPageClickListener(object :
            PageNumberIndicatorView.PageNumberIndicatorViewClickListener {
            override fun onPageNumberIndicatorButtonClickListener(
                v: View,
                leftOrRight: Boolean,
            ) {
                // In controlViewPagerMove, true moves one page back and false moves one page
                // forward.
                controlViewPagerMove(leftOrRight)
            }
        })
        // The indicator is one-based, so startIndex 2 with five paths shows page 3 of 5.
        binding.pageNumberIndicatorView.setPageText(
            startIndex + 1,
            photoFilePathList.size,
        )
        initViewPager2()
    }

    private fun initViewPager2() {
        val adapter = PictureLargePreviewAdapter(
            this,
            photoFilePathList,
            object : LargeImageView.OnGestureEventListener {
                override fun onScale(detector: ScaleGestureDetector) {
                    Log.i(
                        "PictureLargePreviewActivity",
                        "onScale: 【正在执行】 缩放手势 $detector",
                    )
                }

                override fun onScaleBegin(detector: ScaleGestureDetector) {
                    Log.i(
                        "PictureLargePreviewActivity",
                        "onScaleBegin: 【开始】 缩放手势 $detector ----",
                    )
                    // Turns off pager swiping as a pinch starts, so the two-finger gesture zooms
                    // the image instead of flipping pages.
                    binding.contentViewPager.isUserInputEnabled = false
                }

                override fun onScaleEnd(
                    detector: ScaleGestureDetector,
                    isClampedX: Pair<Boolean, Int?>,
                    isClampedY: Pair<Boolean, Int?>,
                ) {
                    // The result here is only logged, so swipe input stays off after a pinch until
                    // the next onScrolling call changes it.
                    val canMove = checkViewPagerCanMove(
                        binding.contentViewPager.currentItem,
                        isClampedX,
                        isClampedY,
                    )
                    Log.i(
                        "PictureLargePreviewActivity",
                        "onScaleEnd: 【结束】 缩放手势 $detector " +
                                " | 本次ViewPager是否允许滑动 = $canMove" +
                                " | 此时是否位于X轴边界 = $isClampedX | 是否位于Y轴边界 = $isClampedY",
                    )
                }

                override fun onScrolling(
                    isClampedX: Pair<Boolean, Int?>,
                    isClampedY: Pair<Boolean, Int?>,
                ) {
                    val canMove = checkViewPagerCanMove(
                        binding.contentViewPager.currentItem,
                        isClampedX,
                        isClampedY,
                    )
                    Log.i(
                        "PictureLargePreviewActivity",
                        "onScrolling:  正在进行滑动，本次ViewPager是否允许滑动 = $canMove | 此时是否位于X轴边界 = $isClampedX | 是否位于Y轴边界 = $isClampedY",
                    )
                    // Lets the pager take the swipe only when the image is clamped at the matching
                    // edge. Otherwise a drag pans the zoomed image.
                    binding.contentViewPager.isUserInputEnabled = canMove
                }
            },
        )
        // A ViewPager2's first child is its internal RecyclerView, and the adapter is bound to
        // that view as well.
        binding.contentViewPager.adapter = adapter
        (binding.contentViewPager.getChildAt(0) as RecyclerView).let { adapter.bindToRecyclerView(it) }
        binding.contentViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position comes from the adapter, which holds this same list, so it stays in
                // range.
                val currentPhotoPath = photoFilePathList[position]
                Log.i(
                    "onPageSelected",
                    "onPageSelected: 当前滑动的 position = $position",
                )
                currentIndex = position
                binding.pageNumberIndicatorView.setPageText(
                    currentIndex + 1,
                    photoFilePathList.size,
                )
                // With the flag set, the full path replaces the title in small text on every page
                // change.
                if (isUseFilePathToTittle) {
                    tittleTv.textSize = 10f
                    tittleTv.text = currentPhotoPath
                }
            }
        })

        // Jumps without animation, and the callback is registered first so it can respond to this
        // jump.
        binding.contentViewPager.setCurrentItem(startIndex, false)
    }

    /**
     * 检测 ViewPager 能否进行滚动，依据的是手势操作结束时图片的边界情况
     * @param index Int
     * @param isClampedX Pair<Boolean, Int?> 第一位表示是否位于边界
     * @param isClampedY Pair<Boolean, Int?>
     * @return Boolean
     */
    private fun checkViewPagerCanMove(
        index: Int,
        isClampedX: Pair<Boolean, Int?>,
        isClampedY: Pair<Boolean, Int?>,
    ): Boolean {
        // 允许 ViewPager 进行滚动了
        if (isClampedX.first) {
            // The first page needs a clamp code of 2 and the last page needs 1, while middle pages
            // allow swiping at any clamped edge. With five photos, index 0 needs 2, index 4 needs
            // 1, and index 2 returns true. With one photo, index 0 matches the first branch before
            // the last-index branch.
            when (index) {
                0 -> return isClampedX.second == 2
                photoFilePathList.lastIndex -> return isClampedX.second == 1
                else -> return true
            }
        }
        // Swiping stays blocked when the image is not clamped on the X axis, whatever the Y state
        // is.
        return false
    }

    /**
     * Only logs the event, then passes it to the default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        Log.i(TAG, "onTouchEvent: Activity 正在执行 ---")
        return super.onTouchEvent(event)
    }

    /**
     * PageNumberIndicatorView 左右按钮互动控制 ViewPager
     * @param leftOrRight Boolean 左、右
     */
    private fun controlViewPagerMove(leftOrRight: Boolean) {
        // Steps are clamped to the list bounds. With three photos at index 2, a forward press
        // keeps index 2, and a back press at index 0 stays at 0.
        if (leftOrRight) {
            if (currentIndex > 0) {
                currentIndex--
            } else {
                currentIndex = 0
            }
        } else {
            if (currentIndex >= 0 && photoFilePathList.size - 1 > currentIndex) {
                currentIndex++
            } else {
                // maxOf stops an empty list from giving -1, which setCurrentItem would otherwise
                // receive.
                currentIndex = maxOf(photoFilePathList.size - 1, 0)
            }
        }
        // 移动 ViewPager
        binding.contentViewPager.setCurrentItem(currentIndex, false)
    }

    override fun getIntentExtras(intent: Intent?) {
        // A null intent leaves the defaults in place: an empty list, index 0 and no path title.
        if (intent == null) return
        // If the list extra is missing, the null result makes this cast throw.
        photoFilePathList = intent.getStringArrayListExtra(KEY_PHOTO_FILE_PATH_LIST)
                as ArrayList<String>
        startIndex =
            intent.getIntExtra(KEY_PHOTO_FILE_PATH_LIST_START_INDEX, 0)
        isUseFilePathToTittle =
            intent.getBooleanExtra(KEY_IS_USE_FILE_PATH_TO_TITTLE, false)
        Log.i(
            TAG,
            "getIntentExtras: 获取到的 startIndex = $startIndex " +
                    "| isUseFilePathToTittle = $isUseFilePathToTittle | photoFilePathList = $photoFilePathList",
        )
    }

    /**
     * The screen has no presenter logic, so it uses the empty presenter bound to this view.
     */
    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)
}
