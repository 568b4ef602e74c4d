package garlavia;

public class InputMenu {

	public String getInputMenu() {
		//folgender Rueckgabe-String muss fuer deine lokale Verwendung so angepasst werden, das
		//er mit dem Ordner, in dem die Korpora gelagert sind (Eingabe), uebereinstimmt.
		//Bitte hier anpassen.
		if (System.getProperty("os.name").equalsIgnoreCase("windows vista"))
			return "C:\\";
		else
			return "/Users/someuser/Documents/LiMA/Sprachkorpora/Corpora";
	}
}
