package garlavia;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/*Das ist die globale Verbindung zur MySQL Datenbank ueber TCP/IP */

public class DB {

	private String location = "";
	private String user = "";
	private String password = "";
	Connection con = null;
	Statement state = null;

	public DB(String url,String pwd,String userName) {
		location = url;
		password = pwd;
		user = userName;
	}
	/*
	 * Fuer verschiedene sql Anfragen steht jeweils eine Schnittstelle zur Verfuegung
	 */
	public String getSelectContent(String sqlCommand) {
		return querySelectDB(sqlCommand);
	}

	public String getSelectContentNoHeading(String sqlCommand) {
		return querySelectNoHeading(sqlCommand);
	}

	/*
	 * jedes ? im sqlCommand nimmt der Reihe nach einen Wert aus params
	 */
	public Boolean getEntry(String sqlCommand, Object... params) {
		return queryDB(sqlCommand, params);
	}

	public int getID(String sqlCommand, Object... params) {
		return queryID(sqlCommand, params);
	}

	public int setEntryInsert(String sqlCommand, Object... params) {
		return insertDB(sqlCommand, params);
	}

	public int setEntryUpdate(String sqlCommand, Object... params) {
		return updateDB(sqlCommand, params);
	}

	/*
	 * aufbau einer Verbindung zur Datenbank via location, user und password; jede Anfrage
	 * schliesst ihre Verbindung wieder, sobald ihr Ergebnis gelesen ist (try with resources);
	 * scheitert die Verbindung, landet die Anfrage in ihrem eigenen catch
	 */
	private Connection connectDB() throws SQLException {
		try {
			Class.forName("com.mysql.jdbc.Driver");
			con = DriverManager.getConnection(location, user, password);
		} catch (ClassNotFoundException e) {
			System.out.println("Unable to find Driver");
			throw new SQLException(e);
		} catch (SQLException e) {
			System.out.println("Unable to connect to database " + location);
			throw e;
		}
		return con;
	}

	/*
	 * bereitet sqlCommand mit den Werten aus params vor
	 */
	private PreparedStatement prepare(String sqlCommand, Object... params) throws SQLException {
		PreparedStatement statement = con.prepareStatement(sqlCommand);
		for (int i = 0; i < params.length; i++) {
			statement.setObject(i + 1, params[i]);
		}
		return statement;
	}

	/*
	 * Abfrage der globalen Datenbank nach verschiedenen moeglichen tables
	 */
	private String querySelectDB(String sqlCommand) {
		String queryResult = "";
				try (Connection connection = connectDB()) {
				state = con.createStatement();
				ResultSet result = state.executeQuery(sqlCommand);
				int columns = result.getMetaData().getColumnCount();
				result.beforeFirst();

				// erzeugt die Spaltenueberschrift
				for (int i = 1; i <= columns; i++) {
					queryResult += result.getMetaData().getColumnName(i);
					queryResult += "\t";
				}
				queryResult += "\n";

				// erzeugt den restlichen Body
				while (result.next()) {
					for (int i = 1; i <= columns; i++) {
						queryResult += result.getString(i);
						queryResult += "\t";
					}
					queryResult += "\n";
				}
			} catch (SQLException e) {
				System.out.println("Unable to create statement or query is wrong (from querySelectDB)");
			}
		return queryResult;
	}

	private String querySelectNoHeading(String sqlCommand) {
		String queryResult = "";
				try (Connection connection = connectDB()) {
				state = con.createStatement();
				ResultSet result = state.executeQuery(sqlCommand);
				int columns = result.getMetaData().getColumnCount();

				// erzeugt den restlichen Body
				while (result.next()) {
					for (int i = 1; i <= columns; i++) {
						queryResult += result.getString(i);
						queryResult += "\t";
					}
					queryResult += "\n";
				}
			} catch (SQLException e) {
				System.out.println("Unable to create statement or query is wrong (from querySelectDB)");
			}
		return queryResult;
	}

	/*
	 * Wenn ein Eintrag existiert wird Boolean TRUE zurueckgegeben und false im negativen Fall
	 */
	private Boolean queryDB(String sqlCommand, Object... params) {
		Boolean entry = false;
				try (Connection connection = connectDB()) {
						ResultSet result = prepare(sqlCommand, params).executeQuery();
						if(result.next()){
							entry = true;
						}
			} catch (SQLException e) {
				System.out.println("Unable to create statement or query is wrong");
			}
		return entry;
	}

	/*
	 * Liefert den Integer-Wert nach dem key 'ID' bei Abfrage einer DB
	 */
	private int queryID(String sqlCommand, Object... params) {
		String ID = "";
				try (Connection connection = connectDB()) {
						ResultSet result = prepare(sqlCommand, params).executeQuery();
						while(result.next()){
							ID = result.getString("ID");
						}
			} catch (SQLException e) {
				System.out.println("Unable to get ID or query is wrong");
			}
		if (!ID.isEmpty()) {
			return Integer.parseInt(ID);
		}
		return 0;
	}

	/*
	 * Erzeugt ein update bei Aenderung bestehender Eintraege (vorher muss getestet werden ob der Eintrag schon vorhanden ist)
	 */
	private int updateDB(String sqlCommand, Object... params) {
		int updatedDBSets = 0;//liefert useless return int von updateDB-Statement zurueck (entspricht Anzahl geaenderter Eintraege)
				try (Connection connection = connectDB()) {
					updatedDBSets = prepare(sqlCommand, params).executeUpdate();
			} catch (SQLException e) {
				System.out.println("Unable to update database");
			}
		return updatedDBSets;
	}

	/*
	 * Einfuegen einer Entitaet in eine Datenbanktabelle
	 */
	private int insertDB(String sqlCommand, Object... params) {
		int insertedDBSets = 0;//liefert useless return int von insertDB-Statement zurueck (entspricht Anzahl eingefuegter Eintraege)
		try (Connection connection = connectDB()) {
			insertedDBSets = prepare(sqlCommand, params).executeUpdate();
		} catch (SQLException e) {
			System.out.println("Unable to write to database");
		}
		return insertedDBSets;
	}



}
