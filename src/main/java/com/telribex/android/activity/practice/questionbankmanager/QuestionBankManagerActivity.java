/*
 * Screen where the user manages which question categories they follow. A list at the top shows the
 * categories already chosen, and an expandable list below shows every category group with its
 * children. Tapping a child adds it and the delete icon removes it, and each change goes through
 * the view model to the server. Both changes update the screen before the request returns, and the
 * failure callbacks undo the change. Leaving by the back arrow or the back key posts the current
 * selection on RxBus so other screens can pick it up.
 */
package com.telribex.android.activity.practice.questionbankmanager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telribex.android.R;
import com.telribex.android.adapter.QuestionBankExpandAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.QuestionCategoryEvent;
import com.telribex.android.bean.QuestionCategorysBean;
import com.telribex.android.bean.QuestionUserCategorysBean;
import com.telribex.android.databinding.ActivityQuestionBankManagerBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankManagerActivity extends BaseActivity<ActivityQuestionBankManagerBinding, QuestionBankManagerViewModel> implements View.OnClickListener {
    private QuestionBankExpandAdapter mAdapter;

    /**
     * Starts the screen with the user's current categories under the "categorys" extra, which
     * initData reads back.
     */
    public static void show(Context context, ArrayList<QuestionUserCategorysBean.ListBean> categorys) {
        Intent intent = new Intent(context, QuestionBankManagerActivity.class);
        intent.putParcelableArrayListExtra("categorys", categorys);
        context.startActivity(intent);
    }

    /**
     * Group list shown by the expandable list. It starts empty and is filled once getCategorys
     * succeeds, so every index lookup into it assumes that load has finished.
     */
    List<QuestionCategorysBean.ListBean> mCategoryData = new ArrayList<>();
    /**
     * Categories shown in the top list. This same list object is the data of mSelectedAdapter, so
     * changes to it only show after that adapter is notified.
     */
    private ArrayList<QuestionUserCategorysBean.ListBean> selectedList;
    SelectedAdapter mSelectedAdapter;
    @Override
    protected void initData() {
        selectedList = getIntent().getParcelableArrayListExtra("categorys");
        // A missing extra becomes an empty list, so the later add, remove and size calls never see
        // null.
        if (selectedList==null)
            selectedList=new ArrayList<>();
        viewModel.getCategorys(new RequestImpl() {
            @Override
            public void onSuccess(Object response) {
                QuestionCategorysBean questionCategorysBean = (QuestionCategorysBean) response;
                mCategoryData.addAll(questionCategorysBean.getList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(Throwable throwable) {
                FailException.setThrowable(mContext,throwable);
            }
        });
    }

    @Override
    protected void initViews() {
        binding.generalActionbar.tvTitle.setText("题库管理");
        binding.generalActionbar.tvRightText.setVisibility(View.GONE);
        // The adapter is bound here to the still-empty mCategoryData, and the list fills in when
        // initData's request calls notifyDataSetChanged.
        mAdapter = new QuestionBankExpandAdapter(mContext, mCategoryData);
        binding.elvPractice.setAdapter(mAdapter);
        // Sets the empty-state text against the list passed in through the intent before any user
        // change.
        setSelectedListStatus();
       mSelectedAdapter =  new SelectedAdapter(R.layout.item_question_manager_top,selectedList);
       binding.rvTop.setAdapter(mSelectedAdapter);

    }
    /**
     * Inner class, so its delete handler can reach selectedList, setSelectedListStatus and
     * deleteCategory of the enclosing activity.
     */
    public class SelectedAdapter extends BaseQuickAdapter<QuestionUserCategorysBean.ListBean,BaseViewHolder>{

        public SelectedAdapter(int layoutResId, List<QuestionUserCategorysBean.ListBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, QuestionUserCategorysBean.ListBean item) {
            ((TextView) helper.getView(R.id.tv_title)).setText(item.getName());
            ((ImageView) helper.getView(R.id.iv_delete)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is removed at once by its current adapter position. If the server
                    // call then fails, deleteCategory puts the category back at the end of the
                    // list.
                    selectedList.remove(helper.getAdapterPosition());
                    setSelectedListStatus();
                    notifyDataSetChanged();
                    int id = item.getId();
                    deleteCategory(id);
                }
            });
        }
    }

    @Override
    protected void initListener() {
        binding.generalActionbar.ivLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the live selectedList, including changes whose requests may
                // still be running.
                RxBus.getInstance().post(new QuestionCategoryEvent(selectedList));
                finish();
            }
        });
        binding.elvPractice.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // groupPosition and childPosition index straight into mCategoryData, and the group
                // name is passed along to build the top-list label.
                addCategory(mCategoryData.get(groupPosition).getChild().get(childPosition),mCategoryData.get(groupPosition).getName());
                // Returning false leaves the click unconsumed, so the list still runs its default
                // child-click handling.
                return false;
            }
        });
    }

    /**
     * Marks a child as chosen before the server answers, then adds it to the top list only on
     * success. A failure clears the mark again.
     */
    private void addCategory(QuestionCategorysBean.ListBean.ChildBean selectedBean,String pName) {
        // Any non-zero is_choose means the child is already chosen or a request is pending, so
        // repeated taps send nothing.
        if (selectedBean.getIs_choose()!=0)return;
       selectedBean.setIs_choose(1);
       mAdapter.notifyDataSetChanged();
       viewModel.addCategorys(selectedBean.getId(), new RequestImpl() {
           @Override
           public void onSuccess(Object response) {
            // The label is "group-child". For example, group "Math" and child "Algebra" give
            // "Math-Algebra".
            selectedList.add(new QuestionUserCategorysBean.ListBean(selectedBean.getId(),pName+"-"+selectedBean.getName()));
            setSelectedListStatus();
            mSelectedAdapter.notifyDataSetChanged();
           }

           @Override
           public void onFailed(Throwable throwable) {
            selectedBean.setIs_choose(0);
            mAdapter.notifyDataSetChanged();
            FailException.setThrowable(mContext,throwable);
           }
       });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_question_bank_manager;
    }

    @Override
    protected QuestionBankManagerViewModel getViewModel() {
        return new QuestionBankManagerViewModel();
    }
    /**
     * Shows either the top list or the no-data text, based on whether selectedList is empty. It is
     * called after every change to that list.
     */
    private void setSelectedListStatus() {
        if (selectedList==null||selectedList.size()==0){
            binding.rvTop.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        }else {
            binding.rvTop.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        RxBus.getInstance().post(new QuestionCategoryEvent(selectedList));
        super.onBackPressed();
    }

    /**
     * Runs after the row is already gone from the top list. On success it clears the matching
     * child's is_choose mark so the child can be tapped again.
     */
    private void deleteCategory(int id) {
        viewModel.deleteCategorys(id, new RequestImpl() {
            @Override
            public void onSuccess(Object response) {
                for (int i=0;i<mCategoryData.size();i++){
                    for (int j=0;j<mCategoryData.get(i).getChild().size();j++){
                        if (mCategoryData.get(i).getChild().get(j).getId()==id){
                           mCategoryData.get(i).getChild().get(j).setIs_choose(0);
                           mAdapter.notifyDataSetChanged();
                           // This break only leaves the inner loop, so the outer loop keeps
                           // scanning the remaining groups.
                           break;
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                FailException.setThrowable(mContext,throwable);
                // The server still holds the category, so it goes back into the top list.
                for (int i=0;i<mCategoryData.size();i++){
                    for (int j=0;j<mCategoryData.get(i).getChild().size();j++){
                        QuestionCategorysBean.ListBean.ChildBean child = mCategoryData.get(i).getChild().get(j);
                        if (child.getId()==id){
                            // Rebuilds the label in the same "group-child" form as addCategory and
                            // appends it at the end rather than at its old position.
                            selectedList.add(new QuestionUserCategorysBean.ListBean(id,mCategoryData.get(i).getName()+"-"+child.getName()));
                            setSelectedListStatus();
                            mSelectedAdapter.notifyDataSetChanged();
                            // Returns after the first match, so the category is added back only
                            // once.
                            return;
                        }
                    }
                }
            }
        });
    }
}
