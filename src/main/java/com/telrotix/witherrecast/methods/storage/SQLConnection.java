/*
 * Opens the shared SqlConnect connection from config settings only when there is none or the last
 * one is closed, so repeated calls reuse an open connection.
 */
package com.telrotix.witherrecast.methods.storage;

import com.telrotix.witherrecast.methods.config.GetConfigEntry;

import java.sql.SQLException;

public class SQLConnection {
	private SQLConnection(){
	}
	
	public static void connect() throws SQLException{
	// isClosed is reached only for a non-null connection, because || short-circuits.
	if( (SqlConnect.connection == null) || (SqlConnect.connection.isClosed()) ){
			String ip = (String) GetConfigEntry.getConfigEntry("sql.ip");
			String port = (String) GetConfigEntry.getConfigEntry("sql.port");
			String database = (String) GetConfigEntry.getConfigEntry("sql.database");
			String user = (String) GetConfigEntry.getConfigEntry("sql.user");
			String password = (String) GetConfigEntry.getConfigEntry("sql.password");
			boolean useMySql = (boolean) GetConfigEntry.getConfigEntry("usemysql");
			SqlConnect.openConnection(ip, port, user, password, database, useMySql);
		}
	
	}
}
