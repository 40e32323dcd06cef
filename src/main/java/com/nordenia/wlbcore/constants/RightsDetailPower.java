/*
 * Maps each detail permission action to a fixed int id. None is 0, and the named actions fill
 * every value from 1 to 150 exactly once. FuncDetailPowersEnd stands apart at 1000. The class has
 * no methods, so every check against these ids happens in calling code that compares plain ints.
 * Declaration order does not follow numeric order in a few places, so the next free id must be
 * found by value, not by reading the last line.
 */
package com.nordenia.wlbcore.constants;

/**
 * 权限详细
 */
public class RightsDetailPower {
    /**
     * 0 equals the default value of an unset int field, so an uninitialized permission reads as
     * None.
     */
    public final static int None = 0;//没有权限
    /**
     * Ids 1 to 25 run in declaration order from ok through cut.
     */
    public final static int ok = 1;
    public final static int print = 2;
    public final static int add = 3;
    public final static int edit = 4;
    public final static int delete = 5;
    public final static int stop = 6;
    public final static int classify = 7;
    public final static int search = 8;
    public final static int moveUp = 9;
    public final static int moveDown = 10;
    public final static int save = 11;
    public final static int preview = 12;
    public final static int printerSetup = 13; //打印设置
    public final static int help = 14;
    public final static int exit = 15;
    public final static int cancel = 16;
    public final static int yes = 17;
    public final static int no = 18;
    public final static int all = 19;
    public final static int abort = 20;
    public final static int ignore = 21;
    public final static int retry = 22;
    public final static int copy = 23;
    public final static int paste = 24;
    public final static int cut = 25;
    /**
     * Declared before subsidiaryLedger although its id, 27, is one higher.
     */
    public final static int generalLedger = 27;//总帐
    public final static int subsidiaryLedger = 26;//明细账
    public final static int voucher = 28;//凭证
    public final static int view = 29;
    public final static int viewVoucher = 30;
    public final static int selected = 31;
    public final static int columnSet = 32;
    public final static int close = 33;
    public final static int queryCond = 34;
    public final static int stockList = 35;
    public final static int goodsDist = 36;
    public final static int blockOrder = 37;
    public final static int priceMode = 38;
    public final static int config = 39;
    public final static int date = 40;
    public final static int deliveryDate = 41;
    public final static int forceClose = 42;//强制平账
    public final static int refresh = 43;
    public final static int list = 44;
    public final static int filter = 45;
    public final static int locate = 46;
    public final static int ptype = 47;//商品
    public final static int dtype = 48;//单据备注
    public final static int btype = 49;//往来单位
    public final static int ktype = 50;//结算账户
    public final static int etype = 51;//业务员
    public final static int area = 52;//区域
    public final static int netShop = 53;//网店
    public final static int otherType = 54;//其他类别
    public final static int operator = 55;//经手人
    public final static int atype = 56;//科目
    public final static int checkAccount = 57;//对账
    public final static int monthCompare = 58;//月对比
    public final static int priceAnalyse = 59;//价格分析
    public final static int compare = 60;//对比
    public final static int toDraft = 61;//自由流
    /**
     * custom01 to custom30 occupy 62 to 91, so customN equals 61 + N. For example, custom15 is 61
     * + 15 = 76.
     */
    public final static int custom01 = 62;
    public final static int custom02 = 63;
    public final static int custom03 = 64;
    public final static int custom04 = 65;
    public final static int custom05 = 66;
    public final static int custom06 = 67;
    public final static int custom07 = 68;
    public final static int custom08 = 69;
    public final static int custom09 = 70;
    public final static int custom10 = 71;
    public final static int custom11 = 72;
    public final static int custom12 = 73;
    public final static int custom13 = 74;
    public final static int custom14 = 75;
    public final static int custom15 = 76;
    public final static int custom16 = 77;
    public final static int custom17 = 78;
    public final static int custom18 = 79;
    public final static int custom19 = 80;
    public final static int custom20 = 81;
    public final static int custom21 = 82;
    public final static int custom22 = 83;
    public final static int custom23 = 84;
    public final static int custom24 = 85;
    public final static int custom25 = 86;
    public final static int custom26 = 87;
    public final static int custom27 = 88;
    public final static int custom28 = 89;
    public final static int custom29 = 90;
    public final static int custom30 = 91;
    /**
     * The block from red to serialNO continues contiguously from 92 to 103.
     */
    public final static int red = 92;//红冲/撤消作废
    public final static int group = 93;//组建
    public final static int saveAs = 94;//另存为
    public final static int export = 95;//导出/导入
    public final static int auditing = 96;//审核
    public final static int transferBill = 97;//转单
    public final static int loadBill = 98;//调单
    public final static int first = 99;//首页
    public final static int prev = 100;//前一单
    public final static int next = 101;//后一单
    public final static int last = 102;//末页
    public final static int serialNO = 103;//流水号
    /**
     * queryCenter, billStat and billQuery are declared in descending order, 106, 105, 104.
     */
    public final static int queryCenter = 106;//查询中心
    public final static int billStat = 105;//单据统计
    public final static int billQuery = 104;//单据查询
    public final static int decisionCenter = 107;//决策中心
    public final static int accountDetail = 108;//账单明细
    public final static int viewBill = 109;//看单
    public final static int calculator = 110;//计算器
    public final static int calendar = 111;//日历
    public final static int saveToDraft = 112;//另存为草稿
    public final static int ptypeDetail = 113;//商品信息
    public final static int ctypeDetail = 114;//往来单位信息
    public final static int unAuditing = 115;//未审核单据
    public final static int settleAccount = 116;//结账
    public final static int unSettleAccount = 117;//反结账
    public final static int vchConfig = 118;//凭证设置
    public final static int checkDraft = 119;//查看草稿
    public final static int payProcedure = 120;//扣减步骤
    public final static int gainProcedure = 121;//获取步骤
    public final static int settled = 122;//是否结账
    public final static int batchSettled = 123;//批量结账
    /**
     * Ids from decisionCenter at 107 to viewCost at 145 run contiguously in declaration order.
     */
    public final static int adjustAccount = 124;
    public final static int billManage = 125;//快捷单据管理
    public final static int modifyTotal = 126;//修改合计金额
    public final static int warnSet = 127;
    public final static int cancelWarn = 128;//关闭预警
    public final static int deleteRow = 129;//删除行
    public final static int endCase = 130;//调价单结案
    public final static int unEndCase = 131;//调价单反结案
    public final static int toLowerLevel = 132;//调价单生成下级单
    public final static int unToLowerLevel = 133;//调价单反生成下级单
    public final static int taskDecompose = 134;//调价单任务分解
    public final static int blockNo = 135;//批次号
    public final static int toExcel = 136;//导出excel
    public final static int preLevel = 137;
    public final static int setCancel = 138;//拒绝
    public final static int setError = 139;//打回
    public final static int atypeBanlance = 140;//结算账户
    public final static int cashstream = 141;//现金流量
    public final static int voucherImport = 142;//凭证导入
    public final static int modifyBill = 143;//修改发票
    public final static int modifyDraft = 144;//修改草稿
    public final static int viewCost = 145;//查看成本
   /**
    * attach takes 148 ahead of 146 and 147, which follow it.
    */
   public final static int  attach= 148;//附件
    public final static int calAllotScale=146; //重新计算酸奶/面包比例
    public final static int exportBaseInfo=147;
    /**
     * 149 is the highest id before the 1000 marker.
     */
    public final static int reAuditing=149;
    /**
     * Declared before currentGoodsStock, yet at 1000 it is far above it. All action ids, including
     * 150, lie below this value.
     */
    public final static int FuncDetailPowersEnd = 1000;
    /**
     * 150 is the largest action id, declared after FuncDetailPowersEnd.
     */
    public final static int currentGoodsStock=150;


}
