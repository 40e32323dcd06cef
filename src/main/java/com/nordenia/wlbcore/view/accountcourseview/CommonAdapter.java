/*
 * Binds a list of items of any type to rows showing a code and a name, reading every value by
 * reflection through getUsercode, getFullname, getParentcanclick and getSonnum. While binding, a
 * row whose parentcanclick is not "true" is tinted grey if its sonnum is not "0" and white if it
 * is. A click is passed on only for a clickable parent or a row without children; a long click is
 * always passed on. The list is held by reference, so callers edit getmList() in place and then
 * notify.
 */
package com.nordenia.wlbcore.view.accountcourseview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Description：自定义adapter
 */

public class CommonAdapter<E> extends RecyclerView.Adapter {

    private Context mContext;
    private List<E> mList;
    private OnItemClickListener listener;
    private boolean isClick = true;

    /**
     * Returns the live list. Nothing here watches it, so a caller that changes it must call
     * notifyDataSetChanged.
     */
    public List<E> getmList() {
        return mList;
    }

    /**
     * Swaps the backing list and redraws at once.
     */
    public void setmList(List<E> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public CommonAdapter(Context context, List<E> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_accountcourse, parent, false);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MViewHolder mholder = (MViewHolder) holder;
        E model = mList.get(position);
        Method getParentcanclick = null;
        try {
            getParentcanclick = model.getClass().getMethod("getParentcanclick");
            // equals against "true", so null or any other text counts as not clickable as a
            // parent.
            if (!"true".equals(getParentcanclick.invoke(model))) {
                Method getSonnum = model.getClass().getMethod("getSonnum");
                // String.valueOf turns a null sonnum into "null", which differs from "0", so such
                // rows get the grey background.
                if (!String.valueOf(getSonnum.invoke(model)).equals("0")) {
                    //有下级
                    mholder.rv_parent.setClickable(false);
                    mholder.rv_parent.setBackgroundColor(mContext.getResources().getColor(R.color.color_DCDCDC));
                } else {
                    mholder.rv_parent.setClickable(false);
                    mholder.rv_parent.setBackgroundColor(Color.WHITE);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Code and name come from the toString of each getter's result. A missing getter is
        // printed and stops the text setting at that point.
        try {
            mholder.tv_number.setText(model.getClass().getMethod("getUsercode").invoke(model).toString());
            mholder.tv_name.setText(model.getClass().getMethod("getFullname").invoke(model).toString());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Handlers are attached only when a listener was set before binding. The position passed
        // on is the one captured at bind time.
        if (listener != null) {
            mholder.rv_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Passes the click on when parentcanclick is "true", or when it is not and
                        // sonnum is "0". For example, "false" with sonnum "3" is swallowed. An
                        // item lacking either getter is still passed on, through the
                        // NoSuchMethodException branch.
                        if (!"true".equals(model.getClass().getMethod("getParentcanclick").invoke(model))) {
                            if (String.valueOf(model.getClass().getMethod("getSonnum").invoke(model)).equals("0")) {
                                listener.onClick(v, position);
                            }
                        } else {
                            listener.onClick(v, position);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        listener.onClick(v, position);
                        e.printStackTrace();
                    }
                }
            });
            mholder.rv_parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no ordinary click follows it.
                    listener.onLongClick(v, position);
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);

        void onLongClick(View v, int position);
    }

    /**
     * Looks up the row container and the code and name views once per holder, from
     * adapter_item_accountcourse.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rv_parent;
        public WLBTextViewDark tv_number;
        public WLBTextViewDark tv_name;

        public MViewHolder(View itemView) {
            super(itemView);
            rv_parent = itemView.findViewById(R.id.rv_parent);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
