/*
 * Shows a titled, scrollable list of choices with a cancel button, built on BaseDialog and a
 * RecyclerView. A static factory fills the title, margin and ItemBean list from beans, strings or
 * a JSONArray. Chained setters then add listeners and options, and show puts the dialog on screen.
 * When the views are created, initView wires the adapter, and each row tap goes adapter →
 * OnItemClickListener → OnAfterItemClickListener → dismiss. Settings that the ViewHolder reads,
 * such as value visibility, only take effect if set before the rows are created.
 */
package com.nordenia.wlbcore.view.wlbdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 通用列表选择弹出框 RecycleView实现
 **/
public class ListDialog extends BaseDialog {
    /**
     * Shared by reference with the adapter, so any change to this list after initView shows up in
     * the rows.
     */
    private List<ItemBean> mItems;//数据源
    private String mTitle;
    private TextView txtTitle;//标题
    private RecyclerView recyclerView;
    /**
     * Used for resources, inflating rows and show(). show() casts it to FragmentActivity, so the
     * factories must get an activity context.
     */
    private Context mContext;
    private boolean mValueIsVisible = true;//显示value值
    private TextView txtCancle;//取消按钮
    private String txtCancelName = "取消";//取消按钮文本 默认为"取消"
    private ListDialogAdapter mAdapter;
    private OnAfterItemClickListener mOnAfterItemClickListener;
    private OnCancelClickListener mOnCancelClickListener;
    /**
     * Picks the row layout in onCreateViewHolder: dialog_list_item_tworows when true,
     * dialog_list_item otherwise.
     */
    private boolean twoRows = false;

    /**
     * 初始化 默认标题为"提示" 默认不显示辅助文本
     *
     * @param context context
     * @param title title
     * @param items items
     * @param valueIsVisible 默认不显示辅助文本
     * @return ListDialog
     */
    public static ListDialog initItemBeansDialog(Context context, String title, List<ItemBean> items, boolean... valueIsVisible) {
        ListDialog dialog = new ListDialog();
        dialog.mTitle = title;
        dialog.mContext = context;
        // An empty title becomes the common_prompt string. A null title throws here, because
        // equals is called on it.
        dialog.mTitle = title.equals("") ? context.getResources().getString(R.string.common_prompt) : title;
        dialog.margin(context.getResources().getDimensionPixelSize(R.dimen.margin_20));
        dialog.mItems = items;
        // Only the first vararg is read and any others are ignored. With no vararg the value text
        // is hidden, which overrides the field's default of true.
        if (valueIsVisible.length > 0) {
            dialog.mValueIsVisible = valueIsVisible[0];
        } else {
            dialog.mValueIsVisible = false;
        }
        return dialog;
    }

    /**
     * 初始化 默认标题为"提示" 默认不显示辅助文本
     *
     * @param context      context
     * @param title        title
     * @param items        items
     * @param valueIsVisible 默认不显示辅助文本
     * @return ListDialog
     */
    public static ListDialog initItemBeansDialog2Lines(Context context, String title, List<ItemBean> items, boolean twoRows, boolean... valueIsVisible) {
        ListDialog dialog = new ListDialog();
        // Differs from initItemBeansDialog only in setting the two-row layout flag.
        dialog.twoRows = twoRows;
        dialog.mTitle = title;
        dialog.mContext = context;
        dialog.mTitle = title.equals("") ? context.getResources().getString(R.string.common_prompt) : title;
        dialog.margin(context.getResources().getDimensionPixelSize(R.dimen.margin_20));
        dialog.mItems = items;
        if (valueIsVisible.length > 0) {
            dialog.mValueIsVisible = valueIsVisible[0];
        } else {
            dialog.mValueIsVisible = false;
        }
        return dialog;
    }

    /**
     * 初始化 默认标题为"提示" 默认不显示辅助文本
     *
     * @param context context
     * @param title   title
     * @param list    list
     * @return ListDialog
     */
    public static ListDialog initStringListDialog(Context context, String title, List<String> list) {
        ListDialog dialog = new ListDialog();
        dialog.mTitle = title;
        dialog.mContext = context;
        dialog.mTitle = title.equals("") ? context.getResources().getString(R.string.common_prompt) : title;
        dialog.margin(context.getResources().getDimensionPixelSize(R.dimen.margin_20));
        // Each string becomes a row name with an empty value.
        dialog.mItems = convertItemBean(list);
        dialog.mValueIsVisible = false;
        return dialog;
    }

    /**
     * 初始化 默认标题为"提示" 默认不显示辅助文本
     *
     * @param context     context
     * @param title       title
     * @param jsonArray   jsonArray
     * @param name        动态显示的字段名称
     * @param value       动态显示的字段值
     * @return ListDialog
     */
    public static ListDialog initJsonArrayDialog(Context context, String title, JSONArray jsonArray, String name, String value) {
        ListDialog dialog = new ListDialog();
        dialog.mTitle = title;
        dialog.mContext = context;
        dialog.mTitle = title.equals("") ? context.getResources().getString(R.string.common_prompt) : title;
        dialog.margin(context.getResources().getDimensionPixelSize(R.dimen.margin_20));
        // Rows come from the name key of each object. Each bean keeps its whole JSONObject in
        // selectItem, so the click listener can read any other field.
        dialog.mItems = ItemBean.convertItemBeans(jsonArray,name,value);
        dialog.mValueIsVisible = false;
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_list;
    }

    @Override
    public void initView(View view) {
        this.txtTitle = view.findViewById(R.id.dialog_list_txt_title);
        this.recyclerView = view.findViewById(R.id.dialog_list_recycle);
        txtTitle.setText(mTitle);
        // The factories turn an empty title into the prompt text, so the title is hidden only when
        // mTitle is set some other way.
        if(TextUtils.isEmpty(mTitle)){
            this.txtTitle.setVisibility(View.GONE);
        }
        this.txtCancle = view.findViewById(R.id.dialog_list_cancel);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Built here rather than in the factories, so a bean list must be in place before the
        // dialog is shown.
        mAdapter = new ListDialogAdapter(mItems);
        recyclerView.setAdapter(mAdapter);
        // A row tap dismisses the dialog only when an after-click listener is set; without one,
        // tapping a row leaves the dialog open.
        mAdapter.setOnItemClickListener(new OnItemClickListener<ItemBean>() {
            @Override
            public void onItemClick(View view, int position, ItemBean itemBean) {
                if(mOnAfterItemClickListener!=null){
                    mOnAfterItemClickListener.OnAfterItemClick(position, itemBean);
                    ListDialog.this.dismiss();
                }
            }
        });

        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnCancelClickListener!=null){
                    mOnCancelClickListener.OnCancelClick();
                }
                // Cancel always dismisses the dialog, whether or not a listener is set.
                ListDialog.this.dismiss();
            }
        });
        txtCancle.setText(txtCancelName);
        // Any cancel text other than the common_cancel string is drawn in the accent color
        // color_4F60CB; matching text keeps the layout's color.
        if(!txtCancelName.equals(mContext.getResources().getString(R.string.common_cancel))){
            txtCancle.setTextColor(mContext.getResources().getColor(R.color.color_4F60CB));
        }
    }


    /**
     * Sets the same field as setCancelText but cannot be chained. Both must be called before
     * initView runs to have any effect.
     */
    public void setText(String txtCancelName) {
        this.txtCancelName = txtCancelName;
    }

    public ListDialog setCancelText(String text) {
        this.txtCancelName = text;
        return this;
    }

    public ListDialog setOnAfterItemClickListener(OnAfterItemClickListener listener) {
        this.mOnAfterItemClickListener = listener;
        return this;
    }

    public ListDialog setOnCancelClickListener(OnCancelClickListener mOnCancelClickListener) {
        this.mOnCancelClickListener = mOnCancelClickListener;
        return this;
    }

    public ListDialog show(){
        show(((FragmentActivity)mContext).getSupportFragmentManager());
        return this;
    }

    /**
     * Removes every added BaseDialog fragment except preDialog in one transaction, then adds this
     * dialog in a second one. Passing null removes all of them, which is how the no-argument
     * show() works.
     */
    public ListDialog show(BaseDialog preDialog) {
        FragmentManager fragmentManager = ((FragmentActivity)mContext).getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                // Null entries in the fragment list are skipped by the ternary before isAdded is
                // called.
                if (fragment == null?false: fragment.isAdded()
                        && fragment instanceof BaseDialog && fragment!=preDialog) {
                    transaction.remove(fragment);
                }
            }
            // commitAllowingStateLoss lets this run even after the activity has saved its state,
            // at the cost of the change being dropped if that state is restored.
            transaction.commitAllowingStateLoss();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Keeps a second show() call from adding the same fragment twice while it is still
        // attached or being removed.
        if (!this.isAdded() && !this.isVisible() && !this.isRemoving()) {
            // The tag is the current time in milliseconds, so each show gets a distinct tag rather
            // than a fixed name.
            transaction.add(this, String.valueOf(System.currentTimeMillis()));
            transaction.commitAllowingStateLoss();
        }
        return this;
    }

    /**
     * @return 将列表字段名称初始化
     */
    private static List<ItemBean> convertItemBean(List<String> names) {
        List<ItemBean> itemBeans = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            itemBeans.add(new ItemBean(names.get(i)));
        }
        return itemBeans;
    }


    /**
     * Overridden only to narrow the return type to ListDialog, so calls can keep chaining.
     */
    @Override
    public ListDialog outCancel(boolean cancel) {
        super.outCancel(cancel);
        return this;
    }

    @Override
    public ListDialog onCancleListner(DialogInterface.OnCancelListener listener) {
        super.onCancleListner(listener);
        return this;
    }

    /**
     * 设置是否显示辅助文本
     */
    public ListDialog setValueVisible(boolean valueIsVisible) {
        // The ViewHolder reads this flag when rows are created, so a change after the dialog is
        // shown does not reach rows that already exist.
        this.mValueIsVisible = valueIsVisible;
        return this;
    }


    /**
     * ViewHolder
     */
    private class ListDialogItemHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once per holder, and the adapter fills them with text on each
         * bind.
         */
        protected TextView
                txtName,//列表名称
                txtValue;//辅助文本

        public ListDialogItemHolder(View itemView) {
            super(itemView);
            this.txtName = itemView.findViewById(R.id.dialog_list_item_name);
            this.txtValue = itemView.findViewById(R.id.dialog_list_item_value);
            this.txtValue.setVisibility(mValueIsVisible?View.VISIBLE : View.GONE);
            // For example, at a density of 2, five dp is 10 px, so the vertical padding is 20 px.
            // With the value hidden, the name's right padding is also doubled to 20 px so the
            // centered text has a wider right margin.
            int padding = DimenUtil.dp2px(mContext,5f);
            if (mValueIsVisible) {
                txtValue.setVisibility(View.VISIBLE);
                txtName.setGravity(Gravity.LEFT);
                txtName.setPadding(padding,padding*2,padding,padding*2);
                txtValue.setPadding(padding,padding*2,padding,padding*2);
            }else{
                txtValue.setVisibility(View.GONE);
                txtName.setGravity(Gravity.CENTER);
                txtName.setPadding(padding,padding*2,padding*2,padding*2);
            }
            // Set here and again in onBindViewHolder, so a recycled row stays clickable.
            itemView.setClickable(true);
        }
    }


    /**
     * 适配器InnerClass
     **/
    protected class ListDialogAdapter extends RecyclerView.Adapter<ListDialogItemHolder> {

        private List<ItemBean> mItems;
        private OnItemClickListener mOnItemClickListener;
        //显示ItemValue
        private boolean mShowItemValue = true;

        public ListDialogAdapter(List<ItemBean> items) {
            mItems = items;
        }

        @Override
        public ListDialogItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if(twoRows){
                view = LayoutInflater.from(mContext).inflate(R.layout.dialog_list_item_tworows, parent, false);
            }else{
                view = LayoutInflater.from(mContext).inflate(R.layout.dialog_list_item, parent, false);
            }
            ListDialogItemHolder holder = new ListDialogItemHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ListDialogItemHolder holder, int position) {
            // Row text comes straight from the bean, so a null name or value gives an empty
            // TextView.
            holder.txtName.setText(mItems.get(position).name);
            holder.txtValue.setText(mItems.get(position).value);
            holder.itemView.setClickable(true);
            // A new listener is made on each bind and captures that bind's position, which is used
            // to look up the clicked bean. The click runs through the library's onNoDoubleClick
            // callback.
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
            // Throws if the list given to the factory is null.
            return mItems.size();
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }
    }

    public static class ItemBean {
        /**
         * ItemBeans名称
         */
        public String name;
        /**
         * ItemBenas值
         */
        public String value;
        /**
         * Only the three-argument constructor and convertItemBeans set this; the other
         * constructors leave it null.
         */
        public JSONObject selectItem;

        public ItemBean(){
            // The no-argument and one-argument forms fill missing fields with empty strings, so
            // name and value are non-null unless null is passed in.
            this("","");
        }
        public ItemBean(String name) {
            this(name, "");
        }

        public ItemBean(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public ItemBean(String name, String value,JSONObject select) {
            this.name = name;
            this.value = value;
            selectItem = select;
        }

        /**
         * JSONArray转ItemBeans
         * @param jsonArray JSONArray
         * @param name  要显示的key名称 必填
         * @param value 要显示的value名称 选填
         * @return
         */
        public static List<ItemBean> convertItemBeans(JSONArray jsonArray,String name,String value){
            List<ItemBean> itemBeans = new ArrayList<>();
            ItemBean bean ;
            JSONObject jsonObject;
            try {
                for (int i = 0;i<jsonArray.length();i++){
                    jsonObject = jsonArray.getJSONObject(i);
                    // Items whose name field is an empty string are skipped. A missing name key
                    // throws JSONException, which ends the loop and returns only the items read
                    // before it. For example, with 3 objects where the second lacks the key, 1
                    // item is returned.
                    if(jsonObject.getString(name).equals("")){
                        continue;
                    }
                    bean = new ItemBean();
                    bean.name = jsonObject.getString(name);
                    // The value key is optional. When it is null or empty, or the object lacks
                    // it, value stays "".
                    if(!StringUtils.isNullOrEmpty(value)){
                        // optString gives an empty string when the key is absent, so value is
                        // never null along this path.
                        bean.value = jsonObject.optString(value);
                    }
                    bean.selectItem = jsonObject;
                    itemBeans.add(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return itemBeans;
        }
    }

    public interface OnCancelClickListener {
        void OnCancelClick();
    }

    public interface OnAfterItemClickListener {
        /**
         * Gets the adapter position and bean of the tapped row, just before the dialog dismisses.
         */
        void OnAfterItemClick(int rowNum, ItemBean item);
    }

    /**
     * The type parameter is named ItemBean and hides the nested class within this interface.
     * initView binds it to the nested class.
     */
    protected interface OnItemClickListener<ItemBean> {
        void onItemClick(View view, int pos, ItemBean item);
    }
}
