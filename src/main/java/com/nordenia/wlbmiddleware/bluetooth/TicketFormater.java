/*
 * Builds plain-text receipt layouts for a fixed-width printer by appending to one StringBuffer,
 * which getResult returns. Width is counted in columns: any character outside the range 0x00–0xff
 * takes two and every other character takes one, so wide text lines up with ASCII on the paper.
 * The public methods append separators, centered or left-aligned lines, left/right pairs and
 * multi-column detail rows. The private helpers measure text, find cut points, wrap long strings
 * and pad them with spaces. Calls must come in print order, except insertTitleMiddle, which
 * prepends at the top.
 */
package com.nordenia.wlbmiddleware.bluetooth;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 格式化数据为可读取形式
 * 
 */
public class TicketFormater {

	// 纸张长度(标准58mm=32字节)
	private int ticketWidth = 32;

	/**
	 * Repeated across the width for single separator lines; the count is ticketWidth divided by
	 * its GB2312 byte length, so 32 dashes at the default width.
	 */
	private String signWeight = "-";

	private String signWeightDoubleLine = "=";
	/**
	 * 存储需要的数据
	 */
	private StringBuffer sb = new StringBuffer();

	/**
	 * 存储第一列的列名
	 */
	private StringBuilder nameString;

	/**
	 * Unit of padding that dumpString repeats; every pad count assumes it is one column wide.
	 */
	private String blankString = " ";

	/**
	 * 明细行,用于展示明细中不同列的宽度
	 */
	protected double fourColumns[];

	/**
	 * 明细行,用于展示明细中不同列的宽度
	 */
	protected double twoColumns[];

	public TicketFormater() {
		this(32);
	}

	/**
	 * Each ratio times the width, truncated, gives a column's width: 0.4 of 32 is 12 and 0.2 of 32
	 * is 6.
	 */
	public TicketFormater(int witdth) {
		ticketWidth = witdth;
		fourColumns = new double[]{0.4, 0.2, 0.2, 0.2};
		twoColumns = new double[]{0.6, 0.4};
	}

	/**
	 * 换行
	 */
	public void returnToNextLine() {
		sb.append("\n");
	}

	/**
	 * 打印一行,内容插入到头部打印
	 */
	public void insertTitleMiddle(String arg) {
		// Lines go in at increasing offsets from the start, so a multi-line title keeps its order
		// ahead of everything already buffered.
		String[] list = arg.split("\n");
		int pos = 0;
		for (int i = 0; i < list.length; i++) {
			String temp = cutStringInMiddleWithLetterCount(list[i], ticketWidth) + "\n";
			sb.insert(pos, temp);
			pos += temp.length();
		}
	}

	/**
	 * 按字节个数截取字节,换行显示
	 * 
	 * @param str
	 * @param colCaption 名字的字节个数,colCaption有值时为明细打印(添加换行),没有时添加头部信息到buffer
	 */
	private String cutStringWithLetterCount(String str, int colCaption) {
		// Text wider than ticketWidth is cut into chunks by cutStringPosition, each followed by a
		// newline, and the last piece is padded with colCaption spaces or, for -1, out to full
		// width. At 32 columns, 40 ASCII characters give 31 characters, a newline, then 9
		// characters and 23 spaces.
		StringBuilder tempString = new StringBuilder();

		int lettercount = lettercount(str);
		while (lettercount > ticketWidth) {
			int cutPosition = cutStringPosition(str);
			tempString.append(str.substring(0, cutPosition));
			if (lettercount > ticketWidth) {
				tempString.append("\n");
			}
			str = str.substring(cutPosition);
			lettercount = lettercount(str);
		}
		lettercount = lettercount(str);

		tempString.append(str);
		if (colCaption != -1) {
			tempString.append(dumpString(blankString, colCaption));
		} else {
			tempString.append(dumpString(blankString, (ticketWidth - lettercount)));
		}
		return tempString.toString();
	}

	/**
	 * 计算字符串的总长度,匹配的字符计2个字节,其余计1个字节
	 * 
	 * @param str
	 * @return
	 */
	private int lettercount(String str) {
		// Each character outside 0x00–0xff adds 2 and any other adds 1, so "A" plus one CJK
		// character measures 3.
		int position = 0;
		char[] chars = str.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			char tempChar = chars[i];
			Pattern p = Pattern.compile("[^\\x00-\\xff]");
			Matcher matcher = p.matcher("" + tempChar);
			if (matcher.matches()) {
				position += 2;
			} else {
				position++;
			}
		}
		
		return position;
	}

	/**
	 * 截取字节,按ticketWidth剪切
	 * 
	 * @param str
	 * @return
	 */
	private int cutStringPosition(String str) {
		// Counts characters while the running width stays below ticketWidth, so a chunk holds at
		// most ticketWidth - 1 columns. At 32, this gives 31 ASCII characters or 15 CJK characters
		// (30 columns).
		int position = 0;
		int cutPosition = 0;
		char[] chars = str.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			char tempChar = chars[i];
			Pattern p = Pattern.compile("[^\\x00-\\xff]");
			Matcher matcher = p.matcher("" + tempChar);
			if (matcher.matches()) {
				position += 2;
			} else {
				position++;
			}
			if (position < ticketWidth) {
				cutPosition++;
			} else {
				break;
			}
		}
		return cutPosition;
	}

	public void addDetailBillWithDefineColumnNoBottomLine(
			ArrayList<ArrayList<String>> input) {
		// Null or empty input adds nothing, not even the separator.
		if (input == null || input.size() == 0) {
			return;
		}
		double[] captionWidthPer = null;
		double[] colWidthPer = null;

		// Ratios follow the first row's size only, and the same array gives both the caption and
		// the column widths.
		if (input.get(0).size() == 4) {
			captionWidthPer = fourColumns;
			colWidthPer = fourColumns;
		} else if (input.get(0).size() == 2) {
			captionWidthPer = twoColumns;
			colWidthPer = twoColumns;
		}

		createLine();
		for (int i = 0; i < input.size(); i++) {
			ArrayList<String> templist = input.get(i);

			String tempString = StitingLine(templist, colWidthPer,
					captionWidthPer);
			sb.append(tempString);
			returnToNextLine();
		}
	}

	public void addDetailBillWithDefineColumn(ArrayList<ArrayList<String>> input) {
		addDetailBillWithDefineColumnNoBottomLine(input);
		sb.append(dumpString(signWeight, ticketWidth
				/ getBytesLength(signWeight)));
		returnToNextLine();
	}

	/**
	 * 打印明细栏的标题,目前使用4列,2列布局
	 * 
	 * @param titleCaption 标题
	 */
	public void addDetailBillTitleWithDefineColumn(ArrayList<String> titleCaption) {
		double[] captionWidthPer = null;

		// Captions go on one line with no trailing newline; the next createLine supplies it.
		if (titleCaption.size() == 4) {
			captionWidthPer = fourColumns;
		} else if (titleCaption.size() == 2) {
			captionWidthPer = twoColumns;
		}

		createLine();
		for (int i = 0; i < titleCaption.size(); i++) {
			arrangeArgPosition(i, titleCaption.get(i), captionWidthPer[i]);
		}
	}

	/**
	 * 打印示例版本
	 * 
	 * @param input 内容
	 * @param titleCaption 标题数组
	 * @param colWidth 列间距
	 */
	public void addBillDetailNew(ArrayList<ArrayList<String>> input,
			ArrayList<String> titleCaption, double[] captionWidth,
			double[] colWidth) {
		// The caller's captionWidth sets the title row and the first column, and colWidth sets the
		// other columns; each array needs an entry for every column index used.
		createLine();
		for (int i = 0; i < titleCaption.size(); i++) {
			arrangeArgPosition(i, titleCaption.get(i), captionWidth[i]);
		}

		createLine();
		for (int i = 0; i < input.size(); i++) {
			ArrayList<String> templist = input.get(i);

			String tempString = StitingLine(templist, colWidth, captionWidth);
			sb.append(tempString);
			returnToNextLine();
		}

		sb.append(dumpString(signWeight, ticketWidth
				/ getBytesLength(signWeight)));
		returnToNextLine();
	}

	/**
	 * 合成固定格式的明细行
	 * 
	 * @param args 明细内容
	 * @param colWidthPer 列宽
	 */
	private String StitingLine(ArrayList<String> args, double[] colWidthPer, double[] captionWidthPer) {
		StringBuilder temp = new StringBuilder();
		StringBuilder line = new StringBuilder();
		// First-column width, truncated: 32 × 0.4 = 12.8 gives 12.
		int charNum = (int) (ticketWidth * captionWidthPer[0]);
		String nameCol = args.get(0);
		
		String[] values=nameCol.split("")[0].split("\r\n");
		
		if(values != null && values.length > 1){
			 for(int i = 0 ; i < values.length - 1; i ++){
				 String value = values[i];
				if (lettercount(value) > charNum) {
					line.append(cutStringWithLetterCount(value, -1));
				}else{
					line.append(value);
				}
				line.append("\n");
			 }
			 
			 String valueLast = values[values.length - 1];
			 if (lettercount(valueLast) > charNum) {
				 line.append(cutStringWithLetterCount(valueLast, -1));
				 line.append("\n");
				 temp.append(dumpString(blankString, charNum));
			 }else{
				 temp.append(valueLast);
				 temp.append(dumpString(blankString, charNum - lettercount(valueLast)));
			 }
		}else{
			// A name wider than its column is wrapped onto its own line above the row, and the
			// row's first column is left blank; otherwise the name is padded to the column width.
			if (lettercount(nameCol) > charNum) {
				line.append(cutStringWithLetterCount(nameCol, -1));
				line.append("\n");
				temp.append(dumpString(blankString, charNum));
			} else {
				temp.append(nameCol);
				temp.append(dumpString(blankString, charNum
						- lettercount(nameCol)));
			}
		}
		
		
		// A non-blank value gets one separating space unless it is in the last column, and a blank
		// value becomes empty. Every column but the last is padded to its width. A value wider
		// than its column gets no padding, so the columns after it shift right.
		for (int i = 1; i < args.size(); i++) {
			String iStr = args.get(i);
			if(!TextUtils.isEmpty(iStr)&&!iStr.trim().equals("")){
				if(i!=(args.size()-1))
				iStr += blankString;
			}else{
				iStr = "";
			}
			charNum = (int) (ticketWidth * colWidthPer[i]);
			if(i == 2 && iStr.trim().equals("")){
				temp.append(dumpString(blankString, charNum
						- lettercount(iStr)));
				temp.append(iStr);
			}else{
				temp.append(iStr);
				if(i != (args.size()-1))
				temp.append(dumpString(blankString, charNum
						- lettercount(iStr)));
			}
		}
		// The finished row is wrapped if it exceeds ticketWidth and padded to full width.
		line.append(cutStringWithLetterCount(temp.toString(), -1));

		return line.toString();
	}

	/**
	 * 根据列宽排列列名,并放到字符串的中去
	 * 
	 * @param index 列名的索引,决定了列名在固定数组中的位置
	 * @param arg 列名
	 * @param colPer 该列列宽比例
	 */
	private void arrangeArgPosition(int index, String arg, double colPer) {
		// A ratio that truncates to zero columns drops the caption entirely.
		int charNum = (int) (ticketWidth * colPer);

		if (charNum == 0) {
			return;
		}

		// Padding uses GB2312 byte length, which is two for a CJK character, matching lettercount.
		int byteslen = charNum - getBytesLength(arg);
		String dumpString = dumpString(blankString, byteslen);

		if (index == 0) {
			nameString = new StringBuilder();
			nameString.append(arg);
			nameString.append(dumpString);
		}

		sb.append(arg);
		sb.append(dumpString);
	}

	/**
	 * 构成指定长度的字符串,字符串不能为中文，否则会出乱码
	 * 
	 * @param s 填充的字符串
	 * @param count 填充的字节长度
	 */
	private String dumpString(String s, int count) {
		// A count of zero or less yields an empty string, so overflowing text never gets a
		// negative pad.
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < count; i++) {
			result.append(s);
		}
		return result.toString();
	}

	/**
	 * 动态添加标题，传入什么就把什么居中打印出来
	 */
	public void addMiddle(String sb_arg) {
		String[] list = sb_arg.split("\n");
		for (int i = 0; i < list.length; i++) {
			String temp = list[i];
			sb.append(cutStringInMiddleWithLetterCount(temp, ticketWidth));
			sb.append("\n");
		}
	}

	private int cutStringPosition(String str, int ticketWidth) {
		int position = 0;
		int cutPosition = 0;
		char[] chars = str.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			char tempChar = chars[i];
			Pattern p = Pattern.compile("[^\\x00-\\xff]");
			Matcher matcher = p.matcher("" + tempChar);
			if (matcher.matches()) {
				position += 2;
			} else {
				position++;
			}
			if (position < ticketWidth) {
				cutPosition++;
			} else {
				break;
			}
		}
		return cutPosition;
	}

	public String cutStringInMiddleWithLetterCount(String str, int ticketwidth) {
		// Wraps against the ticketWidth field, then puts half the spare columns, rounded down, on
		// each side of the last piece. "TOTAL" at 32 gets 13 spaces on each side, 31 columns in
		// all.
		StringBuilder tempString = new StringBuilder();

		int lettercount = lettercount(str);
		while (lettercount > ticketWidth) {
			int cutPosition = cutStringPosition(str, ticketWidth);
			tempString.append(str.substring(0, cutPosition));
			if (lettercount > ticketWidth) {
				tempString.append("\n");
			}
			str = str.substring(cutPosition);
			lettercount = lettercount(str);
		}
		lettercount = lettercount(str);
		String blankStringTemp = dumpString(blankString,
				(ticketWidth - lettercount) / 2);
		tempString.append(blankStringTemp);
		tempString.append(str);
		tempString.append(blankStringTemp);

		return tempString.toString();
	}

	/**
	 * The leading newline ends any open row, such as a caption line or a side-string pair.
	 */
	public void createLine() {
		returnToNextLine();
		sb.append(dumpString(signWeight, ticketWidth
				/ getBytesLength(signWeight)));
		returnToNextLine();
	}

	public void createDoubleLine() {
		returnToNextLine();
		sb.append(dumpString(signWeightDoubleLine, ticketWidth
				/ getBytesLength(signWeightDoubleLine)));
		returnToNextLine();
	}

	public void createDoubleLineWithoutTopReturn() {
		sb.append(dumpString(signWeightDoubleLine, ticketWidth
				/ getBytesLength(signWeightDoubleLine)));
		returnToNextLine();
	}

	public void createDoubleLineWithoutTopAndBottomReturn() {
		sb.append(dumpString(signWeightDoubleLine, ticketWidth
				/ getBytesLength(signWeightDoubleLine)));
	}

	public void createLineWithoutTopReturn() {
		sb.append(dumpString(signWeight, ticketWidth / getBytesLength(signWeight)));
		returnToNextLine();
	}

	public void addSideString(String left, String right) {
		
		int countOfLeft = lettercount(left);
		int countOfright = lettercount(right);
		
		// The gap is the spare columns minus one: at 32, "Total" and "12.00" get 21 spaces, 31
		// columns in all. No newline is added, and text that overflows gets no gap.
		int countOfBlankSpace = ticketWidth - countOfLeft - countOfright - 1;
		sb.append(left);
		sb.append(dumpString(" ", countOfBlankSpace));
		sb.append(right);
	}
	
	public void addSideStringWithPrefix(String prefix, String left, String right) {
		
		int countOfPrefix = lettercount(prefix);
		int countOfLeft = lettercount(left);
		int countOfright = lettercount(right);
		
		int countOfBlankSpace = ticketWidth - countOfLeft - countOfright - countOfPrefix - 1;
		sb.append(prefix);
		sb.append(left);
		sb.append(dumpString(" ", countOfBlankSpace));
		sb.append(right);
	}

	public void addLeftAlignString(String str) {
		// Wrapped, padded to full width and ended with a newline; addNormal produces the same
		// text.
		sb.append(cutStringWithLetterCount(str, -1));
		returnToNextLine();
	}

	public void addNormal(String str) {
		addNormalNoReturn(str);
		returnToNextLine();
	}

	public void addNormalNoReturn(String str) {
		sb.append(cutStringWithLetterCount(str, -1));
	}

	public void addFormated(String str) {
		sb.append(str);
	}

	private int getBytesLength(String msg) {
		try {
			// If GB2312 is unavailable, the trace is printed and 0 returned.
			return msg.getBytes("GB2312").length;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public String getResult() {
		// The buffer isn't cleared, so later calls keep adding to the same text.
		return sb.toString();
	}

}
