/*
 * Lets the user tick attribute entries of property type 1 or 2 from a paged, searchable server
 * list and returns the ticked set to the caller. startAttributeActivity packs the already chosen
 * items under a key picked by the type, and onCreate reads them back into mItems, the single
 * selection state. Each page fetched from getbasepropinfo is parsed and entries already in mItems
 * are pre-marked; tapping an entry's box adds it to mItems or removes it. Leaving by the home
 * button or the back key returns mItems with RESULT_OK.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.AttributeItem;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AttributeActivity extends ActivitySupportParent {

    /**
     * Extra keys: the selection travels under ITEM1 for type 1 and ITEM2 for any other type, and
     * WHICH carries the type itself.
     */
    public static final String ITEM1 = "item1";
    public static final String ITEM2 = "item2";
    public static final String WHICH = "which";

    private ArrayList<AttributeItem> mItems;
    private Result mResult;
    private Attribute1Adapter mAdapter;
    private RecyclerView mRecyclerView;
    private EditText mEdtSearch;
    private Button mBtnSearch, mBtnDelete;
    /**
     * Property type; it is also sent as proptype and shown in the title.
     */
    private int mWhich;

    /**
     * @param context
     * @param which   1 表示属性1， 2 表示属性2
     * @param items   已经选的item
     */
    public static final void startAttributeActivity(Activity context, ArrayList<AttributeItem> items, int which, int requestCode) {
        Intent intent = new Intent(context, AttributeActivity.class);
        intent.putExtra(WHICH, which);
        // Any value other than 1 takes the ITEM2 key, though WHICH still carries the raw value.
        if (which == 1) {
            intent.putParcelableArrayListExtra(ITEM1, items);
        } else {
            intent.putParcelableArrayListExtra(ITEM2, items);
        }
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_attribute1);
        // Defaults to type 1 when no WHICH extra was sent.
        mWhich = getIntent().getIntExtra(WHICH, 1);
        getActionBar().setTitle("属性" + mWhich);
        if (mWhich == 1) {
            mItems = getIntent().getParcelableArrayListExtra(ITEM1);
        } else {
            mItems = getIntent().getParcelableArrayListExtra(ITEM2);
        }
        mBtnSearch = (Button) findViewById(R.id.btn_search);
        mBtnDelete = (Button) findViewById(R.id.btn_delete);
        mEdtSearch = (EditText) findViewById(R.id.edt_search);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler);
        // One request object serves the screen's whole life: the adapter is built on it, and the
        // search button rewrites its searchstr before refreshing.
        final LiteHttp liteHttp = LiteHttp.with(this)
                .erpServer()
                .method("getbasepropinfo")
                .jsonParam("proptype", String.valueOf(mWhich))
                .jsonParam("searchstr", "");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Attribute1Adapter(liteHttp);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<Result>() {
            @Override
            public Result convert(String json) {
                // Keeps the latest parsed page and pre-marks entries already chosen; matching goes
                // through List.contains, so it depends on AttributeItem's equals.
                mResult = new Gson().fromJson(json, Result.class);
                for (AttributeItem item : mResult.getDetail()) {
                    if (mItems.contains(item)) {
                        item.setChoosed(true);
                    }
                }
                return mResult;
            }

            @Override
            public void bindDataToView(boolean loadMore, int page, String json, Result result, JSONObject jsonObject) {
                // A load-more page is appended; a first load or a refresh replaces the shown list.
                if (loadMore) {
                    mAdapter.loadMoreDatasSuccess(result.getDetail());
                } else {
                    mAdapter.setDatas(result.getDetail());
                }
            }
        });

        mAdapter.start();
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = mEdtSearch.getText().toString();
                // Overwrites the earlier searchstr on the shared request; an empty box searches
                // with an empty string.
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
                // Only the text is cleared; the list keeps its last results until the search
                // button is pressed again.
                mBtnDelete.setVisibility(View.GONE);
                mEdtSearch.setText("");
            }
        });

    }

    /**
     * Returns the whole current selection under the key the caller used, including preselected
     * items that were not unticked.
     */
    private void back() {
        Intent intent = new Intent();
        if (mWhich == 1) {
            intent.putParcelableArrayListExtra(ITEM1, mItems);
        } else {
            intent.putParcelableArrayListExtra(ITEM2, mItems);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            back();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Fetching and paging come from LeptonLoadMoreAdapter on the shared request; this subclass
     * only supplies the row view.
     */
    public class Attribute1Adapter extends LeptonLoadMoreAdapter<AttributeItem> {

        public Attribute1Adapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_attribute_item, parent, false);
            return new AttributeItemViewHolder(view);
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
            // The icon follows the item's own flag on every bind, so recycled rows show the right
            // state.
            if (attributeItem.isChoosed()) {
                mImgChoose.setImageResource(R.drawable.wlb_checkbox_checked);
            } else {
                mImgChoose.setImageResource(R.drawable.wlb_checkbox_normal);
            }
            // A toggle updates the icon, the item's flag and mItems together: ticking appends the
            // object to mItems, and unticking removes it through equals.
            mImgChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (attributeItem.isChoosed()) {
                        mImgChoose.setImageResource(R.drawable.wlb_checkbox_normal);
                        attributeItem.setChoosed(false);
                        mItems.remove(attributeItem);
                    } else {
                        mImgChoose.setImageResource(R.drawable.wlb_checkbox_checked);
                        attributeItem.setChoosed(true);
                        mItems.add(attributeItem);
                    }
                }
            });
        }
    }

    /**
     * Gson target for a getbasepropinfo response; the field names must match the JSON keys
     * recordcount and detail.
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
}
