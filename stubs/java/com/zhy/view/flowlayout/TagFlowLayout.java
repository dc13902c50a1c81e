// Replacement for the flow-layout library (com.zhy:flowlayout-lib), which is not served: a small working version of the members the app uses.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A FlowLayout whose tags come from a TagAdapter; a tap reports the tag to the listener. */
public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.owner = this;
        refresh();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    void refresh() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTag(i);
        }
    }

    private <T> void addTag(final int position) {
        @SuppressWarnings("unchecked")
        TagAdapter<T> typed = (TagAdapter<T>) adapter;
        View view = typed.getView(this, position, typed.getItem(position));
        final TagView tag = new TagView(getContext());
        view.setDuplicateParentStateEnabled(true);
        tag.setLayoutParams(view.getLayoutParams() != null ? generateLayoutParams(view.getLayoutParams()) : generateDefaultLayoutParams());
        tag.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tag.setChecked(adapter.selected.contains(position));
        // A tap only reports the tag: its checked state stays as setSelectedList left it, unlike
        // the library's TagFlowLayout, which toggles the tag's selection on a tap before calling
        // the listener.
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                }
            }
        });
        addView(tag);
    }
}
