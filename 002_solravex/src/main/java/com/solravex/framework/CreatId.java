/*
 * Makes record ids from a counter table of SysTableId rows, one row per table name, each holding
 * the next number. When a table has no row yet, the counter is seeded from the largest key already
 * in that entity, which findByMaxId reads. One findByTableName overload pads the number with zeros
 * behind a prefix and returns a String. The other returns the raw int, and CreateIdById pads a
 * number supplied by the caller. Each lookup opens its own Hibernate session through
 * HibernateUtil.createSession and closes it before returning.
 */
package com.solravex.framework;

import com.solravex.system.po.SysTableId;

import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.Session;
import net.sf.hibernate.Transaction;

/**
 * <p>项目名称: 生成ID号</p>
 * <p>功能描述: 生成ID号</p>
 */

class CreatId{
    public CreatId() {}
    String id = "0";
    String stemp = "";
    int itemp = 0;
    /**
     * Both findByTableName overloads assign this shared field, so each call overwrites the
     * transaction left by the one before.
     */
    Transaction tx = null;


    /*
     * 按照表名来查找最大的序列号,并按照ilength的长度生成相应长度的字符串
     */
    public String findByTableName(String classtableName, String tableName,
                                  String tableId, int ilength, String sstring) {
        // This local shadows the field of the same name, so the counter value never leaves the
        // call through itemp.
        int itemp = 0;
        String query = " from SysTableId as sti where sti.tableName=?";

        Session sess = null;
        try {
            sess = HibernateUtil.createSession();
            // 查询此表名的id的序列号
            List lst = sess.find(query, tableName, Hibernate.STRING);

            // A counter row exists. The loaded row is changed and committed, and Hibernate writes
            // it back at commit with no save call. The id is built from the incremented value, so
            // a stored nextId of 7 becomes 8 and 8 is formatted.
            if (lst.size() > 0) {
                SysTableId sysTableId = (SysTableId) lst.get(0);
                try {
                    tx = sess.beginTransaction();
                    sysTableId.setTableName(tableName);
                    sysTableId.setNextId(sysTableId.getNextId() + 1);

                    tx.commit();
                    // 下次可能使用的相关序列号
                    itemp = sysTableId.getNextId();
                }
                catch (Exception ex) {
                    tx.rollback();
                    throw new Exception("更新主键id表出错:" + ex.toString());
                }
                finally {
                    // The session is closed here, so closeSession in the outer finally finds it
                    // closed and skips it.
                    sess.close();
                }
                // Left-pads the number with zeros to ilength and puts sstring in front: 8 with
                // ilength 5 and prefix "AB" gives "AB00008". A number longer than ilength is not
                // cut, so 123 with ilength 2 gives "AB123".
                try {
                    stemp = String.valueOf(itemp);
                    itemp = ilength - stemp.length();
                    for (int i = 0; i < itemp; i++) {
                        stemp = "0" + stemp;
                    }
                    stemp = sstring + stemp;
                }
                catch (Exception ex) {
                    System.out.println("ex" + ex);
                }
            }
            else {
                // 如果没有找到此表的键名
                itemp = findByMaxId(classtableName, tableId);
                try {
                    SysTableId sysTableId = new SysTableId();
                    sysTableId.setTableName(tableName);
                    sysTableId.setNextId(itemp + 1);

                    tx = sess.beginTransaction();
                    sess.save(sysTableId);

                    tx.commit();
                    // The session is closed inside the try, so if this block fails the outer
                    // finally still closes it.
                    sess.close();
                }
                catch (Exception ex) {
                    // A failed insert is only printed; the seed from findByMaxId is still
                    // formatted and returned.
                    System.out.println("ex" + ex);
                }
                try {
                    stemp = String.valueOf(itemp);
                    itemp = ilength - stemp.length();
                    for (int i = 0; i < itemp; i++) {
                        stemp = "0" + stemp;
                    }
                    stemp = sstring + stemp;
                }
                catch (Exception ex) {
                    System.out.println("ex" + ex);
                }
            }

        }
        catch (Exception ex) {
            // Every failure is printed and swallowed. The caller then gets an empty string.
            System.out.println(ex);
            stemp = "";
        }
        finally {
            closeSession(sess);
        }

        return stemp;
    }

    // 按照表名来查找最大的ID号
    public int findByTableName(String classtableName, String tableName,
                                String tableId) {
        // This variant returns the stored nextId itself and saves nextId + 1, in one transaction
        // and with no padding.
        int itemp = 0;
        String query = " from SysTableId as sti where sti.tableName=?";

        Session sess = null;
        try {
            sess = HibernateUtil.createSession();
            // The transaction opens before the query, so reading nextId and storing nextId + 1
            // commit together.
            tx = sess.beginTransaction();
            List lst = sess.find(query, tableName, Hibernate.STRING);
            if (lst.size() > 0) {
                SysTableId sysTableId = (SysTableId) lst.get(0);
                itemp = sysTableId.getNextId();
                try {
                    sysTableId.setTableName(tableName);
                    sysTableId.setNextId(itemp + 1);
                    sess.save(sysTableId);
                }
                catch (Exception ex) {
                    System.out.println("ex" + ex);
                }
            }
            else {
                // No counter row exists. If the max key is 41, this returns 42 and stores 43, and
                // the next call returns 43.
                itemp = findByMaxId(classtableName, tableId);
                try {
                    SysTableId sysTableId = new SysTableId();
                    sysTableId.setTableName(tableName);
                    sysTableId.setNextId(itemp + 1);

                    sess.save(sysTableId);
                }
                catch (Exception ex) {
                    System.out.println("ex" + ex);
                }
            }
            tx.commit();
        }
        catch (Exception ex) {
            // If the query itself fails, itemp is still 0 and the caller receives 0.
            System.out.println(ex);
        }
        finally {
            closeSession(sess);
        }

        return itemp;
    }

    /*
     * 查找classtableName中tableId字段的最大值加1，classtableName为po类名，tableId为其中的键名
     */
    public int findByMaxId(String classtableName, String tableId) {
        // The HQL is built by joining strings, so both arguments must be a mapped class name and
        // property name. For example ("Item", "code") gives "select max(ttableName.code) from Item
        // as ttableName".
        String query = "select max(ttableName." + tableId + ") from " +
                       classtableName + " as ttableName";
        int smaxid = 0;
        Session sess = null;
        try {
            sess = HibernateUtil.createSession();
            List lst = sess.find(query);
            // A null max (empty table) or "0" gives 1. Otherwise the result is max + 1, so "17"
            // gives 18. The max is read as text and a prefix before its trailing digits is
            // skipped, so "AB00042" gives 43.
            if (lst.get(0) != null &&  !"0".equals(lst.get(0).toString()) ) {
                // 返回此字段的最大值
                smaxid = Integer.parseInt(lst.get(0).toString().replaceAll("^.*?(\\d+)$", "$1")) + 1;
            }
            else {
                smaxid = 1;
            }
        }
        catch (Exception e) {
            // On failure smaxid stays 0. For example, a max of "ABC" has no trailing digits, the
            // regex leaves it unchanged, and parseInt throws.
            System.out.println(e);
        }
        finally {
            closeSession(sess);
        }
        return smaxid;
    }

    /**
     * Closes only a session that is still open, so sessions already closed earlier in a method
     * pass through, and close errors are printed, not thrown.
     */
    private void closeSession(Session sess) {
        try {
            if (sess != null && sess.isOpen()) {
                sess.close();
            }
        }
        catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * 根据指定的前缀，和同种类型序号的长度来生成键名
     * @param imaxid int
     * @param ilength int
     * @param sstring String
     * @return String
     */
    public String CreateIdById(int imaxid, int ilength, String sstring) {
        // Pads the same way as the String findByTableName, but with a number the caller supplies:
        // (42, 5, "P") gives "P00042".
        String stemp = "";
        int itemp = 0;
        try {
            stemp = String.valueOf(imaxid);
            itemp = ilength - stemp.length();
            for (int i = 0; i < itemp; i++) {
                stemp = "0" + stemp;
            }
            stemp = sstring + stemp;
        }
        catch (Exception ex) {
            System.out.println("ex" + ex);
            return "";
        }

        return stemp;
    }
}
