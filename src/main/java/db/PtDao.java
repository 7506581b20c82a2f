/*
 * Declares web history queries and adds two static helpers that reach the DAO through the shared
 * PtDatabase instance and keep database work off the calling thread. getWebHistorySingle loads the
 * whole list, and the static insertWebHistory does a lookup followed by an insert or an update,
 * keyed by URL.
 */
package db;

import android.util.Log;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public interface PtDao {

    void insertWebHistory(WebHistory webHistory);

    void updateWebHistory(WebHistory webHistory);

    /**
     * Returns null when no row matches; the static helper relies on that to choose insert over
     * update.
     */
    WebHistory getWebHistory(String url);

    List<WebHistory> getWebHistoryList();

    static Single<List<WebHistory>> getWebHistorySingle(){
        // The query runs only on subscription, on a fresh thread each time, and the list is
        // delivered on the Android main thread.
        return  Single.<List<WebHistory>>create(
                emitter -> {
                    List<WebHistory> list = PtDatabase.getInstance().ptDao().getWebHistoryList();
                    emitter.onSuccess(list);
                }
        ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Inserts the URL, or refreshes its update time if it is already stored, on a background thread
    static void insertWebHistory(String url) {
        Log.w("ceshi", "保存的网址是：" + url);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Locking on PtDao.class makes the lookup and write one step for callers of this
                // helper, so two threads saving the same new URL cannot both see null and insert
                // it twice.
                synchronized (PtDao.class) {
                WebHistory webHistory = PtDatabase.getInstance().ptDao().getWebHistory(url);
                if (webHistory == null) {
                    Log.w("ceshi", "网址不存在");
                    WebHistory newWebHistory = new WebHistory();
                    newWebHistory.setHistoryUrl(url);
                    newWebHistory.setUpdateTime(new Date());
                    PtDatabase.getInstance().ptDao().insertWebHistory(newWebHistory);
                } else {
                    Log.w("ceshi", "网址已存在");
                    // The existing row is written back with only its time changed, so it stays one
                    // entry per URL.
                    webHistory.setUpdateTime(new Date());
                    PtDatabase.getInstance().ptDao().updateWebHistory(webHistory);
                }
                }
            }
        }.start();
    }

}
