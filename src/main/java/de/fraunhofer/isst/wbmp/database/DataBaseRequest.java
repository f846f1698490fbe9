package de.fraunhofer.isst.wbmp.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens the connections to the language databases.
 */
public final class DataBaseRequest {

	/**
	 * Only static methods.
	 */
	private DataBaseRequest() { }

	/**
	 * Opens an SQLite database that lies on the classpath.
	 * 
	 * @param driverClass class name of the JDBC driver
	 * @param name name of the database resource
	 * @return the connection to the database
	 * @throws ClassNotFoundException if the driver is not found
	 * @throws SQLException if the database cannot be opened
	 */
	public static Connection getConnection(final String driverClass, final String name)
			throws ClassNotFoundException, SQLException {
		Class.forName(driverClass);
		return DriverManager.getConnection("jdbc:sqlite::resource:" + name);
	}

	/**
	 * Opens any JDBC database.
	 * 
	 * @param driverClass class name of the JDBC driver
	 * @param url JDBC url of the database
	 * @param user database login user
	 * @param password database login password
	 * @return the connection to the database
	 * @throws ClassNotFoundException if the driver is not found
	 * @throws SQLException if the database cannot be opened
	 */
	public static Connection getInstance(final String driverClass, final String url, final String user,
			final String password) throws ClassNotFoundException, SQLException {
		Class.forName(driverClass);
		return DriverManager.getConnection(url, user, password);
	}
}
