/*
 * Fills three fixed province-rank slots of a ranking view from a rank list. The constructor starts
 * all slots invisible. bind shows each slot whose entry has a province name, writes the name and a
 * "#"-prefixed rank, and collapses all three slots when none has data.
 */
package cn.norletor.game.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.RankInfo;

import java.util.List;

public class ProvinceViewHolder {

    TextView[] provinceRanks;
    View[] containers;
    TextView[] provinceNames;

    public ProvinceViewHolder(View contentView) {
        containers = new View[3];
        containers[0] = contentView.findViewById(R.id.province_container1);
        containers[1] = contentView.findViewById(R.id.province_container2);
        containers[2] = contentView.findViewById(R.id.province_container3);

        provinceNames = new TextView[3];
        provinceNames[0] = contentView.findViewById(R.id.province1);
        provinceNames[1] = contentView.findViewById(R.id.province2);
        provinceNames[2] = contentView.findViewById(R.id.province3);

        provinceRanks = new TextView[3];
        provinceRanks[0] = contentView.findViewById(R.id.province_rank1);
        provinceRanks[1] = contentView.findViewById(R.id.province_rank2);
        provinceRanks[2] = contentView.findViewById(R.id.province_rank3);
        for (View view : containers) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads entries 1 to 3 and skips index 0, so ranks must hold at least four items; slot i shows
     * ranks.get(i + 1).
     */
    public void bind(List<RankInfo.DataBean.RanksBean> ranks) {
        int emptyData = 0;
        for (int i = 0; i < 3; i++) {
            RankInfo.DataBean.RanksBean rank = ranks.get(i + 1);
            // A missing name leaves the slot invisible, so its space stays reserved next to the
            // filled slots.
            if (rank.getProvinceName() == null) {
                emptyData++;
                containers[i].setVisibility(View.INVISIBLE);
            } else {
                containers[i].setVisibility(View.VISIBLE);
                provinceNames[i].setText(rank.getProvinceName());
                provinceRanks[i].setText("#" + rank.getProvinceRank());
            }
        }
        // Only when all three names are missing are the slots set to GONE, which frees their space
        // entirely.
        if (emptyData == 3) {
            for (View container : containers) {
                container.setVisibility(View.GONE);
            }
        }
    }
}
