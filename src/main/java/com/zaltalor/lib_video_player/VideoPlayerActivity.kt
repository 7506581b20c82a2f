/*
 * Plays the video named by the videoUrl intent extra in a GSY standard player that starts as soon
 * as the view is set up. The activity relays its pause, resume and destroy callbacks to the
 * player, lets the fullscreen button rotate the screen through an OrientationUtils instead of
 * entering fullscreen, and leaves the base class's dialog hooks empty.
 */
package com.zaltalor.lib_video_player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.zaltalor.lib_video_player.databinding.ActivityVideoPlayerBinding
import com.zaltalor.mvp.activity.BaseActivity
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * GSY播放
 */
class VideoPlayerActivity :
    BaseActivity<EmptyInterface, EmptyPresenter, ActivityVideoPlayerBinding>() {
    private lateinit var videoPlayer: StandardGSYVideoPlayer
    var orientationUtils: OrientationUtils? = null
    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityVideoPlayerBinding {
        return ActivityVideoPlayerBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Pushes the title bar and container down by the base class's top padding, leaving the
        // other sides at zero.
        binding.llTitleBarAndContainer.setPadding(
            0,
            getTitleBarLayoutPaddingTop(),
            0,
            0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        init()
    }

    private fun init() {
        // 初始化视频播放器
        videoPlayer = findViewById(R.id.video_player)
        // A missing extra gives null, which is passed to setUp unchanged.
        var url = intent.getStringExtra("videoUrl")
        val source1 = url
        videoPlayer.setUp(source1, true, "")
        //隐藏title
        videoPlayer.titleTextView.visibility = View.GONE
        //设置返回键
        videoPlayer.backButton.visibility = View.VISIBLE
        //设置旋转
        orientationUtils = OrientationUtils(this, videoPlayer)
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.fullscreenButton.setOnClickListener { orientationUtils!!.resolveByClick() }
        //设置触摸显示控制ui的消失
        videoPlayer.setIsTouchWiget(true)
        //设置返回按键功能
        videoPlayer.backButton.setOnClickListener { onBackPressed() }
        // Turns off the player's own orientation handling, leaving rotation to the activity's
        // OrientationUtils.
        videoPlayer.setNeedOrientationUtils(false)
        // 开始播放视频
        videoPlayer.startPlayLogic()
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    /**
     * The dialog hooks do nothing on this screen.
     */
    override fun showProgressDialog(title: String?, message: String?) {

    }

    override fun showLoadingDialog(isCancelable: Boolean, isRunOnUiThread: Boolean, message: String?) {
    
    }

    override fun hideLoadingDialog(isRunOnUiThread: Boolean) {

    }

    override fun hideProgressDialog() {

    }

    override fun onPause() {
        super.onPause()
        videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every GSY player, not just this one, then stops the orientation listener.
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
    }

    override fun onBackPressed() {
        // Clears the player's callbacks before the activity finishes, so none are delivered to it
        // afterwards.
        videoPlayer?.setVideoAllCallBack(null)
        super.onBackPressed()
    }
}
