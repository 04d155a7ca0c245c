/*
 * Runs fixed SQL on the room_rcu table, which links a room number to an RCU group, and reads the
 * rcu_group table. Every method works on a connection supplied by the caller and closes only the
 * statement it prepared, so opening, committing and closing the connection stay with the caller.
 * One instance is shared through a private constructor and a lazy holder class.
 */
package com.belravel.dao.ra.room;

import com.belravel.blackcore.api.ra.response.RcuGroupEnity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class RcuGroupDao {

    // sql
    private static final String INSERT = "INSERT INTO room_rcu( roomno, rcu_group_id, createdtime)  VALUES(?, ?, now())";
    /**
     * The group id is the first placeholder and the room number the second, which is the reverse
     * of INSERT, so the binding order in update differs.
     */
    private static final String UPDATE = "UPDATE room_rcu SET rcu_group_id = ? WHERE roomno = ?";
    private static final String DELETE = "DELETE FROM room_rcu WHERE roomno=?";
    /**
     * With no WHERE or ORDER BY, this returns every group in whatever order the database yields.
     */
    private static final String LIST_RCU_GROUP = "SELECT id, name FROM rcu_group ";
    /**
     * A count query yields one row even when nothing matches, with total 0 in that case.
     */
    private static final String EXIST_RCU_GROUP = "SELECT count(id) as total FROM rcu_group where id=? ";

    private RcuGroupDao() {
    }

    private static class LazyHolder {
        public static final RcuGroupDao INSTANCE = new RcuGroupDao();
    }

    public static RcuGroupDao getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Adds a row for the room, and the database fills createdtime through now().
     */
    public void insert(Connection conn, String roomno, int rcu_group_id) throws SQLException {
        PreparedStatement psmt = null;
        try {
            // build sql, requesting generated keys
            psmt = conn.prepareStatement(INSERT, Statement.RETURN_GENERATED_KEYS);

            // JDBC parameters are 1-based, so incrementing before each set binds roomno to 1 and
            // rcu_group_id to 2.
            int paramIndex = 0;
            paramIndex++;
            psmt.setString(paramIndex, roomno);
            paramIndex++;
            psmt.setInt(paramIndex, rcu_group_id);

            // execute sql
            psmt.executeUpdate();
        } finally {
            // close statement
            if (psmt != null && !psmt.isClosed()) {
                psmt.close();
            }
        }
    }

    /**
     * Changes the group on every row for this room. If the room has no row, nothing changes and no
     * error is raised, because the affected-row count is discarded.
     */
    public void update(Connection conn, String roomno, int rcu_group_id) throws SQLException {
        PreparedStatement psmt = null;
        try {
            // build sql
            psmt = conn.prepareStatement(UPDATE);

            int paramIndex = 0;
            paramIndex++;
            psmt.setInt(paramIndex, rcu_group_id);
            paramIndex++;
            psmt.setString(paramIndex, roomno);

            // execute sql
            psmt.executeUpdate();

        } finally {
            // close statement
            if (psmt != null && !psmt.isClosed()) {
                psmt.close();
            }
        }
    }

    /**
     * Removes all rows for the room, and a missing room is not an error.
     */
    public void delete(Connection conn, String roomno) throws SQLException {
        PreparedStatement psmt = null;
        try {
            // build sql
            psmt = conn.prepareStatement(DELETE);

            int paramIndex = 0;
            paramIndex++;
            psmt.setString(paramIndex, roomno);

            // execute sql
            psmt.executeUpdate();

        } finally {
            // close statement
            if (psmt != null && !psmt.isClosed()) {
                psmt.close();
            }
        }
    }

    public List<RcuGroupEnity> listRcuGroup(Connection conn) throws SQLException {
        // response list
        List<RcuGroupEnity> list = new ArrayList<>();

        PreparedStatement psmt = null;
        try {
            // build sql
            psmt = conn.prepareStatement(LIST_RCU_GROUP);

            // execute sql
            ResultSet rs = psmt.executeQuery();

            // set response
            while (rs.next()) {
                // Columns are read by label, so the SELECT aliases must stay id and name.
                list.add(new RcuGroupEnity(
                        rs.getInt("id"),
                        rs.getString("name")));
            }
        } finally {
            // close statement
            if (psmt != null && !psmt.isClosed()) {
                psmt.close();
            }
        }
        return list;
    }

    public boolean existRCUGroup(Connection conn, int rcu_group_id) throws SQLException {
        PreparedStatement psmt = null;

        try {
            // build sql
            psmt = conn.prepareStatement(EXIST_RCU_GROUP);
            int paramIndex = 0;
            paramIndex++;
            psmt.setInt(paramIndex, rcu_group_id);

            // execute sql
            ResultSet rs = psmt.executeQuery();

            // For example, if group 7 exists once, total is 1 and the result is true. If it is
            // absent, total is 0 and the result is false.
            if (rs.next()) {
                int total = rs.getInt("total");
                return total > 0;
            }
            conn.commit();
        } finally {
            // close statement
            if (psmt != null && !psmt.isClosed()) {
                psmt.close();
            }
        }
        return false;
    }
}
