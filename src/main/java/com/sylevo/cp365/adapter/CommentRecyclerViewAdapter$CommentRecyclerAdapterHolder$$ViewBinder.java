/*
 * Fills five view fields of a comment row holder and later clears them. bind finds each view by id
 * under source and casts it to the type of the field it is stored in. unbind sets the same fields
 * back to null, so bind must run before the fields are read.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for CommentRecyclerViewAdapter.CommentRecyclerAdapterHolder.
 */
public class CommentRecyclerViewAdapter$CommentRecyclerAdapterHolder$$ViewBinder<T extends com.sylevo.cp365.adapter.CommentRecyclerViewAdapter.CommentRecyclerAdapterHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is missing from the row layout,
    // so every id here must exist in that layout.
    view = finder.findRequiredView(source, R.id.commentitem_rb, "field 'commentitemRb'");
    target.commentitemRb = finder.castView(view, R.id.commentitem_rb, "field 'commentitemRb'");
    view = finder.findRequiredView(source, R.id.commentitem_rating_tv, "field 'commentitemRatingTv'");
    target.commentitemRatingTv = finder.castView(view, R.id.commentitem_rating_tv, "field 'commentitemRatingTv'");
    view = finder.findRequiredView(source, R.id.commentitem__comment_tv, "field 'commentitemCommentTv'");
    target.commentitemCommentTv = finder.castView(view, R.id.commentitem__comment_tv, "field 'commentitemCommentTv'");
    view = finder.findRequiredView(source, R.id.commentitem_time_tv, "field 'commentitemTimeTv'");
    target.commentitemTimeTv = finder.castView(view, R.id.commentitem_time_tv, "field 'commentitemTimeTv'");
    view = finder.findRequiredView(source, R.id.commentitem_nickname_tv, "field 'commentitemNicknameTv'");
    target.commentitemNicknameTv = finder.castView(view, R.id.commentitem_nickname_tv, "field 'commentitemNicknameTv'");
  }

  /**
   * Clears exactly the fields bind filled; a field added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.commentitemRb = null;
    target.commentitemRatingTv = null;
    target.commentitemCommentTv = null;
    target.commentitemTimeTv = null;
    target.commentitemNicknameTv = null;
  }
}
