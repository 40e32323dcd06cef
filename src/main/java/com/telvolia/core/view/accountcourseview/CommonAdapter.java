/*
 * Binds a list of items of any type to rows showing a code and a name, reading getUsercode,
 * getFullname, getParentcanclick and getSonnum by reflection. Rows whose parentcanclick is not
 * "true" are shaded by whether sonnum is "0", and their taps reach the listener only for "0". Rows
 * with parentcanclick "true" forward every tap. Click handlers are attached at bind time, and only
 * when a listener was set before that row was bound. The list is held by reference, so callers
 * change its contents and then call notifyDataSetChanged, as AccountCourseView does.
 */
package com.telvolia.core.view.accountcourseview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.core.R;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Declared with the raw adapter type, so onBindViewHolder casts the holder back to MViewHolder.
 */
public class CommonAdapter<E> extends RecyclerView.Adapter {
    private Context mContext;
    private List<E> mList;
    private OnItemClickListener listener;
    private boolean isClick = true;

    public CommonAdapter(Context context, List<E> mList) {
        mContext = context;
        this.mList = mList;
    }

    public List<E> getmList() {
        return mList;
    }

    public void setmList(List<E> mList) {
        // Swaps the list reference and redraws every row.
        this.mList = mList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p1, int p2) {
        // attachToRoot is false because RecyclerView adds the row itself; p1 still supplies the
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.baseinfo_accountcourse_item, p1, false);
        MViewHolder pViewHolder = new MViewHolder(view);
        return pViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p1, int p2) {
        MViewHolder viewHolder = (MViewHolder) p1;
        E model = mList.get(p2);
        try {
            // Only the exact string "true" skips this styling; null or any other value goes on to
            // the sonnum check.
            if (!"true".equals(model.getClass().getMethod("getParentcanclick").invoke(model))) {
                // String.valueOf turns a null result into "null", which is not "0", so such a row
                // is treated as having children.
                String sonnum = String.valueOf(model.getClass().getMethod("getSonnum").invoke(model));
                // Rows with children get the grey background and leaf rows ("0") get white; both
                // are marked non-clickable here.
                if (!sonnum.equals("0")) {
                    viewHolder.rv_parent.setClickable(false);
                    viewHolder.rv_parent.setBackgroundColor(mContext.getResources().getColor(R.color.color_DCDCDC));
                } else { //是末级账套
                    viewHolder.rv_parent.setClickable(false);
                    viewHolder.rv_parent.setBackgroundColor(Color.WHITE);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            viewHolder.tv_number.setText(model.getClass().getMethod("getUsercode").invoke(model).toString());
            viewHolder.tv_name.setText(model.getClass().getMethod("getFullname").invoke(model).toString());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Handlers are attached only when a listener exists at bind time. setOnClickListener also
        // makes the row clickable again, so the tap filtering happens inside the handler rather
        // than through setClickable above.
        if (listener != null) {
            viewHolder.rv_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        //parentcanclick 是false 才进行数量的判断，
                        //parentcanclick 是true，就是说大类，无论下级有多少层，都支持被点击
                        if (!"true".equals(model.getClass().getMethod("getParentcanclick").invoke(model))) {
                            String sonnum = String.valueOf(model.getClass().getMethod("getSonnum").invoke(model));
                            // Example: sonnum "3" ignores the tap, while sonnum "0" reports it
                            // with p2, the position the row was bound at.
                            if (sonnum.equals("0")) { //是末级账套
                                listener.onClick(view, p2);
                            }
                        } else {
                            listener.onClick(view, p2);
                        }
                    } catch (IllegalAccessException e) {
                        // Access or invocation failures drop the tap; only a missing method still
                        // delivers it.
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        //模型没有相应方法时直接响应点击
                        listener.onClick(view, p2);
                        e.printStackTrace();
                    }
                }
            });
            viewHolder.rv_parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Long presses are forwarded for every row, and returning true consumes the
                    // event so no click follows.
                    listener.onLongClick(view, p2);
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row container that carries the background and both handlers.
         */
        public LinearLayout rv_parent;
        public TextView tv_number;
        public TextView tv_name;

        public MViewHolder(View view) {
            super(view);
            rv_parent = view.findViewById(R.id.rv_parent);
            tv_number = view.findViewById(R.id.tv_number);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
