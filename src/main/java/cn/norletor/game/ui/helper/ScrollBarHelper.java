/*
 * Keeps a SeekBar in step with a horizontally scrolling RecyclerView, using the bar as a position
 * indicator. The constructor registers itself as the scroll listener and sets the first position
 * at once. Each horizontal offset maps to progress between 100 and 300. updateProgress also swaps
 * the progress drawable depending on whether the list can scroll at all.
 */
package cn.norletor.game.ui.helper;

import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;

public class ScrollBarHelper  extends RecyclerView.OnScrollListener {
    private RecyclerView recyclerView;
    private SeekBar seekBar;

    public ScrollBarHelper(RecyclerView recyclerView,SeekBar seekBar) {
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        recyclerView.addOnScrollListener(this);
        updateProgress();
    }

    public void updateProgress(){
        int extend = recyclerView.computeHorizontalScrollExtent();
        // Scrollable distance is range minus the visible extent; zero or less means everything
        // fits on screen.
        int scrollRange = recyclerView.computeHorizontalScrollRange() - extend;
        if (scrollRange <= 0) {// 内容没有滚动一屏, 设置满progress
            seekBar.setProgressDrawable(this.seekBar.getResources().getDrawable(R.drawable.bg_home_page2));
            seekBar.setProgress(400);
        } else {
            seekBar.setProgressDrawable(this.seekBar.getResources().getDrawable(R.drawable.bg_home_page));
            int offset = recyclerView.computeHorizontalScrollOffset();
            // Offset 0 gives 100 and the full scrollRange gives 300; offset 150 of 600 gives
            // 150*200/600+100 = 150. Multiplying before dividing keeps integer precision.
            int progress = offset * 200 / scrollRange + 100;
            seekBar.setProgress(progress);
        }
        seekBar.invalidate();
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // RecyclerView reports dx 0 after layout changes, so the full update runs there and also
        // resets the drawable when the content size changed.
        if(dx == 0){
            updateProgress();
            return;
        }
        // 计算滚动范围
        int extent = this.recyclerView.computeHorizontalScrollExtent(); // 可见个数
        int range = this.recyclerView.computeHorizontalScrollRange(); // 全部个数
        int offset = this.recyclerView.computeHorizontalScrollOffset(); // 偏移量
        int scrollRange = range - extent;

        // When nothing can scroll, this path leaves the bar unchanged.
        if (scrollRange > 0) {
            // 将滚动偏移量线性映射为SeekBar的偏移量从100到300
            int progress = offset * 200 / scrollRange + 100;
            this.seekBar.setProgress(progress);
        }
    }
}
