/*
 * Supplies a fixed array of strings to a list-style view, one row per string, and inflates the
 * menu row layout only when no recycled view is offered. Item ids are simply positions.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.norletor.game.R;

public class MenuAdapter extends BaseAdapter {

    private String[] items;

    private Context context;

    public MenuAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (null == convertView) {
            view = LayoutInflater.from(context).inflate(R.layout.menu_item, parent, false);
        } else {
            view = convertView;
        }
        String item = items[position];
        // The cast requires the root of the menu row layout to be a TextView; the color is set on
        // every bind so recycled views always show the same gray.
        TextView tv = (TextView) view;
        tv.setTextColor(context.getResources().getColor(R.color.gray_dark));
        tv.setText(item);
        return view;
    }

}
