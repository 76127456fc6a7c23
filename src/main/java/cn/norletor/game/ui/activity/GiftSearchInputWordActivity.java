/*
 * Collects a gift search word and opens GiftSearchActivity with it. Hot words are shown first from
 * the "gift_hots" cache, then refreshed from the model, whose response overwrites the cache and
 * rebuilds the word chips. Tapping a chip fills the field with that word and searches. The
 * keyboard's search or Enter key also searches, and the delete button is visible only while the
 * field has text.
 */
package cn.norletor.game.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.model.IGiftModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.MyGiftModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.ui.view.LengthWatcherEditText;
import cn.norletor.game.utils.KeyboardUtils;
import cn.norletor.game.utils.ShareDataUtils;

import com.google.android.flexbox.FlexboxLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GiftSearchInputWordActivity extends BaseActivity {
    private IGiftModel giftModel = new MyGiftModel();

    LengthWatcherEditText editText;
    View deleteButton;

    View hotTipsView;
    FlexboxLayout hotWordsLayout;

    /**
     * Shared by every hot word chip. It replaces the field's text with the chip's text, then
     * searches at once.
     */
    private View.OnClickListener hotWordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            editText.getText().clear();
            editText.getText().append(textView.getText());

            search();
        }
    };


    /**
     * The text is trimmed, so input made only of whitespace starts nothing. Otherwise
     * GiftSearchActivity gets the word as "giftName".
     */
    private void search() {
        String word = editText.getText().toString().trim();
        boolean isEmpty = word.isEmpty();
        if (isEmpty) {
        } else {
            Intent intent = new Intent(this, GiftSearchActivity.class);
            intent.putExtra("giftName", word);
            startActivity(intent);
        }
    }

    /**
     * A null or empty list hides both the tip and the layout. Otherwise old chips are removed
     * first, so each call shows exactly the given words in order.
     */
    private void showHotWords(List<String> gift_hots) {
        if (gift_hots == null || gift_hots.isEmpty()) {
            hotTipsView.setVisibility(View.GONE);
            hotWordsLayout.setVisibility(View.GONE);
        } else {
            hotTipsView.setVisibility(View.VISIBLE);
            hotWordsLayout.setVisibility(View.VISIBLE);
            hotWordsLayout.removeAllViews();
            for (String gift_hot : gift_hots) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.gift_search_hot_item, hotWordsLayout, false);
                textView.setOnClickListener(hotWordClickListener);
                textView.setText(gift_hot);
                hotWordsLayout.addView(textView);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gift_search_input_word_activity;
    }

    @Override
    protected void initView() {
        findViewById(R.id.delete).setOnClickListener(this::onClick);
        findViewById(R.id.left_button).setOnClickListener(this::onClick);
        hotWordsLayout = findViewById(R.id.search_hots);
        hotTipsView = findViewById(R.id.search_hot_tips);
        deleteButton = findViewById(R.id.delete);

        editText = findViewById(R.id.edit_text);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the IME search action and hardware Enter, returning true so the key is
                // consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // For key events only ACTION_DOWN searches, so one Enter press does not search
                    // twice on down and up.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        search();
                    }
                    return true;
                }
                return false;
            }
        });
        editText.setOnAfterTextChangedListener(new LengthWatcherEditText.OnAfterTextChangedListener() {
            @Override
            public void onLengthChanged(int length) {
                // The delete button follows the field length: visible above 0, gone at 0.
                deleteButton.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // Cached hot words from an earlier response are shown right away; an empty cache shows
        // nothing until the request returns.
        String json = ShareDataUtils.getString(this, "gift_hots", "");
        if (!json.isEmpty()) {
            List<String> gift_hots = (List<String>) JsonUtils.fromJson(json, List.class);
            showHotWords(gift_hots);
        }

        giftModel.fetchGiftList(new SYDialogCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                // The raw response is cached before parsing, so the next visit shows these words
                // first.
                ShareDataUtils.putString(GiftSearchInputWordActivity.this, "gift_hots", data);
                List<String> gift_hots = (List<String>) JsonUtils.fromJson(data, List.class);
                showHotWords(gift_hots);
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                editText.setText("");
                break;
            case R.id.left_button:
                // The keyboard is hidden before finishing, because onResume always shows it.
                KeyboardUtils.hideKeyboard(this);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen resumes, the keyboard is shown for the search field.
        KeyboardUtils.showKeyboard(this, editText);
    }
}
