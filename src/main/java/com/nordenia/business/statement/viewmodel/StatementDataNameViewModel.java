/*
 * Holds the texts of one name-column cell: a left title and bottom line, plus a right title and
 * bottom line meant for display only when rightShow is true. All values come from the constructor
 * and only getters follow, so an instance never changes after creation.
 */
package com.nordenia.business.statement.viewmodel;

/**
 * 表格名称列实体
 */
public class StatementDataNameViewModel {
    private boolean rightShow = false;//是否显示右边部分
    private String leftTopText = "";//标题内容
    private String leftBottomText = "";//底部内容
    private String rightTopText = "";//右边标题内容
    private String rightBottomText = "";//右边底部内容

    public boolean isRightShow() {
        return rightShow;
    }

    public String getLeftTopText() {
        return leftTopText;
    }

    public String getLeftBottomText() {
        return leftBottomText;
    }

    public String getRightTopText() {
        return rightTopText;
    }

    public String getRightBottomText() {
        return rightBottomText;
    }

    /**
     * Arguments are stored as given, so passing null replaces the empty-string defaults with null.
     */
    public StatementDataNameViewModel(String leftTopText, String leftBottomText, boolean rightShow, String rightTopText, String rightBottomText) {
        this.leftTopText = leftTopText;
        this.leftBottomText = leftBottomText;
        this.rightShow = rightShow;
        this.rightTopText=rightTopText;
        this.rightBottomText=rightBottomText;
    }
}
