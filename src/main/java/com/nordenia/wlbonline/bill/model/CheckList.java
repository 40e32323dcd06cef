/*
 * Carries a list of entries and maps each entry to a drawable resource for display. Each
 * VchtypelistBean holds four strings and can be passed between Android components through a
 * Parcel. getIcon first resolves the icon from the numeric vchtype code, and for codes its switch
 * does not list, from an exact match on vchname. An entry matching neither gets the icon_shzx_xsd
 * drawable, provided vchtype parses as an integer.
 */
package com.nordenia.wlbonline.bill.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.nordenia.wlbmiddleware.R;

import java.util.List;

public class CheckList {

    /**
     * Null until setVchtypelist is called; only the elements implement Parcelable, not this
     * wrapper.
     */
    private List<VchtypelistBean> vchtypelist;

    public List<VchtypelistBean> getVchtypelist() {
        return vchtypelist;
    }

    public void setVchtypelist(List<VchtypelistBean> vchtypelist) {
        this.vchtypelist = vchtypelist;
    }

    public static class VchtypelistBean implements Parcelable {
        /**
         * Parcelable needs this static CREATOR to rebuild beans. createFromParcel delegates to the
         * Parcel constructor, and newArray supplies typed arrays of the requested size.
         */
        public static final Creator<VchtypelistBean> CREATOR = new Creator<VchtypelistBean>() {
            @Override
            public VchtypelistBean createFromParcel(Parcel in) {
                return new VchtypelistBean(in);
            }

            @Override
            public VchtypelistBean[] newArray(int size) {
                return new VchtypelistBean[size];
            }
        };

        private String vchtype;
        private String vchname;
        private String vchtypeimgurl;
        /**
         * Arrives as a string and is never parsed here.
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

        /**
         * Leaves all four fields null. getIcon on such an instance fails at Integer.valueOf, so
         * vchtype must be set before an icon is requested.
         */
        public VchtypelistBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: vchtype, vchname,
         * vchtypeimgurl, auditcount. Adding or reordering a field means changing both methods
         * together, or values end up in the wrong fields.
         */
        protected VchtypelistBean(Parcel in) {
            vchtype = in.readString();
            vchname = in.readString();
            vchtypeimgurl = in.readString();
            auditcount = in.readString();
        }

        /**
         * Returns a drawable id for this entry. Precondition: vchtype holds a decimal integer
         * string, since Integer.valueOf throws NumberFormatException on null or other text.
         */
        public int getIcon() {
            int icon = 0;
            // The numeric code takes priority, so vchname is not consulted for any listed code.
            // Example: vchtype "11" yields icon_shzx_xsd whatever vchname holds.
            switch (Integer.valueOf(vchtype)) {
                case 11://销售单
                    icon = R.drawable.icon_shzx_xsd;
                    break;
                case 4://收款单
                    icon = R.drawable.icon_shzx_skd;
                    break;
                case 6://采购退货单
                    icon = R.drawable.icon_shzx_cgthd;
                    break;
                case 16://组装拆分单
                    icon = R.drawable.icon_zzcfd;
                    break;
                case 21://调拨单
                    icon = R.drawable.icon_shzx_dbd;
                    break;
                case 25:
                    icon = R.drawable.icon_wtfh;
                    break;
                case 26:
                    icon = R.drawable.icon_wtjsd;
                    break;
                case 30:
                    icon = R.drawable.icon_wtth;
                    break;
                case 34://采购单
                    icon = R.drawable.icon_shzx_cgd;
                    break;
                case 66://付款单
                    icon = R.drawable.icon_shzx_fkd;
                    break;
                case 77://银行存取款
                    icon = R.drawable.icon_sh_yhqkd;
                    break;
                case 36://其他付款业务
                    icon = R.drawable.icon_shzx_qtfkyw;
                    break;
                case 37://购销费用单
                    icon = R.drawable.icon_sh_yffyd;
                    break;
                case 45://销售退货单
                    icon = R.drawable.icon_sh_xsthd;
                    break;
                case 46://仓库入库单
                    icon = R.drawable.icon_shzx_ckrkd;
                    break;
                case 47://仓库出库单
                    icon = R.drawable.icon_shzx_ckckd;
                    break;
                case 48://仓库调拨单
                    icon = R.drawable.icon_shzx_ckdbd;
                    break;
                case 93://其他收款业务
                    icon = R.drawable.icon_shzx_qtskyw;
                    break;
                case 140://其他入库单
                    icon = R.drawable.icon_shzx_qtrkd;
                    break;
                case 141://其他出库单
                    icon = R.drawable.icon_shzx_qtckd;
                    break;
                case 142://请购单
                    icon = R.drawable.icon_shzx_qgd;
                    break;
                case 150://采购订单
                    icon = R.drawable.icon_shzx_cgdd;
                    break;
                case 151://销售订单
                    icon = R.drawable.icon_shzx_xsdd;
                    break;
                case 172://领料单
                    icon = R.drawable.icon_lld;
                    break;
                case 144://借款单
                    icon = R.drawable.icon_shzx_jkd;
                    break;
                case 145://费用报销单
                    icon = R.drawable.icon_shzx_fybxd;
                    break;
                // Codes 7 and 150 both resolve to icon_shzx_cgdd, so either value shows the same
                // picture.
                case 7://采购订单
                    icon = R.drawable.icon_shzx_cgdd;
                    break;
                // For an unlisted code, the name is tried only when vchname is non-null, because
                // getIconWithName calls equals on it. Example: vchtype "99" with a vchname
                // matching none of the names gets 0 from the lookup, then icon_shzx_xsd.
                default:
                    icon = vchname == null ? 0 : getIconWithName();
                    if (icon == 0) {
                        icon = R.drawable.icon_shzx_xsd;
                    }
                    break;
            }
            return icon == 0 ? getIconWithName() : icon;
        }

        /**
         * Compares vchname exactly and case-sensitively against fixed names, taking the first
         * match in chain order, and returns 0 when nothing matches. The caller must ensure vchname
         * is non-null.
         */
        private int getIconWithName() {
            int icon = 0;
            if (vchname.equals("销售订单")) {
                icon = R.drawable.icon_shzx_xsdd;
            } else if (vchname.equals("收款单")) {
                icon = R.drawable.icon_shzx_skd;
            } else if (vchname.equals("采购退货单")) {
                icon = R.drawable.icon_shzx_cgthd;
            } else if (vchname.equals("销售单")) {
                icon = R.drawable.icon_shzx_xsd;
            } else if (vchname.equals("调拨单")) {
                icon = R.drawable.icon_shzx_dbd;
            } else if (vchname.equals("采购单")) {
                icon = R.drawable.icon_shzx_cgd;
            } else if (vchname.equals("其他付款业务")) {
                icon = R.drawable.icon_shzx_qtfkyw;
            } else if (vchname.equals("购销费用单")) {
                icon = R.drawable.icon_sh_yffyd;
            } else if (vchname.equals("销售退货单")) {
                icon = R.drawable.icon_shzx_xsthd;
            } else if (vchname.equals("仓库入库单")) {
                icon = R.drawable.icon_shzx_ckrkd;
            } else if (vchname.equals("仓库出库单")) {
                icon = R.drawable.icon_shzx_ckckd;
            } else if (vchname.equals("仓库调拨单")) {
                icon = R.drawable.icon_shzx_ckdbd;
            } else if (vchname.equals("付款单")) {
                icon = R.drawable.icon_shzx_fkd;
            } else if (vchname.equals("银行存取款")) {
                icon = R.drawable.icon_sh_yhqkd;
            } else if (vchname.equals("其他收款业务")) {
                icon = R.drawable.icon_shzx_qtskyw;
            } else if (vchname.equals("其他入库单")) {
                icon = R.drawable.icon_shzx_qtrkd;
            } else if (vchname.equals("其他出库单")) {
                icon = R.drawable.icon_shzx_qtckd;
            } else if (vchname.equals("请购单")) {
                icon = R.drawable.icon_shzx_qgd;
            } else if (vchname.equals("借款单")) {
                icon = R.drawable.icon_shzx_jkd;
            } else if (vchname.equals("费用报销单")) {
                icon = R.drawable.icon_shzx_fybxd;
            } else if (vchname.equals("采购订单")) {
                icon = R.drawable.icon_shzx_cgdd;
            } else if (vchname.equals("领料单")) {
                icon = R.drawable.icon_lld;
            } else if (vchname.equals("组装拆分单")) {
                icon = R.drawable.icon_zzcfd;
            }
            return icon;
        }

        /**
         * Returns 0 because the bean writes only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order is the layout that the Parcel constructor reads back; the flags argument
         * is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(vchtype);
            dest.writeString(vchname);
            dest.writeString(vchtypeimgurl);
            dest.writeString(auditcount);
        }
    }
}
