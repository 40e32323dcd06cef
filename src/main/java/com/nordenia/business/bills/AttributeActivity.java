/*
 * Lets the user pick attributes of type 1 or 2 from a searchable list that loads page by page from
 * the server, then returns the chosen items to the caller. startAttributeActivity stores "which"
 * and the items already chosen, and onCreate builds a "getbasepropinfo" request with proptype and
 * searchstr for a load-more adapter. Each page is parsed with Gson into Result, and items found in
 * the chosen list are marked before they are shown. Checkbox taps add items to that list or remove
 * them, and back or home returns the list with RESULT_OK.
 */
package com.nordenia.business.bills;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.bills.billmodel.AttributeItem;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AttributeActivity extends ActivitySupportParent {

    /**
     * The extra key for the list is ITEM1 when "which" is 1 and ITEM2 for any other value.
     */
    public static final String ITEM1 = "item1";
    public static final String ITEM2 = "item2";

    public static final String WHICH = "which";

    private RecyclerView mRecyclerView;
    private Button mBtnSearch;
    private Button mBtnDelete;
    private EditText mEdtSearch;

    private int mWhich;
    private Attribute1Adapter mAdapter;
    private ArrayList<AttributeItem> mItems;
    private Result mResult;

    /**
     * The key chosen here must match the one onCreate reads and the one back() writes. All three
     * use the same rule: which == 1 means ITEM1, anything else means ITEM2.
     */
    public static final void startAttributeActivity(Activity activity, ArrayList<AttributeItem> item1, int which, int requestCode) {
        Intent intent = new Intent(activity, AttributeActivity.class);
        intent.putExtra(WHICH, which);
        if (which == 1) {
            intent.putParcelableArrayListExtra(ITEM1, item1);
        } else {
            intent.putParcelableArrayListExtra(ITEM2, item1);
        }

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_attribute1);

        // Falls back to attribute type 1 when the caller passed no "which" value.
        mWhich = getIntent().getIntExtra(WHICH, 1);
        getActionBar().setTitle("属性" + mWhich);

        if (mWhich == 1) {
            // The caller must supply this list, because the code later calls contains, add and
            // remove on it.
            mItems = getIntent().getParcelableArrayListExtra(ITEM1);
        } else {
            mItems = getIntent().getParcelableArrayListExtra(ITEM2);
        }

        mBtnSearch = (Button) findViewById(R.id.btn_search);
        mBtnDelete = (Button) findViewById(R.id.btn_delete);
        mEdtSearch = (EditText) findViewById(R.id.edt_search);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler);
        // A single request object, declared final so the listeners can capture it. The search
        // button sets searchstr on it and refreshes, so every page load and refresh uses the
        // latest search text.
        final LiteHttp liteHttp = LiteHttp.with(this).erpServer().method("getbasepropinfo").jsonParam("proptype", String.valueOf(mWhich)).jsonParam("searchstr", "");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new Attribute1Adapter(liteHttp);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<Result>() {
            @Override
            public Result convert(String jsonData) {

                // If the JSON has no "detail", Gson leaves the field null and the loop below
                // throws NullPointerException.
                mResult = new Gson().fromJson(jsonData, Result.class);
                List<AttributeItem> result = mResult.getDetail();
                // Mark items that were already chosen before opening this screen
                for (AttributeItem attributeItem : result) {
                    // List.contains compares with AttributeItem.equals, so a freshly parsed item
                    // matches a chosen one that is a different object.
                    if (mItems.contains(attributeItem)) {
                        attributeItem.setChoosed(true);
                    }
                }

                return mResult;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int type, String message, Result data, JSONObject supplement) {
                // A load-more page goes to loadMoreDatasSuccess. Any other load goes to setDatas.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    mAdapter.setDatas(data.getDetail());
                }
            }
        });

        mAdapter.start();

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String key = mEdtSearch.getText().toString();
                liteHttp.jsonParam("searchstr", key);
                mAdapter.refresh();
            }
        });

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear button is visible only while the search box has text.
                mBtnDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBtnDelete.setVisibility(View.GONE);
                // Clearing the text does not search again, so the list keeps the last results
                // until search is pressed.
                mEdtSearch.setText("");
            }
        });
    }

    /**
     * Only supplies the row view holder. The loading is handled by the LeptonLoadMoreAdapter base
     * class.
     */
    public class Attribute1Adapter extends LeptonLoadMoreAdapter<AttributeItem> {

        public Attribute1Adapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            View root = layoutInflater.inflate(R.layout.item_attribute_item, viewGroup, false);
            return new AttributeItemViewHolder(root);
        }
    }

    public class AttributeItemViewHolder extends LeptonViewHolder<AttributeItem> {

        private TextView mTxtName;
        private ImageView mImgChoose;

        public AttributeItemViewHolder(View itemView) {
            super(itemView);
            mTxtName = (TextView) itemView.findViewById(R.id.txt_name);
            mImgChoose = (ImageView) itemView.findViewById(R.id.img_choose);
        }

        @Override
        protected void bindDataToViewHolder(final AttributeItem attributeItem, int position) {
            mTxtName.setText(attributeItem.getPropname());
            if (attributeItem.isChoosed()) {
                mImgChoose.setImageResource(R.drawable.wlb_checkbox_checked);
            } else {
                mImgChoose.setImageResource(R.drawable.wlb_checkbox_normal);
            }

            mImgChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (attributeItem.isChoosed()) {
                        mImgChoose.setImageResource(R.drawable.wlb_checkbox_normal);
                        attributeItem.setChoosed(false);
                        // remove matches by equals, so the chosen instance that came in from the
                        // caller is removed even when it is a different object from this row's
                        // item.
                        mItems.remove(attributeItem);
                    } else {
                        mImgChoose.setImageResource(R.drawable.wlb_checkbox_checked);
                        attributeItem.setChoosed(true);
                        // The add happens only when the item is not marked chosen. Items already
                        // in mItems were marked in convert, so they are not added twice.
                        mItems.add(attributeItem);
                    }
                }
            });
        }
    }

    /**
     * Gson target for each response. The field names match the JSON keys "recordcount" and
     * "detail", and the count stays a string.
     */
    public static class Result {

        private String recordcount;
        private List<AttributeItem> detail;

        public String getRecordcount() {
            return recordcount;
        }

        public void setRecordcount(String recordcount) {
            this.recordcount = recordcount;
        }

        public List<AttributeItem> getDetail() {
            return detail;
        }

        public void setDetail(List<AttributeItem> detail) {
            this.detail = detail;
        }
    }

    /**
     * Always reports RESULT_OK, even if nothing changed. The list goes under the key that matches
     * mWhich.
     */
    private void back() {
        Intent date = new Intent();
        if (mWhich == 1) {
            date.putParcelableArrayListExtra(ITEM1, mItems);
        } else {
            date.putParcelableArrayListExtra(ITEM2, mItems);
        }
        setResult(RESULT_OK, date);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            back();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns the selection instead of cancelling. back() calls finish, so the super call
        // is not needed.
        back();
    }
}
