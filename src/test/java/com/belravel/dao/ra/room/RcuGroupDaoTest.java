/*
 * Exercises RcuGroupDao against the room_rcu and rcu_group tables through one pooled connection
 * per test. Both tables are emptied before and after each test, so results depend only on the rows
 * a test inserts. Assertions count room_rcu rows with a caller-supplied WHERE clause rather than
 * reading them back through the DAO.
 */
package com.belravel.dao.ra.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belravel.blackcore.api.ra.response.RcuGroupEnity;
import com.belravel.dao.connection.ProxoolConnection;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RcuGroupDaoTest {

    private final RcuGroupDao dao = RcuGroupDao.getInstance();
    private Connection conn;

    @Before
    public void connect() throws Exception {
        conn = ProxoolConnection.getInstance().connectSiTS();
        clear();
    }

    @After
    public void release() throws Exception {
        clear();
        // Closing returns the connection to the pool; clear runs first because it needs the
        // connection open.
        conn.close();
    }

    private void clear() throws Exception {
        sql("DELETE FROM room_rcu");
        sql("DELETE FROM rcu_group");
    }

    private void sql(String statement) throws Exception {
        try (Statement st = conn.createStatement()) {
            st.execute(statement);
        }
    }

    /**
     * The condition is pasted into the SQL as given; "1 = 1" counts every row.
     */
    private int roomRows(String where) throws Exception {
        try (Statement st = conn.createStatement();
             ResultSet rs = st.executeQuery("SELECT count(*) FROM room_rcu WHERE " + where)) {
            // count(*) always yields exactly one row, so the result of next() is not checked.
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    public void insertAssignsRoomToGroup() throws Exception {
        dao.insert(conn, "101", 7);

        assertEquals(1, roomRows("roomno = '101' AND rcu_group_id = 7 AND createdtime IS NOT NULL"));
    }

    @Test
    public void updateMovesRoomAndIgnoresRoomWithoutRow() throws Exception {
        sql("INSERT INTO room_rcu(roomno, rcu_group_id) VALUES ('101', 1)");

        dao.update(conn, "101", 2);
        // Room 999 has no row, so this update must not create one; the total stays 1.
        dao.update(conn, "999", 3);

        assertEquals(1, roomRows("roomno = '101' AND rcu_group_id = 2"));
        assertEquals(1, roomRows("1 = 1"));
    }

    @Test
    public void deleteRemovesOnlyThatRoom() throws Exception {
        // Two rows for room 101 check that delete removes every match, not just one.
        sql("INSERT INTO room_rcu(roomno, rcu_group_id) VALUES ('101', 1), ('101', 2), ('102', 1)");

        dao.delete(conn, "101");

        assertEquals(0, roomRows("roomno = '101'"));
        assertEquals(1, roomRows("roomno = '102'"));
    }

    @Test
    public void listRcuGroupReturnsEveryGroupOrNone() throws Exception {
        assertTrue(dao.listRcuGroup(conn).isEmpty());

        sql("INSERT INTO rcu_group(id, name) VALUES (1, 'lobby'), (2, 'suite')");
        List<RcuGroupEnity> groups = dao.listRcuGroup(conn);

        assertEquals(2, groups.size());
        // Row order from listRcuGroup is not assumed, so the suite entry is picked by its id.
        RcuGroupEnity suite = groups.get(groups.get(0).getId() == 2 ? 0 : 1);
        assertEquals(2, suite.getId());
        assertEquals("suite", suite.getName());
    }

    @Test
    public void listRcuGroupLeavesCallerTransactionOpen() throws Exception {
        // With autocommit off, the rollback undoing the insert shows that listRcuGroup neither
        // committed nor ended the caller's transaction.
        conn.setAutoCommit(false);
        dao.insert(conn, "101", 1);
        dao.listRcuGroup(conn);
        conn.rollback();

        assertEquals(0, roomRows("1 = 1"));
    }

    @Test
    public void existRCUGroupTellsKnownFromUnknown() throws Exception {
        sql("INSERT INTO rcu_group(id, name) VALUES (1, 'lobby')");

        assertTrue(dao.existRCUGroup(conn, 1));
        assertFalse(dao.existRCUGroup(conn, 2));
    }
}
