/*
 * Shows one ticket number as a vertical barcode, serving as a single page of the ticket code
 * pager. onCreateView inflates and binds the layout only on its first call, then getFrom reads the
 * ticketNo argument and draws the bitmap into img_orcode.
 */
package com.priroto.ldpt.fragment.electronic.ct;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.util.Util;

/**
 * 长途电子票界面
 */
public class CTElectronicTicketOrCodeItemFragment extends BaseMvpFragment {

    private View mView;
    private Activity activity;
    @BindView(R.id.img_orcode)
    ImageView img_orcode;


    public CTElectronicTicketOrCodeItemFragment (){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ct_electronic_ticket_orcode_item, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            initView();
        }
        return mView;
    }

    private void initView() {
        getFrom();
    }

    private void getFrom(){
        Bundle bundle = getArguments();
        // Without arguments the image stays empty. With arguments, the barcode is requested at 130
        // by 45 from Util.getBarcodeBitmapVertical.
        if (bundle!=null){
            String ticketNo = bundle.getString("ticketNo");
            img_orcode.setImageBitmap(Util.getBarcodeBitmapVertical(ticketNo, 130, 45));
        }
    }


}
