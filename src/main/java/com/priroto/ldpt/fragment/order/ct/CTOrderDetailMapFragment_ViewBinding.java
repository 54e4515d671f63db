/*
 * Holds the fragment's map view field from the inflated layout until unbind clears it.
 */
package com.priroto.ldpt.fragment.order.ct;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.priroto.ldpt.R;

/**
 * Binds the map view.
 */
public class CTOrderDetailMapFragment_ViewBinding implements Unbinder {
  private CTOrderDetailMapFragment target;

  public CTOrderDetailMapFragment_ViewBinding(CTOrderDetailMapFragment target, View source) {
    this.target = target;

    // A missing map id or a view of another class throws here.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    CTOrderDetailMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mapView = null;
  }
}
