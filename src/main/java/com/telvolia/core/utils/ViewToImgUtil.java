/*
 * Renders views into ARGB_8888 bitmaps: a single laid-out view, a whole RecyclerView including
 * off-screen rows, or several bitmaps stacked top to bottom. The RecyclerView path draws each row
 * into its own bitmap and sums their heights. It then copies the rows onto one white canvas.
 * Results from simpleViewToBitmap or recyclerViewToBitmap can be passed to bindBitmaps, for
 * example to join a header view and a list into one image.
 */
package com.telvolia.core.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 把界面画成图片（用于分享）
 */
public class ViewToImgUtil {

    /**
     * 把已显示的 view 画成图片，底色为 backgroundColor
     */
    public static Bitmap simpleViewToBitmap(View view, int backgroundColor) {
        // Each side is at least 1 because Bitmap.createBitmap rejects a zero size. A view that has
        // not been laid out yet gives a 1×1 bitmap of only the background color.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 把 RecyclerView 的全部行（包括未显示的）画成一张白底图片
     */
    public static Bitmap shotRecyclerView(RecyclerView view) {
        return recyclerViewToBitmap(view, false);
    }

    /**
     * 把 RecyclerView 的全部行（包括未显示的）自上而下画成一张白底图片；withFooter 为 true 时不画最后一行（加载更多的 footer）
     */
    public static Bitmap recyclerViewToBitmap(RecyclerView view, boolean withFooter) {
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter == null) {
            return null;
        }
        int width = view.getMeasuredWidth();
        List<Bitmap> rows = new ArrayList<>();
        int height = 0;
        // With withFooter the last adapter position is skipped. On an empty adapter the loop
        // doesn't run, and the result is a white bitmap 1 pixel tall.
        for (int i = 0; i < adapter.getItemCount() - (withFooter ? 1 : 0); i++) {
            // 屏幕上的行照原样画：列表的 header（BaseQuickAdapter 的 addHeaderView）只有一个 view，新建 holder 会把它从列表上取走
            RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                // Off-screen rows get a new holder bound in place, measured at exactly the list's
                // width with unbounded height, and laid out at the origin, so their size is valid
                // before drawing.
                holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
            }
            // Row bitmaps stay transparent where the row draws nothing, so the white fill of the
            // final bitmap shows through.
            Bitmap row = Bitmap.createBitmap(Math.max(holder.itemView.getMeasuredWidth(), 1),
                    Math.max(holder.itemView.getMeasuredHeight(), 1), Bitmap.Config.ARGB_8888);
            holder.itemView.draw(new Canvas(row));
            rows.add(row);
            height += row.getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Rows stack in adapter order: heights 100, 80 and 120 give a 300-pixel-tall bitmap with
        // tops at 0, 100 and 180.
        int top = 0;
        for (Bitmap row : rows) {
            canvas.drawBitmap(row, 0, top, null);
            top += row.getHeight();
            // A row bitmap is recycled once it has been copied. Until then, all rows and the
            // result are held in memory together.
            row.recycle();
        }
        return bitmap;
    }

    /**
     * 把几张图片自上而下拼成一张白底图片（宽为其中最宽者）
     */
    public static Bitmap bindBitmaps(Bitmap... bitmaps) {
        // Width starts at 1 and null entries are skipped, so an all-null call still yields a 1×1
        // white bitmap.
        int width = 1;
        int height = 0;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                width = Math.max(width, bitmap.getWidth());
                height += bitmap.getHeight();
            }
        }
        Bitmap result = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        // Images are left-aligned: 300×100 and 200×50 give 300×150, with the second at top 100 and
        // white to its right. The inputs are not recycled.
        int top = 0;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, top, null);
                top += bitmap.getHeight();
            }
        }
        return result;
    }
}
