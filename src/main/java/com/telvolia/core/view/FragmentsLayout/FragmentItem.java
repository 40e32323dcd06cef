/*
 * A LinearLayout node placed in a grid by a row and column read from XML attributes, with four
 * Anchor connection points at the midpoints of its left, top, right and bottom edges. After each
 * layout pass, onLayout calls setAnchors, so the anchors hold positions in the parent's coordinate
 * space. setVisibility copies the visibility onto all four anchors. Each instance also gets an
 * opaque random lineColor at construction and a fromNodes list, which this class creates empty and
 * does not fill itself.
 */
package com.telvolia.core.view.FragmentsLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FragmentItem extends LinearLayout {
    public Anchor L; //左连接点
    public Anchor T; //上连接点
    public Anchor R; //右连接点
    public Anchor B; //底连接点
    public int row,col; //行标，列标
    public List<FragmentItem> fromNodes; //该节点的目标连接节点集合
    public int lineColor; //线的颜色

    public FragmentItem(Context context) {
        this(context,null);
    }

    public FragmentItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FragmentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        fromNodes = new ArrayList<>(0);
        L = new Anchor();
        T = new Anchor();
        R = new Anchor();
        B = new Anchor();
        //字段R会遮蔽资源类R，因此资源类使用全限定名
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.telvolia.core.R.styleable.FragmentItem,defStyleAttr,0);
        // Only attributes actually present in the XML are visited by this loop, so row and col
        // stay 0 when the XML omits them.
        int count = typedArray.getIndexCount();
        for(int i = 0; i<count;i++){
            int index = typedArray.getIndex(i);
            if (index == com.telvolia.core.R.styleable.FragmentItem_row){
                row = typedArray.getInt(index,0);
            } else if(index == com.telvolia.core.R.styleable.FragmentItem_col){
                col = typedArray.getInt(index,0);
            }
        }
        // The TypedArray goes back to the pool here, after the loop's last read.
        typedArray.recycle();

        //给每个节点赋一个随机颜色
        lineColor = randomColor();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The parent layout runs first so getLeft, getWidth and the rest hold the bounds just
        // assigned, and setAnchors then turns them into anchor positions.
        setAnchors();
    }

    /**
     * 设置该节点相应的连接点的位置相关属性
     */
    public void setAnchors(){
        //以左上为坐标系原点，连接点的X坐标
        L.x = getLeft();
        // Example: left 100, top 50, width 200, height 80 gives L(100,90), T(200,50), R(300,90),
        // B(200,130); an odd width such as 201 halves to 100 by integer division.
        T.x = getLeft()+getWidth()/2;
        R.x = getLeft()+getWidth();
        B.x = getLeft()+getWidth()/2;

        //以左上为坐标系原点，连接点的Y坐标
        L.y = getTop()+getHeight()/2;
        T.y = getTop();
        R.y = getTop()+getHeight()/2;
        B.y = getTop()+getHeight();
    }

    /**
     ** 重写setVisibility方法，控制连接点的可见属性
     * @param visibility 可见属性
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only VISIBLE counts as visible; INVISIBLE and GONE both clear the flag on all four
        // anchors.
        boolean flag = visibility == VISIBLE;
        L.visible = flag;
        T.visible = flag;
        R.visible = flag;
        B.visible = flag;
    }

    /**
     * 判断该节点的坐标是否与给定坐标相同
     * @param row 给定行标
     * @param col 给定列标
     * @return 相同返回true，不同返回false
     */
    public boolean isIn(int row, int col){
        // Both indices must match, e.g. a node at row 2, col 3 answers true for isIn(2,3) and
        // false for isIn(3,2).
        return this.row==row && this.col==col;
    }

    /**
     * 随机颜色
     * @return 返回随机颜色
     */
    private int randomColor(){
        // The no-argument form fixes alpha at 255, so the color is fully opaque.
        return randomColor(255);
    }

    /**
     * 随机颜色
     * @param alpha  透明度
     * @return 返回随机颜色
     */
    private int randomColor(int alpha){
        // A new Random is made per call, and nextInt(255) yields 0 to 254, so each color channel
        // stays below 255.
        Random random = new Random();
        return Color.argb(alpha, random.nextInt(255), random.nextInt(255), random.nextInt(255));
    }
}
