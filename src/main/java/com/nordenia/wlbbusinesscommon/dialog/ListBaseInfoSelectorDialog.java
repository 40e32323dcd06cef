/*
 * Shows a dialog with one selector row for each requested base-setting type, lets the user pick a
 * value in each row, and saves all the picks in one server call. initBaseTypeListDialog builds the
 * ItemBean list from values already stored in AppSetting, and initView then sizes the dialog and
 * binds that list. The adapter holds the same list object, so picks made in the rows are written
 * straight into the beans that the confirm handler reads. On confirm, each bean becomes a
 * name/value pair in a posted JSON array. The new values are stored locally only when actionId is
 * 0, and every response then shows a toast, notifies the listener and dismisses the dialog.
 */
package com.nordenia.wlbbusinesscommon.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.telvolia.core.controls.RootSelectorView;
import com.nordenia.wlbbusinesscommon.scanbill.Types;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.CustomButton;
import com.telvolia.core.view.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListBaseInfoSelectorDialog extends BaseDialog{

    private Context mContext;
    private RecyclerView recyclerView;
    private List<ItemBean> mItems;
    private TextView txtTitle;
    private CustomButton btnConfirm;
    private String mTitle;
    private ListBaseInfoSelectorDialogAdapter mAdapter;

    private OnAfterConfirmClickListener mOnAfterConfirmClickListener;

    /**
     * Use this factory rather than the constructor, because mContext, mTitle and mItems are set
     * only here. The context must be a FragmentActivity, since show() casts it to one.
     */
    public static ListBaseInfoSelectorDialog initBaseTypeListDialog(Context context, String title, List<String> selectType) {
        ListBaseInfoSelectorDialog chooseDialog = new ListBaseInfoSelectorDialog();
        chooseDialog.mTitle = title;
        chooseDialog.mContext = context;
        chooseDialog.mTitle = title;
        chooseDialog.margin(40);
        chooseDialog.mItems = convertItemBean(selectType);
        return chooseDialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_list_baseinfoselector_tel;
    }

    @Override
    public void initView(View view) {
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        float density = getContext().getResources().getDisplayMetrics().density;
        // Turns the pixel width into a dp figure. For example, 1080 px at density 3 gives 360, and
        // 340 is passed to width(). A wide screen of 1600 px at density 2 gives 800, which is
        // capped at 500.
        int dpWidth = (int) (width / density);
        if (dpWidth >= 600) dpWidth = 500;
        else dpWidth = dpWidth - 20;
        width(dpWidth);
        txtTitle = (TextView) view.findViewById(R.id.dialog_list_baseinfoselector_title);
        txtTitle.setText(mTitle);
        btnConfirm = (CustomButton) view.findViewById(R.id.dialog_list_baseinfoselector_confirm);
        recyclerView = (RecyclerView) view.findViewById(R.id.dialog_list_baseinfoselector_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the same list reference, not a copy, which is how row selections reach
        // the confirm handler below.
        mAdapter = new ListBaseInfoSelectorDialogAdapter(mItems);
        recyclerView.setAdapter(mAdapter);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                JSONArray array = new JSONArray();
                // Each bean is sent with its id-setting key as "name" and its current typeid as
                // "value". A JSONException drops only that bean from the request.
                for (int i = 0; i < mItems.size(); i++) {
                    try {
                        ItemBean bean = mItems.get(i);
                        JSONObject object = new JSONObject();
                        object.put("name", bean.mSettingName_Id);
                        object.put("value", bean.baseTypeid);
                        array.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                LiteHttp.with().erpServer().method(HttpsMethodName.SYSTEM_USERSETTING).requestParams("json", array.toString())
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int actionId, String message, String vchcode, JSONObject ex) throws JSONException {
                                // Only a zero actionId writes both the id and the full name back
                                // to AppSetting, so the next time the dialog opens it shows the
                                // saved choice. An empty message is replaced by a default success
                                // text.
                                if (actionId == 0) {
                                    for (int i = 0; i < mItems.size(); i++) {
                                            ItemBean bean = mItems.get(i);
                                            AppSetting.getAppSetting().put(bean.mSettingName_Id, bean.baseTypeid);
                                            AppSetting.getAppSetting().put(bean.mSettingName_FullName, bean.baseFullName);
                                    }
                                    if (message.equals("")) message = "设置成功";
                                }
                                // The toast shows the server message even when actionId is
                                // non-zero. The listener and dismiss run on every successful
                                // response, whatever its actionId.
                                ToastUtils.getInstance().show(mContext, message);
                                if (mOnAfterConfirmClickListener!=null) mOnAfterConfirmClickListener.OnAfterConfirmClick(v);
                                dismiss();
                            }
                        })
                        .failureListener(new LiteHttp.FailureListener() {
                            @Override
                            public void onFailure(Exception ex) {
                                // The failure path also notifies the listener and dismisses, so
                                // the listener receives the same View whether or not the save
                                // worked.
                                ToastUtils.getInstance().show(mContext, ex.getMessage());
                                if (mOnAfterConfirmClickListener!=null) mOnAfterConfirmClickListener.OnAfterConfirmClick(v);
                                dismiss();
                            }
                        })
                        .useDefaultDialog()
                        .post();
            }
        });
    }

    public ListBaseInfoSelectorDialog setOnAfterConfirmClickListener(OnAfterConfirmClickListener onAfterSelectClickListener) {
        this.mOnAfterConfirmClickListener = onAfterSelectClickListener;
        return this;
    }

    /*
      显示Dilog
    */
    public ListBaseInfoSelectorDialog show() {
        // Throws ClassCastException if the factory was given a context that is not a
        // FragmentActivity.
        show(((FragmentActivity) mContext).getSupportFragmentManager());
        return this;
    }

    /**
     * 获取设置集合
     */
    private static List<ItemBean>convertItemBean(List<String>editTypes) {
        List<ItemBean> list = new ArrayList<>();
             // Types with no user base setting are skipped without notice, so the list can be
             // shorter than the input or even empty. A null input list throws
             // NullPointerException.
             for (int i = 0; i < editTypes.size(); i++) {
                 String editType = editTypes.get(i);
                 if (Types.getType().getUserBaseSetting(editType) != null) {
                     ItemBean bean = new ItemBean(editType);
                     list.add(bean);
                 }
             }
        return list;
    }

    /**
     * Holds one row's state: its selector type, its label, the two AppSetting keys it reads and
     * writes, and the current id and full name, which row selections overwrite.
     */
    public static class ItemBean {

        private String mSelectType;
        private String lblTitle;
        private String mSettingName_Id, mSettingName_FullName;
        private String baseTypeid , baseFullName;

        public ItemBean(String selectType) {
            mSelectType = selectType;
            // The "wstype" label comes from AppSetting, while every other type takes its label
            // from the type registry.
            if(selectType.equals("wstype"))lblTitle= AppSetting.getAppSetting().getWslable();
            else lblTitle = Types.getType().getUserBaseSetting(selectType).getmLableTitle();
            mSettingName_Id = Types.getType().getUserBaseSetting(selectType).getmSettingName_Id();
            mSettingName_FullName = Types.getType().getUserBaseSetting(selectType).getmSettingName_FullName();
            // AppSetting.get must return non-null here, or equals throws. A stored "0" is turned
            // into an empty string so the selector starts blank.
            baseTypeid = AppSetting.getAppSetting().get(mSettingName_Id);
            if (baseTypeid.equals("0")) baseTypeid = "";
            baseFullName = AppSetting.getAppSetting().get(mSettingName_FullName);
            if (baseFullName.equals("0")) baseFullName = "";
        }

    }

    /**
     * Binds ItemBeans to BaseInfoSelectorView rows and writes user selections back into the beans.
     * It shares its list with the dialog's mItems.
     */
    protected class ListBaseInfoSelectorDialogAdapter extends RecyclerView.Adapter<ListBaseInfoSelectorDialogItemHolder> {
        private List<ItemBean> mItems;

        public ListBaseInfoSelectorDialogAdapter(List<ItemBean> items) {
            mItems = items;
        }

        @Override
        public ListBaseInfoSelectorDialogItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_list_baseinfoselector_item, parent, false);
            ListBaseInfoSelectorDialogItemHolder holder = new ListBaseInfoSelectorDialogItemHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final ListBaseInfoSelectorDialogItemHolder holder, final int position) {
            // Each bind copies the bean's current type, label, name and id into the view, so a
            // recycled row shows the values of the bean it is now bound to.
            holder.baseView.setSelectType(mItems.get(position).mSelectType);
            holder.baseView.setLabel(mItems.get(position).lblTitle);
            holder.baseView.setName(mItems.get(position).baseFullName);
            holder.baseView.setValue(mItems.get(position).baseTypeid);
            holder.baseView.setIsLongPressCancel(false);
            // Only onAfterSelectClick does anything. It stores the chosen typeid and name in the
            // bean at the captured position, ready for the confirm handler to send.
            holder.baseView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener(){
                @Override
                public void onSelectClick(View v) {

                }
                @Override
                public void onAfterSelectClick(View v,String name,String typeid,Object extras) {
                    mItems.get(position).baseTypeid = typeid;
                    mItems.get(position).baseFullName = name;
                }
                @Override
                public void onAfterLongClick(View v) {

                }
            });
        }

        @Override
        public int getItemCount() {
            // An empty list gives zero rows, and confirm then posts an empty JSON array.
            return mItems.size();
        }
    }

    /**
     * Sets the row background and turns off the required-input mark and divider once, when the
     * holder is created, not on each bind.
     */
    private class ListBaseInfoSelectorDialogItemHolder extends RecyclerView.ViewHolder {

        protected BaseInfoSelectorView baseView;

        public ListBaseInfoSelectorDialogItemHolder(View view) {
            super(view);
            baseView = (BaseInfoSelectorView) view.findViewById(R.id.dialog_list_item_baseview);
            baseView.setBackgroundColor(getResources().getColor(R.color.color_F0EFF4));
            baseView.setIsMustInput(false);
            baseView.setDivideVisible(false);
        }

    }

    /**
     * Called after the server call ends, on success and on failure alike, just before the dialog
     * dismisses.
     */
    public interface OnAfterConfirmClickListener {
        void OnAfterConfirmClick(View v);
    }

    //设置弹窗外是否可点击消失
    @Override
    public ListBaseInfoSelectorDialog outCancel(boolean outCancel) {
        // Overridden only to narrow the return type, so calls can be chained on this dialog class.
        super.outCancel(outCancel);
        return this;
    }

    //监听取消事件
    @Override
    public ListBaseInfoSelectorDialog onCancleListner(DialogInterface.OnCancelListener cancelListner) {
        // Narrows the return type in the same way, so the cancel listener can be set in a chain.
        super.onCancleListner(cancelListner);
        return this;
    }
}
