/*
 * Holds the MySQL settings and one lazily opened JDBC connection shared by every update and query.
 * Updates log SQL errors to the console instead of throwing, while queries pass them to the
 * caller.
 */
package me.jumper251.search.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import me.jumper251.search.utils.LogUtils;

public class MySQL {

	private String host, database, user, password;

	private int port;

	private Connection connection;

	private SQLManager service = new SQLManager();

	public MySQL(String host, int port, String database, String user, String password) {
		this.host = host;
		this.port = port;
		this.database = database;
		this.user = user;
		this.password = password;
	}

	// Connects on first use and again whenever the connection was lost. The session keeps MySQL's
	// old TIMESTAMP defaults, so the log table's date column is filled on insert.
	private synchronized Connection getConnection() throws SQLException {
		// isValid waits at most 2 seconds for the server's answer before the connection counts as
		// lost.
		if (connection == null || !connection.isValid(2)) {
			connection = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database
					+ "?sessionVariables=explicit_defaults_for_timestamp=0", user, password);
		}
		return connection;
	}

	public void update(String sql) {
		try {
			// The statement is closed after the update, while the connection stays open for reuse.
			try (Statement statement = getConnection().createStatement()) {
				statement.executeUpdate(sql);
			}
		} catch (SQLException e) {
			LogUtils.log("Database error: " + e.getMessage());
		}
	}

	public ResultSet query(String sql) throws SQLException {
		// The caller gets an open ResultSet and must close it, and any SQL error reaches the
		// caller.
		return getConnection().createStatement().executeQuery(sql);
	}

	public String getDatabase() {
		return database;
	}

	public SQLManager getService() {
		return service;
	}

}
