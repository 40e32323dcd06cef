/*
 * Keeps two permission lookup tables in the system SQLite database and answers access checks
 * against them. saveToDb and saveToDetailJur clear t_menu_jur or t_detail_jur on a background
 * thread, then pass one StringBuilder down a chain of static methods that each append quoted id
 * pairs, until saveLast runs the text as a single insert statement. getERPJur and getDetailJur
 * read the whole mapping table and the right ids stored in t_user_menu_right or
 * t_user_detail_right, then pass both lists to checkJur or checkDetailJur. The per-document
 * methods at the bottom turn a document type name into one or two detail ids and ask getDetailJur.
 * Rebuilds and checks both lock the class monitor.
 */
package com.nordenia.wlbbusinesscommon.login;

import android.database.Cursor;

import com.telvolia.core.constants.RecheckConstant;
import com.telvolia.core.database.SQLiteTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * All work is done by static methods over the database, so the class carries no per-instance
 * state; the permission answers depend only on the two mapping tables and the two user right
 * tables at the moment of the query.
 */
public class RecheckMenuJur {
    /**
     * Lazily created single instance handed out by getInstance; no method in the class reads or
     * writes any instance field, so the instance is only a handle for callers.
     */
    private static RecheckMenuJur recheckMenuJur;

    /**
     * Creates the instance on the first call and returns that same object on every later call, as
     * long as only one thread makes the first call.
     */
    public static RecheckMenuJur getInstance() {
        if (recheckMenuJur == null) {
            recheckMenuJur = new RecheckMenuJur();
        }
        return recheckMenuJur;
    }

    /**
     * Returns as soon as the worker thread is started, before any row is written. A getERPJur call
     * that gets the class monitor before the worker reads the table as it was before the rebuild,
     * and one that waits behind it reads the new pairs.
     */
    public static void saveToDb() {
        // The delete and the insert run together on a new thread, under the class lock that
        // getERPJur also takes, so a check never sees t_menu_jur half rebuilt.
        // Every row is a quoted pair followed by " union all select ". Only the chain's final row
        // (in saveCheckGoodsJur) has no separator after it, because saveLast appends ";" straight
        // after it.
        final StringBuilder sql = new StringBuilder("insert into [t_menu_jur](menuid,erpid) select ");
        // 所有映射拼接成一条 "select ... union all select ..." 插入语句，在后台线程执行
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The StringBuilder is filled inside the locked block, so both building and
                // executing the statement happen while checks are held off.
                synchronized (RecheckMenuJur.class) {
                    // Clearing first means the table ends up holding exactly the pairs appended by
                    // the current chain, rather than old pairs plus new ones.
                    SQLiteTemplate.getSysDBInstance().execSQL("delete from t_menu_jur");
                    // Starts the menu chain: saveOneJur appends its pairs and calls the next link,
                    // and the last link calls saveLast, which executes the statement on this
                    // worker thread.
                    saveOneJur(sql);
                }
            }
        }).start();
    }

    /**
     * Returns right after starting the worker thread. Until that thread finishes, and whenever
     * t_detail_jur has no rows at all, getDetailJur finds no mapping for any id and therefore
     * answers true.
     */
    public static void saveToDetailJur() {
        // The delete and the insert run together on a new thread, under the class lock that
        // getDetailJur also takes.
        final StringBuilder sql = new StringBuilder("insert into [t_detail_jur](menuid,detailid) select ");
        // 所有映射拼接成一条 "select ... union all select ..." 插入语句，在后台线程执行
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (RecheckMenuJur.class) {
                    // Clearing t_detail_jur before the insert keeps the table equal to the pairs
                    // listed in the detail chain.
                    SQLiteTemplate.getSysDBInstance().execSQL("delete from t_detail_jur");
                    // Runs the whole detail chain from saveOneDetailJur through
                    // saveEightDetailJur, ending in saveLast, which executes the insert while the
                    // class lock is still held.
                    saveDetailJur(sql);
                }
            }
        }).start();
    }

    /**
     * Public entry to the detail chain. The builder passed in must already hold the insert prefix
     * ending in "select ", because the first pair is appended straight after it and the chain
     * finishes by executing the text.
     */
    public static void saveDetailJur(StringBuilder sql) {
        saveOneDetailJur(sql);
    }

    /**
     * Last link of the detail chain. Each pair it appends maps a menu detail id to the detail
     * right id a user needs in t_user_detail_right; several ids may share one right.
     */
    private static void saveEightDetailJur(StringBuilder sql) {
        sql.append("'080102','0100402'");
        sql.append(" union all select ");
        sql.append("'080104','0100404'");
        sql.append(" union all select ");
        sql.append("'080105','0100405'");
        sql.append(" union all select ");
        sql.append("'080109','0100409'");
        sql.append(" union all select ");
        sql.append("'080108','0100408'");
        sql.append(" union all select ");
        sql.append("'130101','0500101'");
        sql.append(" union all select ");
        sql.append("'080502','0101402'");
        sql.append(" union all select ");
        sql.append("'080505','0101405'");
        sql.append(" union all select ");
        sql.append("'080509','0101409'");
        sql.append(" union all select ");
        sql.append("'080504','0101404'");
        sql.append(" union all select ");
        sql.append("'080508','0101408'");
        sql.append(" union all select ");
        sql.append("'080302','0101002'");
        sql.append(" union all select ");
        sql.append("'080305','0101005'");
        sql.append(" union all select ");
        sql.append("'080308','0101008'");
        sql.append(" union all select ");
        sql.append("'080309','0101009'");
        sql.append(" union all select ");
        // A few pairs map an id to the identical string, so the required right id equals the menu
        // detail id.
        sql.append("'114103','114103'");
        sql.append(" union all select ");
        sql.append("'114003','114003'");
        sql.append(" union all select ");
        sql.append("'160302','0102502'");
        sql.append(" union all select ");
        sql.append("'160304','0102504'");
        sql.append(" union all select ");
        sql.append("'160305','0102505'");
        sql.append(" union all select ");
        sql.append("'160308','0102508'");
        sql.append(" union all select ");
        sql.append("'160309','0102509'");
        sql.append(" union all select ");
        sql.append("'160402','0102602'");
        sql.append(" union all select ");
        sql.append("'160405','0102605'");
        sql.append(" union all select ");
        sql.append("'160408','0102608'");
        sql.append(" union all select ");
        sql.append("'160409','0102609'");
        sql.append(" union all select ");
        sql.append("'160502','0102702'");
        sql.append(" union all select ");
        sql.append("'160504','0102704'");
        sql.append(" union all select ");
        sql.append("'160505','0102705'");
        sql.append(" union all select ");
        sql.append("'160508','0102708'");
        sql.append(" union all select ");
        sql.append("'160509','0102709'");
        sql.append(" union all select ");
        sql.append("'160805','0102805'");
        sql.append(" union all select ");
        sql.append("'160902','0102902'");
        sql.append(" union all select ");
        sql.append("'160904','0102904'");
        sql.append(" union all select ");
        sql.append("'160905','0102905'");
        sql.append(" union all select ");
        sql.append("'160908','0102908'");
        sql.append(" union all select ");
        sql.append("'160909','0102909'");
        sql.append(" union all select ");
        sql.append("'170202','1300202'");
        sql.append(" union all select ");
        sql.append("'170205','1300205'");
        sql.append(" union all select ");
        sql.append("'170208','1300208'");
        sql.append(" union all select ");
        sql.append("'170209','1300209'");
        sql.append(" union all select ");
        // 161002 maps to the same right as 160402 (both 0102602), and likewise 161005, 161008 and
        // 161009 reuse the 1604xx rights, so the two ids that the workprocesshandoverbill cases
        // check require the same right.
        sql.append("'161002','0102602'");
        sql.append(" union all select ");
        sql.append("'161005','0102605'");
        sql.append(" union all select ");
        sql.append("'161008','0102608'");
        sql.append(" union all select ");
        sql.append("'161009','0102609'");
        sql.append(" union all select ");
        sql.append("'130201','130201'");
        sql.append(" union all select ");
        sql.append("'130202','130202'");
        sql.append(" union all select ");
        sql.append("'130203','130203'");
        sql.append(" union all select ");
        sql.append("'140203','0101703'");
        sql.append(" union all select ");
        sql.append("'140303','0101803'");
        sql.append(" union all select ");
        sql.append("'140403','0101903'");
        sql.append(" union all select ");
        sql.append("'180202','0103302'");
        sql.append(" union all select ");
        sql.append("'180205','0103305'");
        sql.append(" union all select ");
        sql.append("'180210','0103310'");
        sql.append(" union all select ");
        sql.append("'180302','0103402'");
        sql.append(" union all select ");
        sql.append("'180304','0103404'");
        sql.append(" union all select ");
        sql.append("'180305','0103405'");
        sql.append(" union all select ");
        sql.append("'180308','0103408'");
        sql.append(" union all select ");
        sql.append("'180310','0103410'");
        sql.append(" union all select ");
        sql.append("'180402','0103502'");
        sql.append(" union all select ");
        sql.append("'180404','0103504'");
        sql.append(" union all select ");
        sql.append("'180405','0103505'");
        sql.append(" union all select ");
        sql.append("'180408','0103508'");
        sql.append(" union all select ");
        sql.append("'180410','0103510'");
        sql.append(" union all select ");
        sql.append("'080304','0101004'");
        sql.append(" union all select ");
        sql.append("'190315','0102205'");
        sql.append(" union all select ");
        sql.append("'190305','0102305'");
        sql.append(" union all select ");
        sql.append("'190325','0103605'");
        sql.append(" union all select ");
        // Final pair of the detail chain; it carries no separator because saveLast appends ";"
        // right after it.
        sql.append("'190335','0103705'");

        // Executes the finished detail insert; nothing in the chain writes to the database before
        // this call.
        saveLast(sql);
    }

    /**
     * Adds no pairs of its own and only forwards the builder, so the chain still reaches saveLast.
     */
    private static void saveSevenDetailJur(StringBuilder sql) {
        saveEightDetailJur(sql);
    }

    /**
     * One pair, then hands on; its right id 200101 is also the target of 020301, 030501, 050501
     * and 050601.
     */
    private static void saveSixDetailJur(StringBuilder sql) {
        sql.append("'060901','200101'");
        sql.append(" union all select ");

        saveSevenDetailJur(sql);
    }

    /**
     * Every link appends its pairs and ends with " union all select " before calling the next
     * link, so the builder always ends ready for another pair when control moves on.
     */
    private static void saveFiveDetailJur(StringBuilder sql) {
        sql.append("'050102','0100502'");
        sql.append(" union all select ");
        sql.append("'050104','0100504'");
        sql.append(" union all select ");
        sql.append("'050105','0100505'");
        sql.append(" union all select ");
        sql.append("'050109','0100509'");
        sql.append(" union all select ");
        sql.append("'050108','0100508'");
        sql.append(" union all select ");

        sql.append("'050301','300201'");
        sql.append(" union all select ");
        sql.append("'050302','300202'");
        sql.append(" union all select ");
        sql.append("'050303','300203'");
        sql.append(" union all select ");

        // 050501 and 050601 each map to 200101, the same right used by 020301, 030501 and 060901,
        // so one user right grants all five detail ids.
        sql.append("'050501','200101'");
        sql.append(" union all select ");

        sql.append("'050601','200101'");
        sql.append(" union all select ");

        sql.append("'051102','0101502'");
        sql.append(" union all select ");
        sql.append("'051105','0101505'");
        sql.append(" union all select ");
        sql.append("'051109','0101509'");
        sql.append(" union all select ");

        sql.append("'050703','0101303'");
        sql.append(" union all select ");
        sql.append("'050702','0101302'");
        sql.append(" union all select ");
        sql.append("'050704','0101304'");
        sql.append(" union all select ");
        sql.append("'050705','0101305'");
        sql.append(" union all select ");
        sql.append("'050709','0101309'");
        sql.append(" union all select ");
        sql.append("'050707','0101307'");
        sql.append(" union all select ");
        sql.append("'050708','0101308'");
        sql.append(" union all select ");

        // 050803 maps to the same right as 050703 (0101303), so both ids are granted by one right.
        sql.append("'050803','0101303'");
        sql.append(" union all select ");

        sql.append("'050903','0101203'");
        sql.append(" union all select ");
        sql.append("'050907','0101207'");
        sql.append(" union all select ");
        sql.append("'050902','0101202'");
        sql.append(" union all select ");
        sql.append("'050904','0101204'");
        sql.append(" union all select ");
        sql.append("'050905','0101205'");
        sql.append(" union all select ");
        sql.append("'050909','0101209'");
        sql.append(" union all select ");
        sql.append("'050908','0101208'");
        sql.append(" union all select ");

        sql.append("'051003','0101203'");
        sql.append(" union all select ");

        saveSixDetailJur(sql);
    }

    /**
     * Fourth link of the detail chain; appends the 04xxxx pairs and then calls saveFiveDetailJur.
     */
    private static void saveFourDetailJur(StringBuilder sql) {
        sql.append("'040202','0100902'");
        sql.append(" union all select ");
        sql.append("'040204','0100904'");
        sql.append(" union all select ");
        sql.append("'040205','0100905'");
        sql.append(" union all select ");
        sql.append("'040209','0100909'");
        sql.append(" union all select ");
        sql.append("'040208','0100908'");
        sql.append(" union all select ");

        sql.append("'040403','0100703'");
        sql.append(" union all select ");
        sql.append("'040407','0100707'");
        sql.append(" union all select ");
        sql.append("'040402','0100702'");
        sql.append(" union all select ");
        sql.append("'040404','0100704'");
        sql.append(" union all select ");
        sql.append("'040405','0100705'");
        sql.append(" union all select ");
        sql.append("'040409','0100709'");
        sql.append(" union all select ");
        sql.append("'040406','0100706'");
        sql.append(" union all select ");
        sql.append("'040408','0100708'");
        sql.append(" union all select ");

        // 040503 shares right 0100703 with 040403, in the same way 040703 shares 0100603 with
        // 040603 and 040903 shares 0100803 with 040803.
        sql.append("'040503','0100703'");
        sql.append(" union all select ");

        sql.append("'040603','0100603'");
        sql.append(" union all select ");
        sql.append("'040607','0100607'");
        sql.append(" union all select ");
        sql.append("'040602','0100602'");
        sql.append(" union all select ");
        sql.append("'040604','0100604'");
        sql.append(" union all select ");
        sql.append("'040605','0100605'");
        sql.append(" union all select ");
        sql.append("'040609','0100609'");
        sql.append(" union all select ");
        sql.append("'040606','0100606'");
        sql.append(" union all select ");
        sql.append("'040608','0100608'");
        sql.append(" union all select ");

        sql.append("'040703','0100603'");
        sql.append(" union all select ");

        sql.append("'040803','0100803'");
        sql.append(" union all select ");
        sql.append("'040807','0100807'");
        sql.append(" union all select ");
        sql.append("'040802','0100802'");
        sql.append(" union all select ");
        sql.append("'040804','0100804'");
        sql.append(" union all select ");
        sql.append("'040805','0100805'");
        sql.append(" union all select ");
        sql.append("'040806','0100806'");
        sql.append(" union all select ");
        sql.append("'040809','0100809'");
        sql.append(" union all select ");
        sql.append("'040808','0100808'");
        sql.append(" union all select ");

        sql.append("'040903','0100803'");
        sql.append(" union all select ");

        // 041302 and 041305 reuse the rights of 040202 and 040205 (0100902 and 0100905).
        sql.append("'041302','0100902'");
        sql.append(" union all select ");
        sql.append("'041305','0100905'");
        sql.append(" union all select ");

        sql.append("'041401','300301'");
        sql.append(" union all select ");
        sql.append("'041402','300302'");
        sql.append(" union all select ");

        saveFiveDetailJur(sql);
    }

    /**
     * Third link of the detail chain; appends one 0305 pair and the 0301xx and 0308xx pairs, then
     * calls saveFourDetailJur.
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
        sql.append("'030109','0100509'");
        sql.append(" union all select ");
        sql.append("'030108','0100508'");
        sql.append(" union all select ");

        // The 0308xx ids map to the same rights as the 0301xx ids above, for example 030802 and
        // 030102 both to 0100502.
        sql.append("'030802','0100502'");
        sql.append(" union all select ");
        sql.append("'030804','0100504'");
        sql.append(" union all select ");
        sql.append("'030805','0100505'");
        sql.append(" union all select ");
        sql.append("'030809','0100509'");
        sql.append(" union all select ");
        sql.append("'030808','0100508'");
        sql.append(" union all select ");

        saveFourDetailJur(sql);
    }

    /**
     * Second link of the detail chain; one pair, then on to saveThirdDetailJur.
     */
    private static void saveTwoDetailJur(StringBuilder sql) {
        sql.append("'020301','200101'");
        sql.append(" union all select ");

        saveThirdDetailJur(sql);
    }

    /**
     * First link of the detail chain. Its first pair lands directly after the "select " that
     * closes the prefix, so the whole text reads insert ... select 'a','b' union all select
     * 'c','d' ... and each select supplies one (menuid, detailid) row.
     */
    private static void saveOneDetailJur(StringBuilder sql) {
        sql.append("'010103','0100103'");
        sql.append(" union all select ");
        sql.append("'010107','0100107'");
        sql.append(" union all select ");
        sql.append("'010102','0100102'");
        sql.append(" union all select ");
        sql.append("'010104','0100104'");
        sql.append(" union all select ");
        sql.append("'010105','0100105'");
        sql.append(" union all select ");
        sql.append("'010106','0100106'");
        sql.append(" union all select ");
        sql.append("'010108','0100108'");
        sql.append(" union all select ");
        sql.append("'010109','0100109'");
        sql.append(" union all select ");

        // 010203 reuses right 0100103, the same as 010103, so a single right covers both ids.
        sql.append("'010203','0100103'");
        sql.append(" union all select ");

        sql.append("'010303','0100203'");
        sql.append(" union all select ");
        sql.append("'010307','0100207'");
        sql.append(" union all select ");
        sql.append("'010302','0100202'");
        sql.append(" union all select ");
        sql.append("'010304','0100204'");
        sql.append(" union all select ");
        sql.append("'010305','0100205'");
        sql.append(" union all select ");
        sql.append("'010309','0100209'");
        sql.append(" union all select ");
        sql.append("'010306','0100206'");
        sql.append(" union all select ");
        sql.append("'010308','0100208'");
        sql.append(" union all select ");

        // 010503 and 010509 reuse the rights of 010303 and 010309.
        sql.append("'010503','0100203'");
        sql.append(" union all select ");
        sql.append("'010509','0100209'");
        sql.append(" union all select ");

        sql.append("'010603','0100303'");
        sql.append(" union all select ");
        sql.append("'010607','0100307'");
        sql.append(" union all select ");
        sql.append("'010602','0100302'");
        sql.append(" union all select ");
        sql.append("'010604','0100304'");
        sql.append(" union all select ");
        sql.append("'010605','0100305'");
        sql.append(" union all select ");
        sql.append("'010609','0100309'");
        sql.append(" union all select ");
        sql.append("'010606','0100306'");
        sql.append(" union all select ");
        sql.append("'010608','0100308'");
        sql.append(" union all select ");

        sql.append("'010803','0100303'");
        sql.append(" union all select ");

        sql.append("'011301','300101'");
        sql.append(" union all select ");
        sql.append("'011302','300102'");
        sql.append(" union all select ");

        sql.append("'011503','0101103'");
        sql.append(" union all select ");
        sql.append("'011507','0101107'");
        sql.append(" union all select ");
        sql.append("'011504','0101104'");
        sql.append(" union all select ");
        sql.append("'011502','0101102'");
        sql.append(" union all select ");
        sql.append("'011505','0101105'");
        sql.append(" union all select ");
        sql.append("'011509','0101109'");
        sql.append(" union all select ");
        sql.append("'011506','0101106'");
        sql.append(" union all select ");
        sql.append("'011508','0101108'");
        sql.append(" union all select ");

        sql.append("'011603','0101103'");
        sql.append(" union all select ");

        saveTwoDetailJur(sql);
    }

    /**
     * Answers whether the menu id may be used. It reads every pair from t_menu_jur and every right
     * id from t_user_menu_right on each call, with no caching. An id with no pair is allowed;
     * otherwise checkJur decides. Being static synchronized, it waits while saveToDb's worker
     * holds the class monitor.
     */
    public static synchronized boolean getERPJur(final String menuId) {
        // Filled by the row mapper below rather than from the value queryForList returns, so the
        // mapper must add each row itself.
        final ArrayList<ReCheckMenuSaveModel> list = new ArrayList<>();

        SQLiteTemplate.getSysDBInstance().queryForList(new SQLiteTemplate.RowMapper<ReCheckMenuSaveModel>() {
            @Override
            public ReCheckMenuSaveModel mapRow(Cursor cursor, int rowNum) {
                ReCheckMenuSaveModel reCheckMenuSaveModel = new ReCheckMenuSaveModel();

                reCheckMenuSaveModel.setMenuid(cursor.getString(cursor.getColumnIndex("menuid")));
                reCheckMenuSaveModel.setErpid(cursor.getString(cursor.getColumnIndex("erpid")));

                // Collecting inside mapRow is what makes list usable after the query; removing
                // this add would leave list empty, and every menu id would then count as unmapped
                // and be allowed.
                list.add(reCheckMenuSaveModel);

                return reCheckMenuSaveModel;
            }
        }, "select menuid,erpid from t_menu_jur ", new String[0]);

        final ArrayList<String> listERP = new ArrayList<>();

        // Collects every right id in t_user_menu_right, again through the mapper's side effect,
        // into listERP.
        SQLiteTemplate.getSysDBInstance().queryForList(new SQLiteTemplate.RowMapper<String>() {
            @Override
            public String mapRow(Cursor cursor, int rowNum) {
                String erpId = cursor.getString(cursor.getColumnIndex("rightid"));
                listERP.add(erpId);
                return erpId;
            }
        }, "select rightid from t_user_menu_right ", new String[0]);

        // Only tests whether any pair exists for menuId; which pair grants access is decided later
        // by checkJur.
        boolean bLine = false;
        for (int n = 0; n < list.size(); n++) {
            if (list.get(n).getMenuid().equals(menuId)) {
                bLine = true;
                break;
            }
        }

        // 没有映射的菜单不做限制
        if (!bLine) {
            // Example: if t_menu_jur has no row with menuid '2001', this returns true whatever
            // rights the user has.
            return true;
        }

        // Reached only when at least one pair matches, so a false from checkJur here means none of
        // those pairs was satisfied.
        return checkJur(menuId, list, listERP);
    }

    /**
     * First link of the menu chain. The builder must start with the insert prefix from saveToDb.
     * Its first pair follows that prefix's "select " directly.
     */
    public static void saveOneJur(StringBuilder sql) {
        sql.append("'0101','01001'");
        sql.append(" union all select ");
        sql.append("'0102','01001'");
        sql.append(" union all select ");
        sql.append("'0103','01002'");
        sql.append(" union all select ");
        // A right id containing "and" is a compound requirement: checkJur splits it and needs
        // every part present, here both 01001 and 01002.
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
        sql.append("'0117','01001'");
        sql.append(" union all select ");


        // Passes the builder on; each link must end with a separator before handing off, or the
        // next pair would run into the previous one.
        saveTwoJur(sql);
    }

    /**
     * Second link of the menu chain; three pairs, then saveThirdJur.
     */
    public static void saveTwoJur(StringBuilder sql) {
        sql.append("'0203','02001'");
        sql.append(" union all select ");
        sql.append("'0204','02002'");
        sql.append(" union all select ");
        sql.append("'0205','08001'");
        sql.append(" union all select ");

        saveThirdJur(sql);
    }

    /**
     * Third link; several menu ids share right 01005, so one user right opens all four of 0301,
     * 0302, 0308 and 0309.
     */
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

    /**
     * Fourth link; includes two compound rights, 0410 needing 01006 and 01007 and 0411 needing
     * 01006 and 01008.
     */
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
        sql.append("'0410','01006and01007'");
        sql.append(" union all select ");
        sql.append("'0411','01006and01008'");
        sql.append(" union all select ");
        sql.append("'0412','02004'");
        sql.append(" union all select ");
        sql.append("'0413','01009'");
        sql.append(" union all select ");
        sql.append("'0414','03003'");
        sql.append(" union all select ");
        sql.append("'0415','03003'");
        sql.append(" union all select ");
        sql.append("'0416','01006'");
        sql.append(" union all select ");

        saveFiveJur(sql);
    }

    /**
     * Fifth link; pairs of menu ids share a right, for example 0507 and 0508 both need 01013.
     */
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
        sql.append("'0511','01015'");
        sql.append(" union all select ");
        sql.append("'0512','01015'");
        sql.append(" union all select ");

        saveSixJur(sql);
    }

    /**
     * Sixth link; appends the 06xx pairs, then calls saveSevenJur.
     */
    public static void saveSixJur(StringBuilder sql) {
        // Three-part compound: checkJur splits it into 02003, 02002 and 02004 and allows 0601 only
        // if all three are among the user's rights.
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
        sql.append("'0620','02004'");
        sql.append(" union all select ");

        saveSevenJur(sql);
    }

    /**
     * Seventh link; it also holds the 08xx pairs and calls saveTenJur next, so the menu chain has
     * no eighth or ninth link.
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
        sql.append("'0712','04012'");
        sql.append(" union all select ");
        sql.append("'0706','04006'");
        sql.append(" union all select ");
        sql.append("'0713','03004'");
        sql.append(" union all select ");
        sql.append("'0714','03005'");
        sql.append(" union all select ");
        sql.append("'0715','03006'");
        sql.append(" union all select ");
        sql.append("'0716','04013'");
        sql.append(" union all select ");
        sql.append("'0717','01036'");
        sql.append(" union all select ");
        sql.append("'0718','01037'");
        sql.append(" union all select ");
        sql.append("'0719','01022'");
        sql.append(" union all select ");
        sql.append("'0720','01023'");
        sql.append(" union all select ");
        sql.append("'0801','01004'");
        sql.append(" union all select ");
        sql.append("'0802','01004'");
        sql.append(" union all select ");
        sql.append("'0803','01010'");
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
     * Tenth link; appends fixed pairs, then 99 generated pairs, then one more fixed pair before
     * handing off to saveCheckGoodsJur.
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

        // The six-digit 1101xx and 1108xx ids map to themselves, as does 1201 and 1302.
        sql.append("'110101','110101'");
        sql.append(" union all select ");
        sql.append("'110102','110102'");
        sql.append(" union all select ");
        sql.append("'110103','110103'");
        sql.append(" union all select ");
        sql.append("'110104','110104'");
        sql.append(" union all select ");
        sql.append("'110105','110105'");
        sql.append(" union all select ");
        sql.append("'110106','110106'");
        sql.append(" union all select ");
        sql.append("'110801','110801'");
        sql.append(" union all select ");
        sql.append("'110802','110802'");
        sql.append(" union all select ");
        sql.append("'110804','110804'");
        sql.append(" union all select ");
        sql.append("'110805','110805'");
        sql.append(" union all select ");
        sql.append("'110806','110806'");
        sql.append(" union all select ");
        sql.append("'1201','1201'");
        sql.append(" union all select ");
        sql.append("'1301','05001'");
        sql.append(" union all select ");
        sql.append("'1302','1302'");
        sql.append(" union all select ");
        sql.append("'1401','01016'");
        sql.append(" union all select ");
        sql.append("'1402','01017'");
        sql.append(" union all select ");
        sql.append("'1403','01018'");
        sql.append(" union all select ");
        sql.append("'1404','01019'");
        sql.append(" union all select ");
        sql.append("'1405','01020'");
        sql.append(" union all select ");
        sql.append("'1406','01021'");
        sql.append(" union all select ");
        sql.append("'1501','01022'");
        sql.append(" union all select ");
        sql.append("'1502','01023'");
        sql.append(" union all select ");
        sql.append("'1503','01024'");
        sql.append(" union all select ");
        sql.append("'1601','02014'");
        sql.append(" union all select ");
        sql.append("'1602','02015'");
        sql.append(" union all select ");
        sql.append("'1603','01025'");
        sql.append(" union all select ");
        sql.append("'1604','01026'");
        sql.append(" union all select ");
        sql.append("'1605','01027'");
        sql.append(" union all select ");
        sql.append("'1606','02016'");
        sql.append(" union all select ");
        sql.append("'1607','02017'");
        sql.append(" union all select ");
        sql.append("'1608','01028'");
        sql.append(" union all select ");
        sql.append("'1609','01029'");
        sql.append(" union all select ");
        sql.append("'1610','01026'");
        sql.append(" union all select ");
        sql.append("'1701','13001'");
        sql.append(" union all select ");
        sql.append("'1702','13002'");
        sql.append(" union all select ");
        sql.append("'1703','13003'");
        sql.append(" union all select ");
        sql.append("'1704','13004'");
        sql.append(" union all select ");
        sql.append("'1705','13004'");
        sql.append(" union all select ");
        sql.append("'1706','13005'");
        sql.append(" union all select ");
        sql.append("'1707','13005'");
        sql.append(" union all select ");
        sql.append("'1708','13006'");
        sql.append(" union all select ");
        sql.append("'1801','02019'");
        sql.append(" union all select ");
        sql.append("'1802','01033'");
        sql.append(" union all select ");
        sql.append("'1803','01034'");
        sql.append(" union all select ");
        sql.append("'1804','01035'");
        sql.append(" union all select ");
        // 1805 has three rows. checkJur tries every row for the id and returns true on the first
        // satisfied one, so holding any one of 01033, 01034 or 01035 is enough; a single "and"
        // string would instead need all three.
        sql.append("'1805','01033'");
        sql.append(" union all select ");
        sql.append("'1805','01034'");
        sql.append(" union all select ");
        sql.append("'1805','01035'");
        sql.append(" union all select ");

        // 1101 到 1199 映射到自身
        for (int i = 0; i < 99; i++) {
            String id = String.valueOf(1101 + i);
            // Builds the same quoted form as the literal pairs, e.g. for i = 5 the text
            // '1106','1106'.
            sql.append("'" + id + "'," + "'" + id + "'");
            sql.append(" union all select ");
        }
        // Appended after the loop, so the loop's last separator leads into this pair and this
        // one's separator leads into the next link.
        sql.append("'1013','06013'");
        sql.append(" union all select ");


        // Last handoff of the menu chain; saveCheckGoodsJur finishes the statement and runs it.
        saveCheckGoodsJur(sql);
    }

    /**
     * Last link of the menu chain. 1903 appears in eight rows, which checkJur treats as
     * alternatives: any one of the eight rights grants 1903.
     */
    public static void saveCheckGoodsJur(StringBuilder sql) {
        sql.append("'1901','01001'");
        sql.append(" union all select ");
        sql.append("'1902','01007'");
        sql.append(" union all select ");
        sql.append("'1903','01002'");
        sql.append(" union all select ");
        sql.append("'1903','01003'");
        sql.append(" union all select ");
        sql.append("'1903','01006'");
        sql.append(" union all select ");
        sql.append("'1903','01008'");
        sql.append(" union all select ");
        sql.append("'1903','01022'");
        sql.append(" union all select ");
        sql.append("'1903','01023'");
        sql.append(" union all select ");
        sql.append("'1903','01036'");
        sql.append(" union all select ");
        sql.append("'1903','01037'");

        saveLast(sql);
    }

    /**
     * Shared terminator for both chains: closes the statement with ";" and executes it on the
     * system database, on whichever thread called it, which for saveToDb and saveToDetailJur is
     * the worker thread holding the class lock.
     */
    public static void saveLast(StringBuilder sql) {
        sql.append(";");
        SQLiteTemplate.getSysDBInstance().execSQL(sql.toString());

    }

    /**
     * Looks at every pair whose menuid equals menuId and returns true as soon as one pair is
     * satisfied by listERP; a pair is a single right id or several joined by "and". If no pair for
     * the id is satisfied, the result is false.
     */
    public static boolean checkJur(String menuId, ArrayList<ReCheckMenuSaveModel> list, ArrayList<String> listERP) {
        for (int n = 0; n < list.size(); n++) {
            ReCheckMenuSaveModel reCheckMenu = list.get(n);
            // Rows for other menu ids are skipped, and a failed row does not stop the scan, so
            // later rows for the same id still get their chance.
            if (reCheckMenu.getMenuid().equals(menuId)) {
                String strJur = reCheckMenu.getErpid();
                // 用 "and" 连接的多个权限必须全部具备
                String[] arrJur = strJur.split("and");
                if (arrJur.length > 1) {
                    // Counts how many parts were found among the user's rights; each part adds at
                    // most one.
                    int occur = 0;
                    for (int i = 0; i < arrJur.length; i++) {
                        for (int k = 0; k < listERP.size(); k++) {
                            if (listERP.get(k).equals(arrJur[i])) {
                                occur++;
                                // Stops after the first match for this part, so a right listed
                                // twice in listERP is not counted twice.
                                break;
                            }
                        }
                    }

                    // Example: for '01006and01007' with rights 01006 and 01008, occur is 1 and
                    // length is 2, so this row fails and the scan moves to the next row.
                    if (arrJur.length == occur) {
                        return true;
                    }
                } else {
                    // Single-right case: the full right string must equal one of the user's rights
                    // exactly.
                    for (int k = 0; k < listERP.size(); k++) {
                        if (listERP.get(k).equals(reCheckMenu.getErpid())) {
                            return true;
                        }
                    }
                }

            }
        }

        // Also reached when list has pairs for menuId but none was satisfied; getERPJur only calls
        // this after confirming such a pair exists.
        return false;
    }

    /**
     * Same flow as getERPJur over t_detail_jur and t_user_detail_right. Every per-document check
     * below calls it, each time running both queries, and an id with no row in t_detail_jur is
     * allowed.
     */
    public static synchronized boolean getDetailJur(final String menuId) {
        final ArrayList<ReCheckMenuSaveModel> list = new ArrayList<>();
        SQLiteTemplate.getSysDBInstance().queryForList(new SQLiteTemplate.RowMapper<ReCheckMenuSaveModel>() {
            @Override
            public ReCheckMenuSaveModel mapRow(Cursor cursor, int rowNum) {
                ReCheckMenuSaveModel reCheckMenuSaveModel = new ReCheckMenuSaveModel();

                reCheckMenuSaveModel.setMenuid(cursor.getString(cursor.getColumnIndex("menuid")));
                // The detailid column is stored in the erpid field, so ReCheckMenuSaveModel and
                // the lookup loop serve both tables.
                reCheckMenuSaveModel.setErpid(cursor.getString(cursor.getColumnIndex("detailid")));

                list.add(reCheckMenuSaveModel);

                return reCheckMenuSaveModel;
            }
        }, "select menuid,detailid from t_detail_jur ", new String[0]);

        final ArrayList<String> listDetail = new ArrayList<>();

        SQLiteTemplate.getSysDBInstance().queryForList(new SQLiteTemplate.RowMapper<String>() {
            @Override
            public String mapRow(Cursor cursor, int rowNum) {
                // Reads rights from the detail table, not the menu table, so menu and detail
                // rights are granted separately.
                String erpId = cursor.getString(cursor.getColumnIndex("rightid"));
                listDetail.add(erpId);
                return erpId;
            }
        }, "select rightid from t_user_detail_right ", new String[0]);

        boolean bLine = false;
        for (int n = 0; n < list.size(); n++) {
            if (list.get(n).getMenuid().equals(menuId)) {
                bLine = true;
                break;
            }
        }

        // 没有映射的明细权限不做限制
        if (!bLine) {
            // Example: getDetailJur("999999") with no such row in t_detail_jur returns true
            // without looking at the user's rights.
            return true;
        }

        // Called only when at least one row for menuId exists.
        return checkDetailJur(menuId, list, listDetail);
    }

    /**
     * Unlike checkJur, the stored right is compared as one whole string with no "and" splitting.
     * Any row for the id whose right is in listDetail gives true.
     */
    public static boolean checkDetailJur(String menuId, ArrayList<ReCheckMenuSaveModel> list, ArrayList<String> listDetail) {
        for (int n = 0; n < list.size(); n++) {
            ReCheckMenuSaveModel reCheckMenu = list.get(n);
            if (reCheckMenu.getMenuid().equals(menuId)) {

                for (int k = 0; k < listDetail.size(); k++) {
                    // list.get(n) is the same element as reCheckMenu, so this compares that row's
                    // detail right with each user right.
                    if (list.get(n).getErpid().equals(listDetail.get(k))) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 获取单据金额的修改权限，未列出的单据类型默认允许
     */
    public static boolean getMoneyBillModifyJur(String modelname) {

        // A null modelname makes a Java String switch throw NullPointerException, so callers must
        // pass a name.
        switch (modelname) {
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
            case "outstorageotherbill":
                return getDetailJur(RecheckConstant.OUTSTORAGEOTHERBILL_ID);
            case "instorageotherbill":
                return getDetailJur(RecheckConstant.INSTORAGEOTHERBILL_ID);
            case "barterbill":
                return getDetailJur(RecheckConstant.SALEEXCHANGEBILL_ID);
            case "materialrequisitionbill":
                return getDetailJur(RecheckConstant.MATERIALREQUISITIONBILL_ID);
            case "materialreturnbill":
                return getDetailJur(RecheckConstant.MATERIALRETURNBILL_ID);
            case "checkacceptbill":
                return getDetailJur(RecheckConstant.CHECKACCEPTBILL_ID);
        }

        // A listed type can also come back true here, because getDetailJur allows any detail id
        // that has no row in t_detail_jur.
        return true;
    }

    /**
     * 按固定明细编号获取单据金额的修改权限，未列出的单据类型默认允许
     */
    public static boolean getMoneyBillModifyJurTwo(String modelname) {

        // Traced example: "salebill" calls getDetailJur("010307"), whose row maps to 0100207, so
        // the result is true only if t_user_detail_right contains 0100207.
        switch (modelname) {
            case "saleorderbill":
                return getDetailJur("010107");
            case "salebill":
                return getDetailJur("010307");
            case "salebackbill":
                return getDetailJur("010607");
            case "buyorderbill":
                return getDetailJur("040407");
            case "buybackbill":
                return getDetailJur("040807");
            case "buybill":
                return getDetailJur("040607");
            case "outstorageotherbill":
                return getDetailJur("050707");
            case "instorageotherbill":
                return getDetailJur("050907");
            case "barterbill":
                return getDetailJur("011507");
        }

        return true;
    }

    /**
     * 获取正式单据的修改权限，未列出的单据类型默认允许
     */
    public static boolean getFormalBillModifyJur(String modelname) {

        // Each case asks getDetailJur for one or two detail ids; types outside the list fall
        // through to the final return.
        switch (modelname) {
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
            case "outstorageotherbill":
                return getDetailJur("050702");
            case "instorageotherbill":
                return getDetailJur("050902");
            case "barterbill":
                return getDetailJur("011502");
            case "materialrequisitionbill":
                // The || short-circuits: getDetailJur("160902") runs only if the 160302 check is
                // false. In the table 160302 maps to 0102502 and 160902 to 0102902, so either
                // right is enough.
                return getDetailJur("160302") || getDetailJur("160902");
            case "checkacceptbill":
                return getDetailJur("160502");
            case "questbill":
                return getDetailJur("180202");
            case "expensebill":
                return getDetailJur("080502");
            case "checkbill":
                return getDetailJur("051102");
            case "allotbill":
                return getDetailJur(RecheckConstant.WarehouseGoodsAllotFormalDetailID);
            case "getgoodsapply":
                return getDetailJur(RecheckConstant.VehicleDeliveryApplyFormalDetailID);
            case "backgoodsapply":
                return getDetailJur(RecheckConstant.VehicleBackStorehouseApplyModifyFormalDetailID);
            case "buyrequisitionbill":
                return getDetailJur(RecheckConstant.PurchaseRequisitionBillFormalDetailID);
            case "reimbursementbill":
                return getDetailJur("180402");
            case "loanbill":
                return getDetailJur("180302");
            case "receiptbill":
                return getDetailJur(RecheckConstant.NOReceiptFormalDetailID);
            case "paymentbill":
                return getDetailJur(RecheckConstant.NOPaymentFormalDetailID);
            case "workprocesshandoverbill":
                // Both ids map to 0102602 in t_detail_jur, so the second call repeats the same
                // test and runs only when the first answered false.
                return getDetailJur("160402") || getDetailJur("161002");
        }

        return true;
    }

    /**
     * 获取草稿单据的修改权限，未列出的单据类型默认允许
     */
    public static boolean getDraftBillModifyJur(String modelname) {

        // Same pattern as the formal check, using the draft detail ids, mostly ending in 04 for
        // the literal ids.
        switch (modelname) {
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
            case "outstorageotherbill":
                return getDetailJur("050704");
            case "instorageotherbill":
                return getDetailJur("050904");
            case "barterbill":
                return getDetailJur("011504");
            case "materialrequisitionbill":
                // Either the 160304 right or the 160904 right allows the draft change.
                return getDetailJur("160304") || getDetailJur("160904");
            case "checkacceptbill":
                return getDetailJur("160504");
            case "expensebill":
                return getDetailJur("080504");
            case "allotbill":
                return getDetailJur(RecheckConstant.WarehouseGoodsAllotDraftDetailID);
            case "getgoodsapply":
                return getDetailJur(RecheckConstant.VehicleDeliveryApplyDraftDetailID);
            case "backgoodsapply":
                return getDetailJur(RecheckConstant.VehicleBackStorehouseApplyDraftDetailID);
            case "buyrequisitionbill":
                return getDetailJur(RecheckConstant.PurchaseRequisitionBillDraftDetailID);
            case "reimbursementbill":
                return getDetailJur("180404");
            case "loanbill":
                return getDetailJur("180304");
            case "receiptbill":
                return getDetailJur(RecheckConstant.NOReceiptDraftDetailID);
            case "paymentbill":
                return getDetailJur(RecheckConstant.NOPaymentDraftDetailID);
        }

        return true;
    }

    /**
     * 获取单据的保存权限，未列出的单据类型默认允许
     */
    public static boolean getBillSaveJur(String modelname) {

        // Same pattern again for saving, with literal ids mostly ending in 05.
        switch (modelname) {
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
            case "outstorageotherbill":
                return getDetailJur("050705");
            case "instorageotherbill":
                return getDetailJur("050905");
            case "barterbill":
                return getDetailJur("011505");
            case "materialrequisitionbill":
                return getDetailJur("160305") || getDetailJur("160905");
            case "checkacceptbill":
                return getDetailJur("160505");
            case "questbill":
                return getDetailJur("180205");
            case "expensebill":
                return getDetailJur("080505");
            case "allotbill":
                return getDetailJur(RecheckConstant.WarehouseGoodsAllotSaveDetailID);
            case "voucher":
                // 170205 maps to right 1300205, so saving a voucher needs that right in
                // t_user_detail_right.
                return getDetailJur("170205");
            case "getgoodsapply":
                return getDetailJur(RecheckConstant.VehicleDeliveryApplySaveDetailID);
            case "backgoodsapply":
                return getDetailJur(RecheckConstant.VehicleBackStorehouseApplySaveDetailID);
            case "buyrequisitionbill":
                return getDetailJur(RecheckConstant.PurchaseRequisitionBillSaveDetailID);
            case "reimbursementbill":
                return getDetailJur("180405");
            case "loanbill":
                return getDetailJur("180305");
            case "receiptbill":
                return getDetailJur(RecheckConstant.NOReceiptSaveDetailID);
            case "paymentbill":
                return getDetailJur(RecheckConstant.NOPaymentSaveDetailID);
            case "workprocesshandoverbill":
                return getDetailJur("160405") || getDetailJur("161005");
        }

        return true;
    }

    /**
     * 获取赠品的修改权限，未列出的单据类型默认不允许
     */
    public static boolean getGiftBillModifyJur(String modelname) {

        // Unlike the modify and save checks above, an unlisted type here ends in false.
        switch (modelname) {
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

        return false;
    }

    /**
     * 附件的权限，未列出的单据类型默认不允许
     */
    public static boolean getBillAnnexJur(String modelname) {

        // Literal detail ids mostly ending in 08; the two-id cases pass if either id is allowed.
        switch (modelname) {
            case "saleorderbill":
                return getDetailJur("010108");
            case "salebill":
                return getDetailJur("010308");
            case "salebackbill":
                return getDetailJur("010608");
            case "buyorderbill":
                return getDetailJur("040408");
            case "buybackbill":
                return getDetailJur("040808");
            case "buybill":
                return getDetailJur("040608");
            case "outstorageotherbill":
                return getDetailJur("050708");
            case "instorageotherbill":
                return getDetailJur("050908");
            case "barterbill":
                return getDetailJur("011508");
            case "materialrequisitionbill":
                return getDetailJur("160308") || getDetailJur("160908");
            case "checkacceptbill":
                return getDetailJur("160508");
            case "expensebill":
                return getDetailJur("080508");
            case "allotbill":
                return getDetailJur("050108");
            case "voucher":
                return getDetailJur("170208");
            case "getgoodsapply":
                return getDetailJur("030108");
            case "backgoodsapply":
                return getDetailJur("030808");
            case "buyrequisitionbill":
                return getDetailJur("040208");
            case "reimbursementbill":
                return getDetailJur("180408");
            case "loanbill":
                return getDetailJur("180308");
            case "receiptbill":
                return getDetailJur("080108");
            case "paymentbill":
                return getDetailJur("080308");
            case "workprocesshandoverbill":
                return getDetailJur("160408") || getDetailJur("161008");
        }
        // Reached only for names not handled by the switch.
        return false;
    }

    /**
     * 删除单据权限，未列出的单据类型默认不允许
     */
    public static boolean getBillDeleteJur(String modelname) {
        // Literal detail ids mostly ending in 09; reimbursementbill and loanbill use ids ending in
        // 10 (180410 maps to 0103510, 180310 to 0103410).
        switch (modelname) {
            case "saleorderbill":
                return getDetailJur("010109");
            case "salebill":
                return getDetailJur("010309");
            case "salebackbill":
                return getDetailJur("010609");
            case "buyorderbill":
                return getDetailJur("040409");
            case "buybackbill":
                return getDetailJur("040809");
            case "buybill":
                return getDetailJur("040609");
            case "outstorageotherbill":
                return getDetailJur("050709");
            case "instorageotherbill":
                return getDetailJur("050909");
            case "barterbill":
                return getDetailJur("011509");
            case "materialrequisitionbill":
                return getDetailJur("160309") || getDetailJur("160909");
            case "checkacceptbill":
                return getDetailJur("160509");
            case "expensebill":
                return getDetailJur("080509");
            case "allotbill":
                return getDetailJur("050109");
            case "voucher":
                return getDetailJur("170209");
            case "getgoodsapply":
                return getDetailJur("030109");
            case "backgoodsapply":
                return getDetailJur("030809");
            case "buyrequisitionbill":
                return getDetailJur("040209");
            case "reimbursementbill":
                return getDetailJur("180410");
            case "loanbill":
                return getDetailJur("180310");
            case "receiptbill":
                return getDetailJur("080109");
            case "paymentbill":
                return getDetailJur("080309");
            case "workprocesshandoverbill":
                return getDetailJur("160409") || getDetailJur("161009");
        }
        return false;
    }

    /**
     * 一次性获取各销售、采购单据的金额权限
     */
    public static Map<String, Boolean> getAllBillMoneyJurMap() {

        // Builds the answers for six document types in one pass. Every entry costs one
        // getDetailJur call, so filling the map runs twelve queries; reading through
        // getAllBillMoneyInfoJur afterwards runs none.
        Map<String, Boolean> map = new HashMap<>();

        // The keys match the names getAllBillMoneyInfoJur looks up, and the detail ids match those
        // used by getMoneyBillModifyJur for the same names.
        map.put("saleorderbill", getDetailJur(RecheckConstant.SaleOrderMoneyDetailID));
        map.put("salebill", getDetailJur(RecheckConstant.SaleMoneyDetailID));
        map.put("salebackbill", getDetailJur(RecheckConstant.SaleBackBillDetailID));
        map.put("buyorderbill", getDetailJur(RecheckConstant.PurchaseOrderMoneyDetailID));
        map.put("buybackbill", getDetailJur(RecheckConstant.PurchaseBackMoneyDetailID));
        map.put("buybill", getDetailJur(RecheckConstant.PurchaseBillMoneyDetailID));

        return map;
    }

    /**
     * 从 getAllBillMoneyJurMap 的结果中读取单据的金额权限
     *
     * @param modelName 单据名字
     * @param map       getAllBillMoneyJurMap 的结果
     * @return 其他单据类型返回 true
     */
    public static boolean getAllBillMoneyInfoJur(String modelName, Map<String, Boolean> map) {
        // Only these six names read the map, and they are exactly the six keys
        // getAllBillMoneyJurMap puts, so passing that method's result covers every case here.
        switch (modelName) {
            case "buyorderbill":
                return map.get(modelName);
            case "buybackbill":
                return map.get(modelName);
            case "buybill":
                return map.get(modelName);
            case "saleorderbill":
                return map.get(modelName);
            case "salebackbill":
                return map.get(modelName);
            case "salebill":
                return map.get(modelName);

        }
        // Any other name is allowed without consulting the map.
        return true;
    }
}
