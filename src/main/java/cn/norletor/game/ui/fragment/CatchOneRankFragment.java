/*
 * Shows a ranking with the viewer's own row, a top-three header and the other entries in a
 * swipe-refreshable list, and lets the viewer share their rank. initViews binds the views, builds
 * the header and adapter, then calls loadRank; pull-to-refresh and setTodayOnly load it again. In
 * the server list, index 0 is the viewer and indexes 1 to 3 are the top three. showTopRanks
 * displays those four, and then they are removed before the rest fill rankList. share takes its
 * rank fields from myRank, so it needs an earlier successful load.
 */
package cn.norletor.game.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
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
import cn.norletor.game.os.Logger;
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

/**
 * 一爪进洞排行
 */
public class CatchOneRankFragment extends BaseFragment {

    SwipeMenuRecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    IRankModel rankModel = new RankModel();

    View myRankView;
    TextView tvRank;
    ImageView headView;
    TextView tvGiftNum;
    TextView tvName;
    View emptyView;
    View shareContainer;
    private RankShareDialog shareDialog;

    /**
     * Latest list from the server, which loadRank trims in place once its first four entries are
     * shown.
     */
    private List<RankInfo.DataBean.RanksBean> ranks;
    /**
     * The viewer's entry, taken from index 0 of the last list that had more than three entries; it
     * stays null until then.
     */
    private RankInfo.DataBean.RanksBean myRank;

    private ImageView headOneView;
    private ImageView headTwoView;
    private ImageView headThreeView;

    private TextView nameOneView;
    private TextView nameTwoView;
    private TextView nameThreeView;

    private TextView giftOneView;
    private TextView giftTwoView;
    private TextView giftThreeView;

    private TextView rankOneView;
    private TextView rankTwoView;
    private TextView rankThreeView;

    private ProvinceViewHolder headerHolder;

    private RankAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same list object.
     */
    private List<RankInfo.DataBean.RanksBean> rankList;
    /**
     * Sent with both the rank request and the share request; it stays false until setTodayOnly
     * changes it.
     */
    private boolean todayOnly;

    /** 安全设置，当 {@param txt} 为空或者 {@param view} 为空时，将不执行任何操作 */
    private void setTextSafe(TextView view, String txt){
        if(view == null || StringUtil.isEmpty(txt)) return;

        view.setText(txt);
    }

    /**
     * Requests share content with the same today-only flag. It fills in this board's name, the
     * viewer's rank, province rank and province from myRank, and the date range from the host
     * activity, then shows it in one dialog that is reused across shares.
     */
    private void share(){
        rankModel.fetchRankList(todayOnly, new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                RankShareContent content = JsonUtils.fromJson(data, RankShareContent.class);
                if(content == null) return;

                content.setRankName("一爪进洞榜");
                // Requires that an earlier loadRank has set myRank.
                content.setRank(myRank.getRank());
                content.setProRank(myRank.getProvinceRank());
                content.setProName(myRank.getProvinceName());
                // Casts the host to RankActivity, so this fragment must be hosted by that activity
                // for sharing to work.
                content.setTime(((RankActivity)activity).getDateRange());

                // The dialog is created on the first share and reused after that.
                if(shareDialog == null){
                    shareDialog = new RankShareDialog(context);
                }
                shareDialog.show(content);
            }
        });
    }

    /**
     * Requests the ranking and applies it only when the list has more than three entries: one for
     * the viewer and three for the top places. A short list shows the empty view. An unparsable
     * response changes nothing.
     */
    private void loadRank() {
        rankModel.fetchDailyRank(todayOnly, new SYDialogCallback() {
            @Override
            public void onReceive(String data) {
                Logger.info("data=" + data);
                RankInfo.DataBean bean = JsonUtils.fromJson(data, RankInfo.DataBean.class);

                if (bean != null) {
                    ranks = bean.getRanks();
                    // For example, with 10 entries, index 0 fills the viewer's row, indexes 1 to 3
                    // fill the header, and the remaining 6 become the list rows.
                    if (ranks != null && ranks.size() > 3) {
                        rankList.clear();

                        myRank = ranks.get(0);
                        showTopRanks(ranks);
                        //删除自己及前三名的数据
                        for (int i = 3; i >= 0; i--) {
                            ranks.remove(i);
                        }

                        // Adds the rows to the adapter's own list and then notifies it, instead of
                        // replacing the list.
                        rankList.addAll(ranks);
                        adapter.notifyDataSetChanged();

                        emptyView.setVisibility(View.GONE);
                    } else emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onRequestFinished() {
                // Stops the pull-to-refresh spinner once the request finishes.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void dismissSelfLoad() {
                refreshLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Expects at least four entries: index 0 fills the viewer's row and indexes 1 to 3 fill the
     * header slots in order.
     */
    private void showTopRanks(List<RankInfo.DataBean.RanksBean> ranks){
        myRankView.setVisibility(View.VISIBLE);
        //0位置为自己的排名相关数据
        if (ranks.get(0).getRank() > 0) {
            setTextSafe(tvRank, ranks.get(0).getRank() + "");
            shareContainer.setVisibility(View.VISIBLE);
            shareContainer.setEnabled(true);
        }else {
            setTextSafe(tvRank, "未上榜");
            shareContainer.setVisibility(View.INVISIBLE);
            shareContainer.setEnabled(false);
        }

        setTextSafe(tvGiftNum, ranks.get(0).getToyNum() + "");
        setTextSafe(tvName, ranks.get(0).getName());
        loadHeadImage(headView, ranks.get(0).getHeadImg());
        //处理前三名数据
        setTextSafe(nameOneView,ranks.get(1).getName());
        setTextSafe(nameTwoView,ranks.get(2).getName());
        setTextSafe(nameThreeView,ranks.get(3).getName());

        // Each header count is placed after a fixed label, with the number turned into text for
        // the %s placeholder.
        setTextSafe(giftOneView,String.format("进洞次数：%s",ranks.get(1).getToyNum()+""));
        setTextSafe(giftTwoView,String.format("进洞次数：%s",ranks.get(2).getToyNum()+""));
        setTextSafe(giftThreeView,String.format("进洞次数：%s",ranks.get(3).getToyNum()+""));

        loadHeadImage(headOneView,ranks.get(1).getHeadImg());
        loadHeadImage(headTwoView,ranks.get(2).getHeadImg());
        loadHeadImage(headThreeView,ranks.get(3).getHeadImg());

        setTextSafe(rankOneView,ranks.get(1).getRank()+"");
        setTextSafe(rankTwoView,ranks.get(2).getRank()+"");
        setTextSafe(rankThreeView,ranks.get(3).getRank()+"");

        // The header holder gets the list while it still holds all entries, because loadRank trims
        // the list only after this call returns.
        headerHolder.bind(ranks);
    }

    /**
     * Does nothing for a null view or an empty URL. Otherwise Glide loads the URL, changed to
     * https, using the application context. The default head image is shown while loading and on
     * error, with no fade animation.
     */
    private void loadHeadImage(ImageView view, String headImg) {

        if(view == null || StringUtil.isEmpty(headImg)) return;

        Glide.with(UIUtils.getAppContext())
                .load(UIUtils.toHttps(headImg))
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.drawable.head_default)
                        .placeholder(R.drawable.head_default)
                        .dontAnimate())
                .into(view);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_catch;
    }

    /**
     * Left empty because initViews starts the first load itself.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(View view) {


        view.findViewById(R.id.share_container).setOnClickListener(this::onClick);

        shareContainer = view.findViewById(R.id.share_container);
        emptyView = view.findViewById(R.id.rlEmptyView);
        tvName = view.findViewById(R.id.tv_name);
        tvGiftNum = view.findViewById(R.id.tv_gift_num);
        headView = view.findViewById(R.id.head_view);
        tvRank = view.findViewById(R.id.tv_rank);
        myRankView = view.findViewById(R.id.my_rank_view);

        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById((R.id.swipeRefreshLayout));
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRank();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Header view holding the top-three slots; ProvinceViewHolder also binds into the same
        // view.
        View headerRankingLayout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_today_rank, null);
        headOneView = headerRankingLayout.findViewById(R.id.headview_one);
        headTwoView = headerRankingLayout.findViewById(R.id.headview_two);
        headThreeView = headerRankingLayout.findViewById(R.id.headview_three);

        nameOneView = headerRankingLayout.findViewById(R.id.tv_name_one);
        nameTwoView = headerRankingLayout.findViewById(R.id.tv_name_two);
        nameThreeView = headerRankingLayout.findViewById(R.id.tv_name_three);

        giftOneView = headerRankingLayout.findViewById(R.id.tv_gift_one);
        giftTwoView = headerRankingLayout.findViewById(R.id.tv_gift_two);
        giftThreeView = headerRankingLayout.findViewById(R.id.tv_gift_three);

        rankOneView = headerRankingLayout.findViewById(R.id.number_one);
        rankTwoView = headerRankingLayout.findViewById(R.id.number_two);
        rankThreeView = headerRankingLayout.findViewById(R.id.number_three);

        headerHolder = new ProvinceViewHolder(headerRankingLayout);

        // The header is inflated without a parent, so it gets full-width, wrap-height layout
        // params here before it is added to the list.
        headerRankingLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        recyclerView.addHeaderView(headerRankingLayout);

        // rankList and adapter are created only here, so loadRank must not run before initViews.
        rankList = new ArrayList<>();
        adapter = new RankAdapter(context, rankList);
        recyclerView.setAdapter(adapter);

        // First load, which runs as soon as the views are ready.
        loadRank();
    }

    public void onClick(View view) {
        if(view.getId() == R.id.share_container){
            share();
        }
    }

    /**
     * Always stores the flag. Once initViews has created the adapter and refresh layout, it also
     * shows the spinner and reloads; before that, the first load in initViews picks up the stored
     * flag.
     */
    public void setTodayOnly(boolean todayOnly) {
        this.todayOnly = todayOnly;

        if(adapter != null && refreshLayout != null){
            refreshLayout.setRefreshing(true);
            loadRank();
        }

    }
}
