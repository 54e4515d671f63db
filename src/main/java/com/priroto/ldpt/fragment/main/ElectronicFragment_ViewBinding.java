/*
 * ButterKnife binding for ElectronicFragment. The constructor finds the four image views, stores
 * them in the fragment's fields and routes each one's clicks to the fragment's single onclick,
 * which tells them apart by view ID. unbind clears the fields and listeners and may run only once.
 */
package com.priroto.ldpt.fragment.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class ElectronicFragment_ViewBinding implements Unbinder {
  private ElectronicFragment target;

  /**
   * References kept so that unbind can remove the listeners attached here.
   */
  private View imgDzView;
  private View imgCtView;
  private View imgFcView;
  private View imgZtView;

  public ElectronicFragment_ViewBinding(final ElectronicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the layout, and castView throws if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_dz, "field 'img_dz' and method 'onclick'");
    target.img_dz = Utils.castView(view, R.id.img_dz, "field 'img_dz'", ImageView.class);
    imgDzView = view;
    // Debounced so that a quick double tap does not call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ct, "field 'img_ct' and method 'onclick'");
    target.img_ct = Utils.castView(view, R.id.img_ct, "field 'img_ct'", ImageView.class);
    imgCtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fc, "field 'img_fc' and method 'onclick'");
    target.img_fc = Utils.castView(view, R.id.img_fc, "field 'img_fc'", ImageView.class);
    imgFcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zt, "field 'img_zt' and method 'onclick'");
    target.img_zt = Utils.castView(view, R.id.img_zt, "field 'img_zt'", ImageView.class);
    imgZtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicFragment target = this.target;
    // Throws on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_dz = null;
    target.img_ct = null;
    target.img_fc = null;
    target.img_zt = null;

    // Detaching the listeners stops the views from holding a reference to the fragment.
    imgDzView.setOnClickListener(null);
    imgDzView = null;
    imgCtView.setOnClickListener(null);
    imgCtView = null;
    imgFcView.setOnClickListener(null);
    imgFcView = null;
    imgZtView.setOnClickListener(null);
    imgZtView = null;
  }
}
