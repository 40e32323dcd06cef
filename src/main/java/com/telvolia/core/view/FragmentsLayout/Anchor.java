/*
 * Holds one node connection point: its position, line style flags, color and linked anchors. The
 * fields are package-private, so only this package uses them.
 */
package com.telvolia.core.view.FragmentsLayout;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Anchor {
    List<Anchor> fromAnchors = new ArrayList<>(0); //该连接点的目标连接点集合
    boolean brokenLine = false; //是否是折线，默认是直线
    boolean visible = true; //是否可见，默认可见
    boolean reverse = false; //是否反向
    int x = 0; //锚点x坐标
    int y = 0; //锚点Y坐标
    int color = Color.BLACK; //线的颜色
}
