/*
 * Shows a rotating banner of advert images and turns taps on it into TicketActivity launches. The
 * view is built once. The presenter is given this fragment as its banner view, and a banner
 * request is sent. BannerResult then fills mList and list_url in step and restarts the banner with
 * a matching number of indicator dots. Auto-play follows onStart and onStop, and each page change
 * moves the selected dot.
 */
package com.priroto.ldpt.fragment.banner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.ticket.TicketActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.TicketContract;
import com.priroto.ldpt.data.model.ct.BannerModel;
import com.priroto.ldpt.presenter.TicketPresenter;
import com.priroto.ldpt.util.IndicatorUtil;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.view.widget.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class TicketBannerFragment extends BaseMvpFragment implements TicketContract.BannerView {

    private final IndicatorUtil indicatorUtil = new IndicatorUtil();
    /**
     * mList and list_url are filled together and share indexes: list_url.get(i) is the picture of
     * mList.get(i).
     */
    private final List<BannerModel> mList = new ArrayList<>();
    @BindView(R.id.layout_ticket_banner_rl)
    RelativeLayout rl_total;
    @BindView(R.id.layout_ticket_banner_vp)
    Banner banner;
    private final List<String> list_url = new ArrayList<>();
    @BindView(R.id.layout_ticket_banner_ll)
    LinearLayout ll_point;
    private View mView;
    private TicketContract.Presenter mPresenter;
    private Activity activity;

    /**
     * Sent as the from extra only when a type 03 advert opens TicketActivity.
     */
    public static String FROM_BANNER = "banner";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so binding, presenter registration and the banner request
        // happen once per fragment instance, not each time the view is requested again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ticket_banner, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            mPresenter = TicketPresenter.getPresenter().setBanner(this);
            init();
        }
        return mView;
    }

    private void init() {
        // The indicator and banner are set up before the request, so a reply finds them ready.
        initIndicator();
        initBanner();
        getData();
    }

    private void getData() {
        // The presenter reports back through BannerResult, since this fragment was registered as
        // its banner view in onCreateView.
        mPresenter.banner("02", "CCL");
    }

    private void initIndicator() {
        indicatorUtil.setLinearLayout(ll_point).setSize(5, 10, 2).setDrawable(R.mipmap.dot_default, R.mipmap.dot_select);
    }

    private void initBanner() {
        // no built-in indicator; the custom one in ll_point is used instead
        banner.setBannerStyle(0);

        //页面监听
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the selected dot in step with the page the banner reports.
                indicatorUtil.setInitIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        banner.setImageLoader(new GlideImageLoader())
                .setDelayTime(3000) //设置轮播时间
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position indexes mList, the adverts with pictures from the last accepted
                        // response.
                        BannerModel advert = mList.get(position);
                        String pointObjectType = advert.getPointObjectType();
                        // A blank type, or any type other than 03 or 04, makes the tap do nothing.
                        if (StringUtil.isNotBlank(pointObjectType)) {
                            // Type 03 sets dz_schedule_list, passes the advert's object code as
                            // lineCode and marks from as the banner. Type 04 sets
                            // dz_custom_special and passes the same code as lineClassifyId, with
                            // no from extra.
                            if ("03".equals(pointObjectType)) {
                                Intent intent = new Intent(activity, TicketActivity.class);
                                intent.putExtra("dz_schedule_list", true);
                                intent.putExtra("lineCode", advert.getPointObjectCode());
                                intent.putExtra("from", FROM_BANNER);
                                startActivity(intent);
                            } else if ("04".equals(pointObjectType)) {
                                Intent intent = new Intent(activity, TicketActivity.class);
                                intent.putExtra("dz_custom_special", true);
                                intent.putExtra("lineClassifyId", advert.getPointObjectCode());
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the fragment is started, so the banner does not rotate while
        // it is stopped.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }


    @Override
    public void BannerResult(BannerModel bannerModel) {
        // Only a reply with code 9000 is used, and that code must be non-null; any other code
        // leaves the current banner as it was. The advert list sits inside the reply's data
        // object.
        if (bannerModel.getCode().equals("9000")) {
            BannerModel bannerModel1 = bannerModel.getData();
            List<BannerModel> dataBeans = bannerModel1.getAdvertisementArray();
            // A missing or empty list returns before anything is cleared, so the previous adverts
            // and images stay shown.
            if (dataBeans == null || dataBeans.size() == 0) {
                return;
            }
            mList.clear();
            list_url.clear();
            // For adverts A, B and C where B has a blank picture, mList becomes [A, C] and
            // list_url holds their two URLs, so tapping image 1 opens C and two dots are drawn.
            for (BannerModel bannerModel2 : dataBeans) {
                // Items with blank picture URLs get no image and no entry in mList.
                if (StringUtil.isNotBlank(bannerModel2.getPictureUrl())) {
                    mList.add(bannerModel2);
                    list_url.add(bannerModel2.getPictureUrl());
                }
            }

            // The dot count follows the image count, which is also mList's size. If no item has a
            // picture, the banner is not restarted.
            if (list_url != null && list_url.size() > 0) {
                //设置指示器数量
                indicatorUtil.initIndicator(list_url.size());
                banner.setImages(list_url);
                banner.start();
            }
        }
    }
}
