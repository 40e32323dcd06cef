/*
 * Builds the text of a fixed-width printed receipt in one StringBuffer, measuring width in display
 * cells: a char above U+00FF counts two cells and any other char counts one. Most public methods
 * append a piece to the buffer, such as a separator row, a centered or wrapped line, a left/right
 * pair, or a table whose columns are fractions of ticketWidth; insertTitleMiddle prepends instead.
 * Table rows go through stitingLine, which either lays all columns on one line with jointString or
 * prints the name alone and indents the other columns via jointdetailString. Callers add pieces in
 * print order, then read the receipt with getResult.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.tool;

import android.text.TextUtils;

import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.SharePreferenceUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 构造小票格式
 */
public class TicketFormater {

    /**
     * Width in display cells, not chars: 32 fits 32 ASCII chars or 16 CJK chars per line, and it
     * bounds wrapping, centering, separators and column sizes.
     */
    private int ticketWidth = 32;//小票宽度
    /**
     * A separator row repeats its sign ticketWidth divided by the sign's GB2312 byte length times,
     * which gives 32 dashes at width 32.
     */
    private String signWeight = "-";//分割符（直线）
    private String signWeightDoubleLine = "=";//分割符（双线）
    /**
     * Every append, insert and separator method writes here and getResult reads it; nothing in the
     * class clears it, so one instance builds one receipt.
     */
    private StringBuffer sb = new StringBuffer();
    /**
     * Rebuilt by arrangeArgPosition whenever it handles column 0, holding that cell's text plus
     * its padding.
     */
    private StringBuilder nameString;
    private String blankString = " ";
    //四列比例 0.4 ︰ 0.2 ︰ 0.2 ︰ 0.2
    protected double[] fourColumns;
    //三列比例 0.5 ︰ 0.3 ︰ 0.2
    protected double[] threeColumns;
    //二列比例 0.5 ︰ 0.5
    protected double[] twoColumns;

    public TicketFormater() {
        this(32);
    }

    public TicketFormater(int ticketwidth) {
        this.ticketWidth = ticketwidth;
        // Column widths are (int)(ticketWidth*ratio), truncated: at width 32 four columns give 12,
        // 6, 6, 6 (30 cells), three give 16, 9, 6 (31) and two give 16, 16.
        fourColumns = new double[]{0.4, 0.2, 0.2, 0.2};
        threeColumns = new double[]{0.5, 0.3, 0.2};
        twoColumns = new double[]{0.5, 0.5};
    }

    /**
     * 换行
     */
    public void returnToNextLine() {
        sb.append("\n");
    }

    /**
     * 在开头插入居中的标题
     */
    public void insertTitleMiddle(String strTitle) {
        // 字符串中换行
        String[] lines = strTitle.split("\n");
        // Char offset into sb where the next title line goes; starting at 0 puts the whole block
        // ahead of earlier content.
        int pos = 0;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            // 切割字符串
            String cutString = cutStringInMiddleWithLetterCount(line, ticketWidth);
            // The lines go above everything already appended, in their original order.
            sb.insert(pos, cutString + "\n");
            // Step past the inserted text and its newline so the next piece lands below it; pos
            // counts chars, not display cells.
            pos += cutString.length() + 1;
        }
    }

    /**
     * 切割显示文字
     *
     * @param longString
     */
    private String cutStringWithLetterCount(String longString, int fixWidth) {
        // Each pass takes the prefix that cutStringPosition allows, adds a newline and retries the
        // rest, so 40 ASCII chars at width 32 become 31 chars, a newline, then 9 chars; breaks are
        // measured against ticketWidth.
        StringBuilder result = new StringBuilder();
        //文字多于1行
        int lettercount = lettercount(longString);//字母+1，汉字+2
        while (lettercount > ticketWidth) {
            //文字截断的位置
            int cutPosition = cutStringPosition(longString);
            result.append(longString.substring(0, cutPosition));//截断
            //不是最后一行
            if (lettercount > ticketWidth) {
                result.append("\n");//换行符
            }
            longString = longString.substring(cutPosition);
            lettercount = lettercount(longString);
        }
        //不够一行，直接插入
        lettercount = lettercount(longString);
        result.append(longString);
        return result.toString();
    }

    /**
     * 获取字符串的显示字数
     *
     * @param value
     * @return
     */
    private int lettercount(String value) {
        // The regex [^\x00-\xff] matches any char above U+00FF, which counts 2; all others count
        // 1, so "ab中" gives 4 and an empty string gives 0. Each UTF-16 unit is tested alone, so a
        // surrogate pair counts 4.
        int lettercount = 0;
        char[] temp = value.toCharArray();
        Pattern p;
        for (int j = 0; j < temp.length; j++) {
            // 判断是否为汉字
            char tempString = temp[j];
            // 是汉字的正则
            p = Pattern.compile("[^\\x00-\\xff]");
            Matcher m = p.matcher(tempString + "");
            // 匹配到是汉字
            if (m.matches()) {
                lettercount = lettercount + 2;
            } else {
                // 不是汉字
                lettercount = lettercount + 1;
            }
        }
        return lettercount;
    }

    /**
     * 文字截断的位置
     *
     * @param value
     * @return
     */
    private int cutStringPosition(String value) {
        // Counts leading chars until the running cell total reaches ticketWidth; the char that
        // reaches it is excluded, so a cut holds at most ticketWidth−1 cells. For 20 CJK chars at
        // width 32 the 16th char hits 32, giving 15 chars (30 cells).
        int i = 0;
        int position = 0;
        char[] temp = value.toCharArray();
        Pattern p;
        for (int j = 0; j < temp.length; j++) {
            char tempString = temp[j];
            //字母+1，汉字+2
            p = Pattern.compile("[^\\x00-\\xff]"); // 是汉字的正则
            Matcher m = p.matcher(tempString + "");
            if (m.matches()) {
                // 匹配到是汉字
                i = i + 2;
            } else {
                // 不是汉字
                i = i + 1;
            }
            if (i >= ticketWidth) {
                break;
            }
            position++;
        }
        return position;
    }

    /**
     * Null or empty input appends nothing, not even the separator. The first row's size (2, 3 or
     * 4) picks the ratio array, which serves as both detail and title widths; each row is then
     * built by stitingLine and ended with a newline.
     */
    public void addDetailBillWithDefineColumnNoBottomLine(ArrayList<ArrayList<String>> lists) {

        if (lists == null || lists.size() == 0) {
            return;
        }

        double[] columWidth = null;

        if (lists.get(0).size() == 4) {
            columWidth = fourColumns;
        } else if (lists.get(0).size() == 2) {
            columWidth = twoColumns;
        } else if (lists.get(0).size() == 3) {
            columWidth = threeColumns;
        }

        createLine();
        for (int i = 0; i < lists.size(); i++) {
            ArrayList<String> bill = lists.get(i);
            String result = stitingLine(bill, columWidth, columWidth);
            sb.append(result);
            returnToNextLine();
        }
    }

    /**
     * Adds a full dash row and newline after the table.
     */
    public void addDetailBillWithDefineColumn(ArrayList<ArrayList<String>> lists) {
        addDetailBillWithDefineColumnNoBottomLine(lists);
        sb.append(dumpString(signWeight, ticketWidth / getBytesLength(signWeight)));
        returnToNextLine();
    }

    /**
     * The header row gets no newline, so the createLine at the start of a following table call
     * ends it.
     */
    public void addDetailBillTitleWithDefineColumn(ArrayList<String> items) {

        double[] columWidth = null;

        if (items.size() == 4) {

            columWidth = fourColumns;

        } else if (items.size() == 2) {

            columWidth = twoColumns;

        } else if (items.size() == 3) {

            columWidth = threeColumns;
        }
        createLine();
        for (int i = 0; i < items.size(); i++) {
            arrangeArgPosition(i, items.get(i), columWidth[i]);
        }
    }

    /**
     * 新的整理列方法，可传入底部列属性
     *
     * @param billlst
     * @param billtitle
     * @param titleColumWidth
     * @param detailColumWidth
     */
    public void addBillDetailNew(ArrayList<ArrayList<String>> billlst, ArrayList<String> billtitle, double[] titleColumWidth, double[] detailColumWidth) {
        // The header uses titleColumWidth. Rows whose name fits the first title column also use
        // it; otherwise detailColumWidth lays out the indented line below the name. Each array
        // needs an entry for every column index the lists reach.
        createLine();
        for (int i = 0; i < billtitle.size(); i++) {
            arrangeArgPosition(i, billtitle.get(i), titleColumWidth[i]);
        }
        createLine();
        for (int i = 0; i < billlst.size(); i++) {
            ArrayList<String> bill = billlst.get(i);
            String result = stitingLine(bill, detailColumWidth, titleColumWidth);
            sb.append(result);
            returnToNextLine();
        }
        //底部分割线
        sb.append(dumpString(signWeight, ticketWidth / getBytesLength(signWeight)));
        returnToNextLine();
    }

    /**
     * 拼接页面对应表格栏目
     *
     * @param lines
     * @return
     */
    private String stitingNameLine(String lines) {
        // Each newline-separated piece is wrapped at ticketWidth and ended with a newline so the
        // detail line starts fresh; String.split drops trailing empty pieces.
        String[] temp = lines.split("\n");
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < temp.length; i++) {
            String ss = temp[i];
            result.append(cutStringWithLetterCount(ss, -1));
            result.append("\n");
        }
        return result.toString();
    }

    // 简单粗暴的拼接字符串方法,无校正
    private String jointAllString(ArrayList<String> lines, double[] columWidth) {

        // Same column layout and overflow carry as jointString, starting at column 0.
        int lineWidth;
        StringBuilder sb = new StringBuilder();
        int currentLength = -1;//上一栏多占用的宽度，-1 表示没有
        for (int i = 0; i < lines.size(); i++) {

            String temp = lines.get(i);

            if (TextUtils.isEmpty(temp) || temp.trim().equals("null")) {
                temp = "";
            }

            lineWidth = (int) (ticketWidth * columWidth[i]); // 小票的打印宽度乘以比例即栏目的打印宽度
            int dataCount = lettercount(temp); // 数据的字符串长度
            if (currentLength == -1) {

            } else {
                lineWidth = lineWidth - currentLength;

                if (lineWidth < dataCount) {
                    lineWidth = dataCount;
                }

                currentLength = -1;
            }

            sb.append(temp);
            int blankWidth = lineWidth - dataCount;
            if (blankWidth > 0) {
                sb.append(dumpString(blankString, blankWidth));
                currentLength = -1;
            } else if (blankWidth == 0) {
                if (i != lines.size() - 1) {
                    sb.append(dumpString(blankString, 1));
                }
                currentLength = 1; // 加了一个空格
            } else if (blankWidth < 0) {
                currentLength = blankWidth * -1 + 1; // 多的长度，加了一个空格的长度
                if (i != lines.size() - 1) {
                    sb.append(dumpString(blankString, 1));
                }
            }
        }
        return sb.toString();
    }

    // 明细行：首栏留空缩进，从第二栏开始拼接
    private String jointdetailString(ArrayList<String> lines, double[] columWidth) {

        StringBuilder sb = new StringBuilder();

        int nameWidth = (int) (ticketWidth * columWidth[0]); // 首栏的打印宽度

        SharePreferenceUtil util = new SharePreferenceUtil(WlbCoreApplication.getContext());
        int printMove;
        // A missing, empty, zero or negative print-move setting falls back to 1, giving an indent
        // the width of the whole first column (12 spaces for four columns at width 32); a setting
        // of 2 halves it to 6.
        if (TextUtils.isEmpty(util.getPrintMove()) || (printMove = DecimalUtils.stringToInt(util.getPrintMove())) <= 0) {
            printMove = 1;
        }

        sb.append(dumpString(blankString, nameWidth / printMove));
        // Starting at index 1 skips the name, while each column still takes its width from its own
        // absolute index in columWidth.
        sb.append(jointString(lines, columWidth, 1));
        return sb.toString();
    }

    // 整行插入
    private String jointString(ArrayList<String> lines, double[] columWidth, int index) {

        // Null, empty or "null" text prints as blank. currentLength carries a column's spill: an
        // exact fit adds one space and shrinks the next column by 1, and an overflow of k adds one
        // space and shrinks the next by k+1, never below its own text. At widths 12,6,6,6,
        // "12345678" in column 1 overflows by 2, so column 2 gets 6−3=3 cells, "1.5" fits exactly
        // and column 3 gets 5. The last column gets no separating space but is still padded when
        // short.
        int lineWidth;
        StringBuilder sb = new StringBuilder();
        int currentLength = -1;//上一栏多占用的宽度，-1 表示没有
        for (int i = index; i < lines.size(); i++) {

            String temp = lines.get(i);

            if (TextUtils.isEmpty(temp) || temp.trim().equals("null")) {
                temp = "";
            }

            lineWidth = (int) (ticketWidth * columWidth[i]); // 小票的打印宽度乘以比例即栏目的打印宽度

            int dataCount = lettercount(temp); // 数据的字符串长度
            if (currentLength == -1) {

            } else {

                lineWidth = lineWidth - currentLength;

                if (lineWidth < dataCount) {
                    lineWidth = dataCount;
                }
                currentLength = -1;
            }

            sb.append(temp);
            int blankWidth = lineWidth - dataCount;
            if (blankWidth > 0) {
                sb.append(dumpString(blankString, blankWidth));
                currentLength = -1;
            } else if (blankWidth == 0) {
                if (i != lines.size() - 1) {
                    sb.append(dumpString(blankString, 1));
                }
                currentLength = 1; // 加了一个空格
            } else if (blankWidth < 0) {
                currentLength = blankWidth * -1 + 1; // 多的长度，加了一个空格的长度
                if (i != lines.size() - 1) {
                    sb.append(dumpString(blankString, 1));
                }
            }
        }
        return sb.toString();
    }

    /**
     * 整行插入,名称超出首栏宽度时名称单独换行
     *
     * @param lines
     * @param columWidth
     * @return
     */
    private String stitingLine(ArrayList<String> lines, double[] columWidth, double[] titleColumWidth) {

        StringBuilder sb = new StringBuilder();

        String name = lines.get(0);
        // The comparison is strict: at width 32 with four columns a name under 12 cells stays on
        // one line, while one of 12 or more is printed alone and the other columns follow on an
        // indented line, itself wrapped at ticketWidth.
        if (lettercount(name) < (int) (ticketWidth * titleColumWidth[0])) {
            //正常(不需要换行)
            String result = jointString(lines, titleColumWidth, 0);
            sb.append(result);
        } else {
            //特殊处理(需要换行)
            sb.append(stitingNameLine(name));
            String data = jointdetailString(lines, columWidth);
            sb.append(cutStringWithLetterCount(data, -1));
        }
        return sb.toString();
    }

    /**
     * 调整字符位置
     *
     * @param index
     * @param argStr
     * @param percent
     */
    private void arrangeArgPosition(int index, String argStr, double percent) {
        // A zero width drops the cell's text entirely. Padding subtracts the GB2312 byte length,
        // which is 1 per ASCII char and 2 per Chinese char and so matches lettercount for those;
        // text wider than its column gets no padding.
        int realColumnWidth = (int) (ticketWidth * percent);
        if (realColumnWidth == 0) {
            return;
        }
        int realColumnSpace = realColumnWidth - getBytesLength(argStr);
        String blank = dumpString(blankString, realColumnSpace);
        if (index == 0) {
            nameString = new StringBuilder();
            nameString.append(argStr);
            nameString.append(blank);
        }
        sb.append(argStr);
        sb.append(blank);
    }

    /**
     * A zero or negative size yields an empty string, so a negative space count appends nothing.
     */
    private String dumpString(String addString, int size) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(addString);
        }
        return sb.toString();
    }

    /**
     * 居中，没有下划线
     *
     * @param strTitle
     */
    public void addMiddle(String strTitle) {
        // 字符换行
        String[] lines = strTitle.split("\n");
        // Each piece is appended below earlier content with its own newline.
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            // 切割字符串
            String cutstring = cutStringInMiddleWithLetterCount(line, ticketWidth);
            sb.append(cutstring);
            sb.append("\n");
        }
    }

    /**
     * 获取文字截断的位置
     *
     * @param strTitle
     * @param width
     * @return
     */
    private int cutStringPosition(String strTitle, int width) {
        // Same cut rule as the one-argument version, but measured against width.
        int i = 0;
        int position = 0;
        char[] temp = strTitle.toCharArray();
        Pattern p;
        for (int j = 0; j < temp.length; j++) {
            char tempString = temp[j];
            //字母+1，汉字+2
            p = Pattern.compile("[^\\x00-\\xff]"); // 判断是不是汉字的正则
            Matcher m = p.matcher(tempString + "");
            if (m.matches()) {
                i = i + 2;
            } else {
                i = i + 1;
            }

            if (i >= width) {
                break;
            }
            position++;
        }
        return position;
    }

    /**
     * 居中拼接字符，返回strTitle居中的结果 如果strTitle长度超过打印宽度，则进行截断
     *
     * @param strTitle 表示要居中的字符串
     * @param width    表示打印的宽度
     * @return
     */
    public String cutStringInMiddleWithLetterCount(String strTitle, int width) {
        // Pieces cut off a long title stay uncentered; only the last piece gets (ticketWidth −
        // cells)/2 spaces on each side. "Total" (5 cells) at width 32 gets 13 spaces each side, a
        // 31-cell line, because integer division drops the odd cell. Wrapping is measured against
        // ticketWidth.
        StringBuilder result = new StringBuilder();
        int lettercount = lettercount(strTitle);// 按字母+1，汉字+2 计算
        while (lettercount > ticketWidth) {
            // 文字截断的位置
            int cuttitle = cutStringPosition(strTitle, ticketWidth);
            result.append(strTitle.substring(0, cuttitle));// 截断
            if (lettercount > ticketWidth) {
                result.append("\n");// 换行符
            }
            strTitle = strTitle.substring(cuttitle);
            lettercount = lettercount(strTitle);
        }
        lettercount = lettercount(strTitle);// 最后一行居中
        String space = dumpString(blankString, (ticketWidth - lettercount) / 2);
        result.append(space);
        result.append(strTitle);// 不够一行，直接插入
        result.append(space);
        return result.toString();
    }

    /**
     * 分割单据的横线
     */
    public void createLine() {
        // The leading newline ends any open line, for example after addSideString, so the rule
        // starts at the left edge; after a line already ended it leaves an empty line.
        returnToNextLine();
        sb.append(dumpString(signWeight, ticketWidth
                / getBytesLength(signWeight)));
        returnToNextLine();
    }

    /**
     * 双线划分单据
     */
    public void createDoubleLine() {
        returnToNextLine();
        sb.append(dumpString(signWeightDoubleLine, ticketWidth
                / getBytesLength(signWeightDoubleLine)));
        returnToNextLine();
    }

    /**
     * 双线划分单据-不换行即画一条横线
     */
    public void createDoubleLineWithoutTopReturn() {
        // No leading newline, so this belongs after a completed line.
        sb.append(dumpString(signWeightDoubleLine, ticketWidth
                / getBytesLength(signWeightDoubleLine)));
        returnToNextLine();
    }

    /**
     * 双线-不换行即画一条横线-无底部换行
     */
    public void createDoubleLineWithoutTopAndBottomReturn() {
        // Adds no newlines at all; the caller ends the line.
        sb.append(dumpString(signWeightDoubleLine, ticketWidth
                / getBytesLength(signWeightDoubleLine)));
    }

    /**
     * 单线划分单据-不换行即画一条横线
     */
    public void createLineWithoutTopReturn() {
        // Single-line rule with no leading newline, ended by a newline.
        sb.append(dumpString(signWeight, ticketWidth
                / getBytesLength(signWeight)));
        returnToNextLine();
    }

    /**
     * 右对齐
     *
     * @param leftString
     * @param rightString
     */
    public void addSideString(String leftString, String rightString) {
        int sumlettercount;
        int leftletetercount;
        int rightletertercount;
        // 把左边的去除右边的剩下的空格数
        leftletetercount = lettercount(leftString);
        rightletertercount = lettercount(rightString);
        // Spaces equal ticketWidth minus both texts' cells minus 1: "Total" and "12.50" at width
        // 32 get 21 spaces, a 31-cell line. When the texts leave less room no spaces are added and
        // they touch; no newline is appended.
        sumlettercount = ticketWidth - leftletetercount - rightletertercount;
        // 算出的空格数
        sumlettercount = sumlettercount - 1;
        String space = dumpString(" ", sumlettercount);
        sb.append(leftString);
        sb.append(space);
        sb.append(rightString);
    }

    /**
     * 右对齐带标识符
     *
     * @param string
     * @param leftString
     * @param rightString
     */
    public void addSideStringWithPrefix(String string, String leftString,
                                        String rightString) {
        int sumlettercount;
        int leftletetercount;
        int rightletertercount;
        int stringletertercount;
        // 把左边的去除右边的剩下的空格数
        stringletertercount = lettercount(string);
        leftletetercount = lettercount(leftString);
        rightletertercount = lettercount(rightString);
        // The prefix's cells are subtracted too, and the prefix is printed ahead of leftString.
        sumlettercount = ticketWidth - leftletetercount
                - rightletertercount - stringletertercount;
        // 算出的空格数
        sumlettercount = sumlettercount - 1;
        String space = dumpString(" ", sumlettercount);
        sb.append(string);
        sb.append(leftString);
        sb.append(space);
        sb.append(rightString);
    }

    /**
     * 换行打印齐方式-拼接字符
     *
     * @param string
     */
    public void addLeftAlignString(String string) {
        // Wraps at ticketWidth and ends the line; addNormalNoReturn leaves it open.
        sb.append(cutStringWithLetterCount(string, -1));
        returnToNextLine();
    }

    /**
     * 不换行打印.左齐方式
     *
     * @param string
     */
    public void addNormalNoReturn(String string) {
        sb.append(cutStringWithLetterCount(string, -1));
    }

    /**
     * 添加
     *
     * @param formated
     */
    public void addFormated(String formated) {
        // Appended as is, with no wrapping or width counting.
        sb.append(formated);
    }

    /**
     * Byte count in GB2312; if that charset is unsupported the stack trace is printed and 0 is
     * returned.
     */
    private int getBytesLength(String msg) {
        int bytesLength = 0;
        try {
            bytesLength = msg.getBytes("GB2312").length;
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        return bytesLength;
    }

    /**
     * Reading leaves the buffer as it is, so later calls keep adding to the same receipt.
     */
    public String getResult() {
        return sb.toString();
    }
}
