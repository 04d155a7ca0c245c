/*
 * Command-line walkthrough of RcuGroupDao on one pooled SiTS connection: it assigns a room to a
 * group, moves it to another group, checks and lists groups, and then removes the room. Afterwards
 * it asks RcuGroupModelManager for the group/model pair. args[1] is only printed as part of the
 * request.
 */
package com.belravel.dao.ra;

import com.belravel.blackcore.api.agent.request.RoomChangeRequest;
import com.belravel.dao.connection.ProxoolConnection;
import com.belravel.dao.ra.manager.RcuGroupModelManager;
import com.belravel.dao.ra.room.RcuGroupDao;

import org.logicalcobwebs.proxool.ProxoolFacade;

import java.sql.Connection;

/**
 * Example caller: RcuGroupExample roomno newRoomno rcu_group_id other_rcu_group_id rcu_model_id
 */
public class RcuGroupExample {

    public static void main(String[] args) throws Exception {
        // Needs five arguments; parseInt on indexes 2 to 4 throws NumberFormatException for
        // non-integers.
        String roomno = args[0];
        int groupId = Integer.parseInt(args[2]);
        int otherGroupId = Integer.parseInt(args[3]);
        int modelId = Integer.parseInt(args[4]);

        System.out.println("request: " + new RoomChangeRequest(roomno, args[1]));

        RcuGroupDao dao = RcuGroupDao.getInstance();
        try (Connection conn = ProxoolConnection.getInstance().connectSiTS()) {
            dao.insert(conn, roomno, groupId);
            System.out.println("insert: room " + roomno + " in group " + groupId);
            dao.update(conn, roomno, otherGroupId);
            System.out.println("update: room " + roomno + " moved to group " + otherGroupId);
            System.out.println("existRCUGroup(" + otherGroupId + "): " + dao.existRCUGroup(conn, otherGroupId));
            System.out.println("listRcuGroup: " + dao.listRcuGroup(conn));
            // Deleting last removes the rows this room got from the insert, so a rerun starts from
            // the same room state.
            dao.delete(conn, roomno);
            System.out.println("delete: room " + roomno + " removed");
        }

        // This runs after the try block, so the DAO connection has already been returned to the
        // pool.
        System.out.println("searchRcuModel(" + groupId + ", " + modelId + "): "
                + RcuGroupModelManager.getInstance().searchRcuModel(groupId, modelId));

        // stops the pool's threads so the program can end
        ProxoolFacade.shutdown(0);
    }
}
