/*
 * Looks up the title and amount TextViews and the picture and bottom ImageViews of a question row
 * by id, and nulls all four fields on unbind. The question holder runs this binding from its
 * constructor through ButterKnife.bind, so every field is set before setCategory is first called.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MGPsychologyTestListActivity$PsyTestQuestionListAdapter$ViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MGPsychologyTestListActivity.PsyTestQuestionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.question_title, "field 'title'");
    target.title = finder.castView(view, R.id.question_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.question_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.question_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.question_img, "field 'pic'");
    target.pic = finder.castView(view, R.id.question_img, "field 'pic'");
    // mBottomImg is required like the others even though setCategory only shows it on the last
    // row, so every row layout must contain this id.
    view = finder.findRequiredView(source, R.id.bottom_img, "field 'mBottomImg'");
    target.mBottomImg = finder.castView(view, R.id.bottom_img, "field 'mBottomImg'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.amount = null;
    target.pic = null;
    target.mBottomImg = null;
  }
}
