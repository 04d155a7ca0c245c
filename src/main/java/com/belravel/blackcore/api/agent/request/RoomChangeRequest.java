/*
 * Holds a room change as an old and a new room number, with no setters after construction, and is
 * serializable.
 */
package com.belravel.blackcore.api.agent.request;

import java.io.Serializable;

public class RoomChangeRequest implements Serializable {

    /**
     * Fixed version id keeps serialized instances readable while the field layout stays the same.
     */
    private static final long serialVersionUID = 2570653725229768048L;

    private String oldRoomNumber;
    private String newRoomNumber;

    public RoomChangeRequest(final String oldRoomNumber, final String newRoomNumber) {
        this.oldRoomNumber = oldRoomNumber;
        this.newRoomNumber = newRoomNumber;
    }
    
    public String getOldRoomNumber() {
        return oldRoomNumber;
    }

    public String getNewRoomNumber() {
        return newRoomNumber;
    }
    
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        
        // Each value follows its "=" on a new line, so rooms "101" and "205" give
        // "ChangeRoomRequest [oldRoomNumber=\n101, newRoomNumber=\n205]", and a null field prints
        // as "null".
        builder.append("ChangeRoomRequest [oldRoomNumber=\n");
        builder.append(this.oldRoomNumber);
        builder.append(", newRoomNumber=\n");
        builder.append(this.newRoomNumber);
        builder.append("]");
        
        return builder.toString();
    }
}
