/*
 * Lets the user build and toggle combinations of two attribute lists for one type id, then hands
 * the combinations back to the caller. The screen is started by one of the two static launchers;
 * onCreate either splits passed-in combinations into the two lists or fetches them from the server
 * via "getprops". Tapping an attribute row opens AttributeActivity, and onActivityResult swaps in
 * the returned list, calls computeChoosed to rebuild the combination grid and refreshes
 * ChoosedAdapter. mAttributeChoosed is the state shared by the adapter, computeChoosed and back(),
 * which returns it with RESULT_OK on home or back.
 */
package com.nordenia.business.bills.billactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.business.bills.AttributeActivity;
import com.nordenia.business.bills.Model.AttributeChoosed;
import com.nordenia.wlbbusinesscommon.bills.billmodel.AttributeItem;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.telvolia.core.network.LiteHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能：设置属性
 */
public class AttributeSetActivity extends ActivitySupportParent {
    /**
     * Extra keys used by both launchers and read back in onCreate; RESULT is the key under which
     * back() returns the combination list.
     */
    public static final String TYPEID = "typeid";
    public static final String ISSHOW = "isshow";
    public static final String DATA = "data";
    public static final String RESULT = "RESULT";
    /**
     * These request codes let onActivityResult tell which attribute list came back: REQUEST_ATTR1
     * routes to mAttributeItem1, REQUEST_ATTR2 to mAttributeItem2.
     */
    public static final int REQUEST_ATTR1 = 56775;
    public static final int REQUEST_ATTR2 = 44343;
    private LinearLayout mLinearChoosed;
    private LinearLayout mLinearAttribute1;
    private LinearLayout mLinearAttribute2;
    private RecyclerView mRecyclerChoosed;
    private GridLayoutManager mGridLayoutManagerChoosed;//属性列表布局管理
    /**
     * Each list is rebuilt in onCreate and then replaced wholesale by onActivityResult rather than
     * edited in place.
     */
    ArrayList<AttributeItem> mAttributeItem1 = new ArrayList<>();//属性1
    ArrayList<AttributeItem> mAttributeItem2 = new ArrayList<>();//属性2
    private ChoosedAdapter mChoosedAdapter;//已选属性适配器
    private String mTypeId = "";
    private boolean mIsShow = false;//是否只是展示
    /**
     * The adapter renders this list and back() returns it; computeChoosed assigns a new list
     * instead of mutating, so a reference to the old list goes stale.
     */
    ArrayList<AttributeChoosed> mAttributeChoosed;//已选择属性

    /**
     * Show-only launch with no result expected; it sends no DATA extra, so onCreate always takes
     * the server-fetch path.
     */
    public static void startAttributeSetActivity(Activity activity, String typeId, boolean isShow) {
        Intent intent = new Intent(activity, AttributeSetActivity.class);
        intent.putExtra(TYPEID, typeId);
        intent.putExtra(ISSHOW, isShow);
        activity.startActivity(intent);
    }

    /**
     * Editable launch that expects a result; ISSHOW is not sent and defaults to false, and a null
     * or empty list still falls back to the server fetch.
     */
    public static void startAttributeSetActivity(Activity activity, String typeId, ArrayList<AttributeChoosed> attributeChoosed, int requestCode) {
        Intent intent = new Intent(activity, AttributeSetActivity.class);
        intent.putExtra(TYPEID, typeId);
        intent.putParcelableArrayListExtra(DATA, attributeChoosed);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attributeset);
        getActionBar().setTitle("设置属性");
        Intent intent = getIntent();
        mTypeId = intent.getStringExtra(TYPEID);
        mIsShow = intent.getBooleanExtra(ISSHOW, false);
        mAttributeChoosed = intent.getParcelableArrayListExtra(DATA);
        // The null guard keeps the later size check and the adapter's get calls from failing when
        // no DATA extra was sent.
        if (mAttributeChoosed == null) {
            mAttributeChoosed = new ArrayList<>();
        }
        // The chosen combinations are laid out three per row.
        mGridLayoutManagerChoosed = new GridLayoutManager(this, 3);
        mLinearChoosed = (LinearLayout) findViewById(R.id.linear_choosed);
        mLinearAttribute1 = (LinearLayout) findViewById(R.id.linear_attribute1);
        mLinearAttribute2 = (LinearLayout) findViewById(R.id.linear_attribute2);
        mRecyclerChoosed = (RecyclerView) findViewById(R.id.recycler_choosed);
        mRecyclerChoosed.setLayoutManager(mGridLayoutManagerChoosed);
        mChoosedAdapter = new ChoosedAdapter();
        mRecyclerChoosed.setAdapter(mChoosedAdapter);
        if (mIsShow) {//若只是展示则隐藏属性列表
            mLinearAttribute1.setVisibility(View.GONE);
            mLinearAttribute2.setVisibility(View.GONE);
        }
        // Splits each combination back into its two sides, e.g. (red,S),(red,M) gives list 1 [red]
        // and list 2 [S,M]; duplicates are skipped through contains, so AttributeItem equality
        // decides. computeChoosed is not called here, so the passed list is shown as is, with its
        // own chosen flags.
        if (mAttributeChoosed != null && mAttributeChoosed.size() > 0) {//若已选属性不为空则根据已选属性设置属性列表
            for (AttributeChoosed choosed : mAttributeChoosed) {
                // A combination with no first id holds only attribute 2 and vice versa; these
                // one-sided branches add without a contains check.
                if (choosed.getPropid1() == null || "".equals(choosed.getPropid1())) {
                    AttributeItem item = new AttributeItem(choosed.getPropid2(), choosed.getPropname2(), true);//设置为已经选择
                    mAttributeItem2.add(item);
                } else if (choosed.getPropid2() == null || "".equals(choosed.getPropid2())) {
                    AttributeItem item = new AttributeItem(choosed.getPropid1(), choosed.getPropname1(), true);//设置为已经选择
                    mAttributeItem1.add(item);
                } else {
                    AttributeItem item1 = new AttributeItem(choosed.getPropid1(), choosed.getPropname1(), true);//设置为已经选择
                    AttributeItem item2 = new AttributeItem(choosed.getPropid2(), choosed.getPropname2(), true);
                    if (!mAttributeItem1.contains(item1)) {//已包含的不添加
                        mAttributeItem1.add(item1);
                    }
                    if (!mAttributeItem2.contains(item2)) {
                        mAttributeItem2.add(item2);
                    }
                }
            }
        } else {//若已选属性为空则从服务器获取已选属性，再设置属性列表
            // The request is asynchronous, so the grid stays empty until onSuccess rebuilds the
            // lists and refreshes the adapter.
            LiteHttp.with(this).erpServer().method("getprops").jsonParam(TYPEID, mTypeId).successListener(new LiteHttp.SuccessListener() {
                @Override
                public void onSuccess(int returnCode, String strMessage, String reJson, JSONObject data) {
                    // The raw reJson is parsed as a list of combinations; a null parse result is
                    // replaced by an empty list so the loop below is safe.
                    mAttributeChoosed = new Gson().fromJson(reJson, new TypeToken<List<AttributeChoosed>>() {
                    }.getType());
                    if (mAttributeChoosed == null) {
                        mAttributeChoosed = new ArrayList<>();
                    }
                    for (AttributeChoosed choosed : mAttributeChoosed) {
                        // Every fetched combination is marked chosen so that computeChoosed
                        // carries the highlight over to the rebuilt grid.
                        choosed.setChoosed(true);
                        AttributeItem item1 = new AttributeItem(choosed.getPropid1(), choosed.getPropname1(), true);
                        AttributeItem item2 = new AttributeItem(choosed.getPropid2(), choosed.getPropname2(), true);
                        // An empty id marks the missing side of a one-sided combination, so it is
                        // not added as a blank attribute value.
                        if (!mAttributeItem1.contains(item1) && !"".equals(choosed.getPropid1())) {
                            mAttributeItem1.add(item1);
                        }
                        if (!mAttributeItem2.contains(item2) && !"".equals(choosed.getPropid2())) {
                            mAttributeItem2.add(item2);
                        }
                    }
                    // computeChoosed must run before notifyDataSetChanged, because it replaces the
                    // list the adapter reads.
                    computeChoosed();
                    mChoosedAdapter.notifyDataSetChanged();
                }
            }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // On failure only the exception text is shown; both lists and the grid stay
                    // empty.
                    ToastUtil.showMessage(AttributeSetActivity.this, e.toString());
                }
            }).post();
        }
        mLinearAttribute1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker receives the current list 1 with marker 1 and returns its result
                // under REQUEST_ATTR1.
                AttributeActivity.startAttributeActivity(AttributeSetActivity.this, mAttributeItem1, 1, REQUEST_ATTR1);
            }
        });
        mLinearAttribute2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttributeActivity.startAttributeActivity(AttributeSetActivity.this, mAttributeItem2, 2, REQUEST_ATTR2);
            }
        });
        if (mIsShow) {//若只是展示则隐藏属性列表
            mLinearAttribute1.setVisibility(View.GONE);
            mLinearAttribute2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned list under "item1" or "item2" replaces the whole field; any other request
        // code skips the swap but still recomputes below.
        if (requestCode == REQUEST_ATTR1) {//更新属性1
            mAttributeItem1 = data.getParcelableArrayListExtra("item1");
        } else if (requestCode == REQUEST_ATTR2) {//更新属性2
            mAttributeItem2 = data.getParcelableArrayListExtra("item2");
        }
        computeChoosed();
        mChoosedAdapter.notifyDataSetChanged();
    }

    //根据属性1和属性2计算出所有属性组合
    private void computeChoosed() {
        ArrayList<AttributeChoosed> temp = new ArrayList<>();
        if ((mAttributeItem1 == null || mAttributeItem1.size() == 0) && mAttributeItem2 != null && mAttributeItem2.size() > 0) {
            for (AttributeItem bean : mAttributeItem2) {
                // The empty AttributeItem("","") stands in for the missing side so one-sided
                // combinations compare equal to those built in onCreate.
                AttributeChoosed attributeChoosed = new AttributeChoosed(new AttributeItem("", ""), bean, false);
                if (mAttributeChoosed.contains(attributeChoosed)) {
                    int index = mAttributeChoosed.indexOf(attributeChoosed);
                    if (mAttributeChoosed.get(index).isChoosed()) {
                        attributeChoosed.setChoosed(true);
                    }
                }
                temp.add(attributeChoosed);
            }
            mAttributeChoosed = temp;
        } else if ((mAttributeItem2 == null || mAttributeItem2.size() == 0) && mAttributeItem1 != null && mAttributeItem1.size() > 0) {
            for (AttributeItem bean : mAttributeItem1) {
                AttributeChoosed attributeChoosed = new AttributeChoosed(bean, new AttributeItem("", ""), false);
                if (mAttributeChoosed.contains(attributeChoosed)) {
                    int index = mAttributeChoosed.indexOf(attributeChoosed);
                    if (mAttributeChoosed.get(index).isChoosed()) {
                        attributeChoosed.setChoosed(true);
                    }
                }
                temp.add(attributeChoosed);
            }
            mAttributeChoosed = temp;
        } else {
            for (AttributeItem bean1 : mAttributeItem1) {
                for (AttributeItem bean2 : mAttributeItem2) {
                    AttributeChoosed attributeChoosed = new AttributeChoosed(bean1, bean2, false);
                    if (mAttributeChoosed.contains(attributeChoosed)) {
                        int index = mAttributeChoosed.indexOf(attributeChoosed);
                        if (mAttributeChoosed.get(index).isChoosed()) {
                            attributeChoosed.setChoosed(true);
                        }
                    }
                    temp.add(attributeChoosed);
                }
            }
            mAttributeChoosed = temp;
        }
    }

    /**
     * 已选属性
     */
    public class ChoosedAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private LayoutInflater mLayoutInflater;

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflater is created once from the first parent and reused for later holders.
            if (mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(parent.getContext());
            }
            View view = mLayoutInflater.inflate(R.layout.item_attribute, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
            final AttributeChoosed item = mAttributeChoosed.get(position);
            // The label joins both names with "_", e.g. "red_S"; if only one name is present, that
            // name alone is shown.
            if (item.getPropname1() != null && !"".equals(item.getPropname1()) && item.getPropname2() != null && !"".equals(item.getPropname2())) {
                holder.mTextView.setText(item.getPropname1() + "_" + item.getPropname2());
            } else if (item.getPropname2() != null && !"".equals(item.getPropname2())) {
                holder.mTextView.setText(item.getPropname2());
            } else if (item.getPropname1() != null && !"".equals(item.getPropname1())) {
                holder.mTextView.setText(item.getPropname1());
            }
            // Chosen combinations are drawn orange, unchosen ones dark gray with a gray frame.
            if (item.isChoosed()) {
                holder.mTextView.setTextColor(getResources().getColor(R.color.orange));
                holder.mImgBg.setBackgroundResource(R.drawable.orange_rectangle_bg);
            } else {
                holder.mTextView.setTextColor(getResources().getColor(R.color.dark_gray));
                holder.mImgBg.setBackgroundResource(R.drawable.gray_rectangle_bg);
            }
            // In show-only mode no click listener is attached, so the flags cannot change;
            // otherwise a tap toggles the flag on the very element in mAttributeChoosed that
            // back() returns.
            if (!mIsShow) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The views are updated directly instead of through notifyItemChanged; the
                        // listener holds the item captured at bind time.
                        if (item.isChoosed()) {
                            item.setChoosed(false);
                            holder.mTextView.setTextColor(getResources().getColor(R.color.dark_gray));
                            holder.mImgBg.setBackgroundResource(R.drawable.gray_rectangle_bg);
                        } else {
                            item.setChoosed(true);
                            holder.mTextView.setTextColor(getResources().getColor(R.color.orange));
                            holder.mImgBg.setBackgroundResource(R.drawable.orange_rectangle_bg);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows so the RecyclerView never calls onBindViewHolder.
            if (mAttributeChoosed != null) {
                return mAttributeChoosed.size();
            } else {
                return 0;
            }
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;
        private ImageView mImgBg;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.txt_item);
            mImgBg = (ImageView) itemView.findViewById(R.id.img_bg);
        }
    }

    /**
     * Returns the whole combination list, unchosen entries included with their flags, and always
     * reports RESULT_OK.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(RESULT, mAttributeChoosed);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button goes through back() so the caller still receives the result.
        if (android.R.id.home == item.getItemId()) {
            back();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        back();
    }
}
