/*
 * Links the nine views of an electronic ticket card holder to their fields: seven TextViews for
 * seat, entrance, passenger and ticket details, and two ImageViews for the barcode and the enlarge
 * icon. The constructor fills the fields from the card's root view, and unbind nulls the same nine
 * fields. No click listeners are installed, so nothing else needs releasing.
 */
package com.priroto.ldpt.adapter.ct;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CTElectronicTicketsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null after unbind, which makes a second unbind throw.
   */
  private  CTElectronicTicketsAdapter.MyViewHolder target;


  /**
   * source is the card's root view; each id must resolve under it to a view of the stated class,
   * or the lookup fails with a message naming the field.
   */
  public CTElectronicTicketsAdapter$MyViewHolder_ViewBinding( CTElectronicTicketsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.electronictickets_seatType = Utils.findRequiredViewAsType(source, R.id.electronictickets_seatType, "field 'electronictickets_seatType'", TextView.class);
    target.electronictickets_seat_No = Utils.findRequiredViewAsType(source, R.id.electronictickets_seat_No, "field 'electronictickets_seat_No'", TextView.class);
    target.electronictickets_ticket_entrance = Utils.findRequiredViewAsType(source, R.id.electronictickets_ticket_entrance, "field 'electronictickets_ticket_entrance'", TextView.class);
    target.electronictickets_name = Utils.findRequiredViewAsType(source, R.id.electronictickets_name, "field 'electronictickets_name'", TextView.class);
    target.electronictickets_ID_card = Utils.findRequiredViewAsType(source, R.id.electronictickets_ID_card, "field 'electronictickets_ID_card'", TextView.class);
    target.electronictickets_ticket_type = Utils.findRequiredViewAsType(source, R.id.electronictickets_ticket_type, "field 'electronictickets_ticket_type'", TextView.class);
    target.electronictickets_ticket_No = Utils.findRequiredViewAsType(source, R.id.electronictickets_ticket_No, "field 'electronictickets_ticket_No'", TextView.class);
    // The two image fields are typed as ImageView, so a layout that gives either id another view
    // type fails here.
    target.electronictickets_img_ticket_onecode = Utils.findRequiredViewAsType(source, R.id.electronictickets_img_ticket_onecode, "field 'electronictickets_img_ticket_onecode'", ImageView.class);
    target.electronictickets_img_ticket_code_enlarge = Utils.findRequiredViewAsType(source, R.id.electronictickets_img_ticket_code_enlarge, "field 'electronictickets_img_ticket_code_enlarge'", ImageView.class);

  }

  /**
   * target is cleared before its fields so the binding is marked as used; the field order after
   * that does not matter because they are only set to null.
   */
  @Override
  public  void unbind() {
     CTElectronicTicketsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.electronictickets_seatType = null;
    target.electronictickets_seat_No = null;
    target.electronictickets_ticket_entrance = null;
    target.electronictickets_name = null;
    target.electronictickets_ID_card = null;
    target.electronictickets_ticket_type = null;
    target.electronictickets_ticket_No = null;
    target.electronictickets_img_ticket_onecode = null;
    target.electronictickets_img_ticket_code_enlarge = null;

  }
}
