/*
 * Shows a titled, scrollable list of name/value rows with a cancel button, built from ItemBean
 * lists, plain strings or a JSONArray. Each factory fills mItems and the title, show attaches the
 * dialog to the context's fragment manager, and initView builds a RecyclerView whose adapter
 * reports row taps back to the dialog. A tap goes to the caller's OnAfterItemClickListener and
 * then dismisses the dialog. Cancel runs the optional OnCancelClickListener and then dismisses.
 * The cancel label and value visibility are read while the views are built, so they must be set
 * before show.
 */
package com.telvolia.core.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.core.R;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.listener.onDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListDialog  extends  BaseDialog {
    private TextView txtTitle;
    private RecyclerView recyclerView;
    private TextView txtCancle;
    private List<ItemBean> mItems;
    private Context mContext;
    private String mTitle;
    private ListDialogAdapter mAdapter;
    private OnAfterItemClickListener mOnAfterItemClickListener;
    private OnCancelClickListener mOnCancelClickListener;
    /**
     * Read by each ListDialogItemHolder when it is created, so rows that already exist keep the
     * visibility they started with.
     */
    private boolean mValueIsVisible = true;

    /**
     * Default cancel label; initView copies it to txtCancle, so a change must come before the view
     * is built.
     */
    private String txtCancelName = "取消";

    /**
     * The given list is stored as is and later handed to the adapter, so the caller's list and the
     * dialog share one instance.
     */
    public static ListDialog initItemBeansDialog(Context mContext, String title, List<ItemBean> items) {
        ListDialog dialog = new ListDialog();
        dialog.mTitle = title;
        dialog.mContext = mContext;
        dialog.mTitle = title;
        dialog.margin(40);
        dialog.mItems = items;
        return dialog;
    }

    /**
     * Each string becomes a row with that string as its name and an empty value; for example,
     * ["A","B"] gives rows (A,"") and (B,"").
     */
    public static ListDialog initStringListDialog(Context mContext, String title, List<String> items) {
        ListDialog dialog = new ListDialog();
        dialog.mTitle = title;
        dialog.mContext = mContext;
        dialog.mTitle = title;
        dialog.margin(40);
        dialog.mItems = convertItemBean(items);
        return dialog;
    }

    /**
     * key names the JSON field shown as the row name, and valueExpression names the field shown as
     * its value; ItemBean.convertItemBeans may drop entries.
     */
    public static ListDialog initJsonArrayDialog(Context mContext, String title, JSONArray items, String key, String valueExpression) {
        ListDialog dialog = new ListDialog();
        dialog.mTitle = title;
        dialog.mContext = mContext;
        dialog.mTitle = title;
        dialog.margin(40);
        dialog.mItems = ItemBean.convertItemBeans(items, key, valueExpression);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_list;
    }

    @Override
    public void initView(View view) {
        txtTitle = view.findViewById(R.id.dialog_list_txt_title);
        recyclerView = view.findViewById(R.id.dialog_list_recycle);

        txtTitle.setText(mTitle);

        // A null or empty title hides the title view, so the list starts at the top.
        if(TextUtils.isEmpty(mTitle)){txtTitle.setVisibility(View.GONE);}

        txtCancle = view.findViewById(R.id.dialog_list_cancel);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The adapter is created here from mItems, so one of the factories must already have set
        // the list.
        mAdapter = new ListDialogAdapter(mItems);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener<ItemBean>() {
            @Override
            public void onItemClick(View view, int position, ItemBean bean) {
                // Dismissal sits inside the null check: with no item listener set, tapping a row
                // neither notifies anyone nor closes the dialog.
                if (mOnAfterItemClickListener != null) {
                    mOnAfterItemClickListener.OnAfterItemClick(position, bean);
                    ListDialog.this.dismiss();
                }
            }
        });

        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCancelClickListener != null) {
                    mOnCancelClickListener.OnCancelClick();
                }
                // Unlike a row tap, cancel dismisses whether or not a listener is set.
                ListDialog.this.dismiss();
            }
        });

        txtCancle.setText(txtCancelName);
    }
    /**
     * Same effect as setCancelText, but without returning the dialog for chaining; both only
     * matter before initView reads the label.
     */
    public void setText(String name){
        this.txtCancelName = name;
    }
    public ListDialog setCancelText(String name) {
        this.txtCancelName = name;
        return this;
    }
    public ListDialog setOnAfterItemClickListener(OnAfterItemClickListener onItemClick) {
        this.mOnAfterItemClickListener = onItemClick;
        return this;
    }

    public ListDialog setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.mOnCancelClickListener = onCancelClickListener;
        return this;
    }

    /**
     * Throws ClassCastException unless the context given to the factory is a FragmentActivity.
     */
    public ListDialog show() {
        show(((FragmentActivity) mContext).getSupportFragmentManager());
        return this;
    }

    /**
     * Expects a non-null list; an empty list gives an empty row list and an empty dialog.
     */
    private static List<ItemBean> convertItemBean(List<String> items){
        List<ItemBean> tempList = new ArrayList<>();
        for(int i=0;i<items.size();i++){
            tempList.add( new ItemBean(items.get(i)));
        }
        return tempList;
    }
    /**
     * Delegates to BaseDialog and returns this as a ListDialog so the call chains with the other
     * setters.
     */
    public ListDialog outCancel(boolean outCancel) {
        super.outCancel(outCancel);
        return this;
    }


    /**
     * Same pattern as outCancel: passes the listener to BaseDialog and returns this for chaining.
     */
    public ListDialog onCancleListner(DialogInterface.OnCancelListener onCancleListener) {
        super.onCancleListner(onCancleListener);
        return this;
    }

    /**
     * Must be called before show, because each holder applies this flag once, in its constructor.
     */
    public ListDialog setValueVisible(boolean visible) {
        mValueIsVisible = visible;
        return this;
    }

    /**
     * Internal link from the adapter back to the dialog; initView registers one that forwards to
     * OnAfterItemClickListener.
     */
    protected interface OnItemClickListener<ItemBean> {
        void onItemClick(View view, int position, ItemBean bean);
    }
    protected class ListDialogAdapter extends RecyclerView.Adapter<ListDialogItemHolder> {
        private List<ItemBean> mItems;
        private OnItemClickListener mOnItemClickListener;

        public ListDialogAdapter(List<ItemBean> items) {
            mItems = items;
        }

        @NonNull
        @Override
        public ListDialogItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_list_item, parent, false);
            return new ListDialogItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ListDialogItemHolder holder, int position) {
            // value is "" for rows built from strings, or when no valueExpression is given for
            // JSON rows.
            holder.txtName.setText(mItems.get(position).name);
            holder.txtValue.setText(mItems.get(position).value);
            holder.itemView.setClickable(true);
            // The listener captures the position passed to this bind and looks up the item in
            // mItems at tap time.
            holder.itemView.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mItems.get(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count follows the list passed at construction, which is the same list the
            // factory stored.
            return mItems.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }
    }
    private class ListDialogItemHolder extends RecyclerView.ViewHolder {
        protected TextView txtName;
        protected TextView txtValue;
        public ListDialogItemHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.dialog_list_item_name);
            txtValue = itemView.findViewById(R.id.dialog_list_item_value);
            // Visibility is fixed when the holder is built; rebinding does not re-read
            // mValueIsVisible.
            txtValue.setVisibility(mValueIsVisible?View.VISIBLE:View.GONE);
            itemView.setClickable(true);
        }
    }
    //选项点击的接口
    public interface OnAfterItemClickListener {
        /**
         * Receives the adapter position and the tapped row; the dialog dismisses right after this
         * returns.
         */
        void OnAfterItemClick(int position, ItemBean bean);
    }
    public interface OnCancelClickListener {
        void OnCancelClick();
    }

    /**
     * One list row: name is the label shown, value is the optional second text, and selectItem is
     * the source JSON object when the row came from a JSONArray; otherwise it stays null.
     */
    public static class ItemBean {
        public String name;
        public String value;
        public JSONObject selectItem;

        public ItemBean() {
            this("", "");
        }
        public ItemBean(String name) {
            this(name, "");
        }

        public ItemBean(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public static List<ItemBean> convertItemBeans(JSONArray items, String key, String valueExpression){
            ArrayList<ItemBean> itemBeans = new ArrayList<>();
            // The catch is outside the loop. A missing name key or a non-object entry ends the
            // conversion, and only the rows built before it are returned.
            try {
                for(int i = 0;i<items.length();i++){
                    JSONObject jsonObject = items.getJSONObject(i);
                    // Entries whose key field is the empty string are skipped. For example,
                    // [{k:"a"},{k:""},{k:"b"}] yields rows a and b at positions 0 and 1, so row
                    // positions need not match array indices.
                    if(jsonObject.getString(key).equals("")){
                        continue;
                    }
                    ItemBean itemBean = new ItemBean();
                    itemBean.name = jsonObject.getString(key);
                    // An object lacking the valueExpression field keeps the row with value "".
                    if(!StringUtils.isNullOrEmpty(valueExpression)){
                        itemBean.value= jsonObject.optString(valueExpression);
                    }
                    // Keeps the whole JSON entry, so every one of its fields reaches
                    // OnAfterItemClick through the ItemBean.
                    itemBean.selectItem = jsonObject;

                    itemBeans.add(itemBean);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return itemBeans;
        }

    }
}
