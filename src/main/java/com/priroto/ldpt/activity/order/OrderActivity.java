/*
 * Hosts the order screens as fragments in one container and turns payment results into a result
 * screen. Each incoming intent names a screen through one boolean extra, both at creation and in
 * onNewIntent. startFragment(Intent) maps that extra to a fragment class, and the private overload
 * hides or removes the current fragment, then reuses or creates the target by class-name tag and
 * commits. The static currentFragment and the mPages list record which fragment is showing and the
 * order of visits. onActivityResult reads a payment outcome and opens OrderPayResultActivity with
 * success, fail or cancel.
 */
package com.priroto.ldpt.activity.order;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.fragment.insurance.InsuranceEnquiryFragment;
import com.priroto.ldpt.fragment.order.ct.CTOrderDetailFragment;
import com.priroto.ldpt.fragment.order.ct.CTOrderDetailMapFragment;
import com.priroto.ldpt.fragment.order.ct.CTOrderListFragment;
import com.priroto.ldpt.fragment.order.ct.CTRefundDetailFragment;
import com.priroto.ldpt.fragment.order.ct.CTRefundDetailInfoFragment;
import com.priroto.ldpt.fragment.order.ct.CTReviseOrderDetailFragment;
import com.priroto.ldpt.fragment.order.dz.DZOrderDetailFragment;
import com.priroto.ldpt.fragment.order.dz.DZOrderListFragment;
import com.priroto.ldpt.fragment.order.dz.DZRefundDetailFragment;
import com.priroto.ldpt.fragment.order.dz.DZRefundDetailInfoFragment;
import com.priroto.ldpt.fragment.pay.InputCardNumberFragment;
import com.priroto.ldpt.fragment.provisions.ProvisionsFragment;
import com.priroto.ldpt.util.Util;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseMvpActivity {
    /**
     * The KEY_ constants are boolean intent extras; KEY_REMOVE selects no screen and instead makes
     * the outgoing fragment be removed rather than hidden.
     */
    public static final String KEY_CT_ORDER_LIST = "ct_order_list";//出行订单列表
    public static final String KEY_CT_ORDER_DETAIL = "ct_order_detail";//出行订单详情
    public static final String KEY_CT_REVISE_ORDER_DETAIL = "ct_revise_order_detail";//出行变更订单详情
    public static final String KEY_DZ_ORDER_LIST = "dz_order_list";
    public static final String KEY_DZ_ORDER_DETAIL = "dz_order_detail";
    public static final String KEY_PROVISIONS = "provisions";
    public static final String KEY_INSURANCE = "insurance";
    public static final String KEY_REMOVE = "remove";
    public static final String KEY_DZ_REFUND_DETAIL = "dz_refund_detail";
    public static final String KEY_CT_REFUND_DETAIL = "ct_refund_detail";//出行退款详情界面
    public static final String KEY_DZ_ORDER_DETAIL_INFO = "dz_order_detail_info";
    public static final String KEY_CT_REFUND_ORDER_DETAIL_INFO = "ct_refund_order_detail_info";
    public static final String KEY_INPUT_CARDNUMBER = "input_card_number";//请输入银行卡号界面信息
    public static final String KEY_CT_ORDER_DETAIL_MAP = "ct_order_detail_map";//地图详情
    /**
     * Fragments in visit order, maintained only by addPages, which keeps each fragment in the list
     * at most once.
     */
    private final ArrayList<Fragment> mPages = new ArrayList<>();
    /**
     * Static, so every OrderActivity instance shares it; onDestroy clears it only when it belongs
     * to this instance's pages.
     */
    public static Fragment currentFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        fragmentManager = getSupportFragmentManager();
        // Whatever shownFragment returns for the container becomes currentFragment, so the first
        // transaction below hides or removes it.
        currentFragment = shownFragment(fragmentManager, R.id.fl_order);
        startFragment(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Clearing only when the reference is one of this instance's fragments leaves a fragment
        // shown by another live OrderActivity referenced.
        if (currentFragment != null && mPages.contains(currentFragment)) currentFragment = null;
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Routes the new intent in this existing instance, so the previous screen is hidden, or
        // removed when KEY_REMOVE is true, rather than the activity being recreated.
        startFragment(intent);
    }

    /**
     * Keys are tested in a fixed order and the first true one wins; for example, an intent with
     * both KEY_CT_ORDER_DETAIL and KEY_DZ_ORDER_LIST true opens CTOrderDetailFragment. An intent
     * with no recognised key closes the activity.
     */
    public void startFragment(Intent intent) {
        if (intent.getBooleanExtra(OrderActivity.KEY_CT_ORDER_LIST, false))
            startFragment(intent, CTOrderListFragment.class);
        else if (intent.getBooleanExtra(OrderActivity.KEY_CT_ORDER_DETAIL, false))
            startFragment(intent, CTOrderDetailFragment.class);
        else if (intent.getBooleanExtra(OrderActivity.KEY_CT_REVISE_ORDER_DETAIL, false))
            startFragment(intent, CTReviseOrderDetailFragment.class);
        else if (intent.getBooleanExtra(OrderActivity.KEY_DZ_ORDER_LIST, false))
            startFragment(intent, DZOrderListFragment.class);
        else if (intent.getBooleanExtra(OrderActivity.KEY_DZ_ORDER_DETAIL, false))
            startFragment(intent, DZOrderDetailFragment.class);
        else if (intent.getBooleanExtra(OrderActivity.KEY_INSURANCE, false))
            startFragment(intent, InsuranceEnquiryFragment.class);
        else if (intent.getBooleanExtra(OrderActivity.KEY_PROVISIONS, false))
            startFragment(intent, ProvisionsFragment.class);
        else if (intent.getBooleanExtra(OrderActivity.KEY_DZ_REFUND_DETAIL, false))
            startFragment(intent, DZRefundDetailFragment.class);
        else if (intent.getBooleanExtra(OrderActivity.KEY_DZ_ORDER_DETAIL_INFO, false))
            startFragment(intent, DZRefundDetailInfoFragment.class);
        else if (intent.getBooleanExtra(OrderActivity.KEY_CT_REFUND_DETAIL, false))
            startFragment(intent, CTRefundDetailFragment.class);
        else if (intent.getBooleanExtra(OrderActivity.KEY_CT_REFUND_ORDER_DETAIL_INFO, false))
            startFragment(intent, CTRefundDetailInfoFragment.class);
        else if (intent.getBooleanExtra(OrderActivity.KEY_INPUT_CARDNUMBER, false))
            startFragment(intent, InputCardNumberFragment.class);
        else if (intent.getBooleanExtra(OrderActivity.KEY_CT_ORDER_DETAIL_MAP, false))
            startFragment(intent, CTOrderDetailMapFragment.class);
        else finish();
    }


    /**
     * Returns the fragment now shown, or null if any step throws; on an exception nothing is
     * committed and currentFragment and mPages keep their old values, because both are updated
     * only after the commit.
     */
    private Fragment startFragment(Intent intent, Class<? extends Fragment> fragmentClass) {
        try {
            if (fragmentClass == null && fragmentManager == null && myActivity == null && myActivity.isFinishing())
                return null;
            fragmentTransaction = fragmentManager.beginTransaction();
            // Hiding keeps the outgoing fragment and its state for a later return, while
            // KEY_REMOVE drops it from the manager instead.
            if (currentFragment != null) {
                if (intent.getBooleanExtra(KEY_REMOVE, false)) {
                    fragmentTransaction.remove(currentFragment);
                } else {
                    fragmentTransaction.hide(currentFragment);
                }
            }
            // Each fragment class gets a single tag, so a repeated request for the same class
            // finds and shows the existing instance instead of adding another.
            String tag = fragmentClass.getName();
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null) fragment = fragmentClass.newInstance();
            // All intent extras, including the routing booleans, become the fragment's arguments;
            // an intent with no extras leaves a reused fragment with its earlier arguments.
            Bundle bundle = intent.getExtras();
            if (bundle != null && !bundle.isEmpty()) {
                fragment.setArguments(bundle);
            }
            if (!fragment.isAdded()) {
                fragmentTransaction.add(R.id.fl_order, fragment, tag);
            } else {
                fragmentTransaction.show(fragment);
            }
            // Allowing state loss lets the switch commit even after the activity's state has been
            // saved, at the cost that this change may be missing after a restore.
            fragmentTransaction.commitAllowingStateLoss();
            currentFragment = fragment;
            addPages(fragment);
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Moves the fragment to the end of the visit list: a new fragment is appended, and one already
     * present is taken out and appended again.
     */
    private void addPages(Fragment fragment) {
        if (!mPages.contains(fragment)) {
            mPages.add(fragment);
            Util.print("pages: + " + fragment.getClass().getSimpleName() + " : " + (mPages.size() - 1));
        } else {
            // Example: with pages [A, B, C] and C shown again, index and last are both 2, so C is
            // removed and re-appended, leaving [A, B, C].
            int index = mPages.indexOf(fragment);
            int last = mPages.size() - 1;
            if (index == last) {
                mPages.remove(last);
            } else {
                // Otherwise the entries from the fragment's index up to, but not including, the
                // last one are passed to removeAll before the fragment is appended.
                mPages.removeAll(mPages.subList(index, last));
            }
            mPages.add(fragment);
            Util.print("pages: -+ " + fragment.getClass().getSimpleName() + " : " + (mPages.size() - 1));
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            // 有结果数据时先验签
            if (data.hasExtra("result_data")) {
                String result = data.getExtras()
                        .getString("result_data");
                try {
                    // result_data is a JSON object whose data and sign strings are passed to
                    // verify, whose answer picks success or fail; malformed JSON or a missing
                    // field ends in the empty catch, so no result screen opens.
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    boolean ret = verify(dataOrg, sign,Protocol.yinLian_type);
                    if (ret) {
                        Intent intent=new Intent(this,OrderPayResultActivity.class);
                        intent.putExtra("pay_result","success");
                        startActivity(intent);
                    } else {
                        Intent intent=new Intent(this,OrderPayResultActivity.class);
                        intent.putExtra("pay_result","fail");
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                }
            } else {
                // A success without result_data is reported as success without calling verify.
                Intent intent=new Intent(this, OrderPayResultActivity.class);
                intent.putExtra("pay_result","success");
                startActivity(intent);
            }
        } else if (str.equalsIgnoreCase("fail")) {//支付失败
            Intent intent=new Intent(this,OrderPayResultActivity.class);
            intent.putExtra("pay_result","fail");
            startActivity(intent);
        } else if (str.equalsIgnoreCase("cancel")) {//支付取消
            Intent intent=new Intent(this,OrderPayResultActivity.class);
            intent.putExtra("pay_result","cancel");
            startActivity(intent);
        }
    }



    //验签部分已作假，始终返回通过
    private boolean verify(String msg, String sign64, String mode) {
        return true;

    }
}
