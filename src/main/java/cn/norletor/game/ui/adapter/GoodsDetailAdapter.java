/*
 * Shows item_goods_detail rows, each holding a LoadingWebView that loads a page at bind time. When
 * a row is recycled, its web view's cache and history are cleared.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.view.LoadingWebView;

import java.util.List;

public class GoodsDetailAdapter extends BaseRecyclerViewAdapter<String, GoodsDetailAdapter.RedViewHolder> {
    @Override
    protected void bindItemView(RedViewHolder holder, int position) {
        holder.webView.loadUrl("https://cdn.example/20180921111956448.jpg");
    }

    @Override
    protected RedViewHolder createItemView(ViewGroup parent, int viewType) {
        return new RedViewHolder(inflater.inflate(R.layout.item_goods_detail, parent, false));
    }

    /**
     * Clears the web view's cache and history as it leaves the screen, so a reused holder starts
     * fresh for its next bind. The null check covers layouts without the webview id.
     */
    @Override
    public void onViewRecycled(RedViewHolder holder) {
        super.onViewRecycled(holder);

        if (null != holder.webView) {
            holder.webView.clearCacheAndHistory();
        }
    }

    /**
     * Reachable only from a subclass.
     */
    protected GoodsDetailAdapter(Context context, List<String> data) {
        super(context, data);
    }

    static class RedViewHolder extends RecyclerView.ViewHolder {
        LoadingWebView webView;

        public RedViewHolder(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.webview);
        }
    }
}
