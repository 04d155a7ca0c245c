/*
 * Looks up an id for an RCU group and model pair through RcuGroupModeDao, on a SiTS connection
 * that this method opens itself and always closes. One shared instance is handed out by
 * getInstance.
 */
package com.belravel.dao.ra.manager;

import com.belravel.dao.connection.ProxoolConnection;
import com.belravel.dao.ra.RcuGroupModeDao;

import java.sql.Connection;
import java.sql.SQLException;

public class RcuGroupModelManager {
    /**
     * The holder class is initialised only on the first getInstance call, so the single instance
     * is created lazily and the JVM makes that creation thread-safe.
     */
    private static class LazyHolder {
        public static final RcuGroupModelManager INSTANCE = new RcuGroupModelManager();
    }

    public static RcuGroupModelManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * @return the id found by the dao, 0 unless it sets one
     */
    public Integer searchRcuModel(int rcu_group_id, int rcu_model_id) throws SQLException {
        Integer id = 0;
        Connection conn = null;
        try {
            // connection
            conn = ProxoolConnection.getInstance().connectSiTS();
            conn.setAutoCommit(false);

            // query
            id = RcuGroupModeDao.getInstance().searchWithRcuGroup(conn, rcu_group_id, rcu_model_id);

        } finally {
            // This runs even when the lookup throws, so the connection is released before the
            // SQLException reaches the caller.
            if (conn != null && !conn.isClosed()) {
                conn.close();
            }
        }

        return id;
    }

}
