// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the framework's VideoView with a title,
// a back button, a fullscreen button and a play/pause button over it. A tap on the video shows or
// hides those controls when touch widgets are on.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView mVideoView;
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private final ImageView mStartButton;
    private String mUrl;
    private boolean mTouchWidget = true;
    private int mPausedPosition = -1;
    private VideoAllCallBack mVideoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        int size = dip(40);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBackButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.TOP | Gravity.START);
        titleParams.leftMargin = size;
        mTitleTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTitleTextView, titleParams);

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(dip(56), dip(56), Gravity.CENTER));
        mStartButton.setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                onVideoPause();
            } else {
                startPlayLogic();
            }
        });

        mVideoView.setOnPreparedListener(mp -> {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl);
            }
        });
        mVideoView.setOnCompletionListener(mp -> {
            mStartButton.setImageResource(android.R.drawable.ic_media_play);
            mStartButton.setVisibility(VISIBLE);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onAutoComplete(mUrl);
            }
        });
        GSYVideoManager.register(this);
    }

    /** Sets the source; cacheWithPlay is accepted (this player streams without a cache). */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitleTextView.setText(title);
        return url != null;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mTouchWidget = isTouchWiget;
    }

    /** This player has no rotation handling of its own; rotation is left to OrientationUtils. */
    public void setNeedOrientationUtils(boolean needOrientationUtils) {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        if (mPausedPosition < 0) {
            mVideoView.setVideoURI(Uri.parse(mUrl));
            mPausedPosition = 0;
        } else {
            mVideoView.seekTo(mPausedPosition);
        }
        mVideoView.start();
        mStartButton.setImageResource(android.R.drawable.ic_media_pause);
        mStartButton.setVisibility(GONE);
    }

    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        mPausedPosition = Math.max(0, mVideoView.getCurrentPosition());
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setVisibility(VISIBLE);
    }

    public void onVideoResume() {
        if (mPausedPosition > 0 && !mVideoView.isPlaying()) {
            startPlayLogic();
        }
    }

    /** Stops playback and frees the media player. */
    public void release() {
        mVideoView.stopPlayback();
        mPausedPosition = -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchWidget && event.getAction() == MotionEvent.ACTION_UP) {
            int visibility = mStartButton.getVisibility() == VISIBLE ? GONE : VISIBLE;
            mStartButton.setVisibility(visibility);
            mFullscreenButton.setVisibility(visibility);
            return true;
        }
        return mTouchWidget || super.onTouchEvent(event);
    }

    private int dip(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
