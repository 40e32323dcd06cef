/*
 * Describes one menu cell: an id, title, image, page parameter, the pages opened by tapping the
 * cell or its button, a cell type that decides the layout, and a checked flag. Instances come only
 * from Builder, whose two constructors set the required parts and whose chained methods add the
 * rest. After build, only the checked flag can change. The title and both page tags read as ""
 * when unset.
 */
package com.nordenia.business.main.model;

import java.io.Serializable;

/**
 * 菜单设置或主菜单数据实体
 */
public class MenuCustomModel implements Serializable {
    //菜单类型
    public enum MenuCellType {
        //点击进入新页面(图片+标题)
        MenuCellTypeNormal,
        //带按钮(标题+添加按钮)
        MenuCellTypeAddBtn,
        //带选择按钮
        MenuCellTypeChooseBtn,
        //带选择变换图片的按钮(详见首页"快速操作栏")
        MenuCellTypeAddQuickMenu,
    }

    //菜单唯一id
    private String menuid;
    //菜单标题
    private String title;
    //页面参数
    private String pageparam;
    //菜单图标
    private int imgId;
    //需要点击调用到的页面tag
    private String clickCellToPage;
    //需要点击按钮调用到的页面tag
    private String clickBtnToPage;
    //自己控制cell的创建
    private MenuCellType cellType;

    //特别需要,菜单是否被选中 //默认不被选中
    private boolean isChecked;

    /**
     * Copies each builder field, so later calls on the same Builder do not change an instance that
     * has already been built.
     */
    private MenuCustomModel(Builder builder) {
        menuid = builder.menuid;
        title = builder.title;
        pageparam=builder.pageparam;
        imgId = builder.imgId;
        clickCellToPage = builder.clickCellToPage;
        clickBtnToPage = builder.clickBtnToPage;
        cellType = builder.cellType;
        isChecked = builder.isChecked;

    }

    /**
     * Unlike the title and the page tags, pageparam and menuid are returned as stored and may be
     * null.
     */
    public String getPageparam(){
        return pageparam;
    }

    public String getMenuid() {
        return menuid;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public MenuCellType getCellType() {
        return cellType;
    }

    public int getImgId() {
        // 0 when the three-argument Builder constructor was used, because imgId is then never set.
        return imgId;
    }

    public String getTitle() {
        if (title == null) {
            return "";
        } else {
            return title;
        }
    }

    public String getClickCellToPage() {
        if (clickCellToPage == null) {
            return "";
        }
        return clickCellToPage;
    }

    public String getClickBtnToPage() {
        return clickBtnToPage == null ? "" : clickBtnToPage;
    }

    public static class Builder {
        private String menuid;
        private int imgId;
        private String title;
        private String pageparam;
        private String clickCellToPage;
        private String clickBtnToPage;
        private MenuCellType cellType;
        private boolean isChecked;

        /**
         * For cells with no image and no cell target: for example, new Builder("m1", "Title",
         * MenuCellType.MenuCellTypeAddBtn).clickBtnToPage("p").build() gives imgId 0, and
         * getClickCellToPage() returns "".
         */
        public Builder(String menuid,String title, MenuCellType cellType) {

            this.menuid = menuid;
            this.title = title;
            this.cellType = cellType;
        }

        public Builder(String menuid,int imgId,String title, MenuCellType cellType,String clickCellToPage) {
            this.menuid = menuid;
            this.imgId = imgId;
            this.title = title;
            this.cellType = cellType;
            this.clickCellToPage = clickCellToPage;
        }

        public Builder clickBtnToPage(String clickBtnToPage){
            this.clickBtnToPage = clickBtnToPage;
            return this;
        }

        public Builder pageparam(String pageparam){
            this.pageparam = pageparam;
            return this;
        }

        /**
         * isChecked stays false when this is not called.
         */
        public Builder isChecked(boolean isChecked) {
            this.isChecked = isChecked;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values.
         */
        public MenuCustomModel build() {
            return new MenuCustomModel(this);
        }
    }
}
