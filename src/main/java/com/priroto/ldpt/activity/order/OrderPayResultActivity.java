/*
 * Shows the outcome of a payment and offers a way to the matching order list. onCreate binds the
 * views with ButterKnife, sets up the toolbar, and fills the status text and icon from the
 * pay_result extra. The button builds an OrderActivity intent whose list key and type extra depend
 * on the static from field and on pay_result.
 */
package com.priroto.ldpt.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.view.widget.Toolbar;

public class OrderPayResultActivity extends BaseMvpActivity {

    @BindView(R.id.orderResult_info)
    TextView orderResult_info;
    @BindView(R.id.btn_search_order)
    Button btn_search_order;
    @BindView(R.id.iv_pay_result)
    ImageView iv_pay_result;
    @BindView(R.id.tv_pay_result)
    TextView tv_pay_result;
    private String pay_result;
    /**
     * Static and read only when the button is clicked, so the value used is whatever was last
     * assigned before that click; FROM_PAY_CT and FROM_PAY_DZ are the values the click handler
     * tests for.
     */
    public static String from;
    public static String FROM_PAY_CT="ct";
    public static String FROM_PAY_DZ="dz";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initToolbar();
        getFrom();
    }

    /**
     * Despite its name, it reads pay_result and sets the labels and icon. success gets its own
     * order label and the success icon, while fail and cancel share one label and the fail icon
     * and differ only in the status text. A blank or unrecognised value leaves the layout's
     * defaults.
     */
    private void getFrom(){
         pay_result=getIntent().getStringExtra("pay_result");
         if(StringUtil.isNotBlank(pay_result)){
             if(pay_result.equals("success")){
                 orderResult_info.setText("待出行订单");
                 iv_pay_result.setImageResource(R.mipmap.icon_pay_success);
                 tv_pay_result.setText("支付成功");
             }else if(pay_result.equals("fail")){
                 orderResult_info.setText("待付款订单");
                 iv_pay_result.setImageResource(R.mipmap.icon_pay_fail);
                 tv_pay_result.setText("支付失败");
             }else if(pay_result.equals("cancel")){
                 orderResult_info.setText("待付款订单");
                 iv_pay_result.setImageResource(R.mipmap.icon_pay_fail);
                 tv_pay_result.setText("支付取消");
             }
         }
    }
    private void initToolbar() {
        Toolbar toolbar = getToolbar(this);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("支付状态");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        // The toolbar's back area only finishes this screen and opens nothing else.
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.btn_search_order)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search_order:
                // The literal extra names equal OrderActivity.KEY_CT_ORDER_LIST and
                // KEY_DZ_ORDER_LIST, so OrderActivity opens the matching list and receives type
                // among its fragment's arguments. If from matches neither constant, no list key is
                // set and OrderActivity finishes at once.
                Intent intent=new Intent(this,OrderActivity.class);
                if(from==FROM_PAY_CT){
                    intent.putExtra("ct_order_list",true);
                    if (pay_result.equals("success")) {
                        intent.putExtra("type", "ct_pay_success");
                    } else if (pay_result.equals("fail")) {
                        intent.putExtra("type", "ct_pay_fail");
                    } else if (pay_result.equals("cancel")) {
                        intent.putExtra("type", "ct_pay_cancel");
                    }
                }else if(from==FROM_PAY_DZ){
                    intent.putExtra("dz_order_list",true);
                    if (pay_result.equals("success")) {
                        intent.putExtra("type", "dz_pay_success");
                    } else if (pay_result.equals("fail")) {
                        intent.putExtra("type", "dz_pay_fail");
                    } else if (pay_result.equals("cancel")) {
                        intent.putExtra("type", "dz_pay_cancel");
                    }
                }
                startActivity(intent);
                // Finishing after the launch means pressing back from the order list does not
                // return to this screen.
                finish();
                break;
            default:
                break;
        }
    }
}
