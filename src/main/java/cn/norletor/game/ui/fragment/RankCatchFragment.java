/*
 * Shows a ranking list for the current rankType, with pull-to-refresh. Each load parses the
 * response into a list in which entry 0 is the viewer's own row and entries 1 to 3 are the top
 * three. Those rows fill the my-rank area and the list header, and entries from index 4 on go to
 * RankAdapter. The share button fetches share content separately, fills in rank fields from the
 * saved own row and the host activity's date range, and shows it in a reused dialog. setRankType
 * reloads once the views exist.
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
import cn.norletor.game.bean.RankInfoContainer;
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

public class RankCatchFragment extends BaseFragment {
  /**
   * Created on the first share and reused afterwards.
   */
  private RankShareDialog shareDialog;
  IRankModel rankModel = new RankModel();
  SwipeRefreshLayout swipeRefreshLayout;
  SwipeMenuRecyclerView recyclerView;
  View emptyView;
  View myRankView;
  TextView tvRank;
  ImageView headView;
  TextView tvGiftNum;
  TextView tvName;
  View shareContainer;
  /**
   * Entry 0 from the last successful load; share reads it, so a share must follow such a load.
   */
  private RankInfo.DataBean.RanksBean myRank;
  private ImageView headViewOne;
  private ImageView headViewTwo;
  private ImageView headViewThree;
  private TextView tvNameOne;
  private TextView tvNameTwo;
  private TextView tvNameThree;
  private TextView tvGiftOne;
  private TextView tvGiftTwo;
  private TextView tvGiftThree;
  private TextView tvNumberOne;
  private TextView tvNumberTwo;
  private TextView tvNumberThree;
  private RankAdapter rankAdapter;
  /**
   * The list given to RankAdapter; it is cleared and refilled in place.
   */
  private List rankItems;
  /**
   * Raw list from the last response, trimmed in place after the header is bound.
   */
  private List rankList;
  private ProvinceViewHolder provinceViewHolder;
  private boolean rankType;

  /**
   * Skips a null view or empty text, so the view keeps its previous text instead of being blanked.
   */
  private void setTextIfNotEmpty(TextView textView, String text) {
    if (textView != null && !StringUtil.isEmpty(text)) {
      textView.setText(text);
    }
  }

  /**
   * Requires the host activity to be a RankActivity, since its date range is read through a cast.
   * The own-rank fields come from myRank rather than from this response.
   */
  private void share() {
    rankModel.fetchRankList(rankType, new SYDialogCallback(activity) {
      @Override
      public void addSelfDisposable(Disposable d) {
        addDisposable(d);
      }
      @Override
      public void onReceive(String resData) {
        RankShareContent rankShareContent = JsonUtils.fromJson(resData, RankShareContent.class);
        if (rankShareContent == null) {
          return;
        }
        // 榜单名称
        rankShareContent.setRankName("大神榜");
        // 排名
        rankShareContent.setRank(myRank.getRank());
        // 省排名
        rankShareContent.setProRank(myRank.getProvinceRank());
        // 省名称
        rankShareContent.setProName(myRank.getProvinceName());
        // 时间
        rankShareContent.setTime(((RankActivity) activity).getDateRange());
        if (shareDialog == null) {
          shareDialog = new RankShareDialog(context);
        }
        shareDialog.show(rankShareContent);
      }
    });
  }

  private void loadRankData() {
    rankModel.fetchMonthlyRank(rankType, new SYDialogCallback() {
      @Override
      public void addSelfDisposable(Disposable d) {
        addDisposable(d);
      }
      @Override
      public void onRequestFinished() {
        // Stops the refresh spinner; the dismissSelfLoad callback below turns it on.
        swipeRefreshLayout.setRefreshing(false);
      }

      @Override
      public void onReceive(String resData) {
        RankInfoContainer infoContainer = JsonUtils.fromJson(resData, RankInfoContainer.class);
        rankList = infoContainer != null ? infoContainer.getList() : null;
        // At least four entries are needed: the own row plus three podium rows. With 3 or fewer,
        // the empty view is shown and the previous list and header stay as they were.
        if (rankList == null || rankList.size() <= 3) {
          emptyView.setVisibility(View.VISIBLE);
          return;
        }
        rankItems.clear();
        myRank = (RankInfo.DataBean.RanksBean) rankList.get(0);
        // Bound before trimming, because the header reads indexes 0 to 3.
        bindTopThree(rankList);
        // Removes indexes 3, 2, 1, 0 from the top down so that no removal shifts the next; a
        // 10-entry response leaves 6 rows for the adapter.
        for (int i = 3; i >= 0; i--) {
          rankList.remove(i);
        }
        rankItems.addAll(rankList);
        rankAdapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
      }

      @Override
      public void dismissSelfLoad() {
        swipeRefreshLayout.setRefreshing(true);
      }
    });
  }

  private void bindTopThree(List items) {
    myRankView.setVisibility(View.VISIBLE);
    // The own rank counts as listed only when it is above 0 and below the list size. With 10
    // entries, rank 5 is shown and sharing is enabled, while rank 10 or 12 shows the fixed
    // unranked text and hides and disables the share button.
    int rank = ((RankInfo.DataBean.RanksBean) items.get(0)).getRank();
    if (rank <= 0 || rank >= items.size()) {
      setTextIfNotEmpty(tvRank, "未上榜");
      shareContainer.setVisibility(View.INVISIBLE);
      shareContainer.setEnabled(false);
    } else {
      setTextIfNotEmpty(tvRank, ((RankInfo.DataBean.RanksBean) items.get(0)).getRank() + "");
      shareContainer.setVisibility(View.VISIBLE);
      shareContainer.setEnabled(true);
    }
    // Appending "" makes the text non-empty, so these counts always overwrite the view.
    setTextIfNotEmpty(tvGiftNum, ((RankInfo.DataBean.RanksBean) items.get(0)).getToyNum() + "");
    setTextIfNotEmpty(tvName, ((RankInfo.DataBean.RanksBean) items.get(0)).getName());
    loadHeadImage(headView, ((RankInfo.DataBean.RanksBean) items.get(0)).getHeadImg());
    setTextIfNotEmpty(tvNameOne, ((RankInfo.DataBean.RanksBean) items.get(1)).getName());
    setTextIfNotEmpty(tvNameTwo, ((RankInfo.DataBean.RanksBean) items.get(2)).getName());
    setTextIfNotEmpty(tvNameThree, ((RankInfo.DataBean.RanksBean) items.get(3)).getName());
    setTextIfNotEmpty(tvGiftOne, String.format("礼品数：%s", ((RankInfo.DataBean.RanksBean) items.get(1)).getToyNum() + ""));
    setTextIfNotEmpty(tvGiftTwo, String.format("礼品数：%s", ((RankInfo.DataBean.RanksBean) items.get(2)).getToyNum() + ""));
    setTextIfNotEmpty(tvGiftThree, String.format("礼品数：%s", ((RankInfo.DataBean.RanksBean) items.get(3)).getToyNum() + ""));
    loadHeadImage(headViewOne, ((RankInfo.DataBean.RanksBean) items.get(1)).getHeadImg());
    loadHeadImage(headViewTwo, ((RankInfo.DataBean.RanksBean) items.get(2)).getHeadImg());
    loadHeadImage(headViewThree, ((RankInfo.DataBean.RanksBean) items.get(3)).getHeadImg());
    setTextIfNotEmpty(tvNumberOne, ((RankInfo.DataBean.RanksBean) items.get(1)).getRank() + "");
    setTextIfNotEmpty(tvNumberTwo, ((RankInfo.DataBean.RanksBean) items.get(2)).getRank() + "");
    setTextIfNotEmpty(tvNumberThree, ((RankInfo.DataBean.RanksBean) items.get(3)).getRank() + "");

    // Receives the full list, before the first four entries are removed.
    provinceViewHolder.bind(items);
  }

  private void loadHeadImage(ImageView imageView, String url) {
    if (imageView == null || StringUtil.isEmpty(url)) {
      return;
    }
    // Loading through the application context ties the request to the app's lifecycle rather than
    // this fragment's. The default head image is shown while loading and on error, and the URL
    // first passes through UIUtils.toHttps.
    Glide.with(UIUtils.getAppContext())
        .load(UIUtils.toHttps(url))
        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.head_default).placeholder(R.drawable.head_default).dontAnimate())
        .into(imageView);
  }

  public void setRankType(boolean rankType) {
    this.rankType = rankType;
    // Before initViews has run, only the type is stored, and the first load in initViews uses it;
    // afterwards this shows the spinner and reloads.
    if (rankAdapter != null && swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(true);
      loadRankData();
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
  protected void initViews(View rootView) {
    rootView.findViewById(R.id.share_container).setOnClickListener(this::onClick);
    shareContainer = rootView.findViewById(R.id.share_container);
    tvName = rootView.findViewById(R.id.tv_name);
    tvGiftNum = rootView.findViewById(R.id.tv_gift_num);
    headView = rootView.findViewById(R.id.head_view);
    tvRank = rootView.findViewById(R.id.tv_rank);
    myRankView = rootView.findViewById(R.id.my_rank_view);
    emptyView = rootView.findViewById(R.id.rlEmptyView);
    recyclerView = rootView.findViewById(R.id.recyclerView);
    swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
    swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        loadRankData();
      }
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Inflated without a parent, so layout params are set below: -1 is MATCH_PARENT width and -2
    // is WRAP_CONTENT height.
    View headerView = LayoutInflater.from(context).inflate(R.layout.layout_header_rank_catch, null);
    headViewOne = headerView.findViewById(R.id.headview_one);
    headViewTwo = headerView.findViewById(R.id.headview_two);
    headViewThree = headerView.findViewById(R.id.headview_three);
    tvNameOne = headerView.findViewById(R.id.tv_name_one);
    tvNameTwo = headerView.findViewById(R.id.tv_name_two);
    tvNameThree = headerView.findViewById(R.id.tv_name_three);
    tvGiftOne = headerView.findViewById(R.id.tv_gift_one);
    tvGiftTwo = headerView.findViewById(R.id.tv_gift_two);
    tvGiftThree = headerView.findViewById(R.id.tv_gift_three);
    tvNumberOne = headerView.findViewById(R.id.number_one);
    tvNumberTwo = headerView.findViewById(R.id.number_two);
    tvNumberThree = headerView.findViewById(R.id.number_three);
    provinceViewHolder = new ProvinceViewHolder(headerView);
    headerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    recyclerView.addHeaderView(headerView);
    // Created before the first load, so onReceive can clear and fill it.
    rankItems = new ArrayList();
    rankAdapter = new RankAdapter(activity, rankItems);
    recyclerView.setAdapter(rankAdapter);
    loadRankData();
  }

  public void onClick(View v) {
    if (v.getId() == R.id.share_container) {
      share();
    }
  }
}
