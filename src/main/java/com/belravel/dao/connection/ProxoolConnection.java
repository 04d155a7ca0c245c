/*
 * Loads sits.properties from the classpath, hands it to Proxool to register the SiTS pool, and
 * then serves pooled connections through DriverManager. Registration happens in the private
 * constructor, which runs only when getInstance first touches the holder class, so it always
 * precedes any connectSiTS call.
 */
package com.belravel.dao.connection;

import org.logicalcobwebs.proxool.ProxoolException;
import org.logicalcobwebs.proxool.configuration.PropertyConfigurator;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Registers the SiTS pool from sits.properties once, on first use.
 */
public class ProxoolConnection {

    private static final String SETTINGS = "/sits.properties";
    private static final String SITS = "proxool.SiTS";

    private ProxoolConnection() {
        Properties properties = new Properties();
        try (InputStream in = ProxoolConnection.class.getResourceAsStream(SETTINGS)) {
            properties.load(in);
            PropertyConfigurator.configure(properties);
        } catch (IOException | ProxoolException e) {
            // This is thrown during the holder's class initialisation, so getInstance surfaces it
            // wrapped in an ExceptionInInitializerError.
            throw new IllegalStateException("cannot register the SiTS pool", e);
        }
    }

    private static class LazyHolder {
        public static final ProxoolConnection INSTANCE = new ProxoolConnection();
    }

    public static ProxoolConnection getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Closing the connection returns it to the pool.
     */
    public Connection connectSiTS() throws SQLException {
        return DriverManager.getConnection(SITS);
    }
}
