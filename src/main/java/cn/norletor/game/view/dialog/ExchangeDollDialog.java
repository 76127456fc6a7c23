/*
 * Bottom-anchored dialog that shows exchanged dolls in a vertical list. The constructor builds the
 * whole view at once through init, so addToys can be called right after construction. addToys
 * appends to the dialog's own list and refreshes the adapter.
 */
package cn.norletor.game.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.ui.adapter.ExchangeGiftDollAdapter;
import cn.norletor.game.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换娃娃详情
 */
public class ExchangeDollDialog extends Dialog {

    private RecyclerView recyclerView;
    private ImageView closeButton;

    private List toys = new ArrayList<>();
    private ExchangeGiftDollAdapter adapter;


    public ExchangeDollDialog(Context context) {
        // Theme 0 leaves the dialog on the default dialog theme.
        this(context, 0);
    }

    public ExchangeDollDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public void init(Context context) {

        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        View rootView = View.inflate(context, R.layout.widget_dialog_exchange_doll_detail, null);
        setContentView(rootView);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        closeButton = rootView.findViewById(R.id.imageView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ExchangeGiftDollAdapter(context, toys);
        recyclerView.setAdapter(adapter);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Removes the window background, so only the layout's own background shows.
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(R.style.AnimBottom);
        attributes.width = DeviceUtils.getScreenWidth(context);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    /**
     * Items build up: each call adds to the earlier ones rather than replacing them.
     */
    public void addToys(List list) {
        toys.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
