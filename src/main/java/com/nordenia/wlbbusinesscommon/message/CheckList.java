/*
 * Holds a list of entries, each describing a voucher type by code, name, image URL and audit
 * count, all kept as strings. Entries implement Parcelable, so single entries or arrays of them
 * can be written to and rebuilt from a Parcel in one fixed field order. For display, an entry
 * turns its numeric code into a drawable resource id through a switch, and it looks at its name
 * only for codes the switch does not list. The outer list object is not Parcelable and only holds
 * the list reference it is given.
 */
package com.nordenia.wlbbusinesscommon.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.nordenia.wlbbusinesscommon.R;

import java.util.List;

public class CheckList {
    /**
     * May be null until setVchtypelist is called; the setter stores the given list itself, so
     * later changes to that list show through the getter.
     */
    private List<VchtypelistBean> vchtypelist;

    public List<VchtypelistBean> getVchtypelist() {
        return vchtypelist;
    }

    public void setVchtypelist(List<VchtypelistBean> vchtypelist) {
        this.vchtypelist = vchtypelist;
    }

    /**
     * One voucher-type entry; the no-argument constructor leaves all four fields null, so calling
     * getIcon on a fresh instance throws until vchtype is set.
     */
    public static class VchtypelistBean implements Parcelable {
        private String vchtype;
        private String vchname;
        private String vchtypeimgurl;
        /**
         * Kept as the string received; nothing here parses it into a number.
         */
        private String auditcount;

        public String getVchtype() {
            return vchtype;
        }

        public void setVchtype(String vchtype) {
            this.vchtype = vchtype;
        }

        public String getVchname() {
            return vchname;
        }

        public void setVchname(String vchname) {
            this.vchname = vchname;
        }

        public String getVchtypeimgurl() {
            return vchtypeimgurl;
        }

        public void setVchtypeimgurl(String vchtypeimgurl) {
            this.vchtypeimgurl = vchtypeimgurl;
        }

        public String getAuditcount() {
            return auditcount;
        }

        public void setAuditcount(String auditcount) {
            this.auditcount = auditcount;
        }

        @Override
        public int describeContents() {
            // Zero means the entry carries no file descriptors, which fits four plain string
            // fields.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order written here must match the order the Parcel constructor reads; swapping
            // two writes would put, for example, the name into vchtype on the receiving side, and
            // getIcon would then fail to parse it.
            dest.writeString(this.vchtype);
            dest.writeString(this.vchname);
            dest.writeString(this.vchtypeimgurl);
            dest.writeString(this.auditcount);
        }

        public VchtypelistBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them; a null string comes back
         * as null because writeString and readString keep null.
         */
        protected VchtypelistBean(Parcel in) {
            this.vchtype = in.readString();
            this.vchname = in.readString();
            this.vchtypeimgurl = in.readString();
            this.auditcount = in.readString();
        }

        /**
         * Android finds this static field by the name CREATOR and uses it to rebuild entries and
         * arrays of entries from a Parcel.
         */
        public static final Creator<VchtypelistBean> CREATOR = new Creator<VchtypelistBean>() {
            @Override
            public VchtypelistBean createFromParcel(Parcel source) {
                return new VchtypelistBean(source);
            }

            @Override
            public VchtypelistBean[] newArray(int size) {
                // Returns an array of nulls; the caller fills the slots.
                return new VchtypelistBean[size];
            }
        };

        /**
         * Returns a drawable resource id chosen by the numeric vchtype code. Several codes share
         * an icon: 11, 143 and any unlisted code of no known name get icon_shzx_xsd, and 7 and 150 get
         * icon_shzx_cgdd.
         */
        public int getIcon() {
            int result = 0;
            // Integer.valueOf throws NumberFormatException when vchtype is null, empty or not a
            // decimal integer, so getIcon needs a numeric code; for example "034" parses to 34 and
            // gets icon_shzx_cgd, while "4a" throws before any icon is chosen.
            int vchtypeInt = Integer.valueOf(vchtype);
            // A listed code picks its icon directly and the name is ignored, so code 11 returns
            // icon_shzx_xsd even if vchname names a different voucher.
            switch (vchtypeInt) {
                case 4:
                    result = R.drawable.icon_shzx_skd;
                    break;
                case 34:
                    result = R.drawable.icon_shzx_cgd;
                    break;
                case 7:
                    result = R.drawable.icon_shzx_cgdd;
                    break;
                case 6:
                    result = R.drawable.icon_shzx_cgthd;
                    break;
                case 11:
                    result = R.drawable.icon_shzx_xsd;
                    break;
                case 21:
                    result = R.drawable.icon_shzx_dbd;
                    break;
                case 66:
                    result = R.drawable.icon_shzx_fkd;
                    break;
                case 36:
                    result = R.drawable.icon_shzx_qtfkyw;
                    break;
                case 45:
                    result = R.drawable.icon_sh_xsthd;
                    break;
                case 48:
                    result = R.drawable.icon_shzx_ckdbd;
                    break;
                case 46:
                    result = R.drawable.icon_shzx_ckrkd;
                    break;
                case 47:
                    result = R.drawable.icon_shzx_ckckd;
                    break;
                case 140:
                    result = R.drawable.icon_shzx_qtrkd;
                    break;
                case 141:
                    result = R.drawable.icon_shzx_qtckd;
                    break;
                case 93:
                    result = R.drawable.icon_shzx_qtskyw;
                    break;
                case 142:
                    result = R.drawable.icon_shzx_qgd;
                    break;
                case 143:
                    result = R.drawable.icon_shzx_xsd;
                    break;
                case 144:
                    result = R.drawable.icon_shzx_jkd;
                    break;
                case 145:
                    result = R.drawable.icon_shzx_fybxd;
                    break;
                case 150:
                    result = R.drawable.icon_shzx_cgdd;
                    break;
                case 151:
                    result = R.drawable.icon_shzx_xsdd;
                    break;
                case 16:
                    result = R.drawable.icon_zzcfd;
                    break;
                case 25:
                    result = R.drawable.icon_wtfh;
                    break;
                case 26:
                    result = R.drawable.icon_wtjsd;
                    break;
                case 30:
                    result = R.drawable.icon_wtth;
                    break;
                case 37:
                    result = R.drawable.icon_sh_yffyd;
                    break;
                case 172:
                    result = R.drawable.icon_lld;
                    break;
                case 77:
                    result = R.drawable.icon_sh_yhqkd;
                    break;
                // Codes with no case of their own take their name's icon, else the sales icon.
                default:
                    // The null check keeps getIconWithName from calling equals on a null name; for
                    // example, code 999 whose name equals the string mapped to icon_lld yields
                    // icon_lld, while code 999 with a null or unmatched name yields icon_shzx_xsd.
                    result = vchname == null ? 0 : getIconWithName();
                    if (result == 0) {
                        result = R.drawable.icon_shzx_xsd;
                    }
                    break;
            }

            // Fall back to matching by voucher name when no icon resolved
            if (result == 0) {
                result = getIconWithName();
            }

            return result;
        }

        /**
         * Compares vchname with a fixed set of strings using exact equals, so any difference in
         * spacing or characters gives no match. The caller must ensure vchname is non-null, since
         * a null name throws NullPointerException at the first comparison. Returns 0 when nothing
         * matches, and getIcon reads that as "not found".
         */
        private int getIconWithName() {
            int result = 0;
            // The checks run top to bottom and stop at the first match; each string appears only
            // once, so their order does not change the result.
            if (vchname.equals("销售订单")) {
                result = R.drawable.icon_shzx_xsdd;
            } else if (vchname.equals("收款单")) {
                result = R.drawable.icon_shzx_skd;
            } else if (vchname.equals("采购退货单")) {
                result = R.drawable.icon_shzx_cgthd;
            } else if (vchname.equals("销售单")) {
                result = R.drawable.icon_shzx_xsd;
            } else if (vchname.equals("调拨单")) {
                result = R.drawable.icon_shzx_dbd;
            } else if (vchname.equals("采购单")) {
                result = R.drawable.icon_shzx_cgd;
            } else if (vchname.equals("其他付款业务")) {
                result = R.drawable.icon_shzx_qtfkyw;
            } else if (vchname.equals("应付费用单")) {
                result = R.drawable.icon_sh_yffyd;
            } else if (vchname.equals("销售退货单")) {
                result = R.drawable.icon_shzx_xsthd;
            } else if (vchname.equals("仓库入库单")) {
                result = R.drawable.icon_shzx_ckrkd;
            } else if (vchname.equals("仓库出库单")) {
                result = R.drawable.icon_shzx_ckckd;
            } else if (vchname.equals("仓库调拨单")) {
                result = R.drawable.icon_shzx_ckdbd;
            } else if (vchname.equals("付款单")) {
                result = R.drawable.icon_shzx_fkd;
            } else if (vchname.equals("银行存取款")) {
                result = R.drawable.icon_sh_yhqkd;
            } else if (vchname.equals("其他收款业务")) {
                result = R.drawable.icon_shzx_qtskyw;
            } else if (vchname.equals("其他入库单")) {
                result = R.drawable.icon_shzx_qtrkd;
            } else if (vchname.equals("其他出库单")) {
                result = R.drawable.icon_shzx_qtckd;
            } else if (vchname.equals("请购单")) {
                result = R.drawable.icon_shzx_qgd;
            } else if (vchname.equals("借款单")) {
                result = R.drawable.icon_shzx_jkd;
            } else if (vchname.equals("费用报销单")) {
                result = R.drawable.icon_shzx_fybxd;
            } else if (vchname.equals("采购订单")) {
                result = R.drawable.icon_shzx_cgdd;
            } else if (vchname.equals("领料单")) {
                result = R.drawable.icon_lld;
            } else if (vchname.equals("组装拆分单")) {
                result = R.drawable.icon_zzcfd;
            }
            return result;
        }
    }
}
