/*
 * Makes the window title-less and the status bar white before super.onCreate; it never creates the
 * binding or sets content, which subclasses must do themselves.
 */
package cn.norletor.game.base;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import cn.norletor.game.R;
import cn.norletor.game.utils.statusbar.Eyes;

public class BaseBindingActivity<B extends ViewBinding> extends AppCompatActivity {
    public B binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Eyes.setStatusBarColor(this, getResources().getColor(R.color.white));
        super.onCreate(savedInstanceState);
    }
}
