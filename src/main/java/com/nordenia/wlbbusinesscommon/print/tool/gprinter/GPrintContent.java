/*
 * Builds one label print job as a byte vector that the caller sends to the printer. It first
 * appends setup commands for page size, gap, direction, origin, density and tear mode, then clears
 * the buffer. The bitmap is drawn at the origin after the clear and before the print command, so
 * it lands on the printed label. Print, beep and drawer commands follow, and the accumulated bytes
 * are returned.
 */
package com.nordenia.wlbbusinesscommon.print.tool.gprinter;

import android.content.Context;
import android.graphics.Bitmap;

import com.gprinter.command.LabelCommand;

import java.util.Vector;

public class GPrintContent
{
    /**
     * 获取标签打印指令
     */
    public static Vector<Byte> getLabel(Context context, int width, int height, int gap,int printNum,Bitmap bitmap)
    {
        // 打印标签
        LabelCommand tsc = new LabelCommand();
        tsc.addUserCommand("\r\n");
        tsc.addSize(width, height); // 设置标签尺寸，按照实际尺寸设置，单位:mm
        tsc.addGap(gap); // 设置标签间隙，按照实际尺寸设置，单位:mm
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addDensity(LabelCommand.DENSITY.DNESITY3); // 设置打印浓度
        tsc.addTear(LabelCommand.RESPONSE_MODE.ON);// 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

        //打印图片
        tsc.drawImage(0, 0, bitmap.getWidth(),bitmap);

        tsc.addPrint(1, printNum); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响

        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255); // 打开钱箱
        Vector<Byte> datas = tsc.getCommand(); // 获取指令数据
        return datas;
    }
}
