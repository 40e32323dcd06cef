/*
 * Describes one row of a statement table: its position, type, whether it leads to another level,
 * an optional name callback, and a list of sub view models. Each sub view model pairs a left and a
 * right cell, and each cell carries its own name, value, click flag, hide-value flag and colours.
 * The right cell starts as a blank, non-clickable cell, while the left cell stays null until
 * setLeftModel is called, so code that reads rows should expect a left cell to be set.
 */
package com.nordenia.business.statement.viewmodel;

import java.util.ArrayList;

/**
 * 表格内容部分数据模型
 */
public class StatementItemViewModel {

    private int index;//序号
    private boolean click = false;//是否有下一级

    public onClick getOnClick() {
        return onClick;
    }

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Null until setOnClick is called; the row only stores the callback and never calls it itself.
     */
    private onClick onClick;

    /**
     * Single-method callback that receives a name string; one instance is kept per row.
     */
    public interface onClick {
        public void onClick(String name);
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private String type = "";//类型


    public ArrayList getSubViewModels() {
        return subViewModels;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Starts as an empty list, so getSubViewModels never returns null unless null is passed to
     * setSubViewModels.
     */
    private ArrayList<StatementItemSubViewModel> subViewModels = new ArrayList<>();

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up in
     * this row.
     */
    public void setSubViewModels(ArrayList subViewModels) {
        this.subViewModels = subViewModels;
    }

    /**
     * One horizontal pair of cells inside a row, holding a left and a right cell model.
     */
    public static class StatementItemSubViewModel {
        private com.nordenia.business.statement.viewmodel.StatementItemViewModel.StatementItemSubViewModel.StatementItemSubModel leftModel;
        /**
         * Default right cell with empty name, value, colour and style and both flags false, so a
         * pair that only needs a left cell still has a right cell to read.
         */
        private com.nordenia.business.statement.viewmodel.StatementItemViewModel.StatementItemSubViewModel.StatementItemSubModel rightModel = new StatementItemSubModel("", "", false, false, "", "","");

        public StatementItemSubViewModel.StatementItemSubModel getLeftModel() {
            return leftModel;
        }

        public void setLeftModel(StatementItemSubViewModel.StatementItemSubModel leftModel) {
            this.leftModel = leftModel;
        }

        public StatementItemSubViewModel.StatementItemSubModel getRightModel() {
            return rightModel;
        }

        public void setRightModel(StatementItemSubViewModel.StatementItemSubModel rightModel) {
            this.rightModel = rightModel;
        }

        /**
         * Content and look of a single cell. Name and value start as empty strings, but colour,
         * style and name colour start as null unless the constructor supplies them.
         */
        public static class StatementItemSubModel {
            private String name = "";//显示的名称
            private String value = "";//显示的值
            private boolean click = false;//是否可以点击
            private boolean hidevalue = false;//是否隐藏金额部分
            private String color;//文字颜色
            private String style;//字体样式
            private String namecolor;//名称文字颜色

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public boolean isClick() {
                return click;
            }

            public boolean isHidevalue() {
                return hidevalue;
            }

            public String getColor() {
                return color;
            }

            public String getStyle() {
                return style;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setClick(boolean click) {
                this.click = click;
            }

            public void setHidevalue(boolean hidevalue) {
                this.hidevalue = hidevalue;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public String getNamecolor() {
                return namecolor;
            }

            public void setNamecolor(String namecolor) {
                this.namecolor = namecolor;
            }

            /**
             * Parameter order is name, value, click, hidevalue, color, style, namecolor; swapping
             * the two booleans or the three trailing strings compiles cleanly but changes what is
             * shown.
             */
            public StatementItemSubModel(String name, String value, boolean click, boolean hidevalue, String color, String style,String namecolor) {
                this.name = name;
                this.value = value;
                this.click = click;
                this.hidevalue = hidevalue;
                this.color = color;
                this.style = style;
                this.namecolor=namecolor;
            }
        }
    }
}
