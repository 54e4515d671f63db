/*
 * Shows one of two fragments in a container at full screen brightness, chosen by boolean flags in
 * the intent. Both onCreate and onNewIntent send the intent to the public startFragment, which
 * picks the fragment class or finishes the activity. The private overload hides or removes the
 * fragment shown before, reuses a fragment tagged with the class name or creates one, hands it the
 * intent extras and records it in a page list. Brightness is forced to maximum at creation and
 * given back to the system setting on destroy.
 */
package com.priroto.ldpt.activity.electronic;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.fragment.electronic.ct.CTElectronicTicketOrCodeFragment;
import com.priroto.ldpt.fragment.electronic.ct.CTElectronicTicketOrCodeItemFragment;
import com.priroto.ldpt.util.Util;

import java.util.ArrayList;

public class TicketOrcodeActivity extends BaseMvpActivity {
    /**
     * True makes the switch remove the previous fragment rather than hide it.
     */
    public static final String KEY_REMOVE = "remove";
    public static final String KEY_CT_ELECTRONIC_TICKET_ORCODE = "ct_electronic_ticket_orcode";
    public static final String KEY_CT_ELECTRONIC_TICKET_ORCODE_ITEM = "ct_electronic_ticket_orcode_item";
    private final ArrayList<Fragment> mPages = new ArrayList<>();
    /**
     * Static and shared by all instances of this activity; it is the fragment that the next switch
     * hides or removes.
     */
    public static Fragment currentFragment;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value of 1.0 sets this window to full brightness while the activity is shown.
        setWindowBrightness(1.0f);
        setContentView(R.layout.activity_ticket_orcode);
        fragmentManager = getSupportFragmentManager();
        currentFragment = shownFragment(fragmentManager, R.id.fl_orcode);
        startFragment(getIntent());

    }

    private void setWindowBrightness(float floatValue){
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Values from 0 to 1 override the screen brightness for this window only; a negative value
        // drops the override.
        layoutParams.screenBrightness = floatValue;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting -1 returns brightness control to the user's system setting once the activity
        // goes away.
        setWindowBrightness(-1.0f);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startFragment(intent);
    }


    /**
     * The item flag is checked only when the first flag is false; with neither flag set, the
     * activity finishes.
     */
    public void startFragment(Intent intent) {
        if (intent.getBooleanExtra(KEY_CT_ELECTRONIC_TICKET_ORCODE, false)) {
            startFragment(intent, CTElectronicTicketOrCodeFragment.class);
        } else if (intent.getBooleanExtra(KEY_CT_ELECTRONIC_TICKET_ORCODE_ITEM, false)) {
            startFragment(intent, CTElectronicTicketOrCodeItemFragment.class);
        } else {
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
            String name = fClass.getName();
            // Tagging by class name lets a later intent for the same class find the existing
            // fragment and just show it again.
            Fragment fragment = fragmentManager.findFragmentByTag(name);
            if (fragment == null) {
                fragment = fClass.newInstance();
            }
            Bundle bundle = intent.getExtras();
            if (bundle != null && !bundle.isEmpty()) {
                fragment.setArguments(bundle);
            }
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.add(R.id.fl_orcode, fragment, name);
            }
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
     * A new fragment is appended; a fragment already in the list loses the entries from its index
     * up to but not including the last one, then goes to the end, so with [A, B], showing A again
     * yields [B, A].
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
