/*
 * Keeps two permission mapping tables in the system SQLite database and answers whether a menu or
 * a detail action is allowed. saveToDb and saveToDetailJur each clear a mapping table and refill
 * it from hard-coded id pairs: a chain of static methods appends every pair to one StringBuilder
 * as a single INSERT ... SELECT ... UNION ALL SELECT statement, and saveLast runs it. getERPJur
 * and getDetailJur read a mapping table and the matching right table, allow any id that has no
 * mapping row, and otherwise pass both lists to checkJur or checkDetailJur. The bill-type switches
 * and the money-rights map turn a bill type string into one detail id and call getDetailJur.
 * Rebuilds and checks share the class lock, so a check waits for a running rebuild.
 */
package com.nordenia.business.main.login;

import android.database.Cursor;

import com.nordenia.wlbmiddleware.common.RecheckConstant;
import com.nordenia.wlbmiddleware.database.SQLiteTemplate;
import com.nordenia.wlbbusinesscommon.login.ReCheckMenuSaveModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so the object getInstance returns carries no state of its own.
 */
public class RecheckMenuJur {

    /**
     * Holds the instance created by the first getInstance call; nothing resets it.
     */
    private static RecheckMenuJur recheckMenuJur;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static RecheckMenuJur getInstance() {
        if (recheckMenuJur == null) {
            recheckMenuJur = new RecheckMenuJur();
        }
        return recheckMenuJur;
    }


    /**
     * Rebuilds t_menu_jur. The delete and the insert run together on a new thread, under the
     * class lock that getERPJur also takes, so a check never sees the table half rebuilt.
     */
    public static void saveToDb() {
        String sqlMenuTitle = "delete from t_menu_jur";
        // The prefix ends in "select " so the first pair appended by saveOneJur becomes the first
        // row; the finished statement reads insert into [t_menu_jur](menuid,erpid) select
        // '0101','01001' union all select '0102','01001' ... union all select '1013','06013';
        String sqpMenuInsert = "insert into [t_menu_jur](menuid,erpid) select ";

        final SQLiteTemplate daoTemplate = SQLiteTemplate.getSysDBInstance();
        // The builder is created here but only filled and executed on the worker thread below, so
        // the calling thread never touches it again.
        StringBuilder sql = new StringBuilder();
        sql.append(sqpMenuInsert);
        // The method returns as soon as the thread starts; a getERPJur call made right after may
        // take the class lock first and still read the previous rows.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (RecheckMenuJur.class) {
                    // Clearing first leaves only the pairs of this run in the table once the
                    // insert below completes.
                    daoTemplate.execSQL(sqlMenuTitle);
                    // saveOneJur walks the whole menu chain and ends in saveLast, which executes
                    // the insert on this same thread, so the delete and the insert both finish
                    // before the lock is released.
                    saveOneJur(sql);
                }
            }
        }).start();
    }

    /**
     * Rebuilds t_detail_jur the same way as saveToDb: the delete and the insert run on a new
     * thread, under the class lock that getDetailJur also takes.
     */
    public static void saveToDetailJur() {
        String sqlMenuTitle = "delete from t_detail_jur";
        // The second column is detailid here; getDetailJur reads it back into the model's erpid
        // field.
        String sqpMenuInsert = "insert into [t_detail_jur](menuid,detailid) select ";

        final SQLiteTemplate daoTemplate = SQLiteTemplate.getSysDBInstance();
        StringBuilder sql = new StringBuilder();
        sql.append(sqpMenuInsert);
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (RecheckMenuJur.class) {
                    daoTemplate.execSQL(sqlMenuTitle);
                    // saveDetailJur leads through the saveNDetailJur chain to saveLast, which runs
                    // the insert while this thread still holds the lock.
                    saveDetailJur(sql);
                }
            }
        }).start();
    }

    /**
     * Public entry to the detail chain that only forwards to saveOneDetailJur. Called directly, it
     * runs the insert without the delete and without the class lock.
     */
    public static void saveDetailJur(StringBuilder sql) {
        saveOneDetailJur(sql);
    }


    /**
     * Each pair is 'menuid','detailid' followed by the separator that opens the next row, e.g.
     * after the first two appends the builder ends with select '010103','0100103' union all
     * select.
     */
    private static void saveOneDetailJur(StringBuilder sql) {
        sql.append("'010103','0100103'");
        sql.append(" union all select ");
        sql.append("'010102','0100102'");
        sql.append(" union all select ");

        sql.append("'010104','0100104'");
        sql.append(" union all select ");

        sql.append("'010105','0100105'");
        sql.append(" union all select ");

        sql.append("'010106','0100106'");
        sql.append(" union all select ");

        // Different keys may share a detail id: '010103' and '010203' both map to '0100103', and
        // each key is granted on its own when that id is held.
        sql.append("'010203','0100103'");
        sql.append(" union all select ");

        sql.append("'010303','0100203'");
        sql.append(" union all select ");
        sql.append("'010302','0100202'");
        sql.append(" union all select ");

        sql.append("'010304','0100204'");
        sql.append(" union all select ");

        sql.append("'010305','0100205'");
        sql.append(" union all select ");

        sql.append("'010306','0100206'");
        sql.append(" union all select ");

        sql.append("'010503','0100203'");
        sql.append(" union all select ");

        sql.append("'010603','0100303'");
        sql.append(" union all select ");
        sql.append("'010602','0100302'");
        sql.append(" union all select ");

        sql.append("'010604','0100304'");
        sql.append(" union all select ");

        sql.append("'010605','0100305'");
        sql.append(" union all select ");

        sql.append("'010606','0100306'");
        sql.append(" union all select ");

        sql.append("'010803','0100303'");
        sql.append(" union all select ");

        sql.append("'011301','300101'");
        sql.append(" union all select ");

        sql.append("'011302','300102'");
        sql.append(" union all select ");

        // The keys '011502' to '011505' are the literals the bill-type switches below pass to
        // getDetailJur for "barterbill", so they must stay in step with those switches.
        sql.append("'011503','0101103'");
        sql.append(" union all select ");

        sql.append("'011504','0101104'");
        sql.append(" union all select ");

        sql.append("'011502','0101102'");
        sql.append(" union all select ");

        sql.append("'011505','0101105'");
        sql.append(" union all select ");

        sql.append("'011506','0101106'");
        sql.append(" union all select ");

        sql.append("'011603','0101103'");
        sql.append(" union all select ");

        // Every group ends with a trailing separator, so the next group can append its first pair
        // directly.
        saveTwoDetailJur(sql);
    }

    /**
     * The saveNDetailJur methods only split the list into groups run in the fixed order One, Two,
     * Third, Four, Five, Six, Seven, Eight; row order does not affect the checks, which scan all
     * rows.
     */
    private static void saveTwoDetailJur(StringBuilder sql) {

        sql.append("'020301','200101'");
        sql.append(" union all select ");

        saveThirdDetailJur(sql);
    }

    /**
     * Holds the 03 keys; '030501' shares detail id '200101' with '020301', '050501', '050601' and
     * '060901'.
     */
    private static void saveThirdDetailJur(StringBuilder sql) {

        sql.append("'030501','200101'");
        sql.append(" union all select ");

        sql.append("'030102','0100502'");
        sql.append(" union all select ");

        sql.append("'030104','0100504'");
        sql.append(" union all select ");

        sql.append("'030105','0100505'");
        sql.append(" union all select ");

        sql.append("'030802','0100502'");
        sql.append(" union all select ");

        sql.append("'030804','0100504'");
        sql.append(" union all select ");

        sql.append("'030805','0100505'");
        sql.append(" union all select ");

        saveFourDetailJur(sql);
    }

    /**
     * Holds the 04 keys; several keys share a detail id, e.g. '040403' and '040503' both map to
     * '0100703'.
     */
    private static void saveFourDetailJur(StringBuilder sql) {

        sql.append("'040202','0100902'");
        sql.append(" union all select ");

        sql.append("'040204','0100904'");
        sql.append(" union all select ");

        sql.append("'040205','0100905'");
        sql.append(" union all select ");

        sql.append("'040403','0100703'");
        sql.append(" union all select ");

        sql.append("'040402','0100702'");
        sql.append(" union all select ");

        sql.append("'040404','0100704'");
        sql.append(" union all select ");

        sql.append("'040405','0100705'");
        sql.append(" union all select ");

        sql.append("'040406','0100706'");
        sql.append(" union all select ");

        sql.append("'040503','0100703'");
        sql.append(" union all select ");

        sql.append("'040603','0100603'");
        sql.append(" union all select ");

        sql.append("'040602','0100602'");
        sql.append(" union all select ");

        sql.append("'040604','0100604'");
        sql.append(" union all select ");

        sql.append("'040605','0100605'");
        sql.append(" union all select ");

        sql.append("'040606','0100606'");
        sql.append(" union all select ");

        sql.append("'040703','0100603'");
        sql.append(" union all select ");

        sql.append("'040803','0100803'");
        sql.append(" union all select ");

        sql.append("'040802','0100802'");
        sql.append(" union all select ");

        sql.append("'040804','0100804'");
        sql.append(" union all select ");

        sql.append("'040805','0100805'");
        sql.append(" union all select ");

        sql.append("'040806','0100806'");
        sql.append(" union all select ");

        sql.append("'040903','0100803'");
        sql.append(" union all select ");

        saveFiveDetailJur(sql);
    }

    /**
     * Holds the 05 keys; '050702' to '050705' and '050902' to '050905' are the literals the
     * switches use for outstorageotherbill and instorageotherbill.
     */
    private static void saveFiveDetailJur(StringBuilder sql) {

        sql.append("'050102','0100502'");
        sql.append(" union all select ");

        sql.append("'050104','0100504'");
        sql.append(" union all select ");

        sql.append("'050105','0100505'");
        sql.append(" union all select ");

        sql.append("'050301','300201'");
        sql.append(" union all select ");

        sql.append("'050302','300202'");
        sql.append(" union all select ");

        sql.append("'050501','200101'");
        sql.append(" union all select ");

        sql.append("'050601','200101'");
        sql.append(" union all select ");

        sql.append("'050703','0101303'");
        sql.append(" union all select ");

        sql.append("'050702','0101302'");
        sql.append(" union all select ");

        sql.append("'050704','0101304'");
        sql.append(" union all select ");

        sql.append("'050705','0101305'");
        sql.append(" union all select ");

        sql.append("'050803','0101303'");
        sql.append(" union all select ");

        sql.append("'050903','0101203'");
        sql.append(" union all select ");

        sql.append("'050902','0101202'");
        sql.append(" union all select ");

        sql.append("'050904','0101204'");
        sql.append(" union all select ");

        sql.append("'050905','0101205'");
        sql.append(" union all select ");

        sql.append("'051003','0101203'");
        sql.append(" union all select ");

        saveSixDetailJur(sql);
    }

    private static void saveSixDetailJur(StringBuilder sql) {

        sql.append("'060901','200101'");
        sql.append(" union all select ");

        saveSevenDetailJur(sql);
    }

    private static void saveSevenDetailJur(StringBuilder sql) {

        sql.append("'080102','0100402'");
        sql.append(" union all select ");

        sql.append("'080104','0100404'");
        sql.append(" union all select ");

        sql.append("'080105','0100405'");
        sql.append(" union all select ");

        sql.append("'090101','0500101'");
        sql.append(" union all select ");

        // '080502', '080504' and '080505' are the literals the switches use for "expensebill".
        sql.append("'080502','0101402'");
        sql.append(" union all select ");

        sql.append("'080505','0101405'");
        sql.append(" union all select ");

        sql.append("'080504','0101404'");

        sql.append(" union all select ");

        sql.append("'080302','0101002'");
        sql.append(" union all select ");

        sql.append("'080305','0101005'");
        sql.append(" union all select ");

        // The final detail pair has no trailing separator because saveLast appends only ";"; a
        // pair added after it needs a separator in front of it.
        sql.append("'080304','0101004'");

        saveEightDetailJur(sql);
    }

    /**
     * Adds no rows; it only closes the detail chain by running saveLast.
     */
    private static void saveEightDetailJur(StringBuilder sql) {
        saveLast(sql);
    }


    /**
     * First group of the menu chain. An erpid may join several ids with "and", which checkJur
     * treats as all required.
     */
    public static void saveOneJur(StringBuilder sql) {

        sql.append("'0101','01001'");
        sql.append(" union all select ");

        sql.append("'0102','01001'");
        sql.append(" union all select ");

        sql.append("'0103','01002'");
        sql.append(" union all select ");

        // '0104' is granted only when both 01001 and 01002 are held, while '0101' needs only
        // 01001.
        sql.append("'0104','01001and01002'");
        sql.append(" union all select ");

        sql.append("'0105','01002'");
        sql.append(" union all select ");

        sql.append("'0106','01003'");
        sql.append(" union all select ");
        sql.append("'0107','01002and01003'");
        sql.append(" union all select ");

        sql.append("'0108','01003'");
        sql.append(" union all select ");

        sql.append("'0111','02002'");
        sql.append(" union all select ");

        sql.append("'0112','07001'");
        sql.append(" union all select ");

        sql.append("'0113','03001'");
        sql.append(" union all select ");

        sql.append("'0114','03001'");
        sql.append(" union all select ");

        sql.append("'0115','01011'");
        sql.append(" union all select ");

        sql.append("'0116','01011'");

        sql.append(" union all select ");


        // The menu chain continues through saveTwoJur, saveThirdJur, saveFourJur, saveFiveJur,
        // saveSixJur, saveSevenJur and saveTenJur, each appending its group before calling the
        // next.
        saveTwoJur(sql);
    }

    public static void saveTwoJur(StringBuilder sql) {

        sql.append("'0203','02001'");
        sql.append(" union all select ");

        sql.append("'0204','02002'");
        sql.append(" union all select ");

        sql.append("'0205','08001'");
        sql.append(" union all select ");

        saveThirdJur(sql);
    }

    public static void saveThirdJur(StringBuilder sql) {

        sql.append("'0301','01005'");
        sql.append(" union all select ");

        sql.append("'0302','01005'");
        sql.append(" union all select ");

        sql.append("'0303','09001'");
        sql.append(" union all select ");

        sql.append("'0304','09002'");
        sql.append(" union all select ");

        sql.append("'0305','02001'");
        sql.append(" union all select ");

        sql.append("'0308','01005'");
        sql.append(" union all select ");

        sql.append("'0309','01005'");
        sql.append(" union all select ");

        sql.append("'0310','09003'");
        sql.append(" union all select ");

        saveFourJur(sql);
    }


    public static void saveFourJur(StringBuilder sql) {

        sql.append("'0401','01006'");
        sql.append(" union all select ");

        sql.append("'0402','01009'");
        sql.append(" union all select ");

        sql.append("'0403','01009'");
        sql.append(" union all select ");

        sql.append("'0404','01007'");
        sql.append(" union all select ");

        sql.append("'0405','01007'");
        sql.append(" union all select ");

        sql.append("'0406','01006'");
        sql.append(" union all select ");

        sql.append("'0407','01006'");
        sql.append(" union all select ");

        sql.append("'0408','01008'");
        sql.append(" union all select ");

        sql.append("'0409','01008'");
        sql.append(" union all select ");

        // '0410' needs 01006 and 01007 together; '0411' on the next row needs 01006 and 01008.
        sql.append("'0410','01006and01007'");
        sql.append(" union all select ");

        sql.append("'0411','01006and01008'");
        sql.append(" union all select ");

        sql.append("'0412','02004'");
        sql.append(" union all select ");

        saveFiveJur(sql);
    }

    public static void saveFiveJur(StringBuilder sql) {

        sql.append("'0501','01005'");
        sql.append(" union all select ");

        sql.append("'0502','01005'");
        sql.append(" union all select ");

        sql.append("'0503','03002'");
        sql.append(" union all select ");

        sql.append("'0504','03002'");
        sql.append(" union all select ");

        sql.append("'0505','02001'");
        sql.append(" union all select ");

        sql.append("'0507','01013'");
        sql.append(" union all select ");

        sql.append("'0508','01013'");
        sql.append(" union all select ");

        sql.append("'0509','01012'");
        sql.append(" union all select ");

        sql.append("'0510','01012'");
        sql.append(" union all select ");

        saveSixJur(sql);
    }

    public static void saveSixJur(StringBuilder sql) {

        // Three ids joined: '0601' is granted only when 02003, 02002 and 02004 are all held.
        sql.append("'0601','02003and02002and02004'");
        sql.append(" union all select ");

        sql.append("'0602','02002'");
        sql.append(" union all select ");

        sql.append("'0603','02005'");
        sql.append(" union all select ");

        sql.append("'0604','02006'");
        sql.append(" union all select ");

        sql.append("'0605','02007'");
        sql.append(" union all select ");

        sql.append("'0606','02005'");
        sql.append(" union all select ");

        sql.append("'0607','02008'");
        sql.append(" union all select ");

        sql.append("'0608','02009'");
        sql.append(" union all select ");

        sql.append("'0609','02001'");
        sql.append(" union all select ");

        sql.append("'0610',''");
        sql.append(" union all select ");

        sql.append("'0611',''");
        sql.append(" union all select ");

        sql.append("'0612',''");
        sql.append(" union all select ");

        sql.append("'0613','02003'");
        sql.append(" union all select ");

        sql.append("'0614','02003'");
        sql.append(" union all select ");

        sql.append("'0615','02011'");
        sql.append(" union all select ");

        sql.append("'0616','02007'");
        sql.append(" union all select ");

        sql.append("'0617','02005'");
        sql.append(" union all select ");

        sql.append("'0618','02012'");
        sql.append(" union all select ");

        sql.append("'0619','02013'");
        sql.append(" union all select ");

        saveSevenJur(sql);
    }

    /**
     * Besides the 07xx menus this group also appends the 08xx rows and '0901', then passes the
     * builder on to saveTenJur.
     */
    public static void saveSevenJur(StringBuilder sql) {

        sql.append("'0701','04001'");
        sql.append(" union all select ");

        sql.append("'0702','04002'");
        sql.append(" union all select ");

        sql.append("'0703','04003'");
        sql.append(" union all select ");

        sql.append("'0704','04004'");
        sql.append(" union all select ");

        sql.append("'0705','04005'");
        sql.append(" union all select ");

        sql.append("'0707','04007'");
        sql.append(" union all select ");

        sql.append("'0708','04008'");
        sql.append(" union all select ");

        sql.append("'0709','04009'");
        sql.append(" union all select ");

        sql.append("'0710','04010'");
        sql.append(" union all select ");

        sql.append("'0711','04011'");
        sql.append(" union all select ");

        sql.append("'0706','04006'");
        sql.append(" union all select ");

        sql.append("'0801','01004'");
        sql.append(" union all select ");

        sql.append("'0802','01004'");
        sql.append(" union all select ");

        sql.append("'0803','01010'");
        sql.append(" union all select ");

        // Row order is free here: '0901' sits between 08xx rows, and checkJur scans every row
        // regardless of position.
        sql.append("'0901','05001'");

        sql.append(" union all select ");

        sql.append("'0804','01010'");
        sql.append(" union all select ");

        sql.append("'0805','01014'");
        sql.append(" union all select ");

        sql.append("'0806','01014'");
        sql.append(" union all select ");

        saveTenJur(sql);
    }

    /**
     * Last menu group; besides the fixed 10xx pairs it appends the generated 1101 to 1199 range
     * and closes the statement.
     */
    public static void saveTenJur(StringBuilder sql) {

        sql.append("'1001','06001'");
        sql.append(" union all select ");

        sql.append("'1002','06002'");
        sql.append(" union all select ");

        sql.append("'1003','06003'");
        sql.append(" union all select ");

        sql.append("'1004','06004'");
        sql.append(" union all select ");

        sql.append("'1005','06005'");
        sql.append(" union all select ");

        sql.append("'1006','06006'");
        sql.append(" union all select ");

        sql.append("'1007','06007'");
        sql.append(" union all select ");

        sql.append("'1008','06008'");
        sql.append(" union all select ");
        sql.append("'1009','06009'");
        sql.append(" union all select ");

        sql.append("'1010','06010'");
        sql.append(" union all select ");

        sql.append("'1011','06011'");
        sql.append(" union all select ");

        sql.append("'1012','06012'");
        sql.append(" union all select ");

        // '1201' maps to an erpid equal to itself, like the generated range below.
        sql.append("'1201','1201'");
        sql.append(" union all select ");

        // menu ids 1101..1199 map to the same erp id
        for (int i = 0; i < 99; i++) {
            // i runs from 0 to 98, giving 99 ids: i = 0 yields "1101" and i = 98 yields "1199".
            String jur = String.valueOf(i + 1101);
            // For i = 0 this appends '1101','1101' and then the separator, one row per id.
            String jurId = "'" + jur + "'" + "," + "'" + jur + "'";
            sql.append(jurId);
            sql.append(" union all select ");
        }

        // Final menu pair, written without a separator so that the ";" from saveLast directly ends
        // the statement.
        sql.append("'1013','06013'");

        saveLast(sql);
    }

    /**
     * Ends whichever statement the builder holds with ";" and runs it in one execSQL call on the
     * system database, on the calling thread. Both chains reach it last, so each mapping goes in
     * as one statement; a group that left out a separator between rows, or kept one after the last
     * row, would produce invalid SQL.
     */
    public static void saveLast(StringBuilder sql) {
        sql.append(";");

        final SQLiteTemplate daoTemplate = SQLiteTemplate.getSysDBInstance();
        daoTemplate.execSQL(sql.toString());
    }

    /**
     * static synchronized locks RecheckMenuJur.class, the lock the rebuild threads hold, so the
     * reads below see the mapping either before or after a rebuild. Each call re-reads both
     * tables.
     */
    public static synchronized boolean getERPJur(String menuId) {

        final ArrayList<ReCheckMenuSaveModel> list = new ArrayList<>();

        String sql = "select menuid,erpid from t_menu_jur ";

        final SQLiteTemplate daoTemplate = SQLiteTemplate.getSysDBInstance();
        // The mapper fills list as a side effect; the list that queryForList returns is not used.
        SQLiteTemplate.RowMapper<ReCheckMenuSaveModel> rowMapper = new SQLiteTemplate.RowMapper<ReCheckMenuSaveModel>() {
            @Override
            public ReCheckMenuSaveModel mapRow(Cursor cursor, int rowNum) {
                ReCheckMenuSaveModel model = new ReCheckMenuSaveModel();
                model.setMenuid(cursor.getString(cursor.getColumnIndex("menuid")));
                model.setErpid(cursor.getString(cursor.getColumnIndex("erpid")));
                list.add(model);
                return model;
            }
        };
        // The empty argument array matches a query with no placeholders.
        daoTemplate.queryForList(rowMapper, sql, new String[0]);

        final ArrayList<String> listERP = new ArrayList<String>();

        // Every rightid in t_user_menu_right is read; the query has no filter.
        String sqlErp = "select rightid from t_user_menu_right ";
        final SQLiteTemplate daoErpTemplate = SQLiteTemplate.getSysDBInstance();
        SQLiteTemplate.RowMapper<String> rowMapperErp = new SQLiteTemplate.RowMapper<String>() {
            @Override
            public String mapRow(Cursor cursor, int rowNum) {
                String model = cursor.getString(cursor.getColumnIndex("rightid"));
                listERP.add(model);
                return model;
            }
        };
        daoErpTemplate.queryForList(rowMapperErp, sqlErp, new String[0]);

        // menus without a mapping are always allowed
        boolean b = true;
        // A null menuId never equals a stored menuid, so it also counts as unmapped and returns
        // true.
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getMenuid().equals(menuId)) {
                b = false;
                break;
            }
        }

        if (b) {
            return true;
        }

        // Passes the full mapping, not just the matching rows; checkJur filters by menuId again.
        return checkJur(menuId, list, listERP);
    }


    /**
     * Rows for menuId are alternatives: the first one whose erpid is satisfied returns true.
     * Within one row, ids joined by "and" are all required.
     */
    public static boolean checkJur(String menuId, ArrayList<ReCheckMenuSaveModel> list, ArrayList<String> listERP) {

        for (int i = 0; i < list.size(); i++) {
            ReCheckMenuSaveModel model = list.get(i);

            if (model.getMenuid().equals(menuId)) {

                // ids joined by "and" must all be granted
                String[] erpIds = model.getErpid().split("and");

                // Worked case: '01006and01008' splits into ["01006","01008"]; with rights
                // {"01006"} isTrue ends at 1, which is not 2, so this row grants nothing.
                // String.split takes a regex, and "and" has no special characters.
                if (erpIds.length > 1) {

                    int isTrue = 0;

                    for (int j = 0; j < erpIds.length; j++) {
                        for (int p = 0; p < listERP.size(); p++) {
                            if (listERP.get(p).equals(erpIds[j])) {
                                isTrue++;
                                // Stopping at the first hit counts each required id once even when
                                // the same rightid appears several times in listERP.
                                break;
                            }
                        }
                    }

                    // Only a full count returns true; a partial count moves on to the next row
                    // instead of returning false at once.
                    if (erpIds.length == isTrue) {
                        return true;
                    }

                } else {

                    // Without "and", the whole erpid string must equal one rightid.
                    boolean trueAnd = false;
                    for (int j = 0; j < listERP.size(); j++) {
                        if (listERP.get(j).equals(model.getErpid())) {
                            trueAnd = true;
                            break;
                        }
                    }
                    if (trueAnd) {
                        return true;
                    }
                }


            }


        }


        // Reached when no row for menuId is satisfied; getERPJur has already returned true when
        // there is no row at all.
        return false;
    }


    /**
     * Same flow as getERPJur over t_detail_jur and t_user_detail_right, under the same class lock,
     * and again re-read on every call.
     */
    public static synchronized boolean getDetailJur(String menuId) {

        final ArrayList<ReCheckMenuSaveModel> list = new ArrayList<>();

        String sql = "select menuid,detailid from t_detail_jur ";

        final SQLiteTemplate daoTemplate = SQLiteTemplate.getSysDBInstance();
        SQLiteTemplate.RowMapper<ReCheckMenuSaveModel> rowMapper = new SQLiteTemplate.RowMapper<ReCheckMenuSaveModel>() {
            @Override
            public ReCheckMenuSaveModel mapRow(Cursor cursor, int rowNum) {
                ReCheckMenuSaveModel model = new ReCheckMenuSaveModel();
                model.setMenuid(cursor.getString(cursor.getColumnIndex("menuid")));
                // The detail id is kept in the erpid field of the shared model.
                model.setErpid(cursor.getString(cursor.getColumnIndex("detailid")));
                list.add(model);
                return model;
            }
        };
        daoTemplate.queryForList(rowMapper, sql, new String[0]);

        final ArrayList<String> listDetail = new ArrayList<>();

        String sqlErp = "select rightid from t_user_detail_right ";
        final SQLiteTemplate daoErpTemplate = SQLiteTemplate.getSysDBInstance();
        SQLiteTemplate.RowMapper<String> rowMapperErp = new SQLiteTemplate.RowMapper<String>() {
            @Override
            public String mapRow(Cursor cursor, int rowNum) {
                String model = cursor.getString(cursor.getColumnIndex("rightid"));
                listDetail.add(model);
                return model;
            }
        };
        daoErpTemplate.queryForList(rowMapperErp, sqlErp, new String[0]);

        // details without a mapping are always allowed
        boolean b = true;
        // As in getERPJur, a null menuId finds no row and is allowed.
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getMenuid().equals(menuId)) {
                b = false;
                break;
            }
        }

        if (b) {
            return true;
        }

        return checkDetailJur(menuId, list, listDetail);
    }


    /**
     * Unlike checkJur it does not split on "and": a row grants when its detailid equals some
     * rightid exactly, and any granting row for menuId returns true.
     */
    public static boolean checkDetailJur(String menuId, ArrayList<ReCheckMenuSaveModel> list, ArrayList<String> listDetail) {

        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getMenuid().equals(menuId)) {

                for (int j = 0; j < listDetail.size(); j++) {
                    if (list.get(i).getErpid().equals(listDetail.get(j))) {
                        return true;
                    }
                }
            }
        }

        return false;
    }


    /**
     * Maps a bill type to the detail id for changing money and asks getDetailJur. A type not
     * listed returns true, and a null id throws NullPointerException because a switch on a String
     * dereferences it.
     */
    public static boolean getMoneyBillModifyJur(String id) {
        switch (id) {
            case "saleorderbill":
                return getDetailJur(RecheckConstant.SaleOrderMoneyDetailID);
            case "salebill":
                return getDetailJur(RecheckConstant.SaleMoneyDetailID);
            case "salebackbill":
                return getDetailJur(RecheckConstant.SaleBackBillDetailID);
            case "buyorderbill":
                return getDetailJur(RecheckConstant.PurchaseOrderMoneyDetailID);
            case "buybackbill":
                return getDetailJur(RecheckConstant.PurchaseBackMoneyDetailID);
            case "buybill":
                return getDetailJur(RecheckConstant.PurchaseBillMoneyDetailID);
            case "barterbill":
                // Literal keys must match menuids inserted by the detail chain; a key with no row
                // would make getDetailJur return true.
                return getDetailJur("011503");
            case "instorageotherbill":
                return getDetailJur("050903");
            case "outstorageotherbill":
                return getDetailJur("050703");
        }
        return true;
    }


    /**
     * Same pattern for changing a formal bill; it covers more bill types than the money switch,
     * and unlisted types return true.
     */
    public static boolean getFormalBillModifyJur(String id) {
        switch (id) {
            case "saleorderbill":
                return getDetailJur(RecheckConstant.SaleOrderModifyFormalDetailID);
            case "salebill":
                return getDetailJur(RecheckConstant.SaleModifyFormalDetailID);
            case "salebackbill":
                return getDetailJur(RecheckConstant.SaleBackBillFormalDetailID);
            case "buyorderbill":
                return getDetailJur(RecheckConstant.PurchaseOrderFormalDetailID);
            case "buybackbill":
                return getDetailJur(RecheckConstant.PurchaseBackFormalDetailID);
            case "buybill":
                return getDetailJur(RecheckConstant.PurchaseBillFormalDetailID);
            case "receiptbill":
                return getDetailJur(RecheckConstant.NOReceiptFormalDetailID);
            case "paymentbill":
                return getDetailJur(RecheckConstant.NOPaymentFormalDetailID);
            case "allotbill":
                return getDetailJur(RecheckConstant.WarehouseGoodsAllotFormalDetailID);
            case "buyrequisitionbill":
                return getDetailJur(RecheckConstant.PurchaseRequisitionBillFormalDetailID);
            case "backgoodsapply":
                return getDetailJur(RecheckConstant.VehicleBackStorehouseApplyModifyFormalDetailID);
            case "getgoodsapply":
                return getDetailJur(RecheckConstant.VehicleDeliveryApplyFormalDetailID);
            case "barterbill":
                return getDetailJur("011502");
            case "instorageotherbill":
                return getDetailJur("050902");
            case "outstorageotherbill":
                return getDetailJur("050702");
            case "expensebill":
                return getDetailJur("080502");
        }
        return true;
    }


    /**
     * Same pattern for changing a draft bill, with literal keys ending in 04 for the barter,
     * storage and expense bills.
     */
    public static boolean getDraftBillModifyJur(String id) {
        switch (id) {
            case "saleorderbill":
                return getDetailJur(RecheckConstant.SaleOrderDraftDetailID);
            case "salebill":
                return getDetailJur(RecheckConstant.SaleDraftDetailID);
            case "salebackbill":
                return getDetailJur(RecheckConstant.SaleBackBillDraftDetailID);
            case "buyorderbill":
                return getDetailJur(RecheckConstant.PurchaseOrderBillDraftDetailID);
            case "buybackbill":
                return getDetailJur(RecheckConstant.PurchaseBackDraftDetailID);
            case "buybill":
                return getDetailJur(RecheckConstant.PurchaseBillDraftDetailID);
            case "receiptbill":
                return getDetailJur(RecheckConstant.NOReceiptDraftDetailID);
            case "paymentbill":
                return getDetailJur(RecheckConstant.NOPaymentDraftDetailID);
            case "allotbill":
                return getDetailJur(RecheckConstant.WarehouseGoodsAllotDraftDetailID);
            case "buyrequisitionbill":
                return getDetailJur(RecheckConstant.PurchaseRequisitionBillDraftDetailID);
            case "backgoodsapply":
                return getDetailJur(RecheckConstant.VehicleBackStorehouseApplyDraftDetailID);
            case "getgoodsapply":
                return getDetailJur(RecheckConstant.VehicleDeliveryApplyDraftDetailID);

            case "barterbill":
                return getDetailJur("011504");
            case "instorageotherbill":
                return getDetailJur("050904");
            case "outstorageotherbill":
                return getDetailJur("050704");
            case "expensebill":
                return getDetailJur("080504");
        }
        return true;
    }


    /**
     * Same pattern for saving a bill; its literal keys end in 05 for the barter, storage and
     * expense bills.
     */
    public static boolean getBillSaveJur(String id) {
        switch (id) {
            case "saleorderbill":
                return getDetailJur(RecheckConstant.SaleOrderSaveDetailID);
            case "salebill":
                return getDetailJur(RecheckConstant.SaleSaveDetailID);
            case "salebackbill":
                return getDetailJur(RecheckConstant.SaleBackBillSaveDetailID);
            case "buyorderbill":
                return getDetailJur(RecheckConstant.PurchaseOrderBillSaveDetailID);
            case "buybackbill":
                return getDetailJur(RecheckConstant.PurchaseBackSaveDetailID);
            case "buybill":
                return getDetailJur(RecheckConstant.PurchaseBillSaveDetailID);
            case "receiptbill":
                return getDetailJur(RecheckConstant.NOReceiptSaveDetailID);
            case "paymentbill":
                return getDetailJur(RecheckConstant.NOPaymentSaveDetailID);
            case "allotbill":
                return getDetailJur(RecheckConstant.WarehouseGoodsAllotSaveDetailID);
            case "buyrequisitionbill":
                return getDetailJur(RecheckConstant.PurchaseRequisitionBillSaveDetailID);
            case "backgoodsapply":
                return getDetailJur(RecheckConstant.VehicleBackStorehouseApplySaveDetailID);
            case "getgoodsapply":
                return getDetailJur(RecheckConstant.VehicleDeliveryApplySaveDetailID);
            case "barterbill":
                return getDetailJur("011505");
            case "instorageotherbill":
                return getDetailJur("050905");
            case "outstorageotherbill":
                return getDetailJur("050705");
            case "expensebill":
                return getDetailJur("080505");
        }
        return true;
    }


    /**
     * Same pattern for changing gifts; barterbill here goes through a RecheckConstant rather than
     * a literal key.
     */
    public static boolean getGiftBillModifyJur(String id) {
        switch (id) {
            case "saleorderbill":
                return getDetailJur(RecheckConstant.SaleOrderGiftDetailID);
            case "salebill":
                return getDetailJur(RecheckConstant.SaleGiftDetailID);
            case "salebackbill":
                return getDetailJur(RecheckConstant.SaleBackBillGiftDetailID);
            case "buyorderbill":
                return getDetailJur(RecheckConstant.PurchaseOrderBillGiftDetailID);
            case "buybackbill":
                return getDetailJur(RecheckConstant.PurchaseBackGiftDetailID);
            case "buybill":
                return getDetailJur(RecheckConstant.PurchaseBillGiftDetailID);
            case "barterbill":
                return getDetailJur(RecheckConstant.SaleCustomerAddGiftDetailID);
        }
        return true;
    }

    /**
     * Runs getDetailJur once for each of the six bill types the money switch covers, with the same
     * constants, so the values match getMoneyBillModifyJur for those types. Each call reads two
     * tables, so the map costs twelve queries once instead of two per later lookup.
     */
    public static Map<String, Boolean> getAllBillMoneyJurMap() {

        Map<String, Boolean> map = new HashMap<String, Boolean>();
        map.put("saleorderbill", getDetailJur(RecheckConstant.SaleOrderMoneyDetailID));
        map.put("salebill", getDetailJur(RecheckConstant.SaleMoneyDetailID));
        map.put("salebackbill", getDetailJur(RecheckConstant.SaleBackBillDetailID));
        map.put("buyorderbill", getDetailJur(RecheckConstant.PurchaseOrderMoneyDetailID));
        map.put("buybackbill", getDetailJur(RecheckConstant.PurchaseBackMoneyDetailID));
        map.put("buybill", getDetailJur(RecheckConstant.PurchaseBillMoneyDetailID));
        return map;
    }


    /**
     * Answers from a map built by getAllBillMoneyJurMap. For the six listed types the stored
     * Boolean is unboxed, so a map missing that key throws NullPointerException; any other type,
     * barterbill included, returns true without the map, unlike getMoneyBillModifyJur.
     */
    public static boolean getAllBillMoneyInfoJur(String id, Map<String, Boolean> map) {
        switch (id) {
            case "saleorderbill":
                return map.get(id);
            case "salebill":
                return map.get(id);
            case "salebackbill":
                return map.get(id);
            case "buyorderbill":
                return map.get(id);
            case "buybackbill":
                return map.get(id);
            case "buybill":
                return map.get(id);
        }
        return true;
    }
}
