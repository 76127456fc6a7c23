/*
 * Connects MyFragment to its inflated layout. The constructor finds each required child view by
 * id, stores it in a fragment field, and attaches click forwarding to the clickable rows; unbind
 * undoes both. Every click listener calls the same target.onClick(v), so that method must tell the
 * rows apart by the view it receives. The constructor runs on the UI thread once per inflated
 * layout, and unbind may run only once per binding.
 */
package cn.norletor.game.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;
import cn.norletor.game.view.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null and uses that null to detect a binding
   * that was already cleared.
   */
  private MyFragment target;

  /**
   * Each clickable view is held here, and also in a fragment field where one exists, so unbind can
   * detach its listener after nulling the fragment's references. The coin row and every row bound
   * after it have no fragment field.
   */
  private View viewReport;

  private View viewUserId;

  private View viewJoinQun;

  private View viewShareContent;

  private View viewCoin;

  private View viewShopExchange;

  private View viewAddress;

  private View viewGameRegister;

  private View viewCheckUpdate;

  private View viewExistApp;

  private View viewMyDoll;

  private View viewMyTicket;

  private View viewSay;

  private View viewUserInfoEditContainer;

  private View viewService;

  /**
   * Every lookup searches under source, the root of the fragment's inflated layout. A missing id,
   * or a view that is not of the requested class, throws IllegalStateException with the quoted
   * description. That stops the constructor, and the fields and listeners set before it stay
   * applied.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast into the fragment
    // field when there is one, saved for unbind, then given its listener.
    View view;
    target.versionView = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'mTvCurrentVersion'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.iv_headview, "field 'iv_headview'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onClick'");
    target.reportView = Utils.castView(view, R.id.report, "field 'report'", TextView.class);
    viewReport = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread runs the
    // re-enable it posts after the last click. Its flag is shared by all such listeners, so a
    // quick second tap on this row or any other is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target, so the view keeps the fragment reachable until
        // unbind removes the listener.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userId, "field 'tv_userId' and method 'onClick'");
    target.userIdView = Utils.castView(view, R.id.tv_userId, "field 'tv_userId'", TextView.class);
    viewUserId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.coinView = Utils.findRequiredViewAsType(source, R.id.tv_coin_my, "field 'tv_coin_my'", TextView.class);
    // The red points are taken as plain View, so any view class with these ids is accepted.
    target.gameRedPoint = Utils.findRequiredView(source, R.id.red_point_game, "field 'red_point_game'");
    target.versionRedPoint = Utils.findRequiredView(source, R.id.version_red_point, "field 'version_red_point'");
    target.qunRedPoint = Utils.findRequiredView(source, R.id.qun_red_point, "field 'qun_red_point'");
    target.dollSumView = Utils.findRequiredViewAsType(source, R.id.tv_dollsum, "field 'tv_dollsum'", TextView.class);
    target.dollTipView = Utils.findRequiredViewAsType(source, R.id.tv_tip_doll, "field 'tv_tip_doll'", TextView.class);
    target.ticketNumView = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'tv_ticket_num'", TextView.class);
    target.ticketTipView = Utils.findRequiredViewAsType(source, R.id.tv_tip_ticket, "field 'tv_tip_ticket'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_join_qun, "field 'rl_join_qun' and method 'onClick'");
    target.joinQunLayout = view;
    viewJoinQun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Some quoted descriptions differ from the field they fill. They only feed the exception
    // message on failure and do not choose the field.
    target.joinQunView = Utils.findRequiredViewAsType(source, R.id.tv_join_qun, "field 'mFansTitle'", TextView.class);
    target.fansSubtitleView = Utils.findRequiredViewAsType(source, R.id.fans_subtitle, "field 'mFansSubTitle'", TextView.class);
    target.join_qun_view = Utils.findRequiredView(source, R.id.join_qun_view, "field 'join_qun_view'");
    // Unlike the other red points, this one must be a TextView, or binding fails with
    // IllegalStateException.
    target.msgRedPoint = Utils.findRequiredViewAsType(source, R.id.red_point_msg, "field 'red_point_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_content, "field 'mShareContent' and method 'onClick'");
    target.shareContentView = Utils.castView(view, R.id.share_content, "field 'mShareContent'", TextView.class);
    viewShareContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userAgreementView = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'mUserAgreement'", TextView.class);
    target.privacyView = Utils.findRequiredViewAsType(source, R.id.user_agreement_a, "field 'mUserAgreementA'", TextView.class);
    target.belongView = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", TextView.class);
    // Bound for display only; the separate user_info_edit_container below is the view that takes
    // the clicks.
    target.userInfoEditView = Utils.findRequiredView(source, R.id.user_info_edit, "field 'mUserInfoEdit'");
    // From this row on, views are bound for clicks only, and the private field is the only
    // reference this class keeps.
    view = Utils.findRequiredView(source, R.id.ll_coin, "method 'onClick'");
    viewCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_exchange, "method 'onClick'");
    viewShopExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_game_register, "method 'onClick'");
    viewGameRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'onClick'");
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exist_app, "method 'onClick'");
    viewExistApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_doll, "method 'onClick'");
    viewMyDoll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_ticket, "method 'onClick'");
    viewMyTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_say, "method 'onClick'");
    viewSay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_edit_container, "method 'onClick'");
    viewUserInfoEditContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onClick'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws instead of passing silently, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later call fails the check above.
    this.target = null;

    target.versionView = null;
    target.headView = null;
    target.nameView = null;
    target.reportView = null;
    target.userIdView = null;
    target.coinView = null;
    target.gameRedPoint = null;
    target.versionRedPoint = null;
    target.qunRedPoint = null;
    target.dollSumView = null;
    target.dollTipView = null;
    target.ticketNumView = null;
    target.ticketTipView = null;
    target.joinQunLayout = null;
    target.joinQunView = null;
    target.fansSubtitleView = null;
    target.join_qun_view = null;
    target.msgRedPoint = null;
    target.shareContentView = null;
    target.userAgreementView = null;
    target.privacyView = null;
    target.belongView = null;
    target.userInfoEditView = null;

    // Each listener is removed before its field is nulled. Nulling the field alone would leave the
    // view holding the listener and, through it, the fragment.
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewUserId.setOnClickListener(null);
    viewUserId = null;
    viewJoinQun.setOnClickListener(null);
    viewJoinQun = null;
    viewShareContent.setOnClickListener(null);
    viewShareContent = null;
    viewCoin.setOnClickListener(null);
    viewCoin = null;
    viewShopExchange.setOnClickListener(null);
    viewShopExchange = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewGameRegister.setOnClickListener(null);
    viewGameRegister = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewExistApp.setOnClickListener(null);
    viewExistApp = null;
    viewMyDoll.setOnClickListener(null);
    viewMyDoll = null;
    viewMyTicket.setOnClickListener(null);
    viewMyTicket = null;
    viewSay.setOnClickListener(null);
    viewSay = null;
    viewUserInfoEditContainer.setOnClickListener(null);
    viewUserInfoEditContainer = null;
    viewService.setOnClickListener(null);
    viewService = null;
  }
}
