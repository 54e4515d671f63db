/*
 * Binds the views of a ticket-booking fragment's layout to that fragment's fields, and sends taps
 * on eight of those views to the fragment's single onClick method. The constructor looks up each
 * view in source by resource id and fails at once if a required view is absent or has the wrong
 * type. For each clickable view it keeps its own reference, so the listener can be detached later.
 * unbind may run only once: it clears the target, nulls every bound field on the fragment, then
 * removes the eight listeners.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

/**
 * Holds the bound fragment plus one raw reference per clickable view, all filled by the
 * constructor and cleared by unbind.
 */
public class DZBuyTicketInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and doubles as the flag that tells unbind whether
     * the binding has already been cleared.
     */
    private DZBuyTicketInfoFragment target;
    /**
     * The eight View fields below repeat views already stored on the fragment. They are kept here
     * because unbind nulls the fragment's fields before it detaches listeners, and still needs a
     * way to reach the views.
     */
    private View llSearchInfoView;
    private View ticketInfoBuyInfoView;
    private View llUseCouponView;
    private View llIntegralDeductionView;
    private View nextBtnView;
    private View addAllPassengerBtnView;
    private View addHalfPassengerBtnView;
    private View detailAddAllPassengerBtnView;

    /**
     * Does the lookup immediately. Any id missing from source throws, and the exception message
     * carries the quoted description, so a layout that lacks one of these ids fails at bind time
     * rather than later.
     */
    public DZBuyTicketInfoFragment_ViewBinding(final DZBuyTicketInfoFragment target, View source) {
        this.target = target;
        target.start_time_TV = Utils.findRequiredViewAsType(source, R.id.tv_dz_ticket_info_date, "field 'start_time_TV'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_dz_ticket_info_time, "field 'tv_start_time'", TextView.class);
        target.start_place_TV = Utils.findRequiredViewAsType(source, R.id.tv_dz_start_station, "field 'start_place_TV'", TextView.class);
        target.end_place_TV = Utils.findRequiredViewAsType(source, R.id.tv_dz_arrive_station, "field 'end_place_TV'", TextView.class);
        target.tv_dz_cartType = Utils.findRequiredViewAsType(source, R.id.tv_dz_cartType, "field 'tv_dz_cartType'", TextView.class);
        target.tv_dz_seatNo = Utils.findRequiredViewAsType(source, R.id.tv_dz_seatNo, "field 'tv_dz_seatNo'", TextView.class);
        target.all_ticket_price_TV = Utils.findRequiredViewAsType(source, R.id.tv_all_ticket_price, "field 'all_ticket_price_TV'", TextView.class);
        target.half_ticket_price_TV = Utils.findRequiredViewAsType(source, R.id.tv_half_ticket_price, "field 'half_ticket_price_TV'", TextView.class);
        target.passenger_LL = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_add_passenger_ll, "field 'passenger_LL'", LinearLayout.class);
        target.address_TV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_info_adress, "field 'address_TV'", TextView.class);
        // Clickable views are found once as a plain View and cast separately. The same object then
        // serves as the typed field, the saved reference and the listener host, and the
        // description names both the field and the method so a missing-view error points at each.
        View view = Utils.findRequiredView(source, R.id.dz_ll_search_info, "field 'll_search_info' and method 'onClick'");
        target.ll_search_info = Utils.castView(view, R.id.dz_ll_search_info, "field 'll_search_info'", LinearLayout.class);
        llSearchInfoView = view;
        // A debouncing listener drops a second tap that lands before the main thread has handled
        // the first. The guard is shared across every such listener, so quick taps on two
        // different bound views also yield one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound listener calls this same onClick, so the fragment must tell the
                // eight views apart by their id.
                target.onClick(p0);
            }
        });
        target.total_price_TV = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_total_price_tv, "field 'total_price_TV'", TextView.class);
        // The local view variable is reused for each clickable view, so its value must be saved
        // before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.activity_ticket_info_buy_info, "field 'ticket_info_buy_info' and method 'onClick'");
        target.ticket_info_buy_info = Utils.castView(view, R.id.activity_ticket_info_buy_info, "field 'ticket_info_buy_info'", LinearLayout.class);
        ticketInfoBuyInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for display only and given no listener, so taps on this image reach no onClick
        // here.
        target.iv_buy_info = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_buy_ok, "field 'iv_buy_info'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_use_coupon, "field 'll_use_coupon' and method 'onClick'");
        target.ll_use_coupon = Utils.castView(view, R.id.ll_use_coupon, "field 'll_use_coupon'", LinearLayout.class);
        llUseCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Integral_deduction, "field 'll_Integral_deduction' and method 'onClick'");
        target.ll_Integral_deduction = Utils.castView(view, R.id.ll_Integral_deduction, "field 'll_Integral_deduction'", LinearLayout.class);
        llIntegralDeductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_ticket_info_next_btn, "field 'next_BTN' and method 'onClick'");
        target.next_BTN = Utils.castView(view, R.id.activity_ticket_info_next_btn, "field 'next_BTN'", Button.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two passenger containers are bound without listeners; only the buttons inside the
        // layout are wired to onClick.
        target.ll_passenger_info = Utils.findRequiredViewAsType(source, R.id.ll_passenger_info, "field 'll_passenger_info'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_ticket_info_add_all_passenger_btn, "field 'add_all_passenger_BTN' and method 'onClick'");
        target.add_all_passenger_BTN = Utils.castView(view, R.id.activity_ticket_info_add_all_passenger_btn, "field 'add_all_passenger_BTN'", Button.class);
        addAllPassengerBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_ticket_info_add_half_passenger_btn, "field 'add_half_passenger_BTN' and method 'onClick'");
        target.add_half_passenger_BTN = Utils.castView(view, R.id.activity_ticket_info_add_half_passenger_btn, "field 'add_half_passenger_BTN'", Button.class);
        addHalfPassengerBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_passenger_info_detail = Utils.findRequiredViewAsType(source, R.id.ll_passenger_info_detail, "field 'll_passenger_info_detail'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_ticket_detail_add_all_passenger_btn, "field 'detail_add_all_passenger_btn' and method 'onClick'");
        target.detail_add_all_passenger_btn = Utils.castView(view, R.id.activity_ticket_detail_add_all_passenger_btn, "field 'detail_add_all_passenger_btn'", Button.class);
        detailAddAllPassengerBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last lookup; the fragment's fields are all set only once the constructor returns
        // without throwing.
        target.tv_ticket_isRefund_ticket = Utils.findRequiredViewAsType(source, R.id.tv_ticket_isRefund_ticket, "field 'tv_ticket_isRefund_ticket'", TextView.class);
    }

    /**
     * Must run before the fragment lets go of its view hierarchy. A second call throws rather than
     * silently doing nothing.
     */
    @Override
    public void unbind() {
        DZBuyTicketInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step throws, a repeat call is still
        // refused.
        this.target = null;

        // Nulling each field stops the fragment from keeping the old views alive. The fragment
        // must not touch these fields after unbind.
        target.start_time_TV = null;
        target.tv_start_time = null;
        target.start_place_TV = null;
        target.end_place_TV = null;
        target.tv_dz_cartType = null;
        target.tv_dz_seatNo = null;
        target.all_ticket_price_TV = null;
        target.half_ticket_price_TV = null;
        target.passenger_LL = null;
        target.address_TV = null;
        target.ll_search_info = null;
        target.total_price_TV = null;
        target.ticket_info_buy_info = null;
        target.iv_buy_info = null;
        target.ll_use_coupon = null;
        target.ll_Integral_deduction = null;
        target.next_BTN = null;
        target.ll_passenger_info = null;
        target.add_all_passenger_BTN = null;
        target.add_half_passenger_BTN = null;
        target.ll_passenger_info_detail = null;
        target.detail_add_all_passenger_btn = null;
        target.tv_ticket_isRefund_ticket = null;

        // The anonymous listeners captured the constructor's target parameter, not the field, so
        // nulling this.target alone would leave each view still holding the fragment. Removing the
        // listener breaks that link.
        llSearchInfoView.setOnClickListener(null);
        llSearchInfoView = null;
        ticketInfoBuyInfoView.setOnClickListener(null);
        ticketInfoBuyInfoView = null;
        llUseCouponView.setOnClickListener(null);
        llUseCouponView = null;
        llIntegralDeductionView.setOnClickListener(null);
        llIntegralDeductionView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        addAllPassengerBtnView.setOnClickListener(null);
        addAllPassengerBtnView = null;
        addHalfPassengerBtnView.setOnClickListener(null);
        addHalfPassengerBtnView = null;
        detailAddAllPassengerBtnView.setOnClickListener(null);
        detailAddAllPassengerBtnView = null;
    }
}
