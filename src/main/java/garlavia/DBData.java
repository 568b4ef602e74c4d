/*
 * Supplies the four database access values (host, database name, password, user) that other
 * classes join into a JDBC URL and DB login. The constructor reads them from the file dbentry, one
 * per line. If fewer than four lines are found, it asks the user to browse for a file or type the
 * values in, then writes the result back to dbentry.
 */
package garlavia;

import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class DBData {

	private String[] dbData = new String[4];
	private InputMenu inpm = new InputMenu();

	public DBData() {
		dbData = FilesInOut.readFile("dbentry",false)
				.trim().split("\n");
		// Trimming first means trailing blank lines don't count; a file with only host, database
		// and password lines (length 3) triggers the dialog.
		if (dbData.length <= 3){
			String msg = "dbentry-file could not be found!" +
					"\nPlease input the data or browse the path";
			Object[] options = {"browse", "input"};
			int ret = JOptionPane.showOptionDialog(null,
					msg,
					"DB Access Data reguired",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			// YES_OPTION and NO_OPTION map to the first and second custom button; closing the
			// dialog matches neither branch, so the values read from the file stay.
			if (ret == JOptionPane.YES_OPTION){//browse is chosen
				String resultFileLocation = "";
				JFileChooser chooser = new JFileChooser(inpm.getInputMenu());
				chooser.setMultiSelectionEnabled(false);
				int result = chooser.showSaveDialog(null);
				if (result == JFileChooser.APPROVE_OPTION) {
					resultFileLocation = chooser.getSelectedFile().toString();
					if (!(chooser.getDescription(chooser.getSelectedFile()).endsWith(".txt"))) {
						chooser.getDescription(chooser.getSelectedFile()).concat(".txt");
					}
				}
				dbData = FilesInOut.readFile(resultFileLocation,false)
						.trim().split("\n");
				writeDBDataToFile();
			}
			else if (ret == JOptionPane.NO_OPTION){//input fields are chosen
				dbData = new String[4];
				try{
					JTextField ip = new JTextField();
					JTextField dbname = new JTextField();
					JTextField pwd = new JTextField();
					JTextField usr = new JTextField();
					Object[] message = {
							"IP address or alias", ip,
							"DB name",dbname,
							"password",pwd,
							"user",usr
					};
					JOptionPane pane = new JOptionPane(message,
							JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
					JDialog dialog = pane.createDialog(null, "Specify DB Access Data");
					dialog.setVisible(true);
					// Fields are read in the same order writeDBDataToFile joins them, so the saved
					// file reloads into the same slots.
					dbData[0] = ip.getText().trim();
					dbData[1] = dbname.getText().trim();
					dbData[2] = pwd.getText().trim();
					dbData[3] = usr.getText().trim();
					writeDBDataToFile();
				}catch(NullPointerException e){
					System.out.println("Necessary DB-Data not assigned");
				}
			}
		}//if
		// missing access data stay null, so every caller finds four entries
		dbData = Arrays.copyOf(dbData, 4);
	}//constructor

	private void writeDBDataToFile(){
		String data = String.join("\n", dbData);
		FilesInOut.writeFile("dbentry", data, false);
	}

	public String[] getDBData() {
		return dbData;
	}
}
