/*
 * Shows psychology test categories in one list and the tests of the chosen category in a second
 * list, loading both through mAppClient. refreshData fetches the categories, resets the selection
 * to the first one and then calls getQuestionList for it; tapping a category or pulling to refresh
 * loads questions again for the selected category. The selected category is kept both as a
 * position (selectedIndex_Cate, which drives the highlight) and as an ID (category_ID, used by
 * doMyRefresh). Both adapters read the activity's lists directly and report zero items while a
 * list is null. Tapping a test opens MGPsychologyTestWebViewActivity with its URL, picture, ID and
 * the current category title.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.PsyTestCategoryList;
import com.sylevo.cp365.caibodata.PsyTestQuestionList;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import rx.functions.Action1;

public class MGPsychologyTestListActivity extends BaseActivity {

    /**
     * Title of the category whose questions were loaded last; it starts empty and is sent as the
     * title extra when a test is opened.
     */
    private String actionbarTitle = "";
    @Bind(R.id.psychology_test_category_list)
    RecyclerView rvCategoryList;

    @Bind(R.id.psychology_test_question_list)
    RecyclerView rvQuestionList;

    List<PsyTestCategoryList.PsyTestCategory> categoryList;
    List<PsyTestQuestionList.PsyTestQuestion> questionList;

    @Bind(R.id.toolbar_actionbar_title_tv)
    TextView mToolbarTitle;

    /**
     * Position of the highlighted category row; it is reset to 0 on every category load and read
     * by setCategory and by pull-to-refresh.
     */
    private int selectedIndex_Cate = 0;
    /**
     * Position of the last tapped question; as an unset int it starts at 0, so the first question
     * row shows as selected until another is tapped.
     */
    int selectedIndex_Ques;
    /**
     * ID of the current category, empty until categories first load; doMyRefresh reloads questions
     * for it.
     */
    String category_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mToolbarTitle is dereferenced right after this, so the bound view fields must be set by
        // the time setContentView returns.
        setContentView(R.layout.fragement_mgpsychology_test_list);
        // The action bar's own title is blanked so only the custom toolbar TextView shows text.
        getSupportActionBar().setTitle("");
        mToolbarTitle.setText("心理测试");
        // Adapters must be attached before refreshData, because its callbacks call
        // notifyDataSetChanged on them.
        initRecycleView();
        refreshData();
    }

    private void initRecycleView() {
        // Each list gets its own layout manager, because a RecyclerView can't share a layout
        // manager with another one.
        FullyLinearLayoutManager lm = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCategoryList.setLayoutManager(lm);
        PsyTestCategoryListAdapter adapter = new PsyTestCategoryListAdapter();
        rvCategoryList.setAdapter(adapter);

        FullyLinearLayoutManager lm1 = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvQuestionList.setLayoutManager(lm1);
        PsyTestQuestionListAdapter adapter2 = new PsyTestQuestionListAdapter();
        rvQuestionList.setAdapter(adapter2);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // Defers to the library's default test of whether the content can be pulled down,
                // so a refresh only starts from a pull the content allows.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Categories not loaded yet: reload them instead of the questions
                if (categoryList == null || categoryList.isEmpty()) {
                    refreshData();
                    return;
                }
                // With categories present, only the questions of the highlighted category are
                // reloaded; selectedIndex_Cate is reset to 0 with each new list and otherwise
                // comes from a row position.
                getQuestionList(categoryList.get(selectedIndex_Cate).ID);
            }
        });
    }

    private void refreshData() {
        bindObservable(mAppClient.getPsyTestCategoryList(), new Action1<PsyTestCategoryList>() {
            @Override
            public void call(PsyTestCategoryList psyTestCategoryList) {
                // Resetting before notifyDataSetChanged makes the rebind highlight the first row
                // of the new list.
                selectedIndex_Cate = 0;
                // Stops the pull-to-refresh indicator whether or not data came back.
                mPtrFrameLayout.refreshComplete();
                // If data is null, the previous categoryList stays in place and no question
                // request is made.
                if (psyTestCategoryList.data != null) {
                    categoryList = psyTestCategoryList.data;
                    rvCategoryList.getAdapter().notifyDataSetChanged();
                    // An empty list leaves both the shown questions and category_ID unchanged.
                    if (categoryList.size() > 0) {
                        getQuestionList(categoryList.get(0).ID);
                        category_ID = categoryList.get(0).ID;
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // The indicator is stopped before the shared error handling so a failed load
                // doesn't leave it showing.
                mPtrFrameLayout.refreshComplete();
                super.call(throwable);
            }
        });
    }

    /**
     * Replaces questionList with the given category's questions and records that category's title;
     * categoryList must be non-null when a response with data arrives, because the title loop
     * reads it.
     */
    private void getQuestionList(String categoryId) {
        bindObservable(mAppClient.getPsyTestQuestionList(categoryId), new Action1<PsyTestQuestionList>() {
            @Override
            public void call(PsyTestQuestionList psyTestQuestionList) {
                mPtrFrameLayout.refreshComplete();
                if (psyTestQuestionList.data != null) {
                    questionList = psyTestQuestionList.data;
                    rvQuestionList.getAdapter().notifyDataSetChanged();
                    // Linear scan for the matching ID: the last match wins, and with no match
                    // actionbarTitle keeps its old value. For categories with IDs 3 and 7 and a
                    // categoryId of 7, the second category's TITLE becomes actionbarTitle.
                    for (int i = 0; i < categoryList.size(); i++) {
                        if (categoryList.get(i).ID.equals(categoryId))
                            actionbarTitle = categoryList.get(i).TITLE;
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                mPtrFrameLayout.refreshComplete();
                super.call(throwable);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reloads questions by category_ID rather than by selectedIndex_Cate; before the first
     * category load the ID is empty.
     */
    public void doMyRefresh() {
        getQuestionList(category_ID);
    }

    public class PsyTestCategoryListAdapter extends RecyclerView.Adapter<PsyTestCategoryListAdapter.ViewHolder> {
        public PsyTestCategoryListAdapter() {
        }

        @Override
        public PsyTestCategoryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the parent does not apply the layout_ attributes on
            // the item's root view.
            View v = getLayoutInflater().inflate(R.layout.item_psychology_category, null);
            PsyTestCategoryListAdapter.ViewHolder vh = new PsyTestCategoryListAdapter.ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(PsyTestCategoryListAdapter.ViewHolder holder, int position) {
            holder.setCategory(categoryList.get(position), position);
        }

        @Override
        public int getItemCount() {
            // Reports zero rows while categories are unloaded, so onBindViewHolder never reads a
            // null list.
            return categoryList == null ? 0 : categoryList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.name)
            TextView name;
            PsyTestCategoryList.PsyTestCategory category;
            int index;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the already highlighted category does nothing, so it sends no
                        // repeat request.
                        if (!view.isSelected()) {
                            view.setSelected(true);
                            getQuestionList(category.ID);
                            category_ID = category.ID;
                            selectedIndex_Cate = index;
                            // Rebinding every row moves the highlight, because setCategory clears
                            // the selection on all rows except the one at the new
                            // selectedIndex_Cate.
                            rvCategoryList.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
            }

            public void setCategory(PsyTestCategoryList.PsyTestCategory category, int index) {
                this.category = category;
                name.setText(category.TITLE);
                this.index = index;

                // Selection is set on every bind because holders are reused for other positions.
                if (index == selectedIndex_Cate) {
                    name.setSelected(true);
                } else {
                    name.setSelected(false);
                }
            }
        }
    }

    public class PsyTestQuestionListAdapter extends RecyclerView.Adapter<PsyTestQuestionListAdapter.ViewHolder> {
        public PsyTestQuestionListAdapter() {
        }

        @Override
        public PsyTestQuestionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.item_psychology_question, null);
            PsyTestQuestionListAdapter.ViewHolder vh = new PsyTestQuestionListAdapter.ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(PsyTestQuestionListAdapter.ViewHolder holder, int position) {
            holder.setCategory(questionList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return questionList == null ? 0 : questionList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.question_title)
            TextView title;
            @Bind(R.id.question_amount)
            TextView amount;
            @Bind(R.id.question_img)
            ImageView pic;
            @Bind(R.id.bottom_img)
            ImageView mBottomImg;

            PsyTestQuestionList.PsyTestQuestion question;
            private int index;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!view.isSelected()) {
                            view.setSelected(true);
                        }

                        // Stored for the highlight, but the list isn't re-notified here, so other
                        // rows keep their selected state until they are rebound.
                        selectedIndex_Ques = index;
                        Intent i = new Intent(getApplicationContext(), MGPsychologyTestWebViewActivity.class);
                        // The same H5_URL is sent both as the page to load and as the URL to
                        // share; the title extra is the current category title, while the test's
                        // own TITLE goes in shareContent.
                        i.putExtra("url", question.H5_URL);
                        i.putExtra("title", actionbarTitle);
                        i.putExtra("urlForShare", question.H5_URL);
                        i.putExtra("pic", question.PIC);
                        i.putExtra("questionId", question.ID);
                        i.putExtra("shareContent", question.TITLE);
                        startActivity(i);
                        // Called right after startActivity so the slide animations apply to this
                        // transition.
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                });

                mBottomImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            public void setCategory(PsyTestQuestionList.PsyTestQuestion question, int index) {
                // Text, index and picture are only reset when the bound question differs by
                // equals, which avoids reloading the image when the same item is bound again.
                if (!question.equals(this.question)) {
                    this.question = question;
                    title.setText(question.TITLE);
                    // A space is put before the count, so a value of 120 shows as " 120".
                    amount.setText(" " + question.TEST_AMOUNT);
                    this.index = index;
                    GlideUtil.setNormalImage(getApplicationContext(), question.PIC, pic, -1, -1);
                }

                // The highlight is decided by the passed position, not the stored index field.
                if (index == selectedIndex_Ques) {
                    itemView.setSelected(true);
                } else {
                    itemView.setSelected(false);
                }

                // Only the last row shows the bottom image: with 5 questions, position 4 shows it
                // and positions 0 to 3 hide it.
                if (index == questionList.size() - 1) {
                    mBottomImg.setVisibility(View.VISIBLE);
                } else {
                    mBottomImg.setVisibility(View.GONE);
                }
            }
        }
    }
}
