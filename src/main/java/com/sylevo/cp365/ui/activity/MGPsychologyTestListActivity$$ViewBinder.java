/*
 * Binds the activity's category list, question list and toolbar title views by resource id after
 * the parent binder has bound its own views, and nulls the same three fields on unbind so the
 * activity stops holding them. Each lookup is required, so a layout missing any of these ids fails
 * at bind time instead of leaving a null field.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MGPsychologyTestListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MGPsychologyTestListActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.psychology_test_category_list, "field 'rvCategoryList'");
    target.rvCategoryList = finder.castView(view, R.id.psychology_test_category_list, "field 'rvCategoryList'");
    view = finder.findRequiredView(source, R.id.psychology_test_question_list, "field 'rvQuestionList'");
    target.rvQuestionList = finder.castView(view, R.id.psychology_test_question_list, "field 'rvQuestionList'");
    view = finder.findRequiredView(source, R.id.toolbar_actionbar_title_tv, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_actionbar_title_tv, "field 'mToolbarTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rvCategoryList = null;
    target.rvQuestionList = null;
    target.mToolbarTitle = null;
  }
}
