/*
 * Binds DZElectronicMapFragment's MapView and three images from a source view. Only img_on and
 * img_current get debounced listeners that call onClick, while img_up is just assigned. unbind
 * nulls all four fields, then detaches the two listeners through views saved here, and refuses to
 * run twice.
 */
package com.priroto.ldpt.fragment.electronic.dz;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.priroto.ldpt.R;

/**
 * Binds the map and the three images; img_current and img_on send their clicks to onClick.
 */
public class DZElectronicMapFragment_ViewBinding implements Unbinder {
  private DZElectronicMapFragment target;

  private View imgOnView;
  private View imgCurrentView;

  public DZElectronicMapFragment_ViewBinding(final DZElectronicMapFragment target, View source) {
    this.target = target;

    // Requires a MapView under R.id.map; a missing or differently typed view throws here instead
    // of failing later.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_on, "field 'img_on' and method 'onClick'");
    target.img_on = Utils.castView(view, R.id.img_on, "field 'img_on'", ImageView.class);
    imgOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_current, "field 'img_current' and method 'onClick'");
    target.img_current = Utils.castView(view, R.id.img_current, "field 'img_current'", ImageView.class);
    imgCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_up gets no listener, so unbind keeps no saved view for it and only nulls the field.
    target.img_up = Utils.findRequiredViewAsType(source, R.id.img_up, "field 'img_up'", ImageView.class);
  }

  @Override
  public void unbind() {
    DZElectronicMapFragment target = this.target;
    // target doubles as the bound flag; a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.img_on = null;
    target.img_current = null;
    target.img_up = null;

    // The saved views are used because the fragment's image fields are already null at this point;
    // clearing the listeners drops their captured target.
    imgOnView.setOnClickListener(null);
    imgOnView = null;
    imgCurrentView.setOnClickListener(null);
    imgCurrentView = null;
  }
}
