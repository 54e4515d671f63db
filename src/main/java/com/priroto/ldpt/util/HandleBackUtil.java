/*
 * The two public overloads funnel into one over a FragmentManager, which asks only that manager's
 * own fragments. Child fragments are not visited here, but a fragment can forward to its children
 * by calling handleBackPress with itself.
 */
package com.priroto.ldpt.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.priroto.ldpt.in.HandleBackInterface;

import java.util.List;

/**
 * 把返回键交给当前显示的 Fragment 处理：Fragment 实现 HandleBackInterface，
 * onBackPressed 返回 true 表示已处理，Activity 就不再执行默认的返回。
 */
public class HandleBackUtil {

    /**
     * Activity 中的 Fragment 是否处理了返回键
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    /**
     * Fragment 的子 Fragment 是否处理了返回键
     */
    public static boolean handleBackPress(Fragment fragment) {
        // getChildFragmentManager throws on a fragment that is not attached, so a detached
        // fragment reports the key as not handled.
        if (!fragment.isAdded()) {
            return false;
        }
        return handleBackPress(fragment.getChildFragmentManager());
    }

    /**
     * 从最后添加的开始，依次交给显示中的 Fragment，有一个处理了就返回 true
     */
    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Walking from the end gives the most recently added fragment the first chance.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (isFragmentBackHandled(fragments.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 已添加、没有隐藏、对用户可见(ViewPager 当前页)并实现了 HandleBackInterface 的 Fragment 才处理返回键
     */
    private static boolean isFragmentBackHandled(Fragment fragment) {
        // The && chain short-circuits, so onBackPressed runs only on a fragment that passes every
        // earlier test.
        return fragment != null
                && fragment.isAdded()
                && !fragment.isHidden()
                && fragment.getUserVisibleHint()
                && fragment instanceof HandleBackInterface
                && ((HandleBackInterface) fragment).onBackPressed();
    }
}
