package com.telrotix.witherrecast.utils;

import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.methods.storage.SQLConnection;
import com.telrotix.witherrecast.methods.storage.SqlConnect;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class contains all the methods required to make operations on the database.
 */
public class SQLUtils {

    /**
     * This constructor is private because we don't want to instantiate this class.
     */
    private SQLUtils() {}

    /**
     * Method to insert a row into a table.
     *
     * @param tableName Name of the table.
     * @param insertValues Map which contains the values to insert.
     *
     * @return The amount of inserted rows.
     */
    public static synchronized Integer insert(String tableName, Map<String, Object> insertValues) {
        // Every method here opens the shared SqlConnect.connection and closes it in finally. The
        // methods are synchronized on the class, so only one operation uses that connection at a
        // time.
        PreparedStatement ps = null;
        Integer result = 0;

        try {
            StringBuilder query = new StringBuilder();
            // The table and column names go into the SQL text as given; only the values are bound
            // as ? parameters.
            query.append("insert into " + tableName + " (");
            boolean first = true;
            StringBuilder queryValues = new StringBuilder();
            queryValues.append(") values (");

            // For example, {name, level} builds "insert into t (name,level) values (?,?)".
            for (String key: insertValues.keySet()) {
                if (first) {
                    query.append(key);
                    queryValues.append("?");
                    first = false;
                } else {
                    query.append("," + key);
                    queryValues.append(",?");
                }
            }
            query.append(queryValues + ")");

            SQLConnection.connect();
            ps = SqlConnect.connection.prepareStatement(query.toString());
            int counter = 1;

            // Binding walks keySet a second time and relies on the same order as the first pass,
            // which holds while the map is unchanged.
            for(String key: insertValues.keySet()){
                ps.setObject(counter, insertValues.get(key));
                counter++;
            }
            result = ps.executeUpdate();
        } catch (SQLException ex) {
            // On error the message is only logged and 0 is returned.
            System.out.println(TextColorFormat.formatConsole(GetLanguageMessage.getLanguageMessage("errsql")));
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
                SqlConnect.closeConnection();
            } catch (SQLException se) {
                System.out.println(TextColorFormat.formatConsole(GetLanguageMessage.getLanguageMessage("errsql")));
            }
        }

        return result;
    }

    /**
     * Method to make a query.
     *
     * @param tableName Name of the table.
     * @param queryAttrs Values to filter.
     *
     * @return A list with the results of the query.
     */
    public static synchronized List<HashMap<String, Object>> query(String tableName, Map<String, Object> queryAttrs){
        PreparedStatement ps = null;
        List<HashMap<String, Object>> results = new ArrayList<>();

        try {
            StringBuilder query = new StringBuilder();
            query.append("select * from " + tableName);
            boolean first = true;

            // A null or empty queryAttrs adds no where clause, so every row is selected.
            if (queryAttrs != null && !queryAttrs.isEmpty()) {
                for (String key : queryAttrs.keySet()) {
                    if (first) {
                        query.append(" where " + key + "=?");
                        first = false;
                    } else {
                        query.append(" and " + key + "=?");
                    }
                }
            }

            SQLConnection.connect();
            ps = SqlConnect.connection.prepareStatement(query.toString());

            if (queryAttrs != null) {
                int counter = 1;
                for (String key : queryAttrs.keySet()) {
                    ps.setObject(counter, queryAttrs.get(key));
                    counter++;
                }
            }

            ResultSet rs = ps.executeQuery();
            while(rs.next()) {
                HashMap<String, Object> entry = new HashMap<>();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    // Each row becomes a map keyed by column label.
                    entry.put(rs.getMetaData().getColumnLabel(i), rs.getObject(rs.getMetaData().getColumnLabel(i)));
                }
                results.add(entry);
            }
        } catch (SQLException ex) {
            // On error the rows collected so far are returned, possibly none.
            System.out.println(TextColorFormat.formatConsole(GetLanguageMessage.getLanguageMessage("errsql")));
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
                SqlConnect.closeConnection();
            } catch (SQLException se) {
                System.out.println(TextColorFormat.formatConsole(GetLanguageMessage.getLanguageMessage("errsql")));
            }
        }
        return results;
    }

    /**
     * Method to update a table in the database
     *
     * @param tableName Name of the table.
     * @param queryAttrs Values to query.
     * @param updateValues Values to update.
     *
     * @return The amount of updated rows.
     */
    public static synchronized Integer update(String tableName, Map<String, Object> queryAttrs, Map<String, Object> updateValues) {
        PreparedStatement ps = null;
        Integer result = 0;

        try {
            StringBuilder query = new StringBuilder();
            // The SET placeholders come before the WHERE placeholders. The two binding loops below
            // must keep that order, e.g. "set a=?,b=? where id=?" binds a, b, then id.
            query.append("update " + tableName + " set ");
            boolean firstUp = true;

            for (String key : updateValues.keySet()) {
                if (firstUp) {
                    query.append(key + "=?");
                    firstUp = false;
                } else {
                    query.append("," + key + "=?");
                }
            }

            if (updateValues != null) {
                boolean firstQue = true;

                // An empty queryAttrs adds no where clause, so every row in the table is updated.
                for (String key : queryAttrs.keySet()) {
                    if (firstQue) {
                        query.append(" where " + key + "=?");
                        firstQue = false;
                    } else {
                        query.append(" and " + key + "=?");
                    }
                }
            }

            SQLConnection.connect();
            ps = SqlConnect.connection.prepareStatement(query.toString());
            int counter = 1;

            for(String key: updateValues.keySet()){
                ps.setObject(counter, updateValues.get(key));
                counter++;
            }

            for(String key: queryAttrs.keySet()){
                ps.setObject(counter, queryAttrs.get(key));
                counter++;
            }

            result = ps.executeUpdate();
        } catch (SQLException ex) {
            System.out.println(TextColorFormat.formatConsole(GetLanguageMessage.getLanguageMessage("errsql")));
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
                SqlConnect.closeConnection();
            } catch (SQLException se) {
                System.out.println(TextColorFormat.formatConsole(GetLanguageMessage.getLanguageMessage("errsql")));
            }
        }

        return result;
    }

    /**
     * A method to delete rows from a table in the database
     *
     * @param tableName Name of the table.
     * @param deleteValues Values to query.
     *
     * @return The amount of deleted records.
     */
    public static synchronized Integer delete(String tableName, Map<String, Object> deleteValues){
        PreparedStatement ps = null;
        Integer result = 0;

        try {
            StringBuilder query = new StringBuilder();
            query.append("delete from " + tableName);
            boolean first = true;

            // An empty deleteValues adds no where clause, so every row in the table is deleted.
            for (String key : deleteValues.keySet()) {
                if (first) {
                    query.append(" where " + key + "=?");
                    first = false;
                } else {
                    query.append(" and " + key + "=?");
                }
            }

            SQLConnection.connect();
            ps = SqlConnect.connection.prepareStatement(query.toString());
            int counter = 1;

            for(String key: deleteValues.keySet()){
                ps.setObject(counter, deleteValues.get(key));
                counter++;
            }
            result = ps.executeUpdate();
        } catch (SQLException ex) {
            System.out.println(TextColorFormat.formatConsole(GetLanguageMessage.getLanguageMessage("errsql")));
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
                // The connection is closed even after a failed statement, so the next call always
                // reconnects.
                SqlConnect.closeConnection();
            } catch (SQLException se) {
                System.out.println(TextColorFormat.formatConsole(GetLanguageMessage.getLanguageMessage("errsql")));
            }
        }

        return result;
    }

    /**
     * This method parses an object to a boolean value
     *
     * @param value Object value to parse.
     * @return The boolean value parsed.
     */
    public static boolean parseBooleanValue(Object value) {
        // A Boolean is returned as is. Any other value is cast to int, where 1 gives true and any
        // other number false; a non-Integer value throws.
        Boolean result = null;
        if (value instanceof Boolean) {
           result = (boolean) value;
        } else {
            if ((int) value == 1) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * This method parses an object to a float value
     *
     * @param value Object value to parse.
     * @return The float parsed.
     */
    public static Float parseFloatValue(Object value) {
        // A Double is narrowed to float; any other value must already be a Float or the cast
        // throws.
        Float result = null;
        if (value instanceof Double) {
            result = ((Double) value).floatValue();
        } else {
            result = ((Float) value).floatValue();
        }
        return result;
    }

    /**
     * This method parses an object to a date value
     *
     * @param value Object value to parse.
     * @return The date parsed.
     */
    public static Date parseDateValue(Object value) {
        // A Long is read as epoch milliseconds. A Timestamp is returned as is, since it is a Date.
        // A LocalDateTime is placed in the system default zone.
        Date result = null;
        if (value instanceof Long) {
            result = new Timestamp((Long) value);
        } else if (value instanceof Timestamp) {
            result = (Timestamp) value;
        } else {
            result = Date.from(((LocalDateTime) value).atZone(ZoneId.systemDefault()).toInstant());
        }
        return result;
    }
}
