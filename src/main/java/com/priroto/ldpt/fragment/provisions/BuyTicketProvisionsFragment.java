/*
 * Shows the purchase rules for one of two ticket types, chosen by the "type" argument. "ct" asks
 * CTOrderPresenter for rule info, and "dz" asks DZOrderPresenter for the rules of the schedulingId
 * that is also passed in. The request goes out once, when the view is first created. The presenter
 * answers through getRuleInfoResult or selectRuleResult, and each of these writes into the single
 * TextView, but only for replies with code "9000".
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

public class BuyTicketProvisionsFragment extends BaseMvpFragment implements DZOrderContract.selectRuleView, CTOrderContract.getRuleInfoView {


    @BindView(R.id.tv_ticket_provision)
    TextView tv_ticket_provision;

    private View mView;
    private Activity activity;
    private DZOrderContract.Presenter mTicketPresenter;
    private CTOrderContract.Presenter mOrderPresenter;
    private String type;
    private String schedulingId;
    /**
     * Starts empty and is only ever appended to by selectRuleResult, never reset.
     */
    private String item = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_buy_ticket_provisions, container, false);
            ButterKnife.bind(BuyTicketProvisionsFragment.this, mView);
            activity = getActivity();
            mTicketPresenter = DZOrderPresenter.getPresenter().setselectRule(BuyTicketProvisionsFragment.this);
            mOrderPresenter = CTOrderPresenter.getPresenter().setGetRuleInfo(BuyTicketProvisionsFragment.this);
            initView();
        }
        return mView;
    }

    /**
     * getFrom must come first because getData reads type.
     */
    private void initView() {
        getFrom();
        getData();
    }

    /**
     * schedulingId is read only when type is "dz". For "ct" it stays null and is not needed.
     */
    private void getFrom() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (!bundle.containsKey("type")) {

            } else {
                type = bundle.getString("type");
                if (StringUtil.isNotBlank(type)) {
                    if (type.equals("dz")) {
                        if (!bundle.containsKey("schedulingId")) {

                        } else {
                            schedulingId = bundle.getString("schedulingId");
                        }
                    }
                }
            }
        }
    }

    /**
     * "ct" requests rule info with the fixed code "0002". "dz" passes schedulingId and "1". Any
     * other type sends no request, so the text stays as laid out.
     */
    private void getData() {
        if (type.equals("ct")) {
            mOrderPresenter.getRuleInfo("0002");
        } else if (type.equals("dz")) {
            mTicketPresenter.selectRule(schedulingId, "1");
        }
    }

    /**
     * Joins the rules with a trailing newline after each, so ["A", "B"] becomes "A\nB\n". A null
     * or empty list leaves the TextView unchanged.
     */
    @Override
    public void selectRuleResult(SelectRuleModel selectRuleModel) {
        if (selectRuleModel.getCode().equals("9000")) {
            SelectRuleModel dataBean = selectRuleModel.getData();
            List<String> list = dataBean.getBuyTicketRuleArray();
            if (list != null && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    item += list.get(i) + "\n";
                }
                tv_ticket_provision.setText(item);
            }
        }
    }

    @Override
    public void getRuleInfoResult(GetRuleInfoModel getRuleInfoModel) {
        // The rule text from a "9000" reply replaces the TextView's content whole; other codes are
        // ignored.
        if (getRuleInfoModel.getCode().equals("9000")) {
            String ruleText = getRuleInfoModel.getData().getRuleText();
            tv_ticket_provision.setText(ruleText);
        }
    }
}
