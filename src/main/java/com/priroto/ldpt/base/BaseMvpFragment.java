/*
 * Base fragment that holds a presenter and an activity reference, tracks whether it is shown, and
 * routes back presses through HandleBackUtil. onAttach captures the activity and calls
 * getPresenter, which subclasses override. onDestroyView releases the presenter when the view goes
 * away.
 */
package com.priroto.ldpt.base;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.priroto.ldpt.in.HandleBackInterface;
import com.priroto.ldpt.util.HandleBackUtil;

public class BaseMvpFragment<T extends IPresenter> extends Fragment implements HandleBackInterface {
    protected View rootView;
    protected T mPresenter;
    protected Activity mContext;

    /**
     * True after the first onResume, and afterwards whenever onHiddenChanged reports the fragment
     * shown; false while it is hidden.
     */
    boolean mVisiable;
    boolean mFirstInit = true;

    public boolean isRefresh;
    public boolean isDZRefresh;
    public boolean isNeed = true;
    public static Fragment newInstance() {
        return new BaseMvpFragment<>();
    }

    /**
     * Both helpers commit synchronously and allow state loss, so they take effect immediately and
     * do not throw after state is saved.
     */
    public void addFragment(int contentId, Fragment fragment, FragmentManager fragmentManager) {
        fragmentManager.beginTransaction().add(contentId, fragment).commitNowAllowingStateLoss();
    }

    public void removeFragment(Fragment fragment, FragmentManager fragmentManager) {
        fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mVisiable = !hidden;
    }

    @Override
    public void onResume(){
        super.onResume();
        if(mFirstInit){
            mVisiable = true;
            mFirstInit = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        mPresenter = getPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mPresenter != null) {
            mPresenter.onViewDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    protected T getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onBackPressed() {
        // Delegates to HandleBackUtil for this fragment; the result tells the caller whether the
        // press was consumed.
        return HandleBackUtil.handleBackPress(this);
    }
    public void back(){}
}
