package garlavia;

import java.sql.Connection;
import java.sql.DriverManager;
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

	public Boolean getEntry(String sqlCommand) {
		return queryDB(sqlCommand);
	}

	public int getID(String sqlCommand) {
		return queryID(sqlCommand);
	}

	public int setEntryInsert(String sqlCommand) {
		return insertDB(sqlCommand);
	}

	public int setEntryUpdate(String sqlCommand) {
		return updateDB(sqlCommand);
	}

	/*
	 * aufbau einer Verbindung zur Datenbank via location, user und password; jede Anfrage
	 * schliesst ihre Verbindung wieder, sobald ihr Ergebnis gelesen ist (try with resources)
	 */
	private void connectDB() {
		try {
			Class.forName("com.mysql.jdbc.Driver");
			con = DriverManager.getConnection(location, user, password);
		} catch (ClassNotFoundException e) {
			System.out.println("Unable to find Driver");
		} catch (SQLException e) {
			System.out.println("Unable to connect to database " + location);
		}
	}

	/*
	 * Abfrage der globalen Datenbank nach verschiedenen moeglichen tables
	 */
	private String querySelectDB(String sqlCommand) {
		connectDB();
		String queryResult = "";
				try (Connection connection = con) {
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
		connectDB();
		String queryResult = "";
				try (Connection connection = con) {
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
	private Boolean queryDB(String sqlCommand) {
		Boolean entry = false;
		connectDB();
				try (Connection connection = con) {
						state = con.createStatement();
						ResultSet result = state.executeQuery(sqlCommand);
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
	private int queryID(String sqlCommand) {
		String ID = "";
		connectDB();
				try (Connection connection = con) {
						state = con.createStatement();
						ResultSet result = state.executeQuery(sqlCommand);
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
	private int updateDB(String sqlCommand) {
		int updatedDBSets = 0;//liefert useless return int von updateDB-Statement zurueck (entspricht Anzahl geaenderter Eintraege)
		connectDB();
				try (Connection connection = con) {
					state = con.createStatement();
					updatedDBSets = state.executeUpdate(sqlCommand);
			} catch (SQLException e) {
				System.out.println("Unable to update database");
			}
		return updatedDBSets;
	}

	/*
	 * Einfuegen einer Entitaet in eine Datenbanktabelle
	 */
	private int insertDB(String sqlCommand) {
		int insertedDBSets = 0;//liefert useless return int von insertDB-Statement zurueck (entspricht Anzahl eingefuegter Eintraege)
		connectDB();
		try (Connection connection = con) {
			state = con.createStatement();
			insertedDBSets = state.executeUpdate(sqlCommand);
		} catch (SQLException e) {
			System.out.println("Unable to write to database");
		}
		return insertedDBSets;
	}



}
