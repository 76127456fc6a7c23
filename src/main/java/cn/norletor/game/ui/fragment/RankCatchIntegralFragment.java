/*
 * Shows a points leaderboard in a pull-to-refresh list and lets the user share their own standing.
 * initViews finds the views, adds a header for the top three and the province block, and starts
 * loadIntegralRank. In each successful response, entry 0 fills the user's own row, entries 1 to 3
 * fill the header, and the rest go into the list shared with the adapter. Entry 0 is also kept in
 * topRank, which showShareDialog reads, so sharing relies on an earlier successful load.
 * setRefreshing lets the host rerun the load with a force flag that is passed on to the model.
 */
package cn.norletor.game.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseFragment;
import cn.norletor.game.bean.RankInfo;
import cn.norletor.game.bean.RankShareContent;
import cn.norletor.game.model.IRankModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.RankModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.ui.activity.RankActivity;
import cn.norletor.game.ui.adapter.RankAdapter;
import cn.norletor.game.ui.viewholder.ProvinceViewHolder;
import cn.norletor.game.ui.viewholder.RankShareDialog;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RankCatchIntegralFragment extends BaseFragment {
    SwipeRefreshLayout refreshLayout;
    SwipeMenuRecyclerView recyclerView;
    View emptyView;

    View myRankView;
    TextView rankText;
    ImageView headView;
    TextView giftNumText;
    TextView nameText;
    View shareContainer;

    private ImageView headOne;
    private ImageView headTwo;
    private ImageView headThree;
    private TextView nameOne;
    private TextView nameTwo;
    private TextView nameThree;
    private TextView giftOne;
    private TextView giftTwo;
    private TextView giftThree;


    private TextView numberOne;
    private TextView numberTwo;
    private TextView numberThree;

    private ProvinceViewHolder headerHolder;
    private RankAdapter adapter;
    /**
     * Backing list given to the adapter in initViews; each load clears and refills this same
     * instance, so the adapter never needs to be replaced.
     */
    private List list;

    /**
     * Passed to both model fetches. It is set only by setRefreshing and keeps its last value for
     * later loads, including pull-to-refresh.
     */
    private boolean forceRefresh;
    private RankShareDialog shareDialog;

    IRankModel rankModel = new RankModel();
    private List ranks;
    /**
     * Entry 0 of the last successful load, captured before the four leading entries are removed;
     * showShareDialog reads its rank, province rank and province name.
     */
    private RankInfo.DataBean.RanksBean topRank;

    /**
     * Null views and empty values are skipped, so a missing field leaves whatever text the view
     * already shows.
     */
    private void setTextIfValid(TextView textView, String value) {
        if (textView != null && !StringUtil.isEmpty(value))
            textView.setText(value);
    }

    /**
     * Fetches share content, overlays the user's ranks from topRank and the host's date range,
     * then shows it in one reused dialog. The cast means the fragment must be hosted by
     * RankActivity, or a ClassCastException is thrown.
     */
    private void showShareDialog() {
        rankModel.fetchRankList(forceRefresh, new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String res) {
                RankShareContent shareContent = JsonUtils.fromJson(res, RankShareContent.class);
                // A response that cannot be parsed shows nothing.
                if (shareContent == null) return;
                shareContent.setRankName("积分榜");
                shareContent.setRank(topRank.getRank());
                shareContent.setProRank(topRank.getProvinceRank());
                shareContent.setProName(topRank.getProvinceName());
                shareContent.setTime(((RankActivity) activity).getDateRange());
                // The dialog is created on the first share and reused after that.
                if (shareDialog == null)
                    shareDialog = new RankShareDialog(context);
                shareDialog.show(shareContent);
            }
        });
    }


    /**
     * Fetches the weekly ranking and splits it into the user's row, the three header slots and the
     * remaining list rows. With fewer than four entries, only the empty view is shown; the
     * previous list and header are left as they were.
     */
    private void loadIntegralRank() {
        rankModel.fetchWeeklyRank(forceRefresh, new SYDialogCallback() {

            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onRequestFinished() {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onReceive(String res) {
                RankInfo.DataBean rankIntegralInfoContainer = JsonUtils.fromJson(res, RankInfo.DataBean.class);
                ranks = rankIntegralInfoContainer != null ? rankIntegralInfoContainer.getRanks() : null;
                // Four entries are required because bindTopRanks reads indices 0 to 3 and the loop
                // below removes them. With exactly four, the list ends up empty while the empty
                // view stays hidden.
                if (ranks == null || ranks.size() <= 3) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {

                    // Copies the points total into toyNum, which is the field bindTopRanks
                    // displays, so the user's row and the header show points.
                    for (RankInfo.DataBean.RanksBean bean : (List<RankInfo.DataBean.RanksBean>) ranks) {
                        bean.setToyNum(bean.getIntegralTotal());
                    }
                    list.clear();
                    // Captured before the removals below, which would otherwise drop this entry.
                    topRank = (RankInfo.DataBean.RanksBean) ranks.get(0);
                    bindTopRanks(ranks);
                    // Removes indices 3, 2, 1 and 0 from the top down, so each removal does not
                    // shift the ones still to come. For example, 10 entries leave 6, starting with
                    // the original index 4.
                    for (int i = 3; i >= 0; i--) {
                        ranks.remove(i);
                    }
                    list.addAll(ranks);
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void dismissSelfLoad() {
                // Turns the swipe spinner on when the callback reaches this hook;
                // onRequestFinished turns it off again.
                refreshLayout.setRefreshing(true);
            }

        });
    }

    /**
     * Expects at least four entries. A rank above zero on entry 0 shows the number and enables the
     * share button. Zero or less shows the unranked text and hides and disables the button.
     * Entries 1 to 3 fill the header; their points get a label prefix and their own rank numbers.
     */
    private void bindTopRanks(List ranks) {
        myRankView.setVisibility(View.VISIBLE);
        //我
        if (((RankInfo.DataBean.RanksBean) ranks.get(0)).getRank() > 0) {
            setTextIfValid(rankText, ((RankInfo.DataBean.RanksBean) ranks.get(0)).getRank() + "");
            shareContainer.setVisibility(View.VISIBLE);
            shareContainer.setEnabled(true);
        } else {
            setTextIfValid(rankText, "未上榜");
            shareContainer.setVisibility(View.INVISIBLE);
            shareContainer.setEnabled(false);
        }
        setTextIfValid(giftNumText, ((RankInfo.DataBean.RanksBean) ranks.get(0)).getToyNum() + "");
        setTextIfValid(nameText, ((RankInfo.DataBean.RanksBean) ranks.get(0)).getName());
        loadHeadImage(headView, ((RankInfo.DataBean.RanksBean) ranks.get(0)).getHeadImg());

        //top3
        setTextIfValid(nameOne, ((RankInfo.DataBean.RanksBean) ranks.get(1)).getName());
        setTextIfValid(nameTwo, ((RankInfo.DataBean.RanksBean) ranks.get(2)).getName());
        setTextIfValid(nameThree, ((RankInfo.DataBean.RanksBean) ranks.get(3)).getName());
        setTextIfValid(giftOne, String.format("积分数：%s", ((RankInfo.DataBean.RanksBean) ranks.get(1)).getToyNum() + ""));
        setTextIfValid(giftTwo, String.format("积分数：%s", ((RankInfo.DataBean.RanksBean) ranks.get(2)).getToyNum() + ""));
        setTextIfValid(giftThree, String.format("积分数：%s", ((RankInfo.DataBean.RanksBean) ranks.get(3)).getToyNum() + ""));

        loadHeadImage(headOne, ((RankInfo.DataBean.RanksBean) ranks.get(1)).getHeadImg());
        loadHeadImage(headTwo, ((RankInfo.DataBean.RanksBean) ranks.get(2)).getHeadImg());
        loadHeadImage(headThree, ((RankInfo.DataBean.RanksBean) ranks.get(3)).getHeadImg());

        setTextIfValid(numberOne, ((RankInfo.DataBean.RanksBean) ranks.get(1)).getRank() + "");
        setTextIfValid(numberTwo, ((RankInfo.DataBean.RanksBean) ranks.get(2)).getRank() + "");
        setTextIfValid(numberThree, ((RankInfo.DataBean.RanksBean) ranks.get(3)).getRank() + "");

        // The province header is given the full list, still including the user and top-three
        // entries.
        headerHolder.bind(ranks);
    }

    /**
     * Loads an avatar through an HTTPS form of the URL, with the default head shown while loading
     * and on error, and no fade. Because it uses the application context, the request is not tied
     * to this fragment's lifecycle.
     */
    private void loadHeadImage(ImageView view, String img) {
        if (view != null && !StringUtil.isEmpty(img)) {
            Glide.with(UIUtils.getAppContext())
                    .load(UIUtils.toHttps(img))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.head_default).placeholder(R.drawable.head_default).dontAnimate())
                    .into(view);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_catch;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews(View view) {
        view.findViewById(R.id.share_container).setOnClickListener(this::onClick);
        shareContainer = view.findViewById(R.id.share_container);
        nameText = view.findViewById(R.id.tv_name);
        giftNumText = view.findViewById(R.id.tv_gift_num);
        headView = view.findViewById(R.id.head_view);
        rankText = view.findViewById(R.id.tv_rank);
        myRankView = view.findViewById(R.id.my_rank_view);
        emptyView = view.findViewById(R.id.rlEmptyView);
        recyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadIntegralRank();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated without a parent, so full-width, wrap-content params are set before it is added
        // as a header.
        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_header_rank_catch_integral, null);
        headOne = headerView.findViewById(R.id.headview_one);
        headTwo = headerView.findViewById(R.id.headview_two);
        headThree = headerView.findViewById(R.id.headview_three);
        nameOne = headerView.findViewById(R.id.tv_name_one);
        nameTwo = headerView.findViewById(R.id.tv_name_two);
        nameThree = headerView.findViewById(R.id.tv_name_three);
        giftOne = headerView.findViewById(R.id.tv_gift_one);
        giftTwo = headerView.findViewById(R.id.tv_gift_two);
        giftThree = headerView.findViewById(R.id.tv_gift_three);
        numberOne = headerView.findViewById(R.id.number_one);
        numberTwo = headerView.findViewById(R.id.number_two);
        numberThree = headerView.findViewById(R.id.number_three);
        // Holds the same header view as the podium fields above; it fills the province part in
        // bindTopRanks.
        headerHolder = new ProvinceViewHolder(headerView);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.addHeaderView(headerView);
        // Created before the adapter, which keeps this same list; loads only change its contents.
        list = new ArrayList();
        adapter = new RankAdapter(activity, list);
        recyclerView.setAdapter(adapter);
        // loadData is empty, so the first fetch starts here, after all views exist.
        loadIntegralRank();
    }

    /**
     * Stores the force flag and reloads only after initViews has created the adapter and refresh
     * layout; an earlier call just leaves the flag for the first load. The spinner is switched on
     * whatever value is passed.
     */
    public void setRefreshing(boolean refreshing) {
        this.forceRefresh = refreshing;
        if (adapter != null && refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            loadIntegralRank();
        }
    }

    /**
     * The share container is the only view that registers this handler.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.share_container) {
            showShareDialog();
        }
    }
}
