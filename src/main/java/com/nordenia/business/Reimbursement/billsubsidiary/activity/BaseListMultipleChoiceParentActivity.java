/*
 * Provides a searchable, paged list screen where the user checks rows and returns them to the
 * caller. Subclasses fill in the title, search hint, selection list, LiteHttp request and response
 * listener through abstract hooks. initView calls the first two hooks, initData calls the next two
 * before creating and starting the adapter, and personalMethod calls the last. A search writes its
 * text into the shared request as searchstr, refreshes the adapter and clears the selection. The
 * confirm button returns selectedDataList under the "result" extra, and a true singleChoice extra
 * hides that button and the check images.
 */
package com.nordenia.business.Reimbursement.billsubsidiary.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseMultiInfoModel;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.CustomButton;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.ArrayList;

public abstract class BaseListMultipleChoiceParentActivity extends BaseModelActivity {
    public WLBSearchView text_multiple_choice_searchstr;
    public RecyclerView my_multiple_choice_recyclerView;
    /**
     * Raw list of the currently checked rows. It holds the same model objects the adapter shows
     * and is itself returned as the result.
     */
    public ArrayList selectedDataList;
    public LeptonLoadMoreAdapter mAdapter;
    public LinearLayoutManager layoutManager;
    public LiteHttp mLiteHttp;
    public String title;
    public String searchHint;
    public CustomButton btn_multiple_choice_confirm;
    /**
     * Read from the launching intent; it defaults to false, which means multiple-choice mode.
     */
    public boolean singleChoice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_list_multiple_choice_parent);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        singleChoice=getIntent().getBooleanExtra("singleChoice",false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // These hooks only assign the title and searchHint fields, so they must run before the two
        // fields are applied below.
        setTitle();
        setSearchHint();
        getActionBar().setTitle(title);
        layoutManager = new LinearLayoutManager(this);
        text_multiple_choice_searchstr = (WLBSearchView) findViewById(R.id.text_multiple_choice_searchstr);
        my_multiple_choice_recyclerView = (RecyclerView) this.findViewById(R.id.my_multiple_choice_recyclerView);
        my_multiple_choice_recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        btn_multiple_choice_confirm=(CustomButton)findViewById(R.id.btn_multiple_choice_confirm);
        text_multiple_choice_searchstr.setHintText(searchHint);
        text_multiple_choice_searchstr.setShowScanBarcode(false);
        text_multiple_choice_searchstr.setSearchEnabled(true);
        text_multiple_choice_searchstr.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String searchStr) {
                ComFunc.hideKeyboard(BaseListMultipleChoiceParentActivity.this);
                // Changes the shared request object in place, so the refresh below and every later
                // page carry the new search text.
                mLiteHttp.jsonParam("searchstr",searchStr);
                mAdapter.refresh();
                // Only the list is cleared, not each model's check flag. The confirm button is
                // disabled to match the now empty selection.
                selectedDataList.clear();
                my_multiple_choice_recyclerView.scrollToPosition(0);
                btn_multiple_choice_confirm.setEnabled(false);
            }
        });
        btn_multiple_choice_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against returning an empty selection if the button is enabled while
                // nothing is checked.
                if(selectedDataList.size()==0){
                    return;
                }
                closeKeyboard();
                // The result is the launching intent reused, carrying the selection list itself as
                // the extra.
                getIntent().putExtra("result",selectedDataList);
                setResult(Activity.RESULT_OK,getIntent());
                finish();
            }
        });
        if(singleChoice){
            btn_multiple_choice_confirm.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // setmLiteHttp must run before the adapter is built because the adapter takes mLiteHttp in
        // its constructor. setSelectedAuditor must run before any search or check touches
        // selectedDataList.
        setmLiteHttp();
        setSelectedAuditor();
        mAdapter = new BaseListMultipleChoiceAdapter(mLiteHttp);
        my_multiple_choice_recyclerView.setLayoutManager(layoutManager);
        my_multiple_choice_recyclerView.setAdapter(mAdapter);
        mAdapter.start();
    }

    @Override
    protected void personalMethod() {
        bindLoadMoreListener();
    }

    protected abstract void setTitle();
    protected abstract void setSearchHint();
    protected abstract void setSelectedAuditor();
    protected abstract void setmLiteHttp();
    protected abstract void bindLoadMoreListener();

    public class BaseListMultipleChoiceAdapter extends LeptonLoadMoreAdapter<BaseMultiInfoModel> {

        public BaseListMultipleChoiceAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_base_list_multiple_choice, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Each row shows the full name and a check image drawn from the model's check flag, so a
         * recycled view is redrawn to the right state on every bind.
         */
        public class ViewHolder extends LeptonViewHolder<BaseMultiInfoModel> {
            private TextView text_auditor_name;
            private ImageView img_checked;

            public ViewHolder(View itemView) {
                super(itemView);
                text_auditor_name = (TextView) itemView.findViewById(R.id.text_auditor_name);
                img_checked=(ImageView)itemView.findViewById(R.id.img_auditor_checked);
                if(singleChoice){
                    // INVISIBLE rather than GONE keeps the row layout the same in both modes while
                    // hiding the checkbox.
                    img_checked.setVisibility(View.INVISIBLE);
                }
            }


            @Override
            protected void bindDataToViewHolder(final BaseMultiInfoModel baseInfoModel, final int position) {
                text_auditor_name.setText(baseInfoModel.getFullname());
                if(baseInfoModel.isCheck()){
                    img_checked.setImageResource(com.zalderex.R.drawable.wlb_checkbox_checked);
                    Log.e("choice:", Integer.toString(position)+"  "+Boolean.toString(baseInfoModel.isCheck()));
                }else {
                    img_checked.setImageResource(com.zalderex.R.drawable.wlb_checkbox_normal);
                    Log.e("choice:", Integer.toString(position)+"  "+Boolean.toString(baseInfoModel.isCheck()));
                }
                // Each tap flips the model flag, swaps the image, and adds the model to
                // selectedDataList or removes it. The confirm button is then enabled only while at
                // least one row is selected.
                img_checked.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(baseInfoModel.isCheck()){
                            baseInfoModel.setCheck(false);
                            img_checked.setImageResource(com.zalderex.R.drawable.wlb_checkbox_normal);
                            // Removes the same object that was added on check, because this
                            // listener captures that one model.
                            selectedDataList.remove(baseInfoModel);
                            Log.e("choice:", Integer.toString(position)+"  "+Boolean.toString(baseInfoModel.isCheck()));
                        }else {
                            baseInfoModel.setCheck(true);
                            img_checked.setImageResource(com.zalderex.R.drawable.wlb_checkbox_checked);
                            selectedDataList.add(baseInfoModel);
                            Log.e("choice:", Integer.toString(position)+"  "+Boolean.toString(baseInfoModel.isCheck()));
                        }
                        if(selectedDataList.size()>0){
                            btn_multiple_choice_confirm.setEnabled(true);
                        }else {
                            btn_multiple_choice_confirm.setEnabled(false);
                        }
                    }
                });
            }
        }

    }
}
