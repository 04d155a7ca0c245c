/*
 * Checks that a RoomChangeRequest written with Java serialization to a byte array and read back
 * keeps both room numbers, both through its getters and in toString.
 */
package com.belravel.blackcore.api.agent.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import org.junit.Test;

public class RoomChangeRequestTest {

    @Test
    public void survivesSerializationAndPrintsBothRooms() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The try block closes the object stream before the bytes are read, which flushes its
        // buffered data into the byte array.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new RoomChangeRequest("101", "202"));
        }
        RoomChangeRequest request;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            request = (RoomChangeRequest) in.readObject();
        }

        assertEquals("101", request.getOldRoomNumber());
        assertEquals("202", request.getNewRoomNumber());
        assertTrue(request.toString().contains("101"));
        assertTrue(request.toString().contains("202"));
    }
}
