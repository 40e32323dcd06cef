/*
 * Builds a fixed-width plain-text receipt in one shared StringBuffer, measuring width in columns
 * where a character outside 0x00–0xff counts as two and any other as one. The add, create and
 * insert methods write into that buffer, insertTitleMiddle at its start and the rest at its end,
 * and getResult returns everything written so far; several of them also return the piece they
 * wrote, while getLine, getLineWithoutTopReturn and getPrintModeArrStr only return text and leave
 * the buffer alone. Item rows are laid out by column ratios chosen from the column count. A name
 * too wide for its column goes onto its own wrapped lines, with the other columns indented below
 * it. Call order is the print order.
 */
package com.nordenia.wlbbusinesscommon.print.tool;

import android.text.TextUtils;

import com.nordenia.wlbbusinesscommon.print.model.BillPrintModel;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 小票打印排版类
 *
 */
public class TicketFormater {
    /**
     * Default width in columns; each constructor overwrites it.
     */
    private int ticketWidth = 32;//宽度
    private String signWeight ="-";//符号单线
    private String signWeightDoubleLine ="=";//符号 双线

    //存放最终结果
    private StringBuffer sb =new StringBuffer();

    //符号 空格
    private String blankString =" ";
    private  StringBuilder nameString;

    /**
     * 无参构造
     */
    public TicketFormater(){this(32);};

    /**
     * 构造
     * @param ticketWidth 小票的宽度
     */
    public TicketFormater(int ticketWidth){
        // A width of 0 is replaced by 25; any other value is stored as given.
        if (ticketWidth==0){
            this.ticketWidth=25;
        }else {
            this.ticketWidth = ticketWidth;
        }

        // Ratios multiply ticketWidth and are truncated: at width 32 the four columns get 12, 6, 6
        // and 6 columns, 30 in all.
        fourColumns=new double[]{0.4,0.2,0.2,0.2}; //四列 -- 品名，单位，数量，单价
        threeColumns=new double[]{0.5,0.3,0.2}; //3列 品名,单位,数量
        twoColumns=new double[]{0.5,0.5}; //2列 -- 品名,数量
        oneColumns=new double[]{1}; //1列 品名
    }

    /**
     * Declared after the constructor but always assigned in it, since the no-argument constructor
     * delegates to the one-argument one.
     */
    protected double[] fourColumns;
    protected double[] threeColumns;
    protected double[] twoColumns;
    protected double[] oneColumns;

    /**
     * 换行
     * 给小票增加回车换行
     */
    public void returnToNextLine(){
        sb.append("\n");
    }

    /**
     * 回到开头 把所有的行 居中对齐
     * @param
     */
    public void insertTitleMiddle(String content){

        // String.split drops trailing empty parts, so "A\n" centers only "A".
        String[] strings=content.split("\n");
        int pos=0;
        for (int i=0;i<strings.length;i++){
            content=strings[i];
            content=cutStringInMiddleWithLetterCount(content,ticketWidth);
            // The lines go to the top of the result, above everything built so far, in their
            // original order: "A\nB" gives A's line, then B's.
            sb.insert(pos,content+"\n");
            // Insert positions are char offsets in the buffer, not display columns, so the length
            // of the padded text is what advances pos.
            pos+=content.length()+1;

        }
    }


    /**
     * 根据小票的width 拆分字符串
     * 带换行 （换行后的数据进行拆分）
     * @param content
     * @param length
     * @return
     */
    public String cutStringWithLetterCount(String content,int length){

        // Each newline-separated segment is wrapped on its own and the pieces are rejoined with
        // "\n"; a trailing newline in the input is lost by split.
        if(content!=null&&content.contains("\n")){//包含\n为\n前面的内容按字符串宽度拆分
            StringBuilder resultStr=new StringBuilder();
            String[] strings=content.split("\n");
            for (int i=0;i<strings.length;i++){
                content=strings[i];
                content=cutStringWithLetterCount(content,length);
                resultStr.append(content);
                if(i<strings.length-1){
                    resultStr.append("\n");
                }
            }
            return  resultStr.toString();
        }
        StringBuilder resultStr=new StringBuilder();

        // The wrapping below always uses ticketWidth; the length argument only travels into the
        // recursive calls above.
        int letterInt= lettercount(content);
        while (letterInt>ticketWidth){
            // Example at width 32: a 40-letter ASCII string splits at index 31, giving a 31-letter
            // line, then the 9 letters left are appended with no newline.
            int i=cutStringPosition(content);
            String firstStr =content.substring(0,i);
            //当所拆字符串大于宽度
            resultStr.append(firstStr);
            if(letterInt>ticketWidth){
                resultStr.append("\n");
            }
            content=content.substring(i);
            letterInt= lettercount(content);
        }
        letterInt= lettercount(content);
        resultStr.append(content);
        return  resultStr.toString();
    }

    /**
     * 计算字符串长度
     *
     * @param str
     * @return 值代表把所有中文按2个字符算的情况下当前字符串占的总字符长度
     */
    private int lettercount(String str) {
        // Example: "ab中" counts 1 + 1 + 2 = 4 columns.
        char[] chars=str.toCharArray();
        int i=0;
        for (int j = 0; j <chars.length ; j++) {
            char c = chars[j];
            String tempString =c+"";
            Pattern p= Pattern.compile("[^\\x00-\\xff]");
            Matcher m=p.matcher(tempString);
            if(m.matches()){
                i=i+2;
            }else {
                i=i+1;
            }
        }
        return  i;
    }

    /**
     * 将每一次字符串的拆分位置下标返回，方便使用字符串，进行拆分
     * @param str eg 商品1,商品2,.....商品n
     * @return i 表示当前字符串拆分的长度，return i 表示 str.substring(i) 这个位置
     */
    private int cutStringPosition(String str){
        // Returns the index at which the running width first reaches ticketWidth; that character
        // starts the next piece. If a two-column character takes the count from 31 to 33 at width
        // 32, it is left out, so the piece fills 31 columns. A string that never reaches the width
        // returns its full length.
        char[] chars=str.toCharArray();
        int j=0;//字符位置标记
        int i=0;//最终字符串Count值
        for (; j <chars.length ; j++) {
            char c = chars[j];
            String tempString =c+"";
            Pattern p= Pattern.compile("[^\\x00-\\xff]");
            Matcher m=p.matcher(tempString);
            if(m.matches()){
                i=i+2;
            }else {
                i=i+1;
            }
            if (i>=ticketWidth){//当出现总字符长度大于小票打印宽度时，直接退出
                break;
            }
        }
        return  j;
    }

    /**
     * 根据小票的width 拆分字符串
     * 带换行 （换行后的数据进行拆分）
     * @param printMods
     * @return
     */
    public String getPrintModeArrStr(BillPrintModel printMods) {
        // A null model or an empty row returns "". Counts of 2, 3 and 4 pick their ratio arrays,
        // and any other count falls back to the single full-width column.
        if(printMods==null||printMods.getRowInfo().size()==0){
            return "";
        }
        double[]double_Arr=oneColumns;
        if(printMods.getRowInfo().size()==4){
            double_Arr=fourColumns;
        }else if(printMods.getRowInfo().size()==2){
            double_Arr=twoColumns;
        }else if(printMods.getRowInfo().size()==3){
            double_Arr=threeColumns;
        }
        String str="\n"+stitingLine(printMods.getRowInfo(),double_Arr,double_Arr);
        str +="\n";
        return  str;
    }

    /**
     * 仅仅展示商品详情，新数据结构专用
     * @param listInfo
     */
    public void addDetailBillWithDefineColumnNoBottomLineNew(ArrayList<BillPrintModel> listInfo) {
        // The column layout comes from the first row only, so every later row is laid out with the
        // ratios chosen for the first one.
        if(listInfo==null||listInfo.size()==0){
            return;
        }
        double[]double_Arr=oneColumns;
        if(listInfo.get(0).getRowInfo().size()==4){
            double_Arr=fourColumns;
        }else if(listInfo.get(0).getRowInfo().size()==2){
            double_Arr=twoColumns;
        }else if(listInfo.get(0).getRowInfo().size()==3){
            double_Arr=threeColumns;
        }
        // The separator line is written before the rows; the returned copy is not used.
        createLine();
        //商品详情
        for (int j=0;j<listInfo.size();j++){
            // An optional full name goes on its own line above its row.
            if (!StringUtils.isNullOrEmpty(listInfo.get(j).getFullName())){
                sb.append(listInfo.get(j).getFullName());
                returnToNextLine();
            }
            String str=stitingLine(listInfo.get(j).getRowInfo(),double_Arr,double_Arr);
            sb.append(str);
            returnToNextLine();
        }
    }

    /**
     * 仅仅展示商品详情 不展示下划线
     * @param listInfo
     */
    public void addDetailBillWithDefineColumnNoBottomLine(ArrayList<ArrayList<String>> listInfo) {
        if(listInfo==null||listInfo.size()==0){
            return;
        }
        double[]double_Arr=oneColumns;
        if(listInfo.get(0).size()==4){
            double_Arr=fourColumns;
        }else if(listInfo.get(0).size()==2){
            double_Arr=twoColumns;
        }else if(listInfo.get(0).size()==3){
            double_Arr=threeColumns;
        }
        createLine();
        //商品详情
        for (int j=0;j<listInfo.size();j++){
            String str=stitingLine(listInfo.get(j),double_Arr,double_Arr);
            sb.append(str);
            returnToNextLine();
        }
    }

    /**
     * 展示商品详情并加下划线
     * @param listInfo
     */
    public void addDetailBillWithDefineColumn(ArrayList<ArrayList<String>> listInfo) {

        // The dash line that follows has ticketWidth dashes, since "-" is one byte in GB2312.
        addDetailBillWithDefineColumnNoBottomLine(listInfo);
        //加下划线
        sb.append(dumpString(signWeight, ticketWidth / getBytesLength(signWeight)));
        returnToNextLine();
    }

    /**
     * 专门用于处理单据详情 标题格式化
     * 根据columns 和字符串进行格式化
     * @param listInfo
     */
    public String  addDetailBillTitleWithDefineColumn(ArrayList<String> listInfo){

        double[]double_Arr=oneColumns;
        if(listInfo.size()==4){
            double_Arr=fourColumns;
        }else if(listInfo.size()==2){
            double_Arr=twoColumns;
        }else if(listInfo.size()==3){
            double_Arr=threeColumns;
        }
        // arrangeArgPosition writes each column both to the shared buffer and to this local one,
        // so the title is added to the result as well as returned.
        StringBuffer stringBuffer=new StringBuffer();
        for (int i = 0; i < listInfo.size(); i++) {
            arrangeArgPosition(i, listInfo.get(i), double_Arr[i],stringBuffer);
        }

        return  stringBuffer.toString();
    }

    /**
     * 处理品名换行+空格+下换行处理
     * @param name
     * @return
     */
    private String stitingNameLine(String name){
        // Every piece, including the last, is followed by "\n", so the columns appended after the
        // name block always start on a new line.
        String[] strings =name.split("\n");
        StringBuilder stringBuffer = new StringBuilder();
        for (int i=0;i<strings.length;i++){
            String s1 = strings[i];
            String s2 =  cutStringWithLetterCount(s1,-1);
            stringBuffer.append(s2);
            stringBuffer.append("\n");//多次出现\n 可能出现品名长度大于空格占位数 品名就会顶满一行长度
        }
        return  stringBuffer.toString();
    }

    /**
     * 连接字符串 用空格填充
     * @param list
     * @param arr 列宽比例
     * @return
     */
    private String jointAllString(ArrayList<String> list,double[] arr){
        return jointString(list,arr,0);
    }

    private String jointDetailString(ArrayList<String> list,double[] arr){
        StringBuilder stringBuffer = new StringBuilder();
        // The indent equals the first column's width, divided by the positive integer stored in
        // the app parameter "user_printmove" when present: at width 32 with four columns that is
        // 12 spaces, or 6 when the parameter is "2".
        int count= (int) (ticketWidth*arr[0]);
        String printcount= AppConfig.getAppParams().getValue("user_printmove");
        int count1=1;
        if (!TextUtils.isEmpty(printcount)){
            int i = DecimalUtils.stringToInt(printcount);
            if (i>0)
                count1=i;
        }
        int count2=count/count1;
         stringBuffer.append(dumpString(blankString,count2));
        // Starting at index 1 leaves out the name column, which stitingNameLine has already
        // printed.
        stringBuffer.append(jointString(list,arr,1));
        return  stringBuffer.toString();
    }

    private String jointString(ArrayList<String> list,double[] arr,int index){

        StringBuilder stringBuilder = new StringBuilder();
        // sum is -1 when the previous column fit its width; otherwise it holds how many columns
        // the previous one took from this column, including the single separating space.
        int sum=-1;//作比较的值  之后 i指针的列宽设置
        for (int i=index;i<list.size();i++) {
            String str=list.get(i);
            // Null, empty or the literal text "null", even with surrounding spaces, prints as
            // blank.
            if (TextUtils.isEmpty(str)|| str.trim().equals("null")){
                str="";
            }
            int finalLen = (int) (ticketWidth*arr[i]);
            int strLen =  lettercount(str);

            if(sum!=-1){//sum！=-1 表示上一列超出或占满了自身列宽，需从本列宽中扣除
                int defualtLen= finalLen-sum;
                // Example at width 32 with two 16-column halves: an 18-column name gets one space
                // and sets sum to 3, so the next column shrinks to 13, though never below its own
                // text width, and the line still totals 32.
                finalLen = defualtLen<strLen?strLen:defualtLen;
                sum = -1;
            }
            stringBuilder.append(str);

            if (finalLen>strLen){
                int count=finalLen-strLen;
                String s1 = dumpString(blankString,count);
                stringBuilder.append(s1);
                sum=-1;
            }else if(finalLen==strLen){
                if(i!=list.size()-1){
                    String s1 = dumpString(blankString,1);
                    stringBuilder.append(s1);
                }
                sum = 1;
            }else if(finalLen<strLen){
                sum = strLen-finalLen+1;
                if(i!=list.size()-1){
                    String s1 = dumpString(blankString,1);
                    stringBuilder.append(s1);
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * 品名详情拼接
     * @param list
     * @param arr
     * @return
     */
    private String  stitingLine(ArrayList<String> list,double[] arr,double[] arr2){

        StringBuilder stringBuilder = new StringBuilder();
        String name=list.get(0);
        int length=(int)(ticketWidth*arr2[0]);
        // Only a name strictly narrower than its column stays on the row; one that exactly fills
        // it is moved onto its own lines too.
        if(lettercount(name)<length){

            String s2 = jointString(list,arr2,0);
            stringBuilder.append(s2);
        }else {

            String sj2 = stitingNameLine(name);
            stringBuilder.append(sj2);
            String s2 = jointDetailString(list,arr2);
            // The indented remaining columns are wrapped at ticketWidth like any other text.
            String s3 = cutStringWithLetterCount(s2, -1);
            stringBuilder.append(s3);
        }
        return  stringBuilder.toString();
    }


    /**
     *排列参数位置
     * position:
     * 当前参数的位置
     * argDescription:
     * 位置参数
     * columnPro:
     * 当前每一列所占比例
     */
    private String arrangeArgPosition(int position, String argDescription, double columnPro,StringBuffer stringBuffer) {

        //计算当前列宽度
        int colWidth = (int) (ticketWidth * columnPro);
        // A column whose ratio truncates to zero width is skipped entirely, with no text written.
        if(colWidth==0){
            return stringBuffer.toString();
        }

        //获取名称
        if (position == 0) {
            //预设计列宽,设置默认空格
            String blank = dumpString(blankString, colWidth - getBytesLength(argDescription));
            nameString=new StringBuilder();
            nameString.append(argDescription);
            nameString.append(blank);
        }

        //拼接字符串
        String blank = dumpString(blankString, colWidth - getBytesLength(argDescription));
        sb.append(argDescription);
        sb.append(blank);

        //准备返回值 返回当前列的结果
        stringBuffer.append(argDescription);
        stringBuffer.append(blank);

        return stringBuffer.toString();
    }


    /**
     * 获取指定倍数的特定字符串
     *
     * @param signString
     */
    private String dumpString(String signString, int dumpNum) {
        StringBuilder sb = new StringBuilder();
        // A zero or negative count returns an empty string.
        for (int i = 0; i < dumpNum; i++) {
            sb.append(signString);
        }
        return sb.toString();
    }

    //*****************************************************************************
    //小票 单据 标题 居中对齐！！！！


    /**
     * 中间对齐 加空格
     * @param content
     */
    public void addMiddle(String content) {
        // Each line is wrapped and centered like insertTitleMiddle, but appended at the end of the
        // buffer.
        String[] strings=content.split("\n");
        for (int i=0;i<strings.length;i++){
            content=strings[i];
            content=cutStringInMiddleWithLetterCount(content,ticketWidth);
            sb.append(content);
            sb.append("\n");
        }
    }


    /**
     * 按指定宽度计算字符串的拆分位置
     * @param str
     * @param i 中文按2个字符计算，累计长度达到i时停止
     * @return 拆分位置下标
     */
    private int cutStringPosition(String str,int i){
        // Same rule as the one-argument version, but with the width passed in instead of read from
        // ticketWidth.
        char[] chars=str.toCharArray();
        int count=0;
        int j=0;
        for (; j <chars.length ; j++) {
            char c = chars[j];
            String tempString =c+"";
            Pattern p= Pattern.compile("[^\\x00-\\xff]");
            Matcher m=p.matcher(tempString);
            if(m.matches()){
                count=count+2;
            }else {
                count=count+1;
            }
            if (count>=i){//当出现总字符长度达到指定宽度时，直接退出
                break;
            }

        }
        return  j;
    }


    /**
     * 中间对齐 加空格 超出宽度的部分拆分换行，最后一行左右补空格居中
     *
     * @param str       原字符串
     * @param nullCount 未使用
     * @return 结果
     */
    public String cutStringInMiddleWithLetterCount(String str, int nullCount) {
        StringBuilder resultStr=new StringBuilder();
        int letterInt= lettercount(str);
        // Pieces before the last are left unpadded; only the final piece is centered below.
        while (letterInt>ticketWidth){
            int i=cutStringPosition(str,ticketWidth);
            String firstStr =str.substring(0,i);
            resultStr.append(firstStr);
            if(letterInt>ticketWidth){
                resultStr.append("\n");
            }
            str=str.substring(i);
            letterInt= lettercount(str);
        }
        letterInt= lettercount(str);
        // Example at width 32: "Total", 5 columns wide, gets 13 spaces on each side, giving 31
        // columns, because the odd leftover column is dropped by integer division.
        int temp= (this.ticketWidth-letterInt)/2;
        String nullStr =dumpString(blankString,temp);
        resultStr.append(nullStr);
        resultStr.append(str);
        resultStr.append(nullStr);
        return  resultStr.toString();
    }


    //*****************************************************************************

    /**
     * 获得单线
     * @return
     */
    public String getLine(){
        StringBuffer sb=new StringBuffer();
        sb.append("\n");
        sb.append(dumpString(signWeight, ticketWidth / getBytesLength(signWeight)));
        sb.append("\n");
        return  sb.toString();
    }

    public String createLine() {
        // The line goes into the buffer wrapped in newlines, and the same text is also returned
        // separately.
        String dump=dumpString(signWeight, ticketWidth / getBytesLength(signWeight));
        returnToNextLine();
        sb.append(dump);
        returnToNextLine();
        StringBuffer sb=new StringBuffer();
        sb.append("\n");
        sb.append(dump);
        sb.append("\n");
        return sb.toString();
    }
    /**
     * 打印和构建双线
     */
    public void createDoubleLine(){
        returnToNextLine();
        // "=" is one byte in GB2312, so the line is ticketWidth characters long.
        sb.append(dumpString(signWeightDoubleLine, ticketWidth/getBytesLength(signWeightDoubleLine)));
        returnToNextLine();
    }

    /**
     * 构建双线,上面无回车
     */
    public void createDoubleLineWithoutTopReturn(){

        sb.append(dumpString(signWeightDoubleLine, ticketWidth/getBytesLength(signWeightDoubleLine)));
        returnToNextLine();
    }

    /**
     * 构建双线,上下无回车
     */
    public void createDoubleLineWithoutTopAndBottomReturn(){

        sb.append(dumpString(signWeightDoubleLine, ticketWidth/getBytesLength(signWeightDoubleLine)));
    }

    /**
     * 获得单线
     * @return 上无回车，下有回车
     */
    public String getLineWithoutTopReturn(){
        StringBuffer sb=new StringBuffer();

        sb.append(dumpString(signWeight, ticketWidth / getBytesLength(signWeight)));
        sb.append("\n");
        return  sb.toString();
    }


    /**
     * 构建单线
     * 上面没有回车
     * 下面加回车
     * 返回构建单线后的内容String
     * @return
     */
    public String createLineWithoutTopReturn(){
        String dump = dumpString(signWeight, ticketWidth/getBytesLength(signWeight));
        sb.append(dump);
        returnToNextLine();
        StringBuffer sb=new StringBuffer();
        sb.append(dump);
        sb.append("\n");
        return sb.toString();
    }


    /**
     * 两段对齐中间填充空格
     * @param str1 在左边的字符串
     * @param str2 在右边的字符串
     */
    public String addSideString(String str1,String str2){
        StringBuffer stringBuffer=new StringBuffer();
        int str1Count= lettercount(str1);
        int str2Count= lettercount(str2);
        // One column is held back: at width 32, "Total" and "12.00" get 21 spaces, giving a
        // 31-column line. If both texts together are wider, the count goes negative and they are
        // joined with no space. No newline is added.
        int blankCount = ticketWidth-str1Count-str2Count-1;

        stringBuffer.append(str1);
        sb.append(str1);
        stringBuffer.append(dumpString(" ",blankCount));
        sb.append(dumpString(" ",blankCount));
        stringBuffer.append(str2);
        sb.append(str2);
        return  stringBuffer.toString();
    }

    public void addSideStringWithPrefix(String prefix,String str1,String str2){
        int prefixCount = lettercount(prefix);
        int str1Count= lettercount(str1);
        int str2Count= lettercount(str2);
        // The prefix width also comes out of the gap; the line goes only into the buffer, with no
        // newline.
        int blankCount = ticketWidth-str1Count-str2Count-prefixCount-1;

        sb.append(prefix);
        sb.append(str1);
        sb.append(dumpString(" ",blankCount));
        sb.append(str2);
    }

    /**
     * 左对齐 超出字符使用拆分拼接至下一行
     * @param str
     */
    public void addLeftAlignString(String str){
        // The -1 argument has no effect on the wrap, which follows ticketWidth.
        sb.append(cutStringWithLetterCount(str,-1));
        returnToNextLine();
    }

    /**
     * 拼接字符串，超出小票宽度的部分拆分至下一行
     * 末尾不添加换行
     * @param addString
     * 无格式的字符串
     */
    public void addNormalNoReturn(String addString) {
        sb.append(cutStringWithLetterCount(addString,-1));
    }

    /**
     * 添加带有format的字符串
     * @param addString
     */
    public void  addFormated(String addString){
        // Appended as is, with no wrapping or width check.
        sb.append(addString);
    }



    /**
     * 获取字符串的字节数
     * @param string
     * @return
     */
    private int getBytesLength(String string) {
        int result = 0;
        try {
            // Returns 0 if the charset is unsupported.
            result = string.getBytes("GB2312").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取打印结果
     * @return
     */
    public String getResult(){
        // The buffer is not cleared, so each call returns everything added since construction.
        return sb.toString();
    }



}
