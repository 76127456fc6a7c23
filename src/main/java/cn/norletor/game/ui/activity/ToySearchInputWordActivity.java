/*
 * Lets the user type or pick a search word and opens ToySearchActivity with it under the "keyWord"
 * extra. Search history is kept per user in shared data under a key built from the stored user id,
 * newest first and capped at 15 entries. Hot words are shown first from the cached "toy_hots"
 * string and then refreshed from the gift model's category fetch, whose raw response replaces the
 * cache. Word chips in both sections share one click listener that puts the chip text into the
 * edit field and runs search. onResume redraws the history and shows the keyboard, so returning
 * from results shows the newest search at the front.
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
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 娃娃机，搜索主页
 */
public class ToySearchInputWordActivity extends BaseActivity {

    View historyTips;

    FlexboxLayout historyLayout;

    View hotTips;

    FlexboxLayout hotsLayout;

    LengthWatcherEditText searchEdit;


    View deleteButton;

    private IGiftModel giftModel = new MyGiftModel();
    @Override
    protected int getLayoutId() {
        return R.layout.toy_search_input_word_activity;
    }

    private List history;
    /**
     * The field is cleared and then appended to, so search reads exactly the chip text, trimmed
     * the same way as typed input.
     */
    private View.OnClickListener wordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView tv = (TextView) view;
            searchEdit.getText().clear();
            searchEdit.getText().append(tv.getText());
            search();

        }
    };

    /**
     * Moves the word to the front of history, persists the list as JSON, then starts the results
     * screen; blank input does nothing.
     */
    private void search() {
        String searchWord = searchEdit.getText().toString().trim();
        if (searchWord.isEmpty()) {
            return;
        }
        // history stays null until something is loaded from storage or searched.
        if (history == null) {
            history = new ArrayList();
        }
        // Removing an existing copy first keeps each word once; for example [a, b, c] searched
        // with b becomes [a, c] and then [b, a, c].
        int oldIndex = history.indexOf(searchWord);
        if (oldIndex > -1) {
            history.remove(oldIndex);
        }
        history.add(0, searchWord);

        // Each call adds at most one entry, so dropping index 15 once brings a 16-entry list back
        // to 15 by removing its oldest word.
        if (history.size() > 15) {
            history.remove(15);
        }

        // History is saved before the results screen starts, and onResume redraws it from memory
        // when the user comes back.
        String json=JsonUtils.toJson(history);
        ShareDataUtils.saveString(this,historyKey,json);
        Intent search = new Intent(this, ToySearchActivity.class);
        search.putExtra("keyWord",searchWord);
        startActivity(search);
    }

    private void showHistory() {
        // Both the label and the chip area hide when there is nothing to show.
        if (history == null || history.isEmpty()) {
            historyTips.setVisibility(View.GONE);
            historyLayout.setVisibility(View.GONE);
            return;
        }
        historyTips.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.VISIBLE);
        // Old chips are removed first because this runs on every onResume and would otherwise add
        // duplicates.
        historyLayout.removeAllViews();
        Iterator orderIt = history.iterator();
        while (orderIt.hasNext()) {
            // hotsLayout serves only as the parent for layout parameters; the chip is not attached
            // to it and goes into historyLayout.
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.gift_search_hot_item, hotsLayout, false);
            tv.setOnClickListener(wordClickListener);
            tv.setText((String) orderIt.next());
            historyLayout.addView(tv);
        }
    }
    private void showHotWords(List hots) {

        if (hots == null || hots.isEmpty()) {
            hotTips.setVisibility(View.GONE);
            hotsLayout.setVisibility(View.GONE);
            return;
        }
        hotTips.setVisibility(View.VISIBLE);
        hotsLayout.setVisibility(View.VISIBLE);
        hotsLayout.removeAllViews();
        Iterator orderIt = hots.iterator();
        while (orderIt.hasNext()) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.gift_search_hot_item, hotsLayout, false);
            tv.setOnClickListener(wordClickListener);
            tv.setText((String) orderIt.next());
            hotsLayout.addView(tv);
        }

    }

    private String historyKey;
    @Override
    protected void initView() {

        findViewById(R.id.clear_history).setOnClickListener(this::onClick);
        findViewById(R.id.delete).setOnClickListener(this::onClick);

        findViewById(R.id.left_button).setOnClickListener(this::onClick);

        historyLayout = (FlexboxLayout) findViewById(R.id.history_search);
        historyTips = findViewById(R.id.history_tips);
        hotsLayout = (FlexboxLayout) findViewById(R.id.search_hots);
        hotTips = findViewById(R.id.search_hot_tips);
        deleteButton = findViewById(R.id.delete);
        searchEdit = (LengthWatcherEditText) findViewById(R.id.edit_text);

        // For example, a stored user id of 42 gives the key "42_toy_history_search", so each user
        // keeps a separate history.
        historyKey = ShareDataUtils.getLong(UIUtils.getAppContext(), "user_id", 0L) + "_toy_history_search";

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int keyCode, KeyEvent event) {
                // IME search actions arrive with a null event, while hardware Enter sends down and
                // up events; only a null event or ACTION_DOWN runs search, so one press searches
                // once.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        search();
                    }
                    // Returning true consumes both the down and up Enter events so the field does
                    // not handle them as well.
                    return true;
                }
                return false;
            }
        });

        searchEdit.setOnAfterTextChangedListener(new LengthWatcherEditText.OnAfterTextChangedListener() {
            @Override
            public void onLengthChanged(int size) {
                // The delete button is visible only while the field holds text.
                if (size > 0) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }
            }
        });

        // Cached hot words are drawn right away so the section is filled before the network
        // response arrives.
        String hotWords = ShareDataUtils.getString(this, "toy_hots", "");
        if (!hotWords.isEmpty()) {
            List data = JsonUtils.fromJson(hotWords, List.class);
            showHotWords(data);
        }

        giftModel.fetchGiftCategories(new SYDialogCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                // The raw response is cached under "toy_hots" for the next visit and then parsed
                // into the list shown.
                ShareDataUtils.putString(ToySearchInputWordActivity.this, "toy_hots", data);
                List hots = JsonUtils.fromJson(data, List.class);
                showHotWords(hots);
            }
        });

        String historyJson = ShareDataUtils.getString(this, historyKey, "");
        if (!StringUtil.isEmpty(historyJson)) {

            Gson gson=new Gson();
            // The stored JSON array is read element by element and each element is converted to a
            // String for history.
            JsonArray jArray = new JsonParser().parse(historyJson).getAsJsonArray();

            history=new ArrayList();
            for (JsonElement obj : jArray ) {
                String cse = gson.fromJson( obj , String.class);
                history.add(cse);
            }

            // History is drawn here only when stored data exists; onResume draws it again either
            // way.
            showHistory();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                searchEdit.setText("");
                break;
            case R.id.clear_history:
                // Removes the stored history for this user, empties the in-memory list and hides
                // the section.
                ShareDataUtils.remove(this,historyKey);
                history.clear();
                showHistory();
                break;
            case R.id.left_button:
                // The keyboard is hidden before finishing, since onResume opens it for this
                // screen.
                KeyboardUtils.hideKeyboard(this);
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showHistory();
        KeyboardUtils.showKeyboard(this, searchEdit);
    }
}
