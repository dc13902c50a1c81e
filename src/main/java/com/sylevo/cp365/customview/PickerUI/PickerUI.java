/*
 * Builds three ListView columns side by side from the same inner classes. PickerUIAdapter pads a
 * column's items and styles the marked row, and PickerUIListView snaps and reports through its own
 * listener. The outer view owns the shared row height, colours and flags that both inner classes
 * read. dispatchDraw frames the third row, where a snapped column shows its marked item. The
 * colour setters refresh all three adapters, so a change reaches every column.
 */
package com.sylevo.cp365.customview.PickerUI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Panel of up to three wheel columns. Each column shows five rows; the middle one is the picked
 * item. Columns hold two blank rows before and after their items, so item i sits at adapter
 * position i + 2, and handleSelectEvent(i + 2) marks it as picked. When a column stops scrolling
 * it snaps to a row and reports (column, item index, item text).
 */
public class PickerUI extends LinearLayout {

    public interface PickerUIItemClickListener {
        /**
         * which is the column number 1 to 3, position is the item index without the padding rows,
         * and valueResult is that item's text.
         */
        void onItemClickPickerUI(int which, int position, String valueResult);
    }

    private static final int VISIBLE_ROWS = 5;
    /**
     * With five visible rows, two blank rows on each side let the first and the last item reach
     * the middle row.
     */
    private static final int PAD = 2;

    public PickerUIListView mPickerUIListView;
    public PickerUIListView mPickerUIListView2;
    public PickerUIListView mPickerUIListView3;

    /**
     * Height of every row in px (40 dp). The column height, the row views and the lines drawn in
     * dispatchDraw all derive from it.
     */
    private int mRowHeight;
    private int mColorCenter = Color.BLACK;
    private int mColorNoCenter = Color.GRAY;
    private boolean mItemsClickable = true;
    private boolean mAutoDismiss = true;
    private final Paint mLinePaint = new Paint();

    public PickerUI(Context context) {
        super(context);
        init(context);
    }

    public PickerUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mRowHeight = (int) (40 * getResources().getDisplayMetrics().density);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mPickerUIListView = new PickerUIListView(context, 1);
        mPickerUIListView2 = new PickerUIListView(context, 2);
        mPickerUIListView3 = new PickerUIListView(context, 3);
        for (PickerUIListView lv : new PickerUIListView[]{mPickerUIListView, mPickerUIListView2, mPickerUIListView3}) {
            // Width 0 with weight 1 gives each visible column an equal share of the width; the
            // height is exactly five rows.
            addView(lv, new LayoutParams(0, mRowHeight * VISIBLE_ROWS, 1f));
        }
        // Only the first column is shown until setColumn asks for more.
        setColumn(1);
    }

    private PickerUIListView column(int which) {
        // Any number other than 2 or 3 maps to the first column.
        return which == 3 ? mPickerUIListView3 : which == 2 ? mPickerUIListView2 : mPickerUIListView;
    }

    public void setItems(Context context, List<String> items, int which) {
        PickerUIListView lv = column(which);
        lv.mAdapter.setItems(items);
        // Marks adapter position 2, the first real item, as picked. setSelection(0) puts the first
        // blank row at the top, so that item sits in the middle row.
        lv.mAdapter.handleSelectEvent(PAD);
        lv.setSelection(0);
    }

    /** Shows the first {@code count} columns. */
    public void setColumn(int count) {
        // A count of 0 or less hides all three columns.
        mPickerUIListView.setVisibility(count >= 1 ? VISIBLE : GONE);
        mPickerUIListView2.setVisibility(count >= 2 ? VISIBLE : GONE);
        mPickerUIListView3.setVisibility(count >= 3 ? VISIBLE : GONE);
    }

    public void setColorTextCenter(int colorRes) {
        mColorCenter = getResources().getColor(colorRes);
        refresh();
    }

    public void setColorTextNoCenter(int colorRes) {
        mColorNoCenter = getResources().getColor(colorRes);
        refresh();
    }

    public void setBackgroundColorPanel(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setLinesColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    public void setItemsClickables(boolean clickable) {
        mItemsClickable = clickable;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
    }

    public void setSettings(PickerUISettings settings) {
        // Only the auto-dismiss option is read from the settings.
        mAutoDismiss = settings.isAutoDismiss();
    }

    /** Shows the panel. */
    public void slide(int position) {
        setVisibility(VISIBLE);
    }

    public void setOnClickItemPickerUIListener(PickerUIItemClickListener l1, PickerUIItemClickListener l2, PickerUIItemClickListener l3) {
        mPickerUIListView.mListener = l1;
        mPickerUIListView2.mListener = l2;
        mPickerUIListView3.mListener = l3;
    }

    private void refresh() {
        mPickerUIListView.mAdapter.notifyDataSetChanged();
        mPickerUIListView2.mAdapter.notifyDataSetChanged();
        mPickerUIListView3.mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The middle row spans 2 to 3 row heights from the top (80 to 120 dp), and the two lines
        // bracket it.
        float top = mRowHeight * PAD, bottom = mRowHeight * (PAD + 1);
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, mLinePaint);
    }

    /** One wheel column. */
    public class PickerUIListView extends ListView {
        final int mWhich;
        final PickerUIAdapter mAdapter = new PickerUIAdapter();
        /**
         * Set through setOnClickItemPickerUIListener; while it is null, picks still update the
         * highlight and may hide the panel.
         */
        PickerUIItemClickListener mListener;

        PickerUIListView(Context context, int which) {
            super(context);
            mWhich = which;
            setDivider(null);
            setVerticalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
            setAdapter(mAdapter);
            setOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        // Snaps only when scrolling has fully stopped, so a fling settles on a row
                        // before it is reported.
                        snap();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Taps on the blank rows are ignored; setSelection(position - 2) scrolls the
                    // tapped row into the middle row.
                    if (mItemsClickable && mAdapter.isItem(position)) {
                        select(position);
                        setSelection(position - PAD);
                    }
                }
            });
        }

        public PickerUIAdapter getPickerUIAdapter() {
            return mAdapter;
        }

        private void snap() {
            if (getChildCount() == 0) {
                return;
            }
            int first = getFirstVisiblePosition();
            View top = getChildAt(0);
            // If less than half of the top row is still on screen, the next row counts as the top.
            // Example: first visible 5 with 15 of 40 px showing gives first 6, centre 8 and item
            // index 6.
            if (top.getBottom() < top.getHeight() / 2) {
                first++;
            }
            // Clamps the centre between 2 and count - 3, the first and last real items.
            int center = Math.min(Math.max(first + PAD, PAD), mAdapter.getCount() - PAD - 1);
            // With no items the count is 4, so the upper bound is 1, below 2, and nothing is
            // selected.
            if (center < PAD) {
                return;
            }
            // Putting row center - 2 at the top places center in the middle row.
            setSelection(center - PAD);
            select(center);
        }

        private void select(int adapterPosition) {
            mAdapter.handleSelectEvent(adapterPosition);
            if (mListener != null) {
                // Reports the item index (adapter position minus 2) and the item's text.
                mListener.onItemClickPickerUI(mWhich, adapterPosition - PAD, mAdapter.getItem(adapterPosition));
            }
            if (mAutoDismiss) {
                // Hides the whole panel, not just this column.
                PickerUI.this.setVisibility(GONE);
            }
        }
    }

    /** Rows of one column, with the blank padding rows. */
    public class PickerUIAdapter extends BaseAdapter {
        private final List<String> mItems = new ArrayList<>();
        /**
         * Adapter position of the picked row; it starts at the first real item.
         */
        private int mSelected = PAD;

        void setItems(List<String> items) {
            mItems.clear();
            for (int i = 0; i < PAD; i++) mItems.add("");
            // The items are copied into this list, so later edits to the caller's list show only
            // after setItems runs again.
            mItems.addAll(items);
            for (int i = 0; i < PAD; i++) mItems.add("");
            notifyDataSetChanged();
        }

        boolean isItem(int position) {
            // Example: 3 items give 7 rows, and positions 2 to 4 are items.
            return position >= PAD && position < mItems.size() - PAD;
        }

        /** Marks the row at this adapter position (item index + 2) as the picked one. */
        public void handleSelectEvent(int position) {
            mSelected = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public String getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows can be cast because every row this adapter returns is a TextView it
            // created.
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setSingleLine(true);
                tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRowHeight));
            }
            tv.setText(mItems.get(position));
            // The highlight follows mSelected, not the scroll offset. The marked row gets the
            // centre colour, 18 sp and full opacity; the other rows get 15 sp at half opacity.
            boolean center = position == mSelected;
            tv.setTextColor(center ? mColorCenter : mColorNoCenter);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, center ? 18 : 15);
            tv.setAlpha(center ? 1f : 0.5f);
            return tv;
        }
    }
}
