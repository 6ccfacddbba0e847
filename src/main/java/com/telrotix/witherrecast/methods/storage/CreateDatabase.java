/*
 * Builds the storage layout: reads connection settings from config, opens a first connection
 * through SqlConnect, runs one create-if-not-exists statement per table and index, then closes the
 * connection. On MySQL the schema named by sql.database is created and selected first, and Reports
 * gets a definition in each dialect. Every statement is "if not exists", so a repeat run leaves
 * existing tables and indexes as they are. Any SQLException goes to CriticalErrorStop with the
 * "errsqlstop" key.
 */
package com.telrotix.witherrecast.methods.storage;

import com.telrotix.witherrecast.methods.CriticalErrorStop;
import com.telrotix.witherrecast.methods.config.GetConfigEntry;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class CreateDatabase {
	private CreateDatabase(){
	}
	public static void createDatabase() throws SQLException{
		String ip = (String) GetConfigEntry.getConfigEntry("sql.ip");
		String port = (String) GetConfigEntry.getConfigEntry("sql.port");
		String database = (String) GetConfigEntry.getConfigEntry("sql.database");
		String user = (String) GetConfigEntry.getConfigEntry("sql.user");
		String password = (String) GetConfigEntry.getConfigEntry("sql.password");
		boolean useMySql = (boolean) GetConfigEntry.getConfigEntry("usemysql");
		
		PreparedStatement sq = null;
		
		try{
			SqlConnect.openFirstConnection(ip, port, user ,password, database, useMySql);
			
			if( useMySql ){
				//SCHEMA
			sq = SqlConnect.connection.prepareStatement( getDatabaseCreationS( database ) );
			sq.execute();
			sq.close();
			}
			//PLAYER
			sq = SqlConnect.connection.prepareStatement( getPlayerTable() );
			sq.executeUpdate();
			sq.close();
			
			//PLAYER INDEX
			sq = SqlConnect.connection.prepareStatement( getPlayerIndex() );
			sq.executeUpdate();
			sq.close();
			
			//BANLIST
			sq = SqlConnect.connection.prepareStatement( getBanList() );
			sq.executeUpdate();
			sq.close();
			
			//BANLIST INDEX
			sq = SqlConnect.connection.prepareStatement( getBanListIndex() );
			sq.executeUpdate();
			sq.close();
			
			//BANNED IPS
			sq = SqlConnect.connection.prepareStatement( getBannedIps() );
			sq.executeUpdate();
			sq.close();
			
			//HOMES
			sq = SqlConnect.connection.prepareStatement( getHomesTable() );
			sq.executeUpdate();
			sq.close();
			
			//HOMES INDEX
			sq = SqlConnect.connection.prepareStatement( getHomesIndex() );
			sq.executeUpdate();
			sq.close();
			
			//WARPS
			sq = SqlConnect.connection.prepareStatement( getWarpsTable() );
			sq.executeUpdate();
			sq.close();
			
			//MUTED
			sq = SqlConnect.connection.prepareStatement( getMutedTable() );
			sq.executeUpdate();
			sq.close();
			
			//VERIFIED
			sq = SqlConnect.connection.prepareStatement( getVerifiedTable() );
			sq.executeUpdate();
			sq.close();
			// The two Reports definitions differ only in the keyword: MySQL takes AUTO_INCREMENT
			// and SQLite takes AUTOINCREMENT.
			if( useMySql ){
				sq = SqlConnect.connection.prepareStatement( getMysqlReportsTable() );
			}else{
				sq = SqlConnect.connection.prepareStatement( getSqliteReportsTable() );
			}
			sq.executeUpdate();
			sq.close();
		}catch( SQLException e ){
			CriticalErrorStop.stop("errsqlstop");
		}finally{
			// Closes a statement left open when an exception cut the sequence short; closing one
			// that is already closed has no effect under JDBC.
			if( sq != null ){
				sq.close();
			}
			// The connection is closed on success and failure alike, so later work has to open a
			// new one, for example through SQLConnection.connect.
			SqlConnect.closeConnection();
		}
	}
	
	/**
	 * uuid is the key, and getPlayerIndex makes nick unique as well; money starts at 0 when not
	 * given.
	 */
	private static String getPlayerTable(){
		return "create table if not exists Player("
		+ " uuid varchar(36) not null,"
		+ " nick varchar(40) not null,"
		+ " displaynick varchar(40) not null,"
		+ " money double not null default 0,"
		+ " passwd varchar(129) null,"
		+ " slt varchar(129) null,"
		+ " chatcolor varchar(120) null,"
		+ " rank varchar(120) null,"
		+ " primary key(uuid)"
		+ "); ";
	}	
	private static String getVerifiedTable(){
		return "create table if not exists Verified("
		+ " nick varchar(16) not null,"
		+ " verified boolean not null default false,"
		+ " primary key (nick)"
		+ ");";
	}
	/**
	 * One row per nick; uuid may be left null.
	 */
	private static String getMutedTable(){
		return "create table if not exists Muted("
		+ " nick varchar(16) not null,"
		+ " uuid varchar(36) null,"
		+ " primary key (nick)"
		+ ");";
	}
	private static String getWarpsTable(){
		return "create table if not exists Warps("
		+ " nam varchar(16) not null,"
		+ " world varchar(40) not null,"
		+ " x double not null,"
		+ " y double not null,"
		+ " z double not null,"
		+ " yaw float not null,"
		+ " pitch float not null,"
		+ " primary key(nam)"
		+ ");";
	}
	private static String getHomesIndex(){
		return "create index if not exists idx_uuid_casas on Casas(uuid);";
	}
	/**
	 * Homes are stored in Casas with one row per owner uuid and home name. Deleting or changing a
	 * Player uuid cascades to that player's rows.
	 */
	private static String getHomesTable(){
		return "create table if not exists Casas("
		+ " uuid varchar(36) not null,"
		+ " nam varchar(16) not null,"
		+ " world varchar(40) not null,"
		+ " x double not null,"
		+ " y double not null,"
		+ " z double not null,"
		+ " yaw float not null,"
		+ " pitch float not null,"
		+ " primary key (uuid,nam),"
		+ " foreign key (uuid) references Player(uuid)"
		+ " on delete cascade"
		+ " on update cascade"
		+ ");";
	}
	/**
	 * One row per IP; 15 characters fits a dotted IPv4 address such as 255.255.255.255.
	 */
	private static String getBannedIps(){
		return "create table if not exists Bannedips("
		+ " ip varchar(15) not null,"
		+ " nick varchar(16) not null,"
		+ " uuid varchar(36) not null,"
		+ " primary key(ip)"
		+ " ); ";
	}
	
	private static String getBanListIndex(){
		return "create index if not exists idx_uuid_banList on Banlist(uuid);";
	}
	
	/**
	 * Keyed by nick, so each nick has at most one row; uuid and banenddate may be null.
	 */
	private static String getBanList(){
		return "create table if not exists Banlist ("
		+ " uuid varchar(36) null,"
		+ " nick varchar(16) not null,"
		+ " bandate datetime not null,"
		+ " banenddate datetime null,"
		+ " adminname varchar(16) not null,"
		+ " banmessage varchar(256) null,"
		+ " primary key(nick)"
		+ ");";
	}
	
	private static String getPlayerIndex(){
		// The unique index rejects a second Player row with the same nick.
		return "create unique index if not exists idx_nick_player on Player(nick);";
	}
	
	private static String getDatabaseCreationS(String database){
		// The database name is placed into the SQL text as written, so it must be a valid
		// identifier.
		return "create schema if not exists " + database + "; " + "use "+ database + "; ";
	}
	
	private static String getMysqlReportsTable() {
		return "create table if not exists Reports (id integer not null primary key AUTO_INCREMENT,"
		+ "reporter varchar(30) not null,"
		+ "reported varchar(30) not null,"
		+ "reason varchar(200) not null"
		+ ");";
	}
		
	private static String getSqliteReportsTable() {
		return "create table if not exists Reports (id integer not null primary key AUTOINCREMENT,"
		+ "reporter varchar(30) not null,"
		+ "reported varchar(30) not null,"
		+ "reason varchar(200) not null"
		+ ");";
	}

}
