package com.telrotix.witherrecast.methods.storage;

import com.telrotix.witherrecast.api.GetWitherRecastInstance;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class SqlConnect {
	/**
	 * The one connection that CreateDatabase and SQLUtils use; each of them opens it before and
	 * closes it after its statements.
	 */
	public static Connection connection;

	private SqlConnect(){
	}

	/**
	 * MySQL is reached without a database, since CreateDatabase creates the schema and switches to
	 * it in one statement of two, which allowMultiQueries lets through. SQLite opens its file as
	 * every later connection does.
	 */
	public static void openFirstConnection(String ip, String port, String user, String password, String database, boolean useMySql) throws SQLException{
		if( useMySql ){
			connection = DriverManager.getConnection( "jdbc:mysql://" + ip + ":" + port + "/?allowMultiQueries=true", user, password );
		}else{
			openConnection(ip, port, user, password, database, false);
		}
	}

	/**
	 * MySQL opens the database itself; SQLite uses the file named after the database in the
	 * plugin's data folder, e.g. "witherrecast" gives witherrecast.db.
	 */
	public static void openConnection(String ip, String port, String user, String password, String database, boolean useMySql) throws SQLException{
		if( useMySql ){
			connection = DriverManager.getConnection( "jdbc:mysql://" + ip + ":" + port + "/" + database, user, password );
		}else{
			File dataFolder = GetWitherRecastInstance.getWitherRecastInstance().getDataFolder();
			connection = DriverManager.getConnection( "jdbc:sqlite:" + new File( dataFolder, database + ".db" ).getPath() );
		}
	}

	public static void closeConnection() throws SQLException{
		if( connection != null ){
			connection.close();
		}
	}

}
