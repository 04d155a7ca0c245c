/*
 * Seeds rcu_group_model with two rows and checks that searchRcuModel returns the matching row id,
 * or 0 when the group and model ids occur only in different rows.
 */
package com.belravel.dao.ra.manager;

import static org.junit.Assert.assertEquals;

import com.belravel.dao.connection.ProxoolConnection;
import java.sql.Connection;
import java.sql.Statement;
import org.junit.Test;

public class RcuGroupModelManagerTest {

    /**
     * Each call takes its own pooled connection and returns it on close.
     */
    private static void sql(String statement) throws Exception {
        try (Connection conn = ProxoolConnection.getInstance().connectSiTS();
             Statement st = conn.createStatement()) {
            st.execute(statement);
        }
    }

    @Test
    public void searchRcuModelFindsPairOrZero() throws Exception {
        sql("DELETE FROM rcu_group_model");
        sql("INSERT INTO rcu_group_model(id, rcu_group_id, rcu_model_id) VALUES (5, 1, 7), (6, 2, 8)");
        RcuGroupModelManager manager = RcuGroupModelManager.getInstance();
        try {
            assertEquals(Integer.valueOf(5), manager.searchRcuModel(1, 7));
            // Group 1 and model 8 both exist in the table, but not in the same row, so the
            // expected result is 0.
            assertEquals(Integer.valueOf(0), manager.searchRcuModel(1, 8));
        } finally {
            sql("DELETE FROM rcu_group_model");
        }
    }
}
