/*
 * Hosts the ticket-flow fragments in a single container and switches between them based on boolean
 * intent extras. onCreate and onNewIntent both hand the intent to startFragment, which picks the
 * first matching key and passes that fragment class to the private overload; if no key matches,
 * the activity finishes. The overload hides or removes the current fragment and reuses a fragment
 * tagged with the same class name, or creates one. It then passes the intent extras as arguments
 * and commits. The static currentFragment tracks the fragment on screen, and mPages records the
 * fragments shown.
 */
package com.priroto.ldpt.activity.ticket;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.fragment.ticket.ct.CTBuyTicketInfoFragment;
import com.priroto.ldpt.fragment.ticket.ct.CTReviseBuyTicketInfoFragment;
import com.priroto.ldpt.fragment.ticket.ct.CTReviseScheduleListFragment;
import com.priroto.ldpt.fragment.ticket.ct.CTScheduleListFragment;
import com.priroto.ldpt.fragment.ticket.dz.CustomLineIconFragment;
import com.priroto.ldpt.fragment.ticket.dz.CustomSpecialFragment;
import com.priroto.ldpt.fragment.ticket.dz.DZBuyTicketInfoFragment;
import com.priroto.ldpt.fragment.ticket.dz.DZCouponFragment;
import com.priroto.ldpt.fragment.ticket.dz.DZRealNameFragment;
import com.priroto.ldpt.fragment.ticket.dz.DZScheduleDetailFragment;
import com.priroto.ldpt.fragment.ticket.dz.DZScheduleListFragment;
import com.priroto.ldpt.util.Util;

import java.util.ArrayList;

public class TicketActivity extends BaseMvpActivity {

    private FragmentManager fragmentManager;
    /**
     * A new transaction is begun for each switch and stored here, replacing the previous one.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Each fragment appears in this list at most once; addPages maintains it.
     */
    private final ArrayList<Fragment> mPages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);

        fragmentManager = getSupportFragmentManager();
        // Seeds currentFragment from the container before the first switch, so whatever the
        // container already holds is hidden or removed by that switch.
        currentFragment = shownFragment(fragmentManager, R.id.activity_ticket_fl);
        startFragment(getIntent());
    }

    @Override
    protected void onDestroy() {
        // currentFragment is static and outlives this instance; it is cleared here only when it is
        // one of this activity's recorded pages.
        if (currentFragment != null && mPages.contains(currentFragment)) currentFragment = null;
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An instance that already exists receives later requests here, and the same key dispatch
        // runs on the new intent.
        startFragment(intent);
    }

    /**
     * Static, so its value is shared by all instances of this activity and outlives each of them.
     */
    public static Fragment currentFragment = null;

    final public static String KEY_CT_SCHEDULE_LIST = "ct_schedule_list";
    final public static String KEY_CT_REVISE_SCHEDULE_LIST = "ct_revise_schedule_list";
    final public static String KEY_CT_BUY_TICKET_INFO = "ct_buy_ticket_info";
    final public static String KEY_CT_REVISE_BUY_TICKET_INFO = "ct_revise_buy_ticket_info";

    final public static String KEY_DZ_SCHEDULE_LIST = "dz_schedule_list";
    final public static String KEY_DZ_SCHEDULE_DETAIL = "dz_schedule_detail";
    final public static String KEY_DZ_BUY_TICKET_INFO = "dz_buy_ticket_info";
    final public static String KEY_DZ_REAL_NAME = "dz_real_name";
    final public static String KEY_DZ_CUSTOM_ICON = "dz_custom_icon";
    final public static String KEY_DZ_CUSTOM_SPECIAL = "dz_custom_special";
    final public static String KEY_DZ_COUPON = "dz_coupon";

    /**
     * When true, the outgoing fragment is removed from the manager rather than hidden.
     */
    final public static String KEY_REMOVE = "remove";


    /*显示 intent 指定的 fragment */
    public void startFragment(Intent intent) {

        // Keys are tested in this fixed order, and only the first true one counts. For example, an
        // intent carrying both KEY_DZ_COUPON and KEY_CT_SCHEDULE_LIST opens
        // CTScheduleListFragment.
        if (intent.getBooleanExtra(KEY_CT_SCHEDULE_LIST, false)) {
            startFragment(intent, CTScheduleListFragment.class);
        } else if (intent.getBooleanExtra(KEY_CT_REVISE_SCHEDULE_LIST, false)) {
            startFragment(intent, CTReviseScheduleListFragment.class);
        } else if (intent.getBooleanExtra(KEY_CT_BUY_TICKET_INFO, false)) {
            startFragment(intent, CTBuyTicketInfoFragment.class);
        } else if (intent.getBooleanExtra(KEY_CT_REVISE_BUY_TICKET_INFO, false)) {
            startFragment(intent, CTReviseBuyTicketInfoFragment.class);
        } else if (intent.getBooleanExtra(KEY_DZ_SCHEDULE_LIST, false)) {
            startFragment(intent, DZScheduleListFragment.class);
        } else if (intent.getBooleanExtra(KEY_DZ_SCHEDULE_DETAIL, false)) {
            startFragment(intent, DZScheduleDetailFragment.class);
        } else if (intent.getBooleanExtra(KEY_DZ_BUY_TICKET_INFO, false)) {
            startFragment(intent, DZBuyTicketInfoFragment.class);
        } else if (intent.getBooleanExtra(KEY_DZ_REAL_NAME, false)) {
            startFragment(intent, DZRealNameFragment.class);
        } else if (intent.getBooleanExtra(KEY_DZ_CUSTOM_ICON, false)) {
            startFragment(intent, CustomLineIconFragment.class);
        } else if (intent.getBooleanExtra(KEY_DZ_CUSTOM_SPECIAL, false)) {
            startFragment(intent, CustomSpecialFragment.class);
        } else if (intent.getBooleanExtra(KEY_DZ_COUPON, false)) {
            startFragment(intent, DZCouponFragment.class);
        } else {
            finish();
        }
    }

    private Fragment startFragment(Intent intent, Class<? extends Fragment> clazz) {

        Fragment fragment = null;

        try {

            if (clazz == null && fragmentManager == null && BaseMvpActivity.myActivity == null && BaseMvpActivity.myActivity.isFinishing())
                return null;

            fragmentTransaction = fragmentManager.beginTransaction();
            if (currentFragment != null) {
                if (intent.getBooleanExtra(KEY_REMOVE, false)) {
                    fragmentTransaction.remove(currentFragment);
                } else {
                    fragmentTransaction.hide(currentFragment);
                }
            }
            String className = clazz.getName();
            // Each fragment is tagged with its class name, so at most one instance per class is
            // looked up and reused across requests.
            fragment = fragmentManager.findFragmentByTag(className);
            // newInstance needs a public no-argument constructor. If it fails, the catch below
            // returns null and nothing is committed.
            if (fragment == null) fragment = clazz.newInstance();
            Bundle bundle = intent.getExtras();
            // Arguments are replaced only when the intent has extras, so a reused fragment keeps
            // its earlier arguments if the intent carries none.
            if (bundle != null && !bundle.isEmpty()) {
                fragment.setArguments(bundle);
            }
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.add(R.id.activity_ticket_fl, fragment, className);
            }

            // Lets the switch go through even after the activity's state has been saved, at the
            // cost of the change being lost if that state is later restored.
            fragmentTransaction.commitAllowingStateLoss();
            currentFragment = fragment;
            // The history is updated only after the commit; an exception earlier leaves both
            // currentFragment and mPages unchanged.
            addPages(currentFragment);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return fragment;
    }

    /**
     * A fragment seen for the first time is appended. If it is already the last entry, it is
     * removed and then appended again, which leaves the list as it was.
     */
    private void addPages(Fragment currentFragment) {
        if (!mPages.contains(currentFragment)) {
            mPages.add(currentFragment);
            // The logged number is the new entry's index, so the first fragment logs 0.
            Util.print("pages: + " + currentFragment.getClass().getSimpleName() + " : " + (mPages.size() - 1));
        } else {
            int start = mPages.indexOf(currentFragment);
            int end = mPages.size() - 1;
            if (start == end) {
                mPages.remove(end);
            } else {
                mPages.removeAll(mPages.subList(start, end));
            }
            mPages.add(currentFragment);
            Util.print("pages: -+ " + currentFragment.getClass().getSimpleName() + " : " + (mPages.size() - 1));
        }
    }


}
