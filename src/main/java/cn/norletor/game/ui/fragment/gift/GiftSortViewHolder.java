/*
 * Runs a three-option sort bar. Tapping an option makes its label bold in the selected colour,
 * returns the previous label to normal weight and the grey colour, and reports a type of 0, 1 or 2
 * with a descending flag to the SortListener. Options 0 and 1 carry no direction and ignore repeat
 * taps. Option 2 starts descending when chosen and flips direction on every repeat tap, showing it
 * with its arrow icon. currentSortText and currentSortArrow record the active option; the
 * constructor makes the first option current without restyling it, so its initial look comes from
 * the layout.
 */
package cn.norletor.game.ui.fragment.gift;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norletor.game.R;

public class GiftSortViewHolder implements View.OnClickListener {
    /**
     * Receives the chosen option index and its direction; desc can only be true for type 2.
     */
    public interface SortListener {
        void onSortChanged(int type, boolean desc);
    }
    private final Activity activity;
    private final View root;
    @NonNull
    private TextView firstSortText;
    @NonNull
    private TextView secondSortText;
    @NonNull
    private TextView thirdSortText;
    @NonNull
    private ImageView thirdSortArrow;
    /**
     * Non-null only while option 2 is active, so leaving option 2 can restore its arrow to the
     * neutral ico_rank icon.
     */
    private ImageView currentSortArrow;
    @NonNull
    private TextView currentSortText;
    private int selectedColor;
    private int unselectedColor;
    /**
     * Meaningful only while option 2 is active; it is set back to true each time option 2 is
     * entered.
     */
    private boolean sortDescending = false;
    @NonNull
    private final SortListener sortListener;

    public GiftSortViewHolder(@NonNull Activity activity, @NonNull View rootView, @NonNull SortListener sortListener) {
        this.activity = activity;
        this.root = rootView;
        // 1.加载元素
        firstSortText = root.findViewById(R.id.ra1_text);
        secondSortText = root.findViewById(R.id.ra2_text);
        thirdSortText = root.findViewById(R.id.ra3_text);
        thirdSortArrow = root.findViewById(R.id.ra3_sort);
        this.sortListener = sortListener;
        // 2.监听
        root.findViewById(R.id.ra1).setOnClickListener(this);
        root.findViewById(R.id.ra2).setOnClickListener(this);
        root.findViewById(R.id.ra3).setOnClickListener(this);
        // 3.初始化变量
        unselectedColor = activity.getResources().getColor(R.color.font_999);
        selectedColor = activity.getResources().getColor(R.color.font_444);
        // The first option starts as current with no arrow, matching the ra1 branch's own state.
        currentSortText = firstSortText;
        currentSortArrow = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ra1:
                // A repeat tap on the active option returns early: no restyle and no callback.
                if (currentSortText == firstSortText) return;
                currentSortText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                currentSortText.setTextColor(unselectedColor);
                // The arrow is non-null only when option 2 was active, so this resets its icon
                // when switching away.
                if (currentSortArrow != null) {
                    currentSortArrow.setImageResource(R.mipmap.ico_rank);
                }
                currentSortText = firstSortText;
                currentSortArrow = null;
                currentSortText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                currentSortText.setTextColor(selectedColor);
                if (sortListener != null) {
                    sortListener.onSortChanged(0, false);
                }
                break;

            case R.id.ra2:
                if (currentSortText == secondSortText) return;
                currentSortText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                currentSortText.setTextColor(unselectedColor);
                if (currentSortArrow != null) {
                    currentSortArrow.setImageResource(R.mipmap.ico_rank);
                }
                currentSortText = secondSortText;
                currentSortArrow = null;
                currentSortText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                currentSortText.setTextColor(selectedColor);
                if (sortListener != null) {
                    sortListener.onSortChanged(1, false);
                }
                break;

            case R.id.ra3:
                // Option 2 is already active, so only the direction flips; e.g. descending true
                // becomes false, shows ico_rank_up and reports (2, false). currentSortArrow is
                // non-null here because entering option 2 set it.
                if (currentSortText == thirdSortText) {
                    if (sortDescending) {
                        // 从降序转为升序
                        sortDescending = false;
                        currentSortArrow.setImageResource(R.mipmap.ico_rank_up);
                    } else {
                        sortDescending = true;
                        currentSortArrow.setImageResource(R.mipmap.ico_rank_down);
                    }
                    sortListener.onSortChanged(2, sortDescending);
                } else {
                    currentSortText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    currentSortText.setTextColor(unselectedColor);
                    if (currentSortArrow != null) {
                        currentSortArrow.setImageResource(R.mipmap.ico_rank);
                    }
                    currentSortText = thirdSortText;
                    currentSortArrow = thirdSortArrow;
                    // Entering option 2 always starts descending, whatever direction it had when
                    // last left.
                    sortDescending = true;
                    currentSortArrow.setImageResource(R.mipmap.ico_rank_down);
                    currentSortText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    currentSortText.setTextColor(selectedColor);
                    sortListener.onSortChanged(2, sortDescending);
                }
                break;
        }
    }
}
