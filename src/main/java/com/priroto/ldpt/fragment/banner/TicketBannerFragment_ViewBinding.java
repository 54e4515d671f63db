/*
 * Connects TicketBannerFragment's three @BindView fields to views found in the inflated layout,
 * and sets them back to null on unbind.
 */
package com.priroto.ldpt.fragment.banner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;
import com.youth.banner.Banner;

public class TicketBannerFragment_ViewBinding implements Unbinder {
    private TicketBannerFragment target;

    /**
     * Each lookup throws if the view is missing or has another type, and the error names the
     * field.
     */
    public TicketBannerFragment_ViewBinding(TicketBannerFragment target, View source) {
        this.target = target;

        target.rl_total = Utils.findRequiredViewAsType(source, R.id.layout_ticket_banner_rl, "field 'rl_total'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.layout_ticket_banner_vp, "field 'banner'", Banner.class);
        target.ll_point = Utils.findRequiredViewAsType(source, R.id.layout_ticket_banner_ll, "field 'll_point'", LinearLayout.class);
    }

    /**
     * Clears target before the fields, so a second unbind throws IllegalStateException instead of
     * running twice.
     */
    @Override
    public void unbind() {
        TicketBannerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_total = null;
        target.banner = null;
        target.ll_point = null;
    }
}
