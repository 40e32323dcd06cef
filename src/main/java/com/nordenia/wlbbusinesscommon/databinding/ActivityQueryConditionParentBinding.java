/*
 * Holds final, typed references to the views of the activity_query_condition_parent layout, whose
 * root is a ScrollView, so a screen can reach each view as a field instead of looking it up again.
 * Either inflate overload inflates that layout and passes its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind looks up each id under the root in one fixed order and
 * stops at the first id it cannot find, throwing with that id's resource name. Otherwise it hands
 * all found views to the private constructor. The binding shares its view tree with the caller,
 * and its fields never change after construction.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

/**
 * Implementing ViewBinding requires getRoot, which is answered with the ScrollView root. Every
 * public field is final and marked NonNull. bind keeps that promise by throwing before
 * construction whenever a lookup returns null, so code holding a binding never needs null checks
 * on its fields.
 */
public final class ActivityQueryConditionParentBinding implements ViewBinding {
  /**
   * Backing value for getRoot. bind passes the same cast root for this field and for
   * activityQueryConditionParent, so the two fields always refer to one object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Not found by id: bind gets it by casting the root itself, so it can never be missing. A root
   * that is not a ScrollView fails that cast with ClassCastException before any id lookup runs.
   */
  @NonNull
  public final ScrollView activityQueryConditionParent;

  /**
   * This field and the seven divi fields after it are typed only as View, so without a cast only
   * View members such as setVisibility or setOnClickListener are available. Each comes from the
   * divi_ id with the same stem, for example divi_bookkept_voucher.
   */
  @NonNull
  public final View diviBookkeptVoucher;

  @NonNull
  public final View diviQueryConditionBillnumber;

  /**
   * This field shares its stem with llQueryConditionBilltypefilter, queryConditionBilltypefilter
   * and queryConditionBilltypefiltertitle. The same grouping by stem of a divi View, an ll
   * container, a title and an edit or value field also holds for billnumber, operator,
   * scbillstatus and summary.
   */
  @NonNull
  public final View diviQueryConditionBilltypefilter;

  @NonNull
  public final View diviQueryConditionOperator;

  @NonNull
  public final View diviQueryConditionScbillstatus;

  @NonNull
  public final View diviQueryConditionSummary;

  @NonNull
  public final View diviShowusedquestbill;

  /**
   * Shares the voucher status stem with llQueryConditionVoucherStatus and with two separate
   * TextViews, queryConditionVoucherStatus and queryVoucherStatus, which are bound from different
   * ids.
   */
  @NonNull
  public final View diviVoucherStatus;

  /**
   * One of two EditText fields with the edit_ prefix, bound from edit_query_condition_billnumber.
   * Because it is an EditText, its content is editable text that callers read through getText and
   * can replace through setText.
   */
  @NonNull
  public final EditText editQueryConditionBillnumber;

  /**
   * Bound from edit_query_condition_summary. Its stem is shared with llQueryConditionSummary,
   * diviQueryConditionSummary and the title queryConditionTvsummarytitle, but no Tv value field
   * exists for summary.
   */
  @NonNull
  public final EditText editQueryConditionSummary;

  /**
   * Despite its linear prefix this is a RelativeLayout, looked up from linear_end_time, so casting
   * it to LinearLayout would throw ClassCastException. linearStartTime below has the same type.
   */
  @NonNull
  public final RelativeLayout linearEndTime;

  @NonNull
  public final RelativeLayout linearStartTime;

  /**
   * A true LinearLayout, unlike the two RelativeLayout fields above whose ids also begin with
   * linear_.
   */
  @NonNull
  public final LinearLayout linearTime;

  /**
   * First of six LinearLayout fields with the ll_query_condition_ prefix: billnumber,
   * billtypefilter, opereator, scbillstatus, summary and voucher_status. Each field name is the
   * camel-cased id, so llQueryConditionOpereator keeps the spelling of
   * ll_query_condition_opereator character for character.
   */
  @NonNull
  public final LinearLayout llQueryConditionBillnumber;

  @NonNull
  public final LinearLayout llQueryConditionBilltypefilter;

  @NonNull
  public final LinearLayout llQueryConditionOpereator;

  @NonNull
  public final LinearLayout llQueryConditionScbillstatus;

  @NonNull
  public final LinearLayout llQueryConditionSummary;

  @NonNull
  public final LinearLayout llQueryConditionVoucherStatus;

  /**
   * The layout's two Button fields, queryBtnClear and queryBtnComfirm, come from query_btn_clear
   * and query_btn_comfirm. This class attaches no listeners, so any click handling must be set on
   * these fields by whoever holds the binding.
   */
  @NonNull
  public final Button queryBtnClear;

  @NonNull
  public final Button queryBtnComfirm;

  /**
   * Title TextViews such as this one end in title in both field name and id, and a value field
   * shares their stem, here editQueryConditionBillnumber. The shared stem is the only link between
   * a title and its value that this class shows.
   */
  @NonNull
  public final TextView queryConditionBillnumbertitle;

  /**
   * queryConditionBilltypefilter and queryConditionBilltypefiltertitle come from two ids that
   * differ only by the title suffix. Both are TextView, so passing one where the other is expected
   * would still compile.
   */
  @NonNull
  public final TextView queryConditionBilltypefilter;

  @NonNull
  public final TextView queryConditionBilltypefiltertitle;

  /**
   * queryConditionDate is a LinearLayout. The fields after it come as five triples of a
   * LinearLayout, an ImageView and a TextView sharing one stem: all, sevenday, thirtyday, today
   * and yesterday. A triple's ids are the stem alone and the stem with _imageView and _textView
   * appended, for example query_condition_date_all_imageView.
   */
  @NonNull
  public final LinearLayout queryConditionDate;

  @NonNull
  public final LinearLayout queryConditionDateAll;

  /**
   * The image and the text of each date option are separate fields, so changing one, for example
   * the image resource, does not touch the text; callers that keep them in step must update both.
   */
  @NonNull
  public final ImageView queryConditionDateAllImageView;

  @NonNull
  public final TextView queryConditionDateAllTextView;

  /**
   * Typed as plain View and found by query_condition_dateLine, whose mixed-case spelling differs
   * from the underscore-separated ids around it. R.id keeps that case exactly, so code must refer
   * to R.id.query_condition_dateLine.
   */
  @NonNull
  public final View queryConditionDateLine;

  @NonNull
  public final LinearLayout queryConditionDateSevenday;

  @NonNull
  public final ImageView queryConditionDateSevendayImageView;

  @NonNull
  public final TextView queryConditionDateSevendayTextView;

  @NonNull
  public final LinearLayout queryConditionDateThirtyday;

  @NonNull
  public final ImageView queryConditionDateThirtydayImageView;

  @NonNull
  public final TextView queryConditionDateThirtydayTextView;

  @NonNull
  public final LinearLayout queryConditionDateToday;

  @NonNull
  public final ImageView queryConditionDateTodayImageView;

  @NonNull
  public final TextView queryConditionDateTodayTextView;

  /**
   * Last of the five date triples. Like the others, its LinearLayout, ImageView and TextView are
   * looked up independently, so any one of the three being absent from the layout is enough to
   * make bind throw.
   */
  @NonNull
  public final LinearLayout queryConditionDateYesterday;

  @NonNull
  public final ImageView queryConditionDateYesterdayImageView;

  @NonNull
  public final TextView queryConditionDateYesterdayTextView;

  /**
   * Typed as plain View from query_condition_instock. Of the 24 Llyt stems, instock, outstock and
   * sctype are matched by unprefixed View fields like this one. Every other stem has a V-prefixed
   * View such as queryConditionVbctype, with name matched by queryConditionVnames.
   */
  @NonNull
  public final View queryConditionInstock;

  /**
   * First of 24 LinearLayout fields from query_condition_llyt ids, declared in alphabetical order
   * of stem from bctype to wstype. Each stem also names a Tv value field, such as
   * queryConditionTvbctypeid or queryConditionTvbrand, and a Tv title field, such as
   * queryConditionTvbctypetitle.
   */
  @NonNull
  public final LinearLayout queryConditionLlytbctype;

  @NonNull
  public final LinearLayout queryConditionLlytbrand;

  @NonNull
  public final LinearLayout queryConditionLlytbtype;

  @NonNull
  public final LinearLayout queryConditionLlytctype;

  @NonNull
  public final LinearLayout queryConditionLlytdtype;

  @NonNull
  public final LinearLayout queryConditionLlytetype;

  @NonNull
  public final LinearLayout queryConditionLlytgptype;

  @NonNull
  public final LinearLayout queryConditionLlytgxtype;

  @NonNull
  public final LinearLayout queryConditionLlythtype;

  @NonNull
  public final LinearLayout queryConditionLlytinstock;

  @NonNull
  public final LinearLayout queryConditionLlytktype;

  /**
   * The maker row differs from its neighbours: its value field queryConditionTvmaker is an
   * EditText, while every other Llyt stem's value field is a TextView.
   */
  @NonNull
  public final LinearLayout queryConditionLlytmaker;

  @NonNull
  public final LinearLayout queryConditionLlytmtype;

  /**
   * The V-prefixed View for this stem is queryConditionVnames, ending in names rather than name,
   * so code that derives one field from another by stem needs this exception.
   */
  @NonNull
  public final LinearLayout queryConditionLlytname;

  @NonNull
  public final LinearLayout queryConditionLlytotype;

  @NonNull
  public final LinearLayout queryConditionLlytoutstock;

  @NonNull
  public final LinearLayout queryConditionLlytphototype;

  @NonNull
  public final LinearLayout queryConditionLlytptype;

  @NonNull
  public final LinearLayout queryConditionLlytreqetype;

  @NonNull
  public final LinearLayout queryConditionLlytsctype;

  @NonNull
  public final LinearLayout queryConditionLlytstatus;

  @NonNull
  public final LinearLayout queryConditionLlytvisittype;

  @NonNull
  public final LinearLayout queryConditionLlytwgtype;

  @NonNull
  public final LinearLayout queryConditionLlytwstype;

  /**
   * queryConditionOperator and queryConditionOperatortitle share the operator stem with
   * diviQueryConditionOperator. The matching container's id spells it opereator, so a search for
   * the operator stem alone will not find llQueryConditionOpereator.
   */
  @NonNull
  public final TextView queryConditionOperator;

  @NonNull
  public final TextView queryConditionOperatortitle;

  /**
   * Plain View from query_condition_outstock. Like queryConditionInstock and queryConditionSctype,
   * it matches a Llyt stem without a V prefix.
   */
  @NonNull
  public final View queryConditionOutstock;

  /**
   * Value TextView for scbillstatus, paired with queryConditionScbillstatustitle below and grouped
   * by stem with llQueryConditionScbillstatus and diviQueryConditionScbillstatus.
   */
  @NonNull
  public final TextView queryConditionScbillstatus;

  @NonNull
  public final TextView queryConditionScbillstatustitle;

  @NonNull
  public final View queryConditionSctype;

  /**
   * First of 49 Tv fields, 48 TextViews and one EditText. They alternate value and title per stem
   * in the same alphabetical order as the Llyt fields, and summary has a title only, placed
   * between status and visittype.
   */
  @NonNull
  public final TextView queryConditionTvbctypeid;

  @NonNull
  public final TextView queryConditionTvbctypetitle;

  /**
   * The value fields for brand, instock, maker, name, outstock, phototype, status and visittype
   * drop the id suffix that the other 16 carry, for example queryConditionTvbrand against
   * queryConditionTvbtypeid; the title fields all end in title either way.
   */
  @NonNull
  public final TextView queryConditionTvbrand;

  @NonNull
  public final TextView queryConditionTvbrandtitle;

  @NonNull
  public final TextView queryConditionTvbtypeid;

  @NonNull
  public final TextView queryConditionTvbtypetitle;

  @NonNull
  public final TextView queryConditionTvctypeid;

  @NonNull
  public final TextView queryConditionTvctypetitle;

  @NonNull
  public final TextView queryConditionTvdtypeid;

  @NonNull
  public final TextView queryConditionTvdtypetitle;

  @NonNull
  public final TextView queryConditionTvetypeid;

  @NonNull
  public final TextView queryConditionTvetypetitle;

  @NonNull
  public final TextView queryConditionTvgptypeid;

  @NonNull
  public final TextView queryConditionTvgptypetitle;

  @NonNull
  public final TextView queryConditionTvgxtypeid;

  @NonNull
  public final TextView queryConditionTvgxtypetitle;

  @NonNull
  public final TextView queryConditionTvhtypeid;

  @NonNull
  public final TextView queryConditionTvhtypetitle;

  @NonNull
  public final TextView queryConditionTvinstock;

  @NonNull
  public final TextView queryConditionTvinstocktitle;

  @NonNull
  public final TextView queryConditionTvktypeid;

  @NonNull
  public final TextView queryConditionTvktypetitle;

  /**
   * The only Tv field bound as EditText, from query_condition_tvmaker. EditText extends TextView,
   * so code handling it as a TextView still works, but unlike every other Tv value field it is an
   * editable text field.
   */
  @NonNull
  public final EditText queryConditionTvmaker;

  @NonNull
  public final TextView queryConditionTvmakertitle;

  @NonNull
  public final TextView queryConditionTvmtypeid;

  @NonNull
  public final TextView queryConditionTvmtypetitle;

  /**
   * Value TextView for the name stem; its container is queryConditionLlytname and its V-prefixed
   * View is queryConditionVnames.
   */
  @NonNull
  public final TextView queryConditionTvname;

  @NonNull
  public final TextView queryConditionTvnametitle;

  @NonNull
  public final TextView queryConditionTvotypeid;

  @NonNull
  public final TextView queryConditionTvotypetitle;

  @NonNull
  public final TextView queryConditionTvoutstock;

  @NonNull
  public final TextView queryConditionTvoutstocktitle;

  @NonNull
  public final TextView queryConditionTvphototype;

  @NonNull
  public final TextView queryConditionTvphototypetitle;

  @NonNull
  public final TextView queryConditionTvptypeid;

  @NonNull
  public final TextView queryConditionTvptypetitle;

  @NonNull
  public final TextView queryConditionTvreqetypeid;

  @NonNull
  public final TextView queryConditionTvreqetypetitle;

  @NonNull
  public final TextView queryConditionTvsctypeid;

  @NonNull
  public final TextView queryConditionTvsctypetitle;

  @NonNull
  public final TextView queryConditionTvstatus;

  @NonNull
  public final TextView queryConditionTvstatustitle;

  /**
   * The only Tv title with no Tv value field of the same stem. The summary stem also appears on
   * editQueryConditionSummary, llQueryConditionSummary and diviQueryConditionSummary.
   */
  @NonNull
  public final TextView queryConditionTvsummarytitle;

  @NonNull
  public final TextView queryConditionTvvisittype;

  @NonNull
  public final TextView queryConditionTvvisittypetitle;

  @NonNull
  public final TextView queryConditionTvwgtypeid;

  @NonNull
  public final TextView queryConditionTvwgtypetitle;

  @NonNull
  public final TextView queryConditionTvwstypeid;

  @NonNull
  public final TextView queryConditionTvwstypetitle;

  /**
   * First of the V-prefixed fields, each typed as plain View and found by a query_condition_v id.
   * Twenty-one such Views are declared here, interrupted once by queryConditionVoucherStatus, a
   * TextView that falls among them in the alphabetical order of the declarations.
   */
  @NonNull
  public final View queryConditionVbctype;

  @NonNull
  public final View queryConditionVbrand;

  @NonNull
  public final View queryConditionVbtype;

  @NonNull
  public final View queryConditionVctype;

  @NonNull
  public final View queryConditionVdtype;

  @NonNull
  public final View queryConditionVetype;

  @NonNull
  public final View queryConditionVgptype;

  @NonNull
  public final View queryConditionVgxtype;

  @NonNull
  public final View queryConditionVhtype;

  @NonNull
  public final View queryConditionVktype;

  @NonNull
  public final View queryConditionVmaker;

  @NonNull
  public final View queryConditionVmtype;

  /**
   * Bound from query_condition_vnames. Its name ends in names, while the matching Llyt and Tv
   * fields use the stem name.
   */
  @NonNull
  public final View queryConditionVnames;

  @NonNull
  public final View queryConditionVotype;

  /**
   * A TextView, not a plain View, from query_condition_voucher_status, declared here because
   * VoucherStatus sorts between Votype and Vphototype. queryVoucherStatus below is a different
   * TextView with its own id, query_voucher_status.
   */
  @NonNull
  public final TextView queryConditionVoucherStatus;

  @NonNull
  public final View queryConditionVphototype;

  @NonNull
  public final View queryConditionVptype;

  @NonNull
  public final View queryConditionVreqetype;

  @NonNull
  public final View queryConditionVstatus;

  @NonNull
  public final View queryConditionVvisittype;

  @NonNull
  public final View queryConditionVwgtype;

  @NonNull
  public final View queryConditionVwstype;

  /**
   * Bound from query_voucher_status, which is distinct from query_condition_voucher_status, so the
   * two voucher status TextViews can hold different text.
   */
  @NonNull
  public final TextView queryVoucherStatus;

  /**
   * One of three RelativeLayout fields, for bookkept_voucher, showusedquestbill and zero. The
   * first two stems also name a divi View, a switch CheckBox and a tv TextView, while zero has
   * only relativeZero and switchZero.
   */
  @NonNull
  public final RelativeLayout relativeBookkeptVoucher;

  @NonNull
  public final RelativeLayout relativeShowusedquestbill;

  @NonNull
  public final RelativeLayout relativeZero;

  /**
   * Declared as CheckBox despite the switch prefix. CheckBox extends CompoundButton, so isChecked,
   * setChecked and setOnCheckedChangeListener work, but casting it to Switch would throw
   * ClassCastException. The same holds for the three CheckBoxes after it.
   */
  @NonNull
  public final CheckBox switchBookkeptVoucher;

  /**
   * Unlike the other three CheckBoxes, switchOtherTime has no relative_ container field with its
   * stem.
   */
  @NonNull
  public final CheckBox switchOtherTime;

  @NonNull
  public final CheckBox switchShowusedquestbill;

  @NonNull
  public final CheckBox switchZero;

  /**
   * tvBookkeptVoucher and tvShowusedquestbill are plain TextViews that share their stems with the
   * matching relative_ containers and switch_ CheckBoxes.
   */
  @NonNull
  public final TextView tvBookkeptVoucher;

  @NonNull
  public final TextView tvShowusedquestbill;

  /**
   * One of six txt TextViews: time, time_info, start_time, start_time_name, end_time and
   * end_time_name. The start and end fields share stems with the RelativeLayouts linearStartTime
   * and linearEndTime, and txtTime shares one with the LinearLayout linearTime.
   */
  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtEndTimeName;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView txtStartTimeName;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeInfo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing. Parameters follow the alphabetical field order. Dozens
   * of them share the types View, TextView and LinearLayout, so swapping two arguments of the same
   * type would still compile and bind the wrong view without any error.
   */
  private ActivityQueryConditionParentBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView activityQueryConditionParent, @NonNull View diviBookkeptVoucher,
      @NonNull View diviQueryConditionBillnumber, @NonNull View diviQueryConditionBilltypefilter,
      @NonNull View diviQueryConditionOperator, @NonNull View diviQueryConditionScbillstatus,
      @NonNull View diviQueryConditionSummary, @NonNull View diviShowusedquestbill,
      @NonNull View diviVoucherStatus, @NonNull EditText editQueryConditionBillnumber,
      @NonNull EditText editQueryConditionSummary, @NonNull RelativeLayout linearEndTime,
      @NonNull RelativeLayout linearStartTime, @NonNull LinearLayout linearTime,
      @NonNull LinearLayout llQueryConditionBillnumber,
      @NonNull LinearLayout llQueryConditionBilltypefilter,
      @NonNull LinearLayout llQueryConditionOpereator,
      @NonNull LinearLayout llQueryConditionScbillstatus,
      @NonNull LinearLayout llQueryConditionSummary,
      @NonNull LinearLayout llQueryConditionVoucherStatus, @NonNull Button queryBtnClear,
      @NonNull Button queryBtnComfirm, @NonNull TextView queryConditionBillnumbertitle,
      @NonNull TextView queryConditionBilltypefilter,
      @NonNull TextView queryConditionBilltypefiltertitle,
      @NonNull LinearLayout queryConditionDate, @NonNull LinearLayout queryConditionDateAll,
      @NonNull ImageView queryConditionDateAllImageView,
      @NonNull TextView queryConditionDateAllTextView, @NonNull View queryConditionDateLine,
      @NonNull LinearLayout queryConditionDateSevenday,
      @NonNull ImageView queryConditionDateSevendayImageView,
      @NonNull TextView queryConditionDateSevendayTextView,
      @NonNull LinearLayout queryConditionDateThirtyday,
      @NonNull ImageView queryConditionDateThirtydayImageView,
      @NonNull TextView queryConditionDateThirtydayTextView,
      @NonNull LinearLayout queryConditionDateToday,
      @NonNull ImageView queryConditionDateTodayImageView,
      @NonNull TextView queryConditionDateTodayTextView,
      @NonNull LinearLayout queryConditionDateYesterday,
      @NonNull ImageView queryConditionDateYesterdayImageView,
      @NonNull TextView queryConditionDateYesterdayTextView,
      @NonNull View queryConditionInstock, @NonNull LinearLayout queryConditionLlytbctype,
      @NonNull LinearLayout queryConditionLlytbrand,
      @NonNull LinearLayout queryConditionLlytbtype,
      @NonNull LinearLayout queryConditionLlytctype,
      @NonNull LinearLayout queryConditionLlytdtype,
      @NonNull LinearLayout queryConditionLlytetype,
      @NonNull LinearLayout queryConditionLlytgptype,
      @NonNull LinearLayout queryConditionLlytgxtype,
      @NonNull LinearLayout queryConditionLlythtype,
      @NonNull LinearLayout queryConditionLlytinstock,
      @NonNull LinearLayout queryConditionLlytktype,
      @NonNull LinearLayout queryConditionLlytmaker,
      @NonNull LinearLayout queryConditionLlytmtype,
      @NonNull LinearLayout queryConditionLlytname,
      @NonNull LinearLayout queryConditionLlytotype,
      @NonNull LinearLayout queryConditionLlytoutstock,
      @NonNull LinearLayout queryConditionLlytphototype,
      @NonNull LinearLayout queryConditionLlytptype,
      @NonNull LinearLayout queryConditionLlytreqetype,
      @NonNull LinearLayout queryConditionLlytsctype,
      @NonNull LinearLayout queryConditionLlytstatus,
      @NonNull LinearLayout queryConditionLlytvisittype,
      @NonNull LinearLayout queryConditionLlytwgtype,
      @NonNull LinearLayout queryConditionLlytwstype, @NonNull TextView queryConditionOperator,
      @NonNull TextView queryConditionOperatortitle, @NonNull View queryConditionOutstock,
      @NonNull TextView queryConditionScbillstatus,
      @NonNull TextView queryConditionScbillstatustitle, @NonNull View queryConditionSctype,
      @NonNull TextView queryConditionTvbctypeid,
      @NonNull TextView queryConditionTvbctypetitle, @NonNull TextView queryConditionTvbrand,
      @NonNull TextView queryConditionTvbrandtitle, @NonNull TextView queryConditionTvbtypeid,
      @NonNull TextView queryConditionTvbtypetitle, @NonNull TextView queryConditionTvctypeid,
      @NonNull TextView queryConditionTvctypetitle, @NonNull TextView queryConditionTvdtypeid,
      @NonNull TextView queryConditionTvdtypetitle, @NonNull TextView queryConditionTvetypeid,
      @NonNull TextView queryConditionTvetypetitle, @NonNull TextView queryConditionTvgptypeid,
      @NonNull TextView queryConditionTvgptypetitle, @NonNull TextView queryConditionTvgxtypeid,
      @NonNull TextView queryConditionTvgxtypetitle, @NonNull TextView queryConditionTvhtypeid,
      @NonNull TextView queryConditionTvhtypetitle, @NonNull TextView queryConditionTvinstock,
      @NonNull TextView queryConditionTvinstocktitle, @NonNull TextView queryConditionTvktypeid,
      @NonNull TextView queryConditionTvktypetitle, @NonNull EditText queryConditionTvmaker,
      @NonNull TextView queryConditionTvmakertitle, @NonNull TextView queryConditionTvmtypeid,
      @NonNull TextView queryConditionTvmtypetitle, @NonNull TextView queryConditionTvname,
      @NonNull TextView queryConditionTvnametitle, @NonNull TextView queryConditionTvotypeid,
      @NonNull TextView queryConditionTvotypetitle, @NonNull TextView queryConditionTvoutstock,
      @NonNull TextView queryConditionTvoutstocktitle,
      @NonNull TextView queryConditionTvphototype,
      @NonNull TextView queryConditionTvphototypetitle,
      @NonNull TextView queryConditionTvptypeid, @NonNull TextView queryConditionTvptypetitle,
      @NonNull TextView queryConditionTvreqetypeid,
      @NonNull TextView queryConditionTvreqetypetitle,
      @NonNull TextView queryConditionTvsctypeid, @NonNull TextView queryConditionTvsctypetitle,
      @NonNull TextView queryConditionTvstatus, @NonNull TextView queryConditionTvstatustitle,
      @NonNull TextView queryConditionTvsummarytitle,
      @NonNull TextView queryConditionTvvisittype,
      @NonNull TextView queryConditionTvvisittypetitle,
      @NonNull TextView queryConditionTvwgtypeid, @NonNull TextView queryConditionTvwgtypetitle,
      @NonNull TextView queryConditionTvwstypeid, @NonNull TextView queryConditionTvwstypetitle,
      @NonNull View queryConditionVbctype, @NonNull View queryConditionVbrand,
      @NonNull View queryConditionVbtype, @NonNull View queryConditionVctype,
      @NonNull View queryConditionVdtype, @NonNull View queryConditionVetype,
      @NonNull View queryConditionVgptype, @NonNull View queryConditionVgxtype,
      @NonNull View queryConditionVhtype, @NonNull View queryConditionVktype,
      @NonNull View queryConditionVmaker, @NonNull View queryConditionVmtype,
      @NonNull View queryConditionVnames, @NonNull View queryConditionVotype,
      @NonNull TextView queryConditionVoucherStatus, @NonNull View queryConditionVphototype,
      @NonNull View queryConditionVptype, @NonNull View queryConditionVreqetype,
      @NonNull View queryConditionVstatus, @NonNull View queryConditionVvisittype,
      @NonNull View queryConditionVwgtype, @NonNull View queryConditionVwstype,
      @NonNull TextView queryVoucherStatus, @NonNull RelativeLayout relativeBookkeptVoucher,
      @NonNull RelativeLayout relativeShowusedquestbill, @NonNull RelativeLayout relativeZero,
      @NonNull CheckBox switchBookkeptVoucher, @NonNull CheckBox switchOtherTime,
      @NonNull CheckBox switchShowusedquestbill, @NonNull CheckBox switchZero,
      @NonNull TextView tvBookkeptVoucher, @NonNull TextView tvShowusedquestbill,
      @NonNull TextView txtEndTime, @NonNull TextView txtEndTimeName, @NonNull TextView txtStartTime,
      @NonNull TextView txtStartTimeName, @NonNull TextView txtTime,
      @NonNull TextView txtTimeInfo) {
    // rootView and activityQueryConditionParent receive the same ScrollView from bind, so storing
    // both costs nothing and keeps the two accessors consistent.
    this.rootView = rootView;
    this.activityQueryConditionParent = activityQueryConditionParent;
    this.diviBookkeptVoucher = diviBookkeptVoucher;
    this.diviQueryConditionBillnumber = diviQueryConditionBillnumber;
    this.diviQueryConditionBilltypefilter = diviQueryConditionBilltypefilter;
    this.diviQueryConditionOperator = diviQueryConditionOperator;
    this.diviQueryConditionScbillstatus = diviQueryConditionScbillstatus;
    this.diviQueryConditionSummary = diviQueryConditionSummary;
    this.diviShowusedquestbill = diviShowusedquestbill;
    this.diviVoucherStatus = diviVoucherStatus;
    // Plain field stores with no copying or wrapping: the binding holds the very views in the
    // caller's tree, so changes made through a field show on screen at once.
    this.editQueryConditionBillnumber = editQueryConditionBillnumber;
    this.editQueryConditionSummary = editQueryConditionSummary;
    this.linearEndTime = linearEndTime;
    this.linearStartTime = linearStartTime;
    this.linearTime = linearTime;
    this.llQueryConditionBillnumber = llQueryConditionBillnumber;
    this.llQueryConditionBilltypefilter = llQueryConditionBilltypefilter;
    this.llQueryConditionOpereator = llQueryConditionOpereator;
    this.llQueryConditionScbillstatus = llQueryConditionScbillstatus;
    this.llQueryConditionSummary = llQueryConditionSummary;
    this.llQueryConditionVoucherStatus = llQueryConditionVoucherStatus;
    this.queryBtnClear = queryBtnClear;
    this.queryBtnComfirm = queryBtnComfirm;
    this.queryConditionBillnumbertitle = queryConditionBillnumbertitle;
    this.queryConditionBilltypefilter = queryConditionBilltypefilter;
    this.queryConditionBilltypefiltertitle = queryConditionBilltypefiltertitle;
    this.queryConditionDate = queryConditionDate;
    this.queryConditionDateAll = queryConditionDateAll;
    this.queryConditionDateAllImageView = queryConditionDateAllImageView;
    this.queryConditionDateAllTextView = queryConditionDateAllTextView;
    this.queryConditionDateLine = queryConditionDateLine;
    this.queryConditionDateSevenday = queryConditionDateSevenday;
    this.queryConditionDateSevendayImageView = queryConditionDateSevendayImageView;
    this.queryConditionDateSevendayTextView = queryConditionDateSevendayTextView;
    this.queryConditionDateThirtyday = queryConditionDateThirtyday;
    this.queryConditionDateThirtydayImageView = queryConditionDateThirtydayImageView;
    this.queryConditionDateThirtydayTextView = queryConditionDateThirtydayTextView;
    this.queryConditionDateToday = queryConditionDateToday;
    this.queryConditionDateTodayImageView = queryConditionDateTodayImageView;
    this.queryConditionDateTodayTextView = queryConditionDateTodayTextView;
    this.queryConditionDateYesterday = queryConditionDateYesterday;
    this.queryConditionDateYesterdayImageView = queryConditionDateYesterdayImageView;
    this.queryConditionDateYesterdayTextView = queryConditionDateYesterdayTextView;
    this.queryConditionInstock = queryConditionInstock;
    this.queryConditionLlytbctype = queryConditionLlytbctype;
    this.queryConditionLlytbrand = queryConditionLlytbrand;
    this.queryConditionLlytbtype = queryConditionLlytbtype;
    this.queryConditionLlytctype = queryConditionLlytctype;
    this.queryConditionLlytdtype = queryConditionLlytdtype;
    this.queryConditionLlytetype = queryConditionLlytetype;
    this.queryConditionLlytgptype = queryConditionLlytgptype;
    this.queryConditionLlytgxtype = queryConditionLlytgxtype;
    this.queryConditionLlythtype = queryConditionLlythtype;
    this.queryConditionLlytinstock = queryConditionLlytinstock;
    this.queryConditionLlytktype = queryConditionLlytktype;
    this.queryConditionLlytmaker = queryConditionLlytmaker;
    this.queryConditionLlytmtype = queryConditionLlytmtype;
    this.queryConditionLlytname = queryConditionLlytname;
    this.queryConditionLlytotype = queryConditionLlytotype;
    this.queryConditionLlytoutstock = queryConditionLlytoutstock;
    this.queryConditionLlytphototype = queryConditionLlytphototype;
    this.queryConditionLlytptype = queryConditionLlytptype;
    this.queryConditionLlytreqetype = queryConditionLlytreqetype;
    this.queryConditionLlytsctype = queryConditionLlytsctype;
    this.queryConditionLlytstatus = queryConditionLlytstatus;
    this.queryConditionLlytvisittype = queryConditionLlytvisittype;
    this.queryConditionLlytwgtype = queryConditionLlytwgtype;
    this.queryConditionLlytwstype = queryConditionLlytwstype;
    this.queryConditionOperator = queryConditionOperator;
    this.queryConditionOperatortitle = queryConditionOperatortitle;
    this.queryConditionOutstock = queryConditionOutstock;
    this.queryConditionScbillstatus = queryConditionScbillstatus;
    this.queryConditionScbillstatustitle = queryConditionScbillstatustitle;
    this.queryConditionSctype = queryConditionSctype;
    this.queryConditionTvbctypeid = queryConditionTvbctypeid;
    this.queryConditionTvbctypetitle = queryConditionTvbctypetitle;
    this.queryConditionTvbrand = queryConditionTvbrand;
    this.queryConditionTvbrandtitle = queryConditionTvbrandtitle;
    this.queryConditionTvbtypeid = queryConditionTvbtypeid;
    this.queryConditionTvbtypetitle = queryConditionTvbtypetitle;
    this.queryConditionTvctypeid = queryConditionTvctypeid;
    this.queryConditionTvctypetitle = queryConditionTvctypetitle;
    this.queryConditionTvdtypeid = queryConditionTvdtypeid;
    this.queryConditionTvdtypetitle = queryConditionTvdtypetitle;
    this.queryConditionTvetypeid = queryConditionTvetypeid;
    this.queryConditionTvetypetitle = queryConditionTvetypetitle;
    this.queryConditionTvgptypeid = queryConditionTvgptypeid;
    this.queryConditionTvgptypetitle = queryConditionTvgptypetitle;
    this.queryConditionTvgxtypeid = queryConditionTvgxtypeid;
    this.queryConditionTvgxtypetitle = queryConditionTvgxtypetitle;
    this.queryConditionTvhtypeid = queryConditionTvhtypeid;
    this.queryConditionTvhtypetitle = queryConditionTvhtypetitle;
    this.queryConditionTvinstock = queryConditionTvinstock;
    this.queryConditionTvinstocktitle = queryConditionTvinstocktitle;
    this.queryConditionTvktypeid = queryConditionTvktypeid;
    this.queryConditionTvktypetitle = queryConditionTvktypetitle;
    // Stored with its EditText type, which is the one place among the Tv assignments where a value
    // field is not a plain TextView.
    this.queryConditionTvmaker = queryConditionTvmaker;
    this.queryConditionTvmakertitle = queryConditionTvmakertitle;
    this.queryConditionTvmtypeid = queryConditionTvmtypeid;
    this.queryConditionTvmtypetitle = queryConditionTvmtypetitle;
    this.queryConditionTvname = queryConditionTvname;
    this.queryConditionTvnametitle = queryConditionTvnametitle;
    this.queryConditionTvotypeid = queryConditionTvotypeid;
    this.queryConditionTvotypetitle = queryConditionTvotypetitle;
    this.queryConditionTvoutstock = queryConditionTvoutstock;
    this.queryConditionTvoutstocktitle = queryConditionTvoutstocktitle;
    this.queryConditionTvphototype = queryConditionTvphototype;
    this.queryConditionTvphototypetitle = queryConditionTvphototypetitle;
    this.queryConditionTvptypeid = queryConditionTvptypeid;
    this.queryConditionTvptypetitle = queryConditionTvptypetitle;
    this.queryConditionTvreqetypeid = queryConditionTvreqetypeid;
    this.queryConditionTvreqetypetitle = queryConditionTvreqetypetitle;
    this.queryConditionTvsctypeid = queryConditionTvsctypeid;
    this.queryConditionTvsctypetitle = queryConditionTvsctypetitle;
    this.queryConditionTvstatus = queryConditionTvstatus;
    this.queryConditionTvstatustitle = queryConditionTvstatustitle;
    this.queryConditionTvsummarytitle = queryConditionTvsummarytitle;
    this.queryConditionTvvisittype = queryConditionTvvisittype;
    this.queryConditionTvvisittypetitle = queryConditionTvvisittypetitle;
    this.queryConditionTvwgtypeid = queryConditionTvwgtypeid;
    this.queryConditionTvwgtypetitle = queryConditionTvwgtypetitle;
    this.queryConditionTvwstypeid = queryConditionTvwstypeid;
    this.queryConditionTvwstypetitle = queryConditionTvwstypetitle;
    this.queryConditionVbctype = queryConditionVbctype;
    this.queryConditionVbrand = queryConditionVbrand;
    this.queryConditionVbtype = queryConditionVbtype;
    this.queryConditionVctype = queryConditionVctype;
    this.queryConditionVdtype = queryConditionVdtype;
    this.queryConditionVetype = queryConditionVetype;
    this.queryConditionVgptype = queryConditionVgptype;
    this.queryConditionVgxtype = queryConditionVgxtype;
    this.queryConditionVhtype = queryConditionVhtype;
    this.queryConditionVktype = queryConditionVktype;
    this.queryConditionVmaker = queryConditionVmaker;
    this.queryConditionVmtype = queryConditionVmtype;
    this.queryConditionVnames = queryConditionVnames;
    this.queryConditionVotype = queryConditionVotype;
    // The position of this TextView among the View-typed assignments matches its parameter
    // position, which follows alphabetical order rather than type.
    this.queryConditionVoucherStatus = queryConditionVoucherStatus;
    this.queryConditionVphototype = queryConditionVphototype;
    this.queryConditionVptype = queryConditionVptype;
    this.queryConditionVreqetype = queryConditionVreqetype;
    this.queryConditionVstatus = queryConditionVstatus;
    this.queryConditionVvisittype = queryConditionVvisittype;
    this.queryConditionVwgtype = queryConditionVwgtype;
    this.queryConditionVwstype = queryConditionVwstype;
    this.queryVoucherStatus = queryVoucherStatus;
    this.relativeBookkeptVoucher = relativeBookkeptVoucher;
    this.relativeShowusedquestbill = relativeShowusedquestbill;
    this.relativeZero = relativeZero;
    this.switchBookkeptVoucher = switchBookkeptVoucher;
    this.switchOtherTime = switchOtherTime;
    this.switchShowusedquestbill = switchShowusedquestbill;
    this.switchZero = switchZero;
    this.tvBookkeptVoucher = tvBookkeptVoucher;
    this.tvShowusedquestbill = tvShowusedquestbill;
    this.txtEndTime = txtEndTime;
    this.txtEndTimeName = txtEndTimeName;
    this.txtStartTime = txtStartTime;
    this.txtStartTimeName = txtStartTimeName;
    this.txtTime = txtTime;
    // Last assignment. From here on every field is final and non-null for the life of the binding.
    this.txtTimeInfo = txtTimeInfo;
  }

  /**
   * Satisfies ViewBinding, whose getRoot returns View, with the narrower ScrollView type, which
   * Java allows for an override. Callers therefore get the ScrollView without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // The returned view is the same object as activityQueryConditionParent and the root that bind
    // received.
    return rootView;
  }

  /**
   * Overload for a root that is not yet placed anywhere. It delegates with a null parent and
   * attachToParent false, so the ScrollView is inflated without layout parameters from a parent
   * and must be added to a parent or set as content by the caller.
   */
  @NonNull
  public static ActivityQueryConditionParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly. With a non-null parent and false, the parent only supplies layout parameters and the
   * root stays detached.
   */
  @NonNull
  public static ActivityQueryConditionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, rather than attachToParent, makes inflate return the layout's own
    // ScrollView root instead of the parent. bind depends on that, because it casts its argument
    // to ScrollView and searches beneath it.
    View root = inflater.inflate(R.layout.activity_query_condition_parent, parent, false);
    if (attachToParent) {
      // Adding by hand after inflation yields the same tree as inflating with attach set to true,
      // while keeping the returned value the ScrollView. addView with one argument appends it as
      // the parent's last child.
      parent.addView(root);
    }
    // If bind throws here and attachToParent was true, the root has already been added to parent,
    // and nothing in this method removes it.
    return bind(root);
  }

  /**
   * Works for any root whose subtree contains every id looked up below, whether it was inflated by
   * the overloads above or elsewhere. findViewById checks the root and then its descendants, so if
   * the layout reuses an id, the first match found under the root is the one bound.
   */
  @NonNull
  public static ActivityQueryConditionParentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed check jump past the return to the error code with one
    // break, leaving id set to the lookup that failed. The block ends in return, so control
    // reaches the code after it only through a break.
    missingId: {
      // The root itself serves as this field. The cast throws ClassCastException for a root that
      // is not a ScrollView, before any lookup runs and so before any missing id could be
      // reported.
      ScrollView activityQueryConditionParent = (ScrollView) rootView;

      // Each step first stores the id, then looks it up, then breaks on null. The order matters:
      // if the assignment came after findViewById, a break would report the previous id instead of
      // the missing one.
      id = R.id.divi_bookkept_voucher;
      View diviBookkeptVoucher = rootView.findViewById(id);
      if (diviBookkeptVoucher == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the field names, which is also the constructor's
      // parameter order, so the local variables line up with the final call.
      id = R.id.divi_query_condition_billnumber;
      View diviQueryConditionBillnumber = rootView.findViewById(id);
      if (diviQueryConditionBillnumber == null) {
        break missingId;
      }

      id = R.id.divi_query_condition_billtypefilter;
      View diviQueryConditionBilltypefilter = rootView.findViewById(id);
      if (diviQueryConditionBilltypefilter == null) {
        break missingId;
      }

      id = R.id.divi_query_condition_operator;
      View diviQueryConditionOperator = rootView.findViewById(id);
      if (diviQueryConditionOperator == null) {
        break missingId;
      }

      id = R.id.divi_query_condition_scbillstatus;
      View diviQueryConditionScbillstatus = rootView.findViewById(id);
      if (diviQueryConditionScbillstatus == null) {
        break missingId;
      }

      id = R.id.divi_query_condition_summary;
      View diviQueryConditionSummary = rootView.findViewById(id);
      if (diviQueryConditionSummary == null) {
        break missingId;
      }

      id = R.id.divi_showusedquestbill;
      View diviShowusedquestbill = rootView.findViewById(id);
      if (diviShowusedquestbill == null) {
        break missingId;
      }

      id = R.id.divi_voucher_status;
      View diviVoucherStatus = rootView.findViewById(id);
      if (diviVoucherStatus == null) {
        break missingId;
      }

      id = R.id.edit_query_condition_billnumber;
      // findViewById returns its generic type, so the assignment casts to EditText. If the view
      // under this id were of another class, the failure would be a ClassCastException at this
      // line, not a null check leading to a break.
      EditText editQueryConditionBillnumber = rootView.findViewById(id);
      if (editQueryConditionBillnumber == null) {
        break missingId;
      }

      id = R.id.edit_query_condition_summary;
      EditText editQueryConditionSummary = rootView.findViewById(id);
      if (editQueryConditionSummary == null) {
        break missingId;
      }

      id = R.id.linear_end_time;
      // Looked up as RelativeLayout even though the id begins with linear_. The assignment cast
      // requires the view under linear_end_time to be a RelativeLayout or a subclass of it.
      RelativeLayout linearEndTime = rootView.findViewById(id);
      if (linearEndTime == null) {
        break missingId;
      }

      id = R.id.linear_start_time;
      RelativeLayout linearStartTime = rootView.findViewById(id);
      if (linearStartTime == null) {
        break missingId;
      }

      id = R.id.linear_time;
      LinearLayout linearTime = rootView.findViewById(id);
      if (linearTime == null) {
        break missingId;
      }

      // The six ll_query_condition_ lookups run back to back in alphabetical order, so if several
      // are absent, only the first of them, billnumber, is reported.
      id = R.id.ll_query_condition_billnumber;
      LinearLayout llQueryConditionBillnumber = rootView.findViewById(id);
      if (llQueryConditionBillnumber == null) {
        break missingId;
      }

      id = R.id.ll_query_condition_billtypefilter;
      LinearLayout llQueryConditionBilltypefilter = rootView.findViewById(id);
      if (llQueryConditionBilltypefilter == null) {
        break missingId;
      }

      id = R.id.ll_query_condition_opereator;
      LinearLayout llQueryConditionOpereator = rootView.findViewById(id);
      if (llQueryConditionOpereator == null) {
        break missingId;
      }

      id = R.id.ll_query_condition_scbillstatus;
      LinearLayout llQueryConditionScbillstatus = rootView.findViewById(id);
      if (llQueryConditionScbillstatus == null) {
        break missingId;
      }

      id = R.id.ll_query_condition_summary;
      LinearLayout llQueryConditionSummary = rootView.findViewById(id);
      if (llQueryConditionSummary == null) {
        break missingId;
      }

      id = R.id.ll_query_condition_voucher_status;
      LinearLayout llQueryConditionVoucherStatus = rootView.findViewById(id);
      if (llQueryConditionVoucherStatus == null) {
        break missingId;
      }

      id = R.id.query_btn_clear;
      // The two Button lookups. A view under query_btn_clear that is a plain TextView rather than
      // a Button would fail the assignment cast, not the null check.
      Button queryBtnClear = rootView.findViewById(id);
      if (queryBtnClear == null) {
        break missingId;
      }

      id = R.id.query_btn_comfirm;
      Button queryBtnComfirm = rootView.findViewById(id);
      if (queryBtnComfirm == null) {
        break missingId;
      }

      id = R.id.query_condition_billnumbertitle;
      TextView queryConditionBillnumbertitle = rootView.findViewById(id);
      if (queryConditionBillnumbertitle == null) {
        break missingId;
      }

      id = R.id.query_condition_billtypefilter;
      TextView queryConditionBilltypefilter = rootView.findViewById(id);
      if (queryConditionBilltypefilter == null) {
        break missingId;
      }

      id = R.id.query_condition_billtypefiltertitle;
      TextView queryConditionBilltypefiltertitle = rootView.findViewById(id);
      if (queryConditionBilltypefiltertitle == null) {
        break missingId;
      }

      id = R.id.query_condition_date;
      LinearLayout queryConditionDate = rootView.findViewById(id);
      if (queryConditionDate == null) {
        break missingId;
      }

      id = R.id.query_condition_date_all;
      // The five date triples are looked up option by option, in the order LinearLayout,
      // ImageView, TextView, for all, sevenday, thirtyday, today and yesterday; the dateLine
      // lookup sits between all and sevenday because of alphabetical order.
      LinearLayout queryConditionDateAll = rootView.findViewById(id);
      if (queryConditionDateAll == null) {
        break missingId;
      }

      id = R.id.query_condition_date_all_imageView;
      ImageView queryConditionDateAllImageView = rootView.findViewById(id);
      if (queryConditionDateAllImageView == null) {
        break missingId;
      }

      id = R.id.query_condition_date_all_textView;
      TextView queryConditionDateAllTextView = rootView.findViewById(id);
      if (queryConditionDateAllTextView == null) {
        break missingId;
      }

      id = R.id.query_condition_dateLine;
      // Uses the mixed-case id query_condition_dateLine exactly as it is spelled in R.id.
      View queryConditionDateLine = rootView.findViewById(id);
      if (queryConditionDateLine == null) {
        break missingId;
      }

      id = R.id.query_condition_date_sevenday;
      LinearLayout queryConditionDateSevenday = rootView.findViewById(id);
      if (queryConditionDateSevenday == null) {
        break missingId;
      }

      id = R.id.query_condition_date_sevenday_imageView;
      ImageView queryConditionDateSevendayImageView = rootView.findViewById(id);
      if (queryConditionDateSevendayImageView == null) {
        break missingId;
      }

      id = R.id.query_condition_date_sevenday_textView;
      TextView queryConditionDateSevendayTextView = rootView.findViewById(id);
      if (queryConditionDateSevendayTextView == null) {
        break missingId;
      }

      id = R.id.query_condition_date_thirtyday;
      LinearLayout queryConditionDateThirtyday = rootView.findViewById(id);
      if (queryConditionDateThirtyday == null) {
        break missingId;
      }

      id = R.id.query_condition_date_thirtyday_imageView;
      ImageView queryConditionDateThirtydayImageView = rootView.findViewById(id);
      if (queryConditionDateThirtydayImageView == null) {
        break missingId;
      }

      id = R.id.query_condition_date_thirtyday_textView;
      TextView queryConditionDateThirtydayTextView = rootView.findViewById(id);
      if (queryConditionDateThirtydayTextView == null) {
        break missingId;
      }

      id = R.id.query_condition_date_today;
      LinearLayout queryConditionDateToday = rootView.findViewById(id);
      if (queryConditionDateToday == null) {
        break missingId;
      }

      id = R.id.query_condition_date_today_imageView;
      ImageView queryConditionDateTodayImageView = rootView.findViewById(id);
      if (queryConditionDateTodayImageView == null) {
        break missingId;
      }

      id = R.id.query_condition_date_today_textView;
      TextView queryConditionDateTodayTextView = rootView.findViewById(id);
      if (queryConditionDateTodayTextView == null) {
        break missingId;
      }

      id = R.id.query_condition_date_yesterday;
      LinearLayout queryConditionDateYesterday = rootView.findViewById(id);
      if (queryConditionDateYesterday == null) {
        break missingId;
      }

      id = R.id.query_condition_date_yesterday_imageView;
      ImageView queryConditionDateYesterdayImageView = rootView.findViewById(id);
      if (queryConditionDateYesterdayImageView == null) {
        break missingId;
      }

      id = R.id.query_condition_date_yesterday_textView;
      TextView queryConditionDateYesterdayTextView = rootView.findViewById(id);
      if (queryConditionDateYesterdayTextView == null) {
        break missingId;
      }

      id = R.id.query_condition_instock;
      // Lookups assigned to plain View never cast, so for them only absence of the id can fail;
      // any view class under the id is accepted.
      View queryConditionInstock = rootView.findViewById(id);
      if (queryConditionInstock == null) {
        break missingId;
      }

      id = R.id.query_condition_llytbctype;
      // Start of the 24 Llyt lookups, each assigned to LinearLayout, so each id must sit on a
      // LinearLayout or one of its subclasses.
      LinearLayout queryConditionLlytbctype = rootView.findViewById(id);
      if (queryConditionLlytbctype == null) {
        break missingId;
      }

      id = R.id.query_condition_llytbrand;
      LinearLayout queryConditionLlytbrand = rootView.findViewById(id);
      if (queryConditionLlytbrand == null) {
        break missingId;
      }

      id = R.id.query_condition_llytbtype;
      LinearLayout queryConditionLlytbtype = rootView.findViewById(id);
      if (queryConditionLlytbtype == null) {
        break missingId;
      }

      id = R.id.query_condition_llytctype;
      LinearLayout queryConditionLlytctype = rootView.findViewById(id);
      if (queryConditionLlytctype == null) {
        break missingId;
      }

      id = R.id.query_condition_llytdtype;
      LinearLayout queryConditionLlytdtype = rootView.findViewById(id);
      if (queryConditionLlytdtype == null) {
        break missingId;
      }

      id = R.id.query_condition_llytetype;
      LinearLayout queryConditionLlytetype = rootView.findViewById(id);
      if (queryConditionLlytetype == null) {
        break missingId;
      }

      id = R.id.query_condition_llytgptype;
      LinearLayout queryConditionLlytgptype = rootView.findViewById(id);
      if (queryConditionLlytgptype == null) {
        break missingId;
      }

      id = R.id.query_condition_llytgxtype;
      LinearLayout queryConditionLlytgxtype = rootView.findViewById(id);
      if (queryConditionLlytgxtype == null) {
        break missingId;
      }

      id = R.id.query_condition_llythtype;
      LinearLayout queryConditionLlythtype = rootView.findViewById(id);
      if (queryConditionLlythtype == null) {
        break missingId;
      }

      id = R.id.query_condition_llytinstock;
      LinearLayout queryConditionLlytinstock = rootView.findViewById(id);
      if (queryConditionLlytinstock == null) {
        break missingId;
      }

      id = R.id.query_condition_llytktype;
      LinearLayout queryConditionLlytktype = rootView.findViewById(id);
      if (queryConditionLlytktype == null) {
        break missingId;
      }

      id = R.id.query_condition_llytmaker;
      LinearLayout queryConditionLlytmaker = rootView.findViewById(id);
      if (queryConditionLlytmaker == null) {
        break missingId;
      }

      id = R.id.query_condition_llytmtype;
      LinearLayout queryConditionLlytmtype = rootView.findViewById(id);
      if (queryConditionLlytmtype == null) {
        break missingId;
      }

      id = R.id.query_condition_llytname;
      LinearLayout queryConditionLlytname = rootView.findViewById(id);
      if (queryConditionLlytname == null) {
        break missingId;
      }

      id = R.id.query_condition_llytotype;
      LinearLayout queryConditionLlytotype = rootView.findViewById(id);
      if (queryConditionLlytotype == null) {
        break missingId;
      }

      id = R.id.query_condition_llytoutstock;
      LinearLayout queryConditionLlytoutstock = rootView.findViewById(id);
      if (queryConditionLlytoutstock == null) {
        break missingId;
      }

      id = R.id.query_condition_llytphototype;
      LinearLayout queryConditionLlytphototype = rootView.findViewById(id);
      if (queryConditionLlytphototype == null) {
        break missingId;
      }

      id = R.id.query_condition_llytptype;
      LinearLayout queryConditionLlytptype = rootView.findViewById(id);
      if (queryConditionLlytptype == null) {
        break missingId;
      }

      id = R.id.query_condition_llytreqetype;
      LinearLayout queryConditionLlytreqetype = rootView.findViewById(id);
      if (queryConditionLlytreqetype == null) {
        break missingId;
      }

      id = R.id.query_condition_llytsctype;
      LinearLayout queryConditionLlytsctype = rootView.findViewById(id);
      if (queryConditionLlytsctype == null) {
        break missingId;
      }

      id = R.id.query_condition_llytstatus;
      LinearLayout queryConditionLlytstatus = rootView.findViewById(id);
      if (queryConditionLlytstatus == null) {
        break missingId;
      }

      id = R.id.query_condition_llytvisittype;
      LinearLayout queryConditionLlytvisittype = rootView.findViewById(id);
      if (queryConditionLlytvisittype == null) {
        break missingId;
      }

      id = R.id.query_condition_llytwgtype;
      LinearLayout queryConditionLlytwgtype = rootView.findViewById(id);
      if (queryConditionLlytwgtype == null) {
        break missingId;
      }

      id = R.id.query_condition_llytwstype;
      LinearLayout queryConditionLlytwstype = rootView.findViewById(id);
      if (queryConditionLlytwstype == null) {
        break missingId;
      }

      id = R.id.query_condition_operator;
      // The operator value and title lookups use the operator spelling, while the container looked
      // up earlier used ll_query_condition_opereator; each id must exist exactly as written.
      TextView queryConditionOperator = rootView.findViewById(id);
      if (queryConditionOperator == null) {
        break missingId;
      }

      id = R.id.query_condition_operatortitle;
      TextView queryConditionOperatortitle = rootView.findViewById(id);
      if (queryConditionOperatortitle == null) {
        break missingId;
      }

      id = R.id.query_condition_outstock;
      // Plain View lookups for outstock here and sctype below. Like instock, these stems have no
      // V-prefixed lookup.
      View queryConditionOutstock = rootView.findViewById(id);
      if (queryConditionOutstock == null) {
        break missingId;
      }

      id = R.id.query_condition_scbillstatus;
      TextView queryConditionScbillstatus = rootView.findViewById(id);
      if (queryConditionScbillstatus == null) {
        break missingId;
      }

      id = R.id.query_condition_scbillstatustitle;
      TextView queryConditionScbillstatustitle = rootView.findViewById(id);
      if (queryConditionScbillstatustitle == null) {
        break missingId;
      }

      id = R.id.query_condition_sctype;
      View queryConditionSctype = rootView.findViewById(id);
      if (queryConditionSctype == null) {
        break missingId;
      }

      id = R.id.query_condition_tvbctypeid;
      // Start of the Tv lookups, alternating value and title per stem. Each is assigned to
      // TextView except queryConditionTvmaker, which is assigned to EditText.
      TextView queryConditionTvbctypeid = rootView.findViewById(id);
      if (queryConditionTvbctypeid == null) {
        break missingId;
      }

      id = R.id.query_condition_tvbctypetitle;
      TextView queryConditionTvbctypetitle = rootView.findViewById(id);
      if (queryConditionTvbctypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvbrand;
      TextView queryConditionTvbrand = rootView.findViewById(id);
      if (queryConditionTvbrand == null) {
        break missingId;
      }

      id = R.id.query_condition_tvbrandtitle;
      TextView queryConditionTvbrandtitle = rootView.findViewById(id);
      if (queryConditionTvbrandtitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvbtypeid;
      TextView queryConditionTvbtypeid = rootView.findViewById(id);
      if (queryConditionTvbtypeid == null) {
        break missingId;
      }

      id = R.id.query_condition_tvbtypetitle;
      TextView queryConditionTvbtypetitle = rootView.findViewById(id);
      if (queryConditionTvbtypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvctypeid;
      TextView queryConditionTvctypeid = rootView.findViewById(id);
      if (queryConditionTvctypeid == null) {
        break missingId;
      }

      id = R.id.query_condition_tvctypetitle;
      TextView queryConditionTvctypetitle = rootView.findViewById(id);
      if (queryConditionTvctypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvdtypeid;
      TextView queryConditionTvdtypeid = rootView.findViewById(id);
      if (queryConditionTvdtypeid == null) {
        break missingId;
      }

      id = R.id.query_condition_tvdtypetitle;
      TextView queryConditionTvdtypetitle = rootView.findViewById(id);
      if (queryConditionTvdtypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvetypeid;
      TextView queryConditionTvetypeid = rootView.findViewById(id);
      if (queryConditionTvetypeid == null) {
        break missingId;
      }

      id = R.id.query_condition_tvetypetitle;
      TextView queryConditionTvetypetitle = rootView.findViewById(id);
      if (queryConditionTvetypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvgptypeid;
      TextView queryConditionTvgptypeid = rootView.findViewById(id);
      if (queryConditionTvgptypeid == null) {
        break missingId;
      }

      id = R.id.query_condition_tvgptypetitle;
      TextView queryConditionTvgptypetitle = rootView.findViewById(id);
      if (queryConditionTvgptypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvgxtypeid;
      TextView queryConditionTvgxtypeid = rootView.findViewById(id);
      if (queryConditionTvgxtypeid == null) {
        break missingId;
      }

      id = R.id.query_condition_tvgxtypetitle;
      TextView queryConditionTvgxtypetitle = rootView.findViewById(id);
      if (queryConditionTvgxtypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvhtypeid;
      TextView queryConditionTvhtypeid = rootView.findViewById(id);
      if (queryConditionTvhtypeid == null) {
        break missingId;
      }

      id = R.id.query_condition_tvhtypetitle;
      TextView queryConditionTvhtypetitle = rootView.findViewById(id);
      if (queryConditionTvhtypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvinstock;
      TextView queryConditionTvinstock = rootView.findViewById(id);
      if (queryConditionTvinstock == null) {
        break missingId;
      }

      id = R.id.query_condition_tvinstocktitle;
      TextView queryConditionTvinstocktitle = rootView.findViewById(id);
      if (queryConditionTvinstocktitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvktypeid;
      TextView queryConditionTvktypeid = rootView.findViewById(id);
      if (queryConditionTvktypeid == null) {
        break missingId;
      }

      id = R.id.query_condition_tvktypetitle;
      TextView queryConditionTvktypetitle = rootView.findViewById(id);
      if (queryConditionTvktypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvmaker;
      // The only Tv lookup assigned to EditText. If the view under query_condition_tvmaker were a
      // plain TextView, the cast here would throw ClassCastException.
      EditText queryConditionTvmaker = rootView.findViewById(id);
      if (queryConditionTvmaker == null) {
        break missingId;
      }

      id = R.id.query_condition_tvmakertitle;
      TextView queryConditionTvmakertitle = rootView.findViewById(id);
      if (queryConditionTvmakertitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvmtypeid;
      TextView queryConditionTvmtypeid = rootView.findViewById(id);
      if (queryConditionTvmtypeid == null) {
        break missingId;
      }

      id = R.id.query_condition_tvmtypetitle;
      TextView queryConditionTvmtypetitle = rootView.findViewById(id);
      if (queryConditionTvmtypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvname;
      TextView queryConditionTvname = rootView.findViewById(id);
      if (queryConditionTvname == null) {
        break missingId;
      }

      id = R.id.query_condition_tvnametitle;
      TextView queryConditionTvnametitle = rootView.findViewById(id);
      if (queryConditionTvnametitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvotypeid;
      TextView queryConditionTvotypeid = rootView.findViewById(id);
      if (queryConditionTvotypeid == null) {
        break missingId;
      }

      id = R.id.query_condition_tvotypetitle;
      TextView queryConditionTvotypetitle = rootView.findViewById(id);
      if (queryConditionTvotypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvoutstock;
      TextView queryConditionTvoutstock = rootView.findViewById(id);
      if (queryConditionTvoutstock == null) {
        break missingId;
      }

      id = R.id.query_condition_tvoutstocktitle;
      TextView queryConditionTvoutstocktitle = rootView.findViewById(id);
      if (queryConditionTvoutstocktitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvphototype;
      TextView queryConditionTvphototype = rootView.findViewById(id);
      if (queryConditionTvphototype == null) {
        break missingId;
      }

      id = R.id.query_condition_tvphototypetitle;
      TextView queryConditionTvphototypetitle = rootView.findViewById(id);
      if (queryConditionTvphototypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvptypeid;
      TextView queryConditionTvptypeid = rootView.findViewById(id);
      if (queryConditionTvptypeid == null) {
        break missingId;
      }

      id = R.id.query_condition_tvptypetitle;
      TextView queryConditionTvptypetitle = rootView.findViewById(id);
      if (queryConditionTvptypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvreqetypeid;
      TextView queryConditionTvreqetypeid = rootView.findViewById(id);
      if (queryConditionTvreqetypeid == null) {
        break missingId;
      }

      id = R.id.query_condition_tvreqetypetitle;
      TextView queryConditionTvreqetypetitle = rootView.findViewById(id);
      if (queryConditionTvreqetypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvsctypeid;
      TextView queryConditionTvsctypeid = rootView.findViewById(id);
      if (queryConditionTvsctypeid == null) {
        break missingId;
      }

      id = R.id.query_condition_tvsctypetitle;
      TextView queryConditionTvsctypetitle = rootView.findViewById(id);
      if (queryConditionTvsctypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvstatus;
      TextView queryConditionTvstatus = rootView.findViewById(id);
      if (queryConditionTvstatus == null) {
        break missingId;
      }

      id = R.id.query_condition_tvstatustitle;
      TextView queryConditionTvstatustitle = rootView.findViewById(id);
      if (queryConditionTvstatustitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvsummarytitle;
      // The summary title lookup has no value lookup beside it; the next id is the visittype
      // value.
      TextView queryConditionTvsummarytitle = rootView.findViewById(id);
      if (queryConditionTvsummarytitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvvisittype;
      TextView queryConditionTvvisittype = rootView.findViewById(id);
      if (queryConditionTvvisittype == null) {
        break missingId;
      }

      id = R.id.query_condition_tvvisittypetitle;
      TextView queryConditionTvvisittypetitle = rootView.findViewById(id);
      if (queryConditionTvvisittypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvwgtypeid;
      TextView queryConditionTvwgtypeid = rootView.findViewById(id);
      if (queryConditionTvwgtypeid == null) {
        break missingId;
      }

      id = R.id.query_condition_tvwgtypetitle;
      TextView queryConditionTvwgtypetitle = rootView.findViewById(id);
      if (queryConditionTvwgtypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_tvwstypeid;
      TextView queryConditionTvwstypeid = rootView.findViewById(id);
      if (queryConditionTvwstypeid == null) {
        break missingId;
      }

      id = R.id.query_condition_tvwstypetitle;
      TextView queryConditionTvwstypetitle = rootView.findViewById(id);
      if (queryConditionTvwstypetitle == null) {
        break missingId;
      }

      id = R.id.query_condition_vbctype;
      // Start of the V-prefixed lookups. They are assigned to plain View, so any view class under
      // these ids passes.
      View queryConditionVbctype = rootView.findViewById(id);
      if (queryConditionVbctype == null) {
        break missingId;
      }

      id = R.id.query_condition_vbrand;
      View queryConditionVbrand = rootView.findViewById(id);
      if (queryConditionVbrand == null) {
        break missingId;
      }

      id = R.id.query_condition_vbtype;
      View queryConditionVbtype = rootView.findViewById(id);
      if (queryConditionVbtype == null) {
        break missingId;
      }

      id = R.id.query_condition_vctype;
      View queryConditionVctype = rootView.findViewById(id);
      if (queryConditionVctype == null) {
        break missingId;
      }

      id = R.id.query_condition_vdtype;
      View queryConditionVdtype = rootView.findViewById(id);
      if (queryConditionVdtype == null) {
        break missingId;
      }

      id = R.id.query_condition_vetype;
      View queryConditionVetype = rootView.findViewById(id);
      if (queryConditionVetype == null) {
        break missingId;
      }

      id = R.id.query_condition_vgptype;
      View queryConditionVgptype = rootView.findViewById(id);
      if (queryConditionVgptype == null) {
        break missingId;
      }

      id = R.id.query_condition_vgxtype;
      View queryConditionVgxtype = rootView.findViewById(id);
      if (queryConditionVgxtype == null) {
        break missingId;
      }

      id = R.id.query_condition_vhtype;
      View queryConditionVhtype = rootView.findViewById(id);
      if (queryConditionVhtype == null) {
        break missingId;
      }

      id = R.id.query_condition_vktype;
      View queryConditionVktype = rootView.findViewById(id);
      if (queryConditionVktype == null) {
        break missingId;
      }

      id = R.id.query_condition_vmaker;
      View queryConditionVmaker = rootView.findViewById(id);
      if (queryConditionVmaker == null) {
        break missingId;
      }

      id = R.id.query_condition_vmtype;
      View queryConditionVmtype = rootView.findViewById(id);
      if (queryConditionVmtype == null) {
        break missingId;
      }

      id = R.id.query_condition_vnames;
      // The id ends in vnames, not vname; the lookup succeeds only with that exact spelling.
      View queryConditionVnames = rootView.findViewById(id);
      if (queryConditionVnames == null) {
        break missingId;
      }

      id = R.id.query_condition_votype;
      View queryConditionVotype = rootView.findViewById(id);
      if (queryConditionVotype == null) {
        break missingId;
      }

      id = R.id.query_condition_voucher_status;
      // Assigned to TextView, unlike the V lookups on either side, so the view under
      // query_condition_voucher_status must be a TextView or a subclass.
      TextView queryConditionVoucherStatus = rootView.findViewById(id);
      if (queryConditionVoucherStatus == null) {
        break missingId;
      }

      id = R.id.query_condition_vphototype;
      View queryConditionVphototype = rootView.findViewById(id);
      if (queryConditionVphototype == null) {
        break missingId;
      }

      id = R.id.query_condition_vptype;
      View queryConditionVptype = rootView.findViewById(id);
      if (queryConditionVptype == null) {
        break missingId;
      }

      id = R.id.query_condition_vreqetype;
      View queryConditionVreqetype = rootView.findViewById(id);
      if (queryConditionVreqetype == null) {
        break missingId;
      }

      id = R.id.query_condition_vstatus;
      View queryConditionVstatus = rootView.findViewById(id);
      if (queryConditionVstatus == null) {
        break missingId;
      }

      id = R.id.query_condition_vvisittype;
      View queryConditionVvisittype = rootView.findViewById(id);
      if (queryConditionVvisittype == null) {
        break missingId;
      }

      id = R.id.query_condition_vwgtype;
      View queryConditionVwgtype = rootView.findViewById(id);
      if (queryConditionVwgtype == null) {
        break missingId;
      }

      id = R.id.query_condition_vwstype;
      View queryConditionVwstype = rootView.findViewById(id);
      if (queryConditionVwstype == null) {
        break missingId;
      }

      id = R.id.query_voucher_status;
      // A separate id from query_condition_voucher_status above; both must be present for bind to
      // succeed.
      TextView queryVoucherStatus = rootView.findViewById(id);
      if (queryVoucherStatus == null) {
        break missingId;
      }

      id = R.id.relative_bookkept_voucher;
      // The three relative_ lookups are assigned to RelativeLayout, so each id must sit on a
      // RelativeLayout or a subclass.
      RelativeLayout relativeBookkeptVoucher = rootView.findViewById(id);
      if (relativeBookkeptVoucher == null) {
        break missingId;
      }

      id = R.id.relative_showusedquestbill;
      RelativeLayout relativeShowusedquestbill = rootView.findViewById(id);
      if (relativeShowusedquestbill == null) {
        break missingId;
      }

      id = R.id.relative_zero;
      RelativeLayout relativeZero = rootView.findViewById(id);
      if (relativeZero == null) {
        break missingId;
      }

      id = R.id.switch_bookkept_voucher;
      // The four switch_ lookups are assigned to CheckBox. A Switch widget under one of these ids
      // would fail the cast, since Switch does not extend CheckBox.
      CheckBox switchBookkeptVoucher = rootView.findViewById(id);
      if (switchBookkeptVoucher == null) {
        break missingId;
      }

      id = R.id.switch_other_time;
      CheckBox switchOtherTime = rootView.findViewById(id);
      if (switchOtherTime == null) {
        break missingId;
      }

      id = R.id.switch_showusedquestbill;
      CheckBox switchShowusedquestbill = rootView.findViewById(id);
      if (switchShowusedquestbill == null) {
        break missingId;
      }

      id = R.id.switch_zero;
      CheckBox switchZero = rootView.findViewById(id);
      if (switchZero == null) {
        break missingId;
      }

      id = R.id.tv_bookkept_voucher;
      TextView tvBookkeptVoucher = rootView.findViewById(id);
      if (tvBookkeptVoucher == null) {
        break missingId;
      }

      id = R.id.tv_showusedquestbill;
      TextView tvShowusedquestbill = rootView.findViewById(id);
      if (tvShowusedquestbill == null) {
        break missingId;
      }

      id = R.id.txt_end_time;
      TextView txtEndTime = rootView.findViewById(id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txt_end_time_name;
      TextView txtEndTimeName = rootView.findViewById(id);
      if (txtEndTimeName == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      TextView txtStartTime = rootView.findViewById(id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txt_start_time_name;
      TextView txtStartTimeName = rootView.findViewById(id);
      if (txtStartTimeName == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_time_info;
      // Last check. Only the first missing id in this sequence is ever reported, and ids later in
      // the order are not checked once one fails, so restoring one missing view may reveal another
      // on the next run.
      TextView txtTimeInfo = rootView.findViewById(id);
      if (txtTimeInfo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. The root is passed twice, once
      // as rootView and once as activityQueryConditionParent, so getRoot and that field return the
      // same object.
      return new ActivityQueryConditionParentBinding((ScrollView) rootView,
          activityQueryConditionParent, diviBookkeptVoucher, diviQueryConditionBillnumber,
          diviQueryConditionBilltypefilter, diviQueryConditionOperator,
          diviQueryConditionScbillstatus, diviQueryConditionSummary, diviShowusedquestbill,
          diviVoucherStatus, editQueryConditionBillnumber, editQueryConditionSummary,
          linearEndTime, linearStartTime, linearTime, llQueryConditionBillnumber,
          llQueryConditionBilltypefilter, llQueryConditionOpereator, llQueryConditionScbillstatus,
          llQueryConditionSummary, llQueryConditionVoucherStatus, queryBtnClear, queryBtnComfirm,
          queryConditionBillnumbertitle, queryConditionBilltypefilter,
          queryConditionBilltypefiltertitle, queryConditionDate, queryConditionDateAll,
          queryConditionDateAllImageView, queryConditionDateAllTextView, queryConditionDateLine,
          queryConditionDateSevenday, queryConditionDateSevendayImageView,
          queryConditionDateSevendayTextView, queryConditionDateThirtyday,
          queryConditionDateThirtydayImageView, queryConditionDateThirtydayTextView,
          queryConditionDateToday, queryConditionDateTodayImageView, queryConditionDateTodayTextView,
          queryConditionDateYesterday, queryConditionDateYesterdayImageView,
          queryConditionDateYesterdayTextView, queryConditionInstock, queryConditionLlytbctype,
          queryConditionLlytbrand, queryConditionLlytbtype, queryConditionLlytctype,
          queryConditionLlytdtype, queryConditionLlytetype, queryConditionLlytgptype,
          queryConditionLlytgxtype, queryConditionLlythtype, queryConditionLlytinstock,
          queryConditionLlytktype, queryConditionLlytmaker, queryConditionLlytmtype,
          queryConditionLlytname, queryConditionLlytotype, queryConditionLlytoutstock,
          queryConditionLlytphototype, queryConditionLlytptype, queryConditionLlytreqetype,
          queryConditionLlytsctype, queryConditionLlytstatus, queryConditionLlytvisittype,
          queryConditionLlytwgtype, queryConditionLlytwstype, queryConditionOperator,
          queryConditionOperatortitle, queryConditionOutstock, queryConditionScbillstatus,
          queryConditionScbillstatustitle, queryConditionSctype, queryConditionTvbctypeid,
          queryConditionTvbctypetitle, queryConditionTvbrand, queryConditionTvbrandtitle,
          queryConditionTvbtypeid, queryConditionTvbtypetitle, queryConditionTvctypeid,
          queryConditionTvctypetitle, queryConditionTvdtypeid, queryConditionTvdtypetitle,
          queryConditionTvetypeid, queryConditionTvetypetitle, queryConditionTvgptypeid,
          queryConditionTvgptypetitle, queryConditionTvgxtypeid, queryConditionTvgxtypetitle,
          queryConditionTvhtypeid, queryConditionTvhtypetitle, queryConditionTvinstock,
          queryConditionTvinstocktitle, queryConditionTvktypeid, queryConditionTvktypetitle,
          queryConditionTvmaker, queryConditionTvmakertitle, queryConditionTvmtypeid,
          queryConditionTvmtypetitle, queryConditionTvname, queryConditionTvnametitle,
          queryConditionTvotypeid, queryConditionTvotypetitle, queryConditionTvoutstock,
          queryConditionTvoutstocktitle, queryConditionTvphototype, queryConditionTvphototypetitle,
          queryConditionTvptypeid, queryConditionTvptypetitle, queryConditionTvreqetypeid,
          queryConditionTvreqetypetitle, queryConditionTvsctypeid, queryConditionTvsctypetitle,
          queryConditionTvstatus, queryConditionTvstatustitle, queryConditionTvsummarytitle,
          queryConditionTvvisittype, queryConditionTvvisittypetitle, queryConditionTvwgtypeid,
          queryConditionTvwgtypetitle, queryConditionTvwstypeid, queryConditionTvwstypetitle,
          queryConditionVbctype, queryConditionVbrand, queryConditionVbtype, queryConditionVctype,
          queryConditionVdtype, queryConditionVetype, queryConditionVgptype, queryConditionVgxtype,
          queryConditionVhtype, queryConditionVktype, queryConditionVmaker, queryConditionVmtype,
          queryConditionVnames, queryConditionVotype, queryConditionVoucherStatus,
          queryConditionVphototype, queryConditionVptype, queryConditionVreqetype,
          queryConditionVstatus, queryConditionVvisittype, queryConditionVwgtype,
          queryConditionVwstype, queryVoucherStatus, relativeBookkeptVoucher,
          relativeShowusedquestbill, relativeZero, switchBookkeptVoucher, switchOtherTime,
          switchShowusedquestbill, switchZero, tvBookkeptVoucher, tvShowusedquestbill,
          txtEndTime, txtEndTimeName, txtStartTime, txtStartTimeName, txtTime, txtTimeInfo);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, so a missing txt_time_info view is reported with a name ending in
    // id/txt_time_info rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. The message is the fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
