/*
 * Defines a small MVP trio that this file and BaseWebViewFragmentTest use: a view contract, a
 * presenter that pushes 3 to its view, and an activity that records it. The first test drives the
 * activity through a controller to show the presenter is ready by initView and detached on
 * destroy. After the detach, presenter calls no longer reach the activity. The second test uses
 * the AtyManager singleton, whose stack is shared across tests, to find screens by class name and
 * to close screens above a given one or that screen itself.
 */
package com.zaltalor.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mvp.activity.BaseActivity;
import com.zaltalor.mvp.base.MvpBaseInterface;
import com.zaltalor.mvp.base.MvpBasePresenter;
import com.zaltalor.mvp.utils.AtyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The MVP base as screens use it: presenter life with the activity, and the activity stack. */
@RunWith(RobolectricTestRunner.class)
public class MvpBaseActivityTest {

    /**
     * The contract the presenter talks to; onCount is its only method beyond those of
     * MvpBaseInterface.
     */
    public interface CountView extends MvpBaseInterface {
        void onCount(int count);
    }

    public static class CountPresenter extends MvpBasePresenter<CountView> {
        public CountPresenter(LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner);
        }

        /**
         * Goes through mView, which the base supplies; once the view is detached, the first test
         * expects this call to be dropped.
         */
        void load() {
            mView.onCount(3);
        }
    }

    public static class CountActivity extends BaseActivity<CountView, CountPresenter, ViewBinding> implements CountView {
        /**
         * -1 marks that onCount has not run; the presenter only ever sends 3.
         */
        int count = -1;

        @Override
        protected CountPresenter createPresenter() {
            return new CountPresenter(this);
        }

        /**
         * A bare FrameLayout is enough as content root, and the lambda is a ViewBinding whose
         * getRoot returns it.
         */
        @Override
        protected ViewBinding onCreateViewBinding(LayoutInflater layoutInflater) {
            FrameLayout root = new FrameLayout(this);
            return () -> root;
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            // The presenter must already be attached when the screen builds its views.
            mPresenter.load();
        }

        /**
         * android.R.color.white is a framework colour, so no app resource is needed for the bar
         * colours.
         */
        @Override
        protected int getStatusBarColorRes() {
            return android.R.color.white;
        }

        @Override
        protected int getNavigationBarColorRes() {
            return android.R.color.white;
        }

        @Override
        public void onCount(int count) {
            this.count = count;
        }

        /**
         * The dialog callbacks are left empty; neither test looks at dialogs.
         */
        @Override
        public void showProgressDialog(String title, String content) {
        }

        @Override
        public void hideProgressDialog() {
        }

        @Override
        public void showLoadingDialog(boolean isShowBackground, boolean cancelable, String msg) {
        }

        @Override
        public void hideLoadingDialog(boolean isShowBackground) {
        }
    }

    /**
     * Its own class name lets the stack tell it apart, while it still is a CountActivity for the
     * base and the presenter.
     */
    public static class SecondActivity extends CountActivity implements CountView {
    }

    @Test
    public void presenterIsAttachedBeforeInitViewAndDetachedOnDestroy() {
        // setup() runs create, start and resume, so initView and its load call have run when get()
        // returns.
        ActivityController<CountActivity> controller = Robolectric.buildActivity(CountActivity.class).setup();
        CountActivity activity = controller.get();
        CountPresenter presenter = activity.mPresenter;
        assertEquals(3, activity.count);
        assertTrue(presenter.isViewAttached());

        controller.destroy();
        assertFalse(presenter.isViewAttached());
        // Reset so that a later 3 could only come from the load after destroy.
        activity.count = -1;
        // After detach the view proxy drops calls instead of reaching the destroyed screen.
        presenter.load();
        assertEquals(-1, activity.count);
        assertNotSame(activity, AtyManager.getInstance().getActivityInStackByName(CountActivity.class.getName()));
    }

    @Test
    public void stackFindsAndClosesScreensByClass() {
        AtyManager manager = AtyManager.getInstance();
        // Screens other tests left open are closed first.
        manager.popAty(CountActivity.class);
        CountActivity first = Robolectric.buildActivity(CountActivity.class).setup().get();
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        // Lookups go by exact class name, so first and second are found separately even though
        // SecondActivity extends CountActivity.
        assertSame(first, manager.getFirstActivityInStackByName(CountActivity.class.getName()));
        assertSame(second, manager.getActivityInStackByName(SecondActivity.class.getName()));

        // Everything above the given screen closes; the screen itself stays.
        manager.popTopAty(CountActivity.class);
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
        // A closed screen also leaves the stack, not only starts finishing.
        assertNull(manager.getActivityInStackByName(SecondActivity.class.getName()));

        // popAty then closes the remaining CountActivity itself.
        manager.popAty(CountActivity.class);
        assertTrue(first.isFinishing());
        assertNull(manager.getFirstActivityInStackByName(CountActivity.class.getName()));
    }
}
