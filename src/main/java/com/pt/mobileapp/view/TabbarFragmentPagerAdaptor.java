/*
 * Supplies a ViewPager with pages taken from a fixed list of fragments that the caller builds, and
 * logs each adapter call. getCount reports the list size, getItem hands back the fragment stored
 * at a position, and getPageTitle uses that fragment's simple class name. Page order and titles
 * therefore follow list order exactly.
 */
package com.pt.mobileapp.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;

import java.util.List;

public class TabbarFragmentPagerAdaptor extends FragmentPagerAdapter {
   /**
    * Kept by reference, not copied, so count and items reflect the caller's list at call time.
    * Positions must stay within 0..size()-1, or get throws IndexOutOfBoundsException.
    */
   private List<Fragment> mFragments;
   public TabbarFragmentPagerAdaptor(FragmentManager fm, List<Fragment> mFragments) {
       super(fm);
       this.mFragments = mFragments;
   }
   @Override
   public androidx.fragment.app.Fragment getItem(int position) {
       PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_documentmanager");
       PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mFragments.size():" + mFragments.size() +", position:" + position, "log_print_ui_documentmanager");
       PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...", "log_print_ui_documentmanager");
       return mFragments.get(position);
   }
   @Override
   public int getCount() {
       PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_documentmanager");
       PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mFragments.size():" + mFragments.size(), "log_print_ui_documentmanager");
       PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...", "log_print_ui_documentmanager");
       return mFragments.size();
   }
   @Override
   public CharSequence getPageTitle(int position) {
       PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_documentmanager");
       PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mFragments.size():" + mFragments.size() +", position:" + position + ", mFragments.getSimpleName():" + mFragments.get(position).getClass().getSimpleName().toString(), "log_print_ui_documentmanager");
       PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...", "log_print_ui_documentmanager");
       return mFragments.get(position).getClass().getSimpleName();
   }
}
