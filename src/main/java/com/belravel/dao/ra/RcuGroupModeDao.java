package com.belravel.dao.ra;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stateless singleton: the caller supplies the connection and owns its transaction.
 */
public class RcuGroupModeDao {

    // sql
    private static final String SEARCH_WITH_RCU_GROUP = "SELECT id FROM rcu_group_model WHERE rcu_group_id = ? AND rcu_model_id = ?";

    private RcuGroupModeDao() {
    }

    private static class LazyHolder {
        public static final RcuGroupModeDao INSTANCE = new RcuGroupModeDao();
    }

    public static RcuGroupModeDao getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * @return the id of the rcu_group_model row, 0 when there is none
     */
    public int searchWithRcuGroup(Connection conn, int rcu_group_id, int rcu_model_id) throws SQLException {
        PreparedStatement psmt = null;
        try {
            // build sql
            psmt = conn.prepareStatement(SEARCH_WITH_RCU_GROUP);
            int paramIndex = 0;
            paramIndex++;
            psmt.setInt(paramIndex, rcu_group_id);
            paramIndex++;
            psmt.setInt(paramIndex, rcu_model_id);

            // execute sql
            ResultSet rs = psmt.executeQuery();
            if (rs.next()) {
                return rs.getInt("id");
            }
        } finally {
            // close statement
            if (psmt != null && !psmt.isClosed()) {
                psmt.close();
            }
        }
        return 0;
    }
}
