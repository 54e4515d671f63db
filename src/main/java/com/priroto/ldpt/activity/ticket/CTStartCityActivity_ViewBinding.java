package com.priroto.ldpt.activity.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;
import com.priroto.ldpt.view.widget.SideLetterBar;

/**
 * Binds the search box, the two city lists, the letter bar and its overlay.
 */
public class CTStartCityActivity_ViewBinding implements Unbinder {
  private CTStartCityActivity target;

  public CTStartCityActivity_ViewBinding(CTStartCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CTStartCityActivity_ViewBinding(CTStartCityActivity target, View source) {
    this.target = target;

    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    target.et_start_station = Utils.findRequiredViewAsType(source, R.id.et_start_station, "field 'et_start_station'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'mListView'", ListView.class);
    target.mLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'mLetterBar'", SideLetterBar.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'overlay'", TextView.class);
    target.mResultListView = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'mResultListView'", ListView.class);
  }

  @Override
  public void unbind() {
    CTStartCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_layout = null;
    target.et_start_station = null;
    target.mListView = null;
    target.mLetterBar = null;
    target.overlay = null;
    target.mResultListView = null;
  }
}
