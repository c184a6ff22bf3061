/*
 * Connects TaurusCircleFragment to its inflated layout. The constructor looks up each required
 * child of the source view and writes typed references straight into the fragment's fields. It
 * then attaches debounced click listeners to five more views, and every one of them forwards to
 * the fragment's single onViewClicked(View). Those five click views are kept in this binder's own
 * fields, so unbind() can detach their listeners before it clears both sets of references. The
 * constructor runs on the UI thread after the layout exists, and unbind() can succeed only once,
 * because a second call finds target null and throws.
 */
package com.obraren.sociallib.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.sociallib.R;

public class TaurusCircleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound: set in the constructor and nulled by unbind(), which also uses it as the
   * already-unbound flag.
   */
  private TaurusCircleFragment target;

  /**
   * Click targets are held here only so unbind() can remove their listeners; the fragment has no
   * field for any of these five views.
   */
  private View llMore;

  private View ivQuestSymbol;

  private View ivAnswerTrue;

  private View ivAnswerFalse;

  private View ivCheckAnswerDetail;

  /**
   * Every lookup uses the required variant, so a missing id or a view of the wrong type makes
   * Utils throw with the quoted field or method description in its message.
   */
  @UiThread
  public TaurusCircleFragment_ViewBinding(final TaurusCircleFragment target, View source) {
    this.target = target;

    target.mTopicListView = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'mTopicListView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.view_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.tvQuestionAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_answer_title, "field 'tvQuestionAnswerTitle'", TextView.class);
    target.ivPopTips = Utils.findRequiredViewAsType(source, R.id.iv_pop_tips, "field 'ivPopTips'", ImageView.class);
    target.rlQuestionLabel = Utils.findRequiredViewAsType(source, R.id.rl_question_label, "field 'rlQuestionLabel'", RelativeLayout.class);
    target.rlQuestionAnswerLabel = Utils.findRequiredViewAsType(source, R.id.rl_question_answer_label, "field 'rlQuestionAnswerLabel'", RelativeLayout.class);
    target.tvConfimNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_num, "field 'tvConfimNum'", TextView.class);
    target.tvWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_wrong_num, "field 'tvWrongNum'", TextView.class);
    target.ivAnswerType = Utils.findRequiredViewAsType(source, R.id.iv_answer_type, "field 'ivAnswerType'", ImageView.class);
    target.ivTrueAnswerLeft = Utils.findRequiredViewAsType(source, R.id.iv_true_answer_left, "field 'ivTrueAnswerLeft'", ImageView.class);
    target.ivTrueAnswerRight = Utils.findRequiredViewAsType(source, R.id.iv_true_answer_right, "field 'ivTrueAnswerRight'", ImageView.class);
    target.tvCheckSelLeft = Utils.findRequiredViewAsType(source, R.id.tv_check_sel_left, "field 'tvCheckSelLeft'", TextView.class);
    target.tvCheckSelRight = Utils.findRequiredViewAsType(source, R.id.tv_check_sel_right, "field 'tvCheckSelRight'", TextView.class);
    target.ivConfirmProgress = Utils.findRequiredViewAsType(source, R.id.iv_confirm_progress, "field 'ivConfirmProgress'", ImageView.class);
    target.ivWrongProgress = Utils.findRequiredViewAsType(source, R.id.iv_wrong_progress, "field 'ivWrongProgress'", ImageView.class);
    // From here on, views are fetched as plain View because only their clicks are needed, and one
    // local variable is reused for each of them.
    View view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    llMore = view;
    // The debouncing listener calls doClick only when no other debounced click was just handled,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five sources share this one method, so the fragment has to tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quest_symbol, "method 'onViewClicked'");
    ivQuestSymbol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer_true, "method 'onViewClicked'");
    ivAnswerTrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer_false, "method 'onViewClicked'");
    ivAnswerFalse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_answer_detail, "method 'onViewClicked'");
    ivCheckAnswerDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and this.target is cleared before any field, so a
    // repeated call hits the exception instead of nulling twice.
    TaurusCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopicListView = null;
    target.mRefreshLayout = null;
    target.tvQuestionTitle = null;
    target.tvQuestionAnswerTitle = null;
    target.ivPopTips = null;
    target.rlQuestionLabel = null;
    target.rlQuestionAnswerLabel = null;
    target.tvConfimNum = null;
    target.tvWrongNum = null;
    target.ivAnswerType = null;
    target.ivTrueAnswerLeft = null;
    target.ivTrueAnswerRight = null;
    target.tvCheckSelLeft = null;
    target.tvCheckSelRight = null;
    target.ivConfirmProgress = null;
    target.ivWrongProgress = null;

    // Each anonymous listener captures the fragment, so it is removed before the view reference is
    // dropped; otherwise the still-attached view would keep the fragment reachable.
    llMore.setOnClickListener(null);
    llMore = null;
    ivQuestSymbol.setOnClickListener(null);
    ivQuestSymbol = null;
    ivAnswerTrue.setOnClickListener(null);
    ivAnswerTrue = null;
    ivAnswerFalse.setOnClickListener(null);
    ivAnswerFalse = null;
    ivCheckAnswerDetail.setOnClickListener(null);
    ivCheckAnswerDetail = null;
  }
}
