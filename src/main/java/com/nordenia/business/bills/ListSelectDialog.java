/*
 * Shows a titled dialog with a height-limited list of KeyValueModel choices, sized to four fifths
 * of the screen width. One factory takes models directly, and the other wraps plain strings into
 * models that carry only a name. BaseDialog inflates the layout from intLayoutId and passes it to
 * initView, which binds the title and the list. Tapping a row dismisses the dialog and then
 * reports the position and the model to the optional listener.
 */
package com.nordenia.business.bills;

import com.telvolia.core.controls.MaxHeightListView;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.nordenia.business.bills.Model.KeyValueModel;
import com.nordenia.business.bills.adapter.ListSelectAdapter;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ListSelectDialog extends BaseDialog {
    private Context mContext;
    private String mTitle;
    private List<KeyValueModel> mSelectList;
    private MaxHeightListView list;

    private OnAfterSelectItemListener mOnAfterSelectItemListener;

    public interface  OnAfterSelectItemListener
    {
        public void OnAfterSelectItem(int i, KeyValueModel keyValueModel);
    }

    /**
     *
     * @param context 实例化dialog所用的上下文
     * @param titile 标题
     * @param list 需要显示的list
     */
    public static ListSelectDialog instance(Context context, String titile, List<KeyValueModel> list) {
        ListSelectDialog dialog = new ListSelectDialog();

        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Example: 1080 px width with density 3 gives 1080 * 4 / 5 = 864 px, and 864 / 3 = 288,
        // which is passed to width. Integer division happens before dividing by density.
        int mWidth = (outMetrics.widthPixels * 4 / 5);
        float view = outMetrics.density;
        dialog.width((int) (mWidth / view));
        dialog.height(ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.mSelectList = list;
        dialog.mContext = context;
        dialog.mTitle = titile;
        return dialog;
    }

    public static ListSelectDialog instanceWithStringList(Context context, String title, List<String> list) {
        ListSelectDialog dialog = new ListSelectDialog();
        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int mWidth = (outMetrics.widthPixels * 4 / 5);
        float view = outMetrics.density;
        dialog.width((int) (mWidth / view));
        dialog.height(ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.mSelectList = convettKeyValueByStringList(list);
        dialog.mContext = context;
        dialog.mTitle = title;
        return dialog;
    }

    /**
     * Keeps the input order and sets only the name of each model, so the other fields stay at
     * their defaults. An empty input list gives an empty result.
     */
    public static List<KeyValueModel> convettKeyValueByStringList(List<String> list){
        List<KeyValueModel> keyValueModelList = new ArrayList<KeyValueModel>();
        for (int i = 0; i < list.size(); i++ ){
           KeyValueModel keyValueModel = new KeyValueModel();
            keyValueModel.setName(list.get(i));
            keyValueModelList.add(keyValueModel);
        }
        return  keyValueModelList;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_list_select;
    }

    @Override
    public void initView(View view) {
        TextView txtTitle = (TextView) view.findViewById(R.id.list_select_txt_title);
        txtTitle.setText(mTitle);

        list = (MaxHeightListView) view.findViewById(R.id.list_select_list);
        ListSelectAdapter adapter = new ListSelectAdapter(mContext, mSelectList);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Dismisses before notifying, so the listener runs after the dialog has closed.
                dismiss();
                // The listener is optional; without one, a tap only closes the dialog.
                if (mOnAfterSelectItemListener != null)
                {
                    // The list position is used directly as an index into mSelectList, so the
                    // adapter rows must match the list order one to one.
                    mOnAfterSelectItemListener.OnAfterSelectItem(i, mSelectList.get(i));
                }
            }
        });
    }

    /**
     * The listener is read at tap time, so it can be set any time before the user picks a row.
     */
    public void setOnAfterSelectItemListener(OnAfterSelectItemListener onAfterSelectItemListener)
    {
        this.mOnAfterSelectItemListener  = onAfterSelectItemListener;
    }

}
