/*
 * Carries one RCU group as an id and a name, both set once in the constructor and exposed only
 * through getters. It is Serializable, and toString prints both fields in bracketed form.
 */
package com.belravel.blackcore.api.ra.response;

import java.io.Serializable;

public class RcuGroupEnity implements Serializable {

    /**
     * Fixed stream version for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;

    public RcuGroupEnity(final int id, final String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();

        builder.append("RcuGroupEnity [id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append("]");

        return builder.toString();
    }
}
