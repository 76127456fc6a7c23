/*
 * Collects three containers, three province name TextViews and three rank TextViews from the item
 * view into three parallel arrays on the holder, and sets the arrays to null in unbind.
 */
package cn.norletor.game.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class ProvinceViewHolder_ViewBinding implements Unbinder {
    private ProvinceViewHolder provinceHolder;

    @UiThread
    public ProvinceViewHolder_ViewBinding(ProvinceViewHolder provinceHolder, View source) {
        this.provinceHolder = provinceHolder;
        // Each required lookup throws rather than returning null, so arrayFilteringNull keeps all
        // three entries and containers has length 3. For example, containers[1], provinceNames[1]
        // and provinceRanks[1] come from province_container2, province2 and province_rank2; the
        // arrays line up only because each call lists its ids in the same 1, 2, 3 order.
        provinceHolder.containers = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.province_container1, "field 'containers'"), Utils.findRequiredView(source, R.id.province_container2, "field 'containers'"), Utils.findRequiredView(source, R.id.province_container3, "field 'containers'"));
        provinceHolder.provinceNames = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.province1, "field 'provinceNames'", TextView.class), Utils.findRequiredViewAsType(source, R.id.province2, "field 'provinceNames'", TextView.class), Utils.findRequiredViewAsType(source, R.id.province3, "field 'provinceNames'", TextView.class));
        provinceHolder.provinceRanks = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.province_rank1, "field 'provinceRanks'", TextView.class), Utils.findRequiredViewAsType(source, R.id.province_rank2, "field 'provinceRanks'", TextView.class), Utils.findRequiredViewAsType(source, R.id.province_rank3, "field 'provinceRanks'", TextView.class));
    }

    @CallSuper
    @Override
    public void unbind() {
        ProvinceViewHolder provinceHolder1 = this.provinceHolder;
        if (provinceHolder1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the arrays so a second unbind throws.
        provinceHolder = null;


        provinceHolder1.containers = null;
        provinceHolder1.provinceNames = null;
        provinceHolder1.provinceRanks = null;
    }
}
