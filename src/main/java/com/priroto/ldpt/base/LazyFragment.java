package com.priroto.ldpt.base;

/**
 * 懒加载的Fragment：ViewPager 里的页面只有在对用户可见时才加载数据。
 * FragmentPagerAdapter 通过 setUserVisibleHint 告诉页面是否为当前页，show/hide 切换通过
 * onHiddenChanged 告知；isVisible 随之更新，可见时调用 lazyLoad()。
 * 子类在 lazyLoad 里自行判断视图是否已准备好、是否已加载过。
 */
public abstract class LazyFragment extends BaseMvpFragment<IPresenter> {

    /**
     * 当前页面是否对用户可见
     */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // 先更新可见状态，子类的 onHiddenChanged 在 super 之后调用 lazyLoad 时读到的就是新值。
        // ViewPager 中不是当前页的页面仍然不可见。
        isVisible = !hidden && getUserVisibleHint();
        super.onHiddenChanged(hidden);
    }

    /**
     * 可见时加载数据
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 不可见时不做处理
     */
    protected void onInvisible() {
    }

    /**
     * 加载数据，由子类实现
     */
    protected abstract void lazyLoad();
}
