/*
 * Hosts a set of fragments in one container and picks which one to show from boolean flags in the
 * launching intent. onCreate and onNewIntent both pass the intent to the public startFragment,
 * which maps the first true flag to a fragment class and finishes the activity when no flag is
 * set. The private overload hides or removes the current fragment, reuses any fragment already
 * tagged with the class name, gives it the intent extras as arguments and shows it, then records
 * it in the page list.
 */
package com.priroto.ldpt.activity.electronic;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.fragment.electronic.ct.CTElectronicDetailFragment;
import com.priroto.ldpt.fragment.electronic.ct.CTElectronicGalleryFragment;
import com.priroto.ldpt.fragment.electronic.ct.CTElectronicListFragment;
import com.priroto.ldpt.fragment.electronic.ct.CTElectronicTicketDetailFragment;
import com.priroto.ldpt.fragment.electronic.ct.CTElectronicTicketItemFragment;
import com.priroto.ldpt.fragment.electronic.dz.DZElectronicDetailFragment;
import com.priroto.ldpt.fragment.electronic.dz.DZElectronicListFragment;
import com.priroto.ldpt.fragment.electronic.dz.DZElectronicOrcodeFragment;
import com.priroto.ldpt.util.Util;

import java.util.ArrayList;

public class ElectronicActivity extends BaseMvpActivity {
    /**
     * When this extra is true, the outgoing fragment is removed from the manager instead of
     * hidden, so its tag lookup fails later and a new instance is created next time.
     */
    public static final String KEY_REMOVE = "remove";
    public static final String KEY_DZ_ELECTRONIC_LIST = "dz_electronic_list";
    public static final String KEY_DZ_ELECTRONIC_DETAIL = "dz_electronic_detail";
    public static final String KEY_CT_ELECTRONIC_LIST = "ct_electronic_list";
    public static final String KEY_CT_ELECTRONIC_DETAIL = "ct_electronic_detail";
    public static final String KEY_CT_ELECTRONIC_GALLERY = "ct_electronic_gallery";
    public static final String KEY_DZ_ELECTRONIC_ORCODE = "dz_electronic_orcode";
    public static final String KEY_CT_ELECTRONIC_TICKET_DETAIL = "ct_electronic_TICKET_DETAIL";
    public static final String KEY_CT_ELECTRONIC_TICKET_ITEM = "ct_electronic_ticket_item";


    /**
     * Fragments in the order they were last shown; addPages moves a fragment shown again to the
     * end.
     */
    private final ArrayList<Fragment> mPages = new ArrayList<>();
    /**
     * Static, so every instance of this activity shares it; it holds the fragment that the next
     * switch will hide or remove.
     */
    public static Fragment currentFragment;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic);
        fragmentManager = getSupportFragmentManager();
        // Starts from whatever fragment the container already shows, so the first switch hides or
        // removes that one.
        currentFragment = shownFragment(fragmentManager, R.id.fl_electronic);
        startFragment(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startFragment(intent);
    }


    /**
     * The flags are checked in a fixed order and only the first true one is used, so an intent
     * carrying two flags opens the one earlier in this chain.
     */
    public void startFragment(Intent intent) {
        if (intent.getBooleanExtra(KEY_DZ_ELECTRONIC_LIST, false)) {
            startFragment(intent, DZElectronicListFragment.class);
        } else if (intent.getBooleanExtra(KEY_DZ_ELECTRONIC_DETAIL, false)) {
            startFragment(intent, DZElectronicDetailFragment.class);
        } else if (intent.getBooleanExtra(KEY_CT_ELECTRONIC_LIST, false)) {
            startFragment(intent, CTElectronicListFragment.class);
        } else if (intent.getBooleanExtra(KEY_CT_ELECTRONIC_DETAIL, false)) {
            startFragment(intent, CTElectronicDetailFragment.class);
        } else if (intent.getBooleanExtra(KEY_CT_ELECTRONIC_GALLERY, false)) {
            startFragment(intent, CTElectronicGalleryFragment.class);
        } else if (intent.getBooleanExtra(KEY_DZ_ELECTRONIC_ORCODE, false)) {
            startFragment(intent, DZElectronicOrcodeFragment.class);
        } else if (intent.getBooleanExtra(KEY_CT_ELECTRONIC_TICKET_DETAIL, false)) {
            startFragment(intent, CTElectronicTicketDetailFragment.class);
        } else if (intent.getBooleanExtra(KEY_CT_ELECTRONIC_TICKET_ITEM, false)) {
            startFragment(intent, CTElectronicTicketItemFragment.class);
        } else {
            // An intent with no known flag leaves nothing to show, so the activity closes.
            finish();
        }
    }

    private Fragment startFragment(Intent intent, Class<? extends Fragment> fClass) {
        try {
            if (fClass == null && fragmentManager == null && myActivity == null && myActivity.isFinishing())
                return null;
            fragmentTransaction = fragmentManager.beginTransaction();
            if (currentFragment != null) {
                if (intent.getBooleanExtra(KEY_REMOVE, false)) {
                    fragmentTransaction.remove(currentFragment);
                } else {
                    fragmentTransaction.hide(currentFragment);
                }
            }
            // The class name is the fragment tag, so a later request for the same class finds and
            // reuses the fragment added earlier instead of creating another.
            String name = fClass.getName();
            Fragment fragment = fragmentManager.findFragmentByTag(name);
            if (fragment == null) {
                fragment = fClass.newInstance();
            }
            // The whole extras bundle becomes the fragment's arguments, including the flag keys; a
            // missing or empty bundle leaves any earlier arguments in place.
            Bundle bundle = intent.getExtras();
            if (bundle != null && !bundle.isEmpty()) {
                fragment.setArguments(bundle);
            }
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.add(R.id.fl_electronic, fragment, name);
            }
            // Commits even after the activity state has been saved, at the cost that this change
            // can be lost if the activity is restored from that state.
            fragmentTransaction.commitAllowingStateLoss();
            currentFragment = fragment;
            addPages(fragment);
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Keeps each fragment once and moves it to the end when it is shown again: with [A, B, C],
     * showing C removes and re-adds it, giving [A, B, C]; showing A removes the sublist from A up
     * to but not including C, giving [C, A].
     */
    private void addPages(Fragment fragment) {
        if (!mPages.contains(fragment)) {
            mPages.add(fragment);
            Util.print("pages: + " + fragment.getClass().getSimpleName() + " : " + (mPages.size() - 1));
        } else {
            int index = mPages.indexOf(fragment);
            int lastIndex;
            if (index == (lastIndex = mPages.size() - 1)) {
                mPages.remove(lastIndex);
            } else {
                mPages.removeAll(mPages.subList(index, lastIndex));
            }
            mPages.add(fragment);
            Util.print("pages: -+ " + fragment.getClass().getSimpleName() + " : " + (mPages.size() - 1));
        }
    }
}
