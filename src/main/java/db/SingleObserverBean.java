/*
 * Wraps database access behind a lazily created singleton. The single-record lookups and delete
 * call scanDao or printDao of PtDatabase directly and return on the caller's thread. The two list
 * methods instead subscribe to Single sources from ScanDao and PrintDao and deliver the outcome
 * only through a SingleObserverCall callback. That callback gets either the loaded list or a new
 * empty list.
 */
package db;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SingleObserverBean {
    private static SingleObserverBean instance;

    /**
     * Runs synchronously on the caller's thread, unlike the list methods, which report through a
     * callback.
     */
    public void delete(ScanHistory scanHistory) {
        PtDatabase.getInstance().scanDao().delete(scanHistory);
    }

    /**
     * Shared by both list methods. Because the error path passes a new ArrayList, implementations
     * never get null from that path.
     */
    public interface SingleObserverCall<T> {
        void getDataList(List<T> list);
    }

    public ScanHistory getScanHistoryByName(String name)
    {
        return PtDatabase.getInstance().scanDao().getScanHistoryByName(name);
    }
    public ScanHistory getScanHistoryByPath(String path)
    {
        return PtDatabase.getInstance().scanDao().getScanHistory(path);
    }
    public PrintHistory getPrintHistoryByName(String printPathName) {
        return PtDatabase.getInstance().printDao().getPrintHistoryByName(printPathName);
    }
    public void getScanDaoList(SingleObserverCall<ScanHistory> call)
    {
        // The Disposable is not kept, so this subscription cannot be cancelled. On error, call
        // receives an empty list.
        ScanDao.getHistorySingle().subscribe(new SingleObserver<List<ScanHistory>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<ScanHistory> scanHistories) {
                call.getDataList(scanHistories);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                call.getDataList(new ArrayList<>());
            }
        });
    }
    /**
     * call is a raw type, so any SingleObserverCall is accepted and is handed PrintHistory items
     * unchecked.
     */
    public void getPrintDaoList(SingleObserverCall call)
    {
        PrintDao.getPrintHistory().subscribe(new SingleObserver<List<PrintHistory>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<PrintHistory> printHistories) {
                call.getDataList(printHistories);
            }

            // On failure, call receives an empty list.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                call.getDataList(new ArrayList<>());
            }
        });
    }
    private SingleObserverBean() {

    }

    /**
     * Synchronized so that concurrent first calls still create one instance. The private
     * constructor makes this the only way to obtain one.
     */
    public synchronized static SingleObserverBean getInstance() {
        if (instance == null) {
            instance = new SingleObserverBean();
        }
        return instance;
    }
}
