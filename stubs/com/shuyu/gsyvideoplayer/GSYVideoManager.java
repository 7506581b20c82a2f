// Stand-in for GSYVideoPlayer's GSYVideoManager: knows the players that exist and releases them.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class GSYVideoManager {

    private static final Map<StandardGSYVideoPlayer, Boolean> PLAYERS =
            Collections.synchronizedMap(new WeakHashMap<StandardGSYVideoPlayer, Boolean>());

    private GSYVideoManager() {
    }

    public static void register(StandardGSYVideoPlayer player) {
        PLAYERS.put(player, Boolean.TRUE);
    }

    /** Stops every player and frees its media resources. */
    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(PLAYERS.keySet())) {
            player.release();
        }
        PLAYERS.clear();
    }
}
