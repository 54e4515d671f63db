/*
 * Connects CTElectronicTicketItemFragment to its layout. The constructor assigns each bound view
 * to the fragment's field by id and routes clicks on the barcode image to the fragment's onClick,
 * and unbind reverses both. The barcode view is the only one with a listener, so it alone is also
 * kept in imgOrcodeView. Required lookups throw, naming the field, when a view is missing or has
 * another type, so the layout must contain every id used here.
 */
package com.priroto.ldpt.fragment.electronic.ct;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;
import com.priroto.ldpt.view.widget.ExpandableTextView;

public class CTElectronicTicketItemFragment_ViewBinding implements Unbinder {
    private CTElectronicTicketItemFragment target;

    /**
     * Kept so unbind can detach the click listener after the fragment's own img_orcode field has
     * been cleared.
     */
    private View imgOrcodeView;

    public CTElectronicTicketItemFragment_ViewBinding(final CTElectronicTicketItemFragment target, View source) {
        this.target = target;

        target.tv_electronicTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_electronicTicketNo, "field 'tv_electronicTicketNo'", TextView.class);
        target.tv_ticketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticketNo, "field 'tv_ticketNo'", TextView.class);
        View view;
        // The barcode image is first fetched as a plain View so the same reference can be cast for
        // the field and also given the click listener. The description names both uses for the
        // error message.
        view = Utils.findRequiredView(source, R.id.img_orcode, "field 'img_orcode' and method 'onClick'");
        target.img_orcode = Utils.castView(view, R.id.img_orcode, "field 'img_orcode'", ImageView.class);
        imgOrcodeView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled on the main thread, so rapid repeat taps do not each start the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_departureRegionName = Utils.findRequiredViewAsType(source, R.id.tv_departureRegionName, "field 'tv_departureRegionName'", TextView.class);
        target.tv_departureStationName = Utils.findRequiredViewAsType(source, R.id.tv_departureStationName, "field 'tv_departureStationName'", TextView.class);
        target.tv_arrivalRegionName = Utils.findRequiredViewAsType(source, R.id.tv_arrivalRegionName, "field 'tv_arrivalRegionName'", TextView.class);
        target.tv_arriveStationName = Utils.findRequiredViewAsType(source, R.id.tv_arriveStationName, "field 'tv_arriveStationName'", TextView.class);
        target.tv_schedulingCode = Utils.findRequiredViewAsType(source, R.id.tv_schedulingCode, "field 'tv_schedulingCode'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_certCode = Utils.findRequiredViewAsType(source, R.id.tv_certCode, "field 'tv_certCode'", TextView.class);
        target.tv_departureDate = Utils.findRequiredViewAsType(source, R.id.tv_departureDate, "field 'tv_departureDate'", TextView.class);
        target.tv_departureTime = Utils.findRequiredViewAsType(source, R.id.tv_departureTime, "field 'tv_departureTime'", TextView.class);
        target.tv_ticketGateName = Utils.findRequiredViewAsType(source, R.id.tv_ticketGateName, "field 'tv_ticketGateName'", TextView.class);
        target.tv_seatNumber = Utils.findRequiredViewAsType(source, R.id.tv_seatNumber, "field 'tv_seatNumber'", TextView.class);
        target.tv_ticketType = Utils.findRequiredViewAsType(source, R.id.tv_ticketType, "field 'tv_ticketType'", TextView.class);
        target.tv_ticketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticketPrice, "field 'tv_ticketPrice'", TextView.class);
        target.tv_upperLimitTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_upperLimitTicketPrice, "field 'tv_upperLimitTicketPrice'", TextView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        CTElectronicTicketItemFragment target = this.target;
        // A second unbind finds target already null and throws, so the bindings are released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_electronicTicketNo = null;
        target.tv_ticketNo = null;
        target.img_orcode = null;
        target.tv_departureRegionName = null;
        target.tv_departureStationName = null;
        target.tv_arrivalRegionName = null;
        target.tv_arriveStationName = null;
        target.tv_schedulingCode = null;
        target.tv_name = null;
        target.tv_certCode = null;
        target.tv_departureDate = null;
        target.tv_departureTime = null;
        target.tv_ticketGateName = null;
        target.tv_seatNumber = null;
        target.tv_ticketType = null;
        target.tv_ticketPrice = null;
        target.tv_upperLimitTicketPrice = null;
        target.tv_text = null;

        // Removing the listener drops the anonymous listener's reference to the fragment, so the
        // view no longer keeps the fragment reachable.
        imgOrcodeView.setOnClickListener(null);
        imgOrcodeView = null;
    }
}
