/*
 * Shows refund ticket rules in one text view, with the source chosen by the "type" argument. For
 * "ct" it asks the CT order presenter for rule info and shows the returned rule text. For "dz" it
 * asks the DZ order presenter for the rules of the given scheduling id and shows them one per
 * line. In onCreateView the fragment registers itself as the view of both presenters, then reads
 * its arguments and sends the request, so results come back through the two callback methods.
 */
package com.priroto.ldpt.fragment.provisions;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.CTOrderContract;
import com.priroto.ldpt.contract.DZOrderContract;
import com.priroto.ldpt.data.model.ct.GetRuleInfoModel;
import com.priroto.ldpt.data.model.dz.SelectRuleModel;
import com.priroto.ldpt.presenter.CTOrderPresenter;
import com.priroto.ldpt.presenter.DZOrderPresenter;
import com.priroto.ldpt.util.StringUtil;

import java.util.List;

/**
 * 退票规定
 */
public class RefundTicketProvisionsFragment extends BaseMvpFragment implements
        DZOrderContract.selectRuleView, CTOrderContract.getRuleInfoView  {

    /**
     * Inflated root is kept, so a later onCreateView returns it as is instead of inflating and
     * binding again.
     */
    private View mView;

    private String type;
    /**
     * Set only when type is "dz"; it becomes the first argument of selectRule.
     */
    private String schedulingId;

    private Activity activity;

    @BindView(R.id.tv_refund_provision)
    TextView tv_refund_provision;

    private CTOrderContract.Presenter mOrderPresenter;
    private DZOrderContract.Presenter mRefundPresenter;

    /**
     * Holds the joined DZ rule lines; it starts empty and selectRuleResult appends to it.
     */
    private String item = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null)
            return mView;

        mView = inflater.inflate(R.layout.fragment_refund_ticket, container, false);
        ButterKnife.bind(this, mView);
        activity = getActivity();
        // Each setter registers this fragment as the callback view and returns the presenter, so
        // both presenters are ready before initView sends a request.
        mOrderPresenter = CTOrderPresenter.getPresenter().setGetRuleInfo(this);
        mRefundPresenter = DZOrderPresenter.getPresenter().setselectRule(this);
        initView();
        return mView;
    }


    /**
     * Arguments must be read first because getData branches on type.
     */
    private void initView() {
        getFrom();
        getData();
    }

    private void getFrom() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
                if (StringUtil.isNotBlank(type) && type.equals("dz")) {
                    if (bundle.containsKey("schedulingId")) {
                        schedulingId = bundle.getString("schedulingId");
                    }
                }
            }
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // A type other than "ct" or "dz" sends no request, so the text view keeps its layout
        // content.
        if(type.equals("ct")){
            mOrderPresenter.getRuleInfo("0003");
        }else if(type.equals("dz")){
            mRefundPresenter.selectRule(schedulingId,"0");
        }
    }

    @Override
    public void selectRuleResult(SelectRuleModel result) {
        if(result.getCode().equals("9000")){
            List<String> refundTicketRuleArray =  result.getData().getRefundTicketRuleArray();
            // A null or empty list leaves the text view unchanged. Each rule is followed by a
            // newline, so the list ["A", "B"] becomes "A", newline, "B", newline.
            if(refundTicketRuleArray != null && refundTicketRuleArray.size() != 0){
                for(int i =0;i<refundTicketRuleArray.size();i++){
                    item = item+refundTicketRuleArray.get(i)+ "\n";
                }
                tv_refund_provision.setText(item);
            }
        }
    }

    @Override
    public void getRuleInfoResult(GetRuleInfoModel result) {
        // Any other result code leaves the text view unchanged.
        if(result.getCode().equals("9000")){
            String ruleText = result.getData().getRuleText();
            tv_refund_provision.setText(ruleText);
        }
    }
}
