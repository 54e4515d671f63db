/*
 * Shows a swipeable gallery of five CTElectronicTicketFragment pages in a ViewPager, starting on
 * the page named by the host activity's "index" extra. onCreateView builds everything once and
 * caches the view. init fills the fragments list before setting the inner MyViewPageAdapter, which
 * only reads that list by position, so this order matters. The back control finishes the host
 * activity once BaseMvpActivity.isClickable allows it.
 */
package com.priroto.ldpt.fragment.electronic.ct;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.data.model.ct.TicketsInfoModel;
import com.priroto.ldpt.view.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class CTElectronicGalleryFragment extends BaseMvpFragment {

    @BindView(R.id.activity_electronic_tickets_gallery_vp)
    ViewPager vp;

    private View mView;
    private Activity activity;

    private final ArrayList<TicketsInfoModel> mList = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * This is the starting page taken from the host intent, which ViewPager clamps into the range
     * 0 to 4.
     */
    private int index;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ctelectronic_gallery, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            initView();
        }
        return mView;
    }

    private void initView() {
        initToolbar();
        init();
    }

    private void init() {
        Intent intent = activity.getIntent();
        // A missing extra gives 0, the first page.
        index = intent.getIntExtra("index", 0);
        // The page count is fixed at five. Each page receives size 5 in its arguments, whatever
        // the data.
        for (int i = 0; i < 5; i++) {
            CTElectronicTicketFragment fragment = new CTElectronicTicketFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("size", 5);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The child fragment manager scopes the page fragments to this fragment rather than to the
        // activity.
        MyViewPageAdapter adapter = new MyViewPageAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        vp.setCurrentItem(index);
        // SYSTEM_UI_FLAG_LOW_PROFILE dims the system bars while the pager is shown.
        vp.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("长途客票电子票");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BaseMvpActivity.isClickable()) {
                    return;
                }
                activity.finish();
            }
        });
    }

    /**
     * getItem hands back the prebuilt instances from fragments instead of creating new ones, and
     * getCount follows that list's size.
     */
    class MyViewPageAdapter extends FragmentPagerAdapter {

        public MyViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
